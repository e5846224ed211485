package com.selvovik.co.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.provider.Settings;

/**
 * Fingerprint check on Android's FingerprintManager. A recognised finger hands back the value set
 * with setEncrypt (to keep as the fingerprint password) or setDecrypt (the kept password).
 */
public class FingerprintHelper {

    public interface SimpleAuthenticationCallback {
        void onAuthenticationSucceeded(String value);

        void onAuthenticationFail();

        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onFingerprintChange();
    }

    private final FingerprintManager mManager;
    private SimpleAuthenticationCallback mCallBack;
    private CancellationSignal mCancellationSignal;
    private String mValue;

    /** keyName: the callers' name for the kept value; the check itself needs no key. */
    public FingerprintHelper(Context context, String keyName) {
        mManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public void setmCallBack(SimpleAuthenticationCallback callBack) {
        mCallBack = callBack;
    }

    public void setEncrypt(String original) {
        mValue = original;
    }

    public void setDecrypt(String encrypted) {
        mValue = encrypted;
    }

    public boolean hasEnrolledFingerprints() {
        return mManager != null && mManager.isHardwareDetected() && mManager.hasEnrolledFingerprints();
    }

    public static void openFingerPrintSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void authenticate() {
        if (!hasEnrolledFingerprints()) {
            error(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, "No fingerprint enrolled");
            return;
        }
        mCancellationSignal = new CancellationSignal();
        mManager.authenticate(null, mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                if (mCallBack != null) {
                    mCallBack.onAuthenticationSucceeded(mValue == null ? "" : mValue);
                }
            }

            @Override
            public void onAuthenticationFailed() {
                if (mCallBack != null) {
                    mCallBack.onAuthenticationFail();
                }
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                error(errMsgId, errString);
            }
        }, null);
    }

    public void stopAuthenticate() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }

    private void error(int code, CharSequence message) {
        if (mCallBack != null) {
            mCallBack.onAuthenticationError(code, message);
        }
    }
}
