/*
 * Checks behaviour shared by the app's screens through two concrete ones. NetworkDisActivity is
 * used for layout binding, click handling and ActivityCollector's finish-all, and
 * ClientDocumentListActivity for the loading dialog's show and hide calls. Each test builds its
 * screens with Robolectric and does not sign in.
 */
package com.selvovik.co.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ClientDocumentListActivity;
import com.selvovik.co.module.ac.ActivityCollector;
import com.selvovik.co.module.ac.LoginActivity;
import com.selvovik.co.module.ac.NetworkDisActivity;
import com.selvovik.co.widget.dialog.LoadingDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ScreenBaseTest extends AppTest {

    @Test
    public void aScreenShowsItsBoundLayoutAndAClickReachesItsHandler() {
        NetworkDisActivity screen = Robolectric.buildActivity(NetworkDisActivity.class).setup().get();
        // Finding rl_network shows that the layout the screen binds was inflated.
        assertNotNull(screen.findViewById(R.id.rl_network));

        click(screen.findViewById(R.id.tv_network_click_refresh));
        // The retry runs the init on the back office, then goes to login as nobody is signed in.
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // getNextStartedActivity takes the intent off the queue that peekNextStartedActivity only
        // looked at.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void finishAllActivityFinishesEveryOpenScreen() {
        NetworkDisActivity first = Robolectric.buildActivity(NetworkDisActivity.class).setup().get();
        NetworkDisActivity second = Robolectric.buildActivity(NetworkDisActivity.class).setup().get();
        // Both instances were set up beforehand, so both are expected to be tracked and finished.
        ActivityCollector.finishAllActivity();
        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }

    @Test
    public void theLoadingDialogShowsWhileARequestRunsAndHidesAfter() {
        ClientDocumentListActivity screen = Robolectric.buildActivity(ClientDocumentListActivity.class).setup().get();
        // The list request has shown the dialog; its answer hides it.
        await(() -> ShadowDialog.getLatestDialog() instanceof LoadingDialog && !ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();

        // Calling onShowing a second time keeps the same dialog as the latest rather than making a
        // new one, and onHideing dismisses it.
        screen.onShowing();
        assertTrue(dialog.isShowing());
        screen.onShowing();
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        screen.onHideing();
        assertFalse(dialog.isShowing());
    }
}
