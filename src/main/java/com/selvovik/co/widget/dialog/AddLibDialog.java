/*
 * Collects a name and a phone number with a selectable country dialing code, and hands them to a
 * listener supplied by the caller. onCreate inflates the layout and binds the views; after that,
 * onClick routes the cancel icon, the confirm button and the code label by view id. Confirm
 * validates both text fields, strips '+' from the code, calls the listener and resets the form for
 * another entry without dismissing. The code label opens a CountryDialog, built on first use,
 * whose result is written back into the label. setDialogButtonListeners is expected to have been
 * called before confirm is tapped.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

public class AddLibDialog extends Dialog {

    @BindView(R.id.edit_add_lib_name)
    EditText mEditName;
    @BindView(R.id.tv_add_lib_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.edit_add_lib_phone_num)
    EditText mEditPhoneNum;
    @BindView(R.id.btn_add_lib_confirm)
    SimpleButton mBtnConfirm;
    @BindView(R.id.tv_add_lib_title)
    TextView mTvTitle;

    private CountryDialog mCountryDialog;
    private DialogButtonListeners mDialogButtonListeners;
    private Context mContext;

    /**
     * Uses the R.style.dialog theme; the back key cancels the dialog, but a touch outside it does
     * not.
     */
    public AddLibDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public void setDialogButtonListeners(DialogButtonListeners dialogButtonListeners) {
        mDialogButtonListeners = dialogButtonListeners;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_add_lib_layout);

        ButterKnife.bind(this);
    }

    /**
     * Each id in this set is wired by the binding to this method, so a new clickable view needs
     * its id both here and in a case below.
     */
    @OnClick({R.id.iv_add_lib_cancel, R.id.btn_add_lib_confirm, R.id.tv_add_lib_phone_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_lib_cancel:
                dismiss();
                break;
            case R.id.btn_add_lib_confirm:
                // Both fields are trimmed first, so whitespace-only input counts as empty; it
                // shows the toast without calling the listener.
                if (TextUtils.isEmpty(memberName()) || TextUtils.isEmpty(memberPhoneNum())) {
                    ToastUtil.messageToast(mContext, mContext.getString(R.string.please_enter_content));
                    return;
                }

                // Example: a label reading " +855 " becomes "855" before it reaches the listener.
                String phoneCode = mTvPhoneCode.getText().toString().trim().replace("+", "");
                mDialogButtonListeners.onConfirmListeners(memberName(), phoneCode, memberPhoneNum());

                // The dialog stays open after confirm; the fields are cleared and the code reset
                // to +855 so the next entry starts fresh.
                mEditName.setText("");
                mEditPhoneNum.setText("");
                mTvPhoneCode.setText("+855");
                break;
            case R.id.tv_add_lib_phone_code:
                selecterPhoneCode();
                break;
        }
    }

    private void selecterPhoneCode(){
        // One CountryDialog is made on first use and reused afterwards, while the listener is set
        // anew on each call, replacing the previous one.
        if(mCountryDialog == null) {
            mCountryDialog = new CountryDialog(mContext);

        }
        mCountryDialog.setButtonListener(new CountryDialog.selecterCountryListener() {
            @Override
            public void onResult(String code) {
                // The code is shown exactly as given; confirm strips any '+' later.
                mTvPhoneCode.setText(code);
            }
        });
        mCountryDialog.show();
    }

    private String memberName() {
        return mEditName.getText().toString().trim();
    }

    private String memberPhoneNum() {
        return mEditPhoneNum.getText().toString().trim();
    }

    /**
     * Called on confirm with a trimmed, non-empty name and phone number, and with the dialing code
     * stripped of '+'.
     */
    public interface DialogButtonListeners {
        void onConfirmListeners(String name, String phonecode, String phoneNum);
    }
}
