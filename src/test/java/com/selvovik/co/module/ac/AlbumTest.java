/*
 * Tests the client album screen from an empty album to a photo taken for that client and then
 * deleted. The photo is taken through the screen's picture picker and lands in the folder
 * AlbumActivity.albumFolder gives for the member and library id. Counts are read from the album's
 * RecyclerView after a pause and resume, so the screen is checked again after it resumes. The
 * second test checks that an empty album opens no delete screen, and that a delete with nothing
 * selected leaves the file on disk.
 */
package com.selvovik.co.module.ac;

import static com.selvovik.co.module.ac.account.Officer.accountTab;
import static com.selvovik.co.AppTest.click;
import static com.selvovik.co.module.ac.account.Officer.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.widget.dialog.PromptDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

public class AlbumTest extends AppTest {

    /** A client's album, opened as DocumentLibActivity opens it. */
    private ActivityController<AlbumActivity> clientAlbum(String memberId) {
        Intent intent = new Intent(app, AlbumActivity.class);
        // The member id and library id "0" are what the album and albumFolder are keyed by.
        intent.putExtra("member_id", memberId);
        intent.putExtra("lib_id", "0");
        return Robolectric.buildActivity(AlbumActivity.class, intent).setup();
    }

    /** Takes a photo with the camera of a screen's picture picker, for the client. */
    private static String takePhoto(com.selvovik.co.module.base.BaseActivity screen, String memberId) {
        final String[] taken = {null};
        screen.selectPictures(1, false, memberId, "0", 1, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int uploadSource) {
                // Only the first photo's path is kept. Failure of the picker fails the test.
                taken[0] = resultList.get(0).getPhotoPath();
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        // The picker answers through a dialog list. Its first entry is clicked, and the photo path
        // arrives asynchronously, hence the await.
        ListView choices = ShadowDialog.getLatestDialog().findViewById(R.id.lv_down_listView);
        choices.performItemClick(null, 0, 0);
        await(() -> taken[0] != null);
        return taken[0];
    }

    private static int photos(AlbumActivity album) {
        return ((RecyclerView) album.findViewById(R.id.rv_album)).getAdapter().getItemCount();
    }

    @Test
    public void theAlbumShowsThePhotosTakenForAClientAndDeletesThem() {
        signIn();
        ActivityController<AlbumActivity> controller = clientAlbum("m77");
        AlbumActivity album = controller.get();
        // An empty album shows the no-data text.
        assertEquals(View.VISIBLE, album.findViewById(R.id.tv_album_no_data).getVisibility());

        String photo = takePhoto(album, "m77");
        // The photo file sits in the folder computed for member "m77" and library "0".
        assertEquals(AlbumActivity.albumFolder("m77", "0"), new File(photo).getParentFile());
        // The screen goes through pause and resume before the count is read, so the new photo is
        // checked on the resumed screen.
        controller.pause().resume();
        assertEquals(1, photos(album));
        assertEquals(View.GONE, album.findViewById(R.id.tv_album_no_data).getVisibility());

        // The account tab's album holds every client's photos.
        MainActivity main = accountTab();
        click(main, R.id.tv_album);
        // The one photo taken for m77 also appears in the album opened from the account tab.
        assertEquals(1, photos(nextScreen(AlbumActivity.class)));

        click(album, R.id.btn_topbar_right);
        AlbumDeleteActivity delete = nextScreen(AlbumDeleteActivity.class);
        // Selects every photo, asks to delete, then accepts the PromptDialog that appears.
        click(delete, R.id.cb_select_all);
        click(delete, R.id.btn_topbar_right);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm instanceof PromptDialog);
        click(confirm.findViewById(R.id.btn_positive));
        // The file is gone from disk and the delete screen has finished. After another resume the
        // album shows no photos.
        assertFalse(new File(photo).exists());
        assertTrue(delete.isFinishing());
        controller.pause().resume();
        assertEquals(0, photos(album));
    }

    @Test
    public void nothingIsDeletedWithoutASelectionOrFromAnEmptyAlbum() {
        signIn();
        ActivityController<AlbumActivity> controller = clientAlbum("m78");
        AlbumActivity album = controller.get();
        // With no photos, the delete button shows a no-data toast and starts no activity.
        click(album, R.id.btn_topbar_right);
        assertEquals(album.getString(R.string.no_data), ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(album).getNextStartedActivity());

        String photo = takePhoto(album, "m78");
        controller.pause().resume();
        click(album, R.id.btn_topbar_right);
        AlbumDeleteActivity delete = nextScreen(AlbumDeleteActivity.class);
        // Delete is pressed without selecting anything.
        click(delete, R.id.btn_topbar_right);
        // idle() runs pending work, so the toast exists before its text is read.
        idle();
        assertEquals(delete.getString(R.string.please_select_need_delete_picture), ShadowToast.getTextOfLatestToast());
        // Without a selection the photo file stays on disk.
        assertTrue(new File(photo).exists());
    }
}
