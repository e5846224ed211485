/*
 * Fingerprint prompt that animates a scanner image while FingerprintHelper authenticates against a
 * stored encrypted password, then changes its text, colour and button label from the result
 * callbacks. onCreate binds the views, reads the encrypted value from preferences and starts the
 * scanning animation, and only then starts authentication. A failure shows a red, shaking message
 * and restarts the animation two seconds later through the handler, unless FingerprintData allows
 * no retry. A lockout error is recorded in FingerprintData, and the single button stops
 * authentication and closes the dialog.
 */
package com.selvovik.co.widget.dialog;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.fingerprint.FingerprintData;
import com.selvovik.co.fingerprint.FingerprintHelper;
import com.selvovik.co.utils.CommonAnimationUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;

//指纹弹窗
public class FingerprintPwdDialog extends AlertDialog implements FingerprintHelper.SimpleAuthenticationCallback {
    private Context context;
    private String msg;
    private String btnStr;
    /**
     * Read from preferences in onCreate and handed to the helper for decryption.
     */
    private String encrypted;//解密字符串
    private CommonAnimationUtil commonAnimationUtil;
    private FingerprintHelper fingerprint;

    private FingerprintPwdListener fingerprintPwdListener;

    @BindView(R.id.tv_fingerprint_pwd_msg)
    TextView tvMsg;
    @BindView(R.id.iv_fingerprint_pwd)
    ImageView ivImage;
    @BindView(R.id.btn_fingerprint_pwd_confirm)
    SimpleButton btnConfirm;


    public FingerprintPwdDialog(@NonNull Context context, String msg, String btnStr, boolean isClick, FingerprintPwdListener fingerprintPwdListener) {
        super(context, R.style.dialog);
        this.context = context;
        this.msg = msg;
        this.btnStr = btnStr;
        this.fingerprintPwdListener = fingerprintPwdListener;
        setCancelable(isClick);
        setCanceledOnTouchOutside(isClick);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_fingerprint_pwd_layout);
        ButterKnife.bind(this);

        tvMsg.setText(msg);
        // The button starts labelled as cancel and is relabelled confirm on success; its click
        // action is the same either way.
        btnConfirm.setText(context.getString(R.string.cancel));
        this.encrypted = PreferenceUtil.getInstance().getFingerprintPassword();
        commonAnimationUtil = new CommonAnimationUtil(context);

        // startScanning needs the bound ImageView, and initFingerprint needs encrypted, which is
        // set just above.
        startScanning();
        initFingerprint();
    }

    private void initFingerprint() {
        // A new helper is built on each onCreate, and its callbacks come back to this dialog.
        fingerprint = new FingerprintHelper(context, "KEY");
        fingerprint.setmCallBack(this);
        fingerprint.setDecrypt(encrypted);
        fingerprint.authenticate();
    }

    @Override
    public void onAuthenticationSucceeded(String password) {
        tvMsg.setText(context.getString(R.string.fingerprint_recognition_succeeded));
        tvMsg.setTextColor(context.getResources().getColor(R.color.colorGreen1));
        btnConfirm.setText(context.getString(R.string.confirm));
        // Authentication stops after the first success, and a fixed frame replaces the animation.
        fingerprint.stopAuthenticate();
        ivImage.setImageResource(R.drawable.common_scanning17);
    }

    @Override
    public void onAuthenticationFail() {
        // The view updates are posted through handler rather than run inline in the callback.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!FingerprintData.canSettingRetry()) {
                    ToastUtil.messageToast(context, context.getString(R.string.fingerprint_retry_time_error));
                } else {
                    tvMsg.setTextColor(context.getResources().getColor(R.color.colorRed1));
                    tvMsg.setText(R.string.fingerprint_open_error_tip);
                    commonAnimationUtil.setShakeAnimation(tvMsg);
                    ivImage.setImageResource(R.drawable.common_scanning_result_success);
                    // Message 1 after 2000 ms restarts the scanning animation, so the failure
                    // image stays for two seconds.
                    handler.sendEmptyMessageDelayed(1, 2000);
                }
            }
        });
    }

    @Override
    public void onAuthenticationError(int errMsgId, CharSequence errString) {

        // 每累计5次错误记录一次: the system reports a lockout after five failed attempts; a
        // cancel (from stopAuthenticate) is not one.
        if (errMsgId == FingerprintManager.FINGERPRINT_ERROR_LOCKOUT) {
            FingerprintData.recordErrorTime();
            ToastUtil.messageToast(context, context.getString(R.string.fingerprint_retry_time_error));
        }
    }

    @Override
    public void onFingerprintChange() {
        // Only informs the user; authentication state is left as it is.
        ToastUtil.messageToast(context, context.getString(R.string.fingerprint_changed_tip_for_setting));
    }

    /**
     * Field initializers run before the constructor body, so the handler exists before any
     * callback; only what == 1 is acted on.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    startScanning();
                    break;
                default:
                    break;
            }
        }
    };

    // 显示扫描 帧动画
    private void startScanning() {
        ivImage.setImageResource(R.drawable.common_fingerprint_scanning_animation);
        // The cast requires the drawable resource to be an animation list; any other drawable type
        // throws ClassCastException.
        AnimationDrawable animationDrawable = (AnimationDrawable) ivImage.getDrawable();
        animationDrawable.start();
    }

    @OnClick(R.id.btn_fingerprint_pwd_confirm)
    public void onClick(View v) {
        if (v.getId() == R.id.btn_fingerprint_pwd_confirm) {
            // fingerprint stays null until onCreate has run initFingerprint.
            if (fingerprint != null) {
                fingerprint.stopAuthenticate();
            }
        }
        // Runs for every click handled here, after authentication has been stopped.
        dismiss();
    }

    public interface FingerprintPwdListener {
        void onResult(int result);
    }

}
