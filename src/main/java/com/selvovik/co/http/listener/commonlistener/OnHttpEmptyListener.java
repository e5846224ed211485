package com.selvovik.co.http.listener.commonlistener;

/**
 * Result of a request whose answer carries no data.
 */
public interface OnHttpEmptyListener {
    void onSuccess();

    void onFailed(int code, String msg);
}
