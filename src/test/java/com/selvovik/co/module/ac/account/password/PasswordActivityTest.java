/*
 * Drives the password screens end to end through Robolectric, checking both what each screen shows
 * and what ends up stored in the shared office record. Each test opens a screen from the password
 * menu, the login screen or directly with buildActivity, types into its fields and clicks its
 * buttons. It then checks the toast, the next screen or the finishing state, and the stored
 * values. The login, trading, gesture and fingerprint passwords each get a success path and a
 * refusal path that must leave the stored values unchanged. Helpers read the stored login password
 * and check it by calling the login API directly, polling with await until its callback has run.
 */
package com.selvovik.co.module.ac.account.password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selvovik.co.AppTest;
import com.selvovik.co.FakeKeyStore;
import com.selvovik.co.R;
import com.selvovik.co.bean.User;
import com.selvovik.co.fingerprint.FingerprintHelper;
import com.selvovik.co.http.api.UserAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.Screens;
import com.selvovik.co.module.ac.account.password.fingerprint.FingerprintSetEnteringActivity;
import com.selvovik.co.module.ac.account.password.fingerprint.FingerprintSetInputPasswordActivity;
import com.selvovik.co.module.ac.account.password.gesturepassword.GesttureConfirmActivity;
import com.selvovik.co.module.ac.account.password.gesturepassword.GesttureSetInputActivity;
import com.selvovik.co.module.ac.account.password.gesturepassword.GesttureSetStartActivity;
import com.selvovik.co.module.ac.account.password.loginpassword.ResetLoginPasswordActivity;
import com.selvovik.co.module.ac.account.password.trading.TradingSetInputActivity;
import com.selvovik.co.module.ac.account.password.trading.TradingSetStartActivity;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.GestureLockViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

public class PasswordActivityTest extends AppTest {

    /** A normal permission: a device grants it at install, so the login screen asks nothing. */
    @Before
    public void grantFingerprintUse() {
        // Granted on the application's shadow, so every activity built from app afterwards sees
        // the permission.
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
    }

