/*
 * Shows a Google map for clocking in or out, tracks the device with the fused location provider,
 * turns each fix into an address and submits the last fix through SignInPresenter. initData starts
 * the map load. It also builds and connects the GoogleApiClient on a worker thread and starts the
 * location-settings check. Connection callbacks reach the main thread through mHandler. Its
 * connect case sets up the map and, once the settings check has passed, starts updates. Fixes and
 * map taps refresh mMap, mLastLocation and mLocationAddres, which the submit button and the
 * success dialog then read.
 */
package com.selvovik.co.module.ac.task.signin;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseMapActivity;
import com.selvovik.co.presenter.SignInPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.dialog.SignInDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * ---------------------------------------
 * 考勤 - 上下班打开标记地图界面
 * ---------------------------------------
 */

public class SignInMapActivity extends BaseMapActivity implements
        LocationListener, GoogleMap.OnMarkerClickListener, OnMapReadyCallback,
        IHttpEmptyCallback {

    /**
     * Appended to with a text line on each map tap.
     */
    private List<String> logContent = new ArrayList<>();
    /**
     * Current map type, starting at 1, which is GoogleMap.MAP_TYPE_NORMAL; the toggle button
     * changes it and setUpMap reapplies it after each clear.
     */
    private int SHOW_MAP_TYPE = 1;

    @BindView(R.id.tv_maps_current_location)
    TextView mTvCurrentLocation;
    @BindView(R.id.tv_maps_longitude)
    TextView mTvLongitude;
    @BindView(R.id.tv_maps_latitude)
    TextView mTvLatitude;
    @BindView(R.id.edit_maps_location)
    EditText mEditLocation;
    @BindView(R.id.btn_maps_search)
    Button mBtnSearch;
    @BindView(R.id.btn_maps_show_type)
    ImageButton btnShowType;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;


    private String TAG = "MapsActivity";
    /**
     * Request codes that let onRequestPermissionsResult and onActivityResult tell which prompt
     * answered.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private static final int REQUEST_CHECK_SETTINGS = 2;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * Latest known fix, replaced by updates, by setUpMap and by map taps; submit sends nothing
     * while it is null.
     */
    private Location mLastLocation;
    private GoogleMap mMap;
    private List<LatLng> mPointList = new ArrayList<>();
    /**
     * Set once location settings are satisfied, either at once or through the resolution dialog;
     * the connect handler and the permission result start updates only when it is true.
     */
    private boolean mLocationUpdateState;
    /**
     * Holds the fix that mLastLocation had before the most recent update.
     */
    private Location mLastLocationFlag;

    private SignInDialog mSignInDialog;
    /**
     * Address of the last drawn marker, empty when geocoding finds nothing and null until the
     * first lookup completes.
     */
    private String mLocationAddres;


    /**
     * Opens this screen with no extras.
     */
    public static void launch(Context context) {
        Intent mIntent = new Intent(context, SignInMapActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_sign_in_maps;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.sign_in));
        mBtnRight.setImageResource(R.drawable.right_list);
        mBtnRight.setVisibility(View.VISIBLE);

        // The fragment calls onMapReady later, so mMap stays null until then.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

        // The client's callbacks only post codes to mHandler: -1 connected, 0 suspended, 1 failed.
        // The UI work they lead to therefore runs on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The null check keeps a later initData from replacing a client that is already
                // built.
                if (mGoogleApiClient == null) {
                    mGoogleApiClient = new GoogleApiClient.Builder(SignInMapActivity.this)
                            .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                                @Override
                                public void onConnected(@Nullable Bundle bundle) {
                                    mHandler.sendEmptyMessage(-1);
                                }

                                @Override
                                public void onConnectionSuspended(int i) {
                                    mHandler.sendEmptyMessage(0);
                                }
                            }).addOnConnectionFailedListener(new GoogleApiClient
                                    .OnConnectionFailedListener() {
                                @Override
                                public void onConnectionFailed(@NonNull ConnectionResult
                                                                       connectionResult) {
                                    mHandler.sendEmptyMessage(1);
                                }
                            }).addApi(LocationServices.API).build();
                }
                mGoogleApiClient.connect();
                // Builds the request and starts the settings check, whose result decides whether
                // updates begin.
                createLocationRequest();

            }
        }).start();

    }


    /**
     * Created during construction on the main thread, so this handler is tied to the main looper
     * and handleMessage runs there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1:
                    // The client may connect before onMapReady; onMapReady then sets up the map.
                    if (mMap != null) {
                        setUpMap();
                    }
                    if (mLocationUpdateState) {
                        startLocationUpdates();
                    }
                    break;
                case 0:
                    Logger.d(TAG, "--------====0");
                    break;
                case 1:
                    Logger.d(TAG, "--------====1");
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "------onResume------");
    }


    @Override
    protected void onStart() {
        super.onStart();
        // onStop disconnects; the connect handler redraws the map and restarts updates.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Logger.d(TAG, "-----mGoogleApiClient-------" + mGoogleApiClient);
        Logger.d(TAG, "-----FusedLocationApi-------" + LocationServices.FusedLocationApi
                .toString());
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            // Stops fixes while paused; they are requested again only through
            // startLocationUpdates, reached from the connect handler, the settings result or the
            // permission result.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }

    }


    @OnClick({R.id.btn_maps_show_type, R.id.btn_maps_submit, R.id.btn_topbar_left, R.id
            .btn_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_maps_show_type://切换地图
                // Alternates types: from 1 it becomes MAP_TYPE_HYBRID, and any other value goes
                // back to MAP_TYPE_NORMAL, which is 1, so taps switch back and forth. The icon is
                // set to the other type.
                if (SHOW_MAP_TYPE == 1) {
                    SHOW_MAP_TYPE = GoogleMap.MAP_TYPE_HYBRID;
                    btnShowType.setImageResource(R.drawable.iocn_map_normal);
                } else {
                    SHOW_MAP_TYPE = GoogleMap.MAP_TYPE_NORMAL;
                    btnShowType.setImageResource(R.drawable.iocn_map_satellite);
                }
                mMap.setMapType(SHOW_MAP_TYPE);
                break;
            case R.id.btn_maps_submit://提交
                // Sends type "1", the longitude, latitude and last address, with this activity as
                // callback, so the outcome arrives in onSuccess or onFailed; a tap before any fix
                // does nothing.
                if (mLastLocation != null) {
                    SignInPresenter signInPresenter = new SignInPresenter();
                    signInPresenter.signIn("1", mLastLocation.getLongitude(), mLastLocation
                            .getLatitude(), mLocationAddres, "", this);
                }
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                SignInListActivity.launch(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Answer from the settings dialog started in createLocationRequest; acceptance starts
        // updates just as a direct SUCCESS does, and refusal leaves them off.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            if (resultCode == Activity.RESULT_OK) {
                mLocationUpdateState = true;
                startLocationUpdates();
            }
        }
    }

    /**
     * A location permission granted at the prompt redoes what its absence skipped: the map's
     * set-up and, once the settings check has passed, the updates.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_PERMISSION_REQUEST_CODE && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (mMap != null) {
                onMapReady(mMap);
            }
            if (mLocationUpdateState) {
                startLocationUpdates();
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before the permission check so that the connect handler and the
        // permission result can reach it even when this method returns early.
        mMap = googleMap;
        UiSettings mUiSettings;
        LatLng mLatLng = new LatLng(11.53058, 104.9270128);

        // Needs fine or coarse location; with neither, the map stays bare until a granted
        // permission calls this method again.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        mMap.setMyLocationEnabled(true); //显示我的位置
        // A fixed starting marker and camera position; the first clear in setUpMap or
        // showLocationMarker removes the marker.
        mMap.addMarker(new MarkerOptions().position(mLatLng).title("Marker in Sydney"));
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 14));
        mUiSettings = mMap.getUiSettings();
        mUiSettings.setZoomControlsEnabled(true);
        mMap.setOnMarkerClickListener(this);

        // A tap anywhere re-reads the provider's last known fix and marks it; the tapped point
        // itself is only logged.
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                logContent.add("--允许你获得当前有效的最新坐标--" + latLng.toString() + "\n");
                Logger.d(TAG, "--允许你获得当前有效的最新坐标--" + latLng.toString() + "\n");

                if (ActivityCompat.checkSelfPermission(SignInMapActivity.this, Manifest
                        .permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                        &&
                        ActivityCompat.checkSelfPermission(SignInMapActivity.this,
                                Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager
                                .PERMISSION_GRANTED) {
                    return;
                }
                // getLastLocation needs a connected client, so taps before the connection are
                // ignored.
                if (mGoogleApiClient == null || !mGoogleApiClient.isConnected()) {
                    return;
                }
                mLastLocation = LocationServices.FusedLocationApi.getLastLocation
                        (mGoogleApiClient);
                if (mLastLocation != null) {
                    LatLng mLatLng = new LatLng(mLastLocation.getLatitude(), mLastLocation
                            .getLongitude());
                    showLocationMarker(mLatLng);
                }
            }
        });
        // Handles the order where the client connected before the map was ready.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            setUpMap();
        }
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false keeps the map's default reaction: it centres on the marker and opens its
        // info window, whose title is the address.
        return false;
    }

    @Override
    public void onLocationChanged(Location location) {
        // setUpMap first redraws from the provider's last known fix and moves the camera; the
        // lines below then mark the delivered fix, which may be the same point.
        setUpMap();
        mLastLocationFlag = mLastLocation;
        mLastLocation = location;
        mTvLongitude.setText(getString(R.string.longitude) + " :" + location.getLongitude());
        mTvLatitude.setText(getString(R.string.latitude) + " :" + location.getLatitude());
        if (mLastLocation != null) {
            LatLng mLatLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
            showLocationMarker(mLatLng);
        }
    }

    private void setUpMap() {
        // Only fine location is asked for here, and each call made without it shows the prompt
        // again and draws nothing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }
        // Removes every marker, then reapplies the chosen type so the toggle's choice survives
        // redraws.
        mMap.clear();
        mMap.setMapType(SHOW_MAP_TYPE);
        LocationAvailability mLocationAvailability = LocationServices.FusedLocationApi
                .getLocationAvailability(mGoogleApiClient);
        // When availability is null or reports no location, nothing is drawn and the camera stays
        // where it was.
        if (mLocationAvailability != null) {
            if (mLocationAvailability.isLocationAvailable()) {
                mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (mLastLocation != null) {
                    LatLng mLatLng = new LatLng(mLastLocation.getLatitude(), mLastLocation
                            .getLongitude());
                    Log.d(TAG, "经度" + (mLastLocation.getLatitude()) + "-----------wei度" + mLastLocation
                            .getLongitude());
                    showLocationMarker(mLatLng);
                    // Zooms to 12 here, against 14 for the starting view.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 12));
                }
            }
        }
    }

    /**
     * 标记显示
     */
    protected void showLocationMarker(final LatLng mLocation) {
        // The position is fixed now; the title is added once the address lookup returns.
        final MarkerOptions mMarkerOptions = new MarkerOptions().position(mLocation);
        // The geocoder may wait on the network, so it runs off the main thread, one lookup after
        // another in the order asked; the marker follows on the main thread.
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final String address = getAddress(mLocation);
                // post runs the Runnable on the main thread directly, so handleMessage's switch is
                // not involved.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing before adding leaves only the newest marker; since lookups run
                        // in order, the last position asked for is the one that stays.
                        mMap.clear();
                        // Also updates the address that submit and the dialog use.
                        mLocationAddres = address;
                        mMarkerOptions.title(mLocationAddres);
                        mTvCurrentLocation.setText(getString(R.string.locations) + " :" + mLocationAddres);
                        mMap.addMarker(mMarkerOptions);
                    }
                });
            }
        });
    }

    /**
     * 根据经纬度获取地址信息
     */
    private String getAddress(LatLng mLatLng) {
        // Asks for at most one result and uses its first address line; no result, or an
        // IOException, gives the empty string.
        String addressStr = "";
        Geocoder mGeocoder = new Geocoder(this);
        try {
            List<Address> mAddressList = mGeocoder.getFromLocation(mLatLng.latitude, mLatLng
                    .longitude, 1);
            if (mAddressList == null || mAddressList.isEmpty()) {
                return addressStr;
            } else {
                Logger.d(TAG, "----" + mAddressList.get(0));
                Logger.d(TAG, "----" + mAddressList.get(0).getAddressLine(0));
                addressStr = mAddressList.get(0).getAddressLine(0);
            }
        } catch (IOException e) {
        }
        return addressStr;
    }

    /**
     * ---------启动请求位置信息------------
     */
    protected void startLocationUpdates() {
        Log.d(TAG, "----startLocationUpdates------");
        // Without fine location it prompts and stops; a grant brings control back here through
        // onRequestPermissionsResult when mLocationUpdateState is set.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }
        // Fixes are delivered to onLocationChanged, since this activity is the listener.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest,
                this);//坐标回调时间
    }

    /**
     * ---------设置请求位置的信息------------
     */
    protected void createLocationRequest() {
        Log.d(TAG, "----createLocationRequest------");
        // Both intervals are in milliseconds; the fastest interval caps how often fixes reach this
        // listener when other requests produce them sooner.
        mLocationRequest = new LocationRequest();

        //设置定位的间隔时间
        mLocationRequest.setInterval(999910000L);
        mLocationRequest.setFastestInterval(99995000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        // The settings check asks whether the device settings can serve this high-accuracy
        // request.
        LocationSettingsRequest.Builder mBuild = new LocationSettingsRequest.Builder().addLocationRequest
                (mLocationRequest);
        PendingResult<LocationSettingsResult> mResult = LocationServices.SettingsApi
                .checkLocationSettings(mGoogleApiClient, mBuild.build());
        mResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(@NonNull LocationSettingsResult locationSettingsResult) {
                final Status mStatus = locationSettingsResult.getStatus();
                // SUCCESS starts updates at once. RESOLUTION_REQUIRED opens the system dialog,
                // whose answer comes back in onActivityResult. SETTINGS_CHANGE_UNAVAILABLE leaves
                // updates off.
                switch (mStatus.getStatusCode()) {
                    case LocationSettingsStatusCodes.SUCCESS://没问题
                        Log.d(TAG, "----SUCCESS------");
                        mLocationUpdateState = true;
                        startLocationUpdates();
                        break;
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED://显示dialog 允许拥有预操作
                        Log.d(TAG, "----RESOLUTION_REQUIRED------");
                        try {
                            // If the dialog cannot be started, the exception is dropped and
                            // updates stay off.
                            mStatus.startResolutionForResult(SignInMapActivity.this,
                                    REQUEST_CHECK_SETTINGS);
                        } catch (IntentSender.SendIntentException e) {
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        Log.d(TAG, "----SETTINGS_CHANGE_UNAVAILABLE------");
                        break;
                }
            }
        });
    }


    @Override
    public void onShowing() {

    }

    @Override
    public void onHideing() {

    }

    @Override
    public void onSuccess() {
        // The dialog is built on the first success with the address at that moment; later
        // successes reuse it with that same address. Any button dismisses it and closes the
        // screen.
        if (mSignInDialog == null) {
            mSignInDialog = new SignInDialog(this, mLocationAddres, false, new SignInDialog
                    .SignInDialogButtonListener() {
                @Override
                public void onResult(int which) {
                    mSignInDialog.dismiss();
                    finish();
                }
            });
        }
        mSignInDialog.show();
    }

    @Override
    public void onFailed(int code, String msg) {

    }
}
