/*
 * A result option of a follow-up log as a select item: getText shows title, ignoring the Context,
 * and getValue returns uid; ResultListBean extends it unchanged.
 */
package com.selvovik.co.bean.task;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/**
 * One result option of a follow-up log.
 */
public class ResultBean implements ISelectItem {
    private String uid;
    private String title;

    public String getUid() {
        return uid;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getText(Context context) {
        return title;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
