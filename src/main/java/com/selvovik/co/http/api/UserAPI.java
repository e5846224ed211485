/*
 * Sends officer logout and login requests through HttpUtils.post and turns each asynchronous
 * result into a listener call. gestureLogout and logout build the same parameter map from the user
 * held by GlobalModel and report only success or failure, so a current user must be set before
 * either is called. login posts the credentials, parses the response's DATA string as JSON into a
 * User, saves that user through PreferenceUtil and only then reports success. Failure codes reach
 * listeners from three sources: the HTTP status, the server's CODE field, or the local values 1
 * and 2.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

import com.selvovik.co.bean.User;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.http.ResponseData;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PreferenceUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UserAPI {

    /**
     * Log tag passed to Logger by every request in this class.
     */
    private String TAG = "UserAPI";

    /*paramter to logout*/

    public void gestureLogout(String gesturePassword, final OnHttpEmptyListener mOnHttpListCallback) {
        // The session is identified by the current user's uid and token; getCurUser() must not
        // return null here, or building the map throws before any request is sent.
        Map params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("client_type", "android");

        Logger.d(TAG, "----Constants.URL_USER_LOGIN----http://api.example/microbank/api/v3/officer.login.php?");

        HttpUtils.post("http://api.example/microbank/api/v3/officer.logout.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                // A non-200 status is reported with the HTTP code itself, while a 200 whose STS
                // flag is false reports the server's CODE, so a listener receives codes from two
                // different ranges.
                if (code == 200) {
                    if (data.getSTS()) {
                        mOnHttpListCallback.onSuccess();

                    } else {
                        mOnHttpListCallback.onFailed(data.getCODE(), "no result");
                    }
                } else {
                    mOnHttpListCallback.onFailed(code, "plz try again");
                }
            }

        });
    }


    public void logout(String gesturePassword, final OnHttpEmptyListener mOnHttpListCallback) {
        Map params = new HashMap<>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("client_type", "android");

        Logger.d(TAG, "----Constants.URL_USER_LOGIN----http://api.example/microbank/api/v3/officer.login.php?");

        HttpUtils.post("http://api.example/microbank/api/v3/officer.logout.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    if (data.getSTS()) {
                        mOnHttpListCallback.onSuccess();

                    } else {
                        mOnHttpListCallback.onFailed(data.getCODE(), "no result");
                    }
                } else {
                    mOnHttpListCallback.onFailed(code, "plz try again");
                }
            }

        });
    }


    /*parameter to login*/
    public void login(final int loginType, String userCode, String password, String gesturePassword, String fingerprintPassword, final OnHttpBeanListener<User> mOnHttpListCallback) {
        Map params = new HashMap<>();
        // officer_id comes from the stored current user even while logging in and is turned into
        // text by concatenation, so getCurUser() must already return a user object.
        String officerId = GlobalModel.getInstance().getCurUser().getUid() + "";
        params.put("login_type", loginType + "");
        params.put("client_type", "android");
        params.put("user_code", userCode);
        params.put("officer_id", officerId);
        params.put("password", password);
        params.put("gesture_password", gesturePassword);
        params.put("fingerprint_password", fingerprintPassword);

        Logger.d(TAG, "----Constants.URL_USER_LOGIN----http://api.example/microbank/api/v3/officer.login.php?");

        HttpUtils.post("http://api.example/microbank/api/v3/officer.login.php?", params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int code, ResponseData data) {
                if (code == 200) {
                    Logger.d(TAG, "--------" + data.getCODE());
                    Logger.d(TAG, "--------" + data.getDATA());
                    String _data = data.getDATA();

                    if (data.getSTS()) {
                        // An empty DATA string, or the literal text null in any letter case,
                        // counts as no data and ends in local code 2 instead of a parse attempt.
                        if (!TextUtils.isEmpty(_data) && !"null".equalsIgnoreCase(_data)) {
                            try {
                                JSONObject jsonData = new JSONObject(_data);
                                Logger.d(TAG, "--------" + jsonData);
                                String token = jsonData.optString("token");
                                // optJSONObject gives null when user_info is absent or not an
                                // object; the next optString call then throws, and the catch below
                                // reports that as code 1.
                                JSONObject userInfoJson = jsonData.optJSONObject("user_info");
                                User user = new User();
                                user.setUid(userInfoJson.optString("uid"));
                                user.setToken(token);
                                user.setUserCode(userInfoJson.optString("user_code"));
                                user.setUserName(userInfoJson.optString("user_name"));
                                user.setUserEmail(userInfoJson.optString("email"));
                                user.setUserImage(userInfoJson.optString("user_image"));
                                user.setUserPhone(userInfoJson.optString("mobile_phone"));
                                user.setUser_position(userInfoJson.optString("user_position"));
                                // A missing or non-numeric is_set_trading_password falls back to
                                // 0.
                                user.setIsSetTradingPassword(userInfoJson.optInt("is_set_trading_password", 0));
                                user.setFingerprintPwdCode(userInfoJson.optString("fingerprint_password"));
                                user.setGesturePwdCode(userInfoJson.optString("gesture_password"));
                                // The user is saved before the listener runs, so the listener can
                                // already read it back from preferences.
                                PreferenceUtil.getInstance().saveUser(user);
                                mOnHttpListCallback.onSuccess(user);
                            } catch (Exception e) {
                                e.printStackTrace();
                                mOnHttpListCallback.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            mOnHttpListCallback.onFailed(2, "Return to null data");
                        }
                    } else {
                        // Here the server's own CODE and MSG are passed on unchanged.
                        mOnHttpListCallback.onFailed(data.getCODE(), data.getMSG());
                    }
                } else {
                    mOnHttpListCallback.onFailed(code, "Network request error");
                }
            }

        });
    }

}
