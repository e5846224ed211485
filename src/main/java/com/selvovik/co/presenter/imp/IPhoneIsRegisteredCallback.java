package com.selvovik.co.presenter.imp;

import com.selvovik.co.presenter.imp.base.INetworkCallback;

/**
 * Result of the phone check: is_registered (0 when the phone is free).
 */
public interface IPhoneIsRegisteredCallback extends INetworkCallback {
    void onSuccess(int isRegistered);
}
