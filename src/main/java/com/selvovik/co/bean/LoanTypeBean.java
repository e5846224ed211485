/*
 * Makes a loan type selectable by name, with type as the value.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class LoanTypeBean implements ISelectItem {
    private String type;
    private String name;
    private int is_require_old_loan;

    @Override
    public String getText(Context context) {
        return name;
    }

    @Override
    public String getValue() {
        return type;
    }

    /**
     * Returns the raw int flag, not a boolean, so callers compare it with a number.
     */
    public int isIs_require_old_loan() {
        return is_require_old_loan;
    }

}
