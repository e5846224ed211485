package com.selvovik.co.http.listener;

/**
 * Progress and result of a video upload: onFailed for the signature request, onPublishError for
 * the upload itself.
 */
public interface OnUploadVideoHttpListener {
    void onPublishProgress(long uploadBytes, long totalBytes);

    void onPublishComplete(String videoId, String videoURL, String coverURL);

    void onPublishError(int code, String msg);

    void onFailed(int code, String msg);
}
