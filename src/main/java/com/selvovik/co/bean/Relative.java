/*
 * A selectable relative: getText ignores the context and shows name, while getValue sends uid, so
 * two relatives with the same name are told apart only by uid.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class Relative implements ISelectItem {
    private String uid;
    private String name;
    /**
     * is_business_owner is an int flag that plays no part in getText or getValue.
     */
    private int is_business_owner;

    @Override
    public String getText(Context context) {
        return name;
    }

    @Override
    public String getValue() {
        return uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_business_owner() {
        return is_business_owner;
    }

    public void setIs_business_owner(int is_business_owner) {
        this.is_business_owner = is_business_owner;
    }

}
