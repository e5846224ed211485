/*
 * Tests the sign-in map, the list of days and a day's detail map, with device places answered by
 * the LocationLibTest.KnownPlaces shadow. placeDevice sets the place a test stands at, and the
 * @After hook clears it again, so a test that sets no place starts without one. openMap signs in,
 * launches SignInMapActivity from a bare activity and returns the screen that started. The tests
 * check what lands in the office's "sign_ins" list, what the labels, dialog, list and markers
 * show, and how the screens behave across a lifecycle restart, a failed load, a missing position
 * and a late permission grant.
 */
package com.selvovik.co.module.ac.task.signin;

import static com.selvovik.co.module.ac.client.documentlib.LocationLibTest.placeDevice;
import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.client.documentlib.LocationLibTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The shadow applies to every test here, so place lookups in all of them go through KnownPlaces.
 */
@Config(shadows = LocationLibTest.KnownPlaces.class)
public class SignInTest extends AppTest {

    private SignInMapActivity openMap() {
        signIn();
        // A plain set-up Activity serves only as the screen that launch starts from.
        Activity tasks = Robolectric.setupActivity(Activity.class);
        SignInMapActivity.launch(tasks);
        return nextScreen(SignInMapActivity.class);
    }

    /** The markers the day's map shows. */
    private static java.util.List<Marker> detailMarkers(SignInDetailMapsActivity detail) {
        try {
            SupportMapFragment fragment = (SupportMapFragment) detail.getSupportFragmentManager().findFragmentById(R.id.map_sign_in_detail);
            // mMap is a private field of SupportMapFragment, so the map is read by reflection.
            java.lang.reflect.Field map = SupportMapFragment.class.getDeclaredField("mMap");
            map.setAccessible(true);
            return ((GoogleMap) map.get(fragment)).getMarkers();
        } catch (ReflectiveOperationException e) {
            // A reflection failure is turned into an AssertionError so the test fails instead of
            // throwing a checked exception.
            throw new AssertionError(e);
        }
    }

    @After
    public void forgetThePlace() {
        // Runs after each test so the place set by one test cannot leak into the next.
        placeDeviceNowhere();
    }

