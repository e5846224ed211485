package com.selvovik.co.bean.task;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/**
 * An officer offered in the "joined by" multi-select; its value is the user id.
 */
public class OfficerBean implements ISelectItem {
    private String user_id;
    private String user_name;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    @Override
    public String getText(Context context) {
        return user_name;
    }

    @Override
    public String getValue() {
        return user_id;
    }
}
