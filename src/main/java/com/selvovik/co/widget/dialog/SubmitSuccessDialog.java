/*
 * Shows a blocking success notice with a title and, when an amount is given, the amount followed
 * by its currency. Back and outside taps are disabled, so OK is the one way out. OK dismisses the
 * dialog first and then notifies the listener.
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
 * Success notice with the amount and currency (hidden when empty); OK closes it and calls
 * onTransferComplete.
 */
public class SubmitSuccessDialog extends Dialog {

    public interface OnTransferComplete {
        void onTransferComplete();
    }

    private final String mTitle;
    private final String mAmount;
    private final String mCurrency;
    private final OnTransferComplete mListener;

    public SubmitSuccessDialog(Context context, String title, String amount, String currency, OnTransferComplete listener) {
        super(context, R.style.dialog);
        mTitle = title;
        mAmount = amount;
        mCurrency = currency;
        mListener = listener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_w_submit_success);
        ((TextView) findViewById(R.id.tv_w_success_title)).setText(mTitle);
        TextView tvAmount = findViewById(R.id.tv_w_success_amount);
        // A null or empty amount hides the whole line, currency included.
        if (TextUtils.isEmpty(mAmount)) {
            tvAmount.setVisibility(View.GONE);
        } else {
            // A null currency leaves a trailing space: amount "500" with no currency shows "500 ".
            tvAmount.setText(mAmount + " " + (mCurrency == null ? "" : mCurrency));
        }
        findViewById(R.id.btn_w_success_confirm).setOnClickListener(v -> {
            // The dialog is dismissed before the callback. A listener that opens another screen or
            // dialog therefore does so with this one already gone.
            dismiss();
            if (mListener != null) {
                mListener.onTransferComplete();
            }
        });
    }
}
