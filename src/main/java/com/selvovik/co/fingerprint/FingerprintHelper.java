package com.selvovik.co.fingerprint;

import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * Fingerprint check on Android's FingerprintManager with a key in the Android key store that only
 * a recognised fingerprint unlocks. setEncrypt: a successful scan hands back the value encrypted
 * (kept as the fingerprint password); setDecrypt: a successful scan hands back that value
 * decrypted. A key invalidated by a change of the enrolled fingerprints is reported with
 * onFingerprintChange.
 */
public class FingerprintHelper {

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = KeyProperties.KEY_ALGORITHM_AES + "/"
            + KeyProperties.BLOCK_MODE_CBC + "/" + KeyProperties.ENCRYPTION_PADDING_PKCS7;
    private static final String SEPARATOR = ":";

    public interface SimpleAuthenticationCallback {
        void onAuthenticationSucceeded(String value);

        void onAuthenticationFail();

        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onFingerprintChange();
    }

    private final Context mContext;
    private final String mKeyName;
    private final FingerprintManager mManager;
    private SimpleAuthenticationCallback mCallBack;
    private CancellationSignal mCancellationSignal;
    private String mValue;
    private boolean mEncrypt;

    public FingerprintHelper(Context context, String keyName) {
        mContext = context;
        mKeyName = keyName;
        mManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
    }

    public void setmCallBack(SimpleAuthenticationCallback callBack) {
        mCallBack = callBack;
    }

    public void setEncrypt(String original) {
        mValue = original;
        mEncrypt = true;
    }

    public void setDecrypt(String encrypted) {
        mValue = encrypted;
        mEncrypt = false;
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
        final Cipher cipher;
        try {
            cipher = initCipher();
        } catch (KeyPermanentlyInvalidatedException e) {
            deleteKey();
            if (mCallBack != null) {
                mCallBack.onFingerprintChange();
            }
            return;
        } catch (Exception e) {
            error(FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE, e.getMessage());
            return;
        }
        mCancellationSignal = new CancellationSignal();
        mManager.authenticate(new FingerprintManager.CryptoObject(cipher), mCancellationSignal, 0,
                new FingerprintManager.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                        if (mCallBack == null) {
                            return;
                        }
                        try {
                            mCallBack.onAuthenticationSucceeded(finish(result.getCryptoObject().getCipher()));
                        } catch (Exception e) {
                            error(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, e.getMessage());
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

    private Cipher initCipher() throws Exception {
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        if (mEncrypt) {
            SecretKey key = (SecretKey) keyStore.getKey(mKeyName, null);
            if (key == null) {
                key = createKey();
            }
            cipher.init(Cipher.ENCRYPT_MODE, key);
        } else {
            SecretKey key = (SecretKey) keyStore.getKey(mKeyName, null);
            String[] parts = mValue == null ? new String[0] : mValue.split(SEPARATOR);
            if (key == null || parts.length != 2) {
                throw new IllegalStateException("No fingerprint password set");
            }
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(Base64.decode(parts[0], Base64.NO_WRAP)));
        }
        return cipher;
    }

    private String finish(Cipher cipher) throws Exception {
        if (mEncrypt) {
            byte[] encrypted = cipher.doFinal(mValue.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + SEPARATOR
                    + Base64.encodeToString(encrypted, Base64.NO_WRAP);
        }
        byte[] plain = cipher.doFinal(Base64.decode(mValue.split(SEPARATOR)[1], Base64.NO_WRAP));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private SecretKey createKey() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
        generator.init(new KeyGenParameterSpec.Builder(mKeyName,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                .setUserAuthenticationRequired(true)
                .build());
        return generator.generateKey();
    }

    private void deleteKey() {
        try {
            KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
            keyStore.load(null);
            keyStore.deleteEntry(mKeyName);
        } catch (Exception ignored) {
            // nothing to delete
        }
    }
}
