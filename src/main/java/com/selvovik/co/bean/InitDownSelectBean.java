/*
 * Generic name-and-type option used by several selectors: name is shown, type is the value, and
 * Init keeps education, school and transport lists of it.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class InitDownSelectBean implements ISelectItem {
    private String name;
    private String type;

    @Override
    public String getText(Context context) {
        return name;
    }

    @Override
    public String getValue() {
        return type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(String type) {
        this.type = type;
    }

}
