/*
 * Shows a map where the user picks, reviews or re-confirms a location and returns it to the caller
 * as longitude, latitude and address text. The caller's extras choose the mode: when both stored
 * coordinates are zero it is a new pick, and otherwise the stored point is shown with an orange
 * marker. The map callback and the GoogleApiClient connection can finish in either order, so each
 * one calls setUp, which acts only once the map exists and fine-location permission is held. The
 * chosen point lands in mSubmitLocation from the device fix, a panned map centre or a confirmed
 * address-library entry. Address text comes back through FetchAddressIntentService and the address
 * listener, and the submit button sends both back through setResult.
 */
package com.selvovik.co.module.ac;

import android.Manifest;
import android.app.Activity;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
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
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selvovik.co.R;
import com.selvovik.co.adapter.LocationLibAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.LocationLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.BaseMapActivity;
import com.selvovik.co.module.listeners.LocationAddressListener;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.service.FetchAddressIntentService;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.PermissionUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图
 */
public class LocationMapActivity extends BaseMapActivity implements LocationListener, GoogleMap.OnMarkerClickListener,
        GoogleMap.OnMarkerDragListener,
        GoogleMap.OnMyLocationButtonClickListener,
        OnMapReadyCallback {
    /**
     * Request code for every location permission request made here; onRequestPermissionsResult
     * acts on this code and shows a toast for any other code.
     */
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 1;
    /**
     * Matched in onActivityResult, where a RESULT_OK sets mLocationUpdateState so the next
     * connection starts fused location updates.
     */
    private static final int REQUEST_CHECK_SETTINGS = 0x2;
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_photo_upload_location_last)
    TextView mTvLocationLast;
    @BindView(R.id.iv_map_location)
    ImageView mIvLocation;
    @BindView(R.id.tv_map_location_address)
    TextView mTvLocationAddress;
    @BindView(R.id.btn_photo_upload_location_sub)
    SimpleButton mBtnLocationSub;
    @BindView(R.id.rv_map_location_lib_list)
    RecyclerView mRvLocationList;
    @BindView(R.id.rl_map_location_lib)
    RelativeLayout mRlLib;
    @BindView(R.id.tv_map_location_lib_no_data)
    TextView mTvNoData;
    @BindView(R.id.tv_map_location_lib_re_load)
    TextView mTvReLoad;
    @BindView(R.id.ll_map_location_button)
    LinearLayout mLlLocationButton;
    @BindView(R.id.rl_location)
    RelativeLayout mRlLocatiion;
    private String TAG = LocationMapActivity.class.getSimpleName();
    /**
     * Null until onMapReady runs. setUp returns early while it is null, and the marker helpers add
     * markers to it without checking, so they must only run after the map is ready.
     */
    private GoogleMap mMap;
    /**
     * When this is missing, empty or the text "null" in any case, the library entry is hidden and
     * memberLibPresenter and the adapter are never created.
     */
    private String mMemberId;
    private LocationLibAdapter mLocationLibAdapter;
    /**
     * Map type used only by the two setUpMap overloads; setUp takes its type from the radio group
     * instead.
     */
    private int SHOW_MAP_TYPE = GoogleMap.MAP_TYPE_NORMAL;
    /**
     * Red draggable marker for the device fix or the point being submitted. setSubmitLocation
     * creates it once and then moves it, and its title doubles as the address that getAddress
     * returns.
     */
    private Marker perthCurrent;
    /**
     * Orange marker for the stored point from the caller, created at most once by setLastMarker.
     */
    private Marker perthLast;
    /**
     * Green marker for the library entry being previewed; it is replaced on each selection and
     * removed on cancel.
     */
    private Marker perthLib;
    private AddressResultReceiver mResultReceiver;
    /**
     * Address text returned with the result; written by the address listener, by getAddress, or by
     * a confirmed library entry.
     */
    private String mLocationAddress = "";//存储地址
    private boolean mPermissionDenied = false;
    private GoogleApiClient mGoogleApiClient;
    /**
     * Configuration loaded when the activity object is constructed. Its getMapIsCanSelect value,
     * not the intent's mapIsCanSelect, chooses between tap mode (use the device fix) and pan mode
     * (use the map centre).
     */
    private Init init = new InitAPI().jsonSystemDataInit();
    private List<LocationLib> locationLibList = new ArrayList<>();
    /**
     * Last device fix read in setUp; the current-location button and onMyLocationButtonClick
     * return to it.
     */
    private LatLng mLatLngCur;
    /**
     * Stored point from the caller, built in setUp as LatLng(coordY, coordX).
     */
    private LatLng mLatLngLast;
    /**
     * The point sent back on submit. Whichever path wrote it last wins: the device fix, the map
     * centre, a confirmed library entry or the current-location button.
     */
    private LatLng mSubmitLocation;
    private MemberLibPresenter memberLibPresenter;
    /**
     * Both coordX and coordY at zero signals a new pick, and any nonzero value means an existing
     * point is being edited. A real point at exactly 0,0 is therefore treated as no point.
     */
    private double coordX = 0.000000;//经度
    private double coordY = 0.000000;//纬度
    private String addressDetail;//地址
    /**
     * Intent value; here it only shows or hides the centre pin image.
     */
    private int mapIsCanSelect = 0;
    private LocationRequest mLocationRequest;
    /**
     * Set after a settings check succeeds and read in onConnected to decide whether fused updates
     * start.
     */
    private boolean mLocationUpdateState;
    private boolean mAddressRequested;
    private PromptDialog mSubPromptDialog;
    LocationManager locationManager;
    private Location mLastLocation;
    private RadioGroup mRgMapType;
    private LocationLib mLocationLib;//选中的数据
    private boolean mIsLookOver = false;//是否查看地址
    private boolean mIsCanEdit = false;//能否编辑
    /**
     * Once true, setUp stops overwriting mSubmitLocation with the device fix, so a confirmed
     * library entry survives later map-type changes and reconnects.
     */
    private boolean mIsLibConfirmed = false;//是否已确认地址库位置

    /**
     * Starts the screen for a result without an isCanEdit extra, which receiveIntentData then
     * defaults to true. The result comes back with START_LOCATION_MAP_AC_RESULT_CODE and carries
     * coordX, coordY and locationStr.
     */
    public static void launch(BaseActivity activity, String memberId, double coordX, double coordY, String addressDetail, int mapIsCanSelect, boolean isLookOver) {
        Intent intent = new Intent(activity, LocationMapActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("coordX", coordX);
        intent.putExtra("coordY", coordY);
        intent.putExtra("addressDetail", addressDetail);
        intent.putExtra("mapIsCanSelect", mapIsCanSelect);
        intent.putExtra("isLookOver", isLookOver);
        activity.startActivityForResult(intent, Constants.START_LOCATION_MAP_AC_REQUEST_CODE);
    }

    /**
     * Same as the other overload but also passes isCanEdit; passing false hides the button bar and
     * the library entry.
     */
    public static void launch(BaseActivity activity, String memberId, double coordX, double coordY, String addressDetail, int mapIsCanSelect, boolean isLookOver, boolean isCanEdit) {
        Intent intent = new Intent(activity, LocationMapActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("coordX", coordX);
        intent.putExtra("coordY", coordY);
        intent.putExtra("addressDetail", addressDetail);
        intent.putExtra("mapIsCanSelect", mapIsCanSelect);
        intent.putExtra("isLookOver", isLookOver);
        intent.putExtra("isCanEdit", isCanEdit);
        activity.startActivityForResult(intent, Constants.START_LOCATION_MAP_AC_REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_upload_location_map;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViews() {
        // This view is not bound through BindView, so it is looked up here, before setListeners
        // attaches its listener.
        mRgMapType = (RadioGroup) findViewById(R.id.rg_map_type);
        mTvTitle.setText(getString(R.string.locations));
        mTvRight.setText(getString(R.string.location_lib));
        mTvRight.setVisibility(View.VISIBLE);
        // Must run before the mode checks below, which all read the fields it fills.
        receiveIntentData();
        // Without a member id no library can be queried, so the entry is hidden and the library
        // list is never set up.
        if (mMemberId == null || mMemberId.equalsIgnoreCase("null") || TextUtils.equals(mMemberId, "")) {
            mTvRight.setVisibility(View.GONE);
        } else {
            memberLibPresenter = new MemberLibPresenter();
            creditLibAdapter();
            getLibData();//查询地址列表
        }
        // The three mode checks each set visibility on their own. isCanEdit runs last so it can
        // hide the library entry that the member-id check showed.
        isSetMap();
        isCanSelect();
        isCanEdit();
        // Creates the result receiver and the GoogleApiClient; the client is connected later, in
        // onStart.
        receiveFetchAddressIntentService();
        // 获取到MapFragment
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // 在地图准备就绪时获得回调
        mapFragment.getMapAsync(this);
        // Kept for the GPS listener that onResume registers and onPause removes.
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        setListeners();
    }

    /**
     * 接收显示数据
     */
    private void receiveIntentData() {
        // A missing double extra defaults to 0.00, which isSetMap and setUp read as a new pick.
        mMemberId = getIntent().getStringExtra("memberId");
        coordX = getIntent().getDoubleExtra("coordX", 0.00);
        coordY = getIntent().getDoubleExtra("coordY", 0.00);
        addressDetail = getIntent().getStringExtra("addressDetail");
        mapIsCanSelect = getIntent().getIntExtra("mapIsCanSelect", 0);
        mIsLookOver = getIntent().getBooleanExtra("isLookOver", false);
        mIsCanEdit = getIntent().getBooleanExtra("isCanEdit", true);//默认都能编辑
    }

    /**
     * 地址列表
     */
    private void creditLibAdapter() {
        // The adapter is built on the same locationLibList instance that the list callback later
        // clears and refills.
        mLocationLibAdapter = new LocationLibAdapter(this, locationLibList);
        mRvLocationList.setLayoutManager(new LinearLayoutManager(this));
        mRvLocationList.addItemDecoration(new RvItemDecoration(this, 1));
        mRvLocationList.setAdapter(mLocationLibAdapter);


        mLocationLibAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Selecting an entry only previews it: the row is highlighted and a green marker
                // is drawn. mSubmitLocation stays unchanged until the library confirm button
                // copies the entry.
                mLocationLib = locationLibList.get(position);
                mLocationLibAdapter.setPosition(position);
                // Library entries keep longitude in coord_x and latitude in coord_y, passed here
                // as lng then lat.
                setUpMap(mLocationLib.getCoord_x(), mLocationLib.getCoord_y(), mLocationLib.getLocation());
                mLocationLibAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 获取地址列表
     */
    private void getLibData() {
        // Asynchronous; results and failures are handled in locationLibListCallback.
        memberLibPresenter.getLocationLibList(mMemberId, "0", locationLibListCallback);
    }


    /**
     * 是否回显数据或者选择位置
     */
    private void isSetMap() {


        // For a new pick the button reads select and stays disabled until some path sets a
        // location. In edit mode it reads edit and the address line is hidden, since the stored
        // address is the orange marker's title.
        if (coordY == 0 && coordX == 0.00) {
            mBtnLocationSub.setText(getString(R.string.select));
            mBtnLocationSub.setEnabled(false);
            mTvLocationAddress.setVisibility(View.VISIBLE);
            mTvLocationLast.setVisibility(View.GONE);
        } else {
            mBtnLocationSub.setText(getString(R.string.edit));
            mTvLocationAddress.setVisibility(View.GONE);
        }
    }

    /**
     * 是否能选择位置
     */
    private void isCanSelect() {

        // Only the value 1 shows the pin; 0, the default, or any other value hides it.
        if (mapIsCanSelect == 1) {
            mIvLocation.setVisibility(View.VISIBLE);
        } else {
            mIvLocation.setVisibility(View.GONE);
        }
    }

    /**
     * 是否能编辑
     */
    private void isCanEdit() {
        // Read-only view: there is no submit or cancel bar and no library access.
        if (mIsCanEdit) {
            mLlLocationButton.setVisibility(View.VISIBLE);
        } else {
            mLlLocationButton.setVisibility(View.GONE);
            mTvRight.setVisibility(View.GONE);
        }
    }

    /**
     * 创建地址结果接收器和GoogleApiClient
     */
    private void receiveFetchAddressIntentService() {
        // new Handler() binds to the calling thread's looper, which is the UI thread here, so
        // results posted to the receiver run on that thread.
        mResultReceiver = new AddressResultReceiver(new Handler());
        // Built only once; later calls keep the existing client.
        if (mGoogleApiClient == null) {
            mGoogleApiClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                @Override
                public void onConnected(@Nullable Bundle bundle) {
                    // Without either location permission the fix and set-up are skipped. setUp
                    // then runs from onRequestPermissionsResult once fine location is granted.
                    if (ActivityCompat.checkSelfPermission(LocationMapActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat
                            .checkSelfPermission(LocationMapActivity.this, android.Manifest.permission
                                    .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        Toast.makeText(getApplicationContext(), "Permission to access the location is missing.", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Caches the fused provider's last fix, which may be null; onMapClick and
                    // checkIsGooglePlayConn read it.
                    mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);

                    if (mLocationUpdateState) {
                        startLocationUpdates();
                    }
                    // Covers the map being ready before the connection; onMapReady covers the
                    // reverse order.
                    setUp();
                }

                @Override
                public void onConnectionSuspended(int i) {

                }
            }).addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                @Override
                public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

                }
            }).addApi(LocationServices.API).build();
        }
    }

    /**
     * 设置监听器
     */
    private void setListeners() {
        // Empty strings and the literal "null" are ignored, so the previous address text and
        // marker title stay in place.
        setLocationAddressListener(new LocationAddressListener() {
            @Override
            public void addressInfo(String address) {
                if (!TextUtils.isEmpty(address)) {
                    if (!"null".equals(address)) {
                        mLocationAddress = address;//获取地址
                        // A map centre picked by panning may have no device marker beside it.
                        if (perthCurrent != null) {
                            perthCurrent.setTitle(address);
                        }
                        mTvLocationAddress.setText(address);
                    }
                }
            }
        });
        // Any map-type change re-runs the whole of setUp, which also re-reads the device fix and
        // may move the red marker and the camera.
        mRgMapType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                setUp();
            }
        });
    }

    /**
     * This function asks the Fused Location Provider API for the last known location
     * of the device and sets the map type and markers.
     **/
    private void setUp() {
        // Called from both onConnected and onMapReady; without the map there is nothing to draw,
        // so the connected path waits for onMapReady.
        if (mMap == null) {
            return;
        }
        // Check location permission is granted - if it is, start
        // the service, otherwise request the permission
        if (ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission
                    .ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            // The permission callback calls setUp again if the client is connected, so this set-up
            // is not lost.
            return;
        }
        //添加根据checkedID设置相应的类型
        mMap.setMyLocationEnabled(mIsCanEdit);
        // Returns -1 when no button is checked, which falls to the default case and shows
        // satellite.
        int radioButtonId = mRgMapType.getCheckedRadioButtonId();

        switch (radioButtonId) {
            case R.id.rb_type_normal:
                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                break;
            case R.id.rb_type_satellite:
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
            case R.id.rb_type_3D:
                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                break;
            default:
                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                break;
        }
        // This can be null, which is checked below, and it is only asked once the permission check
        // above has passed.
        LocationAvailability locationAvailability = LocationServices.FusedLocationApi.getLocationAvailability(mGoogleApiClient);

        if (mIsCanEdit) {
            if (locationAvailability != null && locationAvailability.isLocationAvailable()) {
                mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
                if (mLastLocation != null) {
                    final LatLng currentLocation = new LatLng(mLastLocation.getLatitude(),
                            mLastLocation.getLongitude());
                    mLatLngCur = currentLocation;
                    // After a library entry is confirmed, the device fix only updates mLatLngCur;
                    // it no longer replaces the submit point or moves the red marker.
                    if (!mIsLibConfirmed) {
                        setSubmitLocation(currentLocation);//设置提交的数据
                    }
                    // The device fix moves the camera only for a new pick; in edit mode the stored
                    // point below takes the camera.
                    if (coordX == 0.000000 && coordY == 0.000000) {
                        mMap.animateCamera(CameraUpdateFactory
                                .newLatLngZoom(currentLocation, 14));
                    }
                    Logger.d(TAG, "---currentLocation.coordX----" + currentLocation.longitude);
                    Logger.d(TAG, "---currentLocation.coordY----" + currentLocation.latitude);
                }
            }
        }
        Logger.d(TAG, "---coordX----" + coordX);
        Logger.d(TAG, "---coordY----" + coordY);
        // Example: coordX 100.5 and coordY 13.7 give LatLng(13.7, 100.5), because LatLng takes
        // latitude first while coordX holds longitude.
        if (coordX != 0 || coordY != 0.0) {//代表重新编辑显示
            Logger.d(TAG, "----------");
            LatLng locationLast = new LatLng(coordY, coordX);
            mLatLngLast = locationLast;
            // setLastMarker adds the orange marker only the first time, so repeated setUp calls
            // leave it where it is.
            setLastMarker(locationLast);//设置上次存储的地址
            mMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(locationLast, 14));
        }
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * This is where we can add markers or lines, add listeners or move the camera.
     * If Google Play services is not installed on the device, the user will be prompted to
     * install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed
     * Google Play services and returned to the app.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        //为map对象赋值，方便全局使用
        mMap = googleMap;
        // onMyLocationButtonClick returns false, so the map still makes its default camera move to
        // the device location.
        mMap.setOnMyLocationButtonClickListener(this);

        //设置某一marker覆盖物点击监听
        mMap.setOnMarkerClickListener(this);
        // The drag callbacks only log, so dragging a marker leaves mSubmitLocation as it was.
        mMap.setOnMarkerDragListener(this);

        //地图缩放控件
        mMap.getUiSettings().setZoomControlsEnabled(true);

        // May raise the permission request; the map still gets its initial camera below either
        // way.
        enableMyLocation();
        /**
         * 默认金边
         */
        LatLng position = new LatLng(11.544872900000000000, 104.892166800000000000);
        // Initial camera at zoom 14; setUp later animates to the device fix or the stored point
        // when one is available.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 14));
        mMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                // In edit mode a tap adds the orange marker at the submit point only if it has not
                // been drawn yet, because setLastMarker creates it just once.
                if (mSubmitLocation != null) {
                    if (coordY != 0 || coordX != 0.00) {
                        Logger.d(TAG, "------coordX and coordY-------");
                        setLastMarker(mSubmitLocation);
                    }
                }
                if (mLastLocation != null) {
                    final LatLng MyCurrentLocation = new LatLng(mLastLocation.getLatitude(),
                            mLastLocation.getLongitude());
                    // In tap mode (configuration value not 1) on a new pick, a tap resets the
                    // submit point to the last device fix, not to the tapped latLng.
                    if (init.getMapIsCanSelect() != 1) {//是否可点选定位
                        if (coordY == 0 && coordX == 0.00) {
                            setSubmitLocation(MyCurrentLocation);//设置提交的坐标地址
                        }
                    }
                }


            }
        });
        //手动改变地图位置
        mMap.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

                // In pan mode (configuration value 1) on a new pick, every camera change makes the
                // map centre the submit point and starts an address lookup. This includes the
                // animations that setUp starts.
                if (init.getMapIsCanSelect() == 1) {//是否可点选定位
                    if (coordY == 0 && coordX == 0.00) {
                        getMapCenterPoint();
                    }
                }

            }
        });
        // Covers the connection finishing before the map; onConnected covers the reverse order.
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            setUp();
        }
    }

    /**
     * GoogleApiClient已连接时请求地址
     */
    private void checkIsGooglePlayConn() {
        Logger.d(TAG, "----checkIsGooglePlayConn----");
        Logger.d(TAG, "----checkIsGooglePlayConn----" + coordX);
        Logger.d(TAG, "----checkIsGooglePlayConn----" + coordY);

        // A new pick looks up the device fix and edit mode looks up mSubmitLocation. Nothing is
        // sent while the client is disconnected or when the point is null.
        if (coordY == 0 && coordX == 0.00) {
            if (mGoogleApiClient.isConnected() && mLastLocation != null) {
                startFetchAddressService(new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude()));//请求地址接口
            }
        } else {
            if (mGoogleApiClient.isConnected() && mSubmitLocation != null) {
                startFetchAddressService(mSubmitLocation);//请求地址接口
            }
        }

        // Set even when no lookup was started.
        mAddressRequested = true;
    }

    /**
     * Enables the My Location layer if the fine location permission has been granted.
     */
    private void enableMyLocation() {
        // Only fine location is checked, so holding coarse location alone still triggers the
        // request.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            // Permission to access the location is missing.
            PermissionUtils.requestPermission(this, LOCATION_PERMISSION_REQUEST_CODE,
                    Manifest.permission.ACCESS_FINE_LOCATION, true);
        } else if (mMap != null) {
            // Access to the location has been granted to the app.
            mMap.setMyLocationEnabled(true);
        }
    }

    /**
     * 点击地图中心自动定位
     */
    @Override
    public boolean onMyLocationButtonClick() {
        //视图转移至，之前的位置,这里最好能添加一个可删除置顶的标志。
        if (coordX == 0.000000 && coordY == 0.000000) {
            // Puts the red marker back on the last device fix in red; the camera move is left to
            // the default handling because false is returned. With no fix yet, setUp runs to read
            // one.
            if (mLatLngCur != null) {
                perthCurrent.setPosition(mLatLngCur);
                perthCurrent.setIcon(BitmapDescriptorFactory.defaultMarker(0f));
            } else {
                setUp();
            }
        }


        return false;
    }

    /**
     * 异步请求地址接口
     *
     * @param location
     */
    protected void startFetchAddressService(LatLng location) {
        // Called from checkIsGooglePlayConn and getMapCenterPoint with one point per call;
        // mResultReceiver travels with it as an extra so the address can come back to this
        // activity.
        Intent intent = new Intent(this, FetchAddressIntentService.class);
        // Pass the result receiver as an extra to the service.
        intent.putExtra("com.example.mylocationdemo.RECEIVER", mResultReceiver);
        // Pass the location data as an extra to the service.
        intent.putExtra("com.example.mylocationdemo.LATLNG_DATA_EXTRA", location);
        // Start the service. If the service isn't already running, it is instantiated and started
        // (creating a process for it if needed); if it is running then it remains running. The
        // service kills itself automatically once all intents are processed.
        /*开始服务。 如果服务尚未运行，则实例化并启动（如果需要，为其创建进程）; 如果
         它正在运行，然后它保持运行。 所有意图都处理完毕后，服务会自动终止。*/
        startService(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the location request code is handled. A grant goes on to set-up, while a denial
        // only raises a flag, because the error dialog waits for onResumeFragments.
        switch (requestCode) {
            case LOCATION_PERMISSION_REQUEST_CODE: {
                // If the permission is granted, get the location,
                // otherwise, show a Toast
                if (PermissionUtils.isPermissionGranted(permissions, grantResults,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {
                    enableMyLocation();
                    // The set-up that the missing permission stopped runs now.
                    if (mGoogleApiClient.isConnected()) {
                        setUp();
                    }
                } else {
                    mPermissionDenied = true;
                }
                break;
            }
            default:
                Toast.makeText(getApplicationContext(), "Permission to access the location is missing.", Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Showing the dialog here, after fragments have resumed, keeps the fragment transaction
        // out of the permission callback. The flag is cleared so the dialog appears once per
        // denial.
        if (mPermissionDenied) {
            // Permission was not granted, display error dialog.
            showMissingPermissionError();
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

    @Override
    protected void onStart() {
        // Connects before super.onStart and relies on the client built in initViews; the matching
        // disconnect is in onStop.
        mGoogleApiClient.connect();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }
    }

    @Override
    public void onMarkerDragStart(Marker marker) {


    }

    @Override
    public void onMarkerDrag(Marker marker) {
    }

    @Override
    public void onMarkerDragEnd(Marker marker) {
        Logger.d(TAG, "-----onMarkerDragEnd-----");
    }

    @Override
    protected void onResume() {
        super.onResume();


        // Registering needs fine or coarse permission; without both, resume skips GPS updates
        // without any message.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat
                .checkSelfPermission(this, Manifest
                        .permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // 通过GPS每隔1000毫秒请求位置更新，最小距离为0
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000, 0, locationListener);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the registration in onResume so GPS updates stop while paused; removeUpdates
        // runs even when onResume skipped registering.
        locationManager.removeUpdates(locationListener);

    }

    private android.location.LocationListener locationListener = new android.location.LocationListener() {
        //当位置发生变化时会回调这个方法
        @Override
        public void onLocationChanged(Location location) {


        }

        //当地理位置提供者状态发生变化的时候就会调用这个方法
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

    @OnClick({R.id.btn_photo_upload_location_cancel, R.id.btn_photo_upload_location_sub, R.id.tv_photo_upload_location_cur,
            R.id.tv_photo_upload_location_last, R.id.iv_map_location_lib_title_back, R.id.tv_map_location_lib_title_confirm, R.id.btn_topbar_left,
            R.id.tv_map_location_lib_re_load,
            R.id.tv_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_photo_upload_location_cancel://返回
                finish();
                break;
            case R.id.tv_topbar_right://地址库
                // The library entry switches between the submit bar and the library panel, so only
                // one of them is visible at a time.
                if (mLlLocationButton.getVisibility() == View.VISIBLE) {
                    mLlLocationButton.setVisibility(View.GONE);
                    mRlLib.setVisibility(View.VISIBLE);
                } else {
                    mLlLocationButton.setVisibility(View.VISIBLE);
                    mRlLib.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_map_location_lib_title_back://取消
                mLlLocationButton.setVisibility(View.VISIBLE);
                mRlLib.setVisibility(View.GONE);
                // Cancel drops the green preview marker and clears the row highlight with position
                // -1; mLocationLib still holds the last tapped entry.
                if (perthLib != null) {
                    perthLib.remove();
                }
                mLocationLibAdapter.setPosition(-1);
                mLocationLibAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_map_location_lib_title_confirm://确认
                if (mLocationLib != null) {
                    // Library coord_y is latitude and coord_x is longitude, so they go into LatLng
                    // in that order.
                    mSubmitLocation = new LatLng(mLocationLib.getCoord_y(), mLocationLib.getCoord_x());
                    mLocationAddress = mLocationLib.getLocation();
                    mIsLibConfirmed = true;
                    mLlLocationButton.setVisibility(View.VISIBLE);
                    mRlLib.setVisibility(View.GONE);
                } else {
                    ToastUtil.messageToast(this, getString(R.string.please_select_location));
                }

                break;
            case R.id.btn_photo_upload_location_sub://确认
                // A new pick returns at once, while edit mode first asks for confirmation through
                // a dialog.
                if (coordY == 0 && coordX == 0.00) {
                    // No point has been set yet (no fix, no pan and no library confirm), so
                    // nothing is returned and the screen stays open.
                    if (mSubmitLocation == null) {
                        ToastUtil.messageToast(this, getString(R.string.loading_failure));
                        break;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("coordX", mSubmitLocation.longitude);
                    intent.putExtra("coordY", mSubmitLocation.latitude);
                    intent.putExtra("locationStr", mLocationAddress);
                    setResult(Constants.START_LOCATION_MAP_AC_RESULT_CODE, intent);
                    finish();
                } else {
                    // The dialog is built once and reused. Its listener reads mSubmitLocation when
                    // tapped, so it sends whatever point is current at that moment.
                    if (mSubPromptDialog == null) {
                        mSubPromptDialog = new PromptDialog(this, getString(R.string.you_sure_currenct_location), false, new PromptDialog.PromptDialogButtonListener() {

                            @Override
                            public void onResult(int flag) {
                                // Only flag 1 submits; any other flag leaves the screen open.
                                if (flag == 1) {
                                    if (mSubmitLocation != null) {
                                        Intent intent = new Intent();
                                        intent.putExtra("coordX", mSubmitLocation.longitude);
                                        intent.putExtra("coordY", mSubmitLocation.latitude);
                                        intent.putExtra("locationStr", mLocationAddress);
                                        setResult(Constants.START_LOCATION_MAP_AC_RESULT_CODE, intent);
                                        finish();
                                    } else {
                                        ToastUtil.messageToast(LocationMapActivity.this, getString(R.string.loading_failure));
                                    }

                                }
                            }
                        });
                    }

                    mSubPromptDialog.show();
                }

                break;
            case R.id.tv_photo_upload_location_cur://当前位置
                if (mLatLngCur != null) {
                    // Also copies the red marker's title into mLocationAddress through getAddress.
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
                        // When the two points are equal after AppUtil.formatNum, the red and
                        // orange markers sit on top of each other, so alpha shows only the red
                        // one. The last-location button does the reverse.
                        if (curLatitude == lastLatitude && curLongitude == lastLongitude) {
                            perthLast.setAlpha(0f);
                            perthCurrent.setAlpha(1f);
                        }
                    }
                    mMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(mLatLngCur, 14));
                }

                break;
            case R.id.tv_photo_upload_location_last://返回原始位置

                // Only moves the camera and may swap marker visibility; mSubmitLocation is not
                // changed by this button.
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
                        if (curLatitude == lastLatitude && curLongitude == lastLongitude) {
                            perthLast.setAlpha(1f);
                            perthCurrent.setAlpha(0f);
                        }
                    }
                    mMap.animateCamera(CameraUpdateFactory
                            .newLatLngZoom(mLatLngLast, 14));
                }

                break;
            case R.id.tv_map_location_lib_re_load://重新加载
                getLibData();
                break;
            default:
                break;
        }
    }

    /**
     * 获取地址
     */
    private String getAddress() {

        // Side effect: when the red marker exists its title replaces mLocationAddress; otherwise
        // the stored text is returned unchanged.
        if (perthCurrent != null) {
            mLocationAddress = perthCurrent.getTitle();
        }
        return mLocationAddress;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the settings-check request is handled here; other request codes are left to the
        // super call above.
        switch (requestCode) {
            //当请求代码为REQUEST_CHECK_SETTINGS时执行下面的语句
            case REQUEST_CHECK_SETTINGS:
                //当结果代码等于Activity.RESULT_OK的时候执行下面的语句
                if (resultCode == Activity.RESULT_OK) {
                    mLocationUpdateState = true;
                }
                break;
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker tap refreshes the address lookup. Returning false keeps the default behaviour
        // of showing the info window and centring on the marker.
        checkIsGooglePlayConn();
        return false;
    }

    @Override
    public void onLocationChanged(Location location) {

    }

    /**
     * Requests location updates from the Fused Location Provider API.
     */
    protected void startLocationUpdates() {
        Logger.d(TAG, "----startLocationUpdates------");
        // Check location permission is granted - if it is, start
        // the service, otherwise request the permission
        if (ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission
                    .ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            // Without fine location the permission is asked again and updates do not start until a
            // later connection.
            return;
        }
        // Updates are delivered to this activity's own onLocationChanged.
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);

    }

    /**
     * 当前位置marker
     */
    protected void setSubmitLocation(LatLng location) {
        // Needs mMap, because the first call adds the marker to it.
        mSubmitLocation = location;
        mBtnLocationSub.setEnabled(true);
        // Created once with the current address as its title; later calls reuse the same marker.
        if (perthCurrent == null) {
            MarkerOptions currentMarkerOptions = new MarkerOptions().position(
                    location).title(mLocationAddress);
            perthCurrent = mMap.addMarker(currentMarkerOptions);
            perthCurrent.setDraggable(true);
        }
        // Icon and position are reset on every call, so the marker is red at the new point
        // whatever was done to it before.
        perthCurrent.setIcon(BitmapDescriptorFactory.defaultMarker(0f));
        perthCurrent.setPosition(location);
        // In edit mode this looks up the new point; for a new pick it looks up mLastLocation,
        // which setUp has just read.
        checkIsGooglePlayConn();//请求地址
    }

    /**
     * 上次marker
     *
     * @param location
     */
    protected void setLastMarker(LatLng location) {
        // Enables submit even when the marker already exists and nothing is redrawn.
        mBtnLocationSub.setEnabled(true);
        // Later calls with another location change nothing, because the position is set only when
        // the marker is first added.
        if (perthLast == null) {
            Logger.d(TAG, "---------123");
            MarkerOptions currentMarkerOptions = new MarkerOptions().position(
                    location).title(addressDetail);
            perthLast = mMap.addMarker(currentMarkerOptions);
            perthLast.setDraggable(true);
            perthLast.setIcon(BitmapDescriptorFactory.defaultMarker(30f));
            perthLast.setPosition(location);
        }
    }

    /**
     * 地址库marker
     *
     * @param location
     */
    protected void setLibMarker(LatLng location, String address) {
        // Only one green marker exists at a time; the previous one is removed before the next is
        // added.
        if (perthLib != null) {
            perthLib.remove();
        }
        mBtnLocationSub.setEnabled(true);
        MarkerOptions currentMarkerOptions = new MarkerOptions().position(
                location).title(address);
        perthLib = mMap.addMarker(currentMarkerOptions);
        perthLib.setDraggable(true);
        perthLib.setIcon(BitmapDescriptorFactory.defaultMarker(120f));
        perthLib.setPosition(location);
    }

    /**
     * 地图中心点
     *
     * @return 中心点LatLng
     */
    public LatLng getMapCenterPoint() {
        // Example: a view 1080 wide and 1600 tall (left 0 to 1080, top 200 to 1800) with getX 0
        // and getY 200 gives a centre of (540, 1000) pixels. Integer division drops the half pixel
        // of an odd size.
        int left = mRlLocatiion.getLeft();

        int top = mRlLocatiion.getTop();

        int right = mRlLocatiion.getRight();

        int bottom = mRlLocatiion.getBottom();

        //获取中心点的坐标

        int centerX = (int) (mRlLocatiion.getX() + (right - left) / 2);

        int centerY = (int) (mRlLocatiion.getY() + (bottom - top) / 2);

        //转换中心点为经纬度坐标

        LatLng latLng = mMap.getProjection().fromScreenLocation(new Point(centerX, centerY));
        // The text shown and later submitted is the current marker's title, taken before
        // mSubmitLocation moves to the centre point, until the centre's own address arrives.
        String address = getAddress();
        mTvLocationAddress.setText(address);
        // In pan mode this replaces any earlier device-fix or library point, including a confirmed
        // library entry.
        mSubmitLocation = latLng;
        startFetchAddressService(latLng);
        mBtnLocationSub.setEnabled(true);
        return latLng;

    }

    /**
     * 马上定位
     */
    private void setUpMap() {
        Logger.d(TAG, "----setUpMap-----");
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }
        // Reads the fused fix and centres on it. Outside pan mode it may add the orange marker
        // there, but only if no orange marker exists yet.
        mMap.setMapType(SHOW_MAP_TYPE);
        LocationAvailability locationAvailability = LocationServices.FusedLocationApi.getLocationAvailability(mGoogleApiClient);

        if (locationAvailability != null && locationAvailability.isLocationAvailable()) {
            mLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            if (mLastLocation != null) {
                final LatLng MyCurrentLocation = new LatLng(mLastLocation.getLatitude(),
                        mLastLocation.getLongitude());
                Logger.d(TAG, "----setUpMap-----" + MyCurrentLocation.longitude);
                Logger.d(TAG, "----setUpMap-----" + MyCurrentLocation.latitude);
                if (init.getMapIsCanSelect() != 1) {
                    setLastMarker(MyCurrentLocation);
                }

                mMap.animateCamera(CameraUpdateFactory
                        .newLatLngZoom(MyCurrentLocation, 14));
            }
        }
    }

    /**
     * 马上定位
     */
    private void setUpMap(double lng, double lat, String address) {
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_PERMISSION_REQUEST_CODE);
            return;
        }
        // Enables the my-location layer regardless of mIsCanEdit, unlike setUp.
        mMap.setMyLocationEnabled(true);
        mMap.setMapType(SHOW_MAP_TYPE);

        // A longitude of exactly 0.00 counts as no coordinates, so nothing is drawn and the camera
        // stays put; latitude is not checked.
        if (lng != 0.00) {
            LatLng MyCurrentLocation = new LatLng(lat,
                    lng);
            setLibMarker(MyCurrentLocation, address);
            mMap.animateCamera(CameraUpdateFactory
                    .newLatLngZoom(MyCurrentLocation, 14));
        }
    }

    //地址列表回调
    private IHttpListCallback<LocationLib> locationLibListCallback = new IHttpListCallback<LocationLib>() {
        @Override
        public void onSuccess(List<LocationLib> data) {
            mTvReLoad.setVisibility(View.GONE);
            // Null data shows the no-data text. A non-null but empty list hides that text and
            // leaves the list empty.
            if (data != null) {

                // Refilled in place, because the adapter was built on this instance.
                locationLibList.clear();
                locationLibList.addAll(data);
                mLocationLibAdapter.notifyDataSetChanged();
                mTvNoData.setVisibility(View.GONE);
            } else {
                mTvNoData.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onShowing() {
            LocationMapActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            LocationMapActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String message) {
            LocationMapActivity.this.onFailed(code, message);
            // A failure shows the reload link, which calls getLibData again.
            mTvReLoad.setVisibility(View.VISIBLE);
        }
    };
}
