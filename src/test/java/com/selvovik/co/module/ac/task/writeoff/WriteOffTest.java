/*
 * Drives the write-off follow-up screens and their old write-off counterparts under Robolectric,
 * checking both the screens and what lands in the office's lists. WriteOffCheckActivity holds
 * several tab lists at once, so shownList picks out the one in the visible tab. addLog is shared
 * by both flows: from a detail screen it fills the promise, the paid amount and the log text, then
 * submits. The main test walks through the list, a detail, a log and its history, the promise
 * tab's filter, a status change and the read-only done tab. A second test shows that a log without
 * a promise is refused, and the third repeats the path for old write-offs, whose logs go to a list
 * of their own.
 */
package com.selvovik.co.module.ac.task.writeoff;

import static com.selvovik.co.module.ac.task.TaskLogScreens.givePosition;
import static com.selvovik.co.module.ac.task.TaskLogScreens.gpsOn;
import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffCheckActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffDetailActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffLogAddActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffLogDetailActivity;
import com.selvovik.co.module.ac.task.oldwriteoff.OldWriteOffLogHistoryActivity;
import com.selvovik.co.module.fg.task.writeoff.WriteOffPromiseFragment;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WriteOffTest extends AppTest {

    /**
     * Sets a text field by id; the view must be an EditText or the cast throws.
     */
    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /** The list of the tab that shows (the hidden tabs keep theirs). */
    private static RecyclerView shownList(Activity check, int id) {
        // Tabs share view ids, so a plain findViewById could return a hidden tab's list. Only
        // visible children of the frame that contain the id count; if several do, the last one
        // wins, and if none does the result is null.
        RecyclerView found = null;
        android.view.ViewGroup root = check.findViewById(R.id.fl_write_off);
        for (int i = 0; i < root.getChildCount(); i++) {
            View tab = root.getChildAt(i);
            if (tab.getVisibility() == View.VISIBLE && tab.findViewById(id) != null) {
                found = tab.findViewById(id);
            }
        }
        return found;
    }

    /** Adds a log with a promise from the detail, with the device at a known position. */
    private static void addLog(Activity detail, Class<? extends Activity> addType, String promise) {
        // The position is given before submitting so that the log carries coordinates, and the
        // main test reads 104.93 back as coord_x. reason_late is not typed here; the tests expect
        // the value the form already holds for that contract.
        click(detail.findViewById(R.id.btn_add_log));
        Activity add = nextScreen(addType);
        givePosition(add, 11.56, 104.93, "Street 63");
        type(add, R.id.edit_promise, promise);
        type(add, R.id.edit_paid_amount, "150");
        type(add, R.id.edit_log, "Met the client at the market");
        click(add.findViewById(R.id.btn_submit));
        // Waiting for the add screen to finish means the post has been answered before callers
        // read the log lists.
        await(add::isFinishing);
    }

    /** Checking list, detail, a log with its history and detail, the promise tab, the check and the done tab. */
    @Test
    public void officerFollowsUpAWriteOffUntilItIsRecovered() {
        signIn();
        gpsOn(app);
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The task menu's write-off count of 2 matches the two rows that the checking list then
        // shows.
        await(() -> "2".equals(text(task, R.id.tv_task_check_write_off)));
        click(task.findViewById(R.id.ll_task_check_write_off));
        WriteOffCheckActivity check = nextScreen(WriteOffCheckActivity.class);
        RecyclerView checking = check.findViewById(R.id.rv_write_off_list);
        await(() -> count(checking) == 2);
        click(row(checking, 0));
        WriteOffDetailActivity detail = nextScreen(WriteOffDetailActivity.class);
        await(() -> "CT-2024-0400".equals(text(detail, R.id.tv_contract_sn)));
        // The balance is shown with two decimals.
        assertEquals("1005.00", text(detail, R.id.tv_wo_balance));

        addLog(detail, WriteOffLogAddActivity.class, "Pays 150 next month");
        // coord_x holds the longitude given in addLog, 104.93, and is compared within 1e-9.
        JsonObject log = office.list("write_off_logs").get(0).getAsJsonObject();
        assertEquals("Business closed", log.get("reason_late").getAsString());
        assertEquals(104.93, log.get("coord_x").getAsDouble(), 1e-9);

        // The top bar's right control opens the log history, which is expected to hold the one log
        // just added.
        click(detail.findViewById(R.id.tv_topbar_right));
        WriteOffLogHistoryActivity history = nextScreen(WriteOffLogHistoryActivity.class);
        RecyclerView logs = history.findViewById(R.id.rv_write_off_log);
        await(() -> count(logs) == 1);
        click(row(logs, 0));
        WriteOffLogDetailActivity logDetail = nextScreen(WriteOffLogDetailActivity.class);
        await(() -> "Pays 150 next month".equals(text(logDetail, R.id.tv_promise)));
        assertEquals("150", text(logDetail, R.id.tv_paid_amount));

        // the promise tab holds the contract; from there the officer records it as recovered
        click(check.findViewById(R.id.tv_promise));
        RecyclerView promises = check.findViewById(R.id.rv_write_off_promise);
        await(() -> count(promises) == 1);
        // a date range the promise falls outside of reaches the request
        WriteOffPromiseFragment promiseTab = (WriteOffPromiseFragment) check.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WriteOffPromiseFragment).findFirst().get();
        // The second and third arguments carry the date range: January 2000 excludes the promise
        // and leaves 0 rows, and clearing every argument brings the row back.
        promiseTab.outerSearch("", "2000-01-01", "2000-01-31", "", "", "", "", "");
        await(() -> count(promises) == 0);
        promiseTab.outerSearch("", "", "", "", "", "", "", "");
        await(() -> count(promises) == 1);
        click(row(promises, 0));
        WriteOffDetailActivity promised = nextScreen(WriteOffDetailActivity.class);
        DownSelectEditor status = promised.findViewById(R.id.down_status);
        // Waiting for the status options avoids selecting an index in an empty selector; index 1
        // is posted and read back as the state_title "Fully recovered".
        await(() -> status.getItems().length > 0);
        status.setSelectedIndex(1);
        type(promised, R.id.edit_remark, "Paid in full at the branch");
        click(promised.findViewById(R.id.btn_submit));
        await(promised::isFinishing);
        // task_write_off still holds a single entry, while the record of the recovery goes into
        // write_off_done.
        assertEquals(1, office.list("task_write_off").size());
        JsonObject done = office.list("write_off_done").get(0).getAsJsonObject();
        assertEquals("Fully recovered", done.get("state_title").getAsString());

        // the done tab lists it, read only
        click(check.findViewById(R.id.tv_done));
        // The done tab reuses the rv_write_off_list id, so the visible tab's list is looked up
        // afresh each time.
        await(() -> count(shownList(check, R.id.rv_write_off_list)) == 1);
        click(row(shownList(check, R.id.rv_write_off_list), 0));
        WriteOffDetailActivity closed = nextScreen(WriteOffDetailActivity.class);
        await(() -> "Paid in full at the branch".equals(text(closed, R.id.edit_remark)));
        // A contract opened from the done tab shows its remark but hides the submit button.
        assertEquals(View.GONE, closed.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void aLogWithoutPromisePostsNothing() {
        signIn();
        gpsOn(app);
        // Opens the detail directly for contract w401 with editable set, skipping the lists.
        WriteOffDetailActivity detail = Robolectric.buildActivity(WriteOffDetailActivity.class,
                new Intent(app, WriteOffDetailActivity.class).putExtra("contract_id", "w401").putExtra("editable", true)).setup().get();
        await(() -> "CT-2024-0401".equals(text(detail, R.id.tv_contract_sn)));
        click(detail.findViewById(R.id.btn_add_log));
        WriteOffLogAddActivity add = nextScreen(WriteOffLogAddActivity.class);
        givePosition(add, 11.56, 104.93, "Street 63");
        type(add, R.id.edit_reason, "Crop failed");
        type(add, R.id.edit_log, "Phoned the client");
        click(add.findViewById(R.id.btn_submit));
        // With the reason and the log filled but no promise, the form refuses with a toast and
        // write_off_logs stays empty.
        assertEquals("check your input", ShadowToast.getTextOfLatestToast());
        assertTrue(office.list("write_off_logs").isEmpty());

    }

    /** Old write-offs: the same path on their own lists. */
    @Test
    public void officerLogsAndChecksAnOldWriteOff() {
        signIn();
        gpsOn(app);
        // A bare Activity is the caller from which OldWriteOffCheckActivity.launch starts the
        // list.
        Activity opener = Robolectric.setupActivity(Activity.class);
        OldWriteOffCheckActivity.launch(opener);
        OldWriteOffCheckActivity check = nextScreen(OldWriteOffCheckActivity.class);
        RecyclerView checking = check.findViewById(R.id.rv_write_off_list);
        await(() -> count(checking) == 1);
        click(row(checking, 0));
        OldWriteOffDetailActivity detail = nextScreen(OldWriteOffDetailActivity.class);
        await(() -> "CT-2019-0500".equals(text(detail, R.id.tv_contract_sn)));

        // The old flow's log goes to old_write_off_logs with its own reason while write_off_logs
        // stays empty, so the two flows keep separate lists.
        addLog(detail, OldWriteOffLogAddActivity.class, "Family pays in March");
        assertEquals("Moved abroad", office.list("old_write_off_logs").get(0).getAsJsonObject().get("reason_late").getAsString());
        assertTrue(office.list("write_off_logs").isEmpty());
        click(detail.findViewById(R.id.tv_topbar_right));
        OldWriteOffLogHistoryActivity history = nextScreen(OldWriteOffLogHistoryActivity.class);
        RecyclerView logs = history.findViewById(R.id.rv_write_off_log);
        await(() -> count(logs) == 1);
        click(row(logs, 0));
        OldWriteOffLogDetailActivity logDetail = nextScreen(OldWriteOffLogDetailActivity.class);
        await(() -> "Family pays in March".equals(text(logDetail, R.id.tv_promise)));

        // Switching to the promise tab shows the one contract just promised.
        click(check.findViewById(R.id.tv_promise));
        RecyclerView promises = check.findViewById(R.id.rv_write_off_promise);
        await(() -> count(promises) == 1);

        // The status is changed on the detail opened earlier, which stays open beneath the history
        // screens. Index 0 and the remark are posted to task_old_write_off, and the contract then
        // records the signed-in officer's name as its updater.
        DownSelectEditor status = detail.findViewById(R.id.down_status);
        status.setSelectedIndex(0);
        type(detail, R.id.edit_remark, "Sister in contact");
        click(detail.findViewById(R.id.btn_submit));
        await(detail::isFinishing);
        JsonObject contract = office.list("task_old_write_off").get(0).getAsJsonObject();
        assertEquals("Sister in contact", contract.get("remark").getAsString());
        assertEquals("Sokha Chan", contract.get("update_user_name").getAsString());
    }
}
