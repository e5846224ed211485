/*
 * Checks the main screen after sign-in: the tab it opens on for an ordinary officer and for a
 * branch manager, and the client tab's web page with the user id. It also checks that the task
 * tab's badge shows the pending-task count held by the back office, and that each bottom tab sets
 * the title and shows its fragment. Fragments are found with Officer.shown, which returns only a
 * visible one of the type.
 */
package com.selvovik.co.module.ac;

import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.module.ac.account.Officer.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.readystatesoftware.viewbadger.BadgeView;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.fg.AccountFragment;
import com.selvovik.co.module.fg.ClientFragment;
import com.selvovik.co.module.fg.LibFragment;
import com.selvovik.co.module.fg.TaskFragment;
import com.selvovik.co.widget.dialog.AddLibDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTest {

    @Test
    public void theMainScreenSwitchesTabsAndShowsThePendingTasks() {
        // One overdue contract is added before sign-in; pending keeps the list's size as text,
        // which the badge must show.
        office.list("task_overdue_contract").add(new JsonObject());
        String pending = String.valueOf(office.list("task_overdue_contract").size());
        // This static flag is set before signIn and stays set for the rest of the test.
        Constants.IS_VALID_TOKEN = false;
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        TextView title = main.findViewById(R.id.tv_topbar_title);
        assertEquals(main.getString(R.string.client), title.getText().toString());
        assertNotNull(shown(main, ClientFragment.class));
        String page = shadowOf((WebView) main.findViewById(R.id.web)).getLastLoadedUrl();
        // The URL must hold both the client index action and the signed-in officer's id, 1001; on
        // failure the URL itself is the message.
        assertTrue(page, page.contains("act=client&op=index") && page.contains("id=1001"));

        BadgeView badge = badge(main);
        // The badge only shows once the pending count has come, so its visibility is awaited.
        await(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals(pending, badge.getText().toString());

        click(main, R.id.ll_account_client);
        assertEquals(main.getString(R.string.account), title.getText().toString());
        assertNotNull(shown(main, AccountFragment.class));
        click(main, R.id.ll_task_client);
        assertEquals(main.getString(R.string.task), title.getText().toString());
        assertNotNull(shown(main, TaskFragment.class));
        click(main, R.id.ll_lib_client);
        assertEquals(main.getString(R.string.lib), title.getText().toString());
        assertNotNull(shown(main, LibFragment.class));
        click(main, R.id.ll_main_client);
        assertNotNull(shown(main, ClientFragment.class));
    }

    @Test
    public void aBranchManagerStartsOnTheLibTabAndItsAddButtonOpensTheNewLibraryDialog() {
        // Set on the officer record before signIn, so the signed-in user is a branch manager and
        // the screen opens on the lib tab.
        office.officer.addProperty("user_position", Constants.userPosition.branch_manager.toString());
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        assertEquals(main.getString(R.string.lib), ((TextView) main.findViewById(R.id.tv_topbar_title)).getText().toString());
        click(main, R.id.btn_topbar_right);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AddLibDialog);
    }

    /**
     * Searches the task tab's siblings under its parent for the BadgeView; finding none throws an
     * AssertionError that fails the test.
     */
    private static BadgeView badge(MainActivity main) {
        ViewGroup box = (ViewGroup) main.findViewById(R.id.ll_task_client).getParent();
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i) instanceof BadgeView) {
                return (BadgeView) box.getChildAt(i);
            }
        }
        throw new AssertionError("no badge");
    }
}
