/*
 * Makes a loan product selectable: category_name is shown and member_category_id is the value;
 * LoanSlaveProductBean keeps a list of these as choices.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class LoanProductBean implements ISelectItem {
    private String member_category_id;
    private String category_name;

    @Override
    public String getText(Context context) {
        return category_name;
    }

    @Override
    public String getValue() {
        return member_category_id;
    }
}
