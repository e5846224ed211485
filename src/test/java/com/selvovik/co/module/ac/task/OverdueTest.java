/*
 * Follows the overdue-contract screens. The task screen's badge and row open the overdue check
 * list, whose rows open a contract's detail, and from there a log, its history and the promise
 * list are reached. Each step is checked against the records the back office object office keeps.
 * Two tests replace one endpoint's handler through office.on: the replacement wraps the original,
 * read by endpoint() from BackOffice's private endpoints map, to make a page fail or to hold a
 * detail answer back.
 */
package com.selvovik.co.module.ac.task;

import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import backoffice.BackOffice;

public class OverdueTest extends AppTest {

    /** From the task screen to an overdue contract, a log with a promise, its history, detail and the promise list. */
    @Test
    public void officerLogsAPromiseOnAnOverdueContract() {
        signIn();
        TaskActivity task = Robolectric.buildActivity(TaskActivity.class).setup().get();
        TextView overdueCount = task.findViewById(R.id.tv_task_check_overdue);
        // The badge counts the two overdue contracts the back office starts with, and the list
        // below waits for the same two rows.
        await(() -> "2".equals(overdueCount.getText().toString()));
        click(task.findViewById(R.id.ll_task_check_overdue));
        OverdueCheckActivity check = nextScreen(OverdueCheckActivity.class);
        RecyclerView rv = check.findViewById(R.id.rv_overdue_checking);
        await(() -> count(rv) == 2);

        click(row(rv, 0));
        OverdueDetailActivity detail = nextScreen(OverdueDetailActivity.class);
        TextView contract = detail.findViewById(R.id.edit_contract_sn);
        // Waiting for row 0's contract number means the detail's answer has arrived before add log
        // is tapped; the last test shows what a tap before it gives.
        await(() -> "CT-2026-0100".equals(contract.getText().toString()));
        // an open contract shows no remark
        assertFalse(detail.findViewById(R.id.edit_remark).isShown());
        click(detail.findViewById(R.id.btn_add_log));
        OverdueAddLogActivity addLog = nextScreen(OverdueAddLogActivity.class);
        DownSelectEditor status = addLog.findViewById(R.id.select_overdue_add_log_status);
        // The status list loads two entries. Index 0 fills the reason with Harvest delayed and, as
        // the stored log shows, carries the title Promise to pay.
        await(() -> status.getItems() != null && status.getItems().length == 2);
        status.setSelectedIndex(0);
        assertEquals("Harvest delayed", ((EditText) addLog.findViewById(R.id.edit_reason)).getText().toString());
        ((EditText) addLog.findViewById(R.id.edit_promise)).setText("Pays next week");
        ((EditText) addLog.findViewById(R.id.edit_remark)).setText("Met at the market");
        ((EditText) addLog.findViewById(R.id.edit_paid_amount)).setText("100");
        ((TextView) addLog.findViewById(R.id.tv_paid_date)).setText("2099-01-10");
        click(addLog.findViewById(R.id.btn_submit));
        // no location: the officer submits without it
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative));
        await(addLog::isFinishing);
        // Exactly one log was posted, tied to t100, the task of the contract opened from row 0.
        assertEquals(1, office.list("overdue_logs").size());
        JsonObject log = office.list("overdue_logs").get(0).getAsJsonObject();
        assertEquals("t100", log.get("task_id").getAsString());
        assertEquals("Promise to pay", log.get("status_title").getAsString());

        // the detail reloads on resume; its history lists the log, which opens its detail
        detail = Robolectric.buildActivity(OverdueDetailActivity.class, detail.getIntent()).setup().get();
        // A final alias of the rebuilt detail for the lambda, since detail has been reassigned and
        // so cannot be captured.
        OverdueDetailActivity shown = detail;
        await(() -> "CT-2026-0100".equals(((TextView) shown.findViewById(R.id.edit_contract_sn)).getText().toString()));
        // The detail's top-bar right button opens the log history.
        click(shown.findViewById(R.id.tv_topbar_right));
        OverdueLogHistoryActivity history = nextScreen(OverdueLogHistoryActivity.class);
        RecyclerView logs = history.findViewById(R.id.rv_overdue_log);
        assertEquals(1, count(logs));
        click(row(logs, 0));
        OverdueLogDetailActivity logDetail = nextScreen(OverdueLogDetailActivity.class);
        TextView promise = logDetail.findViewById(R.id.tv_promise);
        await(() -> "Pays next week".equals(promise.getText().toString()));

        // the promise tab holds the contract; its promise list shows the log
        click(check.findViewById(R.id.tv_promise));
        // The check screen from the start of the test is still live, so its list switches to the
        // promise tab and holds only the contract that now has a promise.
        await(() -> count(rv) == 1);
        click(row(rv, 0));
        OverduePromiseListActivity promises = nextScreen(OverduePromiseListActivity.class);
        RecyclerView promiseRows = promises.findViewById(R.id.rv_overdue);
        await(() -> count(promiseRows) == 1);
    }

    /** Closing a contract needs a remark; once closed it leaves the open list (and the badge) for the done tab. */
    @Test
    public void doneNeedsRemarkThenMovesTheContractToDone() {
        signIn();
        OverdueCheckActivity check = Robolectric.buildActivity(OverdueCheckActivity.class).setup().get();
        RecyclerView rv = check.findViewById(R.id.rv_overdue_checking);
        await(() -> count(rv) == 2);
        // Row 1 opens a contract whose detail shows a done button; the wait covers the detail
        // loading before the button appears.
        click(row(rv, 1));
        OverdueDetailActivity detail = nextScreen(OverdueDetailActivity.class);
        View done = detail.findViewById(R.id.btn_done);
        await(() -> done.getVisibility() == View.VISIBLE);
        click(done);
        OverdueAddLogActivity close = nextScreen(OverdueAddLogActivity.class);
        ((EditText) close.findViewById(R.id.edit_reason)).setText("Paid in full");
        ((EditText) close.findViewById(R.id.edit_promise)).setText("None");
        click(close.findViewById(R.id.btn_submit));
        // The negative button submits without a location, as in the first test. With no remark,
        // the form shows Check your input and posts no log.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative));
        assertEquals("Check your input", ShadowToast.getTextOfLatestToast());
        assertTrue(office.list("overdue_logs").isEmpty());

        ((EditText) close.findViewById(R.id.edit_remark)).setText("Client paid at the branch");
        click(close.findViewById(R.id.btn_submit));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative));
        await(close::isFinishing);
        // The closed contract has been taken out of task_overdue_contract, leaving one of the two
        // tasks.
        assertEquals(1, office.list("task_overdue_contract").size());
        // The done tab lists the closed contract, and the checking tab keeps only the other one.
        click(check.findViewById(R.id.tv_done));
        await(() -> count(rv) == 1);
        click(check.findViewById(R.id.tv_checking));
        await(() -> count(rv) == 1);
    }

    /** A branch picked in the search form is the one the list is searched with. */
    @Test
    public void theSearchFormsBranchFiltersTheList() {
        signIn();
        OverdueCheckActivity check = Robolectric.buildActivity(OverdueCheckActivity.class).setup().get();
        RecyclerView rv = check.findViewById(R.id.rv_overdue_checking);
        await(() -> count(rv) == 2);
        click(check.findViewById(R.id.tv_topbar_right));
        Dialog search = ShadowDialog.getLatestDialog();
        // choose picks index 2 of the branch list. The search then returns a single contract, and
        // the check screen's branch field reads Kandal.
        choose(search.findViewById(R.id.dse_w_overdue_branch), 2);
        click(search.findViewById(R.id.btn_w_overdue_search));
        await(() -> count(rv) == 1);
        assertEquals("Kandal", ((TextView) check.findViewById(R.id.dse_branch)).getText().toString());
    }

    /** The stand-in's own answer for this endpoint, to wrap in a test's. */
    @SuppressWarnings("unchecked")
    private BackOffice.Endpoint endpoint(String name) throws Exception {
        // Reads BackOffice's private endpoints map by reflection, so a test can keep the original
        // handler for a name and call it from its replacement.
        Field endpoints = BackOffice.class.getDeclaredField("endpoints");
        endpoints.setAccessible(true);
        return ((Map<String, BackOffice.Endpoint>) endpoints.get(office)).get(name);
    }

    /** A page the back office fails to send is asked for again by the next load-more, not skipped. */
    @Test
    public void aPageThatFailedToLoadIsLoadedByTheNextLoadMore() throws Exception {
        signIn();
        JsonArray tasks = office.list("task_overdue_contract");
        // Adds 40 copies of the first task, with ids t90 to t939, for 42 tasks in all. The first
        // page shows 20 rows and a second page brings the count to 40.
        for (int i = 0; i < 40; i++) {
            JsonObject task = tasks.get(0).getAsJsonObject().deepCopy();
            task.addProperty("task_id", "t9" + i);
            tasks.add(task);
        }
        BackOffice.Endpoint list = endpoint("get.check.overdue.list.php");
        // A one-element array so the test can flip a flag the lambda reads; a local boolean could
        // not be changed once captured.
        boolean[] down = {false};
        // While down is set, each call to the list endpoint is refused with status 500 and message
        // Busy; otherwise the original handler answers.
        office.on("get.check.overdue.list.php", r -> {
            if (down[0]) {
                throw new BackOffice.Refused(500, "Busy");
            }
            return list.answer(r);
        });
        OverdueCheckActivity check = Robolectric.buildActivity(OverdueCheckActivity.class).setup().get();
        RecyclerView rv = check.findViewById(R.id.rv_overdue_checking);
        SmartRefreshLayout more = check.findViewById(R.id.refresh_layout);
        await(() -> count(rv) == 20);
        down[0] = true;
        // Reports 100 unconsumed vertical scroll pixels to the refresh layout, which sets off a
        // load-more.
        more.onNestedScroll(rv, 0, 0, 0, 100);
        // The refused page shows the back office's message Busy as a toast.
        await(() -> "Busy".equals(ShadowToast.getTextOfLatestToast()));
        down[0] = false;
        more.onNestedScroll(rv, 0, 0, 0, 100);
        // The second load-more asks for the same page again. Exactly 40 rows means page two
        // arrived once, neither skipped nor added twice.
        await(() -> count(rv) > 20);
        assertEquals(40, count(rv));
    }

    /** Add log tapped before the detail has come starts the log with an empty reason, not the text "null". */
    @Test
    public void addLogBeforeTheDetailHasComeStartsWithAnEmptyReason() throws Exception {
        signIn();
        BackOffice.Endpoint detailAnswer = endpoint("get.check.overdue.detail.php");
        // The latch blocks the detail handler until the test counts it down, so add log is tapped
        // while the detail answer is still pending.
        CountDownLatch held = new CountDownLatch(1);
        office.on("get.check.overdue.detail.php", r -> {
            try {
                held.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            return detailAnswer.answer(r);
        });
        OverdueDetailActivity detail = Robolectric.buildActivity(OverdueDetailActivity.class,
                new Intent(app, OverdueDetailActivity.class).putExtra("task_id", "t100").putExtra("type", 1)).setup().get();
        click(detail.findViewById(R.id.btn_add_log));
        // Released only after the tap, so the add-log screen starts from what the detail held
        // before its answer came.
        held.countDown();
        OverdueAddLogActivity addLog = nextScreen(OverdueAddLogActivity.class);
        assertEquals("", ((EditText) addLog.findViewById(R.id.edit_reason)).getText().toString());
    }
}
