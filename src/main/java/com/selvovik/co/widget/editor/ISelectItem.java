package com.selvovik.co.widget.editor;

import android.content.Context;

/**
 * One choice of a select editor or dialog: the text shown and the value sent.
 */
public interface ISelectItem {

    String getText(Context context);

    String getValue();
}
