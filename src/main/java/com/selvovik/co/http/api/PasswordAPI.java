/*
 * Sends the signed-in officer's password changes and checks to the server, and reports each
 * outcome through a listener. Each method builds a form map with the officer id and token, taken
 * from GlobalModel's current user at call time, adds its own fields, and posts it with
 * HttpUtils.post. The answer arrives later in an OnJsonCallBack. Each callback sorts the result in
 * the same order: first a non-200 HTTP status, then a false STS flag passed on with the server's
 * CODE and MSG, then, where DATA is used, an empty or "null" payload (code 2) or a failure while
 * handling it (code 1). After success, the trading and gesture password calls also update local
 * state through PreferenceUtil.
 */
package com.selvovik.co.http.api;

import android.text.TextUtils;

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

/**
 * Holds no state beyond the log tag, so one instance can serve any number of requests, and each
 * call stands on its own.
 */
public class PasswordAPI {
    /**
     * Tag passed to Logger; in this class only resetLoginPassword logs with it.
     */
    private String TAG = "PasswordAPI";

    /**
     * Asks the server to set a trading password and sends the current login password with it.
     * Success needs HTTP 200, STS true and a DATA string that is neither empty nor "null" in any
     * letter case, even though DATA is never parsed. So STS true with empty DATA still ends in
     * onFailed(2, ...).
     */
    public void setTradingPassword(String loginPassword, String tradingPassword, final OnHttpEmptyListener listener) {
        String url = "https://api.example/microbank/api/v3/officer.set.trading.password.php?";
        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("login_password", loginPassword);
        params.put("trading_password", tradingPassword);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData entity) {
                // Any status other than 200 goes straight to onFailed with that status as the
                // code, so 500 gives onFailed(500, "Network request error") before the body is
                // read.
                if (statusCode == 200) {
                    String json = entity.getDATA();
                    if (entity.getSTS()) {
                        if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                            try {
                                // The flag value 1 is saved before the listener hears of success.
                                // If listener.onSuccess throws, the catch below also calls
                                // onFailed(1, ...), so the listener may receive both calls.
                                PreferenceUtil.getInstance().saveIsSetTradingPassword(1);
                                listener.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            // Code 2 marks an STS success with no usable DATA, as opposed to code
                            // 1 for an exception inside the try block.
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(entity.getCODE(), entity.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * Sends a new gesture password. What gets stored locally is the value the server returns in
     * DATA under gesture_password, not the argument passed in.
     */
    public void setGesturePassword(String gesturePassword, final OnHttpEmptyListener listener) {
        String url = "https://api.example/microbank/api/v3/officer.set.gesture.password.php?";
        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("gesture_password", gesturePassword);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData entity) {
                if (statusCode == 200) {
                    String json = entity.getDATA();
                    if (entity.getSTS()) {
                        if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // optString gives an empty string when the key is missing, so a
                                // reply of {} stores an empty gesture password instead of failing.
                                String gesturePassword = jsonObject.optString("gesture_password");
                                // The old value is removed only after the JSONObject constructor
                                // has parsed DATA. A parse error throws before this step and
                                // leaves the stored password as it was.
                                PreferenceUtil.getInstance().removeGesturePassword();
                                PreferenceUtil.getInstance().saveGesturePassword(gesturePassword);
                                listener.onSuccess();
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(entity.getCODE(), entity.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * Tells the server the gesture password is forgotten. Only HTTP 200 and STS decide success
     * here; DATA is ignored.
     */
    public void forgotGesturePassword(final OnHttpEmptyListener listener) {
        String url = "https://api.example/microbank/api/v3/officer.forgot.gesture.password.php?";
        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData entity) {
                if (statusCode == 200) {
                    if (entity.getSTS()) {
                        listener.onSuccess();
                        // Runs after listener.onSuccess returns, so the listener still sees the
                        // old stored gesture password during its callback. An exception from the
                        // listener skips this removal.
                        PreferenceUtil.getInstance().removeGesturePassword();
                    } else {
                        listener.onFailed(entity.getCODE(), entity.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * Checks a login password against the server. A wrong password is reported as
     * onSuccess(false), not as a failure.
     */
    public void verifyLoginPassword(String password, final OnHttpBeanListener<Boolean> listener) {
        String url = "https://api.example/microbank/api/v3/officer.verify.login.password.php?";
        Map<String, String> params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("password", password);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData entity) {
                if (statusCode == 200) {
                    String json = entity.getDATA();
                    if (entity.getSTS()) {
                        if (!TextUtils.isEmpty(json) && !"null".equalsIgnoreCase(json)) {
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // optInt returns 0 when is_ok is missing or not a number, so only
                                // an explicit 1 maps to true. For example, is_ok 1 gives true,
                                // while is_ok 0, is_ok 2 or no is_ok gives false.
                                int is_ok = jsonObject.optInt("is_ok");
                                listener.onSuccess(is_ok == 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                listener.onFailed(1, "Failed to data analysis");
                            }
                        } else {
                            listener.onFailed(2, "Return to null data");
                        }
                    } else {
                        listener.onFailed(entity.getCODE(), entity.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });
    }

    /**
     * 重置登录密码
     */
    public void resetLoginPassword(String old_pwd, String new_pwd, final OnHttpEmptyListener listener) {
        // Sends the old and new login passwords. As in forgotGesturePassword, success depends only
        // on HTTP 200 and STS, whatever DATA holds.
        String url = "https://api.example/microbank/api/v3/officer.edit.login.password.php?";
        Map params = new HashMap<String, String>();
        params.put("officer_id", GlobalModel.getInstance().getCurUser().getUid());
        params.put("token", GlobalModel.getInstance().getCurUser().getToken());
        params.put("old_pwd", old_pwd);
        params.put("new_pwd", new_pwd);
        // Logs only the endpoint under TAG before posting; the parameter map is not written to the
        // log.
        Logger.d(TAG, "-------" + url);
        HttpUtils.post(url, params, new HttpUtils.OnJsonCallBack() {
            @Override
            public void onResult(int statusCode, ResponseData entity) {
                if (statusCode == 200) {
                    if (entity.getSTS()) {
                        listener.onSuccess();
                    } else {
                        listener.onFailed(entity.getCODE(), entity.getMSG());
                    }
                } else {
                    listener.onFailed(statusCode, "Network request error");
                }
            }
        });

    }


}
