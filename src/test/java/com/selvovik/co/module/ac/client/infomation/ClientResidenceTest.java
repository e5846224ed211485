/*
 * Robolectric tests for the client residence screens. They cover picking an address level by
 * level, saving it with street, group and house number, and reading it back on the show and
 * history screens. They also cover the house image and map checks, the pictures and videos of a
 * past residence, and the back prompt on the address detail. Each flow builds activities with
 * Robolectric and drives their views through the AppTest helpers. It then checks both what the
 * screens show and the records kept in `office`. The helpers pick, pastResidence and openDetail
 * reach or seed the screens, and residence builds one stored record.
 */
package com.selvovik.co.module.ac.client.infomation;

import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.bean.AddressSelectBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.common.address.AddressDetailActivity;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class ClientResidenceTest extends AppTest {

    @Test
    public void theOfficerPicksTheAddressLevelsSavesTheResidenceAndSeesItInTheHistory() throws Exception {
        loadInit();
        signIn();
        // The controller is kept so the same show screen can later be paused, resumed and
        // destroyed.
        ActivityController<PlaceOfResidenceAddressShowActivity> controller = Robolectric.buildActivity(
                PlaceOfResidenceAddressShowActivity.class,
                new Intent(app, PlaceOfResidenceAddressShowActivity.class).putExtra("memberId", "2001")).setup();
        PlaceOfResidenceAddressShowActivity show = controller.get();
        // For a member with no stored residence this row stays GONE, and the click below waits for
        // that state; the second test sees it VISIBLE once a residence is stored.
        await(() -> show.findViewById(R.id.ll_set_residence_district_house_image).getVisibility() == View.GONE);

        click(show, R.id.ll_set_residence_district_select);
        // Each level is its own list screen that opens the next: row 0 is picked for province,
        // district and commune, and row 1 for the village.
        pick(nextScreen(SelectProvinceActivity.class), 0);
        pick(nextScreen(SelectDistrictActivity.class), 0);
        pick(nextScreen(SelectCommuneActivity.class), 0);
        pick(nextScreen(SelectVillgisActivity.class), 1);
        // The village picked at row 1 is what the details screen shows as "Phum 2".
        ResidenceAddressDetailsActivity details = nextScreen(ResidenceAddressDetailsActivity.class);
        assertEquals("Phum 2", ((TextView) details.findViewById(R.id.tv_residence_address_details_villgis)).getText().toString());
        ((EditText) details.findViewById(R.id.edit_address_detail_street)).setText("271");
        ((EditText) details.findViewById(R.id.edit_address_detail_group)).setText("3");
        ((EditText) details.findViewById(R.id.edit_address_detail_no)).setText("12");
        click(details, R.id.btn_residence_address_details_submit);
        // The test reads the stored record only after the details screen finishes.
        await(details::isFinishing);

        JsonObject residence = office.find("residences", "member_id", "2001");
        // The stored address_detail puts the typed parts first, then the four levels from village
        // up. For example, house "12", street "271" and group "3" give "No. 12,Street 271,Group
        // 3,Phum 2, ...": typed parts are joined by "," alone and the levels by ", ".
        assertEquals("No. 12,Street 271,Group 3,Phum 2, Tonle Basak, Chamkar Mon, Phnom Penh", residence.get("address_detail").getAsString());
        // The show screen stays open through the save; the pause/resume cycle comes before waiting
        // for the saved village text on that same screen.
        controller.pause().resume();
        TextView village = show.findViewById(R.id.tv_residence_address_show_villgis);
        await(() -> "Phum 2".equals(village.getText().toString()));
        assertEquals("271", ((TextView) show.findViewById(R.id.tv_residence_address_show_street)).getText().toString());
        // The show screen is torn down before the history screen opens for the same member.
        controller.pause().stop().destroy();

        PlaceOfResidenceHistoryActivity history = Robolectric.buildActivity(PlaceOfResidenceHistoryActivity.class,
                new Intent(app, PlaceOfResidenceHistoryActivity.class).putExtra("memberId", "2001")).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv_history);
        // One save gives exactly one history row.
        await(() -> rows.getAdapter().getItemCount() == 1);
    }

    @Test
    public void houseImagesNeedTheRequiredSlotAndAMapPointNeedsAnAddress() throws Exception {
        loadInit();
        signIn();
        ActivityController<PlaceOfResidenceAddressShowActivity> controller = Robolectric.buildActivity(
                PlaceOfResidenceAddressShowActivity.class,
                new Intent(app, PlaceOfResidenceAddressShowActivity.class).putExtra("memberId", "2002")).setup();
        PlaceOfResidenceAddressShowActivity show = controller.get();
        await(() -> show.findViewById(R.id.ll_set_residence_district_house_image).getVisibility() == View.GONE);
        // With no residence stored yet, the map entry refuses with the "please enter your address"
        // toast.
        click(show, R.id.ll_set_residence_district_google_map);
        assertEquals(show.getString(R.string.please_enter_your_address), ShadowToast.getTextOfLatestToast());
        controller.pause().stop().destroy();

        // The record is seeded after the first screen is destroyed and before the new screen is
        // built, so the new screen finds it when it loads.
        office.list("residences").add(residence());
        PlaceOfResidenceAddressShowActivity again = Robolectric.buildActivity(PlaceOfResidenceAddressShowActivity.class,
                new Intent(app, PlaceOfResidenceAddressShowActivity.class).putExtra("memberId", "2002")).setup().get();
        // The province text comes from the seeded id1_text.
        await(() -> "Kandal".equals(((TextView) again.findViewById(R.id.tv_residence_address_show_province)).getText().toString()));
        // Once a residence exists, the house image row is shown.
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_set_residence_district_house_image).getVisibility());
        click(again, R.id.tv_set_residence_district_house_image);
        PlaceOfResidenceHouseImageActivity images = nextScreen(PlaceOfResidenceHouseImageActivity.class);
        click(images, R.id.btn_residence_address_image_sub);
        // The record's only image is keyed image_item_1, and the submit is refused for a missing
        // required image.
        assertEquals(images.getString(R.string.miss_required_image), ShadowToast.getTextOfLatestToast());
        // The main looper is drained so any pending work ends before the stored record is checked;
        // its image_list still holds its one entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, office.find("residences", "member_id", "2002").getAsJsonArray("image_list").size());
    }

    /**
     * Builds the stored residence of member 2002: four level texts, empty street, group and house
     * number, an address_detail made of the levels only, one image and no field images.
     */
    private static JsonObject residence() {
        JsonObject r = com.google.gson.JsonParser.parseString("{\"uid\": 1, \"member_id\": \"2002\", \"id1_text\": \"Kandal\","
                + "\"id2_text\": \"Ta Khmau\", \"id3_text\": \"Kampong Samnanh\", \"id4_text\": \"Phum Thmei\", \"street\": \"\","
                + "\"address_group\": \"\", \"house_number\": \"\", \"address_detail\": \"Phum Thmei, Kampong Samnanh, Ta Khmau, Kandal\","
                + "\"image_list\": [{\"uid\": \"i1\", \"image_url\": \"http://images.example/files/a.jpg\", \"image_key\": \"image_item_1\"}],"
                + "\"field_image_list\": []}").getAsJsonObject();
        return r;
    }

    /**
     * Waits until the list has a row at position, then clicks it with a null view and position as
     * both position and id. The main looper is idled afterwards so the next level's screen has
     * started before nextScreen looks for it.
     */
    private static void pick(Activity level, int position) {
        ListView list = level.findViewById(R.id.lv_select_district_list);
        await(() -> list.getAdapter().getCount() > position);
        list.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A past residence as the back office keeps it, with the pictures and videos taken there. */
    private void pastResidence(String address, String media) {
        JsonObject entry = com.google.gson.JsonParser.parseString("{\"member_id\": \"2001\", \"address_detail\": \"" + address
                + "\", \"create_time\": \"2026-03-02 09:15:00\", " + media + "}").getAsJsonObject();
        office.list("residence_history").add(entry);
    }

    /** Opens the client's residence history and taps the row, as the officer does. */
    private static PlaceOfResidenceHistoryDetailActivity openDetail(int row) {
        PlaceOfResidenceHistoryActivity history = Robolectric.buildActivity(PlaceOfResidenceHistoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlaceOfResidenceHistoryActivity.class).putExtra("memberId", "2001")).setup().get();
        RecyclerView rows = history.findViewById(R.id.rv_history);
        // The wait asks for at least row + 1 rows before any row is reached.
        await(() -> rows.getAdapter().getItemCount() > row);
        // The RecyclerView is laid out first because findViewHolderForAdapterPosition returns null
        // for rows that have no view yet.
        layOut(rows);
        click(rows.findViewHolderForAdapterPosition(row).itemView);
        return nextScreen(PlaceOfResidenceHistoryDetailActivity.class);
    }

    @Test
    public void theOfficerOpensAPastResidenceAndSeesItsPicturesAndVideos() {
        loadInit();
        signIn();
        // Seeds two images and one video on the only history entry, so row 0 is this entry.
        pastResidence("Phum Thmei, Kampong Samnanh, Ta Khmau, Kandal",
                "\"image_list\": [{\"uid\": \"i1\", \"image_url\": \"http://images.example/files/house-front.jpg\"},"
                + "{\"uid\": \"i2\", \"image_url\": \"http://images.example/files/house-side.jpg\"}],"
                + "\"videos\": [{\"uid\": \"v1\", \"video_url\": \"http://videos.example/files/street.mp4\","
                + "\"video_image\": \"http://videos.example/files/street.jpg\"}]");
        PlaceOfResidenceHistoryDetailActivity detail = openDetail(0);
        assertEquals(2, count(detail, R.id.rv_place_of_residence_history_detail_image));
        assertEquals(1, count(detail, R.id.rv_place_of_residence_history_detail_video));
        // With both lists filled, both "no data" hints are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_place_of_residence_history_detail_image_no_data).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_place_of_residence_history_detail_video_no_data).getVisibility());

        // Tapping the picture of image row 1 starts the viewer with that image's path, here the
        // side picture.
        click(inRow(detail, R.id.rv_place_of_residence_history_detail_image, 1, R.id.iv_item_photo_show_photo_url));
        Intent picture = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageShowActivity.class.getName(), picture.getComponent().getClassName());
        assertTrue(picture.getStringExtra("imagePath").endsWith("/files/house-side.jpg"));
        // A single picture has no list to page through: the arrows keep it on screen.
        ImageShowActivity viewer = Robolectric.buildActivity(ImageShowActivity.class, picture).setup().get();
        click(viewer, R.id.ib_show_photo_next);
        assertTrue(viewer.findViewById(R.id.iv_show_image).isShown());
        // The play button of video row 0 starts the preview with the video_url in its "path"
        // extra.
        click(inRow(detail, R.id.rv_place_of_residence_history_detail_video, 0, R.id.iv_rv_video_play_item));
        Intent video = shadowOf(detail).getNextStartedActivity();
        assertEquals(TCVideoPreviewActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("http://videos.example/files/street.mp4", video.getStringExtra("path"));
    }

    @Test
    public void aPastResidenceWithoutPicturesOrVideosShowsTheEmptyHints() {
        loadInit();
        signIn();
        // An empty image_list and a null videos value both show their empty hints.
        pastResidence("No. 12,Street 271,Group 3,Phum 2, Tonle Basak, Chamkar Mon, Phnom Penh", "\"image_list\": [], \"videos\": null");
        PlaceOfResidenceHistoryDetailActivity detail = openDetail(0);
        assertEquals(0, count(detail, R.id.rv_place_of_residence_history_detail_image));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_place_of_residence_history_detail_image_no_data).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_place_of_residence_history_detail_video_no_data).getVisibility());
    }

    /** Back on the address detail asks where to go; closed without a choice, the question comes back on the next back. */
    @Test
    public void theAddressDetailAsksAgainWhenItsBackDialogWasClosed() {
        // The page starts with an empty addSelectResultList.
        AddressDetailActivity page = Robolectric.buildActivity(AddressDetailActivity.class, new Intent(app, AddressDetailActivity.class)
                .putExtra("addSelectResultList", new ArrayList<AddressSelectBean>())).setup().get();
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // Cancelling closes the dialog without pressing either button.
        prompt.cancel();
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The second back shows the same dialog instance again, not a new one.
        assertTrue(prompt.isShowing());
        click(prompt.findViewById(R.id.btn_negative));
        // The negative button sets RESELECT_ADDRESS as the result and finishes the page.
        assertEquals(Constants.RESELECT_ADDRESS, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
