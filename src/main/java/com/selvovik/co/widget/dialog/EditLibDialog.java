/*
 * Dialog for editing a name and a phone number with a country code, where the code is picked in a
 * CountryDialog and confirmed values go to DialogButtonListeners. Values stored by init are
 * written into the fields in onStart, each time the dialog starts. Confirming with both fields
 * filled passes on the name, the code without its plus sign and the number, then resets the inputs
 * without closing the dialog.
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

public class EditLibDialog extends Dialog {
    private Context mContext;
    private String name;
    private String phone;
    private String countryCode;
    @BindView(R.id.edit_lib_name)
    EditText editLibName;
    @BindView(R.id.tv_edit_lib_phone_code)
    TextView tvEditLibPhoneCode;
    @BindView(R.id.edit_lib_phone_num)
    EditText editLibPhoneNum;

    private CountryDialog mCountryDialog;
    private DialogButtonListeners mDialogButtonListeners;
    /**
     * Must be set before a confirm with both fields filled, because that path calls the listener
     * without a null check.
     */
    public void setDialogButtonListeners(DialogButtonListeners mDialogButtonListeners){
        this.mDialogButtonListeners =mDialogButtonListeners;
    }

    public void init(String name, String phone, String countryCode){
        this.name = name;
        this.phone = phone;
        // Stored with a leading "+" for display; confirm strips it again.
        this.countryCode = "+"+countryCode;
    }
    public EditLibDialog(@NonNull Context context, String name, String phone, String countryCode) {
        super(context, R.style.dialog);
        this.mContext = context;
        // The back key cancels, but touching outside does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);

        init(name,phone,countryCode);
    }

    @OnClick({R.id.iv_add_lib_cancel, R.id.tv_edit_lib_phone_code, R.id.btn_add_lib_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_lib_cancel:
                dismiss();
                break;
            case R.id.tv_edit_lib_phone_code:
                selecterPhoneCode();
                break;
            case R.id.btn_add_lib_confirm:
                // Both values are trimmed, so input of only spaces counts as empty and shows the
                // prompt toast.
                if (!TextUtils.isEmpty(memberName()) && !TextUtils.isEmpty(memberPhoneNum())){
                    String countryCode = tvEditLibPhoneCode.getText().toString().trim().replace("+","");
                    mDialogButtonListeners.onConfirmListeners(memberName(),countryCode,memberPhoneNum());
                    // The dialog stays open; the cleared fields are refilled from the init values
                    // when onStart runs again.
                    editLibName.setText("");
                    editLibPhoneNum.setText("");
                    tvEditLibPhoneCode.setText("+855");
                } else {
                    ToastUtil.messageToast(mContext,mContext.getString(R.string.please_enter_content));
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_lib_layout);
        ButterKnife.bind(this);
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the dialog is shown, so calling init before show changes what is
        // prefilled.
        editLibName.setText(name);
        editLibPhoneNum.setText(phone);
        tvEditLibPhoneCode.setText(countryCode);
    }

    private void selecterPhoneCode(){
        // Created once and reused; its result listener is reassigned on each open and writes the
        // chosen code into the code text.
        if (mCountryDialog==null){
            mCountryDialog = new CountryDialog(mContext);
        }
        mCountryDialog.setButtonListener(new CountryDialog.selecterCountryListener() {
            @Override
            public void onResult(String result) {
                tvEditLibPhoneCode.setText(result);
            }
        });
        mCountryDialog.show();
    }

    private String memberName(){
        return editLibName.getText().toString().trim();
    }
    private String memberPhoneNum(){
        return editLibPhoneNum.getText().toString().trim();
    }

    public interface DialogButtonListeners {
        /**
         * phoneCode arrives without the "+" prefix.
         */
        void onConfirmListeners(String name, String phoneCode, String phoneNum);
    }
}
