/*
 * Shows one saved location handed over in the intent. initData fills the address, remark and
 * coordinate texts, then asks the map fragment for its map. onMapReady runs later and puts a
 * marker on the same location. Both read mLocationLib, so it must be set before the map answers.
 * When the extra is missing, the screen closes before the map is ever requested.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selvovik.co.R;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.module.base.NetworkBaseActivity;

/**
 * Shows one saved location: its address, remark and coordinates, and a marker on the map.
 */
public class LocationLibMapDetailActivity extends NetworkBaseActivity implements OnMapReadyCallback {

    /**
     * Set from the intent extra in initData; onMapReady relies on it being non-null, which holds
     * because the map is requested only after the null check.
     */
    private LocationLib mLocationLib;

    /**
     * The location travels as a Serializable extra under "locationLib", the key initData reads
     * back.
     */
    public static void launch(Context context, LocationLib locationLib) {
        Intent intent = new Intent(context, LocationLibMapDetailActivity.class);
        intent.putExtra("locationLib", locationLib);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_lib_map_detail;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.tv_topbar_title)).setText(R.string.location_lib);
        findViewById(R.id.btn_topbar_left).setOnClickListener(v -> finish());
        mLocationLib = (LocationLib) getIntent().getSerializableExtra("locationLib");
        if (mLocationLib == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.tv_location_lib_map_detail_address)).setText(mLocationLib.getLocation());
        TextView tvRemark = findViewById(R.id.tv_location_lib_map_detail_remark);
        tvRemark.setText(mLocationLib.getRemark());
        // A null or empty remark hides its row instead of leaving a blank line.
        tvRemark.setVisibility(TextUtils.isEmpty(mLocationLib.getRemark()) ? View.GONE : View.VISIBLE);
        // coord_y is the latitude, coord_x the longitude.
        ((TextView) findViewById(R.id.tv_location_lib_map_detail_coord)).setText(
                "(" + mLocationLib.getCoord_y() + "," + mLocationLib.getCoord_x() + ")");
        // Assumes the layout holds a SupportMapFragment with id map; otherwise the cast or the
        // getMapAsync call fails.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        googleMap.getUiSettings().setZoomControlsEnabled(true);
        // Same order as the text shown: latitude from coord_y, longitude from coord_x.
        LatLng latLng = new LatLng(mLocationLib.getCoord_y(), mLocationLib.getCoord_x());
        googleMap.addMarker(new MarkerOptions().position(latLng).title(mLocationLib.getLocation()));
        // Zoom level 14 centred on the marker; moveCamera jumps there without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
    }
}
