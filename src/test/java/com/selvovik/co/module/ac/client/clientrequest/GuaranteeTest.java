/*
 * Covers a member's guarantor list through Robolectric: a guarantor added with the full form, then
 * edited and deleted, plus two form checks. fillAdd fills the add screen the way an officer does.
 * It picks drop-down entries and a head photo returned from the picture library, and sends the
 * address as an EventBus event. It returns the screen before submit, so each test chooses its own
 * next step. Each result is checked against the office's relatives list.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.widget.dialog.DownDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

public class GuaranteeTest extends AppTest {

    private static final String MEMBER_ID = "42";

    @Before
    public void officer() throws Exception {
        // Sign-in and init data come before any screen opens, and location permissions are granted
        // so no screen stops at a permission request.
        signIn();
        loadInit();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The client detail screen's opener. */
    private GuaranteeListActivity openList() {
        // A plain Activity is the launching screen, and nextScreen builds the list screen that
        // launch started from it.
        Activity detail = Robolectric.setupActivity(Activity.class);
        GuaranteeListActivity.launch(detail, MEMBER_ID);
        return nextScreen(GuaranteeListActivity.class);
    }

    private static int rows(Activity list) {
        // This counts the adapter's items, which includes rows not yet laid out.
        return ((RecyclerView) list.findViewById(R.id.rv_client_guarantee_recyclerView)).getAdapter().getItemCount();
    }

    /** ButterKnife drops a click that comes before the main looper has run since the last one. */
    static void click(android.app.Dialog dialog, int id) {
        // The view is looked up in the dialog's own window, not an activity's, and then clicked
        // through the view overload.
        click(dialog.findViewById(id));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Fills the add form as the officer does: relation, head photo from the picture library, address. */
    private GuaranteeAddActivity fillAdd(GuaranteeListActivity list, String name) {
        click(list, R.id.tv_client_relative_add);
        GuaranteeAddActivity add = Robolectric.buildActivity(GuaranteeAddActivity.class,
                shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
        // The drop-downs fill once the screen's data arrives, so choose is used only after the
        // cert-type list has items.
        await(() -> add.mDownVerType.getItems().length > 0);
        choose(add.mDownRelationType, 1);
        choose(add.mDownType, 0);
        choose(add.mDownCivilType, 1);
        type(add, R.id.edit_guarantee_name, name);
        type(add, R.id.edit_guarantee_sort, "1");
        type(add, R.id.edit_guarantee_phone_number, "098765432");

        click(add, R.id.btn_guarantee_head);
        ListView choices = null;
        // The loop keeps the last DownDialog among the shown dialogs; if none is shown, choices
        // stays null and performItemClick throws.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DownDialog) {
                choices = d.findViewById(R.id.lv_down_listView);
            }
        }
        // Position 2 starts the picture library screen, whose result is then delivered directly
        // with one picture at /files/head.jpg.
        choices.performItemClick(null, 2, 2);
        ShadowActivity.IntentForResult library = shadowOf(add).getNextStartedActivityForResult();
        Intent picked = new Intent();
        picked.putExtra("selectPhotoList", new ArrayList<>(Arrays.asList(
                new Gson().fromJson("{\"img_path\":\"/files/head.jpg\"}", PictureLib.class))));
        shadowOf(add).receiveResult(library.intent, Constants.SELECT_PICTURE_LIB_RESULT_CODE, picked);

        click(add, R.id.tv_address_select);
        // The address arrives as an AddressDetailEvent with four codes, four names and further
        // values; the test relies only on the last code reaching id_address4 and Street 51
        // reaching street.
        EventBus.getDefault().post(new AddressDetailEvent(Arrays.asList("12", "1201", "120101", "12010101"),
                Arrays.asList("Phnom Penh", "Chamkar Mon", "Tonle Basak", "Phum 1"), "3", "Street 51", "17",
                "Phum 1, Tonle Basak, Chamkar Mon, Phnom Penh"));
        return add;
    }

    @Test
    public void aGuarantorIsAddedEditedAndDeleted() {
        GuaranteeListActivity list = openList();

        GuaranteeAddActivity add = fillAdd(list, "Dara Kim");
        click(add, R.id.btn_guarantee_submit);
        await(add::isFinishing);
        // The first relatives entry is the guarantor just added.
        JsonObject stored = office.list("relatives").get(0).getAsJsonObject();
        assertEquals("guarantee", stored.get("relation_type").getAsString());
        assertEquals("12010101", stored.get("id_address4").getAsString());
        assertEquals("Street 51", stored.get("street").getAsString());

        GuaranteeListActivity again = openList();
        await(() -> rows(again) == 1);

        RecyclerView rv = again.findViewById(R.id.rv_client_guarantee_recyclerView);
        // The list is measured and laid out at 480 by 2000 so row 0 exists as a child view to
        // click.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 2000);
        click(rv.getChildAt(0));
        GuaranteeEditActivity edit = Robolectric.buildActivity(GuaranteeEditActivity.class,
                shadowOf(again).getNextStartedActivityForResult().intent).setup().get();
        await(() -> "Dara Kim".equals(((EditText) edit.findViewById(R.id.edit_guarantee_name)).getText().toString()));
        type(edit, R.id.edit_guarantee_name, "Dara Kim Sok");
        click(edit, R.id.btn_guarantee_submit);
        // Saving asks for confirmation, and only the positive button sends the edit.
        click(ShadowDialog.getLatestDialog(), R.id.btn_positive);
        await(edit::isFinishing);
        assertEquals("Dara Kim Sok", office.list("relatives").get(0).getAsJsonObject().get("name").getAsString());
        // street keeps its value through an edit that changed only the name.
        assertEquals("Street 51", office.list("relatives").get(0).getAsJsonObject().get("street").getAsString());

        // Deletion runs on an edit screen opened directly with the stored uid as relativeId.
        GuaranteeEditActivity delete = Robolectric.buildActivity(GuaranteeEditActivity.class,
                new Intent(app, GuaranteeEditActivity.class).putExtra("memberId", MEMBER_ID)
                        .putExtra("relativeId", stored.get("uid").getAsString())).setup().get();
        await(() -> "Dara Kim Sok".equals(((EditText) delete.findViewById(R.id.edit_guarantee_name)).getText().toString()));
        click(delete, R.id.btn_guarantee_delete);
        click(ShadowDialog.getLatestDialog(), R.id.btn_positive);
        await(delete::isFinishing);
        assertEquals(0, office.list("relatives").size());
    }

    @Test
    public void aCertificateFieldKeepsToItsOwnRow() {
        GuaranteeAddActivity add = fillAdd(openList(), "Dara Kim");
        // Choosing cert type 0 builds the certificate rows in rv_commonData.
        choose(add.mDownVerType, 0);
        EditText idNumber = inRow(add, R.id.rv_commonData, 0, R.id.et_add_asset_name);
        // The checks are that the phone field keeps its value and that the first certificate row
        // shows N0123456 rather than the full typed text.
        idNumber.setText("1&N0123456");
        assertEquals("098765432", text(add, R.id.edit_guarantee_phone_number));
        assertEquals("N0123456", idNumber.getText().toString());
    }

    @Test
    public void anEmptyNamePostsNothing() {
        GuaranteeAddActivity add = fillAdd(openList(), "");
        // An empty name is refused with the input hint and no relative is stored.
        click(add, R.id.btn_guarantee_submit);
        assertEquals(add.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertTrue(office.list("relatives").isEmpty());
    }
}
