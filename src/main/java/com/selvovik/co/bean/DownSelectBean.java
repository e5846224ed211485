/*
 * A fixed text and value pair for select editors, built by callers through the constructor.
 * getText ignores its Context and returns the stored name.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/** A plain text/value choice of a select editor. */
public class DownSelectBean implements ISelectItem {
    private String name;
    private String value;

    public DownSelectBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String getText(Context context) {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }
}
