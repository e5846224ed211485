package com.selvovik.co.http.listener;

/**
 * Result and progress of an upload that adds a person (a guarantor or a family member).
 */
public interface OnAddFramilyMemberListener {
    void onSuccess();

    void onFailed(int code, String error);

    void onProgress(long current, long length);
}
