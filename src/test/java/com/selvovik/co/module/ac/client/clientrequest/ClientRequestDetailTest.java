/*
 * Robolectric tests drive one existing credit request for member 42 through its screens: the
 * client's request history, the request detail, the edit form, the pictures-and-assets screen and
 * the pledged-asset screens. Setup seeds the request, and each test may add assets or fields
 * before it opens a screen. Screens are reached by the same taps an officer makes, with openDetail
 * feeding openEdit, openImages and openAssets. Each test then acts and checks either the screen or
 * the seeded request object, which the app's calls change in place. The last group checks what a
 * submitted, incomplete, empty or locked request refuses to do.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.widget.dialog.DownDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.event.AddressDetailEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** A request that already exists: its detail, audit, edit, pictures and pledged assets. */
public class ClientRequestDetailTest extends AppTest {

    /**
     * The member whose history is opened; it matches member_id on the seeded request and assets,
     * so the history lists exactly that one request.
     */
    private static final String MEMBER_ID = "42";

    /**
     * Kept per test so a test can change it before a screen opens (pledge, submitted, image_list)
     * and read back what the app stored into it.
     */
    private JsonObject request;

    /**
     * Runs before each test, so every test starts with one request, CR42-1 for 1500 USD over 12
     * terms, in the office's credit_requests list.
     */
    @Before
    public void officer() {
        signIn();
        loadInit();
        // The fields the tests read back are set here: purpose, terms, credit_usd and
        // member_category_id through the edit form, and request_location to show it survives an
        // edit.
        request = JsonParser.parseString("{uid:'501', member_id:'42', state:0, sn_no:'CR42-1',"
                + " member_category_id:'11', category_name:'Micro business loan', credit:'1500', credit_usd:'1500',"
                + " credit_khr:'', terms:'12', purpose:'Buy a rice mill', total_income:'900', total_expense:'400',"
                + " request_coord_x:'104.9', request_coord_y:'11.5', request_location:'Phnom Penh'}").getAsJsonObject();
        office.list("credit_requests").add(request);
    }

    /** One of the member's own assets, of the land type (valued with force-sale and market prices). */
    private JsonObject asset(String uid, String name) {
        // Type 5 is named Land; officer_evaluation 12000 and force_sale_price 8000 are what the
        // asset detail later shows as 12,000.00 and 8,000.00.
        JsonObject asset = JsonParser.parseString("{member_id:'42', asset_type:5, asset_type_name:'Land',"
                + " asset_state:0, officer_evaluation:'12000', force_sale_price:'8000', market_price:'15000',"
                + " officer_owner_price:'', officer_online_sale_price:'', officer_rent:0}").getAsJsonObject();
        // cert_id and asset_sn are built from the uid, so assets 301 and 302 get cert ids 5301 and
        // 5302 and serials LT-301 and LT-302, keeping two assets apart.
        asset.addProperty("uid", uid);
        asset.addProperty("cert_id", "5" + uid);
        asset.addProperty("asset_name", name);
        asset.addProperty("asset_sn", "LT-" + uid);
        // Added to the office's assets list, from which the asset screens take the member's own
        // assets.
        office.list("assets").add(asset);
        return asset;
    }

    /**
     * Replaces mortgage_asset_list with the given uids as strings, the same form the tests later
     * compare against, such as ['301','302']; called with no ids it sets an empty array.
     */
    private void pledge(String... ids) {
        JsonArray list = new JsonArray();
        Arrays.stream(ids).forEach(list::add);
        request.add("mortgage_asset_list", list);
    }

    /**
     * Presses the positive button of the most recently shown dialog, for each action that asks for
     * confirmation before posting.
     */
    private static void confirm() {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
    }

    /** From the client's request history, as the officer taps the request. */
    private ClientRequestActivity openDetail() {
        // The history must show exactly one row, the seeded request, before that row is tapped;
        // the detail's list then also holds that one request.
        Activity client = Robolectric.setupActivity(Activity.class);
        ClientRequestListOrHistoryActivity.launch(client, MEMBER_ID, "800", "obj-42", MEMBER_ID, "C0042");
        ClientRequestListOrHistoryActivity history = nextScreen(ClientRequestListOrHistoryActivity.class);
        await(() -> count(history, R.id.lv_client_request_listview) == 1);
        click(row(history.findViewById(R.id.lv_client_request_listview), 0).findViewById(R.id.rl_client_request_all_item));
        ClientRequestActivity detail = nextScreen(ClientRequestActivity.class);
        await(() -> count(detail, R.id.lv_client_request) == 1);
        return detail;
    }

