/*
 * Singleton over one private SharedPreferences file that stores the signed-in user's fields, the
 * language and video-play modes, an upload signature, two init-data strings, per-user IV strings,
 * gesture and fingerprint password strings and a trading-password flag. init(Context) must run
 * before getInstance(), which otherwise throws. Every write goes through one shared Editor and is
 * saved with commit(), which writes synchronously. Reads return a fixed default (0, "" or null)
 * when a key is missing.
 */
package com.selvovik.co.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.selvovik.co.bean.User;

public class PreferenceUtil {
    private static SharedPreferences mSharedPreferences;
    /**
     * One Editor created in the constructor serves every save and remove call; each method commits
     * its own changes.
     */
    private static SharedPreferences.Editor mEditor;

    private static PreferenceUtil mPreferenceUtil;
    private final String SP_UPLOAD_VIDEO_SIGNATURE = "sp_key_signature_sre";
    private final String SP_KEY_LANGUAGE_MODEL = "sp_key_language_model_sre";//当前语言模式
    private final String SP_VIDEO_PLAY_MODEL = "sp_video_play_model_sre";
    private final String SP_USER_UID = "sp_key_user_uid_sre";
    private final String SP_USER_TOKEN = "sp_key_user_token_sre";
    private final String SP_USER_CODE = "sp_key_user_code_sre";
    private final String SP_USER_NAME = "sp_key_user_name_sre";
    private final String SP_USER_POSITION = "sp_key_user_position_sre";

    private final String IVKeyName = "IV_sre";
    private final String SP_KEY_CURRENT_USER_GESTURE_PASSWORD = "sp_key_current_user_gesture_password_sre";//当前登陆用户手势密码
    private final String SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD = "sp_key_current_user_fingerprint_password_sre";//当前登陆用户指纹密码
    private final String SP_IS_SET_TRADING_PASSWORD = "sp_is_set_trading_password_sre";
    private final String SP_INIT_USER_DATA = "sp_init_user_data_sre";
    private final String SP_INIT_SYSTEM_DATA = "sp_init_system_data_sre";


    /**
     * Private so that the only instance comes from init; it fills the static preference and editor
     * fields.
     */
    private PreferenceUtil(Context context) {
        mSharedPreferences = context.getSharedPreferences("com.sre.co_file_sre", Context.MODE_PRIVATE);
        mEditor = mSharedPreferences.edit();
    }

    /**
     * Only the first call creates the instance, so later calls with a different Context have no
     * effect.
     */
    public static synchronized void init(Context context) {
        if (null == mPreferenceUtil) {
            mPreferenceUtil = new PreferenceUtil(context);
        }
    }

    /**
     * Throws if init has not run, so callers cannot get a half-set-up instance.
     */
    public static synchronized PreferenceUtil getInstance() {
        if (null == mPreferenceUtil) {
            throw new RuntimeException("please init first!");
        }

        return mPreferenceUtil;
    }

    public void saveVideoPlayModel(int model) {
        mEditor.putInt(SP_VIDEO_PLAY_MODEL, model);
        mEditor.commit();
    }

    public int getVideoPlayModel() {
        return mSharedPreferences.getInt(SP_VIDEO_PLAY_MODEL, 0);
    }

    public void removeVideoPlayModel() {
        mEditor.remove(SP_VIDEO_PLAY_MODEL);
        mEditor.commit();
    }

    //===========================设置多语言模式==========================================
    public void saveCurLanguageModel(int model) {
        mEditor.putInt(SP_KEY_LANGUAGE_MODEL, model);
        mEditor.commit();
    }

    public int getCurLanguageModel() {
        return mSharedPreferences.getInt(SP_KEY_LANGUAGE_MODEL, 0);
    }

    public void removeCurLanguageModel() {
        mEditor.remove(SP_KEY_LANGUAGE_MODEL);
        mEditor.commit();
    }

    /**
     * Writes eight fields in one commit, so they are saved together.
     */
    public void saveUser(User user) {
        mEditor.putString(SP_USER_UID, user.getUid());
        mEditor.putString(SP_USER_TOKEN, user.getToken());
        mEditor.putString(SP_USER_CODE, user.getUserCode());
        mEditor.putString(SP_USER_NAME, user.getUserName());
        mEditor.putString(SP_USER_POSITION, user.getUser_position());
        mEditor.putString(SP_KEY_CURRENT_USER_GESTURE_PASSWORD, user.getGesturePwdCode());
        mEditor.putString(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD, user.getFingerprintPwdCode());
        mEditor.putInt(SP_IS_SET_TRADING_PASSWORD, user.getIsSetTradingPassword());
        mEditor.commit();
    }

    /**
     * Rebuilds only uid, token, code, position and name, with null for any missing key; the
     * gesture and fingerprint strings and the trading flag are read through their own getters.
     */
    public User getUser() {
        User user = new User();
        user.setUid(mSharedPreferences.getString(SP_USER_UID, null));
        user.setToken(mSharedPreferences.getString(SP_USER_TOKEN, null));
        user.setUserCode(mSharedPreferences.getString(SP_USER_CODE, null));
        user.setUser_position(mSharedPreferences.getString(SP_USER_POSITION, null));
        user.setUserName(mSharedPreferences.getString(SP_USER_NAME, null));

        return user;
    }

