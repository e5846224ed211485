/*
 * Runs the screen for adding a vehicle tracking log for one asset and contract, whose ids arrive
 * as intent extras from launch. At start it asks for the device position through
 * PhotoLocationActivity, or sends the user to location settings when GPS is off. It then loads the
 * officer list, and only after that load succeeds does it load the page config. The config fills
 * the asset details, selectors, custom contract info, certificate images and prefilled values, and
 * it enables submit. The chosen vehicle result decides which date rows and custom info entries
 * appear. Photos the user adds go into newPhotosList, and submit validates the form before sending
 * everything through TaskPresenter.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.bean.WatermarkBean;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvCommonShowAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.common.CommonExtendFiledShowAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.asset.BusinessBean;
import com.selvovik.co.bean.common.CommonExtendFiledBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.bean.task.VehicleTrackingConfigBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The network callbacks in this class forward to the onShowing, onHideing and onFailed methods
 * inherited from NetworkBaseActivity, so loading and error display follow that base class.
 */
public class VehicleTrackingAddLogActivity extends NetworkBaseActivity {
    private static final String TAG = "VehicleTrackingAddLogAc";

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    @BindView(R.id.tv_fvehicle_tracking_add_log_google_map)
    TextView tvGoogleMap;

    @BindView(R.id.tv_fvehicle_tracking_add_log_assets_location)
    TextView tvAssetsLocation;

    @BindView(R.id.tv_fvehicle_tracking_add_log_longitude_and_latitude)
    TextView tvLongitudeAndLatitude;

    @BindView(R.id.tv_fvehicle_tracking_add_log_branch)
    TextView tvBranch;

    @BindView(R.id.tv_fvehicle_tracking_add_log_take_out_by_vehicle)
    TextView tvTakeOutByVehicle;

    @BindView(R.id.et_fvehicle_tracking_add_log_current_kilometer_counter_log_mile)
    EditText etCurrentKilometerCounterLogMile;

    @BindView(R.id.btn_fvehicle_tracking_add_log_submit)
    Button btnSubmit;

    /**
     * One presenter serves all three requests made here: the officer search, the add-log config
     * and the log submission.
     */
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * mMemberId, assetId and contractId are overwritten in initData with getStringExtra, which
     * returns null when launch did not supply the extra. After that, the "" defaults no longer
     * apply.
     */
    private String mMemberId = "";
    private String assetId = "";
    private String contractId = "";
    /**
     * Holds the position of the tile last tapped in the new photo grid. It is written in the item
     * click listener.
     */
    private int addPhotoPosition;
    /**
     * These are the field_name codes of the vehicle result options. Codes 1 and 3 show and require
     * the next visit date. Codes 3 and 4 show the request vehicle out row and require the take out
     * date. Code 4 also shows and requires the take in date.
     */
    private final String VEHICLE_RESULT_IN_PROGRESS = "1";
    private final String VEHICLE_RESULT_DONE = "2";
    private final String VEHICLE_RESULT_REQUEST_VEHICLE_OUT = "3";
    private final String VEHICLE_RESULT_VEHICLE_IN = "4";



    @BindView(R.id.tv_fvehicle_tracking_add_log_asset_sn)
    TextView tvAssetSn;

    @BindView(R.id.tv_fvehicle_tracking_add_log_asset_name)
    TextView tvAssetName;

    @BindView(R.id.tv_fvehicle_tracking_add_log_certification_type)
    TextView tvCertificationType;


    /**
     * extendFiledList is shared with extendFiledShowAdapter, so getPageData refills this same list
     * and then notifies the adapter.
     */
    private CommonExtendFiledShowAdapter extendFiledShowAdapter;
    private List<CommonExtendFiledBean> extendFiledList = new ArrayList<>();

    //扩展字段
    @BindView(R.id.rv_fvehicle_tracking_add_log_extend_field)
    CustomRecyclerView rvExtendField;

    /**
     * showPhotosList holds the asset certificate images from the config. showPathList is rebuilt
     * from it on every tap, just before the image viewer opens.
     */
    private List<ImageListBean> showPhotosList = new ArrayList<>();
    private PhotosRvCommonShowAdapter mShowPhotosRvAdapter;
    private List<String> showPathList = new ArrayList<>();