    /**
     * Tapping the request row on the detail opens the edit form; waiting for the purpose to read
     * Buy a rice mill ensures the stored request is loaded into the form before a test types over
     * it.
     */
    private ClientRequestEditActivity openEdit() {
        ClientRequestActivity detail = openDetail();
        click(row(detail.findViewById(R.id.lv_client_request), 0).findViewById(R.id.rl_client_request_all_item));
        ClientRequestEditActivity edit = nextScreen(ClientRequestEditActivity.class);
        await(() -> "Buy a rice mill".equals(text(edit, R.id.edit_client_request_purpose)));
        return edit;
    }

    /**
     * Returns as soon as the pictures-and-assets screen starts, without waiting for its lists.
     */
    private ClientRequestEditImageAndAssetsActivity openImages() {
        ClientRequestEditActivity edit = openEdit();
        click(edit, R.id.ll_client_request_edit_images);
        return nextScreen(ClientRequestEditImageAndAssetsActivity.class);
    }

    /**
     * The pledged-asset list is ready when it shows one group row, so callers pledge an asset
     * first.
     */
    private ClientRequestAssetsActivity openAssets() {
        ClientRequestActivity detail = openDetail();
        click(detail, R.id.ll_client_detail_assets);
        ClientRequestAssetsActivity assets = nextScreen(ClientRequestAssetsActivity.class);
        await(() -> count(assets, R.id.rv_assets_list) == 1);
        return assets;
    }

    // ---- the paths

