/*
 * Drives the promotion screens under Robolectric. One test adds a pending promotion from the list,
 * opens it on the edit screen, approves it with a note, and checks the stored record and both
 * tabs. The other checks that a missing name or address keeps the add screen open and posts
 * nothing. shownRows finds the list of the visible tab, and pickAddress fills the address field by
 * posting an AddressDetailEvent.
 */
package com.selvovik.co.module.fg.task;

import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.event.AddressDetailEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class PromotionTest extends AppTest {

    /** The list of the tab on screen. */
    private static RecyclerView shownRows(Activity list) {
        // The first fragment that is not hidden and has a view counts as the shown tab, and its
        // rv_promotion list is returned. If there is no such fragment, the test fails with an
        // AssertionError.
        for (Fragment f : list.getFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_promotion);
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static void pickAddress(Activity screen) {
        click(screen.findViewById(R.id.tv_client_address));
        // what the address pickers send back
        EventBus.getDefault().post(new AddressDetailEvent(new ArrayList<>(Arrays.asList("12", "1201", "120101", "12010101")),
                new ArrayList<>(Arrays.asList("Phnom Penh", "Chamkar Mon", "Tonle Bassac", "Village 1")), "", "St 51", "8",
                "8, St 51, Village 1, Tonle Bassac, Chamkar Mon, Phnom Penh"));
        // Idling the main looper runs whatever the click and the post queued on the main thread,
        // so the chosen address is on screen before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new pending promotion, then approved on its edit screen with a note, under the approved tab. */
    @Test
    public void officerAddsAPromotionAndApprovesIt() {
        signIn();
        loadInit();
        PromotionListActivity list = Robolectric.buildActivity(PromotionListActivity.class).setup().get();
        // The list starts empty, with the no-data view shown, so the row counts later in the test
        // start from zero.
        await(() -> count(shownRows(list)) == 0 && list.findViewById(R.id.tv_no_data).isShown());
        click(list.findViewById(R.id.btn_topbar_right));
        PromotionInformationActivity add = nextScreen(PromotionInformationActivity.class);
        ((EditText) add.findViewById(R.id.edit_client_name)).setText("Vuthy Chea");
        ((EditText) add.findViewById(R.id.edit_client_phone)).setText("012777666");
        ((EditText) add.findViewById(R.id.edit_client_loan_size)).setText("800");
        ((EditText) add.findViewById(R.id.edit_detail)).setText("Met at the market");
        pickAddress(add);
        // tapping the ticked state again keeps it ticked
        click(add.findViewById(R.id.check_pending));
        click(add.findViewById(R.id.btn_submit));
        await(add::isFinishing);
        // Index 2 is the promotion just posted: two are stored before it, as the other test's size
        // check shows.
        JsonObject stored = office.list("promotions").get(2).getAsJsonObject();
        assertEquals("10", stored.get("state").getAsString());
        // The phone country was never typed, so 855 here comes from the add screen itself.
        assertEquals("855", stored.get("phone_country").getAsString());

        ActivityController<PromotionListActivity> screen = Robolectric.buildActivity(PromotionListActivity.class).setup();
        PromotionListActivity again = screen.get();
        await(() -> count(shownRows(again)) == 1);
        click(row(shownRows(again), 0));
        PromotionEditActivity edit = nextScreen(PromotionEditActivity.class);
        EditText name = edit.findViewById(R.id.edit_client_name);
        await(() -> "Vuthy Chea".equals(name.getText().toString()));
        assertEquals(1, count(edit.findViewById(R.id.rv_log_history)));
        // with no state ticked, submitting shows the hint
        click(edit.findViewById(R.id.check_pending));
        click(edit.findViewById(R.id.btn_submit));
        assertEquals(app.getString(R.string.check_your_input), ShadowToast.getTextOfLatestToast());
        click(edit.findViewById(R.id.check_approve));
        ((EditText) edit.findViewById(R.id.edit_detail)).setText("Client agreed");
        click(edit.findViewById(R.id.btn_submit));
        await(() -> count(edit.findViewById(R.id.rv_log_history)) == 2);
        // stored was read before the edit, so this sees 30 only if approving changed that same
        // record in place.
        assertEquals("30", stored.get("state").getAsString());

        // back on the list, its tabs reload
        screen.pause().resume();
        // The approved tab shows two rows, so one approved promotion was stored before this test
        // added its own.
        click(again.findViewById(R.id.tv_approve));
        await(() -> count(shownRows(again)) == 2);
        click(again.findViewById(R.id.tv_pending));
        // The pending tab is empty again, since its one promotion moved to approved.
        await(() -> count(shownRows(again)) == 0);
    }

    /** A promotion without a name or address shows the hint and posts nothing. */
    @Test
    public void promotionWithoutNameOrAddressPostsNothing() {
        signIn();
        loadInit();
        PromotionListActivity list = Robolectric.buildActivity(PromotionListActivity.class).setup().get();
        click(list.findViewById(R.id.btn_topbar_right));
        PromotionInformationActivity add = nextScreen(PromotionInformationActivity.class);
        pickAddress(add);
        click(add.findViewById(R.id.btn_submit));
        assertEquals(app.getString(R.string.check_your_input), ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_client_name)).setText("Vuthy Chea");
        ((TextView) add.findViewById(R.id.tv_client_address)).setText("");
        // Clearing the toasts makes the next assertion see a toast from this second submit, not
        // the one left by the first.
        ShadowToast.reset();
        click(add.findViewById(R.id.btn_submit));
        assertEquals(app.getString(R.string.check_your_input), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // This is still the two promotions stored at the start: neither refused submit posted
        // anything.
        assertEquals(2, office.list("promotions").size());
    }
}
