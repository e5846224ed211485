/*
 * Runs SplashActivity against the back office and follows where it routes. It goes to login on a
 * plain start, to the update notice when the announced version is newer, and to an announcement
 * when only a remark is new. It goes to the retry screen when the back office is down, and, for a
 * signed-in officer, to the main screen or the gesture check. The version helper rewrites the
 * seeded app_version record before a splash is built. Update tests also run the download into
 * Constants.CACHE_DIR.
 */
package com.selvovik.co.module.ac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.HttpUtils;
import com.selvovik.co.utils.PreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import backoffice.BackOffice;

public class SplashActivityTest extends AppTest {

    /** A normal permission: a device grants it at install, so the login screen asks nothing. */
    @Before
    public void grantFingerprintUse() {
        shadowOf(app).grantPermissions(Manifest.permission.USE_FINGERPRINT);
    }

    /**
     * The README's start command runs this: the launcher on the stand-in, each screen it reaches
     * printed, up to the login screen.
     */
    @Test
    public void theLauncherLoadsTheStartDataAndOpensTheLoginScreen() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.print(splash);
        // nextScreen gives the login screen the splash started; printing both screens is the
        // output of the README's start command.
        LoginActivity login = nextScreen(LoginActivity.class);
        Screens.print(login);
        assertTrue(splash.isFinishing());
        // The init data the launcher loaded is kept for the other screens.
        assertTrue(PreferenceUtil.getInstance().getInitSystemData().contains("repayment_type"));
        // Nobody has signed in on this device: no user code yet and no expired-login hint.
        assertEquals("", text(login, R.id.edit_login_code));
        // GONE, not just empty: the expired-login hint is hidden when no relogin brought the
        // officer here.
        assertEquals(View.GONE, login.findViewById(R.id.tv_login_error_hint).getVisibility());
    }

    @Test
    public void aNewerVersionOpensTheUpdateNoticeWhichDownloadsThePackage() throws Exception {
        // 1.1.28 is newer than 1.1.27, the app's version as the settings test shows it, so an
        // update notice follows.
        version("1.1.28", "Faster sync");
        Robolectric.buildActivity(SplashActivity.class).setup();
        UpdateActivity update = nextScreen(UpdateActivity.class);
        assertEquals(update.getString(R.string.new_version) + ": 1.1.28", text(update, R.id.tv_update_version));
        assertEquals("Faster sync", text(update, R.id.tv_update_remark));

        // The package goes to the cache folder on the device's storage, which the installer is shown.
        File cache = new File(Constants.CACHE_DIR);
        // Checks that the cache folder lies under the JVM temp directory before storage is pointed
        // at its grandparent.
        assertTrue(cache.getPath().startsWith(System.getProperty("java.io.tmpdir")));
        // The storage root is set two levels above the cache folder, so the cache path falls
        // inside external storage.
        ShadowEnvironment.setExternalStorageDirectory(cache.getParentFile().getParentFile().toPath());
        // Both grants come before the confirm click: storage write for the file and package
        // installs for the hand-off.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        click(update, R.id.btn_update_confirm);
        // Downloaded from the address the back office gave, then handed to the installer.
        Intent install = AppTest.nextIntent();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(cache, "credit_officer_sre.apk");
        // The file holds exactly what the back office served at this version's download_url.
        assertEquals("package 1.1.28", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aFailedDownloadBringsBackTheUpdateNoticeToTryAgain() {
        version("1.1.28", "Faster sync");
        Robolectric.buildActivity(SplashActivity.class).setup();
        UpdateActivity update = nextScreen(UpdateActivity.class);
        // Emptying the back office's uploads leaves nothing to download, so the download fails.
        office.uploads.clear();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        click(update, R.id.btn_update_confirm);
        // On failure the hint returns and the progress bar is hidden, so the officer can tap
        // confirm again.
        await(() -> update.findViewById(R.id.rl_update_hint).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, update.findViewById(R.id.rl_update_progress).getVisibility());
    }

    @Test
    public void anOptionalUpdateCanBeLeftForLaterAndARemarkAloneIsAnAnnouncement() {
        version("1.1.28", "Faster sync");
        Robolectric.buildActivity(SplashActivity.class).setup();
        UpdateActivity update = nextScreen(UpdateActivity.class);
        // The top bar's left button skips the optional update and goes on to login.
        click(update, R.id.btn_topbar_left);
        nextScreen(LoginActivity.class);

        // The same version as the app but with a remark: no update notice, only the announcement.
        version("1.1.27", "Closed on Sunday for maintenance");
        Robolectric.buildActivity(SplashActivity.class).setup();
        AnnouncementActivity notice = nextScreen(AnnouncementActivity.class);
        assertEquals("Closed on Sunday for maintenance", text(notice, R.id.tv_announcement_remark));
        click(notice, R.id.btn_topbar_left);
        nextScreen(LoginActivity.class);
    }

    @Test
    public void withTheBackOfficeDownTheRetryScreenTriesAgainUntilItAnswers() throws Exception {
        // With the back office stopped, the splash's request fails and the retry screen opens.
        office.stop();
        Robolectric.buildActivity(SplashActivity.class).setup();
        NetworkDisActivity retry = nextScreen(NetworkDisActivity.class);

        click(retry, R.id.tv_network_click_refresh);
        await(() -> ShadowToast.getLatestToast() != null);
        // A refresh while it is still down only shows a toast; no screen starts and the retry
        // screen stays open.
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(retry.isFinishing());

        // A new BackOffice is started and its URL put in the backend property, so the next refresh
        // reaches it.
        office = new BackOffice();
        System.setProperty(HttpUtils.BACKEND_PROPERTY, office.start());
        click(retry, R.id.tv_network_click_refresh);
        nextScreen(LoginActivity.class);
        assertTrue(retry.isFinishing());
    }

    @Test
    public void aSignedInOfficerGoesToTheGestureCheckOrStraightToTheMainScreen() {
        signIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(MainActivity.class.getName(), AppTest.nextIntent().getComponent().getClassName());

        // With a gesture password on the officer record, the next sign-in leads to the gesture
        // check instead of the main screen.
        office.officer.addProperty("gesture_password", "1478");
        signIn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent gesture = AppTest.nextIntent();
        assertEquals(GestureLoginActivity.class.getName(), gesture.getComponent().getClassName());
        assertEquals(GestureLoginActivity.GESTURE_PASSWORD_PROTECTION, gesture.getStringExtra("open_type"));
    }

    /** What the back office announces as the current version. */
    private void version(String version, String remark) {
        // Edits the seeded record in place; only splash screens built afterwards see the change.
        JsonObject v = office.seed.getAsJsonObject("app_version");
        v.addProperty("version", version);
        v.addProperty("remark", remark);
        // The address follows the version, e.g. 1.1.28 gives a URL ending in
        // credit-officer-1.1.28.apk.
        v.addProperty("download_url", "http://download.example/files/credit-officer-" + version + ".apk");
    }
}