    /**
     * Removes only the token and name; uid, code and position stay stored.
     */
    public void removeUser() {
        mEditor.remove(SP_USER_TOKEN);
        mEditor.remove(SP_USER_NAME);
        mEditor.commit();
    }

    public void removeToken() {
        mEditor.remove(SP_USER_TOKEN);
        mEditor.commit();
    }

    /**
     * Removes the bare IVKeyName key, not the per-user userCode + IVKeyName entries written by
     * storeIVData, and leaves uid and code in place.
     */
    public void removeUserAllData() {
        mEditor.remove(SP_KEY_LANGUAGE_MODEL);
        mEditor.remove(SP_USER_TOKEN);
        mEditor.remove(SP_USER_NAME);
        mEditor.remove(IVKeyName);
        mEditor.remove(SP_USER_POSITION);
        mEditor.remove(SP_KEY_CURRENT_USER_GESTURE_PASSWORD);
        mEditor.remove(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD);
        mEditor.remove(SP_IS_SET_TRADING_PASSWORD);
        mEditor.commit();
    }

    public void saveUploadVideoSignature(String s) {
        mEditor.putString(SP_UPLOAD_VIDEO_SIGNATURE, s);
        mEditor.commit();
    }

    public String getUploadVideoSignature() {
        return mSharedPreferences.getString(SP_UPLOAD_VIDEO_SIGNATURE, "");
    }

    public void removeUploadVideoSignature() {
        mEditor.remove(SP_UPLOAD_VIDEO_SIGNATURE);
        mEditor.commit();
    }

    public void saveInitUserData(String s) {
        mEditor.putString(SP_INIT_USER_DATA, s);
        mEditor.commit();
    }

    public String getInitUserData() {
        return mSharedPreferences.getString(SP_INIT_USER_DATA, "");
    }

    public void removeInitUserData() {
        mEditor.remove(SP_INIT_USER_DATA);
        mEditor.commit();
    }

    public void saveInitSystemData(String s) {
        mEditor.putString(SP_INIT_SYSTEM_DATA, s);
        mEditor.commit();
    }

    public String getInitSystemData() {
        return mSharedPreferences.getString(SP_INIT_SYSTEM_DATA, "");
    }

    /**
     * Removes only the system init data; user init data is removed by removeInitUserData.
     */
    public void removeInitData() {
        mEditor.remove(SP_INIT_SYSTEM_DATA);
        mEditor.commit();
    }


    /**
     * The key is the user code followed by IVKeyName, so code "u1" reads "u1IV_sre" and each user
     * keeps a separate value.
     */
    public String getIVData(String userCode) {
        return mSharedPreferences.getString(userCode + IVKeyName, "");
    }

    public boolean storeIVData(String userCode, String value) {
        mEditor.putString(userCode + IVKeyName, value);
        // Returns commit's result so the caller can tell whether the value was saved.
        return mEditor.commit();
    }

    public void removeIVData(String userCode) {
        mEditor.remove(userCode + IVKeyName);
        mEditor.commit();
    }


    public void saveFingerprintPassword(String s) {
        mEditor.putString(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD, s);
        mEditor.commit();
    }

    public String getFingerprintPassword() {
        return mSharedPreferences.getString(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD, "");
    }

    public void removeFingerprintPassword() {
        mEditor.remove(SP_KEY_CURRENT_USER_FINGERPRINT_PASSWORD);
        mEditor.commit();
    }

    public void saveGesturePassword(String s) {
        mEditor.putString(SP_KEY_CURRENT_USER_GESTURE_PASSWORD, s);
        mEditor.commit();
    }

    /**
     * Returns null for "" or the literal "null"; otherwise commas and spaces are removed and each
     * remaining character becomes one digit, so "1, 2, 5" gives [1, 2, 5]. Any non-digit character
     * makes parseInt throw NumberFormatException.
     */
    public int[] getGesturePasswordArr() {
        if (getGesturePasswordString().equals("null") || TextUtils.isEmpty(getGesturePasswordString())) {
            return null;
        }

        String password = getGesturePasswordString().replace(",", "").replace(" ", "");
        Logger.d("GifHeaderParser", "------password-----");
        Logger.d("GifHeaderParser", "------password1-----");
        char[] ch = password.toCharArray();
        int[] ages = new int[ch.length];
        for (int i = 0; i < ch.length; i++) {
            ages[i] = Integer.parseInt(String.valueOf(ch[i]));
            Logger.d("GifHeaderParser", "------password-----=" + i);
        }

        return ages;
    }

    /**
     * The default is "", so getGesturePasswordArr never gets null from this call.
     */
    public String getGesturePasswordString() {
        return mSharedPreferences.getString(SP_KEY_CURRENT_USER_GESTURE_PASSWORD, "");
    }

    public void removeGesturePassword() {
        mEditor.remove(SP_KEY_CURRENT_USER_GESTURE_PASSWORD);
        mEditor.commit();
    }

    public void saveIsSetTradingPassword(int isSet) {
        mEditor.putInt(SP_IS_SET_TRADING_PASSWORD, isSet);
        mEditor.commit();
    }

    /**
     * Returns 0 when no flag has been saved by saveUser or saveIsSetTradingPassword.
     */
    public int getIsSetTradingPassword() {
        return mSharedPreferences.getInt(SP_IS_SET_TRADING_PASSWORD, 0);
    }

}
