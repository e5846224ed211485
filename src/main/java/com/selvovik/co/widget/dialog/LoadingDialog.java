/*
 * Shows a spinner dialog with a message line that is hidden when no text is given. The caller
 * decides once, at construction, whether Back and outside taps may close it.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * Spinner with an optional message, shown while a request runs.
 */
public class LoadingDialog extends Dialog {

    private final String mMessage;

    public LoadingDialog(Context context, boolean isCancel) {
        // With no message, onCreate hides the text view.
        this(context, null, isCancel);
    }

    public LoadingDialog(Context context, String message, boolean isCancel) {
        super(context, R.style.dialog);
        mMessage = message;
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_w_loading);
        TextView tvMsg = findViewById(R.id.tv_w_loading_msg);
        // A null message and an empty one both hide the line, leaving the spinner alone.
        if (TextUtils.isEmpty(mMessage)) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(mMessage);
        }
    }
}
