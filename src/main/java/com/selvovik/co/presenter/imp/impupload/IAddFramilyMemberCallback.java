package com.selvovik.co.presenter.imp.impupload;

/**
 * What a screen does around the upload that adds a person (a guarantor or a family member).
 */
public interface IAddFramilyMemberCallback {
    void onShowProgressLoading();

    void onHideProgressLoading();

    void onAddFramilySuccess();

    void onUploadFailed(int code, String error);

    void onUploadProgress(long current, long length);
}
