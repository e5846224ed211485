/*
 * Checks the cash on hand screen: the first currency's balance and its flows, split into all
 * flows, cash in and cash out. Before any screen opens, one transfer to a teller is posted
 * directly through TransferAPI, so the cash-out list has a known row.
 */
package com.selvovik.co.module.ac.account;

import static com.selvovik.co.module.ac.account.Officer.accountTab;
import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.module.ac.account.Officer.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.http.api.TransferAPI;
import com.selvovik.co.module.ac.MainActivity;
import com.selvovik.co.module.fg.cashonhand.CashInFragment;
import com.selvovik.co.module.fg.cashonhand.CashOutFragment;
import com.selvovik.co.module.fg.cashonhand.FlowListFragment;
import com.selvovik.co.module.fg.cashonhand.FlowsFragment;

import org.junit.Test;

public class CashOnHandTest extends AppTest {

    /** A transfer to a teller, as TransferActivity posts it: a cash-out flow. */
    private void transferToTeller(String amount) {
        // The test waits on done, so the transfer is recorded before any screen is opened.
        Answer<String> done = new Answer<>();
        new TransferAPI().transferToTeller("123456", "t1", amount, "USD", "", done);
        done.await();
    }

    private static int rows(FlowListFragment page) {
        RecyclerView list = page.getView().findViewById(R.id.rv_flow_list);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void theOfficerSeesTheBalanceAndItsFlowsInAndOut() {
        // This trading password is the one transferToTeller sends.
        office.officer.addProperty("trading_password", "123456");
        signIn();
        transferToTeller("50");
        MainActivity main = accountTab();
        RecyclerView currencies = main.findViewById(R.id.rv_account_cash_on_hand);
        // Two currencies are expected; the first row opens the cash on hand screen.
        await(() -> currencies.getAdapter().getItemCount() == 2);
        click(row(currencies, 0));

        CashOnHandActivity cash = nextScreen(CashOnHandActivity.class);
        // 1,200.50 USD is the first currency's balance, shown with a thousands comma and two
        // decimals.
        assertEquals("1,200.50 USD", ((TextView) cash.findViewById(R.id.tv_cash_on_hand_bnlance)).getText().toString());
        FlowsFragment flows = shown(cash, FlowsFragment.class);
        assertNotNull(flows);
        // All flows: two rows, the one cash in and the transfer out.
        await(() -> rows(flows) == 2);

        click(cash, R.id.btn_cash_on_hand_cash_in);
        CashInFragment in = shown(cash, CashInFragment.class);
        assertNotNull(in);
        await(() -> rows(in) == 1);

        click(cash, R.id.btn_cash_on_hand_cash_out);
        CashOutFragment out = shown(cash, CashOutFragment.class);
        assertNotNull(out);
        await(() -> rows(out) == 1);
        TextView remark = out.getView().findViewById(R.id.tv_item_cash_flow_remark);
        // The remark of the single cash-out row is that transfer's.
        assertEquals("Transfer to teller Dara Teller", remark.getText().toString());
    }
}
