/*
 * Collects the current login password and a new trading password typed twice, then submits them to
 * set the trading password. The two VerificationCodeInput widgets report finished entries through
 * completion listeners that store them in fields. The confirm click reads the login password
 * straight from its EditText and checks that all three values are non-empty and that the two new
 * entries match. Only then does it call PasswordPresenter.setTradingPassword with the shared
 * callback, which drives the base class's loading indicator, closes the screen on success and
 * shows an error hint on failure.
 */
package com.selvovik.co.module.ac.account.password.trading;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ITradingSetInputmember;
import com.selvovik.co.presenter.PasswordPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.VerificationCodeInput;

/**
 * 名称：交易密码设置
 */

public class TradingSetInputActivity extends NetworkBaseActivity implements ITradingSetInputmember {

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses this activity instead of stacking a second copy when it is
     * already at the top of the task.
     */
    public static void launch(Context context){
        Intent intent = new Intent(context, TradingSetInputActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @BindView(R.id.ll_trading_set_input)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.edit_old_password)
    EditText mEditLoginCode;
    @BindView(R.id.edit_new_password)
    VerificationCodeInput mEditNewPassword;
    @BindView(R.id.edit_confirm_password)
    VerificationCodeInput mEditConfirmPassword;

    /**
     * Both fields stay null until the matching input widget reports completion, so an entry that
     * never completed counts as empty in the confirm check.
     */
    private String mTradingPassword;
    private String mConfirmTradingPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.trading_password));
        setListeners();
    }

    private void setListeners() {
        mEditNewPassword.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                // Each completion report overwrites the stored value, so only the latest completed
                // entry is submitted.
                mTradingPassword = content;
            }
        });

        mEditConfirmPassword.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                mConfirmTradingPassword = content;
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_confirm})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_confirm:
                // The empty checks run first, so the equals call below never runs on a null
                // mTradingPassword; for example, an empty login field shows the input prompt
                // whatever the other two hold.
                if(TextUtils.isEmpty(loginPassword()) || TextUtils.isEmpty(mTradingPassword) || TextUtils.isEmpty(mConfirmTradingPassword)){
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                }else if(!mTradingPassword.equals(mConfirmTradingPassword)){
                    ToastUtil.messageToast(this, getString(R.string.password_inconsistency));
                }else{
                    PasswordPresenter presenter = new PasswordPresenter();
                    // A new presenter is created for each submit; the confirmed value is passed,
                    // and at this point it equals mTradingPassword.
                    presenter.setTradingPassword(loginPassword(), mConfirmTradingPassword, callback);
                }
                break;
        }
    }

    /**
     * One callback serves every submit: onShowing and onHideing forward to the activity's own
     * loading methods, and failures go to AppUtil.errorHint anchored to mLinearLayout.
     */
    private IHttpEmptyCallback callback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(TradingSetInputActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onShowing() {
            TradingSetInputActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            TradingSetInputActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            AppUtil.errorHint(TradingSetInputActivity.this, code, msg,mLinearLayout);
        }
    };

    @Override
    public String loginPassword() {
        // The text is trimmed, so a login password made only of spaces counts as empty in the
        // confirm check.
        return mEditLoginCode.getText().toString().trim();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password_trading_set_input;
    }
}
