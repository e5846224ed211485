/*
 * Shows a single-button message dialog with an optional title and icon, and reports the button
 * press to an optional listener. The constructors only store their arguments. The views are
 * inflated and filled in onCreate, which runs when the dialog is first shown, so the fields must
 * be set before then. The constructor that takes a listener leaves the title null, which hides the
 * title row. Tapping the button dismisses the dialog first and then calls onResult with 1, the
 * only code this dialog sends.
 */
package com.selvovik.co.widget.dialog;

import android.content.Context;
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

public class HintDialog extends AlertDialog {

    /**
     * Receives the result of a press; HintDialog only ever passes 1.
     */
    public interface PromptDialogButtonListener {
        void onResult(int str);
    }


    private String msg;
    private PromptDialogButtonListener promptDialogButtonListener;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String title;
    private int titleIcon;

    /**
     * isCancel controls both back-key cancelling and cancelling on an outside touch. No listener
     * is set here, so attach one with setPromptDialogButtonListener if the press matters.
     */
    public HintDialog(@NonNull Context context, String title, int titleIcon, String msg, boolean isCancel) {
        super(context, R.style.dialog);
        this.msg = msg;
        this.title = title;
        this.titleIcon = titleIcon;

        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
    }

    public HintDialog(@NonNull Context context, String msg, boolean isCancel, PromptDialogButtonListener promptDialogButtonListener) {
        super(context, R.style.dialog);
        this.msg = msg;
        this.promptDialogButtonListener = promptDialogButtonListener;
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
    }
    /**
     * Returns this so the call can be chained after the constructor.
     */
    public HintDialog setPromptDialogButtonListener(PromptDialogButtonListener promptDialogButtonListener) {
        this.promptDialogButtonListener = promptDialogButtonListener;
        return this;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_layout);
        // Binding has to come after setContentView, because the views are looked up in the layout
        // that call inflates.
        ButterKnife.bind(this);
        tvMsg.setText(msg);

        // A null or empty title hides the title view. Otherwise titleIcon is drawn to the left of
        // the text, and an icon id of 0 draws no icon.
        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(titleIcon, 0, 0, 0);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_submit})
    public void onClick(View view) {
        // dismiss runs before the callback, so the listener is reached only after the dialog has
        // been asked to close.
        dismiss();
        if (view.getId() == R.id.btn_submit) {
            if (promptDialogButtonListener != null) {
                promptDialogButtonListener.onResult(1);
            }
        }
    }

}
