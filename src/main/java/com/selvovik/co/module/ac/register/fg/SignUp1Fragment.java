/*
 * Runs the phone-number step of sign-up: the user picks a country code and enters a number, then
 * taps Next. Next first asks SignUpPresenter whether the number is registered (answer in
 * onSuccess(int)); if it is free, a code is requested (answer in onSuccess(String, String)), which
 * opens the code dialog and starts the countdown. The code typed into the dialog is sent to
 * judgeCode together with mVerifyId, and onJudgeSuccess hands control to the SignUpListener.
 * mIsSendCode, mCodeDialog and mCountTime are shared across these callbacks. Editing the number or
 * choosing another country resets them, so a fresh code must be requested.
 */
package com.selvovik.co.module.ac.register.fg;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.register.SignUpListener;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.module.view.ISignUp1;
import com.selvovik.co.presenter.SignUpPresenter;
import com.selvovik.co.presenter.imp.IGetCodeCallback;
import com.selvovik.co.presenter.imp.IJudgeCodeCallback;
import com.selvovik.co.presenter.imp.IPhoneIsRegisteredCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.VerCodeDialog;

public class SignUp1Fragment extends NetworkBaseFragment implements View.OnFocusChangeListener, ISignUp1, IGetCodeCallback, IJudgeCodeCallback, IPhoneIsRegisteredCallback {

