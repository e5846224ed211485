package com.selvovik.co.bean.custom;

import java.io.Serializable;

/**
 * One custom code field of a client, contract or log: its code, label, whether it is required
 * and the value entered. Carried in intents, so Serializable.
 */
public class CustomDataBean implements Serializable {
    private String category_code;
    private String field_name;
    private String field_label;
    private String field_value;
    private int is_required;

    public String getCategoryCode() {
        return category_code;
    }

    public String getField_name() {
        return field_name;
    }

    public String getField_label() {
        return field_label;
    }

    public String getField_value() {
        return field_value;
    }

    public void setField_value(String field_value) {
        this.field_value = field_value;
    }

    public int getIs_required() {
        return is_required;
    }
}
