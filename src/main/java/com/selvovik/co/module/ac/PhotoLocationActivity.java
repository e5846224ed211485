/*
 * Obtains one position fix and its address for a WatermarkBean, then returns the bean to the
 * caller. locate is called both from the client's onConnected and from the permission grant, and
 * it goes on only once both have happened. It then uses the last known location or asks for
 * high-accuracy updates. The first fix sets mLocated, stops updates and fills latitude and
 * longitude. FetchAddressIntentService is then asked for the address, and its answer, good or bad,
 * calls finishWithLocation. The client connects in onStart and disconnects in onStop, so a screen
 * hidden before a fix resumes the search when it returns.
 */
package com.selvovik.co.module.ac;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.selvovik.co.R;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.service.FetchAddressIntentService;
import com.selvovik.co.utils.ToastUtil;

import cn.finalteam.galleryfinal.bean.WatermarkBean;

/**
 * Finds where the officer is: the device's position and its address go into the "WatermarkBean"
 * extra, which comes back as the result of INTENT_JUST_GET_ADDRESS. Leaving early (back, or no
 * location permission) returns no data.
 */
public class PhotoLocationActivity extends NetworkBaseActivity implements LocationListener {

    public static final int INTENT_JUST_GET_ADDRESS = 4000;

    private TextView mTvTitle;
    private TextView mTvState;
    /**
     * Taken from the caller's extra when present, so fields the caller already filled are kept;
     * otherwise a fresh bean is used.
     */
    private WatermarkBean mBean;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Set by the first accepted fix; after that, later fixes and later calls to locate do nothing.
     */
    private boolean mLocated;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_location;
    }

    @Override
    protected void initData() {
        mTvTitle = findViewById(R.id.tv_topbar_title);
        mTvState = findViewById(R.id.tv_photo_location_state);
        mTvTitle.setText(R.string.current_location);
        mTvState.setText(R.string.libraries_locating);
        findViewById(R.id.btn_topbar_left).setOnClickListener(v -> finish());

        mBean = (WatermarkBean) getIntent().getSerializableExtra("WatermarkBean");
        if (mBean == null) {
            mBean = new WatermarkBean();
        }
        // Each reconnect after onStart calls locate again, which returns at once if a fix was
        // already taken.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
            @Override
            public void onConnected(Bundle bundle) {
                locate();
            }

            @Override
            public void onConnectionSuspended(int i) {
            }
        }).addApi(LocationServices.API).build();

        // Denial closes the screen without setting a result, since no position can be read.
        PermissionsUtil.requestPermission(this, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                locate();
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtil.messageToast(PhotoLocationActivity.this, getString(R.string.widget_location_permission_needed));
                finish();
            }
        }, LOCATION_PERMISSIONS);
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
            // Updates are removed before disconnecting, while the client is still connected and
            // can take the call.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            mGoogleApiClient.disconnect();
        }
    }

    /** Takes the last known position, or waits for the next one. Runs once both permission and client are there. */
    private void locate() {
        // Either callback may come first; whichever arrives second finds the client connected and
        // the permission held, and goes on.
        if (mLocated || !mGoogleApiClient.isConnected() || !PermissionsUtil.hasPermission(this, LOCATION_PERMISSIONS)) {
            return;
        }
        Location location = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
        if (location != null) {
            onLocationChanged(location);
        } else {
            // With no cached fix, updates are requested every second (1000 ms) at high accuracy
            // until onLocationChanged accepts one and removes them.
            LocationRequest request = new LocationRequest().setInterval(1000).setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, request, this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (location == null || mLocated) {
            return;
        }
        mLocated = true;
        // Called even when the fix came from getLastLocation and no updates were requested.
        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        mBean.setLatitude(location.getLatitude());
        mBean.setLongitude(location.getLongitude());
        mTvState.setText(getString(R.string.libraries_finding_address) + "\n(" + location.getLatitude() + "," + location.getLongitude() + ")");

        // Success or not, the answer ends the screen; a failed lookup keeps the bean's address.
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        // The Handler binds to the looper of the thread running this method, and onReceiveResult
        // is delivered on that thread.
        intent.putExtra(FetchAddressIntentService.RECEIVER, new ResultReceiver(new Handler()) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == FetchAddressIntentService.SUCCESS_RESULT && resultData != null) {
                    String address = resultData.getString(FetchAddressIntentService.RESULT_DATA_KEY);
                    // Empty text and the literal "null" are not written, so the bean keeps
                    // whatever address it already had.
                    if (!TextUtils.isEmpty(address) && !"null".equals(address)) {
                        mBean.setAddress(address);
                    }
                }
                finishWithLocation();
            }
        });
        intent.putExtra(FetchAddressIntentService.LATLNG_DATA_EXTRA, new LatLng(location.getLatitude(), location.getLongitude()));
        startService(intent);
    }

    private void finishWithLocation() {
        // A back press can finish the screen while the lookup is still running; the late answer
        // then sets no result.
        if (isFinishing()) {
            return;
        }
        Intent data = new Intent();
        data.putExtra("WatermarkBean", mBean);
        setResult(RESULT_OK, data);
        finish();
    }
}
