/*
 * Covers a document library's location screens: the list, adding a point on the map with its
 * address looked up, the detail map, deletion, and refusal of an incomplete add. A Robolectric
 * shadow replaces Geocoder for this class and answers each lookup with the address line
 * placeDevice stored. placeDevice also grants location permissions, enables GPS and sets the last
 * known fix. The static helpers are public, and forgetThePlace clears the stored address after
 * each test so it does not carry into the next.
 */
package com.selvovik.co.module.ac.client.documentlib;

import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.service.FetchAddressIntentService;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** A library's locations: list, add on the map (address looked up), detail, delete. */
@Config(shadows = LocationLibTest.KnownPlaces.class)
public class LocationLibTest extends AppTest {

    /** The device is at the officer's branch; the geocoder knows its address. */
    public static void placeDevice(Context context, double latitude, double longitude, String addressLine) {
        // Permissions are granted on the application, so each screen opened afterwards sees them.
        shadowOf((Application) context.getApplicationContext()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled and given a fix stamped with the current time;
        // getLastKnownLocation for GPS then returns that fix.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        KnownPlaces.addressLine = addressLine;
        // The flag is reset with each placement, so it reflects only lookups made after this call.
        KnownPlaces.askedOnTheMainThread = false;
    }

    /** Android's geocoder here: every point is at the address placeDevice gave. */
    @Implements(Geocoder.class)
    public static class KnownPlaces {
        /**
         * These fields are static because Robolectric creates the shadow instances itself:
         * placeDevice writes them, forgetThePlace clears the address, and getFromLocation reads
         * it.
         */
        static String addressLine;
        /** A lookup on the main thread would freeze the screen while the geocoder waits on the network. */
        public static boolean askedOnTheMainThread;

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The |= makes the flag stay true once any lookup has run on the main looper's thread.
            askedOnTheMainThread |= Looper.myLooper() == Looper.getMainLooper();
            Address address = new Address(Locale.US);
            address.setAddressLine(0, addressLine);
            // With no address line set, each lookup returns an empty list; otherwise it returns a
            // single address whatever the coordinates.
            return addressLine == null ? Collections.emptyList() : Collections.singletonList(address);
        }
    }

