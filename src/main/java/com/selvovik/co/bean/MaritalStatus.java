/*
 * Makes a marital status selectable: item_name is the text shown and item_code is the value
 * returned.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class MaritalStatus implements ISelectItem {
    private String item_name;
    private String item_name_json;
    private String item_code;

    @Override
    public String getText(Context context) {
        return item_name;
    }

    @Override
    public String getValue() {
        return item_code;
    }

    public void setItemName(String item_name) {
        this.item_name = item_name;
    }

    public void setItemNameJson(String item_name_json) {
        // The JSON text is stored as given; getText returns item_name, whatever item_name_json
        // holds.
        this.item_name_json = item_name_json;
    }

    public void setItemCode(String item_code) {
        this.item_code = item_code;
    }

}
