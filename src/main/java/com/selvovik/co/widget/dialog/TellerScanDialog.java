/*
 * Shows a code with its amount and currency in a dialog that Back and outside taps cannot close.
 * Done only notifies the listener and leaves the dialog open, so the caller is the one who must
 * dismiss it.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * Shows the transfer code for the teller to take in, with the amount and currency; Done calls
 * onTransferComplete (the caller closes the dialog).
 */
public class TellerScanDialog extends Dialog {

    public interface OnTransferComplete {
        void onTransferComplete();
    }

    private final String mCode;
    private final String mAmount;
    private final String mCurrency;
    private final OnTransferComplete mListener;

    /**
     * The amount and currency are joined with a space in onCreate. A null currency becomes "", so
     * amount "500" shows as "500 ".
     */
    public TellerScanDialog(Context context, String code, String amount, String currency, OnTransferComplete listener) {
        super(context, R.style.dialog);
        mCode = code;
        mAmount = amount;
        mCurrency = currency;
        mListener = listener;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_w_teller_scan);
        ((TextView) findViewById(R.id.tv_w_teller_code)).setText(mCode);
        ((TextView) findViewById(R.id.tv_w_teller_amount)).setText(mAmount + " " + (mCurrency == null ? "" : mCurrency));
        // Nothing disables the button, so each tap on Done calls the listener again.
        findViewById(R.id.btn_w_teller_complete).setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onTransferComplete();
            }
        });
    }
}
