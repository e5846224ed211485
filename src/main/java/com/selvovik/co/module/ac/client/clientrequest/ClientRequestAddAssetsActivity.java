/*
 * Collects one asset's details (name, type, certificate type, size, serial number, valuation,
 * address and map coordinates) and returns them to the calling screen as an AssetsAddRequset. The
 * two drop-downs are filled from InitAPI system data in initView. The address is chosen in two
 * steps through EventBus: an AddressSelectEvent opens AddressDetailsActivity, and the
 * AddressDetailEvent that follows fills the address fields. Coordinates come back through
 * onActivityResult from LocationMapActivity. The Next button checks the required fields, copies
 * them into the request and finishes with result code 10002.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must stay registered with EventBus between onCreate and onDestroy so the two address events
 * reach it.
 */
public class ClientRequestAddAssetsActivity extends NetworkBaseActivity{

    @BindView(R.id.ll_client_request_add_assets)
    LinearLayout mLlAssets;
    @BindView(R.id.et_client_request_add_assets_name)
    EditText mEditName;
    @BindView(R.id.select_client_request_add_assets_type)
    DownSelectEditor mSelectType;
    @BindView(R.id.select_client_request_add_assets_cert_type)
    DownSelectEditor mSelectCertType;
    @BindView(R.id.et_client_request_add_assets_size)
    EditText mEditSize;
    @BindView(R.id.et_client_request_add_assets_sn)
    EditText mEditSN;
    @BindView(R.id.et_client_request_add_assets_evaluation)
    EditText mEditEvaluation;
    @BindView(R.id.tv_client_request_add_assets_address_select)
    TextView mTvAddress;
    @BindView(R.id.tv_client_request_google_map)
    TextView mTvGoogleMap;

    /**
     * Built up across several callbacks: the address events set the address and region ids, and
     * the Next click sets the remaining fields before the object is put in the result intent.
     */
    private AssetsAddRequset assets = new AssetsAddRequset();

    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();
    /**
     * Filled from the map screen's result and passed back to LocationMapActivity on the next
     * launch, so the map can reopen at the last chosen point.
     */
    String locationString;
    /**
     * Stay 0.0 until a map result arrives, so an asset saved without picking a point is sent as
     * "0.0" and "0.0".
     */
    double coordX,coordY;
    /**
     * Start as empty strings so they are never null before an AddressDetailEvent sets them.
     */
    String group = "", street = "", houseNo = "";

