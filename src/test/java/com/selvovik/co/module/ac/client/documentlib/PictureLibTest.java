/*
 * Covers a document library's picture screens: a picture added from the album, uploaded and
 * submitted, then listed, shown in the viewer, picked again through the add screen's picture
 * library option, and deleted in edit mode. Further tests cover refusals for an empty delete and
 * an empty submit. openPictureLib opens the hub and then the picture library from it. pick drives
 * the add tile's picker, and photos reads the add screen's private photo list to see the upload
 * state.
 */
package com.selvovik.co.module.ac.client.documentlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** A library's pictures: list, add (picker, upload, submit), select, show, delete. */
public class PictureLibTest extends AppTest {

    /** Opens the seed library's hub as LibFragment does, then the picture library from it. */
    private ActivityController<PictureLibActivity> openPictureLib() {
        // Sign-in happens inside the helper, so each test that opens the library is signed in
        // first.
        signIn();
        DocumentLibActivity hub = Robolectric.buildActivity(DocumentLibActivity.class,
                new Intent(app, DocumentLibActivity.class).putExtra("memberId", "3001").putExtra("libId", "lib3001")).setup().get();
        click(hub.findViewById(R.id.tv_lib_pic));
        return Robolectric.buildActivity(PictureLibActivity.class, nextIntent(PictureLibActivity.class)).setup();
    }

