/*
 * Makes an industry selectable: the list shows industry_name and the chosen value is the uid.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class Industry implements ISelectItem {
    private String uid;
    private String industry_name;

    @Override
    public String getText(Context context) {
        return industry_name;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
