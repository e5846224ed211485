/*
 * Shows a list of sign-in records on a Google map as a red geodesic track with colored markers. A
 * caller passes the records to launch, which puts them in the Intent as a Serializable extra.
 * initData reads them back, turns each into a LatLng and asks the map fragment for the map
 * asynchronously. When onMapReady fires, the points are drawn as a polyline, the camera is centred
 * on the middle point, and start, middle and end markers are added. A button switches the map
 * between normal and hybrid, and a location-services GoogleApiClient is connected in onStart and
 * disconnected in onStop.
 */
package com.selvovik.co.module.ac.task.signin;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.selvovik.co.R;
import com.selvovik.co.bean.SignInDetail;
import com.selvovik.co.module.base.BaseMapActivity;
import com.selvovik.co.utils.Logger;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignInDetailMapsActivity extends BaseMapActivity implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        GoogleMap.OnMarkerClickListener,
        OnMapReadyCallback {

    @BindView(R.id.btn_sign_in_detail_show_type)
    ImageButton btnShowType;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    private static final int REQUEST_CHECK_SETTINGS = 2;

    /**
     * Current map type; onClick flips it between MAP_TYPE_NORMAL and MAP_TYPE_HYBRID and applies
     * it to mMap.
     */
    private int SHOW_MAP_TYPE = GoogleMap.MAP_TYPE_NORMAL;

    String TAG = "SignInDetailMapsActivity";

    private GoogleMap mMap;
    private GoogleApiClient mGoogleApiClient;
    private Location mLastLocation, mLastLocationFlag;
    private LocationRequest mLocationRequest;
    /**
     * When true, onConnected calls startLocationUpdates once the API client connects.
     */
    boolean mLocationUpdateState;
    private Polyline mMutablePolyline;

    /**
     * Track points in the same order as mSignInDetailList, filled by initData and read by
     * onMapReady.
     */
    private List<LatLng> mLatLngList = new ArrayList<>();
    private List<SignInDetail> mSignInDetailList;

    public static void launch(Context activity, List<SignInDetail> list) {
        Intent intent = new Intent(activity, SignInDetailMapsActivity.class);
        // The cast means the caller's List implementation must be Serializable (for example
        // ArrayList), or a ClassCastException is thrown here; initData reads the list back under
        // the same key.
        intent.putExtra("signInDetailList", (Serializable) list);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Unchecked cast of the extra written by launch, so the key must match the one used there.
        mSignInDetailList = (List<SignInDetail>) getIntent().getSerializableExtra("signInDetailList");

        for(int i=0; i<mSignInDetailList.size(); i++){
            SignInDetail singDetail = mSignInDetailList.get(i);
            // LatLng takes latitude first, so coordY is used as latitude and coordX as longitude.
            LatLng latLng = new LatLng(singDetail.getCoordY(), singDetail.getCoordX());
            mLatLngList.add(latLng);
        }

        mTvTitle.setText(getString(R.string.sign_in_detail));
        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map_sign_in_detail);
        // The map arrives later in onMapReady, and by then the loop above has already filled
        // mLatLngList.
        mapFragment.getMapAsync(this);

        // Built only once and reused; onStart calls connect on it without a null check, so it must
        // exist before onStart runs.
        if(mGoogleApiClient == null){
            mGoogleApiClient = new GoogleApiClient.Builder(this)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .addApi(LocationServices.API)
                    .build();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        mGoogleApiClient.connect();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Disconnects only while connected, pairing with the connect in onStart.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_sign_in_detail_show_type})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_sign_in_detail_show_type:
                //切换地图显示方式
                if(SHOW_MAP_TYPE == GoogleMap.MAP_TYPE_NORMAL){
                    // Normal switches to hybrid and the button shows the normal-map icon so the
                    // next tap goes back; the else branch does the reverse.
                    SHOW_MAP_TYPE = GoogleMap.MAP_TYPE_HYBRID;
                    btnShowType.setImageResource(R.drawable.iocn_map_normal);
                }else{
                    SHOW_MAP_TYPE = GoogleMap.MAP_TYPE_NORMAL;
                    btnShowType.setImageResource(R.drawable.iocn_map_satellite);
                }
                // Relies on mMap having been set by onMapReady.
                mMap.setMapType(SHOW_MAP_TYPE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

        mMap = googleMap;

        // If neither fine nor coarse location permission is granted, this is only logged; the
        // polyline, camera move and markers do not need location permission.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED){
            Logger.d(TAG, "----no location permission------");

        }
        // Sets the accessibility description spoken for the map view.
        googleMap.setContentDescription(getString(R.string.polyline_demo_description));
        PolylineOptions options = new PolylineOptions();
        options.color(getResources().getColor(R.color.colorRed1));
        options.width(8);
        options.geodesic(true);
        options.addAll(mLatLngList);
        options.describeContents();

        // The polyline is added from the options above, then its points and geodesic flag are set
        // again on the returned Polyline.
        mMutablePolyline = googleMap.addPolyline(options);
        mMutablePolyline.setPoints(mLatLngList);
        mMutablePolyline.setGeodesic(true);

        // Picks the middle point as the camera target: 5 points give index 2, 4 points also give
        // 2, and a single point keeps index 0.
        int centerIndex = 0;
        if(mLatLngList.size() > 1){
            centerIndex = mLatLngList.size() / 2;
        }

        // Moves the camera at once, without animation, to the middle point at zoom level 14.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLngList.get(centerIndex), 14f));

        // Width and colour are set again on the live polyline, so it is drawn 4 pixels wide rather
        // than the 8 set in the options.
        mMutablePolyline.setWidth(4);
        mMutablePolyline.setColor(getResources().getColor(R.color.colorRed1));

        // mark the start and end of the track, and the points between
        for (int i = 0; i < mLatLngList.size(); i++) {

            // One point gets only an end marker, two points get start and end, and three or more
            // also get a violet marker for each inner point; 4 points yield start, two middle
            // markers and end.
            if(mLatLngList.size() == 1){
                addEndMarker(mLatLngList.get(i));
            }else if(mLatLngList.size() == 2){
                if (i == 0) {
                    addStartMarker(mLatLngList.get(i));
                } else {
                    addEndMarker(mLatLngList.get(i));
                }
            }else {
                if (i == 0) {
                    addStartMarker(mLatLngList.get(i));
                } else if (i == mLatLngList.size() - 1) {
                    addEndMarker(mLatLngList.get(i));
                } else {
                    addMiddleMarker(mLatLngList.get(i));
                }
            }

        }
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Starts updates only when the flag is set; otherwise connecting has no further effect
        // here.
        if (mLocationUpdateState) {
            startLocationUpdates();
        }
    }

    /**
     * Suspension is ignored and nothing reconnects here.
     */
    @Override
    public void onConnectionSuspended(int i) {
    }

    /**
     * Connection failures are ignored without any resolution attempt.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Adds a green marker titled "start"; needs mMap from onMapReady.
     */
    protected void addStartMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions().position(latLng);
        options.title("start");
        options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN));
        mMap.addMarker(options);
    }


    /**
     * Violet marker with no title, used for points between the first and the last.
     */
    protected void addMiddleMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions().position(latLng);
        options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET));
        mMap.addMarker(options);
    }

    /**
     * Adds a red marker titled "end"; it is the only marker when the track has one point.
     */
    protected void addEndMarker(LatLng latLng) {
        MarkerOptions options = new MarkerOptions().position(latLng);
        options.title("end");
        options.icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED));
        mMap.addMarker(options);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_sign_in_detail_maps;
    }

    /**
     * Reverse-geocodes a point to at most one address and joins its lines with newlines. It
     * returns an empty string when no address is found or the lookup throws IOException.
     */
    private String getAddress(LatLng latLng) {
        // 1 Obtain instance
        Geocoder geocoder = new Geocoder(SignInDetailMapsActivity.this);
        String address = "";
        try {
            // 2 Create Address Obj since we want only 1 address set the max as 1
            List<Address> addresses = geocoder.getFromLocation(
                    latLng.latitude,
                    latLng.longitude,
                    1);
            if (addresses != null && !addresses.isEmpty()) {
                // 3 Create an object
                Address addr = addresses.get(0);
                // 4 Obtain the address Lines
                int addrLine = addr.getMaxAddressLineIndex();
                // join the address lines with line breaks
                for (int i = 0; i < addrLine; i++) {
                    // The first line is added as is and each later line after a newline, so lines
                    // A and B give "A\nB"; indexes run from 0 up to, but not including,
                    // getMaxAddressLineIndex.
                    address += (i == 0) ? addr.getAddressLine(i) : "\n" + addr.getAddressLine(i);
                }
            }
        } catch (IOException e) {
        }
        return address;
    }

    /**
     * Only logs; it is reached from onConnected when mLocationUpdateState is set.
     */
    protected void startLocationUpdates() {
        Logger.d(TAG, "----startLocationUpdates------");
    }


    @Override
    public boolean onMarkerClick(Marker marker) {
        // Returning false leaves the map's default marker-click behaviour in place.
        return false;
    }
}
