/*
 * Shows a password menu whose rows open the login-password reset, trading-password and
 * gesture-password screens. The fingerprint row only shows a "Coming Soon" toast, and the top-bar
 * back button closes the screen. Every tap reaches the single onClick, which branches on the view
 * id. initViews sets the top-bar title once the views are bound.
 */
package com.selvovik.co.module.ac.account.password;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.ac.account.password.fingerprint.FingerprintSetInputPasswordActivity;
import com.selvovik.co.module.ac.account.password.gesturepassword.GesttureSetStartActivity;
import com.selvovik.co.module.ac.account.password.loginpassword.ResetLoginPasswordActivity;
import com.selvovik.co.module.ac.account.password.trading.TradingSetStartActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.HintDialog;

public class PasswordActivity extends NetworkBaseActivity {


    private static final String[] FINPERMISSIONS = {
            Manifest.permission.USE_FINGERPRINT};

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    /**
     * Puts no extras on the intent, so the screen needs no state from its caller.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, PasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.password));
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick({R.id.btn_topbar_left, R.id.tv_password_trading, R.id.tv_password_gesture, R.id.tv_password_login, R.id.tv_password_fingerprint})
    public void onClick(View view) {
        // Only ids listed in the annotation are routed here. With no default branch, any other id
        // does nothing.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_password_login:
                ResetLoginPasswordActivity.launch(this);
                break;
            case R.id.tv_password_trading:
                TradingSetStartActivity.launch(this);
                break;
            case R.id.tv_password_gesture:
                GesttureSetStartActivity.launch(this);
                break;
            case R.id.tv_password_fingerprint:
                // The fingerprint row gives only this notice and does not open any fingerprint
                // screen.
                ToastUtil.messageToast(this,"Coming Soon");
                break;
        }
    }

    /**
     * On Android M and above this opens fingerprint setup with this activity as context. Below M
     * it shows a HintDialog saying the current version does not support fingerprints.
     */
    private void fingerprintPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            FingerprintSetInputPasswordActivity.launch(this);
        } else {
            HintDialog hintDialog = new HintDialog(this, getString(R.string.The_current_version_does_not_support_fingerprints), false, new HintDialog.PromptDialogButtonListener() {

                // The button result is ignored, because the dialog only informs the user.
                @Override
                public void onResult(int which) {
                }
            });
            hintDialog.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password;
    }
}
