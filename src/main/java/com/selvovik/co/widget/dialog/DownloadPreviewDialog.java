/*
 * Message dialog with an optional titled header and one submit button that closes it and, when a
 * listener was supplied, reports result code 1. The first constructor sets a title and left-side
 * icon but no listener. The second sets a listener but leaves the title null, so its header is
 * hidden.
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

public class DownloadPreviewDialog extends AlertDialog {
    private String msg;
    private String title;
    private int titleIcon;
    private PromptDialogButtonListener promptDialogButtonListener;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.btn_submit)
    SimpleButton btnSubmit;

    public DownloadPreviewDialog(@NonNull Context context, String title, int titleIcon, String msg, boolean isClick) {
        super(context, R.style.dialog);
        this.msg = msg;
        this.title = title;
        this.titleIcon = titleIcon;

        // isClick governs both back-key and outside-touch cancelling.
        setCancelable(isClick);
        setCanceledOnTouchOutside(isClick);
    }

    public DownloadPreviewDialog(@NonNull Context context, String msg,  boolean isClick, PromptDialogButtonListener promptDialogButtonListener) {
        super(context, R.style.dialog);
        this.msg = msg;
        this.promptDialogButtonListener = promptDialogButtonListener;

        setCancelable(isClick);
        setCanceledOnTouchOutside(isClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_hint_layout);
        // Fills the @BindView fields and hooks onClick to the submit button; it must come after
        // setContentView so the views exist.
        ButterKnife.bind(this);

        tvMsg.setText(msg);
        if (!TextUtils.isEmpty(title)){
            tvTitle.setText(title);
            // titleIcon is a drawable resource drawn to the left of the title text; 0 draws none.
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(titleIcon,0,0,0);
        } else{
            tvTitle.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        // Dismisses before notifying, so the listener runs while the dialog is already closing.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_submit:
                if (promptDialogButtonListener != null) {
                    promptDialogButtonListener.onResult(1);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提示信息弹窗按钮回调事件
     */
    public interface PromptDialogButtonListener {
        void onResult(int resultCode);
    }
}
