/*
 * Robolectric tests cover the client's request history screen. With no requests it shows the empty
 * text and the add button, which opens the new-request form with its loan products. With an open
 * request the add button and the empty text are hidden and the request is listed. The history
 * reads the office's credit_requests list, seeded per test after sign-in and init data.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ClientRequestTest extends AppTest {

    private static final String MEMBER_ID = "42";

    @Before
    public void officer() {
        signIn();
        loadInit();
    }

    /** The client detail screen's opener. */
    private ClientRequestListOrHistoryActivity openHistory() {
        Activity detail = Robolectric.setupActivity(Activity.class);
        ClientRequestListOrHistoryActivity.launch(detail, MEMBER_ID, "800", "obj-42", MEMBER_ID, "C0042");
        return nextScreen(ClientRequestListOrHistoryActivity.class);
    }

    @Test
    public void anEmptyHistoryOffersANewRequestWithTheBanksLoanProducts() {
        ClientRequestListOrHistoryActivity history = openHistory();
        // Waiting for the add button covers the history's load; the empty text is checked only
        // after it.
        await(() -> history.mBtnRight.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, history.mTvNotContent.getVisibility());

        click(history, R.id.btn_topbar_right);
        // The add form is built from the intent the history started for a result.
        ClientRequestAddActivity add = Robolectric.buildActivity(ClientRequestAddActivity.class,
                shadowOf(history).getNextStartedActivityForResult().intent).setup().get();
        // Loan products arrive after the form starts, so the wait lasts until the drop-down holds
        // two items; the second reads Agriculture loan.
        await(() -> add.mDownLoanProduct.getItems() != null && add.mDownLoanProduct.getItems().length == 2);
        assertEquals("Agriculture loan", add.mDownLoanProduct.getItems()[1].getText(add));
    }

    @Test
    public void anOpenRequestHidesTheAddButtonAndIsListed() {
        JsonObject open = new JsonObject();
        open.addProperty("uid", "501");
        open.addProperty("member_id", MEMBER_ID);
        open.addProperty("state", 0);
        open.addProperty("credit", "1500");
        open.addProperty("purpose", "Buy a rice mill");
        office.list("credit_requests").add(open);

        ClientRequestListOrHistoryActivity history = openHistory();
        // One listed row for the open request (state 0) comes with the add button and empty text
        // both hidden.
        await(() -> history.mRecyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, history.mBtnRight.getVisibility());
        assertEquals(View.GONE, history.mTvNotContent.getVisibility());
    }
}
