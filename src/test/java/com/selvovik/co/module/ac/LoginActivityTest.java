/*
 * Drives the login screen through three outcomes against the back office the tests run: a correct
 * user code and password, a wrong password, and an expired login found on another screen. Each
 * test fills the two fields and clicks login through the AppTest helpers. It then checks which
 * screen was started, the login state in GlobalModel and what the fields still show. The expiry
 * test signs in, then drops the token on the back office, so the next signed-in call sends the app
 * back here.
 */
package com.selvovik.co.module.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.account.password.loginpassword.ResetLoginPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /** A normal permission: a device grants it at install, so the login screen asks nothing. */
    @Before
    public void grantFingerprintUse() {
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
    }

    /** Opens the screen with the intent its launch(...) builds. */
    private LoginActivity open(boolean isRelogin) {
        Intent intent = new Intent(app, LoginActivity.class);
        // Only the isRelogin flag is set; every test here passes false, and the expired-login case
        // reaches the screen through the app instead.
        intent.putExtra("isRelogin", isRelogin);
        // setup() takes the activity through create, start and resume, so its views exist before
        // the fields are filled.
        return Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
    }

    private static void logIn(LoginActivity screen, String userCode, String password) {
        ((EditText) screen.findViewById(R.id.edit_login_code)).setText(userCode);
        ((EditText) screen.findViewById(R.id.edit_login_password)).setText(password);
        click(screen, R.id.btn_login);
    }

    @Test
    public void theOfficerLogsInWithUserCodeAndPassword() {
        LoginActivity screen = open(false);
        logIn(screen, "co001", "secret123");
        // The started intent is checked by class name, so MainActivity itself never runs in this
        // test.
        assertEquals(MainActivity.class.getName(), AppTest.nextIntent().getComponent().getClassName());
        assertTrue(GlobalModel.getInstance().isLogined());
        assertEquals("Sokha Chan", GlobalModel.getInstance().getCurUser().getUserName());
        // The password field is emptied on success; the failing case below keeps what was typed.
        assertEquals("", text(screen, R.id.edit_login_password));
    }

    @Test
    public void aWrongPasswordShowsTheBackOfficesMessageAndLetsNobodyIn() {
        LoginActivity screen = open(false);
        logIn(screen, "co001", "secret321");
        // The toast only comes once the back office answers, so it is awaited before its text is
        // read.
        await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Wrong user code or password", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(GlobalModel.getInstance().isLogined());
        assertEquals("secret321", text(screen, R.id.edit_login_password));
    }

    @Test
    public void anExpiredLoginBringsTheOfficerBackWithTheReloginHintAndTheUserCode() {
        signIn();
        // After this, the token issued by signIn is no longer accepted.
        office.dropToken();
        // Any signed-in call now hears that the login has expired.
        ResetLoginPasswordActivity reset = Robolectric.buildActivity(ResetLoginPasswordActivity.class).setup().get();
        ((EditText) reset.findViewById(R.id.edit_old_password)).setText("secret123");
        ((EditText) reset.findViewById(R.id.edit_new_password)).setText("secret456");
        ((EditText) reset.findViewById(R.id.edit_confirm_password)).setText("secret456");
        click(reset, R.id.btn_reset_login_password_confirm);

        LoginActivity login = nextScreen(LoginActivity.class);
        assertTrue(reset.isFinishing());
        assertFalse(GlobalModel.getInstance().isLogined());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_login_error_hint).getVisibility());
        assertEquals(login.getString(R.string.login_overdue), text(login, R.id.tv_login_error_hint));
        assertEquals("co001", text(login, R.id.edit_login_code));
        // The back office still holds the old password, so the reset was refused and nothing
        // changed.
        assertEquals("secret123", office.officer.get("password").getAsString());
    }
}
