/*
 * Makes a state selectable: name is shown and value is returned.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class LogAndPayStateBean implements ISelectItem {
    private String value;
    private String name;
    private int is_default;

    @Override
    public String getText(Context context) {
        return name;
    }

    @Override
    public String getValue() {
        return value;
    }

    /**
     * is_default is an int, 0 when never set; callers decide which number counts as default.
     */
    public int getIsDefault() {
        return is_default;
    }

}
