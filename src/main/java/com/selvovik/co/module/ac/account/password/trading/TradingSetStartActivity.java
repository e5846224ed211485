/*
 * Entry screen for setting the trading password; a stored flag decides whether the user must first
 * prove their login password. onResume reloads the flag from PreferenceUtil each time the screen
 * comes back and adjusts which views are visible. Tapping the set option then either reveals the
 * login password row (flag 0) or goes straight to TradingSetInputActivity. The confirm button
 * sends the typed login password to PasswordPresenter.verifyLoginPassword, and only a true result
 * opens the input screen and closes this one. An eye icon toggles the password field between
 * masked and plain text.
 */
package com.selvovik.co.module.ac.account.password.trading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.IGestureSetStart;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;

/**
 * 名称：交易密码设置（判断是否设置过支付密码）
 */

public class TradingSetStartActivity extends NetworkBaseActivity implements IGestureSetStart {

    /**
     * Launched single-top, so an existing copy at the top of the task is reused rather than
     * duplicated.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, TradingSetStartActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.trading_layout)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_trading_password_forgot)
    TextView mTvForgotPassword;

    @BindView(R.id.rl_trading_password_login_password)
    RelativeLayout mRlLoginPassword;
    @BindView(R.id.edit_trading_password_login_password)
    EditText mEditLoginPassword;
    @BindView(R.id.iv_trading_password_login_password)
    ImageView mIvLoginPasssword;

    private String TAG = "GesttureSet1Activity";
    /**
     * Records whether the login password is shown in plain text; it starts masked and flips on
     * each eye tap.
     */
    private boolean isShowPassword = false;
    /**
     * A value of 0 is treated as no trading password set, and any other value as set; it is
     * refreshed on every onResume.
     */
    private int mIsSetTradingPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.trading_password));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is read here rather than once in initViews, so a value changed while another
        // screen was on top is picked up when this screen returns.
        mIsSetTradingPassword = PreferenceUtil.getInstance().getIsSetTradingPassword();
        isSetGesturePassword();
    }

    @OnClick({R.id.btn_topbar_left,R.id.btn_reset_login_password_confirm,R.id.tv_trading_password_set, R.id.tv_trading_password_forgot,R.id.iv_trading_password_login_password})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;

            case R.id.btn_reset_login_password_confirm:
                // password() trims its result, so input of only spaces is rejected with the prompt
                // instead of being sent for verification.
                if(!TextUtils.isEmpty(password())){
                    PasswordPresenter presenter = new PasswordPresenter();
                    presenter.verifyLoginPassword(password(),verificationLoginPasswordCallback);
                }else{
                    ToastUtil.messageToast(this,getString(R.string.plese_input_password));
                }
                break;
            case R.id.iv_trading_password_login_password:
                // Masked state uses PasswordTransformationMethod with eye_on_gay, and shown state
                // uses HideReturnsTransformationMethod with eye_off_gay. Example: the first tap,
                // from the initial masked state, shows the text and sets isShowPassword to true.
                // In both branches the cursor is placed back at the end of the text.
                if(isShowPassword){
                    mEditLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword = false;
                    mIvLoginPasssword.setImageResource(R.drawable.eye_on_gay);
                    mEditLoginPassword.setSelection(mEditLoginPassword.getText().length());
                }else{
                    mEditLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword = true;
                    mIvLoginPasssword.setImageResource(R.drawable.eye_off_gay);
                    mEditLoginPassword.setSelection(mEditLoginPassword.getText().length());
                }
                break;
            case R.id.tv_trading_password_set:
                // With flag 0 the login password row is revealed so the user verifies first;
                // otherwise verification is skipped, and finish keeps Back from returning here.
                if(mIsSetTradingPassword == 0){
                    mRlLoginPassword.setVisibility(View.VISIBLE);
                    mTvForgotPassword.setVisibility(View.GONE);
                }else{
                    TradingSetInputActivity.launch(TradingSetStartActivity.this);
                    finish();
                }
                break;
        }
    }

    private IHttpBeanCallback<Boolean> verificationLoginPasswordCallback=new IHttpBeanCallback<Boolean>() {

        @Override
        public void onSuccess(Boolean bean) {
            // A true result opens the input screen and closes this one; false keeps the user here
            // with a long toast asking them to try again.
            if(bean){
                TradingSetInputActivity.launch(TradingSetStartActivity.this);
                finish();
            }else{
                ToastUtil.messageToastLong(TradingSetStartActivity.this,getString(R.string.password_error_try));
            }
        }

        @Override
        public void onShowing() {
            TradingSetStartActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            TradingSetStartActivity.this.onHideing();
        }

        // Request or server errors are reported separately from a false result, through
        // AppUtil.errorHint anchored to mLinearLayout.
        @Override
        public void onFailed(int code, String msg) {
            AppUtil.errorHint(TradingSetStartActivity.this,code,msg,mLinearLayout);
        }
    };

    private IHttpEmptyCallback forgotGesturePasswordCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            mRlLoginPassword.setVisibility(View.VISIBLE);
            mTvForgotPassword.setVisibility(View.GONE);
        }

        @Override
        public void onShowing() {
            TradingSetStartActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            TradingSetStartActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            AppUtil.errorHint(TradingSetStartActivity.this,code,msg,mLinearLayout);
        }
    };


    /**
     * 根据是否设置过交易密码调整界面
     */
    private void isSetGesturePassword() {
        // Any non-zero flag hides both the forgot link and the login password row, leaving the set
        // option. With flag 0 only the forgot link is hidden, and the login row keeps its current
        // visibility until the set option is tapped.
        if (mIsSetTradingPassword != 0) {
            mTvForgotPassword.setVisibility(View.GONE);
            mRlLoginPassword.setVisibility(View.GONE);
        } else {
            mTvForgotPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public String password() {
        // This trimmed text feeds both the empty check and the verify request.
        return mEditLoginPassword.getText().toString().trim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password_trading_set_start;
    }
}
