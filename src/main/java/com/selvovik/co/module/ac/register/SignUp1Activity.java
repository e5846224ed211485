/*
 * First step of phone-number registration: the user picks a country code and types a number, and
 * Next asks SignUpPresenter whether the number is already registered. If it is not, a verification
 * code is requested, and a code-entry dialog opens with a countdown before a resend is allowed.
 * Once the presenter accepts the entered code, phone, country code, verify id and code are handed
 * to SignUp2Activity. The presenter answers through the callback interfaces this activity
 * implements. The fields mIsSendCode, mCodeDialog and the timer are shared state, and editing the
 * number or changing the country resets them so a fresh code must be requested.
 */
package com.selvovik.co.module.ac.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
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
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.view.ISignUp1;
import com.selvovik.co.presenter.SignUpPresenter;
import com.selvovik.co.presenter.imp.IGetCodeCallback;
import com.selvovik.co.presenter.imp.IJudgeCodeCallback;
import com.selvovik.co.presenter.imp.IPhoneIsRegisteredCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.VerCodeDialog;

public class SignUp1Activity extends NetworkBaseActivity
        implements View.OnFocusChangeListener,
        ISignUp1, IGetCodeCallback,
        IJudgeCodeCallback, IPhoneIsRegisteredCallback
{

    private String TAG = "SignUp1Activity";
    private LoadingDialog mLoadingDialog;
    /**
     * True once a code has been sent and the countdown not reset. While true, Next reopens the
     * dialog instead of querying again, and Back acts like Home.
     */
    private boolean mIsSendCode;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.btn_sign_up1_next)
    SimpleButton mBtnNext;
    /**
     * Built lazily in startCodeDialog with the current number, and nulled whenever the number or
     * country changes so the next dialog shows the new number.
     */
    private VerCodeDialog mCodeDialog = null;

    @BindView(R.id.tv_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.edit_sign_up1_phone)
    EditText mEditPhoneNumber;
    @BindView(R.id.ll_sign_up1)
    LinearLayout mLlSignUp1;

    @BindView(R.id.tv_sign_up1_phone_user_text_hint)
    TextView mTvPhoneUserTextHint;

    private String mVerifyCode;
    private String mVerifyId;
    private boolean isShowPassword = false;

    /**
     * Starts as Constants.COUNT_DOWN, which the timer below reads once as its length in
     * milliseconds. After each tick it holds whole seconds left. Resetting it later does not
     * change the timer's length.
     */
    private long mCountTime = Constants.COUNT_DOWN;
    private final int COUNT_DOWN_TIME = 100;
    /**
     * Ticks every second. onTick turns milliseconds into seconds (58400 becomes 58) and posts to
     * the handler, which updates the dialog label.
     */
    private CountDownTimer timer = new CountDownTimer(mCountTime, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            mCountTime = millisUntilFinished / 1000;
            handler.sendEmptyMessage(COUNT_DOWN_TIME);
        }

        @Override
        public void onFinish() {
            // Resets state when the countdown ends, so the next Next tap checks the number and
            // requests a new code.
            timerFinish();
        }
    };
    // Updates the resend-code label of the verification dialog on each countdown tick
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == COUNT_DOWN_TIME) {
                if (mCodeDialog != null) {
                    String time = mCountTime + "";
                    // Under 2 seconds left (e.g. 1), the label switches to the resend text and
                    // becomes clickable. Otherwise it shows "N s" and stays disabled.
                    if (mCountTime < 2) {
                        mCodeDialog.getTvTime().setText(getString(R.string.again_get_code));
                        mCodeDialog.getTvTime().setEnabled(true);
                    } else {
                        mCodeDialog.getTvTime().setText(time + " s");
                        mCodeDialog.getTvTime().setEnabled(false);
                    }
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Started for result with request code 10001. The top-bar back button returns result 10001 as
     * well.
     */
    public static void launch(BaseActivity activity) {
        Intent intent = new Intent(activity, SignUp1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, 10001);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While a code is pending, Back starts the Home intent instead of finishing, so this
        // activity and its countdown are not destroyed.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && mIsSendCode) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);//直接实现点击了home按钮的功能
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView() {
        mIsSendCode = false;
        mTvPhoneUserTextHint.setVisibility(View.GONE);
        mTvTitle.setText(getString(R.string.register));
        setListener();
    }


    private void setListener() {
        mEditPhoneNumber.setOnFocusChangeListener(this);
    }

    @OnClick({R.id.btn_topbar_left,
            R.id.tv_phone_code,
            R.id.btn_sign_up1_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                timer.cancel();
                setResult(10001);
                finish();
                break;

            case R.id.tv_phone_code:
                selecterPhoneCode();
                break;

            case R.id.btn_sign_up1_next:

                if (TextUtils.isEmpty(phoneNumber())) {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                    // Hint stays visible until the field gains focus, the text changes or a
                    // country is chosen.
                    mTvPhoneUserTextHint.setVisibility(View.VISIBLE);
                } else {
                    Log.d(TAG, "-----mIsSendCode-----" + mIsSendCode);
                    if (mIsSendCode) {
                        startCodeDialog();
                    } else {
                        // Next stays disabled until startCodeDialog or a text edit re-enables it.
                        // If the number is already registered or the check fails, it remains
                        // disabled until the user edits the number.
                        mBtnNext.setEnabled(false);
                        new SignUpPresenter().phoneIsRegistered(countryCode(), phoneNumber(), this);
                    }
                }


                break;

        }
    }

    private void startCodeDialog() {
        mBtnNext.setEnabled(true);
        if (mCodeDialog == null) {
            // onResult keeps the code for SignUpMember, asks the presenter to judge it against
            // mVerifyId, then cancels the dialog. The dialog object is kept, so onJudgeFailed can
            // show it again.
            mCodeDialog = new VerCodeDialog(this, countryCode(), 4, phoneNumber(), new VerCodeDialog.VerCodeInputListener() {
                @Override
                public void onResult(String verCode) {
                    Logger.d(TAG, "--mVerifyId--" + mVerifyId);
                    mVerifyCode = verCode;
                    new SignUpPresenter().judgeCode(mVerifyId, verCode, 0, SignUp1Activity.this);
                    mCodeDialog.cancel();
                }
            });
        }

        mCodeDialog.show();
        AppUtil.closeKeyboard(this, getWindow());
        // Clearing these flags and requesting a visible soft input lets the keyboard open for the
        // dialog's input after the activity's keyboard was closed.
        mCodeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mCodeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);


        if (mCodeDialog != null) {
            // The countdown label doubles as the resend button. sendCode's success path restarts
            // the timer and reopens this dialog.
            mCodeDialog.getTvTime().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendCode();
                }
            });
        }
    }

    @OnTextChanged(value = R.id.edit_sign_up1_phone, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onTextChanged(CharSequence s, int start,
                       int before, int count) {
        // Any edit cancels the countdown and drops the dialog, so a code sent to the old number
        // cannot be reused.
        mTvPhoneUserTextHint.setVisibility(View.GONE);
        timerFinish();
        mCodeDialog = null;
        mBtnNext.setEnabled(true);
    }

    private void timerFinish() {
        timer.cancel();
        mCountTime = Constants.COUNT_DOWN;
        mIsSendCode = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 10000 marks a code as already sent. A RESULT_SIGN_UP_DONE from a later step is
        // passed back to this activity's caller, and this screen closes.
        if (requestCode == 10000) {
            mIsSendCode = true;
        } else if (requestCode == SignUpSuccessActivity.RESULT_SIGN_UP_DONE ||
                resultCode == SignUpSuccessActivity.RESULT_SIGN_UP_DONE) {
            setResult(SignUpSuccessActivity.RESULT_SIGN_UP_DONE);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void selecterPhoneCode() {
        // Changing country invalidates a pending code just like editing the number.
        timerFinish();
        mCodeDialog = null;
        CountryDialog codeDialog = new CountryDialog(this,
                new CountryDialog.selecterCountryListener() {
                    @Override
                    public void onResult(String code) {
                        mTvPhoneCode.setText(code);
                        mTvPhoneUserTextHint.setVisibility(View.GONE);
                    }
                });
        codeDialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_sign_up1;
    }

    @Override
    public String countryCode() {
        // Drops the plus sign, so "+86" becomes "86".
        return mTvPhoneCode.getText().toString().trim().replace("+", "");
    }

    @Override
    public String phoneNumber() {
        return mEditPhoneNumber.getText().toString().trim();
    }


    @Override
    public void onSuccess(String verifyId, String messag) {
        mVerifyId = verifyId;
        mIsSendCode = true;
        startCodeDialog();
        timer.start();
    }

    @Override
    public void onSuccess(int type) {
        // Type 0 from phoneIsRegistered leads to a code request. Any other type is treated as a
        // number already in use.
        if (type == 0) {
            sendCode();
        } else { //手机号已注册
            ToastUtil.messageToast(this, getString(R.string.phone_used));
            mTvPhoneUserTextHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onJudgeSuccess() {
        // The code was accepted, so the countdown and dialog are reset before moving on.
        // mVerifyCode and mVerifyId still hold the values just judged.
        timerFinish();
        mCodeDialog = null;
        SignUpMember signUpMember = new SignUpMember();
        signUpMember.setPhone(phoneNumber());//设置电话号码
        signUpMember.setCountryCode(countryCode());//设置国际电话区号
        signUpMember.setVerifyId(mVerifyId);//设置验证 id
        signUpMember.setVerifyCode(mVerifyCode);//设置验证code
        SignUp2Activity.launch(this, signUpMember);
    }

    @Override
    public void onJudgeFailed(int errorCode, String errorMessage) {
        // For 11013 the same dialog is shown again with its input reset, so the user can retry
        // without requesting a new code. Other codes go to AppUtil.errorHint.
        if (errorCode == 11013) {
            mCodeDialog.show();
            mCodeDialog.reSet();
            ToastUtil.messageToastLong(this, getString(AppUtil.getErrorMessageResId(this, errorCode)));
        } else {
            AppUtil.errorHint(this, errorCode, errorMessage, mLlSignUp1);
        }
    }

    @Override
    public void onFailed(int error, String errorMessage) {
        AppUtil.errorHint(this, error, errorMessage, mLlSignUp1);
    }

    @Override
    public void onShowing() {
        // One loading dialog is created on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, false);
        }
        mLoadingDialog.show();
    }

    @Override
    public void onHideing() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            mTvPhoneUserTextHint.setVisibility(View.GONE);
        }
    }


    private void sendCode() {
        // Used both for the first request and for the resend label. Success arrives in
        // onSuccess(String, String).
        new SignUpPresenter().getCode(0, "", countryCode(), phoneNumber(), this);
    }
}
