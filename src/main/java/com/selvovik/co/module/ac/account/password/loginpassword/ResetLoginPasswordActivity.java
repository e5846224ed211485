/*
 * Changes the user's login password using three text fields: old, new, and a repeat of the new
 * one. Every click first closes the soft keyboard, then either leaves, toggles masking on one
 * field, or submits. Submitting compares the trimmed new and repeat values and, only on a match,
 * calls PasswordPresenter.resetLoginPassword with the activity itself as the IHttpEmptyCallback.
 * onSuccess here then confirms the change and closes the screen. A returned result code of 10001
 * also closes it.
 */
package com.selvovik.co.module.ac.account.password.loginpassword;

import android.content.Context;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.IResetLoginPassword;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

/**
 * 登录密码设置页面
 */
public class ResetLoginPasswordActivity extends NetworkBaseActivity implements IResetLoginPassword, IHttpEmptyCallback {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.rl_reset_login_password)
    RelativeLayout mRlResetLoginPassword;
    @BindView(R.id.edit_old_password)
    EditText mEditOldPassword;
    @BindView(R.id.iv_old_password)
    ImageView mIvOldPassword;
    @BindView(R.id.edit_new_password)
    EditText mEditNewPassword;
    @BindView(R.id.iv_new_password)
    ImageView mIvNewPassword;
    @BindView(R.id.edit_confirm_password)
    EditText mEditConfirmPassword;
    @BindView(R.id.iv_confirm_password)
    ImageView mIvConfirmPassword;

    /**
     * 密码可视
     */
    private boolean isShowYourPassword = false;
    /**
     * These flags play the same role as isShowYourPassword for the new and repeat fields. Each eye
     * icon flips only its own flag.
     */
    private boolean isShowNewPassword = false;
    private boolean isShowConfirmPassword = false;

    /**
     * Opens this screen with FLAG_ACTIVITY_SINGLE_TOP, reusing the instance when it is already at
     * the top of the task.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ResetLoginPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_layout_password_reset_login_password;
    }

    @Override
    protected void initTitle() {
        mTvTitle.setText(R.string.reset_login_password);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; requestCode and data are ignored, so any returning
        // activity that ends with 10001 closes this screen as well.
        if (resultCode==10001){
            finish();
        }
    }


    @OnClick({R.id.btn_topbar_left, R.id.iv_old_password, R.id.iv_new_password, R.id.iv_confirm_password, R.id.btn_reset_login_password_confirm})
    public void onClick(View view) {
        // Runs before the switch, so the eye toggles also hide the keyboard.
        AppUtil.closeKeyboard(this, getWindow());
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.iv_old_password:
                // Showing uses HideReturnsTransformationMethod and the eye_off icon, and hiding
                // goes back to PasswordTransformationMethod and eye_on. The cursor is then put
                // back at the end, for example index 8 for an eight-character entry.
                if (isShowYourPassword) {
                    mEditOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowYourPassword = false;
                    mIvOldPassword.setImageResource(R.drawable.eye_on_gay);
                    mEditOldPassword.setSelection(mEditOldPassword.getText().length());
                } else {
                    mEditOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowYourPassword = true;
                    mIvOldPassword.setImageResource(R.drawable.eye_off_gay);
                    mEditOldPassword.setSelection(mEditOldPassword.getText().length());
                }
                break;
            case R.id.iv_new_password:
                if (isShowNewPassword) {
                    mEditNewPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowNewPassword = false;
                    mIvNewPassword.setImageResource(R.drawable.eye_on_gay);
                    mEditNewPassword.setSelection(mEditNewPassword.getText().length());
                } else {
                    mEditNewPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowNewPassword = true;
                    mIvNewPassword.setImageResource(R.drawable.eye_off_gay);
                    mEditNewPassword.setSelection(mEditNewPassword.getText().length());
                }
                break;
            case R.id.iv_confirm_password:
                if (isShowConfirmPassword) {
                    mEditConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowConfirmPassword = false;
                    mIvConfirmPassword.setImageResource(R.drawable.eye_on_gay);
                    mEditConfirmPassword.setSelection(mEditConfirmPassword.getText().length());
                } else {
                    mEditConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowConfirmPassword = true;
                    mIvConfirmPassword.setImageResource(R.drawable.eye_off_gay);
                    mEditConfirmPassword.setSelection(mEditConfirmPassword.getText().length());
                }
                break;
            case R.id.btn_reset_login_password_confirm:
                // Both sides are trimmed, so "abc123 " and "abc123" match. Two empty fields also
                // match and are sent, and the old password goes to the presenter as typed, minus
                // surrounding spaces.
                if (newPassword().equals(confirmPassword())) {
                    new PasswordPresenter().resetLoginPassword(oldPassword(), newPassword(), this);
                } else {
                    ToastUtil.messageToastLong(this, getString(R.string.password_inconsistency));
                }
                break;
        }
    }

    /**
     * The presenter calls this on a successful reset because this activity was passed as the
     * callback. It shows a long toast and leaves the screen.
     */
    @Override
    public void onSuccess() {
        ToastUtil.messageToastLong(this, getString(R.string.password_update_success));
        finish();
    }

    /**
     * Each of the three getters trims its field, so leading and trailing spaces never reach the
     * comparison or the request.
     */
    @Override
    public String oldPassword() {
        return mEditOldPassword.getText().toString().trim();
    }

    @Override
    public String newPassword() {
        return mEditNewPassword.getText().toString().trim();
    }

    @Override
    public String confirmPassword() {
        return mEditConfirmPassword.getText().toString().trim();
    }
}
