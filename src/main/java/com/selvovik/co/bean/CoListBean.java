package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/** A credit officer or staff member offered by the search dialogs. */
public class CoListBean implements ISelectItem {
    private String uid;
    private String user_name;

    @Override
    public String getText(Context context) {
        return user_name;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
