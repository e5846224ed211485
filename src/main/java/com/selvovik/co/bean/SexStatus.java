/*
 * Selectable option built by setters: getText ignores the context and returns sex_name, getValue
 * returns sex_id; both stay null until set.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class SexStatus implements ISelectItem {
    private String sex_id;
    private String sex_name;

    @Override
    public String getText(Context context) {
        return sex_name;
    }

    @Override
    public String getValue() {
        return sex_id;
    }

    public void setSexId(String sex_id) {
        this.sex_id = sex_id;
    }

    public void setSexName(String sex_name) {
        this.sex_name = sex_name;
    }

}
