package com.selvovik.co.http.listener;

/**
 * Result of the phone check: is_registered (0 when the phone is free).
 */
public interface OnPhoneIsRegisteredListener {
    void onSuccess(int isRegistered);

    void onFailed(int code, String msg);
}
