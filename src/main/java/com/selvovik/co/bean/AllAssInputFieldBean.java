/*
 * Describes one input field that an asset type asks for, with its key, label, type and options,
 * and carries the officer's entry in uploadStr. Options implement ISelectItem so a picker can show
 * their text and take their value.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;
import java.util.List;

/** An input field of an asset type; uploadStr holds what the officer entered. */
public class AllAssInputFieldBean implements Serializable {
    /**
     * The key of the field, while field_label is the text shown to the user.
     */
    private String field_name;
    private String field_label;
    private String field_type;
    /**
     * Options for a select-type field; null when the reply gives none, so callers must check
     * before iterating.
     */
    private List<SelectListBean> select_list;
    /**
     * Can be set but has no getter, so nothing reads it through this class.
     */
    private String value_type;
    /**
     * is_required and is_search are ints that default to 0 when the key is absent; this class does
     * not interpret them.
     */
    private int is_required;
    private int is_search;
    /**
     * Null until set; the getter returns it unchanged, with no check against field_type or
     * is_required.
     */
    private String uploadStr;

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

    public String getField_type() {
        return field_type;
    }

    public void setField_type(String field_type) {
        this.field_type = field_type;
    }

    public List<SelectListBean> getSelect_list() {
        return select_list;
    }

    public void setSelect_list(List<SelectListBean> select_list) {
        this.select_list = select_list;
    }

    public void setValue_type(String value_type) {
        this.value_type = value_type;
    }

    public int getIs_required() {
        return is_required;
    }

    public void setIs_required(int is_required) {
        this.is_required = is_required;
    }

    public int getIs_search() {
        return is_search;
    }

    public void setIs_search(int is_search) {
        this.is_search = is_search;
    }

    public String getUploadStr() {
        return uploadStr;
    }

    public void setUploadStr(String uploadStr) {
        this.uploadStr = uploadStr;
    }

    /**
     * One option: text is for display, value is the option's own value.
     */
    public static class SelectListBean implements ISelectItem, Serializable {
        private String text;
        private String value;

        @Override
        public String getText(Context context) {
            return text;
        }

        @Override
        public String getValue() {
            return value;
        }
    }
}
