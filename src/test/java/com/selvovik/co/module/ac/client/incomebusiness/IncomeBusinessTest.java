/*
 * Exercises the income business screens for client 1201. A sub screen is opened with the intent
 * the list would build for industry 11, its rows are filled and saved, and then the list and a
 * reopened edit screen are checked against what office stored. Each test starts signed in with
 * init data loaded, and uses SurveyScreens to open screens and to poll until a condition holds. A
 * save is refused until a relative is registered with office, and a second business whose name is
 * already recorded is refused as well.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.module.ac.client.SurveyScreens.open;
import static com.selvovik.co.module.ac.client.SurveyScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.SurveyScreens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class IncomeBusinessTest extends AppTest {

    private static final String CLIENT = "1201";

    @Before
    public void signInAndLoadInit() {
        signIn();
        loadInit();
    }

    /** The intent IncomeBusinessListActivity builds for a new business of an industry. */
    private static Intent newBusiness(String name) {
        // The business name travels in "branchCode". An empty researchId together with isEditOrAdd
        // false opens a new record, and the reopen step overrides both.
        return new Intent().putExtra("request_id", "4101").putExtra("branchCode", name).putExtra("researchId", "")
                .putExtra("memberId", CLIENT).putExtra("industryId", "11").putExtra("isEditOrAdd", false);
    }

    private IncomeBusinessSubActivity openNewBusiness(String name) {
        IncomeBusinessSubActivity sub = open(IncomeBusinessSubActivity.class, newBusiness(name));
        RecyclerView items = sub.findViewById(R.id.rv_income_bussiness_sub_industry);
        // Industry 11 yields four item rows, and writing before they exist would find no row to
        // fill.
        until(() -> items.getAdapter().getItemCount() == 4);
        return sub;
    }

    /**
     * row indexes the recycler, and the value goes into that row's text field.
     */
    private void enter(IncomeBusinessSubActivity sub, int row, String value) {
        ((EditText) inRow(sub, R.id.rv_income_bussiness_sub_industry, row, R.id.et_item_industry_info_edit)).setText(value);
    }

    @Test
    public void theOfficerRecordsABusinessAndTheListShowsItsProfit() {
        SurveyScreens.relative(office, CLIENT, "71", "Sophea Chan", 1);
        IncomeBusinessSubActivity sub = openNewBusiness("Corner shop");
        assertEquals("Sophea Chan", ((TextView) sub.findViewById(R.id.tv_relative_select)).getText().toString());
        enter(sub, 0, "2000");
        enter(sub, 1, "900");
        enter(sub, 2, "300");
        enter(sub, 3, "Rice and oil");
        // Profit is 2000 − 900 − 300 = 800, shown with two decimals; commas are stripped so digit
        // grouping doesn't affect the check.
        assertEquals("800.00", ((TextView) sub.findViewById(R.id.tv_income_bussiness_sub_business_profit)).getText().toString().replace(",", ""));
        ((EditText) sub.findViewById(R.id.edit_income_bussiness_sub_business_employees)).setText("2");
        click(sub, R.id.btn_income_bussiness_sub);
        until(sub::isFinishing);

        // research_text holds JSON as a string, which is parsed to reach the goods field.
        JsonObject stored = office.list("business_researches").get(0).getAsJsonObject();
        assertEquals(800, stored.get("profit").getAsDouble(), 0);
        assertEquals("71", stored.get("relative_id").getAsString());
        assertEquals("Rice and oil", com.google.gson.JsonParser.parseString(stored.get("research_text").getAsString())
                .getAsJsonObject().get("goods").getAsString());
        // A Client column left empty is stored empty.
        assertEquals("", com.google.gson.JsonParser.parseString(stored.get("research_text_src").getAsString())
                .getAsJsonObject().get("goods").getAsString());

        IncomeBusinessListActivity list = open(IncomeBusinessListActivity.class, new Intent()
                .putExtra("memberId", CLIENT).putExtra("amount", "").putExtra("request_id", "4101"));
        ExpandableListView groups = list.findViewById(R.id.lv_income_business);
        // The test waits for two groups, with the first one holding the single saved business.
        until(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() == 2
                && groups.getExpandableListAdapter().getChildrenCount(0) == 1);
        // The regex drops a trailing ".00" or ",00" and every comma, so "1,800.00" becomes "1800",
        // and here "800.00" becomes "800".
        assertEquals("800", ((TextView) list.findViewById(R.id.tv_income_bussiness_total)).getText().toString().replaceAll("[,.]00$|,", ""));

        // The research opens again with what was stored.
        String researchId = stored.get("research_id").getAsString();
        IncomeBusinessSubActivity again = open(IncomeBusinessSubActivity.class, newBusiness("Corner shop")
                .putExtra("researchId", researchId).putExtra("isEditOrAdd", true));
        // The employees field fills in asynchronously, so the test waits for it before reading row
        // 3.
        until(() -> "2".equals(((EditText) again.findViewById(R.id.edit_income_bussiness_sub_business_employees)).getText().toString()));
        assertEquals("Rice and oil", ((EditText) inRow(again, R.id.rv_income_bussiness_sub_industry, 3, R.id.et_item_industry_info_edit)).getText().toString());
    }

    @Test
    public void withoutAnOwnerOrWithARepeatedNameNothingIsStored() {
        IncomeBusinessSubActivity sub = openNewBusiness("Corner shop");
        enter(sub, 0, "2000");
        // With no relative registered yet, the save is refused before anything is posted.
        click(sub, R.id.btn_income_bussiness_sub);
        assertEquals(sub.getString(R.string.please_select_relative), ShadowToast.getTextOfLatestToast());
        assertEquals(0, office.list("business_researches").size());

        SurveyScreens.relative(office, CLIENT, "71", "Sophea Chan", 1);
        IncomeBusinessSubActivity first = openNewBusiness("Corner shop");
        // A save with the item rows left empty is still accepted once a relative exists.
        click(first, R.id.btn_income_bussiness_sub);
        until(first::isFinishing);
        IncomeBusinessSubActivity second = openNewBusiness("Corner shop");
        click(second, R.id.btn_income_bussiness_sub);
        // The repeated name is refused with a toast, and the screen stays open.
        until(() -> "A business named Corner shop is already recorded".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        assertEquals(1, office.list("business_researches").size());
    }
}