    @BindView(R.id.rv_fvehicle_tracking_add_log_original_image)
    CustomRecyclerView rvOriginalImage;
    /**
     * PHOTOS is the request code passed to selectPictures when the add tile is tapped.
     */
    private final int PHOTOS = 1000;
    /**
     * newPhotosList holds the photos the user adds, whether taken from the gallery picker or
     * picked from the picture library. It is shared with mNewPhotosRvAdapter, and its size is
     * checked at submit.
     */
    private List<ImageListBean> newPhotosList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mNewPhotosRvAdapter;
    private List<String> newPathList = new ArrayList<>();


    @BindView(R.id.rv_fvehicle_tracking_add_log_new_image)
    CustomRecyclerView rvNewImage;

    //谷歌地图
    private WatermarkBean bean;
    /**
     * coord_x is longitude and coord_y is latitude, as set in onActivityResult. When both are
     * still 0, submitLog treats the location as missing and prompts the user first.
     */
    private double coord_x = 0;
    private double coord_y = 0;
    /**
     * The address text from the location result. It is passed to the map screen and sent with the
     * log.
     */
    private String locationStr = "";

    /**
     * businessList is the backing list for the vehicle location selector; its items come from the
     * config's business list.
     */
    private List<BusinessBean> businessList = new ArrayList<>();
    @BindView(R.id.select_fvehicle_tracking_add_log_vehicle_location)
    DownSelectEditor selectVehicleLocation;

    /**
     * vehicleResultList is the same list given to selectVehicleResult.setItems, so the position
     * passed to the change listener indexes straight into it.
     */
    private List<CommonExtendFiledBean> vehicleResultList = new ArrayList<>();
    @BindView(R.id.select_fvehicle_tracking_add_log_vehicle_result)
    DownSelectEditor selectVehicleResult;
    @BindView(R.id.select_fvehicle_tracking_add_log_staffs)
    DownMultiSelectEditor selectOfficer;

    @BindView(R.id.tv_fvehicle_tracking_add_log_next_visit_date)
    TextView tvNextVisitDate;

    @BindView(R.id.tv_fvehicle_tracking_add_log_take_in_date)
    TextView tvTakeInDate;

    @BindView(R.id.tv_fvehicle_tracking_add_log_take_out_date)
    TextView tvTakeOutDate;
    @BindView(R.id.et_fvehicle_tracking_add_total_vehicle)
    TextView tvTotalVehicle;
    @BindView(R.id.tv_fvehicle_tracking_add_log_take_out_by_contract)
    TextView tvTakeOutByContract;

    /**
     * These are the take-out counts for the contract and the vehicle, copied from the config and
     * shown as plain numbers.
     */
    private int takeOutByContract = 0;
    private int takeOutByVehicle = 0;
    private boolean isFirstSetTakeOut = true;

    @BindView(R.id.ll_fvehicle_tracking_add_log_next_visit_date)
    LinearLayout llNextVisitDate;
    @BindView(R.id.ll_fvehicle_tracking_add_log_request_vehicle_out)
    LinearLayout llRequestVehicleOut;

    @BindView(R.id.ll_fvehicle_tracking_add_log_take_in_date)
    LinearLayout llTackInDate;

    /**
     * Renders infos, the custom contract info entries. Its generateSubmit output is sent with the
     * log.
     */
    private CustomContractInfoRvAdapter adapter;
    /**
     * Set when the config loads. The vehicle result listener reads its custom code list again to
     * rebuild infos from the full set.
     */
    VehicleTrackingConfigBean config;


    //customer data
    @BindView(R.id.rv_contract_info)
    RecyclerView rvContractInfo;

    /**
     * These flags track whether the asset info and original image sections are expanded. Both
     * start false, matching the GONE visibility set in initData.
     */
    boolean assetInfoShown = false;
    @BindView(R.id.ll_fvehicle_tracking_add_log_asset_info)
    LinearLayout llAssetInfo;

    boolean originalImageShown = false;
    @BindView(R.id.iv_fvehicle_tracking_add_log_asset_info)
    ImageView ivShowOrHideAssetInfo;

