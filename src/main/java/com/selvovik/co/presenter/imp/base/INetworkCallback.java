package com.selvovik.co.presenter.imp.base;

/**
 * What a screen does around a request: show and hide its loading state, and show a failure.
 */
public interface INetworkCallback {
    void onShowing();

    void onHideing();

    void onFailed(int code, String msg);
}
