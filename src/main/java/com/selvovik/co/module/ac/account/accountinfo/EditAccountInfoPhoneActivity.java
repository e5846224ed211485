/*
 * Drives a screen where the user enters a new phone number, requests an SMS code, types it into a
 * dialog and submits the change. Submitting calls SignUpPresenter.getCode. Its onSuccess stores
 * the verify id, sets mIsSendCode and starts a one-second countdown, whose ticks go through a
 * Handler to update the dialog's resend label. The typed code is checked with judgeCode, and only
 * onJudgeSuccess calls AccountPresenter.editCoPhone with the stored id and code. Editing the
 * number or picking another country drops the dialog and resets the countdown, so a fresh code
 * must be requested.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.register.SignUpSuccessActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.view.ISignUp1;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.SignUpPresenter;
import com.selvovik.co.presenter.imp.IGetCodeCallback;
import com.selvovik.co.presenter.imp.IJudgeCodeCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.VerCodeDialog;

/**
 * 编辑个人信息--换绑手机号界面
 */

public class EditAccountInfoPhoneActivity extends BaseActivity implements ISignUp1, IGetCodeCallback, IJudgeCodeCallback {

    @BindView(R.id.ll_edit_account)                 LinearLayout                mLlSignUp1;
    @BindView(R.id.btn_topbar_left)                 ImageButton                 mBtnLeft;
    @BindView(R.id.btn_topbar_right)                ImageButton                 mBtnRight;
    @BindView(R.id.tv_topbar_title)                 TextView                    mTvTitle;
    @BindView(R.id.tv_edit_account_phone_code)      TextView                    mTvPhoneCode;
    @BindView(R.id.edit_edit_account_phone)         EditText                    mEditPhoneNumber;

    /**
     * Used only by the debug log in onJudgeFailed.
     */
    private String                  TAG                 = "SignUp1Activity";
    private VerCodeDialog           mCodeDialog         = null;
    private boolean                 isShowPassword      = false;
    private String                  mVerifyId;
    /**
     * Serves two roles: its starting value is read once, as the timer's total duration in
     * milliseconds, when the timer field is built; after that onTick overwrites it with whole
     * seconds for display, so later assignments do not change the timer's length.
     */
    private long                    mCountTime          = Constants.COUNT_DOWN;
    /**
     * True once a code request has succeeded (or a result for request code 10000 arrives); it
     * stops submit from sending another code and changes what Back does.
     */
    private boolean                 mIsSendCode         = false;
    /**
     * A Handler message id, not a duration.
     */
    private final int               COUNT_DOWN_TIME     = 100;
    private String                  mVerifyCode;
    private LoadingDialog           mLoadingDialog;