    @BindView(R.id.iv_fvehicle_tracking_add_log_original_image)
    ImageView ivShowOrHideOriginalImage;


    /**
     * Starts the screen for a result under requestCode with the SINGLE_TOP flag. The caller
     * receives RESULT_OK only after a successful submit.
     */
    public static void launch(Activity activity, String memberId, String assetId, String contractId, int requestCode) {
        Intent intent = new Intent(activity, VehicleTrackingAddLogActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("assetId", assetId);
        intent.putExtra("contractId", contractId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_tracking_add_log;
    }

    @Override
    protected void initData() {
        tvTopbarTitle.setText(R.string.add_log);
        Intent intent = getIntent();
        mMemberId = intent.getStringExtra("memberId");
        assetId = intent.getStringExtra("assetId");
        contractId = intent.getStringExtra("contractId");
        // Submit stays disabled until getPageData succeeds, so the form cannot be sent before
        // config, selectors and contract info exist.
        btnSubmit.setEnabled(false);
        llAssetInfo.setVisibility(View.GONE);
        rvOriginalImage.setVisibility(View.GONE);


        // infos is declared at the end of the class, but its field initializer has already run, so
        // the list exists here. The adapter and later code share this one list object: it is
        // cleared and refilled, never replaced.
        adapter = new CustomContractInfoRvAdapter(this, infos);
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));

        rvContractInfo.addItemDecoration(new RvItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvContractInfo.setAdapter(adapter);

        // The adapters are attached before any request starts, so the callbacks that fill their
        // lists always find them ready.
        initExtendFieldShowAdapter();
        initShowImageAdapter();
        initNewImageAdapter();
        initOther();

        // The location request and the officer and config loads all start here. Location results
        // arrive independently through onActivityResult.
        checkLocation();
        getOfficerList();
    }

    private void initExtendFieldShowAdapter() {
        extendFiledShowAdapter = new CommonExtendFiledShowAdapter(this
                , extendFiledList);
        rvExtendField.setLayoutManager(new LinearLayoutManager(this));
        rvExtendField.setAdapter(extendFiledShowAdapter);
    }

    private void initShowImageAdapter() {
        // The grid has three columns with spacing 2. The new image grid uses the same settings.
        rvOriginalImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvOriginalImage.addItemDecoration(
                new GridSpacingItemDecoration(3, 2, false));
        mShowPhotosRvAdapter = new PhotosRvCommonShowAdapter(this, showPhotosList, true);
        rvOriginalImage.setAdapter(mShowPhotosRvAdapter);
        // A tap builds the viewer's path list from every certificate image. It uses the server
        // URL, or the local path when the URL is empty or the literal text "null", and then opens
        // the viewer at the tapped position.
        mShowPhotosRvAdapter.setOnItemClickListener((position) -> {
            showPathList.clear();
            String netUrl;
            for (int i = 0; i < showPhotosList.size(); i++) {//把服务器的路径放进去
                ImageListBean bean = showPhotosList.get(i);
                netUrl = bean.getImage_url();
                if (TextUtils.isEmpty(netUrl) || netUrl.equalsIgnoreCase("null")) {
                    netUrl = bean.getImageLocalPath();
                }
                showPathList.add(netUrl);
            }
            ImageShowActivity.launch(this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, showPathList);
        });
    }

    private void initNewImageAdapter() {
        rvNewImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvNewImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mNewPhotosRvAdapter = new PhotosRvSubShowMultipleAdapter(
                this, newPhotosList, rvNewImage
        );
        // Turns on each tile's cancel control, which reaches OnItemClickCancelListener below.
        mNewPhotosRvAdapter.setIsShowCancal(true);
        rvNewImage.setAdapter(mNewPhotosRvAdapter);
        mNewPhotosRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                // A position equal to the list size is the add tile after the last photo. For
                // example, with 2 photos, tapping position 2 asks for a new picture, while
                // positions 0 and 1 open the viewer.
                if (newPhotosList.size() == position) {
                    selectPictures(1, false, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    newPathList.clear();
                    String netUrl;
                    // Each photo appears in the viewer by its uploaded URL when one exists,
                    // otherwise by its local file path.
                    for (int i = 0; i < newPhotosList.size(); i++) {//把服务器的路径放进去
                        ImageListBean bean = newPhotosList.get(i);
                        netUrl = bean.getImage_url();

                        if (TextUtils.isEmpty(netUrl) || netUrl.equalsIgnoreCase("null")) {
                            netUrl = bean.getImageLocalPath();
                        }
                        newPathList.add(netUrl);
                    }
                    ImageShowActivity.launch(VehicleTrackingAddLogActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, newPathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // A removal shifts every later position, so the whole grid is refreshed instead of
                // a single item.
                newPhotosList.remove(position);
                mNewPhotosRvAdapter.notifyDataSetChanged();
            }
        });
        // A finished upload redraws only its own tile. An upload failure is reported through the
        // base onFailed.
        mNewPhotosRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mNewPhotosRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int code, String msg) {
                onFailed(code, msg);
            }
        });
    }

    private void initOther() {
        //vehicle result
        selectVehicleResult.addChangedListener((previous, position) -> {
            // The code of the chosen option drives three row visibilities. For example, code "3"
            // shows the next visit and request vehicle out rows and hides the take in row.
            String field_name = vehicleResultList.get(position).getField_name();

            if (VEHICLE_RESULT_IN_PROGRESS.equals(field_name) || VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(field_name)) {
                llNextVisitDate.setVisibility(View.VISIBLE);
            } else {
                llNextVisitDate.setVisibility(View.GONE);
            }

            if (VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(field_name) || VEHICLE_RESULT_VEHICLE_IN.equals(field_name)) {
                llRequestVehicleOut.setVisibility(View.VISIBLE);
            } else {
                llRequestVehicleOut.setVisibility(View.GONE);
            }

            if (VEHICLE_RESULT_VEHICLE_IN.equals(field_name)) {
                llTackInDate.setVisibility(View.VISIBLE);
            } else {
                llTackInDate.setVisibility(View.GONE);
            }

            {
                // infos is rebuilt from the config on every change, so an entry dropped for one
                // result comes back when another result is chosen.
                infos.clear();
                if (config.getCustom_code_list() != null)
                    infos.addAll(config.getCustom_code_list());
                //in progress or request vehicle out: remove remark
                if (VEHICLE_RESULT_IN_PROGRESS.equals(field_name) || VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(field_name)) {

                    // Codes 1 and 3 drop the vehicle_log_remark entry, and codes 4 and 2 drop the
                    // vehicle_log_reason entry. Any other code keeps the full list.
                    for (int i = 0; i < infos.size(); i++) {
                        if (infos.get(i).getCategoryCode().equals("vehicle_log_remark"))
                            infos.remove(infos.get(i));
                    }
                } else if (VEHICLE_RESULT_VEHICLE_IN.equals(field_name) || VEHICLE_RESULT_DONE.equals(field_name)) {
                    //for journal completed status, remove reason
                    for (int i = 0; i < infos.size(); i++) {
                        if (infos.get(i).getCategoryCode().equals("vehicle_log_reason"))
                            infos.remove(infos.get(i));
                    }
                }
                // The adapter must be notified because infos was changed in place.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A single handler serves the top bar back button, submit, the map link, the three date rows
     * and the two section fold toggles.
     */
    @OnClick({
            R.id.btn_topbar_left,
            R.id.btn_fvehicle_tracking_add_log_submit,
            R.id.tv_fvehicle_tracking_add_log_google_map,
            R.id.ll_fvehicle_tracking_add_log_next_visit_date,
            R.id.ll_fvehicle_tracking_add_log_take_in_date,
            R.id.ll_fvehicle_tracking_add_log_take_out_date,
            R.id.iv_fvehicle_tracking_add_log_asset_info,
            R.id.iv_fvehicle_tracking_add_log_original_image,
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each toggle flips its flag, then swaps the icon and visibility together: the unfold
            // icon with a visible section, the fold icon with a hidden one.
            case R.id.iv_fvehicle_tracking_add_log_asset_info:
                assetInfoShown = !assetInfoShown;
                if (assetInfoShown) {
                    ivShowOrHideAssetInfo.setImageResource(R.drawable.common_unfold);
                    llAssetInfo.setVisibility(View.VISIBLE);
                } else {
                    ivShowOrHideAssetInfo.setImageResource(R.drawable.common_fold);
                    llAssetInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_fvehicle_tracking_add_log_original_image:
                originalImageShown = !originalImageShown;
                if (originalImageShown) {
                    ivShowOrHideOriginalImage.setImageResource(R.drawable.common_unfold);
                    rvOriginalImage.setVisibility(View.VISIBLE);
                } else {
                    ivShowOrHideOriginalImage.setImageResource(R.drawable.common_fold);
                    rvOriginalImage.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_fvehicle_tracking_add_log_next_visit_date:
                // The next visit date must not be earlier than today. An empty pick clears the
                // field. An earlier date shows a toast and keeps the dialog open, so the user can
                // choose again.
                DateSelectDialog dateDialog = new DateSelectDialog(this, false, 3);
                dateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String date, String day) {
                        if (TextUtils.isEmpty(date)) {
                            tvNextVisitDate.setText("");
                        } else {
                            // Now is passed through DateUtil.format and then parse, so today is
                            // compared at the precision that DateUtil's pattern keeps.
                            Date d = DateUtil.parse(DateUtil.format(new Date()));
                            if (DateUtil.parse(date).before(d)) {
                                ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "Illegal date");
                            } else {
                                if (dateDialog != null && dateDialog.isShowing()) {
                                    dateDialog.dismiss();
                                }
                                // The chosen date is normalized through parse and format before
                                // display, so it matches the format that prefilled dates use.
                                String str = DateUtil.format(DateUtil.parse(date));

                                tvNextVisitDate.setText(str);
                            }
                        }
                    }
                });
                dateDialog.show();
                break;
            case R.id.ll_fvehicle_tracking_add_log_take_in_date:
                DateSelectDialog dateDialog2 = new DateSelectDialog(this, false, 3);
                dateDialog2.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String date, String day) {
                        // The take in date is accepted without a range check, normalized through
                        // parse and format, and then the dialog closes.
                        tvTakeInDate.setText(DateUtil.format(DateUtil.parse(date)));
                        if (dateDialog2 != null && dateDialog2.isShowing()) {
                            dateDialog2.dismiss();
                        }
                    }
                });
                dateDialog2.show();
                break;
            case R.id.ll_fvehicle_tracking_add_log_take_out_date:
                DateSelectDialog dateDialog3 = new DateSelectDialog(this, false, 3);
                dateDialog3.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String date, String day) {
                        // The take out date, like the take in date, is accepted without a range
                        // check and normalized through parse and format before the dialog closes.
                        tvTakeOutDate.setText(DateUtil.format(DateUtil.parse(date)));
                        if (dateDialog3 != null && dateDialog3.isShowing()) {
                            dateDialog3.dismiss();
                        }
                    }
                });
                dateDialog3.show();
                break;
            case R.id.tv_fvehicle_tracking_add_log_google_map:
                // Opens the map with the current coordinates and address. These are still 0 and ""
                // if no location result has arrived.
                LocationMapActivity.launch(VehicleTrackingAddLogActivity.this, mMemberId, coord_x, coord_y, locationStr, 0, false, false);
                break;
            case R.id.btn_fvehicle_tracking_add_log_submit:
                // Submit first goes through submitLog's upload and location checks.
                submitLog();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * When the GPS provider is off, this shows a toast and opens the location source settings,
     * falling back to the general settings screen if that one is not found. Otherwise it starts
     * PhotoLocationActivity with a fresh WatermarkBean and waits for INTENT_JUST_GET_ADDRESS in
     * onActivityResult. With GPS off, no position is requested here, so the coordinates stay 0
     * until another call.
     */
    private void checkLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGPSEnabled) {
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this,
                    "Check your GPS is on, otherwise you can't get your position");
            Intent mIntent = new Intent();
            mIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // NEW_TASK is set on the settings intent, so the settings screen starts in its own
            // task.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(mIntent);
            } catch (ActivityNotFoundException e) {
                mIntent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(mIntent);
                } catch (Exception ee) {
                }
            }
        } else {
            bean = new WatermarkBean();
            Intent intent = new Intent(this, PhotoLocationActivity.class);
            intent.putExtra("WatermarkBean", bean);
            startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
        }
    }

    /**
     * Receives pictures from the gallery picker. Each PhotoInfo becomes an ImageListBean with uid
     * "-1", its local path, orientation, upload source and file type member_asset, appended to
     * newPhotosList.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int imgSource) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean bean = new ImageListBean();
                    bean.setUid("-1");
                    bean.setImageLocalPath(photoInfo.getPhotoPath());
                    bean.setOrientation(photoInfo.getOrientation());
                    bean.setUploadSource(imgSource);
                    bean.setFileType("member_asset");
                    newPhotosList.add(bean);
                    // Announces the new photo, which takes the slot the add tile held. Only one
                    // picture is requested, so the loop normally runs once.
                    mNewPhotosRvAdapter.notifyItemInserted(newPhotosList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A picker failure only shows its message, and the photo list stays unchanged.
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, errorMsg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent is ignored, so a result without data changes neither the location nor
        // the photos.
        if (data != null) {
            // The location result is read whatever the resultCode is. The label shows latitude
            // first, so latitude 3.1 and longitude 101.6 appear as "(3.1,101.6)".
            if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS) {
                bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
                coord_x = bean.getLongitude();
                coord_y = bean.getLatitude();
                locationStr = bean.getAddress();
                tvGoogleMap.setText("(" + coord_y + "," + coord_x + ")");
            } else if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE
                    && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {//回调从图片库选择的图片
                // Library images are already stored remotely. They get local path "-1", is_lib 1
                // and the upload success flag, and they carry their library id and source user id.
                List<PictureLib> pictureLibs = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
                if (pictureLibs != null) {
                    for (int j = 0; j < pictureLibs.size(); j++) {
                        PictureLib pictureLib = pictureLibs.get(j);
                        ImageListBean bean = new ImageListBean();
                        bean.setImageUrlPathValue(pictureLib.getImg_path());
                        bean.setImageLocalPath("-1");
                        bean.setIs_lib(1);
                        bean.setOrientation(pictureLib.getOrientation());
                        bean.setUploadSource(pictureLib.getImage_source());
                        bean.setIsUploadSuccess(true);
                        bean.setSource_user_id(pictureLibs.get(j).getUser_id());
                        bean.setLib_id(pictureLibs.get(j).getUid());
                        newPhotosList.add(bean);
                        // Announces the photo just appended, at index size minus 1.
                        mNewPhotosRvAdapter.notifyItemInserted(newPhotosList.size() - 1);
                    }
                }
            }
        }
    }

    /**
     * Submission is refused while any new photo is still uploading. When no location has been set,
     * a prompt opens: choice 1 retries checkLocation without submitting, and any other choice
     * submits without coordinates.
     */
    private void submitLog() {
        if (mNewPhotosRvAdapter.isUploadings()) {
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "Wait upload finish, then try again.");
            return;
        }
        if (coord_x == 0 && coord_y == 0) {
            PromptDialog promptDialog = new PromptDialog(VehicleTrackingAddLogActivity.this,
                    getString(R.string.submit_without_map_info),
                    false,
                    new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int which) {
                            if (which == 1) {
                                //获取地理位置
                                checkLocation();
                            } else {
                                confirmSubmit();
                            }
                        }
                    });
            promptDialog.show();
        } else {
            confirmSubmit();
        }
    }

    /**
     * The checks run in a fixed order, and the first failure shows its toast and stops. For
     * example, with result "4" and both take in and take out dates empty, only "Please select Take
     * In Date" appears.
     */
    private void confirmSubmit() {
        String locationId = selectVehicleLocation.getSelectedValue();
        String vehicleResultField = selectVehicleResult.getSelectedValue();
        String currentKilometerCounterLogMile = etCurrentKilometerCounterLogMile.getText().toString();
        int size = newPhotosList.size();
        String nextVisitDate = tvNextVisitDate.getText().toString();
        String takeInDate = tvTakeInDate.getText().toString();
        String takeOutDate = tvTakeOutDate.getText().toString();
        String totalVehicle = tvTotalVehicle.getText().toString();

        if (TextUtils.isEmpty(locationId)) {
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "Please select Vehicle Location");
            return;
        }
        if (TextUtils.isEmpty(vehicleResultField)) {
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "Please select Vehicle Result");
            return;
        }
        if (TextUtils.isEmpty(totalVehicle)) {
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "Please select Total Vehicle");
            return;
        }

        // The total must parse as an integer above zero. For example, "0" is rejected, while "2"
        // passes.
        if (Integer.valueOf(totalVehicle) <= 0) {
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "Total Vehicle needs to be greater than zero");
            return;
        }

        // The date rules follow the same codes that control row visibility in initOther.
        if ((VEHICLE_RESULT_IN_PROGRESS.equals(vehicleResultField) || VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(vehicleResultField)) && TextUtils.isEmpty(nextVisitDate)) {
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "Please select Next Visit Result");
            return;
        }
        if (VEHICLE_RESULT_VEHICLE_IN.equals(vehicleResultField) && TextUtils.isEmpty(takeInDate)) {
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "Please select Take In Date");
            return;
        }
        if ((VEHICLE_RESULT_REQUEST_VEHICLE_OUT.equals(vehicleResultField) || VEHICLE_RESULT_VEHICLE_IN.equals(vehicleResultField)) && TextUtils.isEmpty(takeOutDate)) {
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "Please select Take Out Date");
            return;
        }
        // At least one new photo is required. The certificate images in showPhotosList do not
        // count toward this.
        if (size <= 0) {
            ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "Please add Image");
            return;
        }

        // Sends the form values, coordinates, address, generated custom info, new photos and
        // selected officer values. On success it returns RESULT_OK to the caller and closes the
        // screen.
        mPresenter.submitVehicleTrackingLog("", mMemberId, contractId, assetId, locationId, currentKilometerCounterLogMile, vehicleResultField, nextVisitDate, coord_x, coord_y, locationStr, takeInDate, takeOutDate, totalVehicle, adapter.generateSubmit(),
                newPhotosList, selectOfficer.getValueList(), new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        VehicleTrackingAddLogActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        VehicleTrackingAddLogActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int nCode, String strMessage) {
                        VehicleTrackingAddLogActivity.this.onFailed(nCode, strMessage);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(VehicleTrackingAddLogActivity.this, "submit success");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    /**
     * Loads all officers with an empty search and turns on searching in the multi-select. The page
     * config is requested only from this success path, so if this call fails, the config never
     * loads and submit stays disabled.
     */
    private void getOfficerList() {
        mPresenter.getSearchOfficerList("", new IHttpListCallback<OfficerBean>() {
            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int nCode, String strMessage) {
                VehicleTrackingAddLogActivity.this.onFailed(nCode, strMessage);
            }

            @Override
            public void onSuccess(List<OfficerBean> officerList) {
                selectOfficer.setTitle(VehicleTrackingAddLogActivity.this.getString(R.string.select));
                selectOfficer.setIsShowSearch(true);
                // The officer items are set before getPageData starts.
                selectOfficer.setItems(officerList.toArray(new ISelectItem[0]));

                getPageData();
            }
        });
    }

    /**
     * Requests the add-log config for this asset and contract, and maps the response onto every
     * section of the form.
     */
    private void getPageData() {
        mPresenter.getVehicleTrackingAddLogConfig(assetId, contractId, new IHttpBeanCallback<VehicleTrackingConfigBean>() {
            @Override
            public void onShowing() {
                VehicleTrackingAddLogActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VehicleTrackingAddLogActivity.this.onHideing();
            }

            @Override
            public void onFailed(int nCode, String strMessage) {
                Log.i(TAG, strMessage);
                VehicleTrackingAddLogActivity.this.onFailed(nCode, strMessage);
            }

            @Override
            public void onSuccess(VehicleTrackingConfigBean t) {
                config = t;
                // Submit is enabled as soon as the config arrives.
                btnSubmit.setEnabled(true);
                tvAssetSn.setText(t.getAsset_sn());
                tvAssetName.setText(t.getAsset_name());
                tvBranch.setText(t.getBranch_code());
                tvCertificationType.setText(t.getAsset_cert_type_msg());
                tvAssetsLocation.setText(t.getAddress_detail());
                // The asset coordinates are shown with coord_x first, taken from the config, not
                // from the device location.
                tvLongitudeAndLatitude.setText("(" + t.getCoord_x() + "," + t.getCoord_y() + ")");

                takeOutByContract = t.getTake_out_contract();
                takeOutByVehicle = t.getTake_out_vehicle();
                tvTakeOutByContract.setText(String.valueOf(takeOutByContract));
                tvTakeOutByVehicle.setText(String.valueOf(takeOutByVehicle));

                // Each list is cleared before refilling, so a second load replaces entries instead
                // of adding duplicates.
                extendFiledList.clear();
                if (t.getMember_assets_extend() != null && t.getMember_assets_extend().size() > 0) {
                    extendFiledList.addAll(t.getMember_assets_extend());
                }
                extendFiledShowAdapter.notifyDataSetChanged();

                businessList.clear();
                // A selector gets items only when the config list is non-empty. Otherwise it keeps
                // whatever it showed before.
                if (t.getBusiness_list() != null && t.getBusiness_list().size() > 0) {
                    businessList.addAll(t.getBusiness_list());
                    selectVehicleLocation.setTitle(getResources().getString(R.string.select));
                    selectVehicleLocation.setItems(businessList.toArray(new ISelectItem[0]));
                }
                vehicleResultList.clear();
                if (t.getSearch_vehicle_result() != null && t.getSearch_vehicle_result().size() > 0) {
                    vehicleResultList.addAll(t.getSearch_vehicle_result());
                    selectVehicleResult.setTitle(getResources().getString(R.string.select));
                    selectVehicleResult.setItems(vehicleResultList.toArray(new ISelectItem[0]));
                }

                //set custom info data
                infos.clear();
                if (t.getCustom_code_list() != null && t.getCustom_code_list().size() > 0) {
                    infos.addAll(t.getCustom_code_list());
                }
                adapter.notifyDataSetChanged();


                // The certificate images fill the original image grid, which stays collapsed until
                // its toggle is tapped.
                showPhotosList.clear();
                if (t.getAsset_cert_image() != null && t.getAsset_cert_image().size() > 0) {
                    showPhotosList.addAll(t.getAsset_cert_image());
                }
                mShowPhotosRvAdapter.notifyDataSetChanged();
                // Prefilled values apply only when non-empty. Dates are normalized through parse
                // and format, as with dates picked in the dialogs.
                if (!TextUtils.isEmpty(t.getCurrent_mileage()))
                    etCurrentKilometerCounterLogMile.setText(t.getCurrent_mileage());
                if (!TextUtils.isEmpty(t.getNext_visit_date()))
                    tvNextVisitDate.setText(DateUtil.format(DateUtil.parse(t.getNext_visit_date())));
                if (!TextUtils.isEmpty(t.getTake_in_date()))
                    tvTakeInDate.setText(DateUtil.format(DateUtil.parse(t.getTake_in_date())));
                if (!TextUtils.isEmpty(t.getTake_out_date()))
                    tvTakeOutDate.setText(DateUtil.format(DateUtil.parse(t.getTake_out_date())));
                // The stored location and result are applied as default selections.
                if (!TextUtils.isEmpty(t.getBusiness_id()))
                    selectVehicleLocation.setDefaultValue(t.getBusiness_id());
                if (!TextUtils.isEmpty(t.getVehicle_result()))
                    selectVehicleResult.setDefaultValue(t.getVehicle_result());
                if (!TextUtils.isEmpty(t.getTotal_vehicle()))
                    tvTotalVehicle.setText(t.getTotal_vehicle());
            }
        });
    }

    /**
     * Shared by the contract info adapter, getPageData and the vehicle result listener, which all
     * modify this one list in place.
     */
    private List<CustomDataBean> infos = new ArrayList<>();
}
