/*
 * Drives the client registration requests of one screen through a single SignUpAPI object: a phone
 * check, sending and checking a verification code, the industry list, and sending the finished
 * member. Each method wraps the screen's callback in a listener that hides loading and then passes
 * the answer on. judgeCode alone reports through its own callback names, onJudgeSuccess and
 * onJudgeFailed. getCode hands back a verifyId and judgeCode takes one, so checking a code follows
 * sending it.
 */
package com.selvovik.co.presenter;

import com.selvovik.co.bean.Industry;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.http.api.SignUpAPI;
import com.selvovik.co.http.listener.OnGetCodeListener;
import com.selvovik.co.http.listener.OnJudgeCodeListener;
import com.selvovik.co.http.listener.OnPhoneIsRegisteredListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.presenter.imp.IGetCodeCallback;
import com.selvovik.co.presenter.imp.IJudgeCodeCallback;
import com.selvovik.co.presenter.imp.IPhoneIsRegisteredCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.List;

/**
 * Registering a client: phone check, verification code, industry list, the member itself.
 * Each call shows the screen's loading state and hides it before the result is handed on.
 */
public class SignUpPresenter {

    /** The "type" of phone.code.send for a phone check; every caller checks a phone. */
    private static final int VERIFY_TYPE_PHONE = 0;

    private SignUpAPI mSignUpAPI = new SignUpAPI();

    /**
     * isRegistered arrives as an int and is passed on untouched; the presenter does not turn it
     * into a yes or no.
     */
    public void phoneIsRegistered(String countryCode, String phone, final IPhoneIsRegisteredCallback callback) {
        callback.onShowing();
        mSignUpAPI.phoneIsRegistered(countryCode, phone, new OnPhoneIsRegisteredListener() {
            @Override
            public void onSuccess(int isRegistered) {
                callback.onHideing();
                callback.onSuccess(isRegistered);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * @param type    1 sends the code for binding an account (then only account is used), else to the phone
     * @param account the account to bind
     */
    public void getCode(int type, String account, String countryCode, String phone, final IGetCodeCallback callback) {
        callback.onShowing();
        // The argument order differs from getCode's own: countryCode and phone come before account
        // here, the listener comes before the last argument, and that last argument is always
        // VERIFY_TYPE_PHONE, whatever type the caller gave.
        mSignUpAPI.getVerificationCode(type, countryCode, phone, account, new OnGetCodeListener() {
            @Override
            public void onSuccess(String verifyId, String phoneId) {
                callback.onHideing();
                callback.onSuccess(verifyId, phoneId);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        }, VERIFY_TYPE_PHONE);
    }

    /**
     * verifyType is passed through as given, unlike getCode, which fixes its own type. A failure
     * here goes to onJudgeFailed, and this method never calls the onFailed inherited from
     * INetworkCallback.
     */
    public void judgeCode(String verifyId, String verifyCode, int verifyType, final IJudgeCodeCallback callback) {
        callback.onShowing();
        mSignUpAPI.isVerificationCode(verifyId, verifyCode, verifyType, new OnJudgeCodeListener() {
            @Override
            public void onSuccess() {
                callback.onHideing();
                callback.onJudgeSuccess();
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onJudgeFailed(code, msg);
            }
        });
    }

    /**
     * The industries come as one list without paging.
     */
    public void getIndustryList(final IHttpListCallback<Industry> callback) {
        callback.onShowing();
        mSignUpAPI.getIndustryList(new OnHttpListListener<Industry>() {
            @Override
            public void onSuccess(List<Industry> list) {
                callback.onHideing();
                callback.onSuccess(list);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    /**
     * The whole member object goes to SignUpAPI.userSignIn, and success brings back no data.
     */
    public void signUpMember(SignUpMember member, final IHttpEmptyCallback callback) {
        callback.onShowing();
        mSignUpAPI.userSignIn(member, new OnHttpEmptyListener() {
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
