package com.selvovik.co.module.ac;

import android.text.TextUtils;

import com.selvovik.co.R;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.presenter.InitPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;

/**
 * The launcher: loads the init data and checks the version, then opens the next screen.
 */
public class SplashActivity extends BaseActivity implements IHttpEmptyCallback {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_splash;
    }

    @Override
    protected void initData() {
        new InitPresenter().initData(this);
    }

    /**
     * Neither an update nor an announcement: login, gesture login or the main screen, as
     * AnnouncementActivity's login() decides.
     */
    @Override
    public void onSuccess() {
        String token = GlobalModel.getInstance().getCurUser().getToken();
        if (GlobalModel.getInstance().isLogined() && !TextUtils.isEmpty(token) && !"null".equalsIgnoreCase(token)) {
            if (PreferenceUtil.getInstance().getGesturePasswordArr() != null) {
                GestureLoginActivity.launch(this, GestureLoginActivity.GESTURE_PASSWORD_PROTECTION);
            } else {
                MainActivity.launch(this);
            }
        } else {
            AppUtil.login(this, false);
        }
        finish();
    }

    @Override
    public void onFailed(int code, String msg) {
        NetworkDisActivity.launch(this);
        finish();
    }

    @Override
    public void onShowing() {
    }

    @Override
    public void onHideing() {
    }
}
