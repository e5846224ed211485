/*
 * Robolectric tests of the new client request flow: the history screen, the form with its product,
 * fee and income checks, the asset and guarantor selection steps, the photo step and the draft
 * kept on the device. Each step is opened from the intent its predecessor started for a result,
 * and results are sent back with receiveResult so that each screen closes in turn. The back office
 * is seeded before every test with assets and a guarantee relative, and the stored credit_requests
 * and the device's draft are then inspected. Private fields are read by reflection where the
 * screens expose no accessor.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.verfication.Pictures;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.db.ClientRequestAddDraftWrapper;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.widget.dialog.AddAssetsDialog;
import com.selvovik.co.widget.dialog.DownDialog;
import com.selvovik.co.widget.dialog.IncomeExpenseDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** A new client request: the form, its pledged assets and guarantors, its photos, the draft on the device. */
public class ClientRequestAddTest extends AppTest {

    /**
     * Passed as a string in intent extras and parsed to an int for the draft store in draft().
     */
    private static final String MEMBER_ID = "42";

    @Before
    public void officer() {
        // Seeds two assets of member 42, one of member 77 that must never be offered, and one
        // guarantee relative with uid 301.
        signIn();
        loadInit();
        office.list("assets").add(record("uid", "101", "member_id", MEMBER_ID, "asset_type", "1",
                "asset_name", "Rice field", "asset_sn", "LT-0101", "asset_cert_type", "hard_title", "asset_state", "0"));
        office.list("assets").add(record("uid", "102", "member_id", MEMBER_ID, "asset_type", "3",
                "asset_name", "Honda Dream", "asset_sn", "PP-2B-7731", "asset_cert_type", "soft_title", "asset_state", "0"));
        office.list("assets").add(record("uid", "103", "member_id", "77", "asset_type", "1",
                "asset_name", "Another client's land", "asset_sn", "LT-0777", "asset_cert_type", "hard_title", "asset_state", "0"));
        office.list("relatives").add(record("uid", "301", "relative_id", "301", "member_id", MEMBER_ID,
                "name", "Dara Kim", "country_code", "855", "phone_number", "098765432", "relation_name", "Brother",
                "relation_type", "guarantee", "create_time", "2026-11-01 09:00:00"));
    }

