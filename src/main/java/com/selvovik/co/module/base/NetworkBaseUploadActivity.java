/*
 * Adds picture uploading to NetworkBaseActivity. takePhoto opens the camera through GalleryFinal
 * and can send the shot through a crop step first. upyunLoadPicture sends one UploadBean through
 * HttpupyunUtil, updates the bean's flags and the ProgressImageView while it runs, and reports the
 * result to the listener. The onShowProgressLoading, onUploadProgress and onHideProgressLoading
 * methods drive one UploadProgressDialog while a form is being sent. onUploadFailed closes that
 * dialog before it reports the error.
 */
package com.selvovik.co.module.base;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.http.HttpupyunUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.dialog.UploadProgressDialog;

import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Screens that upload pictures: camera shots, single picture uploads with progress on the
 * picture, and a progress dialog while a form with its files is sent.
 */
public abstract class NetworkBaseUploadActivity extends NetworkBaseActivity {

    /**
     * Holds one listener, replaced on each setter call; while it is null, upload failures go to
     * onUploadFailed instead.
     */
    private BaseRvAdapter.OnUpyunUploadListener mOnUpyunUploadListener;
    private UploadProgressDialog mProgressLoading;

    public void setOnUpyunUploadListener(BaseRvAdapter.OnUpyunUploadListener listener) {
        mOnUpyunUploadListener = listener;
    }

    /** Takes a photo; with isCrop the shot is cropped to a square before the callback gets it. */
    public void takePhoto(final int requestCode, boolean isCrop, final GalleryFinal.OnHanlderResultCallback callback) {
        // Without cropping, the caller's callback gets the camera result directly.
        if (!isCrop) {
            GalleryFinal.openCamera(requestCode, callback);
            return;
        }
        GalleryFinal.openCamera(requestCode, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
                // Only the first photo is cropped, and the crop runs under the outer requestCode,
                // so the caller sees the code it passed in.
                GalleryFinal.openCrop(requestCode, resultList.get(0).getPhotoPath(), callback);
            }

            @Override
            public void onHanlderFailure(int code, String errorMsg) {
                callback.onHanlderFailure(code, errorMsg);
            }
        });
    }

    /**
     * Uploads one picture, showing the progress on imageView; the result goes to the listener
     * set with setOnUpyunUploadListener, with position.
     */
    public void upyunLoadPicture(final int position, final UploadBean uploadBean, final ProgressImageView imageView) {
        // On success all three flags are set and uploading is cleared; a failure clears only
        // uploading and leaves the uploaded flags as they were.
        uploadBean.setUploading(true);
        imageView.startProgress();
        HttpupyunUtil.uploadImage(uploadBean, new HttpupyunUtil.OnUpLoadFileCallBack() {
            @Override
            public void onUploadSuccess(String url) {
                uploadBean.setImageUrlPathValue(url);
                uploadBean.setIsUploaded(true);
                uploadBean.setIsUploadSuccess(true);
                uploadBean.setUploading(false);
                imageView.closeProgress();
                if (mOnUpyunUploadListener != null) {
                    mOnUpyunUploadListener.onUpyunUploadSuccess(position);
                }
            }

            @Override
            public void onUploadFailure(int code, String message) {
                uploadBean.setUploading(false);
                imageView.closeProgress();
                // A failed picture is replaced by the photo_error drawable so the failure shows in
                // place.
                Glide.with(NetworkBaseUploadActivity.this).load(R.drawable.photo_error).into(imageView);
                if (mOnUpyunUploadListener != null) {
                    mOnUpyunUploadListener.onUpyunUploadFailure(code, message);
                } else {
                    // With no listener, the failure closes any progress dialog and is shown
                    // through onFailed.
                    onUploadFailed(code, message);
                }
            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                // The zero check avoids division by zero, and multiplying before dividing keeps
                // precision: 512 of 2048 bytes gives 51200 / 2048 = 25.
                if (totalSize > 0) {
                    imageView.setProgress((int) (bytesWritten * 100 / totalSize));
                }
            }
        });
    }

    public void onShowProgressLoading() {
        // The dialog is built once and reset to 0 on every show, so a second form upload does not
        // start at the previous percentage.
        if (mProgressLoading == null) {
            mProgressLoading = new UploadProgressDialog(this, getString(R.string.widget_uploading), false);
        }
        mProgressLoading.setProgress(0);
        mProgressLoading.show();
    }

    /** Shows how much of the form's files has gone up. */
    public void onUploadProgress(long current, long total) {
        // Does nothing before onShowProgressLoading has built the dialog, or when total is 0;
        // otherwise it uses the same percentage as the picture progress.
        if (mProgressLoading != null && total > 0) {
            mProgressLoading.setProgress((int) (current * 100 / total));
        }
    }

    public void onHideProgressLoading() {
        if (mProgressLoading != null && mProgressLoading.isShowing()) {
            mProgressLoading.dismiss();
        }
    }

    public void onUploadFailed(int code, String message) {
        // The dialog is closed first, so the error hint is not left behind an open progress
        // dialog.
        onHideProgressLoading();
        onFailed(code, message);
    }
}
