/*
 * Asks for a business name and reports the outcome through a result code: 1 with the trimmed name
 * when next is tapped on non-empty input, or -1 with an empty string on cancel. The setters return
 * this, so callers can chain the labels and the listener before show(). onCreate inflates and
 * binds the views, and applies the next-button label only when one was set. Next leaves the dialog
 * open for the caller to handle. Cancel, when a listener is set, clears the field, hides the
 * keyboard and dismisses.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

public class BusinessNameDialog extends Dialog {
    @BindView(R.id.edit_business_name)
    EditText mEditName;
    @BindView(R.id.btn_business_next)
    SimpleButton btnNext;

    /**
     * Held as a BaseActivity rather than a plain Context, because closeKeyboard is passed that
     * activity's window.
     */
    private BaseActivity mContext;
    private String name;
    private String cancelBtnStr;
    private String nextBtnStr;
    private BusinessDialogButtonListener businessDialogButtonListener;

    public void setEditName(EditText editName) {
        mEditName = editName;
    }

    public EditText getEditName() {
        return mEditName;
    }

    /**
     * Uses the R.style.dialog theme; the back key cancels the dialog, but a touch outside it does
     * not.
     */
    public BusinessNameDialog(@NonNull BaseActivity context, boolean isAddSubtract) {
        super(context, R.style.dialog);
        mContext = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public BusinessNameDialog setNameStr(String name) {
        this.name = name;
        return this;
    }

    public BusinessNameDialog setCancelBtnStr(String cancelBtnStr) {
        this.cancelBtnStr = cancelBtnStr;
        return this;
    }

    /**
     * nextBtnStr is read in onCreate, so it has to be set before the dialog is first shown to take
     * effect.
     */
    public BusinessNameDialog setNextBtnStr(String nextBtnStr) {
        this.nextBtnStr = nextBtnStr;
        return this;
    }

    public BusinessNameDialog setBusinessDialogButtonListener(BusinessDialogButtonListener businessDialogButtonListener) {
        this.businessDialogButtonListener = businessDialogButtonListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_business_name_layout);

        ButterKnife.bind(this);

        setEditName(mEditName);

        // A null or empty string keeps the label defined in the layout.
        if (!TextUtils.isEmpty(nextBtnStr)) {
            btnNext.setText(nextBtnStr);
        }
    }

    @OnClick({R.id.btn_business_next, R.id.iv_business_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_business_next:
                // Whitespace-only input trims to empty, so it shows a toast without calling the
                // listener.
                if (TextUtils.isEmpty(businessName())) {
                    ToastUtil.messageToast(mContext, mContext.getString(R.string.plese_input_content));
                    return;
                }
                // The keyboard is hidden only after a successful report, and the dialog is not
                // dismissed here.
                if (businessDialogButtonListener != null) {
                    businessDialogButtonListener.onResult(1, businessName());
                    AppUtil.closeKeyboard(mContext, mContext.getWindow());
                }
                break;
            case R.id.iv_business_cancel:
                if (businessDialogButtonListener != null) {
                    // Reports -1 with an empty name, and clears the field so reopening the same
                    // instance starts empty.
                    businessDialogButtonListener.onResult(-1, "");
                    mEditName.setText("");
                    AppUtil.closeKeyboard(mContext, mContext.getWindow());
                    dismiss();
                }
                break;
        }
    }

    private String businessName() {
        return mEditName.getText().toString().trim();
    }

    /**
     * resultCode is 1 for next, with a non-empty trimmed name, and -1 for cancel, with "".
     */
    public interface BusinessDialogButtonListener {
        void onResult(int resultCode, String businessName);
    }
}
