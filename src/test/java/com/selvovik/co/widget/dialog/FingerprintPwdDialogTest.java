/*
 * Checks the fingerprint dialog that LoginActivity shows when a fingerprint password is saved: its
 * prompt, its text after a matching and a failed scan, and that it is absent without a saved
 * password. Before each test the app gets the fingerprint permission, and the shadowed
 * FingerprintManager reports hardware and an enrolled finger. keepFingerprintPassword stores a
 * value encrypted through FingerprintHelper, and openLogin builds the login screen and picks the
 * latest dialog.
 */
package com.selvovik.co.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.TextView;

import com.selvovik.co.AppTest;
import com.selvovik.co.FakeKeyStore;
import com.selvovik.co.R;
import com.selvovik.co.fingerprint.FingerprintHelper;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

public class FingerprintPwdDialogTest extends AppTest {

    private ShadowFingerprintManager mSensor;

    @Before
    public void enrolAFinger() {
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        mSensor = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        mSensor.setIsHardwareDetected(true);
        mSensor.setHasEnrolledFingerprints(true);
        FakeKeyStore.install();
    }

    /** Keeps a fingerprint password as the fingerprint setup does: the value encrypted on a scan. */
    private void keepFingerprintPassword() {
        FingerprintHelper setup = new FingerprintHelper(app, "KEY");
        setup.setEncrypt("kept-by-fingerprint-setup");
        PreferenceUtil.getInstance().saveFingerprintPassword(FakeKeyStore.scan(setup, mSensor));
    }

    /** Opens the login screen and returns the fingerprint dialog it shows, if any. */
    private FingerprintPwdDialog openLogin() {
        Robolectric.buildActivity(LoginActivity.class, new Intent(app, LoginActivity.class).putExtra("isRelogin", false)).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Any other latest dialog, or none, gives null, which the second test uses to show that no
        // fingerprint dialog appeared.
        return dialog instanceof FingerprintPwdDialog ? (FingerprintPwdDialog) dialog : null;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void withAFingerprintPasswordTheLoginScreenAsksForTheFingerAndAMatchIsShown() {
        keepFingerprintPassword();
        FingerprintPwdDialog dialog = openLogin();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.please_enter_the_fingerprint_password_in_fingerprint_reader), text(dialog, R.id.tv_fingerprint_pwd_msg));
        // Before a scan the single button reads cancel; after a match it turns into confirm, and
        // clicking it closes the dialog.
        assertEquals(app.getString(R.string.cancel), text(dialog, R.id.btn_fingerprint_pwd_confirm));

        mSensor.authenticationSucceeds();
        assertEquals(app.getString(R.string.fingerprint_recognition_succeeded), text(dialog, R.id.tv_fingerprint_pwd_msg));
        assertEquals(app.getString(R.string.confirm), text(dialog, R.id.btn_fingerprint_pwd_confirm));
        click(dialog.findViewById(R.id.btn_fingerprint_pwd_confirm));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aFingerThatDoesNotMatchShowsTheTipAndNoPasswordMeansNoDialog() {
        keepFingerprintPassword();
        FingerprintPwdDialog dialog = openLogin();
        // a scan the app stops itself is reported as canceled, which is no lockout
        dialog.onAuthenticationError(FingerprintManager.FINGERPRINT_ERROR_CANCELED, "Fingerprint operation canceled.");
        mSensor.authenticationFails();
        // Idling the main looper lets any callback queued by the failed scan update the message
        // before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.fingerprint_open_error_tip), text(dialog, R.id.tv_fingerprint_pwd_msg));
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        PreferenceUtil.getInstance().removeFingerprintPassword();
        // Without this reset, getLatestDialog would still return the dismissed dialog from above,
        // and the null check could not pass.
        ShadowDialog.reset();
        assertNull(openLogin());
    }
}
