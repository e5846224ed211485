/*
 * Drives the login screen. It fills the user code from the current global user and offers a
 * fingerprint dialog once the fingerprint permission is held or granted. When the login button is
 * clicked, it sends the trimmed code and password to a UserPresenter. The activity is both the
 * view the presenter reads credentials from and the callback that gets the result: success opens
 * the main screen and clears the password, while failure code 800 opens the change-password
 * screen. View fields and clicks are wired by the companion binding class, and two back presses
 * within two seconds close every activity.
 */
package com.selvovik.co.module.ac;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.account.password.ChangePasswordActivity;
import com.selvovik.co.module.ac.password.ForgotPasswordActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ILogin;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.UserPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.FingerprintPwdDialog;

public class LoginActivity extends NetworkBaseActivity implements ILogin, IHttpBeanCallback<User> {

    @BindView(R.id.btn_login)
    SimpleButton mBtnLogin;
    @BindView(R.id.tv_login_error_hint)
    TextView mTvErrorHint;
    @BindView(R.id.edit_login_code)
    EditText mEditCode;
    @BindView(R.id.edit_login_password)
    EditText mEditPassword;
    @BindView(R.id.btn_login_on_off_password)
    ImageButton mBtnOnOrOffPassword;

    private String TAG = "LoginActivity";
    /**
     * Flipped only by the eye button, so the icon and the password transformation always change
     * together.
     */
    private boolean isShowPassword = false;
    /**
     * Read from the launch intent in initView, and false when the extra is absent.
     */
    private boolean isRelogin;
    /**
     * Time of the last back press in milliseconds; starting at zero means the first press always
     * shows the exit hint.
     */
    private long mExitTime = 0;

    /**
     * The same array is used both to check the permission and to request it, so the two stay in
     * step.
     */
    private static final String[] FINPERMISSIONS = new String[]{
            Manifest.permission.USE_FINGERPRINT
    };

    /**
     * @param context   上下文
     * @param isRelogin 是否是重新登录
     */
    public static void launch(Context context, boolean isRelogin) {
        Intent intent = new Intent(context, LoginActivity.class);
        // This key must match the one read in initView, or the relogin hint never appears.
        intent.putExtra("isRelogin", isRelogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_login;
    }

    @Override
    protected void initView() {
        isRelogin = getIntent().getBooleanExtra("isRelogin", false);
        if (isRelogin) {
            mTvErrorHint.setVisibility(View.VISIBLE);
            // A relogin launch shows the overdue message before the user types anything.
            mTvErrorHint.setText(getString(R.string.login_overdue));
        }
        // Prefills the code field with the stored user's code, so usually only the password needs
        // typing.
        String userCode = GlobalModel.getInstance().getCurUser().getUserCode();
        mEditCode.setText(userCode);

        // 判断否有指纹权限并开启指纹登录
        if (PermissionsUtil.hasPermission(this, FINPERMISSIONS)) {
            fingerprintLogin();
        } else {
            // The request runs asynchronously: the dialog only appears from the granted callback,
            // and denial only shows a toast, so password login stays usable.
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permission) {
                            fingerprintLogin();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                            ToastUtil.messageToast(LoginActivity.this, getString(R.string.please_open_permissions));
                        }
                    },
                    FINPERMISSIONS);
        }
    }

    private void fingerprintLogin() {
        // 如果设置了指纹密码
        if (!TextUtils.isEmpty(PreferenceUtil.getInstance().getFingerprintPassword())) {
            new FingerprintPwdDialog(LoginActivity.this, getString(R.string.please_enter_the_fingerprint_password_in_fingerprint_reader), getString(R.string.confirm), false, new FingerprintPwdDialog.FingerprintPwdListener() {
                @Override
                public void onResult(int which) {

                }
            }).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A press more than 2000 ms after the previous one only records the time and shows a hint;
        // a press inside that window closes all activities. Example: presses at 10,000 and 11,500
        // ms differ by 1,500, so the second one exits.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000L) {
                mExitTime = System.currentTimeMillis();
                ToastUtil.messageToast(this, getString(R.string.click_again_exit));
            } else {
                // 关闭应用
                ActivityCollector.finishAllActivity();
            }
            // Returning true consumes the key, so the default back action never finishes just this
            // screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.btn_login, R.id.tv_login_forgot_password, R.id.btn_login_on_off_password, R.id.btn_change_pwd})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The presenter reads the fields through userCode and password, and the result
                // comes back to this activity through onSuccess or onFailed.
                new UserPresenter().login(0, userCode(), password(), "", "", this);
                break;
            case R.id.btn_login_on_off_password:
                if (isShowPassword) {
                    // 隐藏密码
                    mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword = false;
                    mBtnOnOrOffPassword.setImageResource(R.drawable.eye_on_white);
                    // Changing the transformation method resets the cursor, so it is moved back to
                    // the end of the text.
                    mEditPassword.setSelection(mEditPassword.getText().length());
                } else {
                    // 显示密码
                    mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword = true;
                    mBtnOnOrOffPassword.setImageResource(R.drawable.eye_off_white);
                    // Same cursor reset as above, after switching to plain text.
                    mEditPassword.setSelection(mEditPassword.getText().length());
                }
                break;
            case R.id.tv_login_forgot_password:
                // 忘记密码
                ForgotPasswordActivity.launch(this);
                break;
            case R.id.btn_change_pwd:
                // 修改密码
                goChangePassword();
                break;
            default:
                break;
        }
    }

    @Override
    public String userCode() {
        // Trimmed so spaces around the code are not sent to the login call.
        return mEditCode.getText().toString().trim();
    }

    @Override
    public String password() {
        // The password is trimmed too, so leading or trailing spaces a user typed are dropped.
        return mEditPassword.getText().toString().trim();
    }

    @Override
    public void onSuccess(User user) {
        MainActivity.launch(this);
        // Clears the password so it is not still filled in if the user comes back to this screen.
        mEditPassword.setText("");
    }

    @Override
    public void onFailed(int code, String msg) {
        // The base class handles the failure first; code 800 additionally opens the
        // change-password screen.
        super.onFailed(code, msg);
        switch (code) {
            case 800:
                goChangePassword();
                break;
        }
    }

    public void goChangePassword() {
        // Passes the trimmed code along, or an empty string when the field is blank.
        if (mEditCode.getText().toString().trim().length() > 0) {
            // 修改密码
            ChangePasswordActivity.launch(LoginActivity.this, mEditCode.getText().toString().trim());
        } else {
            // 修改密码
            ChangePasswordActivity.launch(LoginActivity.this, "");
        }
    }
}
