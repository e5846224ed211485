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

    private GlobalModel() {
    }

    public static synchronized GlobalModel getInstance() {
        if (mInstance == null) {
            mInstance = new GlobalModel();
        }
        return mInstance;
    }

    /**
     * The stored login (UserAPI.login saves it). Never null once PreferenceUtil is initialised.
     */
    public User getCurUser() {
        return PreferenceUtil.getInstance().getUser();
    }

    public boolean isLogined() {
        return !TextUtils.isEmpty(getCurUser().getToken());
    }
}
