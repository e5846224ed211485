/*
 * Robolectric tests that drive the video library from the document hub through the device chooser
 * to upload, preview and delete. Media answers media-store queries with the one file that
 * putAVideoOnTheDevice writes and registers. openVideoLib signs in and walks from the hub to the
 * list. The chooseAndUpload helpers tap the list's trailing add cell, pick the single video and
 * confirm. Each test checks both the adapter's row count and the records read through office.list,
 * under "video_libs" and "video_signs". The static loading dialog of HttpTencentYunUtil is cleared
 * before each test and again in each device setup.
 */
package com.selvovik.co.module.ac.client.documentlib;

import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.HttpTencentYunUtil;
import com.selvovik.co.utils.PreferenceUtil;
import com.selvovik.co.video.TCVideoChooseListActivity;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/** A library's videos: list, choose on the device, upload (the video store stand-in), preview. */
public class VideoLibTest extends AppTest {

    /** The device's media store: one video file. */
    public static class Media extends ContentProvider {
        /**
         * Read on every query rather than copied at registration, so it must be set before the
         * chooser queries, or rows carry null.
         */
        static String video;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor takes the caller's projection as its column names, so the row must match
            // its width: a two-column projection gets the path plus the fixed long 4000L, and any
            // other width gets the path alone.
            MatrixCursor cursor = new MatrixCursor(columns);
            // Only URIs whose text contains "video" get a row, so every other media query sees an
            // empty cursor and the chooser lists exactly one item.
            if (uri.toString().contains("video")) {
                cursor.addRow(columns.length == 2 ? new Object[]{video, 4000L} : new Object[]{video});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Insert, delete and update change nothing, so the store keeps its single video for the
         * whole test.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void forgetTheLastScreensLoadingDialog() throws Exception {
        forgetLoadingDialog();
    }

    /**
     * The first argument of set is null because the field is static, and setAccessible is needed
     * because the field is read by name from outside its class.
     */
    private static void forgetLoadingDialog() throws Exception {
        // HttpTencentYunUtil keeps its loading dialog in a static field, bound to an earlier test's screen.
        Field dialog = HttpTencentYunUtil.class.getDeclaredField("mLoadingDialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
    }

    /** One video in the device's media store, which the chooser may read; the upload's loading dialog forgotten. */
    public static void putAVideoOnTheDevice() throws Exception {
        // Under Robolectric the public DCIM directory lives in the test's sandboxed external
        // storage, so the file does not outlive the run.
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "visit.mp4");
        // A fresh environment may lack the directory; the assertion stops the test at once if it
        // can be neither found nor made.
        assertTrue(video.getParentFile().isDirectory() || video.getParentFile().mkdirs());
        try (FileOutputStream out = new FileOutputStream(video)) {
            // A short fixed header makes the file exist with a non-zero length.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        Media.video = video.getPath();
        // Registering under MediaStore.AUTHORITY routes the resolver's media-store queries to
        // Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Clearing the dialog here as well covers callers that do not pass through this class's
        // @Before.
        forgetLoadingDialog();
    }

    /** In the chooser a video list's add cell opened: choose the device's video and confirm its upload. */
    public static void chooseAndUpload(TCVideoChooseListActivity choose) {
        RecyclerView videos = choose.findViewById(R.id.recycler_view);
        // The adapter fills asynchronously from the provider, so the test waits for the one row
        // before tapping it.
        await(() -> videos.getAdapter().getItemCount() == 1);
        click(row(videos, 0));
        click(choose.findViewById(R.id.btn_ok));
        // The latest dialog is the confirmation that btn_ok opened; its positive button starts the
        // upload, and the chooser finishes once the upload is done.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        await(choose::isFinishing);
    }

    private VideoLibActivity openVideoLib() throws Exception {
        // The device video and its permission come first, then sign-in, then the hub is built with
        // member 3001 and library lib3001, which the deletion test's stored record also uses.
        putAVideoOnTheDevice();
        signIn();
        DocumentLibActivity hub = Robolectric.buildActivity(DocumentLibActivity.class,
                new Intent(app, DocumentLibActivity.class).putExtra("memberId", "3001").putExtra("libId", "lib3001")).setup().get();
        click(hub.findViewById(R.id.tv_lib_video));
        return nextScreen(VideoLibActivity.class);
    }

    /** From the library's add cell: choose the device's video and confirm its upload. */
    private void chooseAndUpload(VideoLibActivity lib, RecyclerView rv) {
        // The add cell is always the last row: with n stored videos the adapter holds n + 1 rows,
        // so an empty library has count 1 and the tap goes to row 0.
        click(row(rv, rv.getAdapter().getItemCount() - 1).findViewById(R.id.rl_lib_video_item));
        chooseAndUpload(nextScreen(TCVideoChooseListActivity.class));
    }

    @Test
    public void anOfficerUploadsAVideoToTheLibraryAndPreviewsIt() throws Exception {
        VideoLibActivity lib = openVideoLib();
        RecyclerView rv = lib.findViewById(R.id.rv_lib_video_list);
        // A count of 1 means only the add cell; after one upload the list holds the video plus the
        // add cell, hence 2.
        await(() -> rv.getAdapter().getItemCount() == 1);

        chooseAndUpload(lib, rv);
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(1, office.list("video_libs").size());
        String url = office.list("video_libs").get(0).getAsJsonObject().get("video_url").getAsString();
        assertTrue(url.startsWith("http://video.example/files/"));

        // Preview: the stored video is fetched, then played by the player stand-in.
        click(row(rv, 0).findViewById(R.id.rl_lib_video_item));
        // The intent is captured first so its path extra can be checked against the stored URL
        // before the player is built from it.
        Intent preview = nextIntent(TCVideoPreviewActivity.class);
        assertEquals(url, preview.getStringExtra("path"));
        TCVideoPreviewActivity player = Robolectric.buildActivity(TCVideoPreviewActivity.class, preview).setup().get();
        click(player.findViewById(R.id.record_preview));
        await(() -> player.getString(R.string.download_success).equals(ShadowToast.getTextOfLatestToast()));
        // The download is saved under VIDEO_SAVE_PATH with the URL's last path segment as its
        // name, e.g. ".../files/a1.mp4" becomes "a1.mp4".
        assertTrue(new File(Constants.VIDEO_SAVE_PATH, url.substring(url.lastIndexOf('/') + 1)).isFile());
    }

    @Test
    public void aRefusedSignatureIsRenewedAndTheUploadGoesThrough() throws Exception {
        // Stored before the screens open, so the first upload is tried with this signature; the
        // renewed one must replace it, and exactly one signature request must reach "video_signs".
        PreferenceUtil.getInstance().saveUploadVideoSignature("expired");
        VideoLibActivity lib = openVideoLib();
        RecyclerView rv = lib.findViewById(R.id.rv_lib_video_list);
        await(() -> rv.getAdapter().getItemCount() == 1);

        chooseAndUpload(lib, rv);
        await(() -> rv.getAdapter().getItemCount() == 2);
        assertNotEquals("expired", PreferenceUtil.getInstance().getUploadVideoSignature());
        assertEquals(1, office.list("video_signs").size());
    }

    @Test
    public void deletingAVideoRemovesIt() throws Exception {
        JsonObject stored = new JsonObject();
        stored.addProperty("uid", "v1");
        stored.addProperty("member_id", "3001");
        stored.addProperty("lib_id", "lib3001");
        stored.addProperty("video_id", "a1");
        stored.addProperty("video_url", "http://video.example/files/a1.mp4");
        stored.addProperty("video_image", "");
        // Added to the office list before the library opens, so the first load shows this video
        // ahead of the add cell, for a count of 2.
        office.list("video_libs").add(stored);
        VideoLibActivity lib = openVideoLib();
        RecyclerView rv = lib.findViewById(R.id.rv_lib_video_list);
        await(() -> rv.getAdapter().getItemCount() == 2);
        // Nothing selected: nothing to delete.
        click(lib.findViewById(R.id.tv_topbar_right));
        click(lib.findViewById(R.id.tv_lib_video_delete));
        await(() -> lib.getString(R.string.please_select_need_delete_picture).equals(ShadowToast.getTextOfLatestToast()));

        click(row(rv, 0).findViewById(R.id.rl_lib_video_item));
        click(lib.findViewById(R.id.tv_lib_video_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        // Both waits are needed: the record leaves the back office first, and the adapter drops
        // back to the add cell alone afterwards.
        await(() -> office.list("video_libs").size() == 0);
        await(() -> rv.getAdapter().getItemCount() == 1);
    }
}