    /**
     * Arguments are read as key/value pairs, so an odd count throws on pairs[i + 1]; every value
     * is stored as a JSON string, including states such as "0".
     */
    private static JsonObject record(String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.addProperty(pairs[i], pairs[i + 1]);
        }
        return o;
    }

    // ---------------------------------------------------------------- the officer's steps

    private ClientRequestListOrHistoryActivity openHistory() {
        // A bare activity launches the history screen so that the intent it started can be read
        // back from it.
        Activity detail = Robolectric.setupActivity(Activity.class);
        ClientRequestListOrHistoryActivity.launch(detail, MEMBER_ID, "800", "obj-42", MEMBER_ID, "C0042");
        return nextScreen(ClientRequestListOrHistoryActivity.class);
    }

    /** The screen the app started last for a result, of the expected kind (the GPS address lookup is passed over). */
    private static <A extends Activity> A next(Activity from, Class<A> expected, Intent[] keep) {
        ShadowActivity.IntentForResult started;
        do {
            started = shadowOf(from).getNextStartedActivityForResult();
        } while (started != null && !expected.getName().equals(started.intent.getComponent().getClassName()));
        assertTrue("no " + expected.getSimpleName() + " started", started != null);
        if (keep != null) {
            keep[0] = started.intent;
        }
        // The next screen is built from the very intent that was started, so it receives the
        // extras the previous step put on it.
        return Robolectric.buildActivity(expected, started.intent).setup().get();
    }

    private ClientRequestAddActivity openAdd(ClientRequestListOrHistoryActivity history) {
        // The add button is visible only once the history has loaded; once a request exists it is
        // hidden, as the end of the full-path test checks.
        await(() -> history.mBtnRight.getVisibility() == View.VISIBLE);
        click(history, R.id.btn_topbar_right);
        ClientRequestAddActivity add = next(history, ClientRequestAddActivity.class, null);
        // The form is ready once both loan products have loaded; tests choose index 0 or 1.
        await(() -> add.mDownLoanProduct.getItems() != null && add.mDownLoanProduct.getItems().length == 2);
        return add;
    }

    /** Product, USD credit, term and purpose, then the product's USD fees loaded. */
    private static void fill(ClientRequestAddActivity add, String usd) {
        // Product 0, then credit, term and purpose; the fee button asks the office for the USD
        // fees, which come back as four rows.
        choose(add.mDownLoanProduct, 0);
        add.mEtCreditUsd.setText(usd);
        add.mEditTerm.setText("12");
        add.mEditPurpose.setText("Buy a rice mill");
        click(add, R.id.btn_usd_fee);
        // Four rows means the fees loaded; row 2 holds the interest rate, which a later test
        // lowers below the floor.
        await(() -> count(add, R.id.rv_credit_usd_fee) == 4);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    private static List<AllAssUploadImageBean> slots(ClientRequestEditImageActivity images) throws Exception {
        Field f = ClientRequestEditImageActivity.class.getDeclaredField("uploadImageList");
        f.setAccessible(true);
        return (List<AllAssUploadImageBean>) f.get(images);
    }

    /** Takes the house photo from the album into the required slot and waits until it is uploaded. */
    private static void addHousePhoto(ClientRequestEditImageActivity images) throws Exception {
        Pictures.putOneOnTheDevice();
        // Clicking the add image in row 0 opens a DownDialog of sources; item 1 is the album.
        click(inRow(images, R.id.rv_imageDate, 0, R.id.iv_add_asset_image));
        DownDialog choice = (DownDialog) ShadowDialog.getLatestDialog();
        ListView items = choice.findViewById(R.id.lv_down_listView);
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        // Polls until the first slot has a non-empty uploaded URL; reflection's checked exceptions
        // are rethrown as AssertionError because the supplier cannot throw them.
        await(() -> {
            inRow(images, R.id.rv_imageDate, 0, R.id.iv_add_asset_image);
            try {
                String url = slots(images).get(0).getImageUrlPathValue();
                return url != null && !url.isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    // ---------------------------------------------------------------- the whole path

    @Test
    public void aNewRequestWithAnAssetAGuarantorAndItsPhotoIsSubmittedAndListed() throws Exception {
        ClientRequestListOrHistoryActivity history = openHistory();
        ClientRequestAddActivity add = openAdd(history);
        fill(add, "1200");
        click(add, R.id.btn_client_request_add_submit);

        // A single element array is reused by every call to next; each intent is copied out before
        // the following call overwrites it.
        Intent[] started = new Intent[1];
        AddNewClientRequestSelectAssetActivity assets = next(add, AddNewClientRequestSelectAssetActivity.class, started);
        Intent assetsIntent = started[0];
        // Two rows, the two assets of member 42; member 77's land is not offered.
        assertEquals(2, count(assets, R.id.rv_asset_select_list));
        assertEquals("Rice field", ((TextView) inRow(assets, R.id.rv_asset_select_list, 0, R.id.tv_assets_name)).getText().toString());
        // Ticking row 0, Rice field with uid 101, results in mortgage_asset_list ["101"] on the
        // stored request.
        click(inRow(assets, R.id.rv_asset_select_list, 0, R.id.check_select));
        click(assets, R.id.btn_next);

        AddNewClientRequestSelectGuaranteeActivity guarantors = next(assets, AddNewClientRequestSelectGuaranteeActivity.class, started);
        Intent guarantorsIntent = started[0];
        assertEquals("Dara Kim", ((TextView) inRow(guarantors, R.id.rv_select_guarantee, 0, R.id.tv_guarantee_name_item)).getText().toString());
        click(inRow(guarantors, R.id.rv_select_guarantee, 0, R.id.tv_guarantee_select_cb));
        click(guarantors, R.id.btn_next);

        ClientRequestEditImageActivity images = next(guarantors, ClientRequestEditImageActivity.class, started);
        addHousePhoto(images);
        click(images, R.id.btn_assets_other_image_add_sub);
        await(images::isFinishing);
        // The photo step ends with RESULT_OK once the request is posted.
        assertEquals(Activity.RESULT_OK, shadowOf(images).getResultCode());

        // The first stored request holds the form values, the category name of product 0 and the
        // rate left at its default.
        JsonObject stored = office.list("credit_requests").get(0).getAsJsonObject();
        assertEquals(MEMBER_ID, stored.get("member_id").getAsString());
        assertEquals("Micro business loan", stored.get("category_name").getAsString());
        assertEquals("1200", stored.get("credit_usd").getAsString());
        assertEquals("12", stored.get("terms").getAsString());
        assertEquals("Buy a rice mill", stored.get("purpose").getAsString());
        // 1.5 is the product's minimum rate, unchanged because row 2 of the fees was not edited.
        assertEquals(1.5, stored.get("interest_rate").getAsDouble(), 0);
        assertEquals("[\"101\"]", stored.get("mortgage_asset_list").toString());
        assertEquals("Dara Kim", stored.getAsJsonArray("relative_list").get(0).getAsJsonObject().get("name").getAsString());
        JsonObject photo = stored.getAsJsonArray("image_list").get(0).getAsJsonObject();
        assertEquals("house_front", photo.get("image_key").getAsString());
        String url = photo.get("image_url").getAsString();
        // The image URL must end with the album file's name and with a key the office recorded as
        // uploaded, which shows the upload completed before posting.
        assertTrue(url, url.endsWith("house.jpg") && office.uploads.keySet().stream().anyMatch(url::endsWith));

        // Each step closes on the next one's OK, back to the history, which lists the request.
        shadowOf(guarantors).receiveResult(started[0], Activity.RESULT_OK, null);
        // Results travel back in reverse order of the steps, each passed the intent that started
        // its successor.
        assertTrue(guarantors.isFinishing());
        shadowOf(assets).receiveResult(guarantorsIntent, Activity.RESULT_OK, null);
        assertTrue(assets.isFinishing());
        shadowOf(add).receiveResult(assetsIntent, Activity.RESULT_OK, null);
        assertTrue(add.isFinishing());
        // A fresh history lists the one request and hides the add button.
        ClientRequestListOrHistoryActivity again = openHistory();
        await(() -> count(again, R.id.lv_client_request_listview) == 1);
        assertEquals(View.GONE, again.mBtnRight.getVisibility());
    }

    // ---------------------------------------------------------------- the rules the steps rest on

    /** The asset dialog keeps the group, street and house number as the address screen sends them. */
    @Test
    public void theAssetDialogKeepsTheAddressPartsAsTyped() {
        // The dialog is built directly over an add screen to test address handling in isolation.
        AddAssetsDialog dialog = new AddAssetsDialog(openAdd(openHistory()), true, "800");
        AssetsAddRequset[] kept = new AssetsAddRequset[1];
        dialog.setAssetsDialogListener((ok, asset) -> kept[0] = asset);
        dialog.show();
        click(dialog.findViewById(R.id.tv_address_select));
        // The event carries four level codes and four level names, then the group, street, house
        // number and a joined label.
        EventBus.getDefault().post(new AddressDetailEvent(Arrays.asList("12", "1201", "120101", "12010101"),
                Arrays.asList("Phnom Penh", "Chamkar Mon", "Tonle Basak", "Phum 1"), "3", "Street 51", "17",
                "No. 17,Street 51,Group 3,Phum 1, Tonle Basak, Chamkar Mon, Phnom Penh"));
        click(dialog.findViewById(R.id.btn_add_assests_next));
        // Group, street and house number are kept as the event's separate fields, not parsed back
        // out of the joined label.
        assertEquals("3", kept[0].getAddress_group());
        assertEquals("Street 51", kept[0].getStreet());
        assertEquals("17", kept[0].getHouse_no());
    }

    @Test
    public void theFormAsksForCreditFeesAndTheMinimumRateBeforeTheNextStep() {
        ClientRequestAddActivity add = openAdd(openHistory());
        click(add, R.id.btn_client_request_add_submit);
        // Submitting an empty form asks for the credit first.
        assertEquals("Please input credit", toast());

        // A lone decimal point counts as no amount while it is typed.
        add.mEtCreditUsd.setText(".");

        // The bank has no USD fees for an amount beyond the product's range.
        choose(add.mDownLoanProduct, 0);
        // 9000 lies beyond the product's range, so the fee request is answered with an error toast
        // instead of fee rows.
        add.mEtCreditUsd.setText("9000");
        add.mEditTerm.setText("12");
        add.mEditPurpose.setText("Buy a rice mill");
        click(add, R.id.btn_usd_fee);
        await(() -> "Invalid Credit(USD)".equals(toast()));
        click(add, R.id.btn_client_request_add_submit);
        // Without loaded fees, submit refuses with the no-default-fee toast.
        assertEquals("There is no default fee(USD)", toast());

        // Fees loaded, then the term changes: they must be loaded again.
        fill(add, "1200");
        // Changing the term after the fees loaded clears them, so they must be requested again
        // before submitting.
        add.mEditTerm.setText("18");
        assertEquals(0, count(add, R.id.rv_credit_usd_fee));
        click(add, R.id.btn_usd_fee);
        await(() -> count(add, R.id.rv_credit_usd_fee) == 4);

        // The product's interest rate is the floor.
        ((TextView) inRow(add, R.id.rv_credit_usd_fee, 2, R.id.et_credit_fee_value)).setText("1.2");
        click(add, R.id.btn_client_request_add_submit);
        assertEquals("Min Interest(USD) Rate Is: 1.5%", toast());
        assertNull(nextOfKind(add, AddNewClientRequestSelectAssetActivity.class));
    }

    /**
     * Like next, but returns null instead of failing and builds no activity; the queue is drained
     * either way.
     */
    private static Intent nextOfKind(Activity from, Class<?> kind) {
        for (ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult(); started != null;
                started = shadowOf(from).getNextStartedActivityForResult()) {
            if (kind.getName().equals(started.intent.getComponent().getClassName())) {
                return started.intent;
            }
        }
        return null;
    }

    @Test
    public void withGpsOffTheFormIsStillFilledAndItsFeesLoad() {
        // The GPS provider is switched off; the test passes if fill still reaches four fee rows.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        ClientRequestAddActivity add = openAdd(openHistory());
        fill(add, "1200");
    }

    @Test
    public void theBankRefusesATermBeyondTheProductsLongest() {
        ClientRequestAddActivity add = openAdd(openHistory());
        // Product 1 with a term of 30 months is refused with the 1 to 24 months range and no fee
        // rows.
        choose(add.mDownLoanProduct, 1);
        add.mEtCreditUsd.setText("1200");
        add.mEditTerm.setText("30");
        click(add, R.id.btn_usd_fee);
        await(() -> "The term must be 1 to 24 months".equals(toast()));
        assertEquals(0, count(add, R.id.rv_credit_usd_fee));
    }

    /** Opens the guarantor step of a filled form (no asset chosen). */
    private AddNewClientRequestSelectGuaranteeActivity toGuarantors(ClientRequestAddActivity add) {
        // No asset is ticked; next goes straight on to the guarantor step.
        fill(add, "1200");
        click(add, R.id.btn_client_request_add_submit);
        AddNewClientRequestSelectAssetActivity assets = next(add, AddNewClientRequestSelectAssetActivity.class, null);
        click(assets, R.id.btn_next);
        return next(assets, AddNewClientRequestSelectGuaranteeActivity.class, null);
    }

    @Test
    public void theAssetSearchNarrowsTheListAndAMissKeepsIt() {
        ClientRequestAddActivity add = openAdd(openHistory());
        fill(add, "1200");
        click(add, R.id.btn_client_request_add_submit);
        AddNewClientRequestSelectAssetActivity assets = next(add, AddNewClientRequestSelectAssetActivity.class, null);

        // Lower case "pp-2b" finds the serial PP-2B-7731, so the search ignores case and matches
        // serial numbers as well as names.
        assets.etSelectAssets.setText("pp-2b");
        click(assets, R.id.iv_select_assets_search_btn);
        await(() -> count(assets, R.id.rv_asset_select_list) == 1);
        assertEquals("Honda Dream", ((TextView) inRow(assets, R.id.rv_asset_select_list, 0, R.id.tv_assets_name)).getText().toString());

        // The keyboard's search key searches as well.
        assets.etSelectAssets.setText("rice");
        // The IME search action runs the same search as the button, here matching the name Rice
        // field.
        assets.etSelectAssets.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> "Rice field".equals(((TextView) inRow(assets, R.id.rv_asset_select_list, 0, R.id.tv_assets_name)).getText().toString()));
        assertEquals(1, count(assets, R.id.rv_asset_select_list));

        // A term matching nothing leaves the previous result: once the progress dialog closes, one
        // row is still shown.
        assets.etSelectAssets.setText("tractor");
        click(assets, R.id.iv_select_assets_search_btn);
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, count(assets, R.id.rv_asset_select_list));
    }

    @Test
    public void aSearchAfterTheSessionEndedSendsTheOfficerToSignIn() {
        ClientRequestAddActivity add = openAdd(openHistory());
        fill(add, "1200");
        click(add, R.id.btn_client_request_add_submit);
        AddNewClientRequestSelectAssetActivity assets = next(add, AddNewClientRequestSelectAssetActivity.class, null);
        // With the office's token dropped, a search makes the screen finish and show the
        // login-expired toast.
        office.dropToken();
        assets.etSelectAssets.setText("rice");
        click(assets, R.id.iv_select_assets_search_btn);
        await(assets::isFinishing);
        assertEquals("Your login has expired, please log in again", toast());
    }

    @Test
    public void backFromTheGuarantorStepKeepsWhatWasTicked() {
        ClientRequestAddActivity add = openAdd(openHistory());
        fill(add, "1200");
        click(add, R.id.btn_client_request_add_submit);
        AddNewClientRequestSelectAssetActivity assets = next(add, AddNewClientRequestSelectAssetActivity.class, null);
        click(assets, R.id.btn_next);
        Intent[] started = new Intent[1];
        AddNewClientRequestSelectGuaranteeActivity guarantors = next(assets, AddNewClientRequestSelectGuaranteeActivity.class, started);
        click(inRow(guarantors, R.id.rv_select_guarantee, 0, R.id.tv_guarantee_select_cb));
        // The top bar's back button returns RESULT_CANCELED with a result intent, which is handed
        // back to the asset step; that step stays open.
        click(guarantors, R.id.btn_topbar_left);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(guarantors).getResultCode());
        shadowOf(assets).receiveResult(started[0], Activity.RESULT_CANCELED, shadowOf(guarantors).getResultIntent());
        assertFalse(assets.isFinishing());

        click(assets, R.id.btn_next);
        // Reopening the guarantor step shows the earlier tick, carried back through the cancel
        // result's intent.
        AddNewClientRequestSelectGuaranteeActivity again = next(assets, AddNewClientRequestSelectGuaranteeActivity.class, null);
        assertTrue(((CheckBox) inRow(again, R.id.rv_select_guarantee, 0, R.id.tv_guarantee_select_cb)).isChecked());
    }

    @Test
    public void aGuarantorWhoseIncomeIsCountedIsTickedAndCannotBeUnticked() throws Exception {
        ClientRequestAddActivity add = openAdd(openHistory());
        // Reads the private relative list and waits until two relatives have loaded, so the income
        // dialog's relative picker has both choices.
        Field relatives = ClientRequestAddActivity.class.getDeclaredField("mRelativeList");
        relatives.setAccessible(true);
        await(() -> {
            try {
                return ((List<?>) relatives.get(add)).size() == 2;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        click(add, R.id.btn_add_income_and_expense);
        IncomeExpenseDialog dialog = (IncomeExpenseDialog) ShadowDialog.getLatestDialog();
        // Relative index 1 is tied to the income; net profit is income minus expense, 900 - 400 =
        // 500.
        choose(dialog.findViewById(R.id.dse_w_income_relative), 1);
        ((TextView) dialog.findViewById(R.id.et_w_income_name)).setText("Rice shop");
        ((TextView) dialog.findViewById(R.id.et_w_income_terms)).setText("12");
        ((TextView) dialog.findViewById(R.id.et_w_income_income)).setText("900");
        ((TextView) dialog.findViewById(R.id.et_w_income_expense)).setText("400");
        click(dialog.findViewById(R.id.btn_w_income_ok));
        assertEquals("500", add.mTvTotalNetProfit.getText().toString());

        AddNewClientRequestSelectGuaranteeActivity guarantors = toGuarantors(add);
        // The guarantor whose income is counted is pre-ticked and disabled, so the officer cannot
        // untick them.
        CheckBox box = (CheckBox) inRow(guarantors, R.id.rv_select_guarantee, 0, R.id.tv_guarantee_select_cb);
        assertTrue(box.isChecked());
        assertFalse(box.isEnabled());
    }

    @Test
    public void theRequiredPhotoIsAskedForAndNothingIsPosted() {
        ClientRequestAddActivity add = openAdd(openHistory());
        AddNewClientRequestSelectGuaranteeActivity guarantors = toGuarantors(add);
        click(guarantors, R.id.btn_next);
        ClientRequestEditImageActivity images = next(guarantors, ClientRequestEditImageActivity.class, null);
        // Row 0 is laid out with no photo added; submit then shows the photo hint, stays open and
        // posts nothing.
        inRow(images, R.id.rv_imageDate, 0, R.id.iv_add_asset_image);
        click(images, R.id.btn_assets_other_image_add_sub);
        assertEquals(app.getString(R.string.please_add_photos_info), toast());
        assertFalse(images.isFinishing());
        assertEquals(0, office.list("credit_requests").size());
    }

    @Test
    public void aSecondOpenRequestIsRefusedAndTheButtonComesBack() throws Exception {
        ClientRequestAddActivity add = openAdd(openHistory());
        AddNewClientRequestSelectGuaranteeActivity guarantors = toGuarantors(add);
        click(guarantors, R.id.btn_next);
        ClientRequestEditImageActivity images = next(guarantors, ClientRequestEditImageActivity.class, null);
        addHousePhoto(images);
        // Meanwhile another officer's request for the client is still open.
        office.list("credit_requests").add(record("uid", "501", "member_id", MEMBER_ID, "state", "0"));
        click(images, R.id.btn_assets_other_image_add_sub);
        await(() -> "This client already has a request in progress".equals(toast()));
        assertTrue(images.findViewById(R.id.btn_assets_other_image_add_sub).isEnabled());
        assertFalse(images.isFinishing());
        assertEquals(1, office.list("credit_requests").size());
    }

    // ---------------------------------------------------------------- the draft on the device

    /** The member's draft as the device keeps it. */
    private static JsonObject draft() {
        // Looks the draft up by the integer member id; null when none is kept. Gson turns the
        // wrapper into JSON, so the assertions name its field names.
        ClientRequestAddDraftWrapper kept = DbAnalysis.getInstance().getClientAddDraftData(Integer.parseInt(MEMBER_ID));
        return kept == null ? null : new Gson().toJsonTree(kept).getAsJsonObject();
    }

    @Test
    public void aSavedDraftKeepsTheFormOnTheDeviceUntilTheRequestIsSubmitted() throws Exception {
        ClientRequestAddActivity add = openAdd(openHistory());
        AddNewClientRequestSelectGuaranteeActivity guarantors = toGuarantors(add);
        // Saving a draft at the guarantor step finishes with RESULT_OK and keeps credit 1200, term
        // 12, product value "11", both assets listed and no guarantor.
        click(guarantors, R.id.btn_assets_other_image_add_draft);
        assertEquals(Activity.RESULT_OK, shadowOf(guarantors).getResultCode());
        assertTrue(guarantors.isFinishing());
        JsonObject draft = draft();
        assertEquals("1200", draft.get("creditUsd").getAsString());
        assertEquals("12", draft.get("term").getAsString());
        assertEquals("11", draft.get("loanProductValue").getAsString());
        assertEquals(2, draft.getAsJsonArray("assetList").size());
        assertEquals(0, draft.getAsJsonArray("selectedGuaranteeList").size());

        // A second save over the kept draft changes only its guarantors.
        ClientRequestAddActivity add2 = openAdd(openHistory());
        fill(add2, "2500");
        click(add2, R.id.btn_client_request_add_submit);
        AddNewClientRequestSelectAssetActivity assets = next(add2, AddNewClientRequestSelectAssetActivity.class, null);
        click(assets, R.id.btn_next);
        AddNewClientRequestSelectGuaranteeActivity guarantors2 = next(assets, AddNewClientRequestSelectGuaranteeActivity.class, null);
        click(inRow(guarantors2, R.id.rv_select_guarantee, 0, R.id.tv_guarantee_select_cb));
        click(guarantors2, R.id.btn_assets_other_image_add_draft);
        draft = draft();
        assertEquals("1200", draft.get("creditUsd").getAsString());
        assertEquals("[\"301\"]", draft.get("selectedGuaranteeList").toString());

        // The submitted request takes the draft off the device.
        click(guarantors2, R.id.btn_next);
        ClientRequestEditImageActivity images = next(guarantors2, ClientRequestEditImageActivity.class, null);
        addHousePhoto(images);
        click(images, R.id.btn_assets_other_image_add_sub);
        await(images::isFinishing);
        assertNull(draft());
    }

    @Test
    public void inDraftModeTheAssetStepWritesItsChoiceIntoTheKeptDraft() {
        // Seeds a draft for member 42 with credit 800 and empty asset and selection lists.
        ClientRequestAddDraftWrapper kept = new ClientRequestAddDraftWrapper();
        kept.setMemberID(42);
        kept.setCreditUsd("800");
        kept.setAssetList(new java.util.ArrayList<>());
        kept.setSelectedList(new java.util.ArrayList<>());
        DbAnalysis.getInstance().saveClientRequestDraft(kept, 42);

        Activity detail = Robolectric.setupActivity(Activity.class);
        // The true flag opens the form in draft mode over the seeded draft.
        ClientRequestAddActivity.launch(detail, MEMBER_ID, true);
        ClientRequestAddActivity add = next(detail, ClientRequestAddActivity.class, null);
        await(() -> add.mDownLoanProduct.getItems() != null && add.mDownLoanProduct.getItems().length == 2);
        fill(add, "1200");
        click(add, R.id.btn_client_request_add_submit);
        AddNewClientRequestSelectAssetActivity assets = next(add, AddNewClientRequestSelectAssetActivity.class, null);
        // Ticking row 1, uid 102, is written into the draft as selectedList ["102"], while the
        // credit stays 800 even though the form was filled with 1200.
        click(inRow(assets, R.id.rv_asset_select_list, 1, R.id.check_select));
        click(assets, R.id.btn_next);

        JsonObject draft = draft();
        assertEquals("800", draft.get("creditUsd").getAsString());
        assertEquals("[\"102\"]", draft.get("selectedList").toString());
        assertEquals(2, draft.getAsJsonArray("assetList").size());
        AddNewClientRequestSelectGuaranteeActivity guarantors = next(assets, AddNewClientRequestSelectGuaranteeActivity.class, null);
        // In draft mode, the guarantor step's draft button reads save_draft.
        assertEquals(app.getString(R.string.save_draft), ((TextView) guarantors.findViewById(R.id.btn_assets_other_image_add_draft)).getText().toString());
    }
}
