/*
 * Tests the map screens around a member's locations, with place lookups shadowed by
 * LocationLibTest.KnownPlaces. Each test first puts the device at latitude 11.5564, longitude
 * 104.9282 with a known address. LocationMapActivity shows the stored point and the member's
 * location library, and returns the point chosen there, or the point the map was panned to, as its
 * result. LocationMapLookOverActivity marks a given point next to the device's own marker, or
 * shows a hint when no point is given. One test denies location permission and grants it at the
 * prompt, checking that the maps are then set up.
 */
package com.selvovik.co.module.ac;

import static com.selvovik.co.module.ac.client.documentlib.LocationLibTest.markers;
import static com.selvovik.co.module.ac.client.documentlib.LocationLibTest.placeDevice;
import static com.selvovik.co.AppTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonObject;
import com.selvovik.co.AppTest;
import com.selvovik.co.R;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.client.documentlib.LocationLibTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A member's location detail, picking a point from the location library on the map, looking a point over. */
@Config(shadows = LocationLibTest.KnownPlaces.class)
public class LibraryMapsTest extends AppTest {

    @Test
    public void anOfficerOpensAMembersLocationsAndPicksOneFromTheLibraryOnTheMap() {
        // This latitude is the one the map's stored marker and the look-over screen's device
        // marker are later expected to show.
        placeDevice(app, 11.5564, 104.9282, "Street 51, Phnom Penh");
        JsonObject saved = new JsonObject();
        saved.addProperty("uid", "loc1");
        saved.addProperty("member_id", "3001");
        saved.addProperty("lib_id", "lib3001");
        // coord_x holds the longitude and coord_y the latitude. The result intent below carries
        // them back as coordX 104.91 and coordY 11.54.
        saved.addProperty("coord_x", 104.91);
        saved.addProperty("coord_y", 11.54);
        saved.addProperty("location", "Warehouse");
        saved.addProperty("remark", "");
        // The entry goes into the office's location_libs list before sign-in, so it is the single
        // row the map's library list later loads.
        office.list("location_libs").add(saved);
        signIn();

        // The member's addresses, grouped, as a task detail opens them.
        LocationDetailActivity detail = Robolectric.buildActivity(LocationDetailActivity.class, new Intent(app, LocationDetailActivity.class)
                .putExtra("memberID", "3001").putExtra("requestID", "r1")).setup().get();
        RecyclerView groups = detail.findViewById(R.id.rcv_location_detail);
        // The member's addresses load asynchronously as two groups, the first being "Residence".
        await(() -> groups.getAdapter().getItemCount() == 2);
        View residence = row(groups, 0);
        assertEquals("Residence", ((TextView) residence.findViewById(R.id.tv_item_location_detail_title)).getText().toString());
        RecyclerView places = residence.findViewById(R.id.rv_item_location_detail_list);
        // Tapping the first residence place's coordinate code opens the map screen.
        click(row(places, 0).findViewById(R.id.tv_show_coord_code));

        // The map shows the stored point and the member's location library.
        LocationMapActivity map = nextScreen(LocationMapActivity.class);
        RecyclerView lib = map.findViewById(R.id.rv_map_location_lib_list);
        await(() -> lib.getAdapter().getItemCount() == 1);
        // The last marker is taken as the stored point, and its latitude equals the device's
        // 11.5564.
        Marker stored = markers(map).get(markers(map).size() - 1);
        assertEquals(11.5564, stored.getPosition().latitude, 1e-9);

        // The library list stays hidden until the top-bar button shows it.
        assertFalse(lib.isShown());
        click(map.findViewById(R.id.tv_topbar_right));
        assertTrue(lib.isShown());
        // Picks the only library row and confirms it as the chosen point.
        click(row(lib, 0));
        click(map.findViewById(R.id.tv_map_location_lib_title_confirm));
        // Another map type redraws the map but keeps the confirmed point.
        click(map.findViewById(R.id.rb_type_normal));
        click(map.findViewById(R.id.btn_photo_upload_location_sub));
        // Submitting asks for confirmation, and the positive button accepts it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive));
        assertEquals(Constants.START_LOCATION_MAP_AC_RESULT_CODE, shadowOf(map).getResultCode());
        Intent result = shadowOf(map).getResultIntent();
        // The result carries the library entry's values: coordX 104.91 (longitude), coordY 11.54
        // (latitude) and its name.
        assertEquals(104.91, result.getDoubleExtra("coordX", 0), 1e-9);
        assertEquals(11.54, result.getDoubleExtra("coordY", 0), 1e-9);
        assertEquals("Warehouse", result.getStringExtra("locationStr"));
    }

