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
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Fingerprint check on Android's FingerprintManager, tied to an AES key in the Android Keystore
 * that only a recognised finger unlocks. With setEncrypt a recognised finger hands back the value
 * encrypted, as one string of IV and ciphertext (to keep as the fingerprint password); with
 * setDecrypt (the kept string) a recognised finger hands back the value. A finger enrolled after
 * the key was made invalidates it, which is reported through onFingerprintChange.
 */
public class FingerprintHelper {

    public interface SimpleAuthenticationCallback {
        void onAuthenticationSucceeded(String value);

        void onAuthenticationFail();

        void onAuthenticationError(int errMsgId, CharSequence errString);

        void onFingerprintChange();
    }

    private static final String KEY_STORE = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    // Between the Base64 IV and the Base64 ciphertext; Base64 never uses it.
    private static final String SEPARATOR = ":";

    private final FingerprintManager mManager;
    private final String mKeyName;
    private SimpleAuthenticationCallback mCallBack;
    private CancellationSignal mCancellationSignal;
    private String mValue;
    private boolean mEncrypt;

    /** keyName: the alias of the key in the Android Keystore. */
    public FingerprintHelper(Context context, String keyName) {
        mManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        mKeyName = keyName;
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
        Cipher cipher;
        try {
            cipher = initCipher();
        } catch (KeyPermanentlyInvalidatedException e) {
            // A finger was enrolled (or all were removed) after the key was made; no scan starts.
            if (mCallBack != null) {
                mCallBack.onFingerprintChange();
            }
            return;
        } catch (Exception e) {
            error(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, "Fingerprint key unavailable");
            return;
        }
        mCancellationSignal = new CancellationSignal();
        mManager.authenticate(new FingerprintManager.CryptoObject(cipher), mCancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                String value;
                try {
                    value = finish(result.getCryptoObject().getCipher());
                } catch (GeneralSecurityException | IllegalArgumentException e) {
                    error(FingerprintManager.FINGERPRINT_ERROR_UNABLE_TO_PROCESS, "Fingerprint password unreadable");
                    return;
                }
                if (mCallBack != null) {
                    mCallBack.onAuthenticationSucceeded(value);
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

    /**
     * For setEncrypt, a cipher to encrypt with the key under the alias, made when there is none;
     * for setDecrypt, a cipher to decrypt with that key and the IV of the kept string. The key can
     * only be used once a finger is recognised. A key that a newly enrolled finger invalidated is
     * deleted, so that setting the fingerprint password again makes a new one.
     */
    private Cipher initCipher() throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        KeyStore keyStore = KeyStore.getInstance(KEY_STORE);
        keyStore.load(null);
        try {
            if (mEncrypt) {
                if (!keyStore.containsAlias(mKeyName)) {
                    KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, KEY_STORE);
                    generator.init(new KeyGenParameterSpec.Builder(mKeyName,
                            KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                            .setUserAuthenticationRequired(true)
                            .build());
                    generator.generateKey();
                }
                cipher.init(Cipher.ENCRYPT_MODE, keyStore.getKey(mKeyName, null));
            } else {
                byte[] iv = Base64.decode(mValue.substring(0, mValue.indexOf(SEPARATOR)), Base64.NO_WRAP);
                cipher.init(Cipher.DECRYPT_MODE, keyStore.getKey(mKeyName, null), new GCMParameterSpec(128, iv));
            }
        } catch (KeyPermanentlyInvalidatedException e) {
            keyStore.deleteEntry(mKeyName);
            throw e;
        }
        return cipher;
    }

    /** The value encrypted (IV and ciphertext, Base64 without line breaks) or decrypted. */
    private String finish(Cipher cipher) throws GeneralSecurityException {
        if (mEncrypt) {
            byte[] sealed = cipher.doFinal(mValue.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + SEPARATOR
                    + Base64.encodeToString(sealed, Base64.NO_WRAP);
        }
        byte[] sealed = Base64.decode(mValue.substring(mValue.indexOf(SEPARATOR) + 1), Base64.NO_WRAP);
        return new String(cipher.doFinal(sealed), StandardCharsets.UTF_8);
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
