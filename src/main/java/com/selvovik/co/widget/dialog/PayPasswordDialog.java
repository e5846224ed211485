package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.selvovik.co.R;
import com.selvovik.co.utils.ToastUtil;

/**
 * Asks for the 6-digit trading password; Confirm hands it to the listener. The caller shows the
 * request's progress with isShowLoad and ends it with loadFailed.
 */
public class PayPasswordDialog extends Dialog {

    private static final int PASSWORD_LENGTH = 6;

    public interface OnGetPayPassword {
        void onGetPayPassword(String payPassword);
    }

    private OnGetPayPassword mListener;
    private EditText mEtPassword;
    private ProgressBar mPbLoading;
    private View mBtnConfirm;

    public PayPasswordDialog(Context context) {
        super(context, R.style.dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public void setOnGetPayPassword(OnGetPayPassword listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_w_pay_password);
        mEtPassword = findViewById(R.id.et_w_pay_password);
        mPbLoading = findViewById(R.id.pb_w_pay_loading);
        mBtnConfirm = findViewById(R.id.btn_w_pay_confirm);
        findViewById(R.id.btn_w_pay_cancel).setOnClickListener(v -> dismiss());
        mBtnConfirm.setOnClickListener(v -> {
            String password = mEtPassword.getText().toString().trim();
            if (password.length() != PASSWORD_LENGTH) {
                ToastUtil.messageToast(getContext(), getContext().getString(R.string.widget_input_trading_password));
                return;
            }
            if (mListener != null) {
                mListener.onGetPayPassword(password);
            }
        });
    }

    /** Clears the entered password. */
    public void client() {
        if (mEtPassword != null) {
            mEtPassword.setText("");
        }
    }

    /** Shows that the password is being checked. */
    public void isShowLoad() {
        if (mPbLoading != null) {
            mPbLoading.setVisibility(View.VISIBLE);
            mBtnConfirm.setEnabled(false);
        }
    }

    /** Ends the check after a failure: the spinner goes and the input is cleared. */
    public void loadFailed() {
        if (mPbLoading != null) {
            mPbLoading.setVisibility(View.GONE);
            mBtnConfirm.setEnabled(true);
        }
        client();
    }
}