    private static void placeDeviceNowhere() {
        try {
            java.lang.reflect.Field f = LocationLibTest.KnownPlaces.class.getDeclaredField("addressLine");
            f.setAccessible(true);
            // addressLine is static, so set(null, null) clears it without an instance.
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The officer signs in where he stands, finds the day in his list and its sign-ins on the map. */
    @Test
    public void officerSignsInOnTheMapAndFindsItInTheList() {
        placeDevice(app, 11.5621, 104.9160, "Street 110, Phnom Penh");
        SignInMapActivity map = openMap();
        TextView where = map.findViewById(R.id.tv_maps_current_location);
        // The label is matched with endsWith because the address may come after a prefix.
        await(() -> where.getText().toString().endsWith("Street 110, Phnom Penh"));
        click(map.findViewById(R.id.btn_maps_submit));
        // The dialog shows only after the submit completes, so it is awaited rather than checked
        // at once.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) done.findViewById(R.id.tv_sign_in_location)).getText().toString().endsWith("Street 110, Phnom Penh"));
        JsonObject sign = office.list("sign_ins").get(0).getAsJsonObject();
        assertEquals("Street 110, Phnom Penh", sign.get("location").getAsString());
        // coord_x holds the longitude and coord_y the latitude: 104.9160 goes to coord_x and
        // 11.5621 to coord_y.
        assertEquals(104.9160, sign.get("coord_x").getAsDouble(), 1e-9);
        assertEquals(11.5621, sign.get("coord_y").getAsDouble(), 1e-9);
        // The place lookup must not have run on the main thread.
        assertFalse(LocationLibTest.KnownPlaces.askedOnTheMainThread);

        click(map.findViewById(R.id.btn_topbar_right));
        SignInListActivity list = nextScreen(SignInListActivity.class);
        // Idling the main looper for 300 ms runs the list's delayed work before its rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView days = list.findViewById(R.id.lv_sign_in_list);
        await(() -> days.getFooterViewsCount() == 1);
        // One day row is the total count minus the single footer.
        assertEquals(1, days.getCount() - days.getFooterViewsCount());
        // the day's track needs no location permission
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        days.performItemClick(null, 0, 0);
        // The detail screen starts asynchronously, so nextScreen is called only once a started
        // activity is queued.
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        SignInDetailMapsActivity detail = nextScreen(SignInDetailMapsActivity.class);
        await(() -> !detailMarkers(detail).isEmpty());
        Marker marker = detailMarkers(detail).get(0);
        assertEquals(11.5621, marker.getPosition().latitude, 1e-9);
        // The day's marker lies at the coordinates signed in above.
        assertEquals(104.9160, marker.getPosition().longitude, 1e-9);
    }

    /** More days than a page holds: scrolling to the end of the list loads the next page. */
    @Test
    public void scrollingToTheEndLoadsTheNextPageOfDays() {
        signIn();
        for (int day = 1; day <= 21; day++) {
            JsonObject sign = new JsonObject();
            // %02d pads the day, so the days run from 2024-03-01 to 2024-03-21.
            sign.addProperty("sign_day", String.format("2024-03-%02d", day));
            sign.addProperty("sign_month", "2024-03");
            sign.addProperty("sign_time", "09:00");
            office.list("sign_ins").add(sign);
        }
        SignInListActivity list = Robolectric.buildActivity(SignInListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        ListView days = list.findViewById(R.id.lv_sign_in_list);
        // The first page shows 20 of the 21 days.
        await(() -> days.getCount() - days.getFooterViewsCount() == 20);
        // First visible item 1 plus 20 visible gives 21, the total count, so the list reports that
        // it has reached its end.
        list.onScroll(days, 1, 20, 21);
        // The idle scroll state is what follows the scroll to the end, and after it the 21st day
        // appears.
        list.onScrollStateChanged(days, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        await(() -> days.getCount() - days.getFooterViewsCount() == 21);
    }

    /** Back on the map after leaving it, the screen finds where the officer stands now. */
    @Test
    public void backOnTheMapItFindsTheNewPlace() {
        placeDevice(app, 11.5621, 104.9160, "Street 110, Phnom Penh");
        signIn();
        SignInMapActivity.launch(Robolectric.setupActivity(Activity.class));
        ActivityController<SignInMapActivity> map = Robolectric.buildActivity(SignInMapActivity.class, nextIntent(SignInMapActivity.class)).setup();
        TextView where = map.get().findViewById(R.id.tv_maps_current_location);
        await(() -> where.getText().toString().endsWith("Street 110, Phnom Penh"));
        // Pausing and stopping, then moving the device, means the new place can be found only
        // after the restart.
        map.pause().stop();
        placeDevice(app, 11.5700, 104.9200, "Street 63, Phnom Penh");
        map.start().resume();
        await(() -> where.getText().toString().endsWith("Street 63, Phnom Penh"));
    }

    /** A failed load keeps the list open and shows that there is nothing to show. */
    @Test
    public void aFailedLoadKeepsTheListOpen() {
        signIn();
        // The office is stopped before the list opens, so its load fails.
        office.stop();
        SignInListActivity list = Robolectric.buildActivity(SignInListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        await(() -> list.findViewById(R.id.tv_sign_in_list_empty_data).getVisibility() == View.VISIBLE);
        assertFalse(list.isFinishing());
    }

    @Test
    public void withoutAPositionNothingIsPosted() {
        // No place is set here, so the @After hook of the previous test leaves the device with
        // none.
        SignInMapActivity map = openMap();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        click(map.findViewById(R.id.btn_maps_submit));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(office.list("sign_ins").isEmpty());
        // Either no dialog was ever shown, or the latest one is closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** A first run without location permission sets the map up once the officer grants it at the prompt. */
    @Test
    public void aPermissionGrantedAtThePromptSetsTheMapUp() {
        placeDevice(app, 11.5621, 104.9160, "Street 110, Phnom Penh");
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        SignInMapActivity map = openMap();
        // Waiting for the permission request shows that the screen asked for it before setting the
        // map up.
        await(() -> shadowOf(map).getLastRequestedPermission() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        TextView where = map.findViewById(R.id.tv_maps_current_location);
        // While permission is denied, the label must not show the device's address.
        assertFalse(where.getText().toString().endsWith("Street 110, Phnom Penh"));
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The grant is delivered by calling the callback directly with request code 1, as if the
        // prompt had answered.
        map.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        await(() -> where.getText().toString().endsWith("Street 110, Phnom Penh"));
    }
}
