/*
 * Drives the fingerprint collection flow end to end under Robolectric: a member's fingerprint list
 * opens the collect screen, the collect screen connects to a reader through the device picker, and
 * each capture hands an image file to BluetoothReaderService. The helpers run in a fixed order
 * (openList, then openAndConnect, then capture once per slot, then submit), and each one waits on
 * visible UI state before it returns. The tests then check what the office backend received and
 * what the list shows when it is opened again. The capture file is static state on
 * BluetoothReaderService, so it is set before every capture and cleared after every test.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.fgtit.reader.BluetoothReaderService;
import com.fgtit.reader.DeviceListActivity;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.db.DbAnalysis;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

public class CollectFingerprintTest extends AppTest {

    /**
     * Passed to the screens as a string and parsed to an int for the local draft lookup in the
     * draft test.
     */
    private static final String MEMBER_ID = "42";

    @Before
    public void reader() {
        signIn();
        // Bluetooth and storage permissions are granted up front, so the connect and capture steps
        // don't stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The default adapter reports itself enabled before any screen opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // the app's own photo folders already stand on a device that has been in use
        new File(Environment.getExternalStorageDirectory(), "com.sre.co/files").mkdirs();
    }

    @After
    public void noFinger() {
        // Clearing the static capture file keeps one test's image from reaching the next test's
        // captures.
        BluetoothReaderService.setCaptureFile(null);
    }

    /** A finger image: grey noise drawn from the seed, so two seeds are two fingers. */
    private static String finger(String name, long seed) throws Exception {
        // The image is 64 by 72 with one grey byte per pixel, and setRGB packs g into all three
        // channels: g = 200 gives 0xC8C8C8, which is stored as grey 200.
        BufferedImage image = new BufferedImage(64, 72, BufferedImage.TYPE_BYTE_GRAY);
        // The same seed gives the same pixel sequence, so two calls with seed 7 write identical
        // images to two different temp files, while seed 8 gives a different image.
        Random random = new Random(seed);
        for (int y = 0; y < 72; y++) {
            for (int x = 0; x < 64; x++) {
                int g = random.nextInt(256);
                image.setRGB(x, y, (g << 16) | (g << 8) | g);
            }
        }
        // The temp file is removed when the JVM exits, and its path is what setCaptureFile
        // receives.
        File file = File.createTempFile(name, ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /** The client detail screen's opener: the member's fingerprint list. */
    private CollectFingerprintListActivity openList() {
        // A bare Activity is enough as the screen that launch starts from.
        Activity detail = Robolectric.setupActivity(Activity.class);
        CollectFingerprintListActivity.launch(detail, MEMBER_ID);
        CollectFingerprintListActivity list = nextScreen(CollectFingerprintListActivity.class);
        // The list is treated as loaded once the collect button turns visible.
        await(() -> list.mBtnCollect.getVisibility() == View.VISIBLE);
        return list;
    }

    /** Opens the collect screen from the list and connects the stand-in reader through the device picker. */
    private CollectFingerprint1Activity openAndConnect(CollectFingerprintListActivity list, int button) {
        // The caller chooses which list button opens the collect screen.
        click(list.findViewById(button));
        CollectFingerprint1Activity collect = nextScreen(CollectFingerprint1Activity.class);
        click(collect.findViewById(R.id.btn_collect_fingerprint_connect_machine));
        // The connect button starts the picker for a result, and the captured intent both builds
        // the picker and serves as the request when the result comes back.
        ShadowActivity.IntentForResult pick = shadowOf(collect).getNextStartedActivityForResult();
        DeviceListActivity devices = Robolectric.buildActivity(DeviceListActivity.class, pick.intent).setup().get();
        ListView rows = (ListView) shadowOf(devices).getContentView();
        // Clicking row 0 picks the first listed device, and the picker records its result.
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The picker's result code and intent are handed back to the collect screen, as the system
        // would do when the picker closes.
        shadowOf(collect).receiveResult(pick.intent, shadowOf(devices).getResultCode(), shadowOf(devices).getResultIntent());
        // The collect button turns visible only once the reader is connected.
        await(() -> collect.btnCollect.getVisibility() == View.VISIBLE);
        return collect;
    }

    private void capture(CollectFingerprint1Activity collect, String file, int index) {
        // Each click reads whichever file is set at that moment.
        BluetoothReaderService.setCaptureFile(file);
        click(collect.btnCollect);
        // The wait ends either when slot index holds an image or, for a refused capture, when the
        // button is enabled again while the slot stays empty.
        await(() -> collect.collect[index].getImageLocalPath() != null || collect.btnCollect.isEnabled());
    }

    private static void submit(CollectFingerprint1Activity collect) {
        // The test fails here if submit isn't shown, rather than clicking a hidden button.
        assertEquals(View.VISIBLE, collect.btnSubmit.getVisibility());
        click(collect.btnSubmit);
    }

    @Test
    public void threeCapturesOfOneFingerAreUploadedAndListed() throws Exception {
        CollectFingerprintListActivity list = openList();
        // A member with no prints shows the no-data text and the plain collect label.
        assertEquals(View.VISIBLE, list.mTvNoData.getVisibility());
        assertEquals(list.getString(R.string.collect), list.mBtnCollect.getText().toString());

        CollectFingerprint1Activity collect = openAndConnect(list, R.id.btn_collect_fingerprint_list);
        assertTrue(((TextView) collect.findViewById(R.id.tv_show_device)).getText().toString().startsWith("connected with"));
        String thumb = finger("thumb", 7);
        // Three captures from the same seed-7 image fill slots 0, 1 and 2.
        for (int i = 0; i < 3; i++) {
            capture(collect, thumb, i);
            assertNotNull(collect.collect[i].getImageLocalPath());
        }
        submit(collect);
        await(collect::isFinishing);
        assertEquals(collect.getString(R.string.success), ShadowToast.getTextOfLatestToast());

        // One record is expected, holding all three images.
        assertEquals(1, office.list("fingerprints").size());
        assertEquals(3, office.list("fingerprints").get(0).getAsJsonObject().getAsJsonArray("image_list").size());
        CollectFingerprintListActivity again = openList();
        // The reopened list shows one row per stored image, so three rows.
        await(() -> again.mRvFingerprint.getAdapter().getItemCount() == 3);
        assertEquals(": Sokha Chan", again.mTvCollector.getText().toString());
        // The button label changes to recollect once prints exist.
        assertEquals(again.getString(R.string.recollect), again.mBtnCollect.getText().toString());
    }

    @Test
    public void anotherFingerIsRefusedAndADraftResumesLater() throws Exception {
        CollectFingerprintListActivity list = openList();
        // No draft button is shown before a draft has been saved.
        assertEquals(View.GONE, list.btnDraft.getVisibility());
        CollectFingerprint1Activity collect = openAndConnect(list, R.id.btn_collect_fingerprint_list);
        capture(collect, finger("thumb", 7), 0);
        // The seed-8 image differs from the seed-7 image in slot 0, so slot 1 is refused and stays
        // empty.
        capture(collect, finger("index", 8), 1);
        assertNull(collect.collect[1].getImageLocalPath());
        assertEquals(collect.getString(R.string.please_use_same_finger), ShadowToast.getTextOfLatestToast());

        String thumb = finger("thumb", 7);
        // Slot 1 is retried with an image that matches slot 0.
        capture(collect, thumb, 1);
        capture(collect, thumb, 2);
        // Saving a draft finishes the screen at once and posts nothing, but it writes the captures
        // to the local database.
        click(collect.findViewById(R.id.btn_save_draft));
        assertTrue(collect.isFinishing());
        assertEquals(0, office.list("fingerprints").size());
        assertNotNull(DbAnalysis.getInstance().getFingerCollectionImageInfo(Integer.parseInt(MEMBER_ID), true));

        CollectFingerprintListActivity back = openList();
        assertEquals(View.VISIBLE, back.btnDraft.getVisibility());
        // The draft reopens the collect screen with its three captures, so submit is offered
        // without reconnecting the reader.
        click(back.btnDraft);
        CollectFingerprint1Activity draft = nextScreen(CollectFingerprint1Activity.class);
        submit(draft);
        await(draft::isFinishing);
        assertEquals(3, office.list("fingerprints").get(0).getAsJsonObject().getAsJsonArray("image_list").size());
    }

    @Test
    public void aCancelledDevicePickLeavesTheConnectButtonUsable() {
        CollectFingerprintListActivity list = openList();
        click(list.findViewById(R.id.btn_collect_fingerprint_list));
        CollectFingerprint1Activity collect = nextScreen(CollectFingerprint1Activity.class);
        click(collect.findViewById(R.id.btn_collect_fingerprint_connect_machine));
        ShadowActivity.IntentForResult pick = shadowOf(collect).getNextStartedActivityForResult();
        // A cancel comes back with no data intent.
        shadowOf(collect).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        TextView connect = collect.findViewById(R.id.btn_collect_fingerprint_connect_machine);
        // The connect button stays enabled and keeps its original label.
        assertTrue(connect.isEnabled());
        assertEquals(collect.getString(R.string.connect_machine), connect.getText().toString());
    }

    @Test
    public void aFailedUploadPostsNoFingerprints() throws Exception {
        CollectFingerprintListActivity list = openList();
        CollectFingerprint1Activity collect = openAndConnect(list, R.id.btn_collect_fingerprint_list);
        String thumb = finger("thumb", 7);
        for (int i = 0; i < 3; i++) {
            capture(collect, thumb, i);
        }
        // With the token dropped, office does not accept the upload.
        office.dropToken();
        submit(collect);
        // The test waits for the toast the screen shows after the refused upload.
        await(() -> "please enter fingerprint".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, office.list("fingerprints").size());
    }
}
