package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * Asks for the verification code sent to countryCode + phone; once codeLength digits are typed
 * the code goes to the listener. getTvTime is the countdown / "send again" text the caller drives.
 */
public class VerCodeDialog extends Dialog {

    public interface VerCodeInputListener {
        void onResult(String vercode);
    }

    private final String mCountryCode;
    private final int mCodeLength;
    private final String mPhone;
    private final VerCodeInputListener mListener;
    private EditText mEtCode;
    private TextView mTvTime;

    public VerCodeDialog(Context context, String countryCode, int codeLength, String phone, VerCodeInputListener listener) {
        super(context, R.style.dialog);
        mCountryCode = countryCode;
        mCodeLength = codeLength;
        mPhone = phone;
        mListener = listener;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        // Built at once so getTvTime works before the first show.
        create();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_w_ver_code);
        ((TextView) findViewById(R.id.tv_w_ver_code_phone)).setText(
                getContext().getString(R.string.widget_code_sent_to) + " " + mCountryCode + " " + mPhone);
        mTvTime = findViewById(R.id.tv_w_ver_code_time);
        mEtCode = findViewById(R.id.et_w_ver_code);
        mEtCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mCodeLength)});
        mEtCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == mCodeLength && mListener != null) {
                    mListener.onResult(s.toString());
                }
            }
        });
    }

    public TextView getTvTime() {
        return mTvTime;
    }

    /** Clears the typed code for a new try. */
    public void reSet() {
        if (mEtCode != null) {
            mEtCode.setText("");
        }
    }
}