    /** Taps the add tile and picks "album" (1) or "picture library" (2) in the picker. */
    private static void pick(RecyclerView rv, int choice) {
        // The add tile is the last row of the add list, and clicking its image opens the picker.
        click(row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.iv_item_photo_show_photo_url));
        chooseInDropDown(choice);
    }

    @SuppressWarnings("unchecked")
    private static List<ImageListBean> photos(PictureLibAddActivity screen) {
        try {
            // photoList is read by reflection; if the field is missing, the failure becomes an
            // AssertionError.
            Field f = PictureLibAddActivity.class.getDeclaredField("photoList");
            f.setAccessible(true);
            return (List<ImageListBean>) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void anOfficerAddsShowsSelectsAndDeletesAPicture() throws Exception {
        // A small file named shop.jpg is written into the public DCIM directory before the album
        // pick; the directory must exist or be creatable.
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        assertTrue(dcim.isDirectory() || dcim.mkdirs());
        try (FileOutputStream out = new FileOutputStream(new File(dcim, "shop.jpg"))) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        ActivityController<PictureLibActivity> controller = openPictureLib();
        PictureLibActivity lib = controller.get();
        await(() -> lib.findViewById(R.id.tv_lib_picture_no_data).getVisibility() == View.VISIBLE);

        // Add: pick from the album; the picture uploads, then is submitted to the library.
        click(lib.findViewById(R.id.btn_lib_picture_sub));
        PictureLibAddActivity add = nextScreen(PictureLibAddActivity.class);
        RecyclerView addList = add.findViewById(R.id.rv_lib_picture_add_list);
        pick(addList, 1);
        // After the pick the list holds the picture plus the add tile.
        await(() -> addList.getAdapter().getItemCount() == 2);
        row(addList, 0);
        // The submit waits until the first photo reports a successful upload.
        await(() -> photos(add).get(0).getIsUploadSuccess());
        click(add.findViewById(R.id.btn_lib_picture_add_sub));
        await(add::isFinishing);
        assertEquals(1, office.list("picture_libs").size());
        String path = office.list("picture_libs").get(0).getAsJsonObject().get("img_path").getAsString();
        // The stored img_path must end with a key the office recorded as uploaded.
        assertTrue(office.uploads.keySet().stream().anyMatch(path::endsWith));

        // List: back on the library, the picture is listed.
        controller.pause().resume();
        RecyclerView rv = lib.findViewById(R.id.rv_lib_picture_list);
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, lib.findViewById(R.id.tv_lib_picture_no_data).getVisibility());

        // Show: a tap opens the viewer on it.
        click(row(rv, 0).findViewById(R.id.iv_lib_photo_item));
        Intent show = nextIntent(ImageShowActivity.class);
        // The viewer is opened with the stored path as the first entry of picturePathList.
        assertEquals(path, show.getStringArrayListExtra("picturePathList").get(0));
        ImageShowActivity viewer = Robolectric.buildActivity(ImageShowActivity.class, show).setup().get();
        assertEquals(viewer.getString(R.string.photo_info), ((TextView) viewer.findViewById(R.id.tv_topbar_title)).getText().toString());

        // Select: the add screen's picker offers the library; the chosen picture comes back.
        PictureLibAddActivity again = Robolectric.buildActivity(PictureLibAddActivity.class, new Intent(app, PictureLibAddActivity.class)
                .putExtra("memberId", "3001").putExtra("libId", "lib3001")).setup().get();
        // Choice 2 opens the picture library selector.
        pick(again.findViewById(R.id.rv_lib_picture_add_list), 2);
        SelectPictureLibActivity select = nextScreen(SelectPictureLibActivity.class);
        RecyclerView choices = select.findViewById(R.id.rv_select_lib_picture_list);
        await(() -> choices.getAdapter().getItemCount() == 1);
        // The select button stays disabled until a picture is tapped; after that, one picture
        // comes back with SELECT_PICTURE_LIB_RESULT_CODE.
        assertFalse(select.findViewById(R.id.btn_select_lib_picture_sub).isEnabled());
        click(row(choices, 0).findViewById(R.id.iv_lib_photo_item));
        click(select.findViewById(R.id.btn_select_lib_picture_sub));
        assertEquals(Constants.SELECT_PICTURE_LIB_RESULT_CODE, shadowOf(select).getResultCode());
        assertEquals(1, ((ArrayList<?>) shadowOf(select).getResultIntent().getSerializableExtra("selectPhotoList")).size());

        // Delete: edit mode, tap the picture, delete.
        click(lib.findViewById(R.id.tv_topbar_right));
        click(row(rv, 0).findViewById(R.id.iv_lib_photo_item));
        click(lib.findViewById(R.id.tv_lib_picture_delete));
        await(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, office.list("picture_libs").size());
        assertEquals(View.VISIBLE, lib.findViewById(R.id.tv_lib_picture_no_data).getVisibility());
    }

    @Test
    public void twoDeletesInOneEditModeRemoveBothPictures() {
        // Two pictures are seeded straight into the office list for member 3001 and library
        // lib3001.
        for (String uid : new String[]{"p1", "p2"}) {
            JsonObject picture = new JsonObject();
            picture.addProperty("uid", uid);
            picture.addProperty("member_id", "3001");
            picture.addProperty("lib_id", "lib3001");
            picture.addProperty("img_path", "http://images.example/files/" + uid + ".jpg");
            office.list("picture_libs").add(picture);
        }
        PictureLibActivity lib = openPictureLib().get();
        RecyclerView rv = lib.findViewById(R.id.rv_lib_picture_list);
        await(() -> rv.getAdapter().getItemCount() == 2);
        click(lib.findViewById(R.id.tv_topbar_right));
        click(row(rv, 0).findViewById(R.id.iv_lib_photo_item));
        click(lib.findViewById(R.id.tv_lib_picture_delete));
        await(() -> rv.getAdapter().getItemCount() == 1);

        // Still in edit mode: the next pick is deleted alone.
        click(row(rv, 0).findViewById(R.id.iv_lib_photo_item));
        click(lib.findViewById(R.id.tv_lib_picture_delete));
        await(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, office.list("picture_libs").size());
    }

    @Test
    public void deletingWithNothingSelectedPostsNothing() {
        ActivityController<PictureLibActivity> controller = openPictureLib();
        PictureLibActivity lib = controller.get();
        await(() -> lib.findViewById(R.id.tv_lib_picture_no_data).getVisibility() == View.VISIBLE);
        // Edit mode needs a picture.
        click(lib.findViewById(R.id.tv_topbar_right));
        await(() -> lib.getString(R.string.current_not_picture_please_add).equals(ShadowToast.getTextOfLatestToast()));
        click(lib.findViewById(R.id.tv_lib_picture_delete));
        await(() -> lib.getString(R.string.please_select_need_delete_picture).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void submittingBeforeAnyPictureIsUploadedIsRefusedAndAddsNothing() {
        ActivityController<PictureLibActivity> controller = openPictureLib();
        PictureLibActivity lib = controller.get();
        // Submitting before any picture is picked must show some toast; only its presence is
        // checked, and the add screen stays open with nothing stored.
        click(lib.findViewById(R.id.btn_lib_picture_sub));
        PictureLibAddActivity add = nextScreen(PictureLibAddActivity.class);
        click(add.findViewById(R.id.btn_lib_picture_add_sub));
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(add.isFinishing());
        assertEquals(0, office.list("picture_libs").size());
    }
}
