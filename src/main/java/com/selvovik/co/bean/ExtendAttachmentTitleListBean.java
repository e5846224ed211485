package com.selvovik.co.bean;

import android.content.Context;
import com.selvovik.co.widget.editor.ISelectItem;

import java.io.Serializable;

/** A title an extend attachment can take; uid is the value that is sent. */
public class ExtendAttachmentTitleListBean implements ISelectItem, Serializable {
    private String uid;
    private String title;

    public String getUid() {
        return uid;
    }

    @Override
    public String getText(Context context) {
        return title;
    }

    @Override
    public String getValue() {
        return uid;
    }
}
