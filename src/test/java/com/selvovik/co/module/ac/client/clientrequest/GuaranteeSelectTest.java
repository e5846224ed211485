/*
 * Drives a credit request's guarantor screens through Robolectric: the select screen that lists
 * the request's guarantors, the dialog that ticks which of the member's relatives are guarantors,
 * and the ID card file opened from a guarantor's edit screen. The setup adds two relatives and one
 * request to the office's lists, with a copy of the first relative as the request's only
 * guarantor. Tests then read those same lists to see what the screens stored. The helpers chain:
 * openSelect launches the select screen, openChoice and openIdCard step onward from a screen
 * already open, and idNumber reads the first field of an opened file.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.bean.GuaranteeRelativeV2;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeSelectTest extends AppTest {

    /**
     * The member and request ids are shared by the seeded records and the launch extras, so the
     * screens' lookups by id find what the setup stored.
     */
    private static final String MEMBER_ID = "42";
    private static final String REQUEST_ID = "501";

    /**
     * These hold the very objects added to the office lists, so a test that changes brother
     * changes the stored relative; brother is the request's guarantor and neighbour is not.
     */
    private JsonObject brother;
    private JsonObject neighbour;
    private JsonObject request;

    /** Two relatives of the member; the open request has the first as its guarantor. */
    @Before
    public void officerWithARequestAndTwoRelatives() {
        signIn();
        loadInit();
        // Both location permissions are granted before any screen opens, because the file detail
        // reached through openIdCard can involve location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        brother = relative("r1", "Dara Kim");
        neighbour = relative("r2", "Sok Chea");
        request = new JsonObject();
        request.addProperty("uid", REQUEST_ID);
        request.addProperty("member_id", MEMBER_ID);
        request.addProperty("state", 0);
        JsonArray guarantors = new JsonArray();
        // A deep copy goes into relative_list, so later changes to brother, such as adding certs,
        // do not show up in the request's guarantor entry.
        guarantors.add(brother.deepCopy());
        request.add("relative_list", guarantors);
        office.list("credit_requests").add(request);
    }

    /**
     * Builds a relative record, appends it to the office's relatives list and returns that same
     * object rather than a copy.
     */
    private JsonObject relative(String uid, String name) {
        JsonObject relative = new JsonObject();
        relative.addProperty("uid", uid);
        // relative_id is set equal to uid because openSelect collects relative_id as the selected
        // ids while guarantorIds reads uid; the two agree only because of this.
        relative.addProperty("relative_id", uid);
        relative.addProperty("member_id", MEMBER_ID);
        relative.addProperty("name", name);
        relative.addProperty("phone_number", "012000111");
        relative.addProperty("country_code", "855");
        relative.addProperty("relation_type", "guarantee");
        relative.addProperty("create_time", "2026-12-01 09:00:00");
        office.list("relatives").add(relative);
        return relative;
    }

    /** As the request edit screen opens it: the request's guarantors, their ids, and whether they may change. */
    private GuaranteeSelectActivity openSelect(int isEditRelative) {
        // A plain Activity is the caller: launch starts the select screen for a result from it,
        // and the intent it started is read back from its shadow to build the real screen.
        Activity edit = Robolectric.setupActivity(Activity.class);
        // The TypeToken gives Gson the generic element type, so relative_list parses into
        // GuaranteeRelativeV2 beans instead of raw maps.
        List<GuaranteeRelativeV2> guarantors = new Gson().fromJson(request.get("relative_list"),
                new TypeToken<ArrayList<GuaranteeRelativeV2>>() {
                }.getType());
        ArrayList<String> selected = new ArrayList<>();
        // With the setup data this loop yields the selected list [r1].
        for (GuaranteeRelativeV2 guarantor : guarantors) {
            selected.add(guarantor.getRelative_id());
        }
        GuaranteeSelectActivity.launch(edit, MEMBER_ID, REQUEST_ID, selected, guarantors, isEditRelative);
        // getNextStartedActivityForResult takes the intent out of the shadow's queue, so each
        // openSelect call needs its own launch.
        return Robolectric.buildActivity(GuaranteeSelectActivity.class,
                shadowOf(edit).getNextStartedActivityForResult().intent).setup().get();
    }

    /** The select screen's "edit" button: the member's relatives, the request's guarantors ticked. */
    private GuaranteeSelectDialogActivity openChoice(GuaranteeSelectActivity select, ShadowActivity.IntentForResult[] opened) {
        // The edit button must start the choice dialog with request code 1001; opened[0] keeps
        // that intent so a test can later feed the dialog's result back to the select screen.
        click(select, R.id.tv_client_go_to_edit);
        opened[0] = shadowOf(select).getNextStartedActivityForResult();
        assertEquals(1001, opened[0].requestCode);
        GuaranteeSelectDialogActivity choice = Robolectric.buildActivity(GuaranteeSelectDialogActivity.class, opened[0].intent).setup().get();
        RecyclerView rows = choice.findViewById(R.id.rv_client_guarantee_select_recyclerView);
        // The adapter fills asynchronously, and a count of 2 means both relatives have loaded; the
        // RecyclerView then has to be laid out before getChildAt can return row views.
        await(() -> rows.getAdapter().getItemCount() == 2);
        layOut(rows);
        return choice;
    }

    /** The guarantor detail's file menu: the ID card (entry 0 is the fingerprints). */
    private GuaranteeFileDetailActivity openIdCard(GuaranteeEditActivity edit) {
        // The edit screen loads the relative asynchronously, so the top bar menu is used only once
        // the name field shows the loaded guarantor.
        await(() -> "Dara Kim".equals(((EditText) edit.findViewById(R.id.edit_guarantee_name)).getText().toString()));
        click(edit, R.id.btn_topbar_right);
        ListView files = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_popup_window);
        files.performItemClick(null, 1, 1);
        Intent[] opened = new Intent[1];
        // Each poll takes one started intent and keeps it only if it targets the file detail
        // class; any other intent, or one with no component, is dropped and the poll runs again.
        await(() -> {
            // the detail may first have sent the officer to switch on the location
            ShadowActivity.IntentForResult next = shadowOf(edit).getNextStartedActivityForResult();
            if (next != null && GuaranteeFileDetailActivity.class.getName().equals(next.intent.getComponent() == null ? null
                    : next.intent.getComponent().getClassName())) {
                opened[0] = next.intent;
            }
            return opened[0] != null;
        });
        GuaranteeFileDetailActivity file = Robolectric.buildActivity(GuaranteeFileDetailActivity.class, opened[0]).setup().get();
        // Laying out the common data list creates row 0, which idNumber reads.
        layOut(file.findViewById(R.id.rv_commonData));
        return file;
    }

    /**
     * This reads the text field in the first row of the detail's common data list, and it works
     * only after openIdCard has laid that list out.
     */
    private static EditText idNumber(GuaranteeFileDetailActivity file) {
        return ((RecyclerView) file.findViewById(R.id.rv_commonData)).getChildAt(0).findViewById(R.id.et_add_asset_name);
    }

    /**
     * Lists the uid of each relative_list entry in order; after the setup alone this gives [r1].
     */
    private static List<String> guarantorIds(JsonObject request) {
        List<String> ids = new ArrayList<>();
        request.getAsJsonArray("relative_list").forEach(e -> ids.add(e.getAsJsonObject().get("uid").getAsString()));
        return ids;
    }

    @Test
    public void anOfficerAddsARelativeToTheRequestsGuarantors() {
        // isEditRelative 1 lets the guarantors change; the list starts with the single seeded
        // guarantor.
        GuaranteeSelectActivity select = openSelect(1);
        assertEquals(1, ((RecyclerView) select.findViewById(R.id.rv_client_request_recyclerView)).getAdapter().getItemCount());
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        GuaranteeSelectDialogActivity choice = openChoice(select, opened);
        RecyclerView rows = choice.findViewById(R.id.rv_client_guarantee_select_recyclerView);
        // Row 0 (r1) starts ticked because its id was passed as selected, and row 1 (r2) starts
        // unticked.
        assertTrue(((CheckBox) rows.getChildAt(0).findViewById(R.id.cb_guarantee_select)).isChecked());
        assertFalse(((CheckBox) rows.getChildAt(1).findViewById(R.id.cb_guarantee_select)).isChecked());

        // Ticking r2 and submitting must close the dialog and leave both uids in the request's
        // relative_list.
        click(rows.getChildAt(1));
        click(choice, R.id.tv_client_select_submit);
        await(choice::isFinishing);
        List<String> ids = guarantorIds(request);
        assertEquals(2, ids.size());
        assertTrue(ids.contains("r1") && ids.contains("r2"));

        // The select screen hands the edit screen a reload.
        shadowOf(select).receiveResult(opened[0].intent, Activity.RESULT_OK, null);
        assertTrue(select.isFinishing());
        Intent result = shadowOf(select).getResultIntent();
        // The default of 0 makes a missing extra fail this check.
        assertEquals(888, result.getIntExtra("flag", 0));
        assertEquals(1, result.getIntExtra("IsFresh", 0));
    }

    @Test
    public void aRelativeRemovedMeanwhileIsRefusedAndTheGuarantorsStay() {
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        GuaranteeSelectDialogActivity choice = openChoice(openSelect(1), opened);
        click(((RecyclerView) choice.findViewById(R.id.rv_client_guarantee_select_recyclerView)).getChildAt(1));
        // r2 is removed after it was ticked but before the submit, so the submit names a uid the
        // office no longer holds.
        office.list("relatives").remove(neighbour);

        click(choice, R.id.tv_client_select_submit);
        // The toast must match exactly; the dialog stays open and the guarantor list is still just
        // r1.
        await(() -> "No relatives with uid r2".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(choice.isFinishing());
        assertEquals(List.of("r1"), guarantorIds(request));
    }

    @Test
    public void aSectionRowSendsTheOfficerToThatPartOfTheRequest() {
        GuaranteeSelectActivity select = openSelect(1);
        // A section row finishes the select screen at once with flag 666; the IsFresh default of 1
        // makes a missing extra fail the check for 0.
        click(select, R.id.ll_guarantee_select_assets);
        assertTrue(select.isFinishing());
        assertEquals(666, shadowOf(select).getResultIntent().getIntExtra("flag", 0));
        assertEquals(0, shadowOf(select).getResultIntent().getIntExtra("IsFresh", 1));
    }

    @Test
    public void anOfficerFilesAGuarantorsIdCard() {
        // As the guarantee list opens a guarantor (no request: the guarantor may be edited).
        GuaranteeEditActivity edit = Robolectric.buildActivity(GuaranteeEditActivity.class,
                new Intent(app, GuaranteeEditActivity.class).putExtra("memberId", MEMBER_ID).putExtra("relativeId", "r1")).setup().get();
        GuaranteeFileDetailActivity file = openIdCard(edit);
        // Entry 1 of the file menu opens a detail whose title is ID card.
        assertEquals("ID card", ((android.widget.TextView) file.findViewById(R.id.tv_topbar_title)).getText().toString());

        // The number typed into the first field is stored under certs, then key 1, then
        // fields.id_sn, on brother itself, because relative returned the stored object.
        idNumber(file).setText("ID-778899");
        click(file, R.id.btn_personal_file_submit);
        await(() -> shadowOf(file).getResultCode() == Activity.RESULT_OK);
        assertEquals("ID-778899", brother.getAsJsonObject("certs").getAsJsonObject("1")
                .getAsJsonObject("fields").get("id_sn").getAsString());
    }

    @Test
    public void aRequiredFieldLeftEmptyShowsTheHintAndPostsNothing() {
        // The first cert type's first input field is made required before the screen opens, so the
        // form is built with that rule.
        office.list("relative_cert_types").get(0).getAsJsonObject().getAsJsonArray("input_field_list")
                .get(0).getAsJsonObject().addProperty("is_required", 1);
        GuaranteeEditActivity edit = Robolectric.buildActivity(GuaranteeEditActivity.class,
                new Intent(app, GuaranteeEditActivity.class).putExtra("memberId", MEMBER_ID).putExtra("relativeId", "r1")).setup().get();
        GuaranteeFileDetailActivity file = openIdCard(edit);

        click(file, R.id.btn_personal_file_submit);
        // The submit is refused with the add-info hint, and brother gains no certs object.
        assertEquals(file.getString(R.string.plese_add_info), ShadowToast.getTextOfLatestToast());
        assertFalse(brother.has("certs"));
    }

    @Test
    public void aRequestsFixedGuarantorShowsItsFileReadOnly() {
        // Seeds an ID card for brother under certs key 1 with id_sn ID-1001 and no images, the
        // same shape the filing test checks for.
        JsonObject fields = new JsonObject();
        fields.addProperty("id_sn", "ID-1001");
        JsonObject idCard = new JsonObject();
        idCard.add("fields", fields);
        idCard.add("image_list", new JsonArray());
        JsonObject certs = new JsonObject();
        certs.add("1", idCard);
        brother.add("certs", certs);

        // isEditRelative 0 hides the edit button, but tapping the guarantor row still opens its
        // edit screen.
        GuaranteeSelectActivity select = openSelect(0);
        assertEquals(View.GONE, select.findViewById(R.id.tv_client_go_to_edit).getVisibility());
        RecyclerView guarantors = select.findViewById(R.id.rv_client_request_recyclerView);
        click(row(guarantors, 0));
        GuaranteeEditActivity edit = Robolectric.buildActivity(GuaranteeEditActivity.class,
                shadowOf(select).getNextStartedActivityForResult().intent).setup().get();
        GuaranteeFileDetailActivity file = openIdCard(edit);

        // The stored number is shown but the field is disabled, and the submit button is gone.
        assertEquals("ID-1001", idNumber(file).getText().toString());
        assertFalse(idNumber(file).isEnabled());
        assertEquals(View.GONE, file.findViewById(R.id.btn_personal_file_submit).getVisibility());
    }
}
