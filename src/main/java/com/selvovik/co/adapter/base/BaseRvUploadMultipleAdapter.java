package com.selvovik.co.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.widget.ProgressImageView;

import java.util.List;

/**
 * Adapter base for lists whose items upload at the same time (photos, attachments), started as
 * their rows are bound. stopWorkThread ends that work: once the screen has sent its form or is
 * closing, binding a row starts no more uploads.
 */
public abstract class BaseRvUploadMultipleAdapter<T> extends BaseRvAdapter<T> {

    private boolean mStopped;

    public BaseRvUploadMultipleAdapter(Context context, List<T> listData, RecyclerView recyclerView) {
        super(context, listData);
    }

    public void stopWorkThread() {
        mStopped = true;
    }

    @Override
    public void uploadPicture(int position, UploadBean uploadBean, ProgressImageView progressImageView) {
        if (!mStopped) {
            super.uploadPicture(position, uploadBean, progressImageView);
        }
    }

    @Override
    public void uploadFile(int position, UploadFileBean fileBean, ProgressImageView progressImageView) {
        if (!mStopped) {
            super.uploadFile(position, fileBean, progressImageView);
        }
    }
}
