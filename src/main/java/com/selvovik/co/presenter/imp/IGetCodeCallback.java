package com.selvovik.co.presenter.imp;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

/**
 * A verification code was sent: the verify id and the phone id of the back office.
 */
public interface IGetCodeCallback extends INetworkCallback {
    void onSuccess(String verifyId, String phoneId);
}
