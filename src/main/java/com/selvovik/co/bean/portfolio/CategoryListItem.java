/*
 * Adapts a survey category to ISelectItem: getText returns category_name, ignoring the Context,
 * and getValue returns cate_id, the same pair VisitCategory holds.
 */
package com.selvovik.co.bean.portfolio;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/**
 * A survey category offered for a visit result.
 */
public class CategoryListItem implements ISelectItem {
    private String cate_id;
    private String category_name;

    @Override
    public String getText(Context context) {
        return category_name;
    }

    @Override
    public String getValue() {
        return cate_id;
    }
}
