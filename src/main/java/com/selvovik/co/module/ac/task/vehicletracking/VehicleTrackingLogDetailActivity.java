/*
 * Shows the details of one vehicle tracking log, looked up by the id that launch stores in the
 * intent extra "log_id". initView reads that id, sets up three recycler views (certificate images,
 * log images and custom contract fields) over list fields the activity owns, then calls
 * getPageData. On success, getPageData fills every text view and refills those same lists in place
 * before notifying each adapter, so the adapters and the activity share the list instances
 * throughout. Tapping an image opens ImageShowActivity on the full list of that grid. A header
 * icon folds and unfolds the certificate grid, which starts hidden.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvCommonShowAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class VehicleTrackingLogDetailActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.iv_vehicle_tracking_log_detail_original_image)
    ImageView ivOriginalImage;
    @BindView(R.id.tv_vehicle_tracking_log_detail_assets_sn)
    TextView tvAssetsSn;
    @BindView(R.id.tv_vehicle_tracking_log_detail_assets_name)
    TextView tvAssetsName;
    @BindView(R.id.tv_vehicle_tracking_log_detail_certification_type)
    TextView tvCertificationType;
    @BindView(R.id.tv_vehicle_tracking_log_detail_year)
    TextView tvYear;
    @BindView(R.id.tv_vehicle_tracking_log_detail_owner_price)
    TextView tvOwnerPrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_online_price)
    TextView tvOnlinePrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_evaluation_price)
    TextView tvEvaluationPrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_force_price)
    TextView tvForcePrice;
    @BindView(R.id.tv_vehicle_tracking_log_detail_disburse_date)
    TextView tvDisburseDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_add_log_date)
    TextView tvAddLogDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_current_kilometer_counter_log_mile)
    TextView tvCurrentKilometerCounterLogMile;
    @BindView(R.id.tv_vehicle_tracking_log_detail_vehicle_location)
    TextView tvVehicleLocation;
    @BindView(R.id.tv_vehicle_tracking_log_detail_vehicle_result)
    TextView tvVehicleResult;
    @BindView(R.id.tv_vehicle_tracking_log_detail_number_of_visited)
    TextView tvNumberOfVisited;
    @BindView(R.id.tv_vehicle_tracking_log_detail_visit_remark)
    TextView tvVisitRemark;
    @BindView(R.id.tv_vehicle_tracking_log_detail_add_log_join_by)
    TextView tvAddLogJoinBy;
    @BindView(R.id.tv_vehicle_tracking_log_detail_plan)
    TextView tvPlan;
    @BindView(R.id.tv_vehicle_tracking_log_detail_next_visit_date)
    TextView tvNextVisitDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_out_date)
    TextView tvTakeOutDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_in_date)
    TextView tvTakeInDate;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_out_by_contract)
    TextView tvTakeOutByContract;
    @BindView(R.id.tv_vehicle_tracking_log_detail_take_out_by_vehicle)
    TextView tvTakeOutByVehicle;
    @BindView(R.id.tv_vehicle_tracking_log_detail_reason)
    TextView tvReason;
    @BindView(R.id.tv_vehicle_tracking_log_detail_total_vehicle)
    TextView tvTotalVehicle;
    @BindView(R.id.tv_vehicle_tracking_log_detail_total_risk)
    TextView tvTotalRisk;
    @BindView(R.id.tv_vehicle_tracking_log_detail_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.tv_vehicle_tracking_log_detail_settlement_balance)
    TextView tvSettlementBalance;
    @BindView(R.id.tv_vehicle_tracking_log_detail_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_vehicle_tracking_log_detail_co_code)
    TextView tvCoCode;
    @BindView(R.id.tv_vehicle_tracking_log_detail_co_name)
    TextView tvCoName;
    @BindView(R.id.tv_vehicle_tracking_log_detail_add_log_location)
    TextView tvAddLogLocation;
    @BindView(R.id.tv_vehicle_tracking_log_detail_nearest_client_address)
    TextView tvNearestClientAddress;
    @BindView(R.id.tv_vehicle_tracking_log_detail_update_by)
    TextView tvUpdateBy;
    @BindView(R.id.tv_vehicle_tracking_log_detail_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_vehicle_tracking_log_detail_verify)
    TextView tvVerify;
    @BindView(R.id.tv_vehicle_tracking_log_detail_comment)
    TextView tvComments;
    @BindView(R.id.rv_vehicle_tracking_log_detail_original_image)
    RecyclerView rvOriginalImage;
    @BindView(R.id.rv_vehicle_tracking_log_detail_log_image)
    RecyclerView rvLogImage;
    @BindView(R.id.rv_vehicle_tracking_log_detail_custom)
    RecyclerView rvCustom;

    /**
     * Built in initLogImageAdapter over logImageList, so it shows whatever that list holds at the
     * time it is notified.
     */
    private PhotosRvCommonShowAdapter mLogImageRvAdapter;
    /**
     * Built in initOriginalAdapter over originalImageList; the two adapters are distinct objects,
     * one per grid.
     */
    private PhotosRvCommonShowAdapter mOriginalImageRvAdapter;
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * This exact list instance is handed to mOriginalImageRvAdapter, so it must be cleared and
     * refilled, never reassigned, or the grid would keep showing the old list.
     */
    private List<ImageListBean> originalImageList = new ArrayList<>();
    /**
     * Scratch list rebuilt on every tap of a certificate image and passed to the image viewer.
     */
    private List<String> originalImagePathList = new ArrayList<>();
    /**
     * Shared with mLogImageRvAdapter in the same way as originalImageList; onSuccess fills it from
     * the server image list.
     */
    private List<ImageListBean> logImageList = new ArrayList<>();
    private List<String> logImagePathList = new ArrayList<>();

    /**
     * Starts false to match rvOriginalImage being set to GONE in initView; onViewClicked flips it
     * and keeps the icon and visibility in step with it.
     */
    boolean originalImageExpanded = false;

    /**
     * Backing list for customContractInfoRvAdapter, refilled in place by onSuccess.
     */
    private List<CustomDataBean> contractData = new ArrayList<>();
    private CustomContractInfoRvAdapter               customContractInfoRvAdapter;
    /**
     * Null if the activity was started without the "log_id" extra; it is passed to the presenter
     * as it stands.
     */
    private String                                    logId;

    /**
     * The extra key "log_id" must match the key read back in initView. With
     * FLAG_ACTIVITY_SINGLE_TOP, Android does not create a second instance when this activity is
     * already at the top of the task.
     */
    public static void launch(Context context, String logId) {
        Intent intent = new Intent(context, VehicleTrackingLogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("log_id", logId);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_tracking_log_detail;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.log_detail);

        // The id must be read before getPageData, because the request is built from this field.
        logId = getIntent().getStringExtra("log_id");

        // Hidden at first so that the view state agrees with originalImageExpanded being false.
        rvOriginalImage.setVisibility(View.GONE);

        // All three adapters must exist before getPageData runs, because onSuccess calls
        // notifyDataSetChanged on each of them.
        initOriginalAdapter();
        initLogImageAdapter();
        initCustomAdapter();

        getPageData();
    }

    private void initLogImageAdapter() {
        // Three-column grid; the spacing decoration is given the same column count of 3 so its
        // gaps line up with the spans.
        rvLogImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvLogImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));

        mLogImageRvAdapter = new PhotosRvCommonShowAdapter(this, logImageList);
        rvLogImage.setAdapter(mLogImageRvAdapter);

        // The path list is rebuilt from the whole grid on each tap, so the viewer receives every
        // image in grid order and the tapped position indexes the same entry. For example, tapping
        // the second of three images passes position 1 with three paths.
        mLogImageRvAdapter.setOnItemClickListener(position -> {
            logImagePathList.clear();
            for (int i = 0; i < logImageList.size(); i++) {
                ImageListBean imageListBean = logImageList.get(i);
                String imageUrl = imageListBean.getImage_url();
                // An empty URL or the literal text "null" in any letter case falls back to the
                // bean's local path, so each grid position still gets one entry and the indexes
                // stay aligned.
                if (TextUtils.isEmpty(imageUrl) || "null".equalsIgnoreCase(imageUrl)) {
                    imageUrl = imageListBean.getImageLocalPath();
                }

                logImagePathList.add(imageUrl);
            }

            // The position lets the viewer open on the image that was tapped rather than on the
            // first one.
            ImageShowActivity.launch(this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, logImagePathList);
        });
    }

    private void initOriginalAdapter() {
        rvOriginalImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvOriginalImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));

        mOriginalImageRvAdapter = new PhotosRvCommonShowAdapter(this, originalImageList);
        rvOriginalImage.setAdapter(mOriginalImageRvAdapter);

        // Same path-building as the log image grid, but drawn from originalImageList.
        mOriginalImageRvAdapter.setOnItemClickListener(position -> {
            originalImagePathList.clear();
            for (int i = 0; i < originalImageList.size(); i++) {
                ImageListBean imageListBean = originalImageList.get(i);
                String imageUrl = imageListBean.getImage_url();
                if (TextUtils.isEmpty(imageUrl) || "null".equalsIgnoreCase(imageUrl)) {
                    imageUrl = imageListBean.getImageLocalPath();
                }

                originalImagePathList.add(imageUrl);
            }

            ImageShowActivity.launch(this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, originalImagePathList);
        });
    }

    private void initCustomAdapter() {
        customContractInfoRvAdapter = new CustomContractInfoRvAdapter(this, contractData);
        // Switches the contract field adapter to show-only mode before it is attached.
        customContractInfoRvAdapter.setOnlyShow(true);
        rvCustom.setLayoutManager(new LinearLayoutManager(this));
        // A vertical list with a divider decoration between contract field rows.
        rvCustom.addItemDecoration(new RvItemDecoration(this, 1));
        rvCustom.setAdapter(customContractInfoRvAdapter);
    }

    private void getPageData() {
        // onShowing, onHideing and onFailed only forward to the same-named methods of the
        // activity, so the shared base activity handles the progress display and errors; only
        // onSuccess has logic specific to this screen.
        mPresenter.getVehicleTrackingLogDetail(logId, new IHttpBeanCallback<VehicleTrackingLogDetailBean>() {
            @Override
            public void onShowing() {
                VehicleTrackingLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VehicleTrackingLogDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorcode, String errMsg) {
                VehicleTrackingLogDetailActivity.this.onFailed(errorcode, errMsg);
            }

            @Override
            public void onSuccess(VehicleTrackingLogDetailBean vehicleTrackingLogDetailBean) {
                tvAssetsSn.setText(vehicleTrackingLogDetailBean.getAsset_sn());
                tvAssetsName.setText(vehicleTrackingLogDetailBean.getAsset_name());
                tvCertificationType.setText(vehicleTrackingLogDetailBean.getAsset_cert_type_msg());
                tvYear.setText(vehicleTrackingLogDetailBean.getYear());
                // Each amount field goes through AppUtil.formatAmountString, while plain text
                // fields are set as the bean returns them.
                tvOwnerPrice.setText(AppUtil.formatAmountString(vehicleTrackingLogDetailBean.getOfficer_owner_price()));
                tvOnlinePrice.setText(AppUtil.formatAmountString(vehicleTrackingLogDetailBean.getOfficer_online_sale_price()));
                tvMarketPrice.setText(AppUtil.formatAmountString(vehicleTrackingLogDetailBean.getOfficer_market_price()));
                tvEvaluationPrice.setText(AppUtil.formatAmountString(vehicleTrackingLogDetailBean.getOfficer_evaluation()));
                tvForcePrice.setText(AppUtil.formatAmountString(vehicleTrackingLogDetailBean.getOfficer_force_sale_price()));
                tvDisburseDate.setText(vehicleTrackingLogDetailBean.getLast_disbursed_time());
                tvAddLogDate.setText(vehicleTrackingLogDetailBean.getCreate_time());
                tvCurrentKilometerCounterLogMile.setText(vehicleTrackingLogDetailBean.getCurrent_mileage());
                tvVehicleLocation.setText(vehicleTrackingLogDetailBean.getLocation_address_detail());
                tvVehicleResult.setText(vehicleTrackingLogDetailBean.getVehicle_result_msg());
                tvNumberOfVisited.setText(vehicleTrackingLogDetailBean.getLog_number());
                tvVisitRemark.setText(vehicleTrackingLogDetailBean.getRemark());
                tvAddLogJoinBy.setText(vehicleTrackingLogDetailBean.getJoin_user());
                tvPlan.setText(vehicleTrackingLogDetailBean.getIs_plan_msg());
                // Converted with DateUtil.parseAndFormat, whereas the disburse, create and update
                // times are displayed as received.
                tvNextVisitDate.setText(DateUtil.parseAndFormat(vehicleTrackingLogDetailBean.getNext_visit_date()));

                String takeOutDate = vehicleTrackingLogDetailBean.getTake_out_date();
                String takeInDate = vehicleTrackingLogDetailBean.getTake_in_date();

                // An empty or null date shows as an empty string and never reaches
                // DateUtil.parseAndFormat; only non-empty values are parsed and reformatted.
                tvTakeOutDate.setText(TextUtils.isEmpty(takeOutDate) ? "" : DateUtil.parseAndFormat(takeOutDate));
                tvTakeInDate.setText(TextUtils.isEmpty(takeInDate) ? "" : DateUtil.parseAndFormat(takeInDate));

                tvTakeOutByContract.setText(vehicleTrackingLogDetailBean.getTake_out_contract());
                tvTakeOutByVehicle.setText(vehicleTrackingLogDetailBean.getTake_out_vehicle());

                String reason = vehicleTrackingLogDetailBean.getReason();

                // A null reason is shown as an empty string.
                tvReason.setText(TextUtils.isEmpty(reason) ? "" : reason);
                tvTotalVehicle.setText(vehicleTrackingLogDetailBean.getTotal_vehicle());

                tvTotalRisk.setText(vehicleTrackingLogDetailBean.getRisk_code_msg());

                tvCurrentBalance.setText(AppUtil.formatAmountString(vehicleTrackingLogDetailBean.getPrincipal_balance()));
                tvSettlementBalance.setText(AppUtil.formatAmountString(vehicleTrackingLogDetailBean.getSettlement_balance()));
                tvCurrency.setText(vehicleTrackingLogDetailBean.getCurrency());
                tvCoCode.setText(vehicleTrackingLogDetailBean.getUser_code());
                tvCoName.setText(vehicleTrackingLogDetailBean.getCo_name());

                // Appends the log's coordinates in parentheses to its address; for example,
                // address "Depot" with coordinates 11.5 and 104.9 gives "Depot(11.5,104.9)".
                tvAddLogLocation.setText(vehicleTrackingLogDetailBean.getLog_address_detail() + String.format("(%s,%s)", String.valueOf(vehicleTrackingLogDetailBean.getLog_coord_x()), String.valueOf(vehicleTrackingLogDetailBean.getLog_coord_y())));
                // Without a nearest client address the view is left unchanged, keeping whatever
                // text it already had, instead of being cleared.
                if (vehicleTrackingLogDetailBean.getMin_address() != null) {
                    tvNearestClientAddress.setText(vehicleTrackingLogDetailBean.getMin_address().getShow_name() + String.format("(%s,%s)", String.valueOf(vehicleTrackingLogDetailBean.getMin_address().getCoord_x()), String.valueOf(vehicleTrackingLogDetailBean.getMin_address().getCoord_y())));
                }

                tvUpdateBy.setText(vehicleTrackingLogDetailBean.getUpdate_name());
                tvUpdateTime.setText(vehicleTrackingLogDetailBean.getUpdate_time());
                tvVerify.setText(vehicleTrackingLogDetailBean.getLog_state_msg());
                tvComments.setText(vehicleTrackingLogDetailBean.getLast_comments());

                // Clearing first means a repeated success replaces the grid rather than appending
                // to it; a null or empty server list leaves the grid empty.
                originalImageList.clear();
                if (vehicleTrackingLogDetailBean.getAsset_cert_image() != null && vehicleTrackingLogDetailBean.getAsset_cert_image().size() > 0) {
                    originalImageList.addAll(vehicleTrackingLogDetailBean.getAsset_cert_image());
                }
                // Called even when nothing was added, so that a cleared list also clears the grid
                // on screen.
                mOriginalImageRvAdapter.notifyDataSetChanged();

                logImageList.clear();
                if (vehicleTrackingLogDetailBean.getImage_list() != null && vehicleTrackingLogDetailBean.getImage_list().size() > 0) {
                    // Each server image becomes an ImageListBean whose URL value is the server
                    // path and which is marked as uploaded and as uploaded successfully, so the
                    // shared photo adapter treats it as a finished remote image.
                    for (VehicleTrackingLogDetailBean.ImageBean imageBean : vehicleTrackingLogDetailBean.getImage_list()) {
                        ImageListBean imageListBean = new ImageListBean();
                        imageListBean.setImageUrlPathValue(imageBean.getPath());
                        imageListBean.setIsUploaded(true);
                        imageListBean.setIsUploadSuccess(true);
                        imageListBean.setUid(imageListBean.getUid());
                        logImageList.add(imageListBean);
                    }

                }

                // Notified after the loop so the adapter redraws once with the full list.
                mLogImageRvAdapter.notifyDataSetChanged();

                // Contract fields are replaced the same way: cleared, refilled when the server
                // sent any, then the adapter is notified.
                contractData.clear();
                if (vehicleTrackingLogDetailBean.getContractData() != null && vehicleTrackingLogDetailBean.getContractData().size() > 0) {
                    contractData.addAll(vehicleTrackingLogDetailBean.getContractData());
                }
                customContractInfoRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * ButterKnife routes clicks on both views to this one handler, which dispatches on the view
     * id.
     */
    @OnClick({R.id.btn_topbar_left, R.id.iv_vehicle_tracking_log_detail_original_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left: {
                // The back button in the top bar closes the screen.
                this.finish();
                break;
            }
            case R.id.iv_vehicle_tracking_log_detail_original_image: {
                // Each tap flips the flag; the unfold icon goes with a visible grid and the fold
                // icon goes with a hidden one.
                originalImageExpanded = !originalImageExpanded;

                if (originalImageExpanded) {
                    ivOriginalImage.setImageResource(R.drawable.common_unfold);
                    rvOriginalImage.setVisibility(View.VISIBLE);
                } else {
                    ivOriginalImage.setImageResource(R.drawable.common_fold);
                    rvOriginalImage.setVisibility(View.GONE);
                }
            }
        }
    }
}