    @BindView(R.id.ll_sign_up1)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.edit_sign_up1_phone)
    EditText mEditPhoneNumber;
    @BindView(R.id.btn_sign_up1_next)
    SimpleButton mBtnNext;
    @BindView(R.id.tv_sign_up1_phone_user_text_hint)
    TextView mTvPhoneUserTextHint;


    private LoadingDialog mLoadingDialog;
    /**
     * True once a code has been sent for the current number, so Next reopens the dialog instead of
     * checking again; cleared by timerFinish.
     */
    private boolean mIsSendCode;
    /**
     * Built lazily in startCodeDialog with the country code and number current at that time; set
     * to null whenever they change, so the next dialog is built with the new values.
     */
    private VerCodeDialog mCodeDialog = null;
    private SignUpListener mSignUpListener;
    /**
     * Id returned with the sent code; judgeCode needs it alongside the typed code.
     */
    private String mVerifyId;
    private String mVerifyCode;
    private boolean isShowPassword = false;
    /**
     * Starts at Constants.COUNT_DOWN; during a countdown it holds the whole seconds left, which
     * the handler shows in the dialog.
     */
    private long mCountTime = Constants.COUNT_DOWN;
    /**
     * Message "what" value the timer posts to the handler on each tick.
     */
    private final int COUNT_DOWN_TIME = 100;

    public static SignUp1Fragment getInstance() {
        SignUp1Fragment fragment = new SignUp1Fragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sign_up1;
    }

    @Override
    protected void initData() {
        mIsSendCode = false;
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown and drops queued tick messages, so nothing updates the dialog after
        // the fragment is gone.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void setListener() {
        mEditPhoneNumber.setOnFocusChangeListener(this);
    }

    @OnClick({R.id.btn_sign_up1_next, R.id.tv_phone_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sign_up1_next: {
                // The number is trimmed first, so input of only spaces counts as empty.
                if (TextUtils.isEmpty(phoneNumber())) {
                    ToastUtil.messageToast(getActivity(), getString(R.string.plese_input_content));
                    return;
                }

                // 已发过验证码时不再发送, 直接弹出输入框.
                if (mIsSendCode) {
                    startCodeDialog();
                    return;
                }

                // 先检查手机号是否已注册, 结果回调 onSuccess(int)
                new SignUpPresenter().phoneIsRegistered(countryCode(), phoneNumber(), this);

            }
            break;
            case R.id.tv_phone_code: {
                selecterPhoneCode();
            }
            break;
        }
    }

    public void setmSignUpListener(SignUpListener mSignUpListener) {
        this.mSignUpListener = mSignUpListener;
    }

    /**
     * 发送验证码之后弹出框, 输入验证码
     */
    private void startCodeDialog() {
        if (mCodeDialog == null) {
            mCodeDialog = new VerCodeDialog(getActivity(), countryCode(), 4, phoneNumber(), new VerCodeDialog.VerCodeInputListener() {
                @Override
                public void onResult(String code) {
                    mVerifyCode = code;
                    // 确认code, code正确, 就跳转到下一步, 否则提示错误.
                    new SignUpPresenter().judgeCode(mVerifyId, code, 0, SignUp1Fragment.this);
                    // 销毁code dialog
                    mCodeDialog.cancel();

                }
            });
        }

        mCodeDialog.show();
        // Clearing these two flags lets the dialog window take focus and keyboard input, and the
        // soft input mode then asks for the keyboard to appear at once.
        mCodeDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mCodeDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        if (mCodeDialog != null) {
            // Tapping the time text requests a new code; its success callback restarts the timer.
            // The handler enables this view only near the end of the countdown.
            mCodeDialog.getTvTime().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendCode();

                }
            });
        }
    }

    /**
     * Any edit to the number invalidates a code already sent: the timer stops, the flag clears and
     * the dialog is dropped.
     */
    @OnTextChanged(R.id.edit_sign_up1_phone)
    void onTextChanged(CharSequence text) {
        timerFinish();
        mCodeDialog = null;
    }

    private void timerFinish() {
        timer.cancel();
        mCountTime = Constants.COUNT_DOWN;
        mIsSendCode = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10000 marks the code as already sent, so the next Next tap reopens the
        // dialog directly.
        if (requestCode == 10000) {
            mIsSendCode = true;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Changing the country also resets the countdown and drops the dialog, because the old code
     * belonged to the old number.
     */
    private void selecterPhoneCode() {
        timerFinish();
        mCodeDialog = null;

        new CountryDialog(getActivity(), new CountryDialog.selecterCountryListener() {
            @Override
            public void onResult(String code) {
                mTvPhoneCode.setText(code);
            }
        }).show();
    }

    /**
     * 获取国家代码
     */
    @Override
    public String countryCode() {
        // Strips the plus sign from the displayed code, for example "+44 " becomes "44".
        return mTvPhoneCode.getText().toString().trim().replace("+", "");
    }

    @Override
    public String phoneNumber() {
        return mEditPhoneNumber.getText().toString().trim();
    }

    /**
     * Called after a code is sent. Starting the timer again restarts the countdown from the full
     * duration set when the timer was built.
     */
    @Override
    public void onSuccess(String verifyId, String millis) {
        mVerifyId = verifyId;
        mIsSendCode = true;
        startCodeDialog();
        timer.start();
    }

    /**
     * 验证手机号是否可用
     *
     * @param code 0代表手机号可用, 其他值代表手机号已被使用
     */
    @Override
    public void onSuccess(int code) {
        if (code == 0) {
            sendCode();
        } else {
            ToastUtil.messageToast(getActivity(), getString(R.string.phone_used));
            mTvPhoneUserTextHint.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onJudgeSuccess() {
        timerFinish();
        mCodeDialog = null;
        mSignUpListener.signUpClick(R.id.btn_sign_up1_next);
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        AppUtil.errorHint(getActivity(), errorCode, errorMessage, mLinearLayout);
    }

    @Override
    public void onJudgeFailed(int errorCode, String errorMessage) {
        AppUtil.errorHint(getActivity(), errorCode, errorMessage, mLinearLayout);
        // For error 11013 the existing dialog is shown again and reset so another code can be
        // typed.
        if (errorCode == 11013) {
            mCodeDialog.show();
            mCodeDialog.reSet();
        }
    }

    @Override
    public void onShowing() {
        // One loading dialog is created on first use and reused afterwards.
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity(), false);
        }
        mLoadingDialog.show();
    }

    @Override
    public void onHideing() {
        // Checking for null and for showing means this is harmless when onShowing never ran.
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

    /**
     * 发送验证码
     */
    private void sendCode() {
        new SignUpPresenter().getCode(0, "", countryCode(), phoneNumber(), this);
    }

    /**
     * Applies each timer tick to the dialog. For example, mCountTime 59 shows "59 s" with the view
     * disabled; once it is below 2 the view shows the again_get_code text and is enabled for a
     * resend.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNT_DOWN_TIME:
                    // 更新时间
                    if (mCodeDialog != null) {
                        String str = "" + mCountTime;
                        if (mCountTime < 2) {
                            mCodeDialog.getTvTime().setText(getString(R.string.again_get_code));
                            mCodeDialog.getTvTime().setEnabled(true);
                        } else {
                            mCodeDialog.getTvTime().setText(str + " s");
                            mCodeDialog.getTvTime().setEnabled(false);
                        }
                    }

                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * 验证码倒计时
     */
    private CountDownTimer timer = new CountDownTimer(mCountTime, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            // Integer division truncates, for example 59999 ms gives 59.
            mCountTime = millisUntilFinished / 1000;
            handler.sendEmptyMessage(COUNT_DOWN_TIME);
        }

        @Override
        public void onFinish() {
            // When the countdown ends the sent flag clears, so the next Next tap runs the
            // registration check again.
            timerFinish();
        }
    };
}