    /**
     * Opens this screen for a result with request code 10001. The caller receives result code
     * 10002 and the asset under the extra "assets".
     */
    public static void launch(Activity context) {
        Intent intent = new Intent(context, ClientRequestAddAssetsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivityForResult(intent, 10001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_request_add_assets;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {

        // The list is raw, so toArray into an ISelectItem[] needs every element to be an
        // ISelectItem, or it throws ArrayStoreException. A null list leaves the drop-down without
        // items.
        List initAssetTypeList = new InitAPI().jsonSystemDataInit().getInitAssetTypeList();
        if (initAssetTypeList != null) {
            ISelectItem[] items = (ISelectItem[]) initAssetTypeList.toArray(new ISelectItem[0]);
            mSelectType.setItems(items);
        }

        List certTypeList = new InitAPI().jsonSystemDataInit().getAssetCertTypeList();
        if (certTypeList != null) {
            ISelectItem[] items = (ISelectItem[]) certTypeList.toArray(new ISelectItem[0]);
            mSelectCertType.setItems(items);
        }

        // Once GPS is reported on, this opens the map with the last coordinates and location text,
        // or 0.0 and null the first time.
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                LocationMapActivity.launch(ClientRequestAddAssetsActivity.this,"",coordX, coordY,locationString, 0, false);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_client_request_add_assets_address_select, R.id.tv_client_request_google_map,
            R.id.btn_client_request_add_assets_next})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_client_request_add_assets_next:
                // The serial number is left out of this check, so it may be empty. The address
                // check reads the TextView text, which onMessageEvent(AddressDetailEvent) fills.
                if (TextUtils.isEmpty(getAssetsName())||
                        TextUtils.isEmpty(getAssetsType()) ||
                        TextUtils.isEmpty(getCertType()) ||
                        TextUtils.isEmpty(getAssetsSize()) ||
                        TextUtils.isEmpty(getAssetsEvaluation()) ||
                        TextUtils.isEmpty(getFullAddress())) {
                    ToastUtil.messageToastLong(this, getResources().getString(R.string.plese_input_content));
                }else {
                    assets.setAsset_type(getAssetsType());
                    assets.setAsset_name(getAssetsName());
                    assets.setSize(getAssetsSize());
                    assets.setAsset_sn(getAssetsSN());
                    assets.setAsset_cert_type(getCertType());
                    assets.setEvaluation(getAssetsEvaluation());
                    // Coordinates are stored as their Double.toString form, so 12.5 becomes
                    // "12.5".
                    assets.setCoord_x(String.valueOf(coordX));
                    assets.setCoord_y(String.valueOf(coordY));

                    Intent intent = new Intent();
                    intent.putExtra("assets", assets);
                    // The result code 10002 is the value callers of launch expect.
                    setResult(10002, intent);
                    finish();
                }
                break;
            case R.id.tv_client_request_add_assets_address_select:
                synchronized (this) {
                    SelectProvinceActivity.launch(ClientRequestAddAssetsActivity.this, null);
                }
                break;
            case R.id.tv_client_request_google_map:
                // Turned off to stop repeated map launches. onActivityResult turns it back on when
                // the map request returns, whatever the result code.
                mTvGoogleMap.setClickable(false);
                checkLocationService();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * First address step. It keeps the chosen region ids and names, then opens
     * AddressDetailsActivity with empty group, street and house number so they can be filled in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        synchronized (this) {
            AddressDetailsActivity.launch(ClientRequestAddAssetsActivity.this, mAddressSelectId, mAddressSelectName, "", "", "");
        }
    }

    /**
     * Second address step. It copies the detail fields into both the local fields and the request,
     * and shows the full address text that the Next check depends on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        group = event.getmGroup();
        street = event.getmStreet();
        houseNo = event.getmHouseNo();
        assets.setAddress_group(event.getmGroup());
        assets.setStreet(event.getmStreet());
        assets.setHouse_no(event.getmHouseNo());
        // Needs at least four region ids. A shorter list makes get throw
        // IndexOutOfBoundsException.
        assets.setId1(mAddressSelectId.get(0));
        assets.setId2(mAddressSelectId.get(1));
        assets.setId3(mAddressSelectId.get(2));
        assets.setId4(mAddressSelectId.get(3));

        mTvAddress.setText(event.getFullText());
    }

    private String getAssetsName() {
        return mEditName.getText().toString().trim();
    }

    private String getAssetsType() {
        return mSelectType.getSelectedValue();
    }

    private String getCertType() {
        return mSelectCertType.getSelectedValue();
    }

    private String getAssetsSize() {
        return mEditSize.getText().toString().trim();
    }

    private String getAssetsEvaluation() {
        return mEditEvaluation.getText().toString().trim();
    }

    private String getAssetsSN(){return mEditSN.getText().toString().trim();}

    /**
     * Not trimmed, unlike the EditText getters; it returns the displayed address as is.
     */
    private String getFullAddress() {
        return mTvAddress.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the map request is handled here. Other request codes reach only the superclass.
        if (requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE){
            mTvGoogleMap.setClickable(true);
            // On any other result code the earlier coordinates and label stay unchanged.
            if (resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE) {
                coordX = data.getDoubleExtra("coordX", 0.0);
                coordY = data.getDoubleExtra("coordY", 0.0);
                locationString = data.getStringExtra("locationStr");
                mTvGoogleMap.setTextColor(getResources().getColor(R.color.colorTextColor2));
                // Shows the point as "(x,y)", for example "(1.5,2.25)" for coordX 1.5 and coordY
                // 2.25.
                mTvGoogleMap.setText("(" + coordX + "," + coordY + ")");
            }
        }
    }
}
