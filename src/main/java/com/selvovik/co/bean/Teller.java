/*
 * Picker entry through ISelectItem that shows name, yields uid and ignores the Context; with no
 * setters, both fields stay null unless filled elsewhere.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class Teller implements ISelectItem {
    private String uid;
    private String name;

    @Override
    public String getText(Context context) {
        return name;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
