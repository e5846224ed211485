/*
 * Picker entry through ISelectItem whose shown text is name and whose value is code; name can be
 * set but is only read back through getText, which ignores the Context.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class WorkType implements ISelectItem {
    private String code;
    private String name;

    @Override
    public String getText(Context context) {
        return name;
    }

    @Override
    public String getValue() {
        return code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

}
