/*
 * Turns each password request of a screen into one call on a single PasswordAPI object, passing a
 * listener that forwards the API's answer to the screen's callback. verifyLoginPassword hands its
 * Boolean answer through unchanged, while the four requests that answer with no data share
 * listeners built by emptyListener. Apart from the API object the presenter keeps no state, so its
 * methods need no particular order.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.http.api.PasswordAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

/**
 * The officer's passwords: login, trading, gesture.
 * Each call shows the screen's loading state and hides it before the result is handed on.
 */
public class PasswordPresenter {

    private PasswordAPI mPasswordAPI = new PasswordAPI();

    /**
     * The Boolean is forwarded exactly as the API gives it, so a null bean would reach
     * callback.onSuccess as null.
     */
    public void verifyLoginPassword(String password, final IHttpBeanCallback<Boolean> callback) {
        callback.onShowing();
        mPasswordAPI.verifyLoginPassword(password, new OnHttpBeanListener<Boolean>() {
            @Override
            public void onSuccess(Boolean bean) {
                callback.onHideing();
                callback.onSuccess(bean);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    public void resetLoginPassword(String old_pwd, String new_pwd, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mPasswordAPI.resetLoginPassword(old_pwd, new_pwd, emptyListener(callback));
    }

    public void setTradingPassword(String loginPassword, String tradingPassword, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mPasswordAPI.setTradingPassword(loginPassword, tradingPassword, emptyListener(callback));
    }

    public void setGesturePassword(String gesturePassword, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mPasswordAPI.setGesturePassword(gesturePassword, emptyListener(callback));
    }

    public void forgotGesturePassword(final IHttpEmptyCallback callback) {
        callback.onShowing();
        mPasswordAPI.forgotGesturePassword(emptyListener(callback));
    }

    /**
     * A new listener is built for every call and holds that call's own callback, so two requests
     * in flight report to their own screens; onHideing runs first so the loading state is gone
     * before the screen reacts to the result.
     */
    private OnHttpEmptyListener emptyListener(final IHttpEmptyCallback callback) {
        return new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        };
    }
}
