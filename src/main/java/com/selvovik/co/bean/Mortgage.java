/*
 * Mortgage option record with uid, category name, item code, item name and item_name_json, filled
 * through setters; unlike the selector beans it does not implement ISelectItem.
 */
package com.selvovik.co.bean;

public class Mortgage {
    private String uid;
    private String category_name;
    private String item_code;
    private String item_name;
    private String item_name_json;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setCategoryName(String category_name) {
        this.category_name = category_name;
    }

    public void setItemCode(String item_code) {
        this.item_code = item_code;
    }

    public void setItemName(String item_name) {
        this.item_name = item_name;
    }

    public void setItemNameJson(String item_name_json) {
        this.item_name_json = item_name_json;
    }

}
