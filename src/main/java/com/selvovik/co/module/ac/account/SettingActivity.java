/*
 * Runs the settings screen, where each row click in onClick opens another screen or runs an action
 * here. The language label is refreshed in onResume, so it always reflects the stored choice.
 * Clearing the cache deletes files on disk. The update check opens UpdateActivity only when the
 * server returns a version. Logging out passes this activity as the callback, so its onSuccess
 * clears the stored user and sends the app to login. Progress and failures of both requests go to
 * this activity's own onShowing, onHideing and onFailed.
 */
package com.selvovik.co.module.ac.account;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ActivityCollector;
import com.selvovik.co.module.ac.UpdateActivity;
import com.selvovik.co.module.ac.account.password.PasswordActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.InitPresenter;
import com.selvovik.co.presenter.UserPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;

import java.io.File;

/**
 * Settings: password menu, language, clear cache, check for updates and log out.
 */
public class SettingActivity extends NetworkBaseActivity implements IHttpEmptyCallback {

    @BindView(R.id.setting_layout)
    LinearLayout mSettingLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_setting_langeuage)
    TextView mTvLangeuage;
    @BindView(R.id.tv_setting_check_for_updates_version)
    TextView mTvVersion;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        // setFlags replaces other flags; SINGLE_TOP reuses this screen when it is already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_setting;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.setting));
        mTvVersion.setText(AppUtil.getAppVersion(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The language may have changed on LaguageActivity.
        mTvLangeuage.setText(languageName(PreferenceUtil.getInstance().getCurLanguageModel()));
    }

    /**
     * Khmer and Simplified Chinese have their own names; any other stored value, including an
     * unknown one, shows English.
     */
    private String languageName(int model) {
        switch (model) {
            case Constants.LANGUAGE_KHMER:
                return getString(R.string.account_language_khmer);
            case Constants.LANGUAGE_SIMPLE_CHINESE:
                return getString(R.string.account_language_chinese);
            default:
                return getString(R.string.account_language_english);
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_setting_password, R.id.ll_setting_langeuage, R.id.tv_setting_clear_cache,
            R.id.ll_setting_check_for_updates, R.id.tv_setting_Logout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_setting_password:
                PasswordActivity.launch(this);
                break;
            case R.id.ll_setting_langeuage:
                LaguageActivity.launch(this);
                break;
            case R.id.tv_setting_clear_cache:
                clearCache();
                break;
            case R.id.ll_setting_check_for_updates:
                checkForUpdates();
                break;
            case R.id.tv_setting_Logout:
                // This activity is the callback, so success lands in onSuccess below and failure
                // in the inherited onFailed.
                new UserPresenter().logout("", this);
                break;
        }
    }

    /** Empties the app's cache folder and the shared cache folder. */
    private void clearCache() {
        // Only the folders' contents are removed; the folders themselves stay in place.
        deleteContents(getCacheDir());
        // The shared folder is skipped when no path is configured.
        if (Constants.CACHE_DIR != null) {
            deleteContents(new File(Constants.CACHE_DIR));
        }
        ToastUtil.messageToast(this, getString(R.string.account_cache_cleared));
    }

    private static void deleteContents(File dir) {
        // listFiles gives null for a missing path, a plain file or a read error, and nothing is
        // deleted then.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            // Depth first: a folder is emptied before its own delete, since File.delete fails on a
            // non-empty folder. The results of delete are not checked.
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    /** A newer version opens UpdateActivity with the "newBean" extra; otherwise a hint. */
    private void checkForUpdates() {
        new InitPresenter().checkNewVersion(new IHttpBeanCallback<UpdateBean>() {
            @Override
            public void onSuccess(UpdateBean bean) {
                // A null bean means the server reports no newer version.
                if (bean != null) {
                    Intent intent = new Intent(SettingActivity.this, UpdateActivity.class);
                    intent.putExtra("newBean", bean);
                    startActivity(intent);
                } else {
                    ToastUtil.messageToast(SettingActivity.this, getString(R.string.account_latest_version));
                }
            }

            @Override
            public void onShowing() {
                // Progress and failure are forwarded to the activity's own handlers, so this
                // request shows the same loading and error feedback as logout.
                SettingActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                SettingActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                SettingActivity.this.onFailed(code, msg);
            }
        });
    }

    /** Logged out: the stored user is cleared, every screen closes and the login screen opens. */
    @Override
    public void onSuccess() {
        PreferenceUtil.getInstance().removeUserAllData();
        AppUtil.login(this, false);
        ActivityCollector.finishAllActivity();
    }
}
