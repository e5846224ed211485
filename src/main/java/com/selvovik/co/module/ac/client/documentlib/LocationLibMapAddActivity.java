/*
 * Lets the user pick one map point for a member's location library and submit it with an address
 * and a remark. showCurrentLocation needs the map, a connected client and location permission. It
 * is therefore called from onMapReady, onConnected and the permission grant, and only a call that
 * finds all three ready goes on. selectPoint is the one place a point is set: it moves the marker
 * and coordinate text, clears the old address and starts an address lookup. That lookup's answer
 * comes back through the address listener. Submitting opens a fresh LocationLibSubDialog seeded
 * with the point, and its confirm button calls addLocation, which saves through
 * MemberLibPresenter.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseMapActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.service.FetchAddressIntentService;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.LocationLibSubDialog;

/**
 * Adds a location to a member's library: the point starts at the device's position and moves
 * where the map is tapped; submit asks for address and remark (LocationLibSubDialog) and saves.
 */
public class LocationLibMapAddActivity extends BaseMapActivity implements OnMapReadyCallback {


    private TextView mTvTitle;
    private TextView mTvAddress;
    private TextView mTvCoord;

    /**
     * Identify the member and library the new location is saved under; both are passed to
     * addLocationLib unchanged.
     */
    private String mMemberId;
    private String mLibId;
    private MemberLibPresenter mMemberLibPresenter;
    private GoogleApiClient mGoogleApiClient;
    /**
     * One receiver serves every lookup started by selectPoint.
     */
    private AddressResultReceiver mResultReceiver;
    private GoogleMap mMap;
    private Marker mMarker;
    /**
     * Null until a point is chosen. It keeps showCurrentLocation from replacing a point the user
     * tapped, and it gates the submit dialog.
     */
    private LatLng mSelected;
    /**
     * Emptied by each new point and refilled only when a lookup returns usable text, so the dialog
     * gets an empty address while a lookup is pending.
     */
    private String mAddress = "";
    /**
     * Kept so that a successful save can dismiss the dialog that started it.
     */
    private LocationLibSubDialog mSubDialog;

    public static void launch(Context context, String memberId, String libId) {
        Intent intent = new Intent(context, LocationLibMapAddActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_lib_map_add;
    }

    @Override
    protected void initData() {
        mTvTitle = findViewById(R.id.tv_topbar_title);
        mTvAddress = findViewById(R.id.tv_location_lib_map_add_address);
        mTvCoord = findViewById(R.id.tv_location_lib_map_add_coord);
        mTvTitle.setText(R.string.libraries_add_location);
        findViewById(R.id.btn_topbar_left).setOnClickListener(v -> finish());
        findViewById(R.id.btn_location_lib_map_add_sub).setOnClickListener(v -> showSubDialog());

        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        mMemberLibPresenter = new MemberLibPresenter();
        mResultReceiver = new AddressResultReceiver(new Handler());
        setLocationAddressListener(address -> {
            // Empty text and the literal "null" are ignored, which leaves the address empty.
            if (!TextUtils.isEmpty(address) && !"null".equals(address)) {
                mAddress = address;
                mTvAddress.setText(address);
                if (mMarker != null) {
                    mMarker.setTitle(address);
                }
            }
        });
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                showCurrentLocation();
            }

            @Override
            public void onConnectionSuspended(int i) {
            }
        }).addApi(LocationServices.API).build();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives later in onMapReady; until then mMap is null and showCurrentLocation
        // returns at once.
        mapFragment.getMapAsync(this);

        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                showCurrentLocation();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                // The point can still be picked by tapping the map.
            }
        }, LOCATION_PERMISSIONS);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.getUiSettings().setZoomControlsEnabled(true);
        // Phnom Penh until a point is known, as on the other map screens.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(11.5448729, 104.8921668), 14));
        // Each tap makes that point the selection, replacing any earlier one.
        mMap.setOnMapClickListener(this::selectPoint);
        showCurrentLocation();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient.isConnected()) {
            // Reconnecting in onStart calls showCurrentLocation again, which keeps an already
            // chosen point because mSelected is set.
            mGoogleApiClient.disconnect();
        }
    }

    /** Starts at the device's last position, unless a point is already chosen. */
    private void showCurrentLocation() {
        // Returns unless the map, connection and permission are all ready and nothing is selected
        // yet.
        if (mMap == null || mSelected != null || !mGoogleApiClient.isConnected()
                || !PermissionsUtil.hasPermission(this, LOCATION_PERMISSIONS)) {
            return;
        }
        Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        // With no cached position the map stays on its default view until the user taps.
        if (location != null) {
            selectPoint(new LatLng(location.getLatitude(), location.getLongitude()));
        }
    }

    private void selectPoint(LatLng latLng) {
        mSelected = latLng;
        mAddress = "";
        mTvAddress.setText("");
        // Shown as "(lat,lng)", e.g. "(11.5448729,104.8921668)".
        mTvCoord.setText("(" + latLng.latitude + "," + latLng.longitude + ")");
        // mMap is set here, because both callers run only after onMapReady. The marker is created
        // for the first point and moved after that, and clearing its title stops the previous
        // address from showing.
        if (mMarker == null) {
            mMarker = mMap.addMarker(new MarkerOptions().position(latLng));
        } else {
            mMarker.setPosition(latLng);
            mMarker.setTitle("");
        }
        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra(FetchAddressIntentService.RECEIVER, mResultReceiver);
        intent.putExtra(FetchAddressIntentService.LATLNG_DATA_EXTRA, latLng);
        startService(intent);
    }

    private void showSubDialog() {
        if (mSelected == null) {
            ToastUtil.messageToast(this, getString(R.string.please_select_location));
            return;
        }
        // A new dialog each time: it reads its fields only when first shown.
        mSubDialog = new LocationLibSubDialog(this, "");
        mSubDialog.setTitle(getString(R.string.libraries_add_location));
        mSubDialog.setLongitude(mSelected.longitude);
        mSubDialog.setLatitude(mSelected.latitude);
        mSubDialog.setAddress(mAddress);
        mSubDialog.setBtnName(getString(R.string.confirm));
        // The values the dialog hands back are the ones saved, not the seeded fields; the first
        // argument, result, is ignored.
        mSubDialog.setDialogButtonListener((result, longitude, latitude, address, remark) -> addLocation(longitude, latitude, address, remark));
        mSubDialog.show();
    }

    private void addLocation(double longitude, double latitude, String address, String remark) {
        // Longitude comes before latitude here, as in the dialog callback.
        mMemberLibPresenter.addLocationLib(mMemberId, mLibId, longitude, latitude, address, remark, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                // Only success closes the dialog and the screen; on failure both stay open, and
                // the error goes to the activity's onFailed.
                mSubDialog.dismiss();
                ToastUtil.messageToast(LocationLibMapAddActivity.this, getString(R.string.success));
                // LocationLibActivity reloads its list on resume.
                finish();
            }

            @Override
            public void onShowing() {
                LocationLibMapAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                LocationLibMapAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                LocationLibMapAddActivity.this.onFailed(code, msg);
            }
        });
    }
}
