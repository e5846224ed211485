package com.selvovik.co.bean.common;

import java.io.Serializable;

/**
 * An extra field of an asset shown as label and value.
 */
public class CommonExtendBean implements Serializable {
    private String field_name;
    private String field_label;
    private String input_value;

    public String getField_name() {
        return field_name;
    }

    public String getField_label() {
        return field_label;
    }

    public String getInput_value() {
        return input_value;
    }
}