    @Test
    public void lookingOverAPointMarksItAndWithoutOneShowsTheHint() {
        placeDevice(app, 11.5564, 104.9282, "Street 51, Phnom Penh");
        LocationMapLookOverActivity over = Robolectric.buildActivity(LocationMapLookOverActivity.class, new Intent(app, LocationMapLookOverActivity.class)
                .putExtra("coordX", 104.9171).putExtra("coordY", 11.5426).putExtra("addressDetail", "Market stall")).setup().get();
        // Two markers are expected: index 0 is the device's own position and index 1 the point
        // being looked over.
        await(() -> markers(over).size() == 2);
        Marker marker = markers(over).get(1);
        // The coordX extra 104.9171 becomes the marker's longitude and coordY 11.5426 its
        // latitude.
        assertEquals(11.5426, marker.getPosition().latitude, 1e-9);
        assertEquals(104.9171, marker.getPosition().longitude, 1e-9);
        assertEquals("Market stall", marker.getTitle());
        // With a point given, the hint stays hidden.
        assertEquals(View.GONE, over.findViewById(R.id.tv_map_location_hint).getVisibility());
        // The current-position button goes to the device's own marker.
        LatLng[] camera = {null};
        ((SupportMapFragment) over.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> googleMap.setOnCameraChangeListener(position -> camera[0] = position.target));
        click(over.findViewById(R.id.tv_photo_upload_location_cur));
        // The camera moves to the device's latitude, which is where marker 0 sits.
        assertEquals(11.5564, camera[0].latitude, 1e-9);
        assertEquals(11.5564, markers(over).get(0).getPosition().latitude, 1e-9);

        LocationMapLookOverActivity none = Robolectric.buildActivity(LocationMapLookOverActivity.class,
                new Intent(app, LocationMapLookOverActivity.class)).setup().get();
        // Without coordinates the hint appears and only the device's marker is drawn.
        await(() -> none.findViewById(R.id.tv_map_location_hint).getVisibility() == View.VISIBLE);
        assertEquals(1, markers(none).size());
    }

    @Test
    public void aPermissionGrantedAtThePromptSetsTheMapsUp() {
        placeDevice(app, 11.5564, 104.9282, "Street 51, Phnom Penh");
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        // With both location permissions denied, neither screen draws any marker.
        shadowOf(app).denyPermissions(location);
        LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, new Intent(app, LocationMapActivity.class)).setup().get();
        LocationMapLookOverActivity over = Robolectric.buildActivity(LocationMapLookOverActivity.class, new Intent(app, LocationMapLookOverActivity.class)
                .putExtra("coordX", 104.9171).putExtra("coordY", 11.5426).putExtra("addressDetail", "Market stall")).setup().get();
        assertTrue(markers(map).isEmpty());
        assertTrue(markers(over).isEmpty());

        shadowOf(app).grantPermissions(location);
        // The permission results are delivered directly with request code 1 and only the fine
        // permission. Markers appear on both maps straight away.
        map.onRequestPermissionsResult(1, new String[]{location[0]}, new int[]{PackageManager.PERMISSION_GRANTED});
        over.onRequestPermissionsResult(1, new String[]{location[0]}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(11.5564, markers(map).get(0).getPosition().latitude, 1e-9);
        // Index 1 is again the looked-over point, behind the device's marker.
        assertEquals("Market stall", markers(over).get(1).getTitle());
    }

    @Test
    public void aPointPickedByPanningTheMapIsSubmittedWithItsOwnAddress() {
        placeDevice(app, 11.5564, 104.9282, "Street 51, Phnom Penh");
        signIn();
        loadInit();
        // mapIsCanSelect 1 opens the map in the mode where a point can be picked by moving it.
        LocationMapActivity map = Robolectric.buildActivity(LocationMapActivity.class, new Intent(app, LocationMapActivity.class)
                .putExtra("mapIsCanSelect", 1)).setup().get();
        await(() -> !markers(map).isEmpty());
        // Each queued address lookup is run until none remain, so the address shown comes from
        // finished lookups.
        while (shadowOf(map).peekNextStartedService() != null) {
            LocationLibTest.runAddressLookup(map);
        }
        assertEquals("Street 51, Phnom Penh", ((TextView) map.findViewById(R.id.tv_map_location_address)).getText().toString());

        // The device point stays the same but its address changes, so the address shown next tells
        // the new lookup apart from the first.
        placeDevice(app, 11.5564, 104.9282, "Riverside, Phnom Penh");
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(11.5700, 104.9350), 14)));
        LocationLibTest.runAddressLookup(map);
        assertEquals("Riverside, Phnom Penh", ((TextView) map.findViewById(R.id.tv_map_location_address)).getText().toString());
        click(map.findViewById(R.id.btn_photo_upload_location_sub));
        // The submitted locationStr is the address of the point panned to, not the device's first
        // address.
        assertEquals("Riverside, Phnom Penh", shadowOf(map).getResultIntent().getStringExtra("locationStr"));
    }
}
