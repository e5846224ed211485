package com.selvovik.co.common;

import android.text.TextUtils;

import com.selvovik.co.bean.User;
import com.selvovik.co.utils.PreferenceUtil;

/**
 * The signed-in officer and the current language code. The officer lives in PreferenceUtil
 * (UserAPI.login saves it there), so a restart or a removed token is seen at once.
 */
public class GlobalModel {
    /**
     * Language code sent to the back office and web pages; LanguageUnit sets it when it
     * configures the language.
     */
    public static String LANGMODEL = "en";

    private static GlobalModel mInstance;

    private User mCurUser;

    private GlobalModel() {
    }

    public static synchronized GlobalModel getInstance() {
        if (mInstance == null) {
            mInstance = new GlobalModel();
        }
        return mInstance;
    }

    /**
     * The user set in this process if it is still the stored login (it may carry more fields,
     * such as the image), else the stored user. Never null once PreferenceUtil is initialised.
     */
    public User getCurUser() {
        User stored = PreferenceUtil.getInstance().getUser();
        if (mCurUser != null && TextUtils.equals(mCurUser.getUid(), stored.getUid())
                && TextUtils.equals(mCurUser.getToken(), stored.getToken())) {
            return mCurUser;
        }
        return stored;
    }

    /**
     * Keeps the user and stores it the way UserAPI.login does.
     */
    public void setCurUser(User user) {
        mCurUser = user;
        if (user != null) {
            PreferenceUtil.getInstance().saveUser(user);
        }
    }

    public boolean isLogined() {
        return !TextUtils.isEmpty(getCurUser().getToken());
    }
}
