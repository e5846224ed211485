/*
 * Shows a stored location on a Google map beside the device's own position, and lets the user move
 * the camera between the two. launch passes the stored longitude (coordX), latitude (coordY) and
 * address text as extras; initData reads them, builds the GoogleApiClient and asks for the map
 * asynchronously. setUp needs both the map and a connected client, so whichever of onMapReady and
 * onConnected arrives second runs it, and a permission grant or the my-location button runs it
 * again. The markers, mLatLngCur, mLatLngLast and mSubmitLocation are shared state read by the
 * click handlers, and a stored pair of exactly 0.0, 0.0 means no location was given.
 */
package com.selvovik.co.module.ac;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selvovik.co.R;
import com.selvovik.co.bean.Init;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.BaseMapActivity;
import com.selvovik.co.module.listeners.LocationAddressListener;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.service.FetchAddressIntentService;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PermissionUtils;

/**
 * 查看位置Activity
 */

public class LocationMapLookOverActivity extends BaseMapActivity implements LocationListener,
        GoogleMap.OnMarkerClickListener, GoogleMap.OnMarkerDragListener, GoogleMap.OnMyLocationButtonClickListener, OnMapReadyCallback {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocatiion;
    @BindView(R.id.tv_map_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.tv_photo_upload_location_last)
    TextView mTvLocationLast;
    @BindView(R.id.tv_map_location_hint)
    TextView mTvHint;

    private String TAG = "LocationMapActivity";

    /**
     * Address text last delivered by the address listener in initData, or read back from the
     * current marker's title by getAddress.
     */
    private String mLocationAddres;
    private MemberLibPresenter memberLibPresenter;
    /**
     * Passed with every request to FetchAddressIntentService so the looked-up address can be sent
     * back; built in initData on a Handler tied to the calling thread's looper.
     */
    private BaseMapActivity.AddressResultReceiver mResultReceiver;

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Matched in onActivityResult, where a RESULT_OK turns on mLocationUpdateState.
     */
    private static final int REQUEST_CHECK_SETTINGS = 2;
    /**
     * Set by checkIsGooglePlayConn whether or not an address lookup was started.
     */
    private boolean mAddressRequested;

    private String addressDetail;
    /**
     * Stored longitude (coordX) and latitude (coordY) from the launch intent; LatLng is always
     * built as (coordY, coordX), and both at 0.0 is read as no stored location.
     */
    private double coordX = 0.0;
    private double coordY = 0.0;
    /**
     * Set when the location permission is denied; the error dialog is shown in onResumeFragments,
     * which then clears it.
     */
    private boolean mPermissionDenied = false;

    /**
     * Starts this screen for a result under Constants.START_LOCATION_MAP_AC_REQUEST_CODE; for
     * example coordX 104.9 and coordY 11.5 place the stored marker at latitude 11.5, longitude
     * 104.9.
     */
    public static void launch(BaseActivity activity, double coordX, double coordY, String addressDetail) {
        Intent intent = new Intent(activity, LocationMapLookOverActivity.class);
        intent.putExtra("coordX", coordX);
        intent.putExtra("coordY", coordY);
        intent.putExtra("addressDetail", addressDetail);
        activity.startActivityForResult(intent, Constants.START_LOCATION_MAP_AC_REQUEST_CODE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_look_over_location_map;
    }

    @Override
    protected void initData() {

        mTvTitle.setText(getString(R.string.locations));
        mTvRight.setVisibility(View.VISIBLE);
        // Missing extras fall back to 0.0, and setUp then shows the hint instead of a stored
        // marker.
        coordX = getIntent().getDoubleExtra("coordX", 0.0);
        coordY = getIntent().getDoubleExtra("coordY", 0.0);
        addressDetail = getIntent().getStringExtra("addressDetail");

        memberLibPresenter = new MemberLibPresenter();
        mResultReceiver = new BaseMapActivity.AddressResultReceiver(new Handler());

        // 创建Api Client
        if (mGoogleApiClient == null) {
            // Built only once; onStart connects it and onStop disconnects it.
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(@Nullable Bundle bundle) {

                            // Either fine or coarse permission lets it continue; with neither it
                            // only shows a toast, and setUp waits for a grant handled in
                            // onRequestPermissionsResult.
                            if (ActivityCompat.checkSelfPermission(LocationMapLookOverActivity.this, Manifest.permission
                                    .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat
                                    .checkSelfPermission(LocationMapLookOverActivity.this, Manifest.permission
                                    .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(
                                        getApplicationContext(),
                                        "Permission to access the location is missing.", Toast.LENGTH_LONG).show();
                                return;
                            }

                            mLastLocation = LocationServices.FusedLocationApi.getLastLocation
                                    (mGoogleApiClient);
                            // True only after onActivityResult received RESULT_OK for
                            // REQUEST_CHECK_SETTINGS.
                            if (mLocationUpdateState) {
                                startLocationUpdates();
                            }
                            // setUp dereferences mMap, so it runs here only once onMapReady has
                            // delivered the map; otherwise onMapReady runs it.
                            if (mMap != null) {
                                setUp();
                            }
                        }

                        @Override
                        public void onConnectionSuspended(int i) {

                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

                        }
                    }).addApi(LocationServices.API).build();

        }

        // The map arrives later in onMapReady; until then mMap stays null.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // Used for the GPS updates requested in onResume and removed in onPause.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        setLocationAddressListener(new LocationAddressListener() {
            @Override
            public void addressInfo(String inputtext) {
                // Empty text and the literal string "null" are ignored, so an address already on
                // the current marker's title is not overwritten by them.
                if (!TextUtils.isEmpty(inputtext) && !
                        "null".equals(inputtext)) {
                    mLocationAddres = inputtext;
                    perthCurrent.setTitle(inputtext);
                }
            }
        });
    }

    /**
     * Without fine permission this only requests it, and onRequestPermissionsResult calls setUp
     * again after a grant. With it, this turns on the my-location layer, places or moves the
     * device marker and then shows the stored location or the hint.
     */
    private void setUp() {

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            mMap.setMyLocationEnabled(true);
            mMap.setMapType(SHOW_MAP_TYPE);

            // Either a null availability or a null last location leaves the device marker and
            // mLatLngCur unchanged.
            LocationAvailability locationAvailability = LocationServices.FusedLocationApi.getLocationAvailability
                    (mGoogleApiClient);
            if (locationAvailability != null) {
                if (locationAvailability.isLocationAvailable()) {
                    mLastLocation = LocationServices.FusedLocationApi.getLastLocation
                            (mGoogleApiClient);
                    // The device's own marker (hue 0, red), which the current-position button
                    // goes to.
                    if (mLastLocation != null) {
                        mLatLngCur = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                        // The device marker is created once and only moved on later calls.
                        if (perthCurrent == null) {
                            perthCurrent = mMap.addMarker(new MarkerOptions().position(mLatLngCur));
                            perthCurrent.setIcon(BitmapDescriptorFactory.defaultMarker(0));
                        }
                        perthCurrent.setPosition(mLatLngCur);
                    }
                }
            }

            Logger.d(TAG, "---coordX----" + coordX);
            Logger.d(TAG, "---coordY----" + coordY);

            // Exact zero in both coordinates shows the hint and adds no stored marker, so a real
            // place at 0,0 is treated as absent.
            if (coordX == 0.0 && coordY == 0.0) {
                mTvHint.setVisibility(View.VISIBLE);
            } else {
                Logger.d(TAG, "----------");

                // LatLng takes latitude first, hence coordY before coordX; the camera then zooms
                // to level 14 on it.
                LatLng latLng = new LatLng(coordY, coordX);
                mLatLngLast = latLng;
                addLastMarker(mLatLngLast);
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                mTvHint.setVisibility(View.GONE);
            }
        }
    }


    private GoogleMap mMap;
    /**
     * perthCurrent is the device position (hue 0, red), perthLast the stored location (hue 30,
     * orange) and perthLib a replaceable marker (hue 120, green) added by the three-argument
     * setUpMap.
     */
    private Marker perthCurrent, perthLast, perthLib;

    /**
     * Position the marker and map click paths work on; set by the current-position button and by
     * getMapCenterPoint.
     */
    private LatLng mSubmitLocation;

    /**
     * Loaded when the activity object is constructed; setUpMap reads getMapIsCanSelect from it.
     */
    private Init init = new InitAPI().jsonSystemDataInit();
    /**
     * Passed to every setMapType call in this class.
     */
    private int SHOW_MAP_TYPE = 1;
    LocationManager locationManager;


    /**
     * Registers this activity for marker, drag and my-location button events, turns on zoom
     * controls and moves the camera to a fixed starting point at zoom 14, so the map has a view
     * before setUp animates to the stored location.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        mMap.setOnMyLocationButtonClickListener(this);
        mMap.setOnMarkerClickListener(this);
        mMap.setOnMarkerDragListener(this);
        mMap.getUiSettings().setZoomControlsEnabled(true);

        enableMyLocation();

        LatLng phnompenh = new LatLng(11.5448729, 104.8921668);

        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(phnompenh, 14));

        // Covers the case where the client connected first, when onConnected skipped setUp because
        // mMap was still null.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            setUp();
        }

        // A tap restores the stored marker at mSubmitLocation only when a stored location exists;
        // addLastMarker adds nothing if perthLast is already on the map.
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {

                if (mSubmitLocation != null) {
                    if (coordY != 0.0 || coordX != 0.0) {
                        addLastMarker(mSubmitLocation);
                    }
                }
            }
        });
    }

    /**
     * Starts an address lookup for mSubmitLocation only when a stored location exists, the client
     * is connected and a position has been chosen.
     */
    private void checkIsGooglePlayConn() {
        Logger.d(TAG, "----checkIsGooglePlayConn----");
        Logger.d(TAG, "----checkIsGooglePlayConn----" + coordX);
        Logger.d(TAG, "----checkIsGooglePlayConn----" + coordY);

        if (coordY != 0.0 || coordX != 0.0) {
            if (mGoogleApiClient.isConnected() && mSubmitLocation != null) {
                fetchAddress(mSubmitLocation);
            }
        }

        mAddressRequested = true;
    }

    /**
     * With fine permission missing, PermissionUtils requests it; once granted, the my-location
     * layer is turned on as soon as the map exists.
     */
    private void enableMyLocation() {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Permission to access the location is missing. Show rationale and request permission
            PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE,
                    android.Manifest.permission.ACCESS_FINE_LOCATION, true);
        } else if (mMap != null) {
            // Access to the location has been granted to the app.
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Returning true consumes the click so the map does not move to the device when there is no
     * stored location; otherwise setUp refreshes the markers and false lets the map also run its
     * default move to the device position.
     */
    @Override
    public boolean onMyLocationButtonClick() {
        if (coordX == 0.0 && coordY == 0.0) {
            return true;
        }

        setUp();
        return false;
    }


    /**
     * 通过intentservice启动intent来传递地址数据
     */
    protected void fetchAddress(LatLng latLng) {
        // Receiver and position travel as extras under these key strings, and the result comes
        // back through mResultReceiver.
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        intent.putExtra("com.example.mylocationdemo.RECEIVER", mResultReceiver);
        intent.putExtra("com.example.mylocationdemo.LATLNG_DATA_EXTRA", latLng);
        startService(intent);

    }

    /**
     * Callback for Activities that request permissions.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Any other request code is handled only with a toast.
        if (requestCode != LOCATION_PERMISSION_REQUEST_CODE) {
            Toast.makeText(getApplicationContext(), "Permission to access the location is missing.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Enable the my location layer if the permission has been granted.
            enableMyLocation();
            // The set-up that the missing permission stopped runs now.
            if (mMap != null && mGoogleApiClient.isConnected()) {
                setUp();
            }
        } else {
            // Permission was denied. Display the missing permission error dialog when the fragments resume.
            mPermissionDenied = true;
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (mPermissionDenied) {
            // Permission was not granted, display error dialog.
            showMissingPermissionError();
            // Clearing the flag after showing the dialog makes it appear once per denial.
            mPermissionDenied = false;
        }
    }

    /**
     * Displays a dialog with error message explaining that the location permission is missing.
     */
    private void showMissingPermissionError() {
        PermissionUtils.PermissionDeniedDialog
                .newInstance(true).show(getSupportFragmentManager(), "dialog");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation;
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    private LocationRequest mLocationRequest;
    /**
     * Gates startLocationUpdates in onConnected; set only by onActivityResult.
     */
    private boolean mLocationUpdateState;


    @Override
    protected void onStart() {
        // Connects on every start, after which onConnected caches the last location and runs setUp
        // if the map is ready.
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only a connected client is disconnected, and the next onStart connects it again, so
        // onConnected runs again.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onMarkerDragStart(Marker marker) {

    }

    @Override
    public void onMarkerDrag(Marker marker) {

    }

    /**
     * Only logs; the dragged marker's new position is not stored here.
     */
    @Override
    public void onMarkerDragEnd(Marker marker) {
        Logger.d(TAG, "-----onMarkerDragEnd-----");
    }


    /**
     * GPS listener registered in onResume; its callbacks only log, so these updates change no
     * marker or field.
     */
    private android.location.LocationListener locationListener = new android.location.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Logger.d(TAG, "---onStatusChanged----");
        }

        @Override
        public void onProviderEnabled(String provider) {

            Logger.d(TAG, "---onProviderEnabled----");
        }

        @Override
        public void onProviderDisabled(String provider) {

            Logger.d(TAG, "---onProviderDisabled----");
        }
    };


    @Override
    protected void onResume() {
        super.onResume();
        // Updates are requested only if fine or coarse permission is held; with neither, this
        // returns without requesting them.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // GPS provider, updates at most every 1000 ms, with a minimum distance of 0 m.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the listener added in onResume, so GPS updates stop while the screen is paused.
        locationManager.removeUpdates(locationListener);
    }

    /**
     * Handles the back button and the two buttons that move the camera; tv_topbar_right is also
     * bound to this method but matches no case, so its clicks do nothing.
     */
    @OnClick({R.id.tv_photo_upload_location_cur, R.id.tv_photo_upload_location_last, R.id.btn_topbar_left, R
            .id.tv_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:// 返回按钮
                finish();
                break;

            case R.id.tv_photo_upload_location_cur:// 当前位置
                // Does nothing until setUp has found the device position.
                if (mLatLngCur != null) {
                    // The device position becomes mSubmitLocation, and the address is read from
                    // the current marker's title.
                    mSubmitLocation = mLatLngCur;
                    getAddress();

                    if (mLatLngLast != null) {
                        double curLatitude = AppUtil.formatNum(mLatLngCur.latitude);
                        double curLongitude = AppUtil.formatNum(mLatLngCur.longitude);
                        double lastLatitude = AppUtil.formatNum(mLatLngLast.latitude);
                        double lastLongitude = AppUtil.formatNum(mLatLngLast.longitude);


                        Logger.d(TAG, "---curLatitude----" + curLatitude);
                        Logger.d(TAG, "---curLongitude----" + curLongitude);
                        Logger.d(TAG, "---lastLatitude----" + lastLatitude);
                        Logger.d(TAG, "---lastLongitude----" + lastLongitude);
                        // Coordinates equal after AppUtil.formatNum are treated as one spot, so
                        // only the device marker stays visible (alpha 1.0) and the stored marker
                        // is made transparent (alpha 0).
                        if (curLatitude == lastLatitude && curLongitude == lastLongitude) {
                            perthLast.setAlpha(0);
                            perthCurrent.setAlpha(1.0F);
                        }
                    }
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngCur, 14));
                }
                break;

            case R.id.tv_photo_upload_location_last:// 上次使用的位置
                if (mLatLngLast != null) {
                    if (mLatLngCur != null) {

                        double curLatitude = AppUtil.formatNum(mLatLngCur.latitude);
                        double curLongitude = AppUtil.formatNum(mLatLngCur.longitude);
                        double lastLatitude = AppUtil.formatNum(mLatLngLast.latitude);
                        double lastLongitude = AppUtil.formatNum(mLatLngLast.longitude);

                        Logger.d(TAG, "---curLatitude----" + curLatitude);
                        Logger.d(TAG, "---curLongitude----" + curLongitude);
                        Logger.d(TAG, "---lastLatitude----" + lastLatitude);
                        Logger.d(TAG, "---lastLongitude----" + lastLongitude);
                        // The reverse of the current-position case: the stored marker is shown and
                        // the device marker hidden when both positions match after formatting.
                        if (curLatitude == lastLatitude && curLongitude == lastLongitude) {
                            perthLast.setAlpha(1.0F);
                            perthCurrent.setAlpha(0);
                        }
                    }
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLngLast, 14));
                }
                break;
        }
    }

    /**
     * 获取地址
     */
    private String getAddress() {
        // The address is kept only as the device marker's title, set by the listener in initData.
        mLocationAddres = perthCurrent.getTitle();
        return mLocationAddres;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == RESULT_OK) {
                mLocationUpdateState = true;
            }
        }
    }

    /**
     * Returning false keeps the map's default marker click behaviour of showing the info window
     * and centring on the marker.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        checkIsGooglePlayConn();
        return false;
    }

    /**
     * Without fine permission this only requests it and returns; with it, fused updates with
     * mLocationRequest are delivered to this activity's onLocationChanged.
     */
    protected void startLocationUpdates() {
        Logger.d(TAG, "----startLocationUpdates------");

        if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }

        LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient, mLocationRequest, this);
    }


    /**
     * Adds the stored marker only once, titled with addressDetail from the intent and draggable;
     * later calls with another position leave it where it is.
     */
    protected void addLastMarker(LatLng latLng) {
        if (perthLast == null) {
            Logger.d(TAG, "---------123");
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(addressDetail);
            perthLast = mMap.addMarker(markerOptions);
            perthLast.setDraggable(true);
            perthLast.setIcon(BitmapDescriptorFactory.defaultMarker(30));
            perthLast.setPosition(latLng);
        }
    }

    protected void addLibMarker(LatLng latLng, String locationAddress) {
        // Removes any previous marker first, so at most one of these is on the map.
        if (perthLib != null) perthLib.remove();

        MarkerOptions markerOptions = new MarkerOptions().position(latLng).title(locationAddress);
        perthLib = mMap.addMarker(markerOptions);
        perthLib.setDraggable(true);
        perthLib.setIcon(BitmapDescriptorFactory.defaultMarker(120));
        perthLib.setPosition(latLng);
    }


    private LatLng mLatLngLast;
    private LatLng mLatLngCur;

    /**
     * Finds the map position under the centre of mRlLocatiion: x is getX plus half the width, for
     * example getX 0, left 0 and right 1080 give x 540, and integer division drops any half pixel.
     * The projected LatLng becomes mSubmitLocation, and the address text shows the device marker's
     * title.
     */
    public LatLng getMapCenterPoint() {
        int left = mRlLocatiion.getLeft();
        int top = mRlLocatiion.getTop();
        int right = mRlLocatiion.getRight();
        int bottom = mRlLocatiion.getBottom();

        int x = (int) (mRlLocatiion.getX() + (right - left) / 2);
        int y = (int) (mRlLocatiion.getY() + (bottom - top) / 2);
        Projection projection = mMap.getProjection();
        LatLng latLng = projection.fromScreenLocation(new Point(x, y));
        String address = getAddress();

        mTvLocationAddress.setText(address);
        mSubmitLocation = latLng;

        return latLng;
    }

    /**
     * Centres on the device's last location at zoom 14, adding it as the stored marker unless
     * init.getMapIsCanSelect() returns 1.
     */
    private void setUpMap() {
        Logger.d(TAG, "----setUpMap-----");
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            mMap.setMapType(SHOW_MAP_TYPE);
            LocationAvailability locationAvailability = LocationServices.FusedLocationApi.getLocationAvailability
                    (mGoogleApiClient);
            if (locationAvailability != null) {
                if (locationAvailability.isLocationAvailable()) {
                    mLastLocation = LocationServices.FusedLocationApi.getLastLocation
                            (mGoogleApiClient);

                    if (mLastLocation != null) {
                        LatLng latLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
                        Logger.d(TAG, "----setUpMap-----" + latLng.longitude);
                        Logger.d(TAG, "----setUpMap-----" + latLng.latitude);

                        if (init.getMapIsCanSelect() != 1) {
                            addLastMarker(latLng);
                        }
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
                    }
                }
            }
        }
    }

    /**
     * Adds the replaceable marker at (coordY, coordX) and zooms to it; only coordX is tested, so a
     * zero longitude skips the marker even when the latitude is nonzero.
     */
    private void setUpMap(double coordX, double coordY, String locationAddress) {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission
                .ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
                    .ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
        } else {
            mMap.setMyLocationEnabled(true);
            mMap.setMapType(SHOW_MAP_TYPE);

            if (coordX != 0.0) {
                LatLng latLng = new LatLng(coordY, coordX);
                addLibMarker(latLng, locationAddress);
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            }
        }
    }
}
