package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/** A days-late choice of the overdue search; is_default marks the preselected one. */
public class DayLateBean implements ISelectItem {
    private String name;
    private String value;
    private int is_default;

    public int getIsDefault() {
        return is_default;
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
