package com.selvovik.co.presenter;

import com.selvovik.co.bean.User;
import com.selvovik.co.http.api.UserAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

/**
 * Login and logout of the officer. UserAPI.login keeps the signed-in user through
 * PreferenceUtil.saveUser, which GlobalModel.getCurUser reads back; the logout screen clears it.
 * Each call shows the screen's loading state and hides it before the result is handed on.
 */
public class UserPresenter {

    private UserAPI mUserAPI = new UserAPI();

    /**
     * @param loginType 0: user code and password, 1: gesture password, 2: fingerprint password
     */
    public void login(int loginType, String userCode, String password, String gesturePassword, String fingerprintPassword,
                      final IHttpBeanCallback<User> callback) {
        callback.onShowing();
        mUserAPI.login(loginType, userCode, password, gesturePassword, fingerprintPassword, new OnHttpBeanListener<User>() {
            @Override
            public void onSuccess(User user) {
                callback.onHideing();
                callback.onSuccess(user);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    public void logout(String gesturePassword, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mUserAPI.logout(gesturePassword, new OnHttpEmptyListener() {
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
        });
    }
}
