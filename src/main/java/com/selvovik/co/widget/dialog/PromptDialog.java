/*
 * Shows a message with a positive and a negative button and reports which one was pressed: 1 for
 * positive, -1 for negative. The listener can be given to a constructor or set later. The
 * IDialogClickListener constructor adapts that interface by wrapping it in a
 * PromptDialogButtonListener that splits on the code. Button labels set before the dialog is first
 * shown replace the layout's default labels in onCreate. Any button press dismisses the dialog
 * after the callback has run.
 */
package com.selvovik.co.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class PromptDialog extends AlertDialog {

    private PromptDialogButtonListener promptDialogButtonListener;

    @BindView(R.id.btn_positive)
    SimpleButton btnPositive;
    @BindView(R.id.btn_negative)
    SimpleButton btnNegative;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * If these are null or empty, the labels from the layout are kept.
     */
    private String negativeBtnStr;
    private String positiveBtnStr;
    private String msg;

    public PromptDialog(@NonNull Context context, String msg, boolean isCancel, PromptDialogButtonListener promptDialogButtonListener) {
        super(context, R.style.dialog);
        this.msg = msg;
        this.promptDialogButtonListener = promptDialogButtonListener;
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
    }

    /**
     * The positive button calls onOkClick, the negative one onCancelClick; both get this dialog.
     */
    public PromptDialog(@NonNull Context context, String msg, boolean isCancel, IDialogClickListener dialogClickListener) {
        // Delegates to the plain constructor, so the style and cancel flags match the other
        // constructors.
        this(context, msg, isCancel);
        // A positive press sends 1 and reaches onOkClick. A negative press sends -1, and any code
        // other than 1 reaches onCancelClick.
        this.promptDialogButtonListener = which -> {
            if (which == 1) {
                dialogClickListener.onOkClick(PromptDialog.this, which);
            } else {
                dialogClickListener.onCancelClick(PromptDialog.this, which);
            }
        };
    }

    /**
     * With no listener, button presses still dismiss the dialog.
     */
    public PromptDialog(@NonNull Context context, String msg, boolean isCancel) {
        super(context, R.style.dialog);
        this.msg = msg;
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
    }

    /**
     * btnNegative is bound in onCreate, so this needs the dialog to have been shown first.
     */
    public void setVisibilityNegative() {
        btnNegative.setVisibility(View.GONE);
    }

    /**
     * Returns this for chaining. The value is read only in onCreate.
     */
    public PromptDialog setPositiveBtnStr(String positiveBtnStr) {
        this.positiveBtnStr = positiveBtnStr;
        return this;
    }

    public PromptDialog setNegativeBtnStr(String negativeBtnStr) {
        this.negativeBtnStr = negativeBtnStr;
        return this;
    }

    public PromptDialog setPromptDialogButtonListener(PromptDialogButtonListener promptDialogButtonListener) {
        this.promptDialogButtonListener = promptDialogButtonListener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_prompt_layout);
        ButterKnife.bind(this);

        tvMsg.setText(msg);
        if (!TextUtils.isEmpty(positiveBtnStr)) {
            btnPositive.setText(positiveBtnStr);
        }
        if (!TextUtils.isEmpty(negativeBtnStr)) {
            btnNegative.setText(negativeBtnStr);
        }
    }

    @OnClick({R.id.btn_positive, R.id.btn_negative})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_positive:
                if (promptDialogButtonListener != null) {
                    promptDialogButtonListener.onResult(1);
                }
                break;
            case R.id.btn_negative:
                if (promptDialogButtonListener != null) {
                    promptDialogButtonListener.onResult(-1);
                }
                break;
        }
        // For both buttons, dismiss runs after the listener, so the listener is called while the
        // dialog is still showing.
        dismiss();
    }

    /**
     * Receives 1 for the positive button and -1 for the negative one.
     */
    public interface PromptDialogButtonListener {
        void onResult(int str);
    }

    /**
     * When reached through the adapting constructor, which is 1 in onOkClick and -1 in
     * onCancelClick.
     */
    public interface IDialogClickListener {
        void onOkClick(DialogInterface dialog, int which);

        void onCancelClick(DialogInterface dialog, int which);
    }
}
