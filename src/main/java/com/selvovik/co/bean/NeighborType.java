/*
 * Makes a neighbour type selectable: name is shown and type is the value, and both are also
 * exposed through plain getters.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class NeighborType implements ISelectItem {
    private String type;
    private String name;

    @Override
    public String getText(Context context) {
        return name;
    }

    @Override
    public String getValue() {
        return type;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

}
