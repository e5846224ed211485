package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/** A follow-up situation or type option; uid is the value that is sent. */
public class FollowUpSituation implements ISelectItem {
    private String uid;
    private String title;

    @Override
    public String getText(Context context) {
        return title;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
