package com.selvovik.co.presenter.imp.impupload;

/**
 * What a screen does around a file upload.
 */
public interface IUpLoadFileCallback {
    void onShowProgressLoading();

    void onHideProgressLoading();

    void onLoadSuccess();

    void onUploadFailed(int code, String error);

    void onUploadProgress(long current, long length);
}
