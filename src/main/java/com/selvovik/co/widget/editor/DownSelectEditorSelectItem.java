package com.selvovik.co.widget.editor;

import android.content.Context;

/**
 * A plain text choice whose value is its text.
 */
public class DownSelectEditorSelectItem implements ISelectItem {

    private final String mText;

    public DownSelectEditorSelectItem(String text) {
        mText = text;
    }

    @Override
    public String getText(Context context) {
        return mText;
    }

    @Override
    public String getValue() {
        return mText;
    }
}
