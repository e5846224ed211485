package com.selvovik.co.module.ac.client.fingerprint;

import android.os.Handler;
import android.os.Message;

import com.selvovik.co.http.HttpupyunUtil;

/**
 * Reports the upload of one of the three fingerprint images to the collect screen's handler:
 * what 0 is progress (kept in progress[index]), what 1 is done (arg1 the index, obj the url),
 * what 2 is a failure (obj the message).
 */
public class UpyunUploadCallback implements HttpupyunUtil.OnUpLoadFileCallBack {
    private final int index;
    private final Handler handler;
    private final int[] progress;

    public UpyunUploadCallback(int index, Handler handler, int[] progress) {
        this.index = index;
        this.handler = handler;
        this.progress = progress;
    }

    @Override
    public void onUploadSuccess(String url) {
        progress[index] = 100;
        handler.sendMessage(Message.obtain(handler, 1, index, 0, url));
    }

    @Override
    public void onUploadFailure(int failureCode, String result) {
        String msg = result == null ? "upload failed (" + failureCode + ")" : result;
        handler.sendMessage(Message.obtain(handler, 2, index, failureCode, msg));
        // the screen waits for all three, so a failed one still counts as finished
        handler.sendMessage(Message.obtain(handler, 1, index, 0, null));
    }

    @Override
    public void onProgress(long bytesWrite, long contentLength) {
        if (contentLength > 0) {
            progress[index] = (int) (bytesWrite * 100 / contentLength);
        }
        handler.sendMessage(Message.obtain(handler, 0, index, 0));
    }
}
