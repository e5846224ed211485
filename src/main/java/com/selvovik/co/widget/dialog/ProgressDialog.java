package com.selvovik.co.widget.dialog;

import android.content.Context;

/**
 * Spinner with a message that the user can't close (start-up data loading).
 */
public class ProgressDialog extends LoadingDialog {

    public ProgressDialog(Context context, String message) {
        super(context, message, false);
    }
}
