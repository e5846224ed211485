package com.selvovik.co.http.listener.commonlistener;

/**
 * Result and progress of a file upload.
 */
public interface OnUpLoadFileListener {
    void onLoadSuccess();

    void onLoadFailed(int code, String error);

    void onLoadProgress(long current, long length);
}