    @Test
    public void theDetailShowsTheStoredRequestAndSendsItToAudit() {
        // The detail row shows the product name and serial number, and an unsubmitted request
        // offers submit-to-audit while hiding cancel.
        ClientRequestActivity detail = openDetail();
        View row = row(detail.findViewById(R.id.lv_client_request), 0);
        assertEquals("Micro business loan", text(row, R.id.tv_client_request_Loan_product_item));
        assertEquals("CR42-1", text(row, R.id.tv_client_request_list_sn_no));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_client_request_submit_to_audit).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_client_request_cancel_submit).getVisibility());

        // Only after the confirm does the screen close, and the stored request then has submitted
        // = 1.
        click(detail, R.id.btn_client_request_submit_to_audit);
        confirm();
        await(detail::isFinishing);
        assertEquals(1, request.get("submitted").getAsInt());
    }

    @Test
    public void aRequestSentToAuditIsTakenBack() {
        // Seeding submitted = 1 flips the buttons; the wait covers the detail loading before the
        // visibility checks.
        request.addProperty("submitted", 1);
        ClientRequestActivity detail = openDetail();
        await(() -> detail.findViewById(R.id.btn_client_request_cancel_submit).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.btn_client_request_submit_to_audit).getVisibility());

        // Taking it back and confirming sets submitted to 0 and closes the screen.
        click(detail, R.id.btn_client_request_cancel_submit);
        confirm();
        await(detail::isFinishing);
        assertEquals(0, request.get("submitted").getAsInt());
    }

    @Test
    public void anEditChangesTheStoredRequest() {
        // An asset is pledged so the test can show that an edit leaves mortgage_asset_list as it
        // was.
        asset("301", "Rice field");
        pledge("301");
        ClientRequestEditActivity edit = openEdit();
        assertEquals("12", text(edit, R.id.edit_client_request_term));
        assertEquals("Micro business loan", text(edit, R.id.down_client_request_edit_loan_product));

        ((EditText) edit.findViewById(R.id.edit_client_request_purpose)).setText("Buy two rice mills");
        ((EditText) edit.findViewById(R.id.edit_client_request_term)).setText("18");
        // A lone decimal point in either amount counts as nothing while it is typed.
        ((EditText) edit.findViewById(R.id.et_client_request_credit_khr)).setText(".");
        ((EditText) edit.findViewById(R.id.et_client_request_credit_usd)).setText(".");
        ((EditText) edit.findViewById(R.id.et_client_request_credit_khr)).setText("");
        ((EditText) edit.findViewById(R.id.et_client_request_credit_usd)).setText("2000");
        // Saving asks for confirmation, and the form posts and closes only after it.
        click(edit, R.id.btn_client_request_edit);
        confirm();
        await(edit::isFinishing);
        // Purpose, term and USD amount come from the form; product id 11 stays because the loan
        // product was not changed.
        assertEquals("Buy two rice mills", request.get("purpose").getAsString());
        assertEquals("18", request.get("terms").getAsString());
        assertEquals("2000", request.get("credit_usd").getAsString());
        assertEquals("11", request.get("member_category_id").getAsString());
        // what the form doesn't post stays
        assertEquals(JsonParser.parseString("['301']"), request.get("mortgage_asset_list"));
        // request_location is not on the form and keeps its seeded value, like the pledged list
        // above.
        assertEquals("Phnom Penh", request.get("request_location").getAsString());
    }

    @Test
    public void aPictureAndAnAssetAddedToTheRequestAreKept() {
        // With no stored pictures, the picture grid holds only the add tile at position 0.
        ClientRequestEditImageAndAssetsActivity images = openImages();
        // the add tile after the (no) pictures, then the picture library
        click(row(images.findViewById(R.id.rv_assets_other_image_add), 0).findViewById(R.id.iv_item_photo_show_photo_url));
        // The add tile opens a DownDialog of picture sources; the loop keeps the list of the last
        // such dialog among those shown.
        ListView choices = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DownDialog) {
                choices = d.findViewById(R.id.lv_down_listView);
            }
        }
        // Position 2 in that list starts the picture library for a result.
        choices.performItemClick(null, 2, 2);
        ShadowActivity.IntentForResult library = shadowOf(images).getNextStartedActivityForResult();
        // The library's reply carries selectPhotoList with one PictureLib whose img_path is
        // /files/mill.jpg; that path comes back as image_url in the stored image_list.
        shadowOf(images).receiveResult(library.intent, Constants.SELECT_PICTURE_LIB_RESULT_CODE, new Intent().putExtra("selectPhotoList",
                new ArrayList<>(Arrays.asList(new Gson().fromJson("{img_path:'/files/mill.jpg'}", PictureLib.class)))));

        // The add-asset button starts the add-asset form for a result; the test builds the form
        // from that very intent, fills it and hands its result back by hand.
        click(images, R.id.add_request_assets);
        ShadowActivity.IntentForResult addAsset = shadowOf(images).getNextStartedActivityForResult();
        ClientRequestAddAssetsActivity form = Robolectric.buildActivity(ClientRequestAddAssetsActivity.class, addAsset.intent).setup().get();
        ((EditText) form.findViewById(R.id.et_client_request_add_assets_name)).setText("Rice mill");
        ((EditText) form.findViewById(R.id.et_client_request_add_assets_size)).setText("2x3 m");
        ((EditText) form.findViewById(R.id.et_client_request_add_assets_sn)).setText("RM-7");
        ((EditText) form.findViewById(R.id.et_client_request_add_assets_evaluation)).setText("3000");
        // Both drop-downs take their first item, setting the shown text and the selected index
        // together.
        for (int id : new int[]{R.id.select_client_request_add_assets_type, R.id.select_client_request_add_assets_cert_type}) {
            DownSelectEditor editor = form.findViewById(id);
            editor.setText(editor.getItems()[0].getText(form));
            editor.setSelectedIndex(0);
        }
        // The address arrives as an AddressDetailEvent on the default EventBus with four level ids
        // and names; the deepest id, 12010101, is read back as the stored asset's id4.
        EventBus.getDefault().post(new AddressDetailEvent(Arrays.asList("12", "1201", "120101", "12010101"),
                Arrays.asList("Phnom Penh", "Chamkar Mon", "Tonle Basak", "Phum 1"), "3", "Street 51", "17",
                "Phum 1, Tonle Basak, Chamkar Mon, Phnom Penh"));
        // Next finishes the form at once; once its result code and intent reach the images screen,
        // that screen lists one added asset.
        click(form, R.id.btn_client_request_add_assets_next);
        assertTrue(form.isFinishing());
        shadowOf(images).receiveResult(addAsset.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        assertEquals(1, count(images, R.id.rv_add_request_assets));

        // Submitting posts the picture and the asset together, then the screen closes with IsFresh
        // = 1 in its result.
        click(images, R.id.btn_assets_and_image_add_sub);
        await(images::isFinishing);
        assertEquals("/files/mill.jpg", request.getAsJsonArray("image_list").get(0).getAsJsonObject().get("image_url").getAsString());
        JsonObject asset = request.getAsJsonArray("asset_list").get(0).getAsJsonObject();
        assertEquals("Rice mill", asset.get("asset_name").getAsString());
        assertEquals("12010101", asset.get("id4").getAsString());
        assertEquals(1, shadowOf(images).getResultIntent().getIntExtra("IsFresh", 0));
    }

    @Test
    public void aStoredPictureIsDeletedFromTheRequest() {
        // One stored picture makes two tiles: the picture at position 0 and the add tile after it.
        request.add("image_list", JsonParser.parseString("[{uid:'img1', image_url:'/files/mill.jpg'}]"));
        ClientRequestEditImageAndAssetsActivity images = openImages();
        assertEquals(2, count(images, R.id.rv_assets_other_image_add));

        // The picture's cancel mark asks for confirmation; afterwards only the add tile remains
        // and the stored image_list is empty.
        click(row(images.findViewById(R.id.rv_assets_other_image_add), 0).findViewById(R.id.iv_item_photo_show_cancel));
        confirm();
        await(() -> count(images, R.id.rv_assets_other_image_add) == 1);
        assertEquals(0, request.getAsJsonArray("image_list").size());
    }

    @Test
    public void thePledgedAssetsAreListedByTypeAndShowTheirValuation() {
        // Pledged assets are grouped by type: the group row shows Land, and the list nested in it
        // names the asset.
        asset("301", "Rice field");
        pledge("301");
        ClientRequestAssetsActivity assets = openAssets();
        View group = row(assets.findViewById(R.id.rv_assets_list), 0);
        assertEquals("Land", text(group, R.id.tv_asset_group_type));
        RecyclerView inGroup = group.findViewById(R.id.rv_assets_list);
        assertEquals("Rice field", text(row(inGroup, 0), R.id.tv_assets_name));

        click(row(inGroup, 0).findViewById(R.id.ll_client_request_asset));
        ClientRequestAssetsDetailActivity detail = nextScreen(ClientRequestAssetsDetailActivity.class);
        // Valuations load after the screen opens, hence the wait; 12000 and 8000 show with
        // thousands separators and two decimals, and for this land asset the market price row is
        // visible.
        await(() -> !text(detail, R.id.tv_assets_survey_valuation).isEmpty());
        assertEquals("12,000.00", text(detail, R.id.tv_assets_survey_valuation));
        assertEquals("8,000.00", text(detail, R.id.tv_assets_survey_force_sale_price));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_assets_survey_market_price).getVisibility());
    }

    @Test
    public void anotherOwnAssetIsPledgedForTheRequest() {
        // Two own assets with only 301 pledged: the edit list shows both, 301 first.
        asset("301", "Rice field");
        asset("302", "House");
        pledge("301");
        ClientRequestAssetsActivity assets = openAssets();
        // the edit action of the asset list (its opener keeps it hidden)
        click(assets, R.id.tv_topbar_right);
        ClientRequestAssetsEditActivity edit = nextScreen(ClientRequestAssetsEditActivity.class);
        await(() -> count(edit, R.id.rv_asset_select_list) == 2);
        RecyclerView rv = edit.findViewById(R.id.rv_asset_select_list);
        // Row 0 is the pledged asset, so its box starts ticked.
        assertTrue(((android.widget.CheckBox) row(rv, 0).findViewById(R.id.check_select)).isChecked());

        // Ticking the house and submitting stores both uids, in the order 301, 302.
        click(row(rv, 1).findViewById(R.id.check_select));
        click(edit, R.id.btn_submit);
        await(edit::isFinishing);
        assertEquals(JsonParser.parseString("['301','302']"), request.get("mortgage_asset_list"));
    }

    @Test
    public void thePledgedAssetsAreSubmittedToRealEstate() {
        asset("301", "Rice field");
        pledge("301");
        ClientRequestEditActivity edit = openEdit();
        click(edit, R.id.ll_client_request_edit_assets);
        ClientRequestEditAssetActivity assets = nextScreen(ClientRequestEditAssetActivity.class);
        assertEquals(1, count(assets, R.id.rv_assets_list));
        // With no last_submit_re_time stored yet, the label reads N/A.
        assertEquals("Submit Time: N/A", text(assets, R.id.tv_real_estate_submit_time));

        // Submitting stores last_submit_re_time on the request, and the label then ends with that
        // time, so the second wait depends on the first.
        click(assets, R.id.btn_submit);
        await(() -> request.has("last_submit_re_time"));
        await(() -> text(assets, R.id.tv_real_estate_submit_time).endsWith(request.get("last_submit_re_time").getAsString()));
    }

    @Test
    public void theRequestsAssetsAreChosenAgainFromTheClientsAssets() {
        asset("301", "Rice field");
        asset("302", "House");
        pledge("301");
        ClientRequestEditActivity edit = openEdit();
        click(edit, R.id.ll_client_request_edit_assets);
        ClientRequestEditAssetActivity assets = nextScreen(ClientRequestEditAssetActivity.class);
        // The edit-asset screen's own edit button reopens the choice from all of the client's
        // assets.
        click(assets, R.id.btn_client_request_edit_asset);
        ClientRequestSelectAssetActivity select = nextScreen(ClientRequestSelectAssetActivity.class);
        await(() -> count(select, R.id.rv_asset_select_list) == 2);

        // The pledged asset starts ticked and stays; the house is ticked too.
        click(row(select.findViewById(R.id.rv_asset_select_list), 1).findViewById(R.id.check_select));
        click(select, R.id.btn_submit);
        await(select::isFinishing);
        // The choice replaces mortgage_asset_list with both uids.
        assertEquals(JsonParser.parseString("['301','302']"), request.get("mortgage_asset_list"));
    }

    // ---- the rules

    @Test
    public void aSubmittedRequestOpensReadOnlyWithItsPicturesLocked() {
        // A submitted request opens with the save button gone, and its pictures screen hides both
        // submit and add-asset.
        request.addProperty("submitted", 1);
        ClientRequestEditActivity edit = openEdit();
        assertEquals(View.GONE, edit.findViewById(R.id.btn_client_request_edit).getVisibility());
        click(edit, R.id.ll_client_request_edit_images);
        ClientRequestEditImageAndAssetsActivity images = nextScreen(ClientRequestEditImageAndAssetsActivity.class);
        assertEquals(View.GONE, images.findViewById(R.id.btn_assets_and_image_add_sub).getVisibility());
        assertEquals(View.GONE, images.findViewById(R.id.add_request_assets).getVisibility());
    }

    @Test
    public void anEditWithoutATermPostsNothing() {
        // With the term cleared, the confirmed save stops at the plese_input_content toast and
        // terms stays 12.
        ClientRequestEditActivity edit = openEdit();
        ((EditText) edit.findViewById(R.id.edit_client_request_term)).setText("");
        click(edit, R.id.btn_client_request_edit);
        confirm();
        assertEquals(edit.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        assertEquals("12", request.get("terms").getAsString());
    }

    @Test
    public void picturesSubmittedWithNothingNewPostNothing() {
        // With no picture or asset added, submitting only shows Nothing to submit; the screen
        // stays open and no image_list is written.
        ClientRequestEditImageAndAssetsActivity images = openImages();
        click(images, R.id.btn_assets_and_image_add_sub);
        assertEquals("Nothing to submit", ShadowToast.getTextOfLatestToast());
        assertTrue(!images.isFinishing() && !request.has("image_list"));
    }

    @Test
    public void aLockedClientsRequestOpensNoSubScreen() {
        // With is_lock_for_co_edit_request = 1, the detail refuses the assets row with the locked
        // toast and starts no screen.
        request.addProperty("is_lock_for_co_edit_request", 1);
        ClientRequestActivity detail = openDetail();
        click(detail, R.id.ll_client_detail_assets);
        assertEquals(detail.getString(R.string.the_customer_has_been_locked), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());
    }
}
