/*
 * Shows a sign-in confirmation dialog with the time it was created and a location string from the
 * caller, and reports to a listener when confirm is pressed. The constructor stores the context,
 * location and listener, and onCreate fills both text views from them.
 */
package com.selvovik.co.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class SignInDialog extends AlertDialog {
    @BindView(R.id.tv_sign_in_time)
    TextView tvTime;
    @BindView(R.id.tv_sign_in_location)
    TextView tvLocation;
    private SignInDialogButtonListener signInDialogButtonListener;
    private Context context;
    private String location;

    public SignInDialog(@NonNull Context context,
                        String location,
                        boolean cancelable,
                        SignInDialogButtonListener signInDialogButtonListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.location = location;
        this.signInDialogButtonListener = signInDialogButtonListener;
        // The single cancelable flag controls both the back key and taps outside the dialog.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_layout_signin);
        ButterKnife.bind(this);

        // The time is read once, when the dialog is created, not when the user confirms.
        tvTime.setText(context.getString(R.string.sign_in_time) + ": " + getCurrentTime());
        tvLocation.setText(context.getString(R.string.sign_in_location) + ": " + location);
    }

    @OnClick(R.id.btn_sign_in_confirm)
    public void onClick(View v) {
        // The dialog closes before the listener runs. The listener always receives 1, and the call
        // is skipped when no listener was passed.
        dismiss();
        if (v.getId() == R.id.btn_sign_in_confirm) {
            if (signInDialogButtonListener != null)
                signInDialogButtonListener.onResult(1);
        }
    }

    private String getCurrentTime() {
        // The pattern uses a 24-hour clock and the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(System.currentTimeMillis()));
    }

    public interface SignInDialogButtonListener {
        void onResult(int result);
    }
}
