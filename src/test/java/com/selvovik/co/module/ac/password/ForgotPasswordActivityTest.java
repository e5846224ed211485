/*
 * Drives the login screen's forgot-password link under Robolectric. The login activity is built
 * and set up, and its link opens the forgot-password screen, whose shown texts must include the
 * forgot_password string. That screen's top-bar back then finishes it, while the login activity
 * under it stays open.
 */
package com.selvovik.co.module.ac.password;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.Screens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgotPasswordActivityTest extends AppTest {

    /** A normal permission: a device grants it at install, so the login screen asks nothing. */
    @Before
    public void grantFingerprintUse() {
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
    }

    @Test
    public void theLoginScreensLinkOpensForgotPasswordAndBackReturns() {
        // The intent carries isRelogin set to false, and setup() runs the login activity through
        // to its resumed state before the link is tapped.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("isRelogin", false)).setup().get();
        click(login, R.id.tv_login_forgot_password);
        ForgotPasswordActivity screen = nextScreen(ForgotPasswordActivity.class);
        assertTrue(Screens.texts(screen).contains(screen.getString(R.string.forgot_password)));

        // The phone-code option is tapped before back, but nothing is asserted about what it does;
        // the checks that follow only concern which screen finishes.
        click(screen, R.id.tv_forgot_password_phone_code);
        click(screen, R.id.btn_topbar_left);
        assertTrue(screen.isFinishing());
        // Back finishes only the forgot-password screen; the login activity underneath is not
        // finishing.
        assertFalse(login.isFinishing());
    }
}
