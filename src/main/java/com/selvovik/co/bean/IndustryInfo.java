/*
 * Describes one item by key, name and type, with two edit markers, edit and edit_client, that can
 * be changed after loading.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

public class IndustryInfo implements Serializable {
    private String key;
    private String name;
    private String type;
    private String edit;
    /**
     * Starts as an empty string so getEditClient gives "" rather than null until something sets
     * it.
     */
    private String edit_client = "";

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getEdit() {
        return edit;
    }

    public void setEdit(String edit) {
        this.edit = edit;
    }

    public String getEditClient() {
        return edit_client;
    }

    public void setEditClient(String edit_client) {
        this.edit_client = edit_client;
    }

}
