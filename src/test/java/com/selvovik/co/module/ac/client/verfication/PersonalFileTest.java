/*
 * Robolectric tests that drive the personal-file screens for member m7 as an officer would: list,
 * add form, detail and history. Each test starts signed in, with init data loaded and one picture
 * in the device album, then opens the list through openList. Results are read back from the rows
 * and toasts the screens show and from the records in office.list, so every check follows a submit
 * or a wait for the screen to finish.
 */
package com.selvovik.co.module.ac.client.verfication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PersonalFileTest extends AppTest {

    /**
     * Runs before each test; the picture has to be in the album before any test taps "album" in
     * the picker.
     */
    @Before
    public void signInWithAPictureOnTheDevice() throws Exception {
        signIn();
        loadInit();
        Pictures.putOneOnTheDevice();
    }

    /** As the client detail screen opens it. */
    private PersonalFileList2Activity openList() {
        // The memberId extra is what the submitted record carries as member_id, which the first
        // test checks as m7.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalFileList2Activity.class);
        intent.putExtra("memberId", "m7");
        PersonalFileList2Activity list = Robolectric.buildActivity(PersonalFileList2Activity.class, intent).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv_personal_file);
        // Rows exist only after the adapter holds both file types, and layOut then creates the row
        // views that getChildAt and text read.
        await(() -> rv.getAdapter().getItemCount() == 2);
        layOut(rv);
        return list;
    }

    /**
     * Row is a laid-out child index, so it only names an adapter row once layOut has run on this
     * RecyclerView.
     */
    private static String text(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void anOfficerAddsAPersonalFileAndSeesItsStateAndHistory() {
        PersonalFileList2Activity list = openList();
        RecyclerView rv = list.findViewById(R.id.rv_personal_file);
        assertEquals("Identity card", text(rv, 0, R.id.tv_personal_file_name));
        assertEquals(list.getString(R.string.files_assets_not_uploaded), text(rv, 0, R.id.tv_personal_file_state));

        click(rv.getChildAt(0));
        PersonalFileAddActivity add = nextScreen(PersonalFileAddActivity.class);
        RecyclerView fields = add.findViewById(R.id.rv_commonData);
        RecyclerView images = add.findViewById(R.id.rv_imageDate);
        layOut(fields);
        layOut(images);
        ((EditText) fields.getChildAt(0).findViewById(R.id.et_add_asset_name)).setText("IC-0042");
        Pictures.pickFromAlbum(images.getChildAt(0).findViewById(R.id.iv_add_asset_image));
        // Waits until element 0 of the screen's uploadImageList has a non-empty URL, so the submit
        // carries the uploaded picture.
        Pictures.awaitUploaded(add, images, "uploadImageList", 0);

        click(add.findViewById(R.id.btn_personal_file_submit));
        // The add screen finishing marks the post as done; only then does personal_files hold the
        // record at index 0.
        await(add::isFinishing);
        JsonObject stored = office.list("personal_files").get(0).getAsJsonObject();
        assertEquals("m7", stored.get("member_id").getAsString());
        assertEquals("IC-0042", stored.getAsJsonObject("fields").get("id_number").getAsString());
        assertEquals("id_front", stored.getAsJsonArray("image_list").get(0).getAsJsonObject().get("image_key").getAsString());

        // Back on the list the file waits for its check; its detail leads to its history.
        PersonalFileList2Activity again = openList();
        RecyclerView rv2 = again.findViewById(R.id.rv_personal_file);
        assertEquals(again.getString(R.string.photos_upload_success_wait), text(rv2, 0, R.id.tv_personal_file_state));
        click(rv2.getChildAt(0));
        PersonalFileDetailActivity detail = nextScreen(PersonalFileDetailActivity.class);
        assertEquals(detail.getString(R.string.photos_upload_success_wait),
                ((TextView) detail.findViewById(R.id.tv_file_info_upload_hint)).getText().toString());
        click(detail.findViewById(R.id.tv_topbar_right));
        PersonalFileHistoryActivity history = nextScreen(PersonalFileHistoryActivity.class);
        RecyclerView rvHistory = history.findViewById(R.id.rv_personal_file_history);
        await(() -> rvHistory.getAdapter().getItemCount() == 1);

        // Editing the waiting file posts its stored picture again without taking it anew.
        click(detail.findViewById(R.id.btn_file_info_again_upload));
        PersonalFileAddActivity edit = nextScreen(PersonalFileAddActivity.class);
        layOut(edit.findViewById(R.id.rv_commonData));
        layOut(edit.findViewById(R.id.rv_imageDate));
        click(edit.findViewById(R.id.btn_personal_file_submit));
        await(edit::isFinishing);
        // Gson elements compare by value, so equal image_url entries in records 0 and 1 show that
        // the resubmit reused the stored picture.
        assertEquals(stored.getAsJsonArray("image_list").get(0).getAsJsonObject().get("image_url"),
                office.list("personal_files").get(1).getAsJsonObject().getAsJsonArray("image_list").get(0).getAsJsonObject().get("image_url"));
    }

    @Test
    public void aFileTypeWithAChoiceFieldOpensItsForm() {
        JsonObject choice = new JsonObject();
        choice.addProperty("field_name", "book_kind");
        choice.addProperty("field_label", "Kind of book");
        choice.addProperty("field_type", "select");
        choice.addProperty("is_required", 0);
        // The choice field is appended to the second file type, so the form should show the
        // existing field first and the new one second.
        office.list("personal_file_types").get(1).getAsJsonObject().getAsJsonArray("input_field_list").add(choice);
        PersonalFileList2Activity list = openList();
        click(((RecyclerView) list.findViewById(R.id.rv_personal_file)).getChildAt(1));
        PersonalFileAddActivity add = nextScreen(PersonalFileAddActivity.class);
        RecyclerView fields = add.findViewById(R.id.rv_commonData);
        layOut(fields);

        // Two rows: the type's own field plus the appended choice, which is not required.
        assertEquals(2, fields.getChildCount());
        assertEquals("Book number", text(fields, 0, R.id.tv_add_asset_name));
    }

    @Test
    public void aMissingRequiredFieldOrPictureShowsTheHintAndPostsNothing() {
        PersonalFileList2Activity list = openList();
        click(((RecyclerView) list.findViewById(R.id.rv_personal_file)).getChildAt(1));
        PersonalFileAddActivity add = nextScreen(PersonalFileAddActivity.class);
        RecyclerView fields = add.findViewById(R.id.rv_commonData);
        layOut(fields);

        // Nothing is filled in yet, so this first submit only shows the hint.
        click(add.findViewById(R.id.btn_personal_file_submit));
        assertEquals(add.getString(R.string.plese_add_info), ShadowToast.getTextOfLatestToast());

        // With the field filled, the required page picture is still missing.
        ((EditText) fields.getChildAt(0).findViewById(R.id.et_add_asset_name)).setText("FB-77");
        // The hint text repeats, so the toast count shows that this second submit raised a new
        // toast rather than leaving the old one showing.
        int toasts = ShadowToast.shownToastCount();
        click(add.findViewById(R.id.btn_personal_file_submit));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(add.getString(R.string.plese_add_info), ShadowToast.getTextOfLatestToast());
        // The screen stays open and personal_files stays empty, so the failed checks posted
        // nothing.
        assertFalse(add.isFinishing());
        assertEquals(0, office.list("personal_files").size());
    }
}
