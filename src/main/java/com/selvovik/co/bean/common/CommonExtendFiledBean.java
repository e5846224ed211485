/*
 * Holds one extra form field as a field name, a display label, the value the user entered, an
 * integer default flag and a list of integers, and presents itself to selection widgets through
 * ISelectItem, which shows the label and reports the name.
 */
package com.selvovik.co.bean.common;

import android.content.Context;

import com.selvovik.co.widget.editor.ISelectItem;

import java.util.List;

public class CommonExtendFiledBean implements ISelectItem {
    private String field_name;
    private String field_label;
    private String input_value;
    private int is_default;
    private List<Integer> hide_vehicle_result_arr;
    /**
     * Only the name and label are set here, so input_value and hide_vehicle_result_arr stay null
     * and is_default stays 0 until their setters run.
     */
    public CommonExtendFiledBean(String fieldName, String fieldLabel) {
        this.field_name = fieldName;
        this.field_label = fieldLabel;
    }

    public int getIs_default() {
        return is_default;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }

    public String getField_name() {
        return field_name;
    }

    public void setField_name(String field_name) {
        this.field_name = field_name;
    }

    public String getField_label() {
        return field_label;
    }

    public void setField_label(String field_label) {
        this.field_label = field_label;
    }

    public String getInput_value() {
        return input_value;
    }

    public List<Integer> getHide_vehicle_result_arr() {
        return hide_vehicle_result_arr;
    }

    public void setHide_vehicle_result_arr(List<Integer> hide_vehicle_result_arr) {
        this.hide_vehicle_result_arr = hide_vehicle_result_arr;
    }

    public void setInput_value(String input_value) {
        this.input_value = input_value;
    }

    /**
     * The context is ignored; the label is the text a selector displays.
     */
    @Override
    public String getText(Context context) {
        return field_label;
    }

    /**
     * The field name, not the label, is the value handed back when this item is picked.
     */
    @Override
    public String getValue() {
        return field_name;
    }
}
