/*
 * Robolectric test of the business address flow for an asset. It adds a land through the client's
 * asset form, opens its detail, and follows the address link to the business address history,
 * where it edits the main location and adds an additional one. Controllers are kept so that pause
 * and resume make the screens reload after each edit. Results are checked both on screen and in
 * the back office's stored asset_addresses records. A second test drives the additional-location
 * edit screen directly and shows that a missing business or missing text stores nothing.
 */
package com.selvovik.co.module.ac.client.business;

import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.verfication.AssetsAddActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileList2Activity;
import com.selvovik.co.widget.editor.DownSelectEditor;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Every test starts by signing in; the first also loads the init data that the asset form needs.
 */
public class ClientBusinessAddressTest extends AppTest {

    /** A land added on the client's asset form (its type takes no four-level address) lies at a business; its address opens the business addresses. */
    @Test
    public void theOfficerSetsTheMainLocationAndAddsAnAdditionalOne() throws Exception {
        signIn();
        loadInit();
        // The controller is kept so that pause().resume() can later make the list reload and show
        // the new land.
        ActivityController<AssetsFileList2Activity> assets = Robolectric.buildActivity(AssetsFileList2Activity.class,
                new Intent(app, AssetsFileList2Activity.class).putExtra("memberId", "2001")).setup();
        ExpandableListView lv = assets.get().findViewById(R.id.expandable_lv);
        // Polls until the adapter exists and has both groups; group 1 is the one whose add button
        // opens the land form.
        await(() -> lv.getExpandableListAdapter() != null && lv.getExpandableListAdapter().getGroupCount() == 2);
        // The group view is built on demand with a null convert view, only so that its add button
        // can be clicked.
        click(lv.getExpandableListAdapter().getGroupView(1, true, null, lv).findViewById(R.id.tv_all_assets_group_add));
        AssetsAddActivity form = nextScreen(AssetsAddActivity.class);
        // The submit button becomes enabled once the form has loaded, so typing before that point
        // could be lost.
        await(form.findViewById(R.id.btn_land_submit)::isEnabled);
        RecyclerView fields = form.findViewById(R.id.rv_commonData);
        // The RecyclerView is laid out first so that getChildAt(0), the first field row, exists
        // below.
        layOut(fields);
        ((EditText) fields.getChildAt(0).findViewById(R.id.et_add_asset_value)).setText("Workshop land");
        click(form, R.id.btn_land_submit);
        await(form::isFinishing);
        assets.pause().resume();
        await(() -> lv.getExpandableListAdapter().getChildrenCount(1) == 1);
        // performItemClick needs the flat list position, derived here from the packed position of
        // group 1, child 0.
        int land = lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0));
        lv.performItemClick(lv.getExpandableListAdapter().getChildView(1, 0, true, null, lv), land, 0);
        AssetsFileDetailsActivity detail = nextScreen(AssetsFileDetailsActivity.class);
        await(() -> text(detail, R.id.tv_assets_file_detail_name).length() > 0);
        click(detail, R.id.tv_assets_file_detail_address);

        // The history screen is built from the intent the detail screen started when its address
        // was clicked.
        ActivityController<AssetsBusinessAddressHistoryActivity> controller = Robolectric.buildActivity(
                AssetsBusinessAddressHistoryActivity.class, nextIntent(AssetsBusinessAddressHistoryActivity.class)).setup();
        AssetsBusinessAddressHistoryActivity history = controller.get();
        RecyclerView rows = history.findViewById(R.id.rv_asset_business_address_history);
        TextView main = history.findViewById(R.id.tv_asset_business_address_history_location);

        // The main location is set first, by choosing item 0 in the drop-down of the edit screen.
        click(history, R.id.btn_asset_business_address_history_edit_main_location);
        AssetsBusinessExtendAddressEditActivity edit = nextScreen(AssetsBusinessExtendAddressEditActivity.class);
        choose(edit, 0);
        click(edit, R.id.btn_asset_business_extend_address_submit);
        await(edit::isFinishing);

        // The top bar's right button opens the same edit screen in add mode; item 1 plus a typed
        // location form the additional address.
        click(history, R.id.btn_topbar_right);
        AssetsBusinessExtendAddressEditActivity add = nextScreen(AssetsBusinessExtendAddressEditActivity.class);
        choose(add, 1);
        ((EditText) add.findViewById(R.id.et_asset_business_extend_address_location)).setText("Back door of the workshop");
        click(add, R.id.btn_asset_business_extend_address_submit);
        await(add::isFinishing);

        // Pause and resume make the history reload, showing one additional row and the main
        // location chosen before.
        controller.pause().resume();
        await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("No. 12, Street 271, Tonle Basak", main.getText().toString());
        // The stored address is looked up by the uid of the first stored asset, and it carries the
        // business name and the typed extra location.
        JsonObject stored = office.find("asset_addresses", "asset_id", office.list("assets").get(0).getAsJsonObject().get("uid").getAsString());
        assertEquals("Motorbike repair", stored.get("business_name").getAsString());
        assertEquals("Back door of the workshop", stored.get("extend_location").getAsString());
    }

    /**
     * The edit screen is built directly in add mode: an empty assetAddressId and
     * isEditMainLocation false.
     */
    @Test
    public void noBusinessOrNoTextForAnAdditionalLocationPostsNothing() {
        signIn();
        AssetsBusinessExtendAddressEditActivity add = Robolectric.buildActivity(AssetsBusinessExtendAddressEditActivity.class,
                new Intent(app, AssetsBusinessExtendAddressEditActivity.class).putExtra("member_id", "2001")
                        .putExtra("asset_id", "a1").putExtra("assetAddressId", "").putExtra("isEditMainLocation", false))
                .setup().get();
        DownSelectEditor select = add.findViewById(R.id.select_asset_business_extend_address_main_location);
        await(() -> select.getItems() != null && select.getItems().length == 2);
        // With neither a business nor text, submit shows the input hint; after a business is
        // chosen but no text is typed, it shows the same hint.
        click(add, R.id.btn_asset_business_extend_address_submit);
        assertEquals(add.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        // Resetting the toast record makes the next assertion see only a toast raised by the
        // second submit.
        ShadowToast.reset();
        choose(add, 0);
        click(add, R.id.btn_asset_business_extend_address_submit);
        assertEquals(add.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        // Neither attempt may post anything, so both the address list and the main-location list
        // stay empty.
        assertEquals(0, office.list("asset_addresses").size());
        assertEquals(0, office.list("asset_main_locations").size());
    }

    /**
     * Waits until the drop-down holds exactly two items before selecting by index, so an index
     * never refers to a list that has not loaded yet.
     */
    private static void choose(AssetsBusinessExtendAddressEditActivity edit, int index) {
        DownSelectEditor select = edit.findViewById(R.id.select_asset_business_extend_address_main_location);
        await(() -> select.getItems() != null && select.getItems().length == 2);
        select.setSelectedIndex(index);
    }
}
