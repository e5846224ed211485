/*
 * Holds a bank branch for a picker, showing branch_name and taking uid.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/** A branch of the bank; uid is the value that is sent. */
public class Branch implements ISelectItem {
    private String uid;
    private String branch_name;
    /**
     * The constructor does not set it, so branches built in code return null from getBranch_code.
     */
    private String branch_code;

    public String getUid() {
        return uid;
    }

    public String getBranch_code() {
        return branch_code;
    }

    public Branch(String uid, String branch_name) {
        this.uid = uid;
        this.branch_name = branch_name;
    }

    @Override
    public String getText(Context context) {
        return branch_name;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
