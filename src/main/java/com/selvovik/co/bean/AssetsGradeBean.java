/*
 * Holds an asset grade for a picker, showing grade_name and taking uid.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;

/** An asset grade; uid is the value that is sent. */
public class AssetsGradeBean implements ISelectItem, Serializable {
    private String uid;
    private String grade_name;
    private String description;

    public String getUid() {
        return uid;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public String getText(Context context) {
        return grade_name;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