    /** Runs the address lookup the screen started, as Android would. */
    public static void runAddressLookup(android.app.Activity screen) {
        // Takes the next started service, checks that it targets FetchAddressIntentService, and
        // runs its intent handling once, synchronously, in the test's thread.
        Intent service = shadowOf(screen).getNextStartedService();
        assertEquals(FetchAddressIntentService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(FetchAddressIntentService.class, service).create().handleIntent();
    }

    @SuppressWarnings("unchecked")
    public static List<Marker> markers(android.support.v4.app.FragmentActivity screen) {
        try {
            // The map fragment's private mMap field is read by reflection to reach its markers; if
            // the field is missing, the failure becomes an AssertionError.
            Fragment fragment = screen.getSupportFragmentManager().findFragmentById(R.id.map);
            Field map = SupportMapFragment.class.getDeclaredField("mMap");
            map.setAccessible(true);
            return ((GoogleMap) map.get(fragment)).getMarkers();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void forgetThePlace() {
        // Only the address is cleared here; placeDevice resets the main-thread flag.
        KnownPlaces.addressLine = null;
    }

    private ActivityController<LocationLibActivity> openLocationLib() {
        // Opens the hub for member 3001 and library lib3001 and clicks its location entry; the
        // controller is returned so a test can pause and resume the list.
        signIn();
        DocumentLibActivity hub = Robolectric.buildActivity(DocumentLibActivity.class,
                new Intent(app, DocumentLibActivity.class).putExtra("memberId", "3001").putExtra("libId", "lib3001")).setup().get();
        click(hub.findViewById(R.id.tv_lib_location));
        return Robolectric.buildActivity(LocationLibActivity.class, nextIntent(LocationLibActivity.class)).setup();
    }

    @Test
    public void anOfficerAddsALocationOnTheMapAndOpensItsDetail() {
        placeDevice(app, 11.5564, 104.9282, "Street 51, Phnom Penh");
        ActivityController<LocationLibActivity> controller = openLocationLib();
        LocationLibActivity lib = controller.get();
        // The library starts empty, so the no-data text shows.
        await(() -> lib.findViewById(R.id.tv_lib_Location_no_data).getVisibility() == View.VISIBLE);

        click(lib.findViewById(R.id.btn_lib_Location_add));
        LocationLibMapAddActivity add = nextScreen(LocationLibMapAddActivity.class);
        // The coordinate text fills once the device position arrives, and the address lookup
        // service is run only after that.
        await(() -> !text(add.getWindow().getDecorView(), R.id.tv_location_lib_map_add_coord).isEmpty());
        runAddressLookup(add);
        await(() -> "Street 51, Phnom Penh".equals(text(add.getWindow().getDecorView(), R.id.tv_location_lib_map_add_address)));

        click(add.findViewById(R.id.btn_location_lib_map_add_sub));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The submit dialog comes prefilled with the address the lookup returned.
        assertEquals("Street 51, Phnom Penh", ((EditText) dialog.findViewById(R.id.edit_location_lib_sub_address)).getText().toString());
        ((EditText) dialog.findViewById(R.id.edit_location_lib_sub_remark)).setText("Client's shop");
        click(dialog.findViewById(R.id.btn_location_lib_sub_next));
        await(add::isFinishing);
        JsonObject stored = office.list("location_libs").get(0).getAsJsonObject();
        // The stored record keeps longitude in coord_x and latitude in coord_y.
        assertEquals(104.9282, stored.get("coord_x").getAsDouble(), 1e-9);
        assertEquals(11.5564, stored.get("coord_y").getAsDouble(), 1e-9);

        // Pausing and resuming the list screen is what brings in the new entry; the wait then sees
        // one row.
        controller.pause().resume();
        RecyclerView rv = lib.findViewById(R.id.rv_lib_Location_list);
        await(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("Client's shop", text(row(rv, 0), R.id.tv_item_location_lib_remark));
        // The row shows the point as (latitude,longitude).
        assertEquals("(11.5564,104.9282)", text(row(rv, 0), R.id.tv_item_location_lib_coord));

        click(row(rv, 0));
        LocationLibMapDetailActivity detail = nextScreen(LocationLibMapDetailActivity.class);
        assertEquals("Street 51, Phnom Penh", text(detail.getWindow().getDecorView(), R.id.tv_location_lib_map_detail_address));
        Marker marker = markers(detail).get(0);
        assertEquals(11.5564, marker.getPosition().latitude, 1e-9);
        assertEquals(104.9282, marker.getPosition().longitude, 1e-9);

        // The row's delete icon must empty both the list and the office's location_libs.
        click(row(rv, 0).findViewById(R.id.iv_item_location_lib_delete));
        await(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(0, office.list("location_libs").size());
    }

    @Test
    public void aLocationWithoutARemarkOrAPointPostsNothing() {
        // Permissions are granted but placeDevice is not called, so there is no last known
        // position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        signIn();
        LocationLibMapAddActivity add = Robolectric.buildActivity(LocationLibMapAddActivity.class, new Intent(app, LocationLibMapAddActivity.class)
                .putExtra("memberId", "3001").putExtra("libId", "lib3001")).setup().get();
        // No device position yet and no tap on the map.
        click(add.findViewById(R.id.btn_location_lib_map_add_sub));
        // Submitting with no point picked is refused with the select-location hint.
        await(() -> add.getString(R.string.please_select_location).equals(ShadowToast.getTextOfLatestToast()));

        // A tap on the map picks the point; the remark stays empty.
        View map = add.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // The map view is measured and laid out as a 1080 by 1080 square, and an ACTION_UP at its
        // centre, 540,540, serves as the tap.
        map.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        map.layout(0, 0, 1080, 1080);
        map.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 540, 540, 0));
        click(add.findViewById(R.id.btn_location_lib_map_add_sub));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_location_lib_sub_address)).setText("Market");
        click(dialog.findViewById(R.id.btn_location_lib_sub_next));
        // The missing remark is refused with the input hint; the add screen stays open and nothing
        // is stored.
        await(() -> add.getString(R.string.plese_input_content).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
        assertEquals(0, office.list("location_libs").size());
    }
}
