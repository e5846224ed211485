/*
 * Makes a certificate type selectable, showing cert_type_name and yielding cert_type as the value;
 * the setters let code build items, and Init widens lists of them into ISelectItem.
 */
package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

public class InitAssetCertType implements ISelectItem {
    private String cert_type;
    private String cert_type_name;

    @Override
    public String getText(Context context) {
        return cert_type_name;
    }

    @Override
    public String getValue() {
        return cert_type;
    }

    public void setCert_type(String cert_type) {
        this.cert_type = cert_type;
    }

    public void setCert_type_name(String cert_type_name) {
        this.cert_type_name = cert_type_name;
    }

}
