/*
 * Sets up fingerprint login for the current user. The screen shows the user's name and avatar,
 * builds a time-based token, and on API 23 and above hands that token to FingerprintHelper to
 * authenticate. initData runs the setup once. onResume creates a fresh helper and starts
 * authentication, and onPause stops it, so scanning runs only while the screen is in front. On
 * success, the encrypted token from the helper is saved through PreferenceUtil and a success
 * dialog closes the screen. On failure, a shaking error tip appears and the handler restarts the
 * scanning animation two seconds later, until FingerprintData allows no more retries.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.User;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.fingerprint.FingerprintData;
import com.selvovik.co.fingerprint.FingerprintHelper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.Md5Util;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.dialog.HintDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.dialog.SubmitSuccessDialog;

import cz.msebera.android.httpclient.util.TextUtils;

/**
 * Implements the helper's callback so it receives success, failure, error and fingerprint-change
 * events; the click listener serves only the top bar back button.
 */
public class FingerprintSetEnteringActivity extends NetworkBaseActivity implements View.OnClickListener,FingerprintHelper.SimpleAuthenticationCallback {
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_fingerprint_set2_head)
    ImageView mIvHead;
    @BindView(R.id.tv_fingerprint_set2_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_fingerprint_set2_error_tip)
    TextView mTvErrorTip;
    @BindView(R.id.iv_fingerprint_set2_fingerprint)
    ImageView mIvFingerprint;

    /**
     * Created only on API 23 and above in initData; onAuthenticationFail uses it for the shake
     * effect.
     */
    private CommonAnimationUtil commonAnimationUtil;
    /**
     * A new instance replaces this on every onResume on API 23 and above, and it stays null below
     * that level.
     */
    private FingerprintHelper fingerprint;
    /**
     * Plain token from genOriginal, which the helper encrypts during authentication.
     */
    private String original;
    /**
     * Encrypted token from a successful scan, trimmed before it is stored.
     */
    private String encrypted;
    /**
     * Kept so the back key can dismiss it before finishing.
     */
    private SubmitSuccessDialog mSubmitSuccessDialog;
    private String TAG="FingerprintSet2EnteringActivity";
    /**
     * SINGLE_TOP reuses this screen if it is already on top of the task instead of stacking a
     * second copy.
     */
    public static void launch(Context context){
        Intent intent=new Intent(context,FingerprintSetEnteringActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Fingerprint support starts at API 23; below that, initData shows an unsupported-version
        // dialog instead.
        if(Build.VERSION.SDK_INT >= 23) {
            initFingerprint();
        }
    }
    /**
     * Without an enrolled finger, the user is offered the system settings; otherwise the callback
     * and the token from initData are set before authenticate is called.
     */
    private void initFingerprint() {
        fingerprint = new FingerprintHelper(this, "KEY");
        if(!this.fingerprint.hasEnrolledFingerprints()) {
            showNoEnrolledDialog();
        } else {
            this.fingerprint.setmCallBack(this);
            this.fingerprint.setEncrypt(this.original);
            this.fingerprint.authenticate();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Null below API 23, where no helper is created; stopping here ends the scan while the
        // screen is hidden, and onResume starts a new one.
        if(this.fingerprint != null) {
            this.fingerprint.stopAuthenticate();
        }
    }
    /**
     * Appends the current time in 10 ms units plus 5 to a fixed prefix, then MD5-hashes the
     * result. For example, at 1,000,000 ms the hashed input is the prefix followed by 100005. If
     * hashing throws, the unhashed string is returned.
     */
    private String genOriginal() {
        String original = "abcd";
        original = original + (System.currentTimeMillis() / 10 + 5);

        try {
            original = Md5Util.getMD5Str(original).trim();
        } catch (Exception e) {
        }

        return original;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.input_fingerprint));
        // GlobalModel must hold a current user here, or the next call fails on null.
        User user=GlobalModel.getInstance().getCurUser();
        mTvPhone.setText(user.getUserName());
        String userImage=user.getUserImage();
        // The literal text "null" is treated like an empty image URL, so it falls back to the
        // default avatar.
        if(!TextUtils.isEmpty(userImage)&&!"null".equals(userImage)){
            Glide.with(this).load(userImage).into(mIvHead);
        }else{
            mIvHead.setImageResource(R.drawable.account_head);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            commonAnimationUtil=new CommonAnimationUtil(this);
            // The token is generated once here, so every later resume re-authenticates with the
            // same token.
            this.original=genOriginal();
            startScanning();
        } else {
            showRetryErrorDialog(getString(R.string.The_current_version_does_not_support_fingerprints));
        }
    }
    private void startScanning(){
        mIvFingerprint.setImageResource(R.drawable.common_fingerprint_scanning_animation);
        // The cast holds because the resource set just above is an animation drawable.
        AnimationDrawable animationDrawable=(AnimationDrawable) mIvFingerprint.getDrawable();
        animationDrawable.start();
    }
    /**
     * The listener does nothing for any button, so this dialog leaves the screen as it is.
     */
    private void showRetryErrorDialog(String hint) {
        new HintDialog(this, hint, false,
                new HintDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int which) {
                    }
                }).show();
    }
    private void showNoEnrolledDialog() {
        new PromptDialog(this, getString(R.string.fingerprint_no_enrolled), false,
                new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int which) {
                        // Button 1 opens the system fingerprint settings and keeps this screen, so
                        // onResume checks enrolment again on return; any other choice finishes.
                        if(which ==1) {
                            FingerprintHelper.openFingerPrintSetting(FingerprintSetEnteringActivity.this);
                        } else {
                            FingerprintSetEnteringActivity.this.finish();
                        }
                    }
                }).show();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Action 0 and key code 4 are Android's ACTION_DOWN and KEYCODE_BACK; an open success
        // dialog is dismissed before the activity finishes.
        if(event.getAction() == 0 && keyCode == 4) {
            if(this.mSubmitSuccessDialog != null && this.mSubmitSuccessDialog.isShowing()) {
                this.mSubmitSuccessDialog.dismiss();
            }
            this.finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    // Restarts the scanning animation after a failed attempt
    private Handler handler=new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == 1) {
                FingerprintSetEnteringActivity.this.startScanning();
            }
        }
    };
    @Override
    public void onAuthenticationSucceeded(String encrypted) {
        mTvErrorTip.setText(getString(R.string.fingerprint_open_success_tip));
        // Authentication is stopped as soon as a result is accepted.
        this.encrypted=encrypted.trim();
        this.fingerprint.stopAuthenticate();
        mIvFingerprint.setImageResource(R.drawable.common_scanning17);
        // The encrypted token is what gets stored, not the plain one.
        PreferenceUtil.getInstance().saveFingerprintPassword(this.encrypted);
        this.mSubmitSuccessDialog = new SubmitSuccessDialog(this, getString(R.string.fingerprint_recognition_succeeded), "", "", new SubmitSuccessDialog.OnTransferComplete() {
            @Override
            public void onTransferComplete() {
                FingerprintSetEnteringActivity.this.finish();
            }
        });
        this.mSubmitSuccessDialog.show();
    }
    @Override
    public void onAuthenticationFail() {
        // Posted to the handler, which was created with the activity, so the view updates below
        // run on that thread whichever thread the helper calls from.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // When no retry is allowed, scanning stops and an error dialog appears. Otherwise
                // the tip turns red and shakes, and message 1 restarts the scanning animation
                // after 2000 ms.
                if(!FingerprintData.canSettingRetry()) {
                    FingerprintSetEnteringActivity.this.fingerprint.stopAuthenticate();
                    FingerprintSetEnteringActivity.this.showRetryErrorDialog(getString(R.string.fingerprint_retry_time_error));
                } else {
                    mTvErrorTip.setTextColor(getResources().getColor(R.color.colorRed1));
                    mTvErrorTip.setText(R.string.fingerprint_open_error_tip);
                    commonAnimationUtil.setShakeAnimation(mTvErrorTip);
                    mIvFingerprint.setImageResource(R.drawable.common_scanning_result_success);
                    FingerprintSetEnteringActivity.this.handler.sendEmptyMessageDelayed(1, 2000L);
                }
            }
        });
    }
    @Override
    public void onAuthenticationError(int helpMsgId, CharSequence helpString) {
        // Only error id 7 is handled: scanning stops, FingerprintData records the time and a retry
        // error dialog is shown. Other ids are ignored.
        if(helpMsgId == 7) {
            this.fingerprint.stopAuthenticate();
            FingerprintData.recordErrorTime();
            this.showRetryErrorDialog(getString(R.string.fingerprint_retry_time_error));
        }
    }
    @Override
    public void onFingerprintChange() {
        showRetryErrorDialog(getString(R.string.fingerprint_changed_tip_for_setting));
    }
    @OnClick({R.id.btn_topbar_left})
    @Override
    public void onClick(View v) {
        // Only the back button is routed here, and it just finishes.
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_password_fingerprint_set_entering;
    }
}
