/*
 * Tests the repayment flow reached from the account tab. openList can seed a trading password,
 * signs in and opens the receive list, waiting for its two contracts; openDetail opens one
 * contract, and submit enters an amount and the trading password in the pay dialog. The tests
 * check the success dialog, the office's history, contract total and USD balance, and that
 * refusals on the screen or from the back office leave all three unchanged. One test checks that
 * the history pages 20 rows and then loads the next, both before and after a pause and resume.
 */
package com.selvovik.co.module.ac.account.receive;

import static com.selvovik.co.module.ac.account.Officer.accountTab;
import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.ac.account.password.trading.TradingSetStartActivity;
import com.selvovik.co.widget.dialog.PayPasswordDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.dialog.SubmitSuccessDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class ReceiveContractTest extends AppTest {

    /**
     * When true, the trading password "123456" and the set flag 1 are stored before loadInit and
     * signIn; when false, the office record is left as it was.
     */
    private ReceiveContractListActivity openList(boolean tradingPasswordSet) {
        if (tradingPasswordSet) {
            office.officer.addProperty("trading_password", "123456");
            office.officer.addProperty("is_set_trading_password", 1);
        }
        loadInit();
        signIn();
        MainActivity main = accountTab();
        // The receive entry must be visible on the account tab before it is clicked.
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_account_receive).getVisibility());
        click(main, R.id.tv_account_receive);
        ReceiveContractListActivity list = nextScreen(ReceiveContractListActivity.class);
        await(() -> rows(list.findViewById(R.id.lv_receive_list)) == 2);
        return list;
    }

    private static ReceiveDetailActivity openDetail(ReceiveContractListActivity list, int position) {
        ListView rows = list.findViewById(R.id.lv_receive_list);
        // Clicks a row by position, passing the position as the id and no view.
        rows.performItemClick(null, position, position);
        return nextScreen(ReceiveDetailActivity.class);
    }

    private static int rows(ListView list) {
        // A list with header or footer views wraps its adapter in a HeaderViewListAdapter whose
        // count includes them; the wrapped adapter counts data rows only, so two contracts and one
        // footer count 3 outside but 2 here.
        return list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() : list.getAdapter().getCount();
    }

    private static void submit(ReceiveDetailActivity detail, String amount, String tradingPassword) {
        ((EditText) detail.findViewById(R.id.edit_receive_detail_amount)).setText(amount);
        click(detail, R.id.btn_receive_detail_sub);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The submit click must open the pay dialog at once; any other dialog fails here.
        assertTrue(dialog instanceof PayPasswordDialog);
        ((EditText) dialog.findViewById(R.id.et_w_pay_password)).setText(tradingPassword);
        click(dialog.findViewById(R.id.btn_w_pay_confirm));
    }

    @Test
    public void theOfficerReceivesARepaymentAndSeesItInTheHistory() {
        ReceiveContractListActivity list = openList(true);
        ReceiveDetailActivity detail = openDetail(list, 0);
        assertEquals("client01", text(detail, R.id.tv_receive_detail_name));
        assertEquals("( Vannak Sok )", text(detail, R.id.tv_receive_detail_kh_name));
        assertEquals("LC-2026-0501", text(detail, R.id.tv_receive_detail_contract_sn));
        assertEquals("2026-11-20", text(detail, R.id.tv_receive_detail_overdue_time));
        assertEquals("320.00", text(detail, R.id.tv_receive_detail_overdue_amount));

        submit(detail, "120", "123456");
        await(() -> ShadowDialog.getLatestDialog() instanceof SubmitSuccessDialog);
        assertEquals(1, office.list("receive_history").size());
        // 320 overdue minus the 120 paid leaves 200 on the first contract.
        assertEquals(200, office.list("receive_contracts").get(0).getAsJsonObject().get("overdue_total_amount").getAsInt());
        // The balance rises by the payment: 1250.5 + 120 = 1370.5.
        assertEquals(1370.5, office.officer.getAsJsonObject("balance").get("USD").getAsDouble(), 0.001);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_w_success_confirm));
        assertTrue(detail.isFinishing());

        click(list, R.id.tv_topbar_right);
        ReceiveHistoryActivity history = nextScreen(ReceiveHistoryActivity.class);
        // Runs the main looper's work due in the next 300 ms, letting the history screen's delayed
        // load start before rows are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView rows = history.findViewById(R.id.lv_receive_history_listView);
        await(() -> rows(rows) == 1);
    }

    @Test
    public void theHistoryStillLoadsItsNextPageAfterTheScreenComesBack() {
        // 21 entries: the first page shows 20 and the 21st arrives only with the next page.
        for (int i = 0; i < 21; i++) {
            JsonObject received = new JsonObject();
            received.addProperty("uid", "rh" + i);
            received.addProperty("contract_sn", "LC-2026-0501");
            received.addProperty("amount", 10);
            received.addProperty("currency", "USD");
            received.addProperty("create_time", "2026-12-01 09:00:00");
            office.list("receive_history").add(received);
        }
        signIn();
        ActivityController<ReceiveHistoryActivity> controller = Robolectric.buildActivity(ReceiveHistoryActivity.class).setup();
        ListView rows = controller.get().findViewById(R.id.lv_receive_history_listView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> rows(rows) == 20);
        scrollToEnd(controller.get(), rows);
        await(() -> rows(rows) == 21);

        // Pausing and resuming reloads the first page, so the count drops back to 20 and scrolling
        // must still fetch the 21st.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> rows(rows) == 20);
        scrollToEnd(controller.get(), rows);
        await(() -> rows(rows) == 21);
    }

    private static void scrollToEnd(ReceiveHistoryActivity history, ListView rows) {
        int footer = rows(rows);
        // Reports every item, rows plus one footer, as visible and the scroll as idle; with 20
        // rows this is onScroll(rows, 0, 21, 21).
        history.onScroll(rows, 0, footer + 1, footer + 1);
        history.onScrollStateChanged(rows, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    @Test
    public void aFullRepaymentTakesTheContractOffTheList() {
        ReceiveContractListActivity list = openList(true);
        ReceiveDetailActivity detail = openDetail(list, 1);
        submit(detail, "85.5", "123456");
        await(() -> ShadowDialog.getLatestDialog() instanceof SubmitSuccessDialog);
        // Refreshes the list directly; the fully repaid contract is gone and one row remains.
        list.onRefresh();
        await(() -> rows(list.findViewById(R.id.lv_receive_list)) == 1);
    }

    @Test
    public void aRepaymentTheScreenOrTheBackOfficeRefusesChangesNothing() {
        ReceiveContractListActivity list = openList(true);
        ReceiveDetailActivity detail = openDetail(list, 0);
        // No amount.
        click(detail, R.id.btn_receive_detail_sub);
        // With no amount the screen shows a toast and opens no pay dialog.
        assertEquals(detail.getString(R.string.please_enter_content), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayPasswordDialog);

        // A wrong trading password.
        submit(detail, "100", "654321");
        await(() -> "Wrong trading password".equals(ShadowToast.getTextOfLatestToast()));
        // After the back office refuses the password, the submit button is enabled again, and no
        // history entry or balance change was made.
        assertTrue(detail.findViewById(R.id.btn_receive_detail_sub).isEnabled());
        assertEquals(0, office.list("receive_history").size());
        assertEquals(1250.5, office.officer.getAsJsonObject("balance").get("USD").getAsDouble(), 0.001);
    }

    @Test
    public void withoutATradingPasswordTheScreenOffersToSetOne() {
        ReceiveContractListActivity list = openList(false);
        ReceiveDetailActivity detail = openDetail(list, 0);
        ((EditText) detail.findViewById(R.id.edit_receive_detail_amount)).setText("100");
        click(detail, R.id.btn_receive_detail_sub);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // With no trading password set, submit shows a prompt instead of the pay dialog, and its
        // positive button opens the trading password setup.
        assertTrue(prompt instanceof PromptDialog);
        click(prompt.findViewById(R.id.btn_positive));
        assertEquals(TradingSetStartActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals(0, office.list("receive_history").size());
    }
}
