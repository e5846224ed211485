/*
 * Lets the user change a password for a login code that is passed in when the screen is opened and
 * shown in its own field. submit checks the old, new and confirmation inputs, then sends all four
 * trimmed values through ClientPresenter.changePassword. The request's progress and failure
 * callbacks are handed back to the activity's own onShowing, onHideing and onFailed. initViews
 * writes into the bound views, so the views must already be bound when it runs.
 */
package com.selvovik.co.module.ac.account.password;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ChangePasswordActivity extends NetworkBaseActivity {
    @BindView(R.id.edit_confirm_password)
    EditText editConfirmPassword;
    @BindView(R.id.edit_new_password)
    EditText editNewPassword;
    @BindView(R.id.edit_login_code)
    EditText editLoginCode;
    @BindView(R.id.edit_old_password)
    EditText editOldPassword;

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    /**
     * Starts empty and is replaced in initViews by the "loginCode" extra that launch puts on the
     * intent.
     */
    String loginCode = "";

    public static void launch(Context context, String loginCode) {
        Intent intent = new Intent(context, ChangePasswordActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second copy of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("loginCode", loginCode);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initViews() {
        loginCode = getIntent().getStringExtra("loginCode");
        tvTopbarTitle.setText(R.string.change_password);
        editLoginCode.setText(loginCode);
    }

    @OnClick({R.id.btn_confirm, R.id.btn_cancel, R.id.btn_topbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                submit();
                break;
            case R.id.btn_cancel:
                finish();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each shown through a field hint rather
     * than a dialog. Comparisons use trimmed text, so "abc " and "abc" count as matching.
     */
    private void submit() {
        if (editOldPassword.getText().toString().trim().isEmpty()) {
            editOldPassword.setHint(R.string.must_input);
            return;
        }
        if (editNewPassword.getText().toString().trim().isEmpty()) {
            editNewPassword.setHint(R.string.must_input);
            return;
        }
        if (!editNewPassword.getText().toString().trim().equals(editConfirmPassword.getText().toString().trim())) {
            // Clearing the confirmation text is what lets the conflict hint appear, since a hint
            // is only drawn on an empty field.
            editConfirmPassword.setText("");
            editConfirmPassword.setHint(R.string.conflict);
            return;
        }
        // The login code is sent without an emptiness check. The confirmation is sent as well,
        // although by this point it already equals the new password.
        new ClientPresenter().changePassword(editLoginCode.getText().toString().trim(),
                editOldPassword.getText().toString().trim(),
                editNewPassword.getText().toString().trim(),
                editConfirmPassword.getText().toString().trim(),
                new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        // Only success closes the screen; failures go to onFailed, and this
                        // callback does not finish the activity, so the inputs stay for another
                        // attempt.
                        ToastUtil.messageToast(ChangePasswordActivity.this, "success");
                        finish();
                    }

                    @Override
                    public void onShowing() {
                        ChangePasswordActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ChangePasswordActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String errorMessage) {
                        ChangePasswordActivity.this.onFailed(code, errorMessage);
                    }
                });
    }
}
