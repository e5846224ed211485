package com.selvovik.co.http.listener;

/**
 * Result of sending a verification code: the verify id and the phone id of the back office.
 */
public interface OnGetCodeListener {
    void onSuccess(String verifyId, String phoneId);

    void onFailed(int code, String msg);
}
