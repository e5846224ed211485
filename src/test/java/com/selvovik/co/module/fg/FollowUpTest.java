/*
 * Covers the loan follow-up screens: the task tab's counts, adding a follow-up, submitting it for
 * approval, moving across the state tabs, reading an agreed follow-up, and an add refused for lack
 * of a contract number. fillNew opens the add screen from the list's top bar and fills the
 * contract, one family situation through its multi-select dialog, the identity and the remark,
 * leaving the save click to the caller. Each state tab is a fragment with its own rv_follow_up, so
 * shownRows finds the list of the tab on screen. A stored JSON object in the office's follow_ups
 * list is kept and re-checked as its state moves from new to pending.
 */
package com.selvovik.co.module.fg;

import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.LoanFollowUpListActivity;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class FollowUpTest extends AppTest {

    /** The list of the tab on screen. */
    private static RecyclerView shownRows(Activity list) {
        // Returns the list of the first fragment that is not hidden and has a view, and fails the
        // test when there is none.
        for (Fragment f : list.getFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_follow_up);
            }
        }
        throw new AssertionError("no tab shown");
    }

    private static FollowUpDetailActivity fillNew(LoanFollowUpListActivity list, String contract) {
        click(list.findViewById(R.id.btn_topbar_right));
        FollowUpDetailActivity add = nextScreen(FollowUpDetailActivity.class);
        ((EditText) add.findViewById(R.id.edit_contract_sn)).setText(contract);
        // the officer's picks in the selectors: the family situation tapped, its first entry ticked and confirmed
        DownMultiSelectEditor family = add.findViewById(R.id.down_family_situation);
        // A DOWN and an UP at the same time and point make the tap that opens the situation
        // dialog; its first row is then ticked and confirmed.
        long t = SystemClock.uptimeMillis();
        family.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        family.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        Dialog situations = ShadowDialog.getLatestDialog();
        click(row((RecyclerView) situations.findViewById(R.id.rv_item), 0));
        click(situations.findViewById(R.id.tv_multi_select_confirm));
        ((DownSelectEditor) add.findViewById(R.id.down_identity)).setSelectedIndex(0);
        ((EditText) add.findViewById(R.id.edit_remark)).setText("Shop open, stock full");
        return add;
    }

    /** The task tab's counts, then a follow-up added, submitted for approval, and an agreed one read. */
    @Test
    public void officerAddsAndSubmitsAFollowUp() throws Exception {
        signIn();
        loadInit();
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // TaskFragment is added to a bare activity's content view with commitNow so that its views
        // exist immediately.
        main.getFragmentManager().beginTransaction().add(android.R.id.content, TaskFragment.getInstance()).commitNow();
        TextView tasks = main.findViewById(R.id.tv_fg_task_task_log);
        // The expected task-log count is the sum of the four task lists held by the office, so it
        // follows the data rather than a fixed number.
        int taskLog = office.list("task_overdue_contract").size() + office.list("task_falling_due").size()
                + office.list("task_write_off").size() + office.list("task_old_write_off").size();
        await(() -> String.valueOf(taskLog).equals(tasks.getText().toString()));
        assertEquals("1", ((TextView) main.findViewById(R.id.tv_fg_task_check_application)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_fg_task_request_portfolio)).getText().toString());

        click(main.findViewById(R.id.ll_fg_task_request_loan_follow_up));
        // The intent started by the task row is replayed into a controller kept as screen, so that
        // the list can later be paused and resumed.
        ActivityController<LoanFollowUpListActivity> screen = Robolectric.buildActivity(LoanFollowUpListActivity.class,
                org.robolectric.Shadows.shadowOf(main).getNextStartedActivity()).setup();
        LoanFollowUpListActivity list = screen.get();
        // The list starts empty, with the no-data view showing.
        await(() -> list.findViewById(R.id.tv_no_data).isShown());
        FollowUpDetailActivity add = fillNew(list, "CT-2026-0100");
        // only the situation the init data switches on (family) is offered
        assertTrue(add.findViewById(R.id.edit_family).isShown());
        assertFalse(add.findViewById(R.id.edit_debt).isShown());
        assertFalse(add.findViewById(R.id.down_income_situation).isShown());
        click(add.findViewById(R.id.btn_edit));
        await(add::isFinishing);
        // follow_ups already holds one entry, so the new one is at index 1; identity index 0 is
        // stored as interviewed_type "borrower".
        JsonObject stored = office.list("follow_ups").get(1).getAsJsonObject();
        assertEquals("new", stored.get("state").getAsString());
        assertEquals("borrower", stored.get("interviewed_type").getAsString());

        // Pausing and resuming reloads the list, which now shows the new follow-up in the tab on
        // screen.
        screen.pause().resume();
        await(() -> count(shownRows(list)) == 1);
        click(row(shownRows(list), 0));
        FollowUpDetailActivity edit = nextScreen(FollowUpDetailActivity.class);
        EditText remark = edit.findViewById(R.id.edit_remark);
        await(() -> "Shop open, stock full".equals(remark.getText().toString()));
        click(edit.findViewById(R.id.btn_submit));
        // Submitting asks for confirmation, and only the dialog's positive button sends it,
        // turning the kept object's state to pending.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        await(edit::isFinishing);
        assertEquals("pending", stored.get("state").getAsString());

        screen.pause().resume();
        // The pending follow-up leaves the tab on screen and appears under the pending tab, while
        // the agreed tab holds the other entry, f300.
        await(() -> count(shownRows(list)) == 0);
        click(list.findViewById(R.id.tv_pending));
        await(() -> count(shownRows(list)) == 1);
        click(list.findViewById(R.id.tv_Agree));
        await(() -> count(shownRows(list)) == 1);
        // fs_other is added to f300 before its row is opened, so the detail shows it after the
        // ticked situation, joined by a comma.
        office.find("follow_ups", "uid", "f300").addProperty("fs_other", "Lives with parents");
        click(row(shownRows(list), 0));
        FollowUpDetailActivity agreed = nextScreen(FollowUpDetailActivity.class);
        TextView agreedRemark = agreed.findViewById(R.id.edit_remark);
        await(() -> "Client paying on time".equals(agreedRemark.getText().toString()));
        assertEquals(View.GONE, agreed.findViewById(R.id.btn_edit).getVisibility());
        // a read-only follow-up shows a section's "other" answer after its picks
        assertEquals("Stable,Lives with parents", text(agreed, R.id.down_family_situation));
    }

    /** A follow-up without a contract number shows the hint and posts nothing. */
    @Test
    public void followUpWithoutContractPostsNothing() {
        signIn();
        loadInit();
        // The list is built without the intent that the task tab would send.
        LoanFollowUpListActivity list = Robolectric.buildActivity(LoanFollowUpListActivity.class).setup().get();
        FollowUpDetailActivity add = fillNew(list, "");
        click(add.findViewById(R.id.btn_edit));
        assertEquals("Please input contract sn", ShadowToast.getTextOfLatestToast());
        // The screen stays open and follow_ups keeps only its one existing entry.
        assertFalse(add.isFinishing());
        assertEquals(1, office.list("follow_ups").size());
    }
}
