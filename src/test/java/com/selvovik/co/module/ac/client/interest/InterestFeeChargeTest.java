/*
 * Tests for the interest fee charges of request 4101. The list screen loads fee types, and the add
 * screen opens from it with them. The add screen refuses an empty required custom field and then a
 * zero amount, and only a valid save lands in `office`'s request_fees. The edit screen rebuilds
 * the custom fields and currency from a saved fee and updates its amount in place. A second test
 * has the list endpoint answer without fee types. The screens are opened and driven through
 * SurveyScreens' open, pick and until.
 */
package com.selvovik.co.module.ac.client.interest;

import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.module.ac.client.SurveyScreens.open;
import static com.selvovik.co.module.ac.client.SurveyScreens.pick;
import static com.selvovik.co.module.ac.client.SurveyScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Before;
import org.junit.Test;

public class InterestFeeChargeTest extends AppTest {

    /**
     * Runs before each test, so every screen opens signed in and with init data loaded.
     */
    @Before
    public void signInAndLoadInit() {
        signIn();
        loadInit();
    }

    private InterestFeeChargeListActivity openList() {
        InterestFeeChargeListActivity list = open(InterestFeeChargeListActivity.class, new Intent().putExtra("request_id", "4101"));
        // Waits until the list screen has its RecyclerView and has not finished itself.
        until(() -> list.findViewById(R.id.rv_interest_charge) != null && !list.isFinishing());
        return list;
    }

    /** Opens the add screen from the list's add row, with the fee types the list loaded. */
    private InterestFeeChargeAddActivity openAdd(InterestFeeChargeListActivity list) {
        // The add row is clicked only after both fee types are loaded, since the started intent
        // carries them to the add screen.
        until(() -> feeTypes(list).size() == 2);
        click(list, R.id.rl_add_fee);
        // The intent the list started is taken from its shadow and replayed through open, because
        // Robolectric does not start it by itself.
        Intent next = shadowOf(list).getNextStartedActivity();
        return open(InterestFeeChargeAddActivity.class, next);
    }

    /**
     * Reads the list screen's private feeTypes field by reflection; if that field is renamed or
     * removed, tests fail with an AssertionError rather than a reflection exception.
     */
    private static java.util.List<?> feeTypes(InterestFeeChargeListActivity list) {
        try {
            java.lang.reflect.Field f = InterestFeeChargeListActivity.class.getDeclaredField("feeTypes");
            f.setAccessible(true);
            return (java.util.List<?>) f.get(list);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aFeeWithARequiredCustomCodeIsRefusedUntilItIsFilledThenListedAndEdited() {
        InterestFeeChargeListActivity list = openList();
        InterestFeeChargeAddActivity add = openAdd(list);
        pick(add.findViewById(R.id.select_fee_type), "22");
        // Fee type "22" brings two custom fields; row 0 is the required one filled in below.
        until(() -> count(add, R.id.rv_interest_fee_additional_field) == 2);
        pick(add.findViewById(R.id.select_currency), "USD");
        ((EditText) add.findViewById(R.id.edit_amount)).setText("25");
        click(add, R.id.btn_submit);
        // The required insurer is empty: the screen's own check stops it.
        assertEquals("Check you input!", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        ((EditText) inRow(add, R.id.rv_interest_fee_additional_field, 0, R.id.et_widget_custom_field_value)).setText("Forte");
        ((EditText) add.findViewById(R.id.edit_amount)).setText("0");
        click(add, R.id.btn_submit);
        // With the custom field filled and an amount of 0, the error text appears in tv_error, and
        // the assertion below confirms nothing was stored.
        until(() -> "The amount must be more than 0".equals(((TextView) add.findViewById(R.id.tv_error)).getText().toString()));
        assertEquals(0, office.list("request_fees").size());

        ((EditText) add.findViewById(R.id.edit_amount)).setText("25");
        click(add, R.id.btn_submit);
        until(add::isFinishing);
        JsonObject fee = office.list("request_fees").get(0).getAsJsonObject();
        // The stored title comes from the chosen fee type, not from anything typed.
        assertEquals("Insurance fee", fee.get("ifc_title").getAsString());

        InterestFeeChargeListActivity again = openList();
        until(() -> count(again, R.id.rv_interest_charge) == 1);
        // The edit screen gets the stored fee converted to InterestFeeBean and an empty fee_type
        // list. The custom fields and currency must therefore come from the fee itself.
        InterestFeeChargeAddActivity edit = open(InterestFeeChargeAddActivity.class, new Intent()
                .putExtra("request_id", "4101").putExtra("is_edit", true)
                .putExtra("interest_fee", com.selvovik.co.utils.JsonUtils.getGson().fromJson(fee, com.selvovik.co.bean.InterestFeeBean.class))
                .putParcelableArrayListExtra("fee_type", new java.util.ArrayList<>()));
        until(() -> count(edit, R.id.rv_interest_fee_additional_field) == 2);
        assertEquals("Forte", ((EditText) inRow(edit, R.id.rv_interest_fee_additional_field, 0, R.id.et_widget_custom_field_value)).getText().toString());
        assertEquals("USD", ((DownSelectEditor) edit.findViewById(R.id.select_currency)).getSelectedValue());
        ((EditText) edit.findViewById(R.id.edit_amount)).setText("30");
        click(edit, R.id.btn_submit);
        until(edit::isFinishing);
        // The edit changes entry 0 in place; no second fee is added.
        assertEquals("30", office.list("request_fees").get(0).getAsJsonObject().get("amount").getAsString());
        // The first list screen is still open after the add and edit screens finish.
        assertFalse(list.isFinishing());
    }

    @Test
    public void anAnswerWithoutFeeTypesStillListsTheFees() {
        JsonObject fee = new JsonObject();
        fee.addProperty("uid", "7");
        fee.addProperty("ifc_title", "Insurance fee");
        fee.addProperty("currency", "USD");
        fee.addProperty("amount", "25");
        office.list("request_fees").add(fee);
        // The list endpoint answers with only request_fee_list, with no fee types in the data.
        office.on("credit.request.ifc.list.php", r -> {
            JsonObject data = new JsonObject();
            data.add("request_fee_list", office.list("request_fees"));
            return data;
        });
        InterestFeeChargeListActivity list = openList();
        until(() -> count(list, R.id.rv_interest_charge) == 1);
        // The fee row still shows while feeTypes stays empty.
        assertEquals(0, feeTypes(list).size());
    }
}
