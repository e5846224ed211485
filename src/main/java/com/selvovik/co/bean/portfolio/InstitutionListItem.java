/*
 * Adapts a requesting institution to ISelectItem: getText returns institution_name, ignoring the
 * Context, and getValue returns institution_id, the pair VisitDetail also keeps.
 */
package com.selvovik.co.bean.portfolio;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

/**
 * A requesting institution offered for a visit result.
 */
public class InstitutionListItem implements ISelectItem {
    private String institution_id;
    private String institution_name;

    @Override
    public String getText(Context context) {
        return institution_name;
    }

    @Override
    public String getValue() {
        return institution_id;
    }
}
