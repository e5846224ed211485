/*
 * Exercises the income salary add, edit and delete screens for client 1201 against office's
 * "income_salaries" list. Tests either go through the add screen, or seed a record with
 * storedSalary and open the edit screen by tapping a row in the list. The seeded JsonObject is the
 * one office keeps, so assertions on it see what the edit screen writes. Screens load
 * asynchronously, so each step polls with until before reading views. The edit screen's result has
 * to be handed back to the list by hand before the list reloads and recomputes its total.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.module.ac.client.SurveyScreens.open;
import static com.selvovik.co.module.ac.client.SurveyScreens.until;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.client.SurveyScreens;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class IncomeSalaryTest extends AppTest {

    private static final String CLIENT = "1201";

    @Before
    public void signInAndLoadInit() {
        signIn();
        loadInit();
    }

    @Test
    public void aSalaryOfARelativeIsStoredAndTotalledAndAnEmptyFieldPostsNothing() {
        SurveyScreens.relative(office, CLIENT, "71", "Sophea Chan", 0);
        Intent intent = new Intent().putExtra("memberId", CLIENT).putExtra("request_id", "4101");
        IncomeSalarySubActivity sub = open(IncomeSalarySubActivity.class, intent);
        com.selvovik.co.widget.editor.DownSelectEditor relative = sub.findViewById(R.id.edit_income_salary_relative);
        // The relative picker is ready once it holds two entries.
        until(() -> relative.getItems() != null && relative.getItems().length == 2);
        ((EditText) sub.findViewById(R.id.edit_income_salary_company_name)).setText("Angkor Rice");
        ((EditText) sub.findViewById(R.id.edit_income_salary_company_phone)).setText("023456789");
        ((EditText) sub.findViewById(R.id.edit_income_salary_company_position)).setText("Driver");
        // The other fields are filled but salary is empty, so a toast appears and nothing is
        // posted.
        click(sub, R.id.btn_income_salary_sub);
        assertEquals(sub.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertEquals(0, office.list("income_salaries").size());

        ((EditText) sub.findViewById(R.id.edit_income_salary_company_salary)).setText("450");
        // Index 1 picks the registered relative, whose name is then stored as relative_name.
        relative.setSelectedIndex(1);
        click(sub, R.id.btn_income_salary_sub);
        until(sub::isFinishing);
        JsonObject stored = office.list("income_salaries").get(0).getAsJsonObject();
        assertEquals("Sophea Chan", stored.get("relative_name").getAsString());

        // The list also needs the "amount" extra, so the same intent is reused with it added.
        IncomeSalaryListActivity list = open(IncomeSalaryListActivity.class, intent.putExtra("amount", ""));
        ListView rows = list.findViewById(R.id.lv_income_salary_listview);
        // One stored salary gives two rows, because the adapter holds one row more than there are
        // stored salaries, as openList also expects.
        until(() -> rows.getAdapter().getCount() == 2);
        assertEquals("450.00", ((TextView) list.findViewById(R.id.tv_income_salary_total)).getText().toString());
    }

    /** A salary as the add screen stores it. */
    private JsonObject storedSalary(String salary) {
        JsonObject stored = new JsonObject();
        // uid is one past the current count, so the first seeded record gets 1 and a second would
        // get 2.
        stored.addProperty("uid", office.list("income_salaries").size() + 1);
        stored.addProperty("member_id", CLIENT);
        stored.addProperty("request_id", "4101");
        stored.addProperty("company_name", "Angkor Rice");
        stored.addProperty("company_phone", "023456789");
        stored.addProperty("position", "Driver");
        stored.addProperty("salary", salary);
        stored.addProperty("service_month", "12");
        // relative_id "0" with an empty name means no relative, and the raise test checks that
        // editing keeps it so.
        stored.addProperty("relative_id", "0");
        stored.addProperty("relative_name", "");
        stored.add("image_list", new com.google.gson.JsonArray());
        // The record goes straight into office's list without the add screen, and it is returned
        // so the caller can watch it change in place.
        office.list("income_salaries").add(stored);
        return stored;
    }

    private IncomeSalaryListActivity openList() {
        IncomeSalaryListActivity list = open(IncomeSalaryListActivity.class, new Intent()
                .putExtra("memberId", CLIENT).putExtra("amount", "").putExtra("request_id", "4101"));
        ListView rows = list.findViewById(R.id.lv_income_salary_listview);
        // With one seeded salary, the wait is for 2 rows.
        until(() -> rows.getAdapter().getCount() == office.list("income_salaries").size() + 1);
        return list;
    }

    /** Taps the stored row, which opens the edit screen with the row's salary. */
    private static IncomeSalaryEditActivity openEdit(IncomeSalaryListActivity list, int row, Intent[] request) {
        ListView rows = list.findViewById(R.id.lv_income_salary_listview);
        // The row is tapped with the list itself passed as the clicked view, and the intent it
        // starts is captured next.
        rows.performItemClick(rows, row, row);
        // The intent is kept in request[0] so the caller can return the edit screen's result to
        // the list under the same request.
        request[0] = shadowOf(list).getNextStartedActivity();
        IncomeSalaryEditActivity edit = Robolectric.buildActivity(IncomeSalaryEditActivity.class, request[0]).setup().get();
        // The edit screen counts as loaded when the relative area is visible and its picker has
        // items.
        until(() -> edit.findViewById(R.id.ll_income_salary_relative).getVisibility() == View.VISIBLE
                && ((com.selvovik.co.widget.editor.DownSelectEditor) edit.findViewById(R.id.tv_income_salary_relative)).getItems().length > 0);
        return edit;
    }

    private static EditText field(IncomeSalaryEditActivity edit, int id) {
        return edit.findViewById(id);
    }

    @Test
    public void theOfficerRaisesASalaryAndTheListTotalFollows() {
        JsonObject stored = storedSalary("450");
        IncomeSalaryListActivity list = openList();
        Intent[] request = new Intent[1];
        IncomeSalaryEditActivity edit = openEdit(list, 0, request);
        assertEquals("Angkor Rice", field(edit, R.id.edit_income_salary_company_name).getText().toString());
        // The salary is raised from 450 to 520.
        field(edit, R.id.edit_income_salary_company_salary).setText("520");
        field(edit, R.id.edit_income_salary_company_position).setText("Head driver");
        click(edit, R.id.btn_income_salary_sub);
        until(edit::isFinishing);
        assertEquals("520", stored.get("salary").getAsString());
        assertEquals("Head driver", stored.get("position").getAsString());
        assertEquals("0", stored.get("relative_id").getAsString());

        // The list reloads and finds the edited row where the edit screen says it is.
        shadowOf(list).receiveResult(request[0], shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        until(() -> "520.00".equals(((TextView) list.findViewById(R.id.tv_income_salary_total)).getText().toString()));
        assertEquals(edit.getString(R.string.success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEmptyPhoneShowsTheHintAndARemovedPictureIsDropped() {
        JsonObject stored = storedSalary("450");
        JsonObject picture = new JsonObject();
        picture.addProperty("uid", "p1");
        picture.addProperty("image_url", "http://images.example/files/payslip.jpg");
        stored.getAsJsonArray("image_list").add(picture);
        IncomeSalaryEditActivity edit = openEdit(openList(), 0, new Intent[1]);
        // A single space counts as an empty phone.
        field(edit, R.id.edit_income_salary_company_phone).setText(" ");
        click(edit, R.id.btn_income_salary_sub);
        assertEquals(edit.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        // After the refusal, the stored phone is unchanged.
        assertEquals("023456789", stored.get("company_phone").getAsString());

        field(edit, R.id.edit_income_salary_company_phone).setText("012345678");
        // The cancel icon in the first photo row removes the seeded picture.
        click(inRow(edit, R.id.rv_income_salary_photo_show, 0, R.id.iv_item_photo_show_cancel));
        click(edit, R.id.btn_income_salary_sub);
        until(edit::isFinishing);
        assertEquals(0, stored.getAsJsonArray("image_list").size());
        assertEquals("012345678", stored.get("company_phone").getAsString());
    }

    @Test
    public void aDeletedSalaryLeavesTheList() {
        storedSalary("450");
        IncomeSalaryEditActivity edit = openEdit(openList(), 0, new Intent[1]);
        click(edit, R.id.btn_income_salary_delete);
        // The delete goes through only after the confirm dialog's positive button is clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        until(edit::isFinishing);
        assertEquals(0, office.list("income_salaries").size());
        IncomeSalaryListActivity list = open(IncomeSalaryListActivity.class, new Intent()
                .putExtra("memberId", CLIENT).putExtra("amount", "").putExtra("request_id", "4101"));
        // With the only salary deleted, the list shows its no-content view and a 0.00 total.
        until(() -> list.findViewById(R.id.tv_income_salary_no_content).getVisibility() == View.VISIBLE
                && "0.00".equals(((TextView) list.findViewById(R.id.tv_income_salary_total)).getText().toString()));
    }

    @Test
    public void aPointPickedOnTheMapIsSavedAtOnce() {
        JsonObject stored = storedSalary("450");
        IncomeSalaryEditActivity edit = openEdit(openList(), 0, new Intent[1]);
        // With the GPS provider enabled, tapping the location opens the map screen.
        shadowOf((android.location.LocationManager) edit.getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        click(edit, R.id.tv_income_salary_locations);
        org.robolectric.shadows.ShadowActivity.IntentForResult map = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(com.selvovik.co.module.ac.LocationMapActivity.class.getName(), map.intent.getComponent().getClassName());
        // The map answers as it does on confirm.
        shadowOf(edit).receiveResult(map.intent, Constants.START_LOCATION_MAP_AC_RESULT_CODE, new Intent().putExtra("coordX", 104.92).putExtra("coordY", 11.55)
                .putExtra("locationStr", "Street 271, Phnom Penh"));
        TextView location = edit.findViewById(R.id.tv_income_salary_locations);
        until(() -> "Street 271, Phnom Penh".equals(location.getText().toString()));
        assertEquals(104.92, stored.get("coord_x").getAsDouble(), 1e-9);
        assertEquals("Street 271, Phnom Penh", stored.get("address_detail").getAsString());
        // Salary stays at 450 because the location is saved straight from the map result, without
        // pressing submit.
        assertEquals("450", stored.get("salary").getAsString());
    }
}