    /** The password menu as the settings screen opens it, signed in. */
    private PasswordActivity menu() {
        // Signs in before the activity is built, so the menu is created with a session already in
        // place.
        signIn();
        Intent intent = new Intent(app, PasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // setup() runs create, start and resume, so the returned screen is ready to take clicks.
        return Robolectric.buildActivity(PasswordActivity.class, intent).setup().get();
    }

    /**
     * setText replaces the field's contents, so a second call on the same id overwrites the first
     * entry; the refusal tests rely on this to retry with one field changed.
     */
    private static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Types the digits into a row of code boxes. */
    private static void fillCode(Activity screen, int id, String digits) {
        // Each digit goes into its own child box in order, so "246810" fills children 0 to 5. The
        // group needs at least as many children as digits, since getChildAt returns null past the
        // last child and the cast call would then throw.
        ViewGroup boxes = screen.findViewById(id);
        for (int i = 0; i < digits.length(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(digits.substring(i, i + 1));
        }
    }

    private static GestureLockViewGroup grid(Activity screen, int id) {
        // The generic findViewById infers GestureLockViewGroup from the return type, so no cast is
        // written.
        return screen.findViewById(id);
    }

    private static void awaitToast(String text) {
        // Polls the latest toast rather than reading it once, for messages that only appear after
        // an asynchronous reply.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private String password() {
        // Reads the password straight from the office record, not from any screen, so tests see
        // what was actually stored.
        return office.officer.get("password").getAsString();
    }

    /** Whether the back office takes this password at login now. */
    private boolean logsIn(String password) {
        // A one-element array lets the anonymous listener write the result; it starts null so
        // await can tell "no reply yet" from a refused login.
        final Boolean[] ok = {null};
        // Logs in as co001 with the given password; the other arguments are passed as they stand.
        new UserAPI().login(0, "co001", password, "", "", new OnHttpBeanListener<User>() {
            @Override
            public void onSuccess(User user) {
                ok[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
                ok[0] = false;
            }
        });
        // Blocks until either callback has set a value, so the unboxing on return never meets
        // null.
        await(() -> ok[0] != null);
        return ok[0];
    }

    @Test
    public void theOfficerResetsTheLoginPasswordFromThePasswordMenu() {
        click(menu(), R.id.tv_password_login);
        ResetLoginPasswordActivity reset = nextScreen(ResetLoginPasswordActivity.class);
        fill(reset, R.id.edit_old_password, "secret123");
        fill(reset, R.id.edit_new_password, "secret456");
        fill(reset, R.id.edit_confirm_password, "secret456");
        click(reset, R.id.btn_reset_login_password_confirm);
        // The reset screen finishes only after the change is accepted, so waiting on isFinishing
        // waits for the reply.
        await(reset::isFinishing);
        assertEquals(reset.getString(R.string.password_update_success), ShadowToast.getTextOfLatestToast());
        // Checks the stored value, then the login API both ways: the new password is taken and the
        // old one refused.
        assertEquals("secret456", password());
        assertTrue(logsIn("secret456"));
        assertFalse(logsIn("secret123"));
    }

    @Test
    public void aResetWithDifferentNewPasswordsOrAWrongOldOneChangesNothing() {
        click(menu(), R.id.tv_password_login);
        ResetLoginPasswordActivity reset = nextScreen(ResetLoginPasswordActivity.class);
        fill(reset, R.id.edit_old_password, "secret123");
        fill(reset, R.id.edit_new_password, "secret456");
        fill(reset, R.id.edit_confirm_password, "secret789");
        click(reset, R.id.btn_reset_login_password_confirm);
        // The mismatch toast is asserted with no await, showing the screen catches differing new
        // and confirm passwords before any request.
        assertEquals(reset.getString(R.string.password_inconsistency), ShadowToast.getTextOfLatestToast());

        // Only the old and confirm fields are refilled; the new field still holds secret456, so
        // the two new values now match and only the old password is wrong.
        fill(reset, R.id.edit_old_password, "guess");
        fill(reset, R.id.edit_confirm_password, "secret456");
        click(reset, R.id.btn_reset_login_password_confirm);
        // This message comes from the back office reply, so it is awaited rather than read at
        // once.
        awaitToast("The old password is wrong");
        assertFalse(reset.isFinishing());
        assertEquals("secret123", password());
    }

    @Test
    public void theLoginScreenChangesThePasswordOfTheUserCodeGiven() {
        // isRelogin false opens the login screen as a fresh start; this test never calls signIn,
        // so the change runs without a session.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class,
                new Intent(app, LoginActivity.class).putExtra("isRelogin", false)).setup().get();
        fill(login, R.id.edit_login_code, "co001");
        click(login, R.id.btn_change_pwd);
        ChangePasswordActivity change = nextScreen(ChangePasswordActivity.class);
        // The code typed on the login screen arrives prefilled on the change screen.
        assertEquals("co001", text(change, R.id.edit_login_code));

        // An empty old password shows the field's hint and posts nothing.
        click(change, R.id.btn_confirm);
        // With the old password empty, the click only sets the field's hint; the stored password
        // is still the original when the valid change below runs.
        assertEquals(change.getString(R.string.must_input), ((EditText) change.findViewById(R.id.edit_old_password)).getHint().toString());

        fill(change, R.id.edit_old_password, "secret123");
        fill(change, R.id.edit_new_password, "secret456");
        fill(change, R.id.edit_confirm_password, "secret456");
        click(change, R.id.btn_confirm);
        await(change::isFinishing);
        assertEquals("secret456", password());

        // The old password no longer works.
        change = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent(app, ChangePasswordActivity.class).putExtra("loginCode", "co001")).setup().get();
        // This screen is built directly with the loginCode extra, and secret123 is now the
        // outdated password.
        fill(change, R.id.edit_old_password, "secret123");
        fill(change, R.id.edit_new_password, "secret789");
        fill(change, R.id.edit_confirm_password, "secret789");
        click(change, R.id.btn_confirm);
        awaitToast("Wrong user code or password");
        assertFalse(change.isFinishing());
        // The refused change leaves the screen open and the password set by the first change in
        // place.
        assertEquals("secret456", password());
    }

    @Test
    public void theOfficerSetsATradingPasswordAfterTheLoginPasswordIsChecked() {
        click(menu(), R.id.tv_password_trading);
        TradingSetStartActivity start = nextScreen(TradingSetStartActivity.class);
        // The login-password field is not shown until the set row is tapped.
        assertFalse(start.findViewById(R.id.edit_trading_password_login_password).isShown());
        click(start, R.id.tv_trading_password_set);
        assertEquals(View.VISIBLE, start.findViewById(R.id.rl_trading_password_login_password).getVisibility());
        fill(start, R.id.edit_trading_password_login_password, "secret123");
        // A correct login password finishes the start screen and opens the input screen.
        click(start, R.id.btn_reset_login_password_confirm);
        TradingSetInputActivity input = nextScreen(TradingSetInputActivity.class);
        assertTrue(start.isFinishing());

        // The input screen asks for the login password again alongside the two six-digit codes.
        fill(input, R.id.edit_old_password, "secret123");
        fillCode(input, R.id.edit_new_password, "246810");
        fillCode(input, R.id.edit_confirm_password, "246810");
        click(input, R.id.btn_confirm);
        await(input::isFinishing);
        // The code is kept in three places: the code itself and the set flag 1 in the office
        // record, and the set flag 1 in local preferences.
        assertEquals("246810", office.officer.get("trading_password").getAsString());
        assertEquals(1, office.officer.get("is_set_trading_password").getAsInt());
        assertEquals(1, PreferenceUtil.getInstance().getIsSetTradingPassword());
    }

    @Test
    public void aTradingPasswordNeedsTheRightLoginPasswordAndTwoEqualCodes() {
        click(menu(), R.id.tv_password_trading);
        TradingSetStartActivity start = nextScreen(TradingSetStartActivity.class);
        click(start, R.id.tv_trading_password_set);
        fill(start, R.id.edit_trading_password_login_password, "guess");
        click(start, R.id.btn_reset_login_password_confirm);
        // A wrong login password only raises a toast; the null check below confirms no next screen
        // was started.
        awaitToast(start.getString(R.string.password_error_try));
        assertNull(shadowOf(app).getNextStartedActivity());

        // Built directly, skipping the start screen, to reach the input screen's own checks.
        TradingSetInputActivity input = Robolectric.buildActivity(TradingSetInputActivity.class).setup().get();
        fill(input, R.id.edit_old_password, "secret123");
        fillCode(input, R.id.edit_new_password, "246810");
        // The codes differ only in the last digit, which the screen rejects locally.
        fillCode(input, R.id.edit_confirm_password, "246811");
        click(input, R.id.btn_confirm);
        assertEquals(input.getString(R.string.password_inconsistency), ShadowToast.getTextOfLatestToast());

        // Old password now wrong while the confirm code is made equal, so only the back office can
        // refuse it.
        fill(input, R.id.edit_old_password, "guess");
        fillCode(input, R.id.edit_confirm_password, "246810");
        click(input, R.id.btn_confirm);
        awaitToast("The login password is wrong");
        // Neither the office record nor the local flag changed after either refusal.
        assertFalse(office.officer.has("trading_password"));
        assertEquals(0, PreferenceUtil.getInstance().getIsSetTradingPassword());
    }

    @Test
    public void theOfficerSetsAGesturePasswordWhichTheBackOfficeKeeps() {
        click(menu(), R.id.tv_password_gesture);
        GesttureSetStartActivity start = nextScreen(GesttureSetStartActivity.class);
        click(start, R.id.tv_gesture_password_set);
        fill(start, R.id.edit_gesture_password_login_password, "secret123");
        click(start, R.id.btn_reset_login_password_confirm);
        GesttureSetInputActivity input = nextScreen(GesttureSetInputActivity.class);

        // Dots 1, 4, 7 and 8; the first drawing only asks for it to be repeated, as the title
        // check shows.
        Screens.draw(grid(input, R.id.gv_set_gesture2_gestureLockViewGroup), 1, 4, 7, 8);
        assertEquals(input.getString(R.string.again_input_password), text(input, R.id.tv_set_gesture2_title));
        Screens.draw(grid(input, R.id.gv_set_gesture2_gestureLockViewGroup), 1, 4, 7, 8);
        await(input::isFinishing);
        assertEquals(input.getString(R.string.gesture_set_success), ShadowToast.getTextOfLatestToast());
        // The gesture is stored as its dot numbers joined, "1478", both in the office record and
        // in preferences.
        assertEquals("1478", office.officer.get("gesture_password").getAsString());
        assertEquals("1478", PreferenceUtil.getInstance().getGesturePasswordString());

        // With a gesture set, changing it starts by drawing the current one.
        start = Robolectric.buildActivity(GesttureSetStartActivity.class).setup().get();
        // The forgot link is shown once a gesture is kept.
        assertEquals(View.VISIBLE, start.findViewById(R.id.tv_gesture_password_forgot).getVisibility());
        click(start, R.id.tv_gesture_password_set);
        GesttureConfirmActivity confirm = nextScreen(GesttureConfirmActivity.class);
        // Drawing the kept gesture on the confirm screen opens the input screen and finishes the
        // confirm screen.
        Screens.draw(grid(confirm, R.id.gv_login_gesture_gestureLockViewGroup), 1, 4, 7, 8);
        nextScreen(GesttureSetInputActivity.class);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void aShortOrUnrepeatedGestureIsNotSentAndForgettingClearsTheKeptOne() {
        signIn();
        GesttureSetInputActivity input = Robolectric.buildActivity(GesttureSetInputActivity.class).setup().get();
        GestureLockViewGroup grid = grid(input, R.id.gv_set_gesture2_gestureLockViewGroup);
        // Three dots are too few; the screen answers with the four-point toast.
        Screens.draw(grid, 1, 2, 3);
        assertEquals(input.getString(R.string.four_point), ShadowToast.getTextOfLatestToast());
        Screens.draw(grid, 1, 2, 3, 6);
        // Two four-dot drawings that differ in the last dot leave the title showing the mismatch
        // and the stored gesture still the empty string.
        Screens.draw(grid, 1, 2, 3, 5);
        assertEquals(input.getString(R.string.password_inconsistency), text(input, R.id.tv_set_gesture2_title));
        assertEquals("", office.officer.get("gesture_password").getAsString());
        assertFalse(input.isFinishing());

        // Seeds a gesture in both places so that forgetting has something to clear.
        office.officer.addProperty("gesture_password", "1236");
        PreferenceUtil.getInstance().saveGesturePassword("1236");
        GesttureSetStartActivity start = Robolectric.buildActivity(GesttureSetStartActivity.class).setup().get();
        click(start, R.id.tv_gesture_password_forgot);
        // The login-password area shows once the forget request completes, so the checks below run
        // after the clearing.
        await(() -> start.findViewById(R.id.rl_gesture_password_login_password).getVisibility() == View.VISIBLE);
        assertEquals("", office.officer.get("gesture_password").getAsString());
        // Forgetting clears both copies: the office value becomes "" and the local array null.
        assertNull(PreferenceUtil.getInstance().getGesturePasswordArr());
    }

    @Test
    public void theOfficerSetsAFingerprintPasswordAfterTheLoginPasswordIsChecked() {
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
        // The sensor reports hardware and an enrolled fingerprint, which the setup screens require
        // to proceed.
        ShadowFingerprintManager sensor = Shadow.extract(app.getSystemService(Context.FINGERPRINT_SERVICE));
        sensor.setIsHardwareDetected(true);
        sensor.setHasEnrolledFingerprints(true);
        FakeKeyStore.install();
        signIn();
        // The password menu's fingerprint row says "Coming Soon"; the setup opens as its launch() does.
        Intent intent = new Intent(app, FingerprintSetInputPasswordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        FingerprintSetInputPasswordActivity input = Robolectric.buildActivity(FingerprintSetInputPasswordActivity.class, intent).setup().get();
        fill(input, R.id.edit_fingerprint_set1_pass, "guess");
        click(input, R.id.btn_fingerprint_set1_comfirm);
        // A wrong password raises the error toast and the screen stays.
        awaitToast(input.getString(R.string.input_password_error));

        fill(input, R.id.edit_fingerprint_set1_pass, "secret123");
        click(input, R.id.btn_fingerprint_set1_comfirm);
        FingerprintSetEnteringActivity entering = nextScreen(FingerprintSetEnteringActivity.class);
        assertEquals("Sokha Chan", text(entering, R.id.tv_fingerprint_set2_phone));
        // The entering screen opens, but nothing is kept until a scan succeeds.
        assertTrue(TextUtils.isEmpty(PreferenceUtil.getInstance().getFingerprintPassword()));

        // Simulates a successful scan on the entering screen, after which the success tip shows.
        sensor.authenticationSucceeds();
        assertEquals(entering.getString(R.string.fingerprint_open_success_tip), text(entering, R.id.tv_fingerprint_set2_error_tip));
        // The kept password is the 32-character token encrypted; a scan at login decrypts it back.
        String kept = PreferenceUtil.getInstance().getFingerprintPassword();
        // A new helper with the key alias "KEY" is put in decrypt mode with the kept value, as a
        // login scan would be.
        FingerprintHelper login = new FingerprintHelper(app, "KEY");
        login.setDecrypt(kept);
        String token = FakeKeyStore.scan(login, sensor);
        // The decrypted token has 32 characters and does not appear inside the kept string, so
        // what is kept is not the token in plain text.
        assertEquals(32, token.length());
        assertFalse(kept.contains(token));
    }
}
