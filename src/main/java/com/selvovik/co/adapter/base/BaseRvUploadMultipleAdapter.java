package com.selvovik.co.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.widget.ProgressImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter base for lists whose items upload at the same time (photos, attachments), started as
 * their rows are bound. stopWorkThread ends that work: once the screen has sent its form or is
 * closing, binding a row starts no more uploads.
 */
public abstract class BaseRvUploadMultipleAdapter<T> extends BaseRvAdapter<T> {

    private boolean mStopped;

    /** The items whose upload is under way; a screen drops an item here when the user removes it. */
    public final List<T> tasks = new ArrayList<>();

    public BaseRvUploadMultipleAdapter(Context context, List<T> listData, RecyclerView recyclerView) {
        super(context, listData);
    }

    public void stopWorkThread() {
        mStopped = true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void uploadPicture(int position, UploadBean uploadBean, ProgressImageView progressImageView) {
        // An item already under way is not sent twice when its row is bound again.
        if (!mStopped && !tasks.contains(uploadBean)) {
            if (!uploadBean.getIsUploadSuccess()) {
                uploadBean.setUploading(true);
                // Marked uploaded as it starts: until its URL comes, a submit asks to wait.
                uploadBean.setIsUploaded(true);
                tasks.add((T) uploadBean);
            }
            super.uploadPicture(position, uploadBean, progressImageView);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void uploadFile(int position, UploadFileBean fileBean, ProgressImageView progressImageView) {
        if (!mStopped && !tasks.contains(fileBean)) {
            if (!fileBean.isOnlineRes()) {
                fileBean.setUploading(true);
                tasks.add((T) fileBean);
            }
            super.uploadFile(position, fileBean, progressImageView);
        }
    }

    /** Every upload ends in one of these callbacks, after its item is flagged as no longer uploading. */
    @Override
    public void setOnUpyunUploadListener(final OnUpyunUploadListener listener) {
        super.setOnUpyunUploadListener(new OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                removeFinishedTasks();
                listener.onUpyunUploadSuccess(position);
            }

            @Override
            public void onUpyunUploadFailure(int code, String message) {
                removeFinishedTasks();
                listener.onUpyunUploadFailure(code, message);
            }
        });
    }

    private void removeFinishedTasks() {
        for (int i = tasks.size() - 1; i >= 0; i--) {
            Object task = tasks.get(i);
            boolean uploading = task instanceof UploadBean ? ((UploadBean) task).isUploading()
                    : task instanceof UploadFileBean && ((UploadFileBean) task).isUploading();
            if (!uploading) {
                tasks.remove(i);
            }
        }
    }
}
