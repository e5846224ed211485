/*
 * Shows an upload's title with a bar and a percentage label, both tracking one stored progress
 * value. setProgress clamps and stores the value, then redraws if the views exist. onCreate
 * redraws the stored value, so progress set before the first show is not lost.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selvovik.co.R;

/**
 * Title with a progress bar and percentage (0..100) for an upload.
 */
public class UploadProgressDialog extends Dialog {

    private final String mTitle;
    private ProgressBar mPbProgress;
    private TextView mTvPercent;
    private int mProgress;

    public UploadProgressDialog(Context context, String title, boolean isCancel) {
        super(context, R.style.dialog);
        mTitle = title;
        setCancelable(isCancel);
        setCanceledOnTouchOutside(isCancel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_w_upload_progress);
        ((TextView) findViewById(R.id.tv_w_upload_title)).setText(mTitle);
        mPbProgress = findViewById(R.id.pb_w_upload);
        mTvPercent = findViewById(R.id.tv_w_upload_percent);
        showProgress();
    }

    public void setProgress(int progress) {
        // The value is clamped to 0..100: 130 shows as 100%, and -5 as 0%.
        mProgress = Math.max(0, Math.min(100, progress));
        showProgress();
    }

    private void showProgress() {
        // The views are null until onCreate. Until then the value is only kept, and onCreate shows
        // it.
        if (mPbProgress != null) {
            mPbProgress.setProgress(mProgress);
            mTvPercent.setText(mProgress + "%");
        }
    }
}