    /**
     * Opens this screen with request code 10001; the top-bar back button also returns result
     * 10001.
     */
    public static void launch(BaseActivity activity){
        Intent mIntent = new Intent(activity, EditAccountInfoPhoneActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(mIntent,10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a code is pending, Back sends the app to the home screen instead of finishing, so
        // this activity and its running countdown stay alive; otherwise the default handling
        // applies.
        if(event.getAction()==KeyEvent.ACTION_DOWN){
            if(KeyEvent.KEYCODE_BACK == keyCode){
                if (mIsSendCode){
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void resetView() {
        // Clears the pending-code flag so the next submit requests a new code.
        mIsSendCode = false;
        mTvTitle.setText(getString(R.string.register));
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_layout_account_info_edit_phone;
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_edit_account_phone_code,R.id.btn_edit_account_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left://返回
                // Stops the countdown before finishing so no more ticks reach the handler.
                timer.cancel();
                setResult(10001);
                finish();
                break;
            case R.id.tv_edit_account_phone_code://选择国家phoneCode
                selecterPhoneCode();
                break;
            case R.id.btn_edit_account_sub: //提交
                // An empty number shows a toast and stops here. Otherwise a code is requested only
                // if none is pending, but the dialog opens every time so an already sent code can
                // still be entered.
                if (TextUtils.isEmpty(phoneNumber())){
                    ToastUtil.messageToast(EditAccountInfoPhoneActivity.this, getString(R.string.plese_input_content));
                    break;
                }
                if (!mIsSendCode)
                    sendCode();
                startCodeDialog();
                break;
        }
    }

    /**
     * 开启短信验证对话框
     */
    private void startCodeDialog(){
        // Built once and reused until something sets mCodeDialog to null (a number edit, a country
        // pick or a successful check). It captures the country code and number at creation, which
        // is why changing either discards it.
        if (mCodeDialog == null)
            mCodeDialog = new VerCodeDialog(EditAccountInfoPhoneActivity.this, countryCode(), 4, phoneNumber(), new VerCodeDialog.VerCodeInputListener() {
                @Override
                public void onResult(String vercode) {
                    // Kept because editCoPhone needs the code again after the check succeeds.
                    mVerifyCode = vercode;
                    // The check's outcome arrives in onJudgeSuccess or onJudgeFailed.
                    new SignUpPresenter().judgeCode(mVerifyId, vercode, 0, EditAccountInfoPhoneActivity.this);
                    mCodeDialog.cancel();
                }
            });
        mCodeDialog.show();
        // Clearing these flags and asking for visible soft input makes the keyboard open together
        // with the dialog.
        mCodeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mCodeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        if (mCodeDialog != null){
            // Tapping the time label requests another code; the handler enables the label only
            // when fewer than 2 seconds remain.
            mCodeDialog.getTvTime().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendCode();
                }
            });
        }
    }

    /**
     * 倒计时
     */
    private CountDownTimer timer = new CountDownTimer(mCountTime,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division turns the remaining milliseconds into whole seconds, e.g. 59400
            // becomes 59. The handler then shows it on the main thread.
            mCountTime = millisUntilFinished/1000;
            handler.sendEmptyMessage(COUNT_DOWN_TIME);
        }

        @Override
        public void onFinish() {
            timerFinish();
        }
    };

    /**
     * Restores the starting duration and clears the pending flag, so the next submit asks for a
     * new code.
     */
    private void timerFinish(){
        timer.cancel();
        mCountTime = Constants.COUNT_DOWN;
        mIsSendCode = false;
    }

    private Handler                 handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Messages are ignored when no dialog exists. With mCountTime 1 the label reads the
            // resend text and is clickable; with 59 it reads "59 s" and is disabled.
            if (msg.what == COUNT_DOWN_TIME && mCodeDialog != null){
                String time = mCountTime + "";
                if (mCountTime < 2){
                    mCodeDialog.getTvTime().setText(getString(R.string.again_get_code));
                    mCodeDialog.getTvTime().setEnabled(true);
                }else{
                    mCodeDialog.getTvTime().setText(time + " s");
                    mCodeDialog.getTvTime().setEnabled(false);
                }
            }
            super.handleMessage(msg);
        }
    };

    @OnTextChanged(value = R.id.edit_edit_account_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void    onTextChanged(CharSequence text, int start, int before, int count) {
        // Any edit to the number discards the dialog, which holds the old number, and stops the
        // countdown.
        mCodeDialog = null;
        timerFinish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 10000 marks a code as already sent. The sign-up-done value,
        // matched as either request or result code, is passed back to the caller before finishing.
        if (requestCode == 10000)
            mIsSendCode = true;
        else if (requestCode == SignUpSuccessActivity.RESULT_SIGN_UP_DONE || resultCode == SignUpSuccessActivity.RESULT_SIGN_UP_DONE){
            setResult(SignUpSuccessActivity.RESULT_SIGN_UP_DONE);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 选择国家
     */
    private void selecterPhoneCode(){
        // The dialog captures the country code, so it is dropped before a new country is picked.
        // Choosing one also cancels the countdown.
        mCodeDialog = null;
        new CountryDialog(EditAccountInfoPhoneActivity.this,new CountryDialog.selecterCountryListener(){
            @Override
            public void onResult(String cc) {
                mTvPhoneCode.setText(cc);
                timerFinish();
            }
        }).show();
    }

    @Override
    public String countryCode() {
        // Removes surrounding spaces and the plus sign, e.g. " +44" becomes "44".
        return mTvPhoneCode.getText().toString().trim().replace("+","");
    }

    @Override
    public String phoneNumber() {
        return mEditPhoneNumber.getText().toString().trim();
    }

    @Override
    public void onSuccess(String verifyId, String countDownTime) {
        mVerifyId = verifyId;
        mIsSendCode = true;
        timer.start();
    }

    @Override
    public void onJudgeSuccess() {
        // The countdown is stopped and the dialog dropped before the change is submitted with the
        // id and code stored earlier.
        timerFinish();
        mCodeDialog = null;
        new AccountPresenter().editCoPhone(countryCode(), phoneNumber(), mVerifyId, mVerifyCode, editPhoneSubcallback);
    }

    @Override
    public void onJudgeFailed(int failed, String errorMessage) {
        Logger.d(TAG, "---------------errorCode------------------" + failed);
        AppUtil.closeKeyboard(EditAccountInfoPhoneActivity.this,getWindow());
        AppUtil.errorHint(EditAccountInfoPhoneActivity.this,failed,errorMessage,mLlSignUp1);
        // For failure code 11013 the same dialog is shown again and reset so the user can retype.
        // Other codes only show the error hint.
        if (failed == 11013){
            mCodeDialog.show();
            mCodeDialog.reSet();
        }
    }

    @Override
    public void onFailed(int failed, String errorMessage) {
        // Shows the error anchored to the root layout. This handles getCode failures and, through
        // editPhoneSubcallback, editCoPhone failures.
        AppUtil.errorHint(EditAccountInfoPhoneActivity.this,failed,errorMessage,mLlSignUp1);
    }

    @Override
    public void onShowing() {
        // Created lazily once and reused. onHideing dismisses it only when it is showing.
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(EditAccountInfoPhoneActivity.this, false);
        mLoadingDialog.show();
    }

    @Override
    public void onHideing() {
        if (mLoadingDialog != null){
            if (mLoadingDialog.isShowing())
                mLoadingDialog.dismiss();
        }
    }

    /**
     * 发送短信验证码
     */
    private void sendCode(){
        // The outcome returns through this activity's onSuccess or onFailed.
        new SignUpPresenter().getCode(0,"",countryCode(),phoneNumber(),this);
    }

    /**
     * Routes loading and failure events to the activity's own handlers. On success it finishes
     * without setting a result.
     */
    private IHttpEmptyCallback editPhoneSubcallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            finish();
        }

        @Override
        public void onShowing() {
            EditAccountInfoPhoneActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            EditAccountInfoPhoneActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorName) {
            EditAccountInfoPhoneActivity.this.onFailed(errorCode, errorName);
        }
    };
}
