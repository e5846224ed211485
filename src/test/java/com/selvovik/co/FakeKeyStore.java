/*
 * Registers a JCA provider named "AndroidKeyStore" whose key generator and key store share one
 * static map, so a key made through KeyGenerator.getInstance("AES", "AndroidKeyStore") can be read
 * back later through KeyStore.getInstance("AndroidKeyStore"). install() must run before the code
 * under test asks for either service. scan(...) drives a FingerprintHelper through one successful
 * authentication on Robolectric's fingerprint shadow and returns the value its success callback
 * got. Any error or fingerprint-change callback fails the test.
 */
package com.selvovik.co;

import android.security.keystore.KeyGenParameterSpec;

import com.selvovik.co.fingerprint.FingerprintHelper;

import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * The device's "AndroidKeyStore" provider, which Robolectric lacks, kept in memory: KeyGenerator.AES
 * makes a plain AES key under the alias of the KeyGenParameterSpec, and KeyStore.AndroidKeyStore
 * hands it back. Any recognised finger unlocks the keys.
 */
public final class FakeKeyStore extends Provider {

    /**
     * Alias to key, shared by Generator and Store and by every instance of this provider. Nothing
     * here clears it, and install() leaves it as it is, so keys made in one test are still there
     * in a later test within the same class loader.
     */
    private static final Map<String, Key> KEYS = new HashMap<>();

    /** Registers this provider, replacing one of an earlier test class loader. */
    public static void install() {
        // Security.addProvider does nothing and returns -1 when a provider of the same name is
        // already installed, so the old one has to be removed first.
        Security.removeProvider("AndroidKeyStore");
        Security.addProvider(new FakeKeyStore());
    }

    private FakeKeyStore() {
        // The name must be exactly "AndroidKeyStore" so that getInstance(..., "AndroidKeyStore")
        // lands on this provider.
        super("AndroidKeyStore", "1", "Android key store in memory");
        // Provider builds the engine class named here by reflection, which is why Generator and
        // Store are public static classes with default constructors.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /** Runs one scan of the helper that the sensor recognises and returns the value handed back. */
    public static String scan(FingerprintHelper helper, ShadowFingerprintManager sensor) {
        // A one-element array lets the anonymous callback write the result. It stays null if no
        // success callback arrives before authenticationSucceeds() returns.
        final String[] value = {null};
        helper.setmCallBack(new FingerprintHelper.SimpleAuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(String handedBack) {
                value[0] = handedBack;
            }

            @Override
            public void onAuthenticationFail() {
            }

            // Errors and fingerprint changes fail the test at once rather than leaving the result
            // null.
            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                throw new AssertionError(errString);
            }

            @Override
            public void onFingerprintChange() {
                throw new AssertionError("fingerprint changed");
            }
        });
        // authenticate() must come first, so the shadow has a request to answer when the success
        // is signalled.
        helper.authenticate();
        sensor.authenticationSucceeds();
        return value[0];
    }

    /**
     * Only the KeyGenParameterSpec form of init is supported. The other two init forms throw, so a
     * caller must pass a spec.
     */
    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // A spec of any other type throws ClassCastException here. Only the alias is taken
            // from the spec, and every other setting in it is ignored.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected void engineInit(int keySize, SecureRandom random) {
            throw new UnsupportedOperationException();
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // The key is always 32 bytes (256 bits), whatever key size the spec asks for.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // An existing key under the same alias is replaced, so generating twice for one alias
            // leaves only the newer key.
            KEYS.put(alias, key);
            return key;
        }
    }

    /** Secret keys only; the certificate methods have nothing to give. */
    public static final class Store extends KeyStoreSpi {
        /**
         * The password is ignored, and an unknown alias yields null.
         */
        @Override public Key engineGetKey(String alias, char[] password) { return KEYS.get(alias); }
        @Override public boolean engineContainsAlias(String alias) { return KEYS.containsKey(alias); }
        /**
         * Every entry counts as a key entry, because certificate entries cannot be added.
         */
        @Override public boolean engineIsKeyEntry(String alias) { return KEYS.containsKey(alias); }
        @Override public Enumeration<String> engineAliases() { return Collections.enumeration(KEYS.keySet()); }
        @Override public int engineSize() { return KEYS.size(); }
        @Override public void engineDeleteEntry(String alias) { KEYS.remove(alias); }
        /**
         * Loading is a no-op, but callers still need it, because java.security.KeyStore refuses
         * most calls until load has been run.
         */
        @Override public void engineLoad(InputStream stream, char[] password) { }
        @Override public void engineStore(OutputStream stream, char[] password) { throw new UnsupportedOperationException(); }
        /**
         * The password and chain are dropped; only the key is kept.
         */
        @Override public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) { KEYS.put(alias, key); }
        @Override public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) { throw new UnsupportedOperationException(); }
        @Override public void engineSetCertificateEntry(String alias, Certificate cert) { throw new UnsupportedOperationException(); }
        @Override public boolean engineIsCertificateEntry(String alias) { return false; }
        @Override public Certificate engineGetCertificate(String alias) { return null; }
        @Override public Certificate[] engineGetCertificateChain(String alias) { return null; }
        @Override public String engineGetCertificateAlias(Certificate cert) { return null; }
        @Override public Date engineGetCreationDate(String alias) { return null; }
    }
}
