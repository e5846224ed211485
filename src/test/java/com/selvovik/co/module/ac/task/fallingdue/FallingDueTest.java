/*
 * Walks an officer through the falling-due screens under Robolectric and checks what reaches the
 * office's "falling_due_logs" list and what the screens show afterwards. openFirstDue goes from
 * the task screen's counter through the list to the first installment's detail, and openAddLog
 * takes that detail to a loaded add-log form. The add-log helper turns GPS on before opening the
 * form and answers its position request, so both must come in that order. The tests cover a full
 * log with a promise, two rejected submissions, and the done tab, where no log can be added.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import static com.selvovik.co.module.ac.task.TaskLogScreens.addLibraryPhoto;
import static com.selvovik.co.module.ac.task.TaskLogScreens.givePosition;
import static com.selvovik.co.module.ac.task.TaskLogScreens.gpsOn;
import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.task.TaskActivity;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class FallingDueTest extends AppTest {

    /** From the task screen to the first falling-due installment's detail. */
    private FallingDueDetailActivity openFirstDue() {
        // Signing in comes first, because every later screen loads its data after that.
        signIn();
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        // The counter must read "2" before the tap, so the list that opens is known to hold two
        // installments.
        await(() -> "2".equals(text(task, R.id.tv_task_falling_due_add_log)));
        click(task.findViewById(R.id.ll_task_falling_due_add_log));
        FallingDueActivity list = nextScreen(FallingDueActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv_falling_due_checking);
        // Row 0 is clicked only after both rows are bound; an earlier click could find no row to
        // tap.
        await(() -> count(rv) == 2);
        click(row(rv, 0));
        FallingDueDetailActivity detail = nextScreen(FallingDueDetailActivity.class);
        // Waiting for the contract number means the returned detail has loaded its data, not just
        // been created.
        await(() -> "CT-2026-0300".equals(text(detail, R.id.tv_falling_due_detail_contract_sn)));
        return detail;
    }

    /** Opens the add-log form from the detail, at a known position, with the form's options loaded. */
    private FallingDueAddLogActivity openAddLog(FallingDueDetailActivity detail) {
        // GPS has to be on before the click on the next line, because the form asks
        // PhotoLocationActivity for the position only when it opens.
        gpsOn(app);
        click(detail.findViewById(R.id.btn_falling_due_detail_add_log));
        FallingDueAddLogActivity add = nextScreen(FallingDueAddLogActivity.class);
        // givePosition throws an AssertionError unless the form's next started-for-result activity
        // is PhotoLocationActivity, so this also checks that the position was asked for.
        givePosition(add, 11.55, 104.92, "Street 51");
        DownSelectEditor status = add.findViewById(R.id.select_falling_due_add_log_status);
        // Two status items mean the form's options have loaded; the later setSelectedIndex(0)
        // calls rely on that.
        await(() -> status.getItems() != null && status.getItems().length == 2);
        return add;
    }

    /** List, detail, a log with a promise, its history and detail, and the promise tab. */
    @Test
    public void officerLogsAPromiseOnAFallingDueInstallment() {
        FallingDueDetailActivity detail = openFirstDue();
        assertEquals("Agriculture loan", text(detail, R.id.tv_falling_due_detail_product));
        FallingDueAddLogActivity add = openAddLog(detail);
        // the borrower is the person met unless the officer picks another
        ((EditText) add.findViewById(R.id.et_falling_due_add_log_input_phone_number)).setText("012999888");
        ((EditText) add.findViewById(R.id.et_falling_due_add_log_reason)).setText("Waiting for harvest money");
        ((EditText) add.findViewById(R.id.et_falling_due_add_log_promise)).setText("Pays on the due date");
        ((EditText) add.findViewById(R.id.et_falling_due_add_log_promise_paid_amount)).setText("235");
        ((EditText) add.findViewById(R.id.et_falling_due_add_log_remark)).setText("Met at home");
        ((DownSelectEditor) add.findViewById(R.id.select_falling_due_add_log_status)).setSelectedIndex(0);
        ((DownSelectEditor) add.findViewById(R.id.select_falling_due_add_log_result)).setSelectedIndex(0);
        ((com.selvovik.co.widget.editor.DownMultiSelectEditor) add.findViewById(R.id.select_falling_due_add_log_staffs))
                .setValueList(Collections.singletonList("1002"));
        // addLibraryPhoto taps the grid's last tile, which is the add tile, and answers with one
        // PictureLib whose img_path is "/files/visit.jpg".
        addLibraryPhoto(add, add.findViewById(R.id.rv_falling_due_add_log_image), "/files/visit.jpg");
        click(add.findViewById(R.id.btn_falling_due_add_log_submit));
        // The form finishing is the signal that the submit went through.
        await(add::isFinishing);

        // Exactly one log, so one submit posts once.
        assertEquals(1, office.list("falling_due_logs").size());
        JsonObject log = office.list("falling_due_logs").get(0).getAsJsonObject();
        assertEquals("f300", log.get("scheme_id").getAsString());
        // The relation name stays the borrower's even though a phone number was typed, as the
        // comment above the form inputs says.
        assertEquals("Srey Neang", log.get("relation_name").getAsString());
        assertEquals("Will pay on time", log.get("status_title").getAsString());
        assertEquals("/files/visit.jpg", log.getAsJsonArray("image_list").get(0).getAsJsonObject().get("path").getAsString());
        // The staff id "1002" set on the multi-select comes back on the log as the user named
        // "Rithy Ouk".
        assertEquals("Rithy Ouk", log.getAsJsonArray("join_user_list").get(0).getAsJsonObject().get("user_name").getAsString());

        // the detail now names who logged last; its history lists the log, which opens read-only
        FallingDueDetailActivity again = Robolectric.buildActivity(FallingDueDetailActivity.class, detail.getIntent()).setup().get();
        // A new detail built from the old intent reloads the installment, and its last-log user
        // must now be filled in.
        await(() -> "Sokha Chan".equals(text(again, R.id.tv_falling_due_detail_last_log_add_user_name)));
        click(again.findViewById(R.id.tv_topbar_right));
        FallingDueLogHistoryActivity history = nextScreen(FallingDueLogHistoryActivity.class);
        RecyclerView logs = history.findViewById(R.id.rv_falling_due_log_history);
        // The history holds exactly the one log posted above.
        await(() -> count(logs) == 1);
        click(row(logs, 0));
        FallingDueLogDetailActivity logDetail = nextScreen(FallingDueLogDetailActivity.class);
        await(() -> "Pays on the due date".equals(text(logDetail, R.id.tv_falling_due_add_log_promise)));
        assertEquals("012300300", text(logDetail, R.id.tv_falling_due_add_log_phone_number));
        assertEquals("Rithy Ouk", text(logDetail, R.id.tv_falling_due_add_log_staffs));

        // the promise tab holds the installment now; the next log starts from this reason
        FallingDueActivity list = Robolectric.buildActivity(FallingDueActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_falling_due_checking);
        // The list starts with two rows on its default tab; switching to the promise tab must
        // leave one.
        await(() -> count(rv) == 2);
        click(list.findViewById(R.id.tv_promise));
        await(() -> count(rv) == 1);
        // Reuses the reloaded detail, so GPS is turned on again and a second position request is
        // answered.
        FallingDueAddLogActivity nextLog = openAddLog(again);
        // The new form's reason field is prefilled with the reason typed into the first log.
        assertEquals("Waiting for harvest money", text(nextLog, R.id.et_falling_due_add_log_reason));
    }

    @Test
    public void aLogWithoutRemarkOrPhotoPostsNothing() {
        // The first submit has a phone number and a photo but no remark.
        FallingDueAddLogActivity add = openAddLog(openFirstDue());
        ((EditText) add.findViewById(R.id.et_falling_due_add_log_input_phone_number)).setText("012999888");
        addLibraryPhoto(add, add.findViewById(R.id.rv_falling_due_add_log_image), "/files/visit.jpg");
        click(add.findViewById(R.id.btn_falling_due_add_log_submit));
        assertEquals("Check your input", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_falling_due_add_log_remark)).setText("Met at home");
        // Once the photo is added it sits at row 0, ahead of the add tile, so its cancel icon
        // removes it and leaves a remark without a photo.
        click(row(add.findViewById(R.id.rv_falling_due_add_log_image), 0).findViewById(R.id.iv_item_photo_show_cancel));
        click(add.findViewById(R.id.btn_falling_due_add_log_submit));
        assertEquals("Check your input", ShadowToast.getTextOfLatestToast());
        // Both rejected submits left the office's log list empty.
        assertTrue(office.list("falling_due_logs").isEmpty());
    }

    @Test
    public void theDoneTabListsPaidInstallmentsWithoutAddingLogs() {
        signIn();
        FallingDueActivity list = Robolectric.buildActivity(FallingDueActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_falling_due_checking);
        await(() -> count(rv) == 2);
        click(list.findViewById(R.id.tv_done));
        // The two installments split so that one falls under the done tab.
        await(() -> count(rv) == 1);
        click(row(rv, 0));
        FallingDueDetailActivity detail = nextScreen(FallingDueDetailActivity.class);
        await(() -> "2026-11-30".equals(text(detail, R.id.tv_falling_due_full_paid_date)));
        // A fully paid installment's detail hides the add-log button entirely (GONE, not just
        // disabled).
        assertEquals(android.view.View.GONE, detail.findViewById(R.id.btn_falling_due_detail_add_log).getVisibility());
    }
}
