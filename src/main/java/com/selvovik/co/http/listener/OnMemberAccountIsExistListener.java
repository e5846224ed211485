package com.selvovik.co.http.listener;

/**
 * Result of the login-account check: is_exist (0 when the account is free).
 */
public interface OnMemberAccountIsExistListener {
    void onMemberAccountIsExistSuccess(int isExist);

    void onMemberAccountIsExistFailed(int code, String error);
}
