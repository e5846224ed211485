/*
 * Covers custom code fields on two screens: a client's contract list, whose first contract is
 * opened, checked, filled and saved, and the client's own code edit screen, opened with data
 * fetched through ClientPresenter. Screens open through SurveyScreens.open and waits use until;
 * what was saved is read from the office's member_contracts and member_codes lists.
 */
package com.selvovik.co.module.ac.client.custom;

import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.module.ac.client.SurveyScreens.open;
import static com.selvovik.co.module.ac.client.SurveyScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.presenter.ClientPresenter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CustomCodeTest extends AppTest {

    /**
     * The client's member id, used both as the launch extra and in the presenter call.
     */
    private static final String CLIENT = "1201";

    @Before
    public void signInFirst() {
        signIn();
    }

    @Test
    public void theOfficerFillsAContractsCodesAndTheyAreStoredWithTheOfficersName() throws Exception {
        CustomContractListActivity list = open(CustomContractListActivity.class, new Intent().putExtra("member_id", CLIENT));
        // The list loads asynchronously; two rows means both of the client's contracts are there.
        until(() -> count(list, R.id.rv_contract_list) == 2);
        layOut(list.findViewById(R.id.rv_contract_list));
        // findViewHolderForAdapterPosition needs the list laid out first; the wait only peeks the
        // started intent, so getNextStartedActivity can still take it.
        click(((android.support.v7.widget.RecyclerView) list.findViewById(R.id.rv_contract_list))
                .findViewHolderForAdapterPosition(0).itemView);
        until(() -> shadowOf(list).peekNextStartedActivity() != null);
        CustomContractEditActivity edit = open(CustomContractEditActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("CT-2026-0001", ((TextView) edit.findViewById(R.id.tv_topbar_title)).getText().toString());
        click(edit, R.id.btn_submit);
        // The fund code is required: the screen's own check stops the post.
        assertEquals("Check you input!", ShadowToast.getTextOfLatestToast());
        // The refused submit stored nothing: the contract with request_id 4101 still has no
        // values.
        assertEquals(false, office.find("member_contracts", "request_id", "4101").has("values"));

        ((EditText) inRow(edit, R.id.rv_contract_info, 0, R.id.et_widget_custom_field_value)).setText("F-77");
        // With the required field filled, the same submit goes through and the edit screen
        // finishes.
        click(edit, R.id.btn_submit);
        until(edit::isFinishing);

        // Reopening the first contract must show the saved value and the signed-in officer's name
        // as the last updater.
        click(((android.support.v7.widget.RecyclerView) list.findViewById(R.id.rv_contract_list))
                .findViewHolderForAdapterPosition(0).itemView);
        until(() -> shadowOf(list).peekNextStartedActivity() != null);
        CustomContractEditActivity again = open(CustomContractEditActivity.class, shadowOf(list).getNextStartedActivity());
        assertEquals("F-77", ((EditText) inRow(again, R.id.rv_contract_info, 0, R.id.et_widget_custom_field_value)).getText().toString());
        assertEquals("Sokha Chan", ((TextView) again.findViewById(R.id.tv_update_name)).getText().toString());
    }

    @Test
    public void theClientsOwnCodesAreEditedThroughTheDetailScreensData() {
        // getCustomCodeInfo reports through data, and await returns the delivered string, which
        // must not be null.
        Answer<String> data = new Answer<>();
        new ClientPresenter().getCustomCodeInfo(CLIENT, data);
        String info = data.await();
        assertNotNull(info);
        // ClientDetailInfoActivity opens the edit screen with this data and the client's id.
        CustomCodeEditActivity edit = open(CustomCodeEditActivity.class, new Intent().putExtra("data", info).putExtra("member_id", CLIENT));
        // Before any save the update name reads NULL.
        assertEquals("NULL", ((TextView) edit.findViewById(R.id.tv_update_name)).getText().toString());
        ((EditText) inRow(edit, R.id.rv_contract_info, 0, R.id.et_widget_custom_field_value)).setText("CIF-1201");
        ((EditText) inRow(edit, R.id.rv_contract_info, 1, R.id.et_widget_custom_field_value)).setText("Farmer");
        // The first row's value is stored as the first field_value of the first member_codes
        // entry.
        click(edit, R.id.btn_submit);
        until(edit::isFinishing);
        assertEquals("CIF-1201", office.list("member_codes").get(0).getAsJsonObject().getAsJsonArray("values")
                .get(0).getAsJsonObject().get("field_value").getAsString());
    }
}
