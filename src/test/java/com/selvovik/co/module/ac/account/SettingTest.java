/*
 * Covers the settings screen and the pages reached from the account tab. It checks the version and
 * language shown, the links to the password and language screens, and cache clearing. It also
 * checks the update check for a current and a newer version, logout, a language change that
 * recreates the main screen, the tools and report web pages, and the network test. Most tests
 * reach settings from the account tab after sign-in; some open a screen directly with open. The
 * language test restores the JVM default locale in finally, so it is reset even when an assertion
 * fails.
 */
package com.selvovik.co.module.ac.account;

import static com.selvovik.co.module.ac.account.Officer.accountTab;
import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.module.ac.account.Officer.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.bean.UpdateBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.UpdateActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.account.password.PasswordActivity;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.widget.dialog.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

public class SettingTest extends AppTest {

    /**
     * Settings open from the account tab's setting entry; nextScreen returns the screen that was
     * started.
     */
    private SettingActivity openSettings(MainActivity main) {
        click(main, R.id.tv_account_setting);
        return nextScreen(SettingActivity.class);
    }

    private static String className(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void theOfficerUsesTheSettingsAndLogsOut() throws Exception {
        signIn();
        MainActivity main = accountTab();
        SettingActivity settings = openSettings(main);
        // 1.1.27 is the app's own version; the seeded app_version is no newer, so the update check
        // below only shows a toast.
        assertEquals("1.1.27", ((TextView) settings.findViewById(R.id.tv_setting_check_for_updates_version)).getText().toString());
        assertEquals(settings.getString(R.string.account_language_english),
                ((TextView) settings.findViewById(R.id.tv_setting_langeuage)).getText().toString());

        click(settings, R.id.tv_setting_password);
        assertEquals(PasswordActivity.class.getName(), className(nextIntent()));
        click(settings, R.id.ll_setting_langeuage);
        assertEquals(LaguageActivity.class.getName(), className(nextIntent()));

        File cached = new File(settings.getCacheDir(), "page.html");
        // An empty file in the cache directory; clearing the cache must delete it.
        new FileOutputStream(cached).close();
        click(settings, R.id.tv_setting_clear_cache);
        assertFalse(cached.exists());
        assertEquals(settings.getString(R.string.account_cache_cleared), ShadowToast.getTextOfLatestToast());

        click(settings, R.id.ll_setting_check_for_updates);
        // With no newer version the check ends in the latest-version toast, which is awaited.
        await(() -> settings.getString(R.string.account_latest_version).equals(ShadowToast.getTextOfLatestToast()));

        click(settings, R.id.tv_setting_Logout);
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), className(nextIntent()));
        // Logout finishes both the settings screen and the main screen beneath it.
        assertTrue(settings.isFinishing() && main.isFinishing());
        // The saved user's token must be empty or null after logout; null is mapped to empty so
        // both cases pass.
        assertEquals("", PreferenceUtil.getInstance().getUser().getToken() == null ? "" : PreferenceUtil.getInstance().getUser().getToken());
    }

    @Test
    public void aNewerVersionOpensTheUpdateNotice() {
        // Raising the announced version above 1.1.27 makes the same check open the update notice.
        office.seed.getAsJsonObject("app_version").addProperty("version", "1.1.28");
        signIn();
        SettingActivity settings = open(SettingActivity.class, new Intent(app, SettingActivity.class));
        click(settings, R.id.ll_setting_check_for_updates);
        await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent update = nextIntent();
        assertEquals(UpdateActivity.class.getName(), className(update));
        // The newer version is passed in the newBean extra as an UpdateBean.
        assertEquals("1.1.28", ((UpdateBean) update.getSerializableExtra("newBean")).getVersion());
    }

    @Test
    public void aLanguageChosenOnTheLanguageScreenRecreatesTheMainScreenInIt() {
        Locale before = Locale.getDefault();
        try {
            signIn();
            // The controller is kept because recreation replaces the activity it holds, and get()
            // then returns the new one.
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                    new Intent(app, MainActivity.class)).setup();
            MainActivity main = controller.get();
            LaguageActivity language = open(LaguageActivity.class, new Intent(app, LaguageActivity.class));
            // English is selected at first, matching the language shown in settings.
            assertTrue(((android.widget.RadioButton) language.findViewById(R.id.btn_language_en)).isChecked());
            click(language, R.id.btn_language_kh);
            click(language, R.id.btn_language_confirm);
            assertTrue(language.isFinishing());
            // The Khmer choice is saved in preferences.
            assertEquals(Constants.LANGUAGE_KHMER, PreferenceUtil.getInstance().getCurLanguageModel());

            MainActivity again = controller.get();
            // A different instance shows that the main screen was recreated, not just refreshed.
            assertNotSame(main, again);
            // The title is now the Khmer text for the account tab.
            assertEquals("គណនី", ((TextView) again.findViewById(R.id.tv_topbar_title)).getText().toString());
            // The account tab it comes back on loads the account info.
            TextView branch = again.findViewById(R.id.tv_fg_account_branch);
            await(() -> branch.getText().toString().contains("Phnom Penh"));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void theToolsAndReportPagesComeFromTheBackOffice() {
        signIn();
        MainActivity main = accountTab();
        click(main, R.id.tv_account_tool);
        ToolsActivity tools = nextScreen(ToolsActivity.class);
        click(tools, R.id.tv_tool_loan_installment_schema);
        WebViewActivity page = nextScreen(WebViewActivity.class);
        String url = shadowOf((WebView) page.findViewById(R.id.wv_w_web)).getLastLoadedUrl();
        // The tools page loads from the back office's own URL with the loanInstallmentSchema
        // operation.
        assertTrue(url, url.startsWith(office.url()) && url.contains("op=loanInstallmentSchema"));

        click(main, R.id.tv_account_report);
        WebViewActivity report = nextScreen(WebViewActivity.class);
        url = shadowOf((WebView) report.findViewById(R.id.wv_w_web)).getLastLoadedUrl();
        // The report URL also carries the officer id 1001 and a token parameter.
        assertTrue(url, url.startsWith(office.url()) && url.contains("op=loanReportPage&user_id=1001&token="));
    }

    @Test
    public void theNetworkTestAsksTheBackOfficeAndEndsItsLoading() {
        signIn();
        TestNetActivity test = open(TestNetActivity.class, new Intent(app, TestNetActivity.class));
        click(test, R.id.btn_test_net);
        // The latest dialog right after the click is the loading dialog; it must close once the
        // back office answers.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        await(() -> !loading.isShowing());
    }
}
