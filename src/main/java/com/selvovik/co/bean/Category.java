package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/** An income category; pid "0" marks a top-level one, others hang under the uid in pid. */
public class Category implements ISelectItem {
    private String uid;
    private String pid;
    private String category_name;

    public String getUid() {
        return uid;
    }

    public String getPid() {
        return pid;
    }

    @Override
    public String getText(Context context) {
        return category_name;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
