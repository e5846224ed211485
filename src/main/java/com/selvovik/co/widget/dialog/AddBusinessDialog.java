/*
 * Shows a dialog that asks for a business name and an income, and reports them to a
 * BusinessDialogListener. The cancel button closes the keyboard, reports false with empty strings,
 * clears both fields and dismisses the dialog, but only when a listener is set. The next button
 * requires both trimmed fields to be non-empty, and if either is empty it shows a toast and keeps
 * the dialog open. When both are filled it reports true with the values and leaves the dialog
 * open, so any dismissal is up to the listener.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

public class AddBusinessDialog extends Dialog {
    @BindView(R.id.et_add_business_name)        EditText        mEtName;
    @BindView(R.id.et_add_business_income)      EditText        mEtIncome;
    @BindView(R.id.rl_add_business_dialog)    RelativeLayout  rlAddBusinessDialog;
    private BaseActivity mContext;

    private BusinessDialogListener businessDialogListener;

    public void setBusinessDialogListener(BusinessDialogListener businessDialogListener) {
        this.businessDialogListener = businessDialogListener;
    }

    /**
     * The back key can always cancel this dialog, whatever cancelable holds, while a touch outside
     * never does.
     */
    public AddBusinessDialog(@NonNull BaseActivity context, boolean cancelable) {
        super(context, R.style.dialog);
        this.mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_business_layout);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_add_business_cancel, R.id.btn_add_business_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_add_business_cancel:
                if (null != businessDialogListener) {
                    AppUtil.closeKeyboard(mContext, rlAddBusinessDialog);
                    businessDialogListener.onAddBusinessListener(false, "", "");/**传值到外部执行*/
                    // Clearing both fields means the same dialog instance starts blank when it is
                    // shown again.
                    mEtName.setText("");mEtIncome.setText("");
                    dismiss();
                }
                break;

            case R.id.btn_add_business_next:
                    // Input that is only spaces trims to empty here, so it fails the check as
                    // well.
                    if( TextUtils.isEmpty(businessName()) ||
                            TextUtils.isEmpty(businessIncome()) ){
                        ToastUtil.messageToast(mContext, mContext.getString(R.string.plese_input_content));
                        return;
                    }
                    if (null != businessDialogListener) {
                        AppUtil.closeKeyboard(mContext, rlAddBusinessDialog);
                        // The values are read and trimmed again for the callback, giving the same
                        // strings that passed the check.
                        businessDialogListener.onAddBusinessListener(true, businessName(), businessIncome());/**传值到外部执行*/
                    }
                break;
            default:
                break;
        }
    }

    private String businessName(){
        return mEtName.getText().toString().trim();
    }
    private String businessIncome(){
        return mEtIncome.getText().toString().trim();
    }

    /**
     * isValid is false with empty strings on cancel, and true with the trimmed name and income on
     * next.
     */
    public interface BusinessDialogListener {
        void onAddBusinessListener(boolean isValid, String name, String income);
    }
}
