/*
 * Makes a loan purpose category selectable by category_name with uid as the value, and also
 * exposes uid and pid through plain getters.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class LoanPurposeCategory implements ISelectItem {
    private String uid;
    private String pid;
    private String category_name;

    @Override
    public String getText(Context context) {
        return category_name;
    }

    @Override
    public String getValue() {
        return uid;
    }

    public String getUid() {
        return uid;
    }

    public String getPid() {
        return pid;
    }

}
