/*
 * Tests for asset rentals. The sub screen stores a rental for asset 5501, and the edit screen
 * updates its monthly rent. A photo removed before a refused save stays in the stored record until
 * a retry succeeds. Both screens are opened through SurveyScreens with empty request_id and
 * certId, and the results are read from `office`'s asset_rentals.
 */
package com.selvovik.co.module.ac.client.rental;

import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.module.ac.client.SurveyScreens.open;
import static com.selvovik.co.module.ac.client.SurveyScreens.until;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.utils.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AssetsRentalTest extends AppTest {

    /**
     * Each test runs signed in; these screens need no init data here.
     */
    @Before
    public void signInFirst() {
        signIn();
    }

    @Test
    public void aRentalOfAnAssetIsStoredAndEditedAndAnEmptyRentPostsNothing() {
        // The asset is parsed with the app's own Gson, as a screen would receive it, and carries
        // uid 5501.
        VerAllAssetsFile asset = JsonUtils.getGson().fromJson("{\"uid\":\"5501\",\"member_id\":\"1201\",\"asset_name\":\"Shop house\"}",
                VerAllAssetsFile.class);
        AssetsRentalSubActivity sub = open(AssetsRentalSubActivity.class, new Intent()
                .putExtra("verAllAssetsFile", asset).putExtra("request_id", "").putExtra("certId", ""));
        ((EditText) sub.findViewById(R.id.edit_rental_sub_rentals)).setText("Mr Vuthy");
        click(sub, R.id.btn_rental_sub_photo);
        // With the monthly rent still empty, the save button (btn_rental_sub_photo) only shows the
        // "please input content" toast.
        assertEquals(sub.getString(R.string.plese_input_content), ShadowToast.getTextOfLatestToast());
        ((EditText) sub.findViewById(R.id.edit_rental_sub_month_rentals)).setText("300");
        click(sub, R.id.btn_rental_sub_photo);
        until(sub::isFinishing);
        JsonObject stored = office.list("asset_rentals").get(0).getAsJsonObject();
        // The stored rental links to the asset through asset_id, equal to the asset's uid.
        assertEquals("5501", stored.get("asset_id").getAsString());

        // The edit screen receives the stored record converted back to AssetsRental.
        AssetsRental rental = JsonUtils.getGson().fromJson(stored, AssetsRental.class);
        AssetsRentalEditActivity edit = open(AssetsRentalEditActivity.class, new Intent()
                .putExtra("assetsRental", rental).putExtra("request_id", "").putExtra("certId", ""));
        ((EditText) edit.findViewById(R.id.edit_rental_edit_month_rentals)).setText("350");
        click(edit, R.id.btn_rental_edit_photo);
        until(edit::isFinishing);
        assertEquals("350", office.list("asset_rentals").get(0).getAsJsonObject().get("monthly_rent").getAsString());
    }

    @Test
    public void aPhotoRemovedBeforeARefusedSaveIsDroppedByTheRetry() {
        JsonObject stored = JsonParser.parseString("{\"uid\":\"7701\",\"asset_id\":\"5501\",\"renter\":\"Mr Vuthy\","
                + "\"monthly_rent\":\"300\",\"image_list\":[{\"uid\":\"p1\",\"image_url\":\"http://images.example/files/shop.jpg\"}]}")
                .getAsJsonObject();
        office.list("asset_rentals").add(stored);
        AssetsRental rental = JsonUtils.getGson().fromJson(stored, AssetsRental.class);
        AssetsRentalEditActivity edit = open(AssetsRentalEditActivity.class, new Intent()
                .putExtra("assetsRental", rental).putExtra("request_id", "").putExtra("certId", ""));
        // The cancel icon of photo row 0 removes the only photo on screen.
        click(inRow(edit, R.id.rv_rental_edit_photo_show, 0, R.id.iv_item_photo_show_cancel));
        // A rent of 0 is refused by the back office; the officer corrects it and saves again.
        ((EditText) edit.findViewById(R.id.edit_rental_edit_month_rentals)).setText("0");
        click(edit, R.id.btn_rental_edit_photo);
        // The refused save is recognised by the first toast that appears.
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        // These checks read the same JsonObject that was seeded, so they see only changes applied
        // to it in place. The refused save left its image there.
        assertEquals(1, stored.getAsJsonArray("image_list").size());
        ((EditText) edit.findViewById(R.id.edit_rental_edit_month_rentals)).setText("350");
        click(edit, R.id.btn_rental_edit_photo);
        until(edit::isFinishing);
        // The successful retry removes the photo the officer took off before the refused save.
        assertEquals(0, stored.getAsJsonArray("image_list").size());
    }
}
