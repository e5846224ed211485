/*
 * Tests moving cash to a teller from the account tab. openTransfer stores a trading password,
 * signs in, opens the transfer screen and waits for its two tellers; submit clicks the submit
 * button and enters the trading password in the pay dialog. The tests check the stored transfer,
 * the USD balance, the scan dialog's code and the history list. Refusals must leave the stored
 * transfers and balance unchanged and let the password be entered again.
 */
package com.selvovik.co.module.ac.account.transfer;

import static com.selvovik.co.module.ac.account.Officer.accountTab;
import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.widget.dialog.PayPasswordDialog;
import com.selvovik.co.widget.dialog.TellerScanDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class TransferTest extends AppTest {

    private TransferActivity openTransfer() {
        // Stores only trading_password in the office record, before loadInit and signIn run.
        office.officer.addProperty("trading_password", "123456");
        loadInit();
        signIn();
        MainActivity main = accountTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_account_transfer).getVisibility());
        click(main, R.id.tv_account_transfer);
        TransferActivity transfer = nextScreen(TransferActivity.class);
        DownSelectEditor tellers = transfer.findViewById(R.id.select_teller);
        // getItems is null until the tellers load, so both checks are needed before the length is
        // read.
        await(() -> tellers.getItems() != null && tellers.getItems().length == 2);
        return transfer;
    }

    private static void fill(TransferActivity transfer, String amount) {
        ((EditText) transfer.findViewById(R.id.edit_transfer_teller_amount)).setText(amount);
    }

    /** Submits and enters the trading password in the dialog that asks for it. */
    private static void submit(TransferActivity transfer, String tradingPassword) {
        click(transfer, R.id.btn_transfer_teller_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PayPasswordDialog);
        ((EditText) dialog.findViewById(R.id.et_w_pay_password)).setText(tradingPassword);
        click(dialog.findViewById(R.id.btn_w_pay_confirm));
    }

    private static int rows(ListView list) {
        return list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() : list.getAdapter().getCount();
    }

    @Test
    public void theOfficerTransfersCashToATellerAndSeesItInTheHistory() {
        TransferActivity transfer = openTransfer();
        // The balance is shown with a thousands separator, two decimals, two spaces and the
        // currency.
        assertEquals("1,250.50  USD", ((TextView) transfer.findViewById(R.id.tv_transfer_teller_banlance)).getText().toString());
        // The second teller is chosen; the stored teller_id t2 below shows which teller index 1
        // maps to.
        choose(transfer.findViewById(R.id.select_teller), 1);
        fill(transfer, "200");
        ((EditText) transfer.findViewById(R.id.edit_transfer_teller_remark)).setText("End of day");
        submit(transfer, "123456");
        await(() -> ShadowDialog.getLatestDialog() instanceof TellerScanDialog);

        assertEquals(1, office.list("teller_transfers").size());
        JsonObject stored = office.list("teller_transfers").get(0).getAsJsonObject();
        assertEquals("t2", stored.get("teller_id").getAsString());
        assertEquals(200, stored.get("amount").getAsInt());
        assertEquals("End of day", stored.get("remark").getAsString());
        // 1250.5 minus the 200 transferred leaves 1050.5.
        assertEquals(1050.5, office.officer.getAsJsonObject("balance").get("USD").getAsDouble(), 0.001);
        Dialog scan = ShadowDialog.getLatestDialog();
        // The scan dialog shows the same code the office stored for this transfer.
        assertEquals(stored.get("qrcode_content").getAsString(),
                ((TextView) scan.findViewById(R.id.tv_w_teller_code)).getText().toString());

        click(transfer, R.id.tv_topbar_right);
        TransferHistoryActivity history = nextScreen(TransferHistoryActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = history.findViewById(R.id.lv_teller_history_listView);
        await(() -> rows(list) == 1);

        // The scan dialog is completed only after the history was opened, and completing it
        // finishes the transfer screen.
        click(scan.findViewById(R.id.btn_w_teller_complete));
        assertTrue(transfer.isFinishing());
    }

    @Test
    public void eachWaitingTransferInTheHistoryShowsItsOwnCode() {
        for (String uid : new String[]{"tt1", "tt2"}) {
            JsonObject waiting = new JsonObject();
            waiting.addProperty("uid", uid);
            waiting.addProperty("teller_id", "t2");
            waiting.addProperty("amount", 50);
            waiting.addProperty("currency", "USD");
            // State 0 marks each transfer as still waiting, so its row can open a code dialog.
            waiting.addProperty("state", 0);
            waiting.addProperty("qrcode_content", "TT-" + uid);
            waiting.addProperty("create_time", "2026-12-01 09:00:00");
            office.list("teller_transfers").add(waiting);
        }
        signIn();
        TransferHistoryActivity history = Robolectric.buildActivity(TransferHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView list = history.findViewById(R.id.lv_teller_history_listView);
        await(() -> rows(list) == 2);

        list.performItemClick(null, 0, 0);
        // Row 0 shows tt2 and row 1 shows tt1, so the list is in reverse of the order the entries
        // were added.
        assertEquals("TT-tt2", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_w_teller_code)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        list.performItemClick(null, 1, 1);
        assertEquals("TT-tt1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_w_teller_code)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // The footer below the rows opens nothing.
        list.performItemClick(null, 2, 2);
        // Position 2 lies past the two rows; the last dialog stays dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aTransferTheScreenOrTheBackOfficeRefusesMovesNoCash() {
        TransferActivity transfer = openTransfer();
        // No teller and no amount.
        click(transfer, R.id.btn_transfer_teller_submit);
        assertEquals(transfer.getString(R.string.please_enter_content), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof PayPasswordDialog);

        // More than the balance in USD.
        choose(transfer.findViewById(R.id.select_teller), 0);
        fill(transfer, "5000");
        // The toast shows as soon as 5000 is typed, before any click, because it exceeds the
        // 1250.5 balance; submit is then disabled.
        assertEquals(transfer.getString(R.string.not_sufficient_funds), ShadowToast.getTextOfLatestToast());
        assertFalse(transfer.findViewById(R.id.btn_transfer_teller_submit).isEnabled());

        // A wrong trading password.
        fill(transfer, "100");
        // An amount within the balance enables submit again.
        assertTrue(transfer.findViewById(R.id.btn_transfer_teller_submit).isEnabled());
        submit(transfer, "654321");
        await(() -> "Wrong trading password".equals(ShadowToast.getTextOfLatestToast()));
        // The refused password stored no transfer and moved no cash.
        assertEquals(0, office.list("teller_transfers").size());
        assertEquals(1250.5, office.officer.getAsJsonObject("balance").get("USD").getAsDouble(), 0.001);
        // The password can be entered again.
        click(transfer, R.id.btn_transfer_teller_submit);
        // After the refusal the pay dialog's confirm button is enabled, so a second attempt can be
        // made.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_w_pay_confirm).isEnabled());
    }
}
