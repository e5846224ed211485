package com.selvovik.co.presenter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.selvovik.co.BuildConfig;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.api.UpdataAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.AnnouncementActivity;
import com.selvovik.co.module.ac.UpdateActivity;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;

/**
 * The start: loads the init data, checks the app version and opens the next screen.
 */
public class InitPresenter {

    private UpdataAPI mUpdataAPI = new UpdataAPI();

    /**
     * Runs the init and then the version check, showing the caller's loading state meanwhile.
     * A newer version opens UpdateActivity, else a remark on the version opens AnnouncementActivity
     * (both get the UpdateBean as "newBean") and the caller finishes; otherwise the caller's
     * onSuccess routes on. A failure of either request goes to the caller's onFailed.
     */
    public <A extends Activity & IHttpEmptyCallback> void initData(final A activity) {
        activity.onShowing();
        new InitAPI(activity).dataInit(new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                checkVersion(activity);
            }

            @Override
            public void onFailed(int code, String msg) {
                activity.onHideing();
                activity.onFailed(code, msg);
            }
        });
    }

    private <A extends Activity & IHttpEmptyCallback> void checkVersion(final A activity) {
        mUpdataAPI.checkAppVersion(BuildConfig.VERSION_NAME, new OnHttpBeanListener<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean bean) {
                activity.onHideing();
                if (bean != null && isNewer(bean.getVersion(), BuildConfig.VERSION_NAME)) {
                    open(activity, UpdateActivity.class, bean);
                } else if (bean != null && !isEmpty(bean.getRemark())) {
                    open(activity, AnnouncementActivity.class, bean);
                } else {
                    activity.onSuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                activity.onHideing();
                activity.onFailed(code, msg);
            }
        });
    }

    /**
     * The version check alone (the settings screen): hands on the UpdateBean when the back office
     * has a newer version than this build, else null.
     */
    public void checkNewVersion(final IHttpBeanCallback<UpdateBean> callback) {
        callback.onShowing();
        mUpdataAPI.checkAppVersion(BuildConfig.VERSION_NAME, new OnHttpBeanListener<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean bean) {
                callback.onHideing();
                callback.onSuccess(bean != null && isNewer(bean.getVersion(), BuildConfig.VERSION_NAME) ? bean : null);
            }

            @Override
            public void onFailed(int code, String msg) {
                callback.onHideing();
                callback.onFailed(code, msg);
            }
        });
    }

    private void open(Activity activity, Class<? extends Activity> screen, UpdateBean bean) {
        Intent intent = new Intent(activity, screen);
        intent.putExtra("newBean", bean);
        activity.startActivity(intent);
        activity.finish();
    }

    private static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s) || "null".equalsIgnoreCase(s);
    }

    /**
     * Compares dotted versions number by number ("1.1.28" is newer than "1.1.27").
     */
    private static boolean isNewer(String version, String current) {
        if (isEmpty(version)) {
            return false;
        }
        String[] a = version.trim().split("\\.");
        String[] b = current.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? number(a[i]) : 0;
            int y = i < b.length ? number(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int number(String part) {
        String digits = part.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return 0;
        }
        return digits.length() > 9 ? Integer.MAX_VALUE : Integer.parseInt(digits);
    }
}
