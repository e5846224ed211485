/*
 * Exercises loan request registers against the request_registers records of the back office object
 * office. It covers the list's new tab, the add and edit screens, the address picker levels, the
 * occupation and image pages, submission to checking and the read-only detail. openList waits
 * until the list shows one row per new register (state 1) plus one more, the row fillNew taps to
 * add a register. Screens are reached through nextScreen or, for the address picker, through
 * delivered, which rebuilds each started activity from a parceled copy of its intent.
 */
package com.selvovik.co.module.ac.task;

import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectCommuneActivity;
import com.selvovik.co.module.ac.client.infomation.SelectDistrictActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.ac.client.infomation.SelectVillgisActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestRegisterTest extends AppTest {

    /**
     * Builds the list and waits for the new registers' rows plus the trailing add row. Each call
     * makes a new activity, so tests reopen the list to see changes made elsewhere.
     */
    private RequestRegisterActivity openList() {
        RequestRegisterActivity list = Robolectric.buildActivity(RequestRegisterActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_request_register);
        await(() -> count(rv) == newRegisters() + 1);
        return list;
    }

    /**
     * Counts records whose state is 1. For example, with one record in state 1 and one in state 2
     * this returns 1, so openList waits for 2 rows and fillNew taps row 1.
     */
    private int newRegisters() {
        int n = 0;
        for (int i = 0; i < office.list("request_registers").size(); i++) {
            n += office.list("request_registers").get(i).getAsJsonObject().get("state").getAsInt() == 1 ? 1 : 0;
        }
        return n;
    }

    private static RecyclerView rows(RequestRegisterActivity list) {
        return list.findViewById(R.id.rv_request_register);
    }

    /**
     * Taps the add row, just after the new registers, and fills every field but the address, which
     * pickAddress or the picker supplies. The phone prefix is written straight into its text view.
     */
    private RequestRegisterAddActivity fillNew(RequestRegisterActivity list, String name, String amount) {
        click(row(rows(list), newRegisters()).findViewById(R.id.rl_request_register_item));
        RequestRegisterAddActivity add = nextScreen(RequestRegisterAddActivity.class);
        ((EditText) add.findViewById(R.id.edit_request_register_new_name)).setText(name);
        ((EditText) add.findViewById(R.id.edit_request_register_new_amount)).setText(amount);
        ((EditText) add.findViewById(R.id.edit_request_register_new_purpose)).setText("Buy a cow");
        ((TextView) add.findViewById(R.id.tv_request_register_new_phone_code)).setText("+855");
        ((EditText) add.findViewById(R.id.edit_request_register_new_phone_number)).setText("012999888");
        return add;
    }

    private static void pickAddress() {
        // what the address pickers send back
        EventBus.getDefault().post(new AddressDetailEvent(new ArrayList<>(Arrays.asList("12", "1201", "120101", "12010101")),
                new ArrayList<>(Arrays.asList("Phnom Penh", "Chamkar Mon", "Tonle Bassac", "Village 1")), "G3", "St 51", "12",
                "12, St 51, Village 1, Tonle Bassac, Chamkar Mon, Phnom Penh"));
        // Idling the main looper lets the posted event reach the add screen before the test
        // submits.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Add a register, edit it and its occupations, submit it, and find it under checking. */
    @Test
    public void officerRegistersARequestAndSubmitsIt() {
        signIn();
        loadInit();
        RequestRegisterActivity list = openList();
        RequestRegisterAddActivity add = fillNew(list, "Dara Kim", "1200");
        pickAddress();
        click(add.findViewById(R.id.btn_request_register_new_sub));
        await(add::isFinishing);
        // The new register is the third record, index 2, after the two the store starts with. It
        // is stored as new (state 1), with the last address id as id4.
        JsonObject stored = office.list("request_registers").get(2).getAsJsonObject();
        assertEquals("Dara Kim", stored.get("client_name").getAsString());
        assertEquals(1, stored.get("state").getAsInt());
        assertEquals("12010101", stored.get("id4").getAsString());

        list = openList();
        click(row(rows(list), 0).findViewById(R.id.rl_request_register_item));
        RequestRegisterEditActivity edit = nextScreen(RequestRegisterEditActivity.class);
        EditText amount = edit.findViewById(R.id.edit_request_register_new_amount);
        // The amount is filled once the register's details arrive, so the wait keeps the edit from
        // starting on an empty form.
        await(() -> amount.getText().length() > 0);
        assertTrue(((TextView) edit.findViewById(R.id.tv_request_register_new_address)).getText().toString().contains("Tonle Bassac"));
        amount.setText("1500");
        click(edit.findViewById(R.id.btn_request_register_new_sub));
        await(edit::isFinishing);
        // stored is the same record object read before, so the save changed it in place.
        assertEquals("1500", stored.get("loan_amount").getAsString());

        // the edit screen's occupation page
        RequestEditOccupationActivity.launch(edit, stored.get("uid").getAsString());
        RequestEditOccupationActivity occupation = nextScreen(RequestEditOccupationActivity.class);
        // Calls the screen's add-business callback directly with Tailor and 300, instead of
        // driving a form.
        occupation.onAddBusinessListener(true, "Tailor", "300");
        click(occupation.findViewById(R.id.btn_add_request_occupation_sub));
        await(occupation::isFinishing);
        assertEquals("Tailor", stored.getAsJsonArray("business_list").get(0).getAsJsonObject().get("business_name").getAsString());

        // submit from the new tab, then it shows under checking and opens read-only
        list = openList();
        click(row(rows(list), 0).findViewById(R.id.btn_request_register_submit));
        // The positive button confirms the submit dialog, and the wait then sees the record move
        // to state 2.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        await(() -> stored.get("state").getAsInt() == 2);
        click(list.findViewById(R.id.btn_request_register_checking));
        // A final alias for use in the lambdas, since list has been reassigned.
        RequestRegisterActivity shown = list;
        // visibleRows is used because rows() looks up the id from the activity, and each tab's
        // fragment has a list with that id.
        await(() -> count(visibleRows(shown)) == 1);
        click(row(visibleRows(list), 0).findViewById(R.id.rl_request_register_item));
        RequestRegisterDetailActivity detail = nextScreen(RequestRegisterDetailActivity.class);
        TextView name = detail.findViewById(R.id.edit_request_register_detail_name);
        await(() -> "Dara Kim".equals(name.getText().toString()));
    }

    /** The screen started last, opened with its intent as the system hands it over: extras copied, not shared. */
    private static <T extends Activity> T delivered(Class<T> type) {
        // Takes the intent the last started activity was sent with, and checks its target class
        // before rebuilding the screen.
        Intent sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(type.getName(), sent.getComponent().getClassName());
        // Writing the intent to a parcel and reading it back gives a copy whose extras went
        // through parceling. The data position must be reset to 0 before reading.
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is recycled once the copy is made.
        parcel.recycle();
        return Robolectric.buildActivity(type, copy).setup().get();
    }

    /** Taps the place at position once the level has listed count places from the back office. */
    private static void pick(Activity level, int count, int position) {
        // Every level's list uses the id lv_select_district_list, so one helper serves the
        // province, district, commune and village screens.
        ListView places = level.findViewById(R.id.lv_select_district_list);
        await(() -> places.getAdapter().getCount() == count);
        // The click passes a null view, with the position as both position and id. Idling the
        // looper lets the level start the next screen before the caller looks for it.
        places.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The address picker: the back office's places level by level (a level left with back forgets
     * its pick), then group, street and house number on the detail screen, handed back to the register.
     */
    @Test
    public void theOfficerPicksTheAddressLevelByLevel() {
        signIn();
        loadInit();
        RequestRegisterAddActivity add = fillNew(openList(), "Sok Lina", "800");
        click(add.findViewById(R.id.tv_request_register_new_address));
        // Tapping the address field starts the province level, rebuilt here from a parceled
        // intent.
        SelectProvinceActivity province = delivered(SelectProvinceActivity.class);
        // Index 1 of two provinces leads to a district level with one place, which is then left
        // with back.
        pick(province, 2, 1);
        // peek leaves the intent queued for delivered, while keeping it to send the district
        // level's result back to the province screen.
        Intent toKandal = shadowOf(app).peekNextStartedActivity();
        SelectDistrictActivity kandal = delivered(SelectDistrictActivity.class);
        await(() -> kandal.<ListView>findViewById(R.id.lv_select_district_list).getAdapter().getCount() == 1);
        click(kandal.findViewById(R.id.iv_select_address_back));
        // Each level is built on its own, so the district's result code is handed to the province
        // screen here, as the system would when back finishes it; the first pick is then
        // forgotten.
        shadowOf(province).receiveResult(toKandal, shadowOf(kandal).getResultCode(), null);
        // The second pick, index 0, is the one kept: it goes through the one district and one
        // commune to village index 1 of two.
        pick(province, 2, 0);
        pick(delivered(SelectDistrictActivity.class), 1, 0);
        pick(delivered(SelectCommuneActivity.class), 1, 0);
        pick(delivered(SelectVillgisActivity.class), 2, 1);

        // The detail screen shows the picked names. Group, street and number are typed, and submit
        // hands the address back to the add screen.
        AddressDetailsActivity details = delivered(AddressDetailsActivity.class);
        assertEquals("Phnom Penh", ((TextView) details.findViewById(R.id.tv_residence_address_details_province)).getText().toString());
        assertEquals("Phum 2", ((TextView) details.findViewById(R.id.tv_residence_address_details_villgis)).getText().toString());
        ((EditText) details.findViewById(R.id.edit_address_detail_group)).setText("3");
        ((EditText) details.findViewById(R.id.edit_address_detail_street)).setText("51");
        ((EditText) details.findViewById(R.id.edit_address_detail_no)).setText("12");
        click(details.findViewById(R.id.btn_residence_address_details_submit));
        assertTrue(details.isFinishing());
        // The add screen shows number, street and group with their labels, followed by the
        // village, commune, district and province names.
        assertEquals("No. 12,Street 51,Group 3,Phum 2, Tonle Basak, Chamkar Mon, Phnom Penh",
                ((TextView) add.findViewById(R.id.tv_request_register_new_address)).getText().toString());

        click(add.findViewById(R.id.btn_request_register_new_sub));
        await(add::isFinishing);
        JsonObject stored = office.list("request_registers").get(2).getAsJsonObject();
        // The stored ids come from the kept picks, and full_text holds the typed numbers without
        // their labels.
        assertEquals(Arrays.asList("1", "11", "111", "1112"), Arrays.asList(stored.get("id1").getAsString(),
                stored.get("id2").getAsString(), stored.get("id3").getAsString(), stored.get("id4").getAsString()));
        assertEquals("12, 51, 3, Phum 2, Tonle Basak, Chamkar Mon, Phnom Penh", stored.get("full_text").getAsString());
    }

    /** Leaving the address detail with back hands nothing to the register, which then asks for an address. */
    @Test
    public void anAddressDetailLeftWithBackIsNotTaken() {
        signIn();
        loadInit();
        RequestRegisterAddActivity add = fillNew(openList(), "Sok Lina", "800");
        // what the last level of the picker sends
        EventBus.getDefault().post(new AddressSelectEvent(new ArrayList<>(Arrays.asList("1", "11", "111", "1111")),
                new ArrayList<>(Arrays.asList("Phnom Penh", "Chamkar Mon", "Tonle Basak", "Phum 1"))));
        // Idling lets the add screen react to the event by starting the address detail, which
        // delivered then picks up.
        shadowOf(Looper.getMainLooper()).idle();
        AddressDetailsActivity details = delivered(AddressDetailsActivity.class);
        ((EditText) details.findViewById(R.id.edit_address_detail_street)).setText("51");
        // Top-bar back leaves with the result code RESELECT_ADDRESS, and the typed street is not
        // handed on, so the address text stays empty.
        click(details.findViewById(R.id.btn_topbar_left));
        assertEquals(Constants.RESELECT_ADDRESS, shadowOf(details).getResultCode());
        assertEquals("", ((TextView) add.findViewById(R.id.tv_request_register_new_address)).getText().toString());

        click(add.findViewById(R.id.btn_request_register_new_sub));
        assertEquals(app.getString(R.string.please_input_address), ShadowToast.getTextOfLatestToast());
        // Submitting without an address asks for one, and the store keeps its two records.
        assertEquals(2, office.list("request_registers").size());
    }

    /** A new register of the officer's, kept by the back office, opened on its edit screen from the list. */
    private RequestRegisterEditActivity openNewRegister() throws Exception {
        // Copies the first record and turns it into a new register named Vanna Ros with uid rr600,
        // so the list shows it among its new rows.
        JsonObject register = office.list("request_registers").get(0).getAsJsonObject().deepCopy();
        register.addProperty("uid", "rr600");
        register.addProperty("state", 1);
        register.addProperty("client_name", "Vanna Ros");
        office.list("request_registers").add(register);
        // the picture the album offers
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        dir.mkdirs();
        // A 64 by 48 picture, written as a JPEG at quality 90 to shop.jpg in the public DCIM
        // folder; try-with-resources closes the stream.
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "shop.jpg"))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RequestRegisterActivity list = openList();
        // Row 0 is taken to be the copy; the wait on the name confirms the edit screen opened on
        // it.
        click(row(rows(list), 0).findViewById(R.id.rl_request_register_item));
        RequestRegisterEditActivity edit = nextScreen(RequestRegisterEditActivity.class);
        EditText name = edit.findViewById(R.id.edit_request_register_new_name);
        await(() -> "Vanna Ros".equals(name.getText().toString()));
        return edit;
    }

    /** The edit screen's menu entry "add image". */
    private static RequestEditImageActivity openImages(RequestRegisterEditActivity edit) {
        // The top-bar right button opens a popup menu. Each child is read as a text view, and the
        // one reading add image is tapped.
        click(edit.findViewById(R.id.btn_topbar_right));
        ViewGroup menu = (ViewGroup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (edit.getString(R.string.add_image).equals(((TextView) menu.getChildAt(i)).getText().toString())) {
                click(menu.getChildAt(i));
            }
        }
        return nextScreen(RequestEditImageActivity.class);
    }

    /** Taps the add tile, takes the album's picture and waits until it is uploaded. */
    private static void addFromAlbum(RequestEditImageActivity images) {
        RecyclerView grid = images.findViewById(R.id.rv_assets_other_image_add);
        // The last tile in the grid is the add tile. In the list dialog it opens, item 1 is the
        // choice taken here.
        click(row(grid, count(grid) - 1).findViewById(R.id.iv_item_photo_show_photo_url));
        ListView items = ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView);
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        // The wait ends when the first picture has a non-empty upload path.
        await(() -> {
            row(grid, 0);
            String url = picturesOf(images).get(0).getImageUrlPathValue();
            return url != null && !url.isEmpty();
        });
    }

    @SuppressWarnings("unchecked")
    private static List<ImageListBean> picturesOf(RequestEditImageActivity images) {
        try {
            // photosShowList is a private field of the image screen, read by reflection; a missing
            // field fails the test with an AssertionError.
            Field list = RequestEditImageActivity.class.getDeclaredField("photosShowList");
            list.setAccessible(true);
            return (List<ImageListBean>) list.get(images);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Image: a picture from the album is uploaded, kept with the register and shown on its edit screen. */
    @Test
    public void anOfficerAddsAPictureToARegister() throws Exception {
        signIn();
        loadInit();
        RequestRegisterEditActivity edit = openNewRegister();
        RequestEditImageActivity images = openImages(edit);
        addFromAlbum(images);
        click(images.findViewById(R.id.btn_assets_other_image_add_sub));
        await(images::isFinishing);
        // The image screen finishes with result code 100.
        assertEquals(100, shadowOf(images).getResultCode());
        JsonObject stored = office.find("request_registers", "uid", "rr600");
        assertEquals(1, stored.getAsJsonArray("image_list").size());

        // Handing that result to the separately built edit screen makes it show the one stored
        // picture.
        shadowOf(edit).receiveResult(images.getIntent(), 100, null);
        RecyclerView photos = edit.findViewById(R.id.rv_request_register_new_photo);
        await(() -> count(photos) == 1);
    }

    /** No picture: a hint and nothing posted; a register submitted meanwhile refuses new pictures and the screen stays. */
    @Test
    public void picturesNeedOneAndARegisterStillNew() throws Exception {
        signIn();
        loadInit();
        RequestEditImageActivity images = openImages(openNewRegister());
        click(images.findViewById(R.id.btn_assets_other_image_add_sub));
        // Submitting with no picture shows the select_photo hint.
        assertEquals(app.getString(R.string.select_photo), ShadowToast.getTextOfLatestToast());

        addFromAlbum(images);
        JsonObject stored = office.find("request_registers", "uid", "rr600");
        // The record is switched to state 2 before submitting, so the back office refuses the
        // picture. The screen stays open and image_list stays empty.
        stored.addProperty("state", 2);
        click(images.findViewById(R.id.btn_assets_other_image_add_sub));
        await(() -> "This request has been submitted".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!images.isFinishing());
        assertEquals(0, stored.getAsJsonArray("image_list").size());
    }

    /** The list of the tab on screen (each tab has its own fragment view). */
    private static RecyclerView visibleRows(RequestRegisterActivity list) {
        // Returns the list of the first fragment that is not hidden and has a view; with no such
        // fragment the test fails.
        for (android.app.Fragment f : list.getFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_request_register);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** A register without a name or address is not posted; one the back office refuses stays open. */
    @Test
    public void missingFieldsAndRefusedAmountPostNothing() {
        signIn();
        loadInit();
        RequestRegisterActivity list = openList();
        // An empty name with an address picked fails on the name first.
        RequestRegisterAddActivity add = fillNew(list, "", "1200");
        pickAddress();
        click(add.findViewById(R.id.btn_request_register_new_sub));
        assertEquals(app.getString(R.string.please_input_name), ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.edit_request_register_new_name)).setText("Dara Kim");
        ((TextView) add.findViewById(R.id.tv_request_register_new_address)).setText("");
        click(add.findViewById(R.id.btn_request_register_new_sub));
        assertEquals(app.getString(R.string.please_input_address), ShadowToast.getTextOfLatestToast());

        pickAddress();
        ((EditText) add.findViewById(R.id.edit_request_register_new_amount)).setText("0");
        click(add.findViewById(R.id.btn_request_register_new_sub));
        await(() -> "Wrong loan amount 0".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!add.isFinishing());
        assertEquals(2, office.list("request_registers").size());
    }
}
