/*
 * Shows a paged, filterable list of vehicle tracking records and opens a record's detail screen
 * when a row is tapped. Filter values live in fields. The search button copies them from the
 * dropdowns and the to-do checkbox, and the search dialog supplies the rest; search() then sends
 * all of them with the current page to TaskPresenter. The first successful response also fills the
 * dropdown options and is kept, so that picking a visit result can narrow the vehicle result
 * options. Load-more asks for the next page until the server's total page count is reached, and
 * each resume reloads from page 1.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.VehicleTrackingAdapter;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.bean.common.CommonExtendFiledBean;
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.bean.task.VehicleTrackingListWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.dialog.VehicleTrackingDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class VehicleTrackingActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.cb_vehicle_tracking_visit_todo)
    CheckBox cbToDo;
    @BindView(R.id.et_vehicle_tracking_cid)
    EditText etCidOrContractSn;
    @BindView(R.id.rv_vehicle_tracking_checking)
    RecyclerView rvChecking;
    @BindView(R.id.refresh_layout_vehicle_tracking)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_vehicle_tracking_no_data)
    TextView tvNoData;
    @BindView(R.id.tv_vehicle_tracking_plan)
    DownSelectEditor selectPlan;
    @BindView(R.id.tv_vehicle_tracking_asset_type)
    DownSelectEditor selectAssetType;
    @BindView(R.id.tv_vehicle_tracking_visit_result)
    DownSelectEditor selectVisitResult;
    @BindView(R.id.tv_vehicle_tracking_vehicle_result)
    DownSelectEditor selectVehicleResult;
    @BindView(R.id.tv_vehicle_tracking_cid)
    DownSelectEditor selectTrackingCid;
    @BindView(R.id.ll_vehicle_tracking_result)
    LinearLayout llResult;
    @BindView(R.id.tv_vehicle_tracking_total_count)
    TextView tvTotalCount;
    @BindView(R.id.tv_vehicle_tracking_total_client_count)
    TextView tvTotalClientCount;
    @BindView(R.id.tv_vehicle_tracking_total_garage_count)
    TextView tvTotalGarageCount;
    @BindView(R.id.tv_vehicle_tracking_plan_log_num)
    TextView tvPlanLogNum;
    @BindView(R.id.tv_vehicle_tracking_remaining_log_num)
    TextView tvRemainingLogNum;
    @BindView(R.id.tv_vehicle_tracking_actual_log_num)
    TextView tvActualLogNum;
    @BindView(R.id.tv_vehicle_tracking_missing_log_num)
    TextView tvMissingLogNum;

    /**
     * Page state: currentPage is the page being requested or last received, and totalPage comes
     * from the latest response; together they decide whether load-more fetches anything.
     */
    private TaskPresenter mPresenter = new TaskPresenter();
    private int currentPage = 1;
    private int totalPage;

    private VehicleTrackingAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so the adapter
     * keeps the same instance.
     */
    private List<VehicleTrackingBean> mList = new ArrayList<>();

    private String isToDo = "1";//是否只查看待处理列表；1是，0否
    /**
     * Initial filter values sent by the automatic searches until the search button overwrites
     * them; they also become the initial selection of the plan and asset type dropdowns.
     */
    private String planSign = "0";
    private String assetType = String.valueOf(5);
    private String searchType = "";
    private String cidOrContractNo = "";
    private String businessName = "";
    private String businessId = "";
    private String visitResult = "";//回访结果
    private String vehicleResult = "";//验车结果
    private String branchId = "";//分公司
    private String clientCid = "";//客户编号
    private String contractNo = "";//合同编号
    private String clientName = "";//客户姓名
    private String phone = "";//客户电话
    private String searchCoName = "";
    private String assetSn = "";//资产编号
    private String assetName = "";//资产名称
    private String frameNo = "";//车辆识别号
    /**
     * True until the first successful search; only that response fills the dropdown options and is
     * stored in vehicleTrackingListWrapper.
     */
    private boolean isFirstGetData = true;
    private List<VehicleTrackingListWrapper.searchBusinessBean> businessList = new ArrayList<>();
    private List<CommonExtendFiledBean> vehicleResultList = new ArrayList<>();
    /**
     * Branch options for the search dialog, replaced by getBranchList().
     */
    private List<Branch> branchList = new ArrayList<>();

    /**
     * First successful response; the visit result listener reads its visit result and vehicle
     * result option lists to rebuild the vehicle result dropdown.
     */
    public VehicleTrackingListWrapper vehicleTrackingListWrapper = null;

    private VehicleTrackingDialog fallingDueDialog;

    public static void launch(Context context) {
        Intent intent = new Intent(context, VehicleTrackingActivity.class);
        // With FLAG_ACTIVITY_SINGLE_TOP, launching while this screen is already on top reuses it
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_tracking;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.vehicle_tracking_log);
        tvTopbarRight.setText(R.string.search);

        rvChecking.setLayoutManager(new LinearLayoutManager(this));
        rvChecking.addItemDecoration(new RvItemDecoration(this, 1));
        adapter = new VehicleTrackingAdapter(this, mList);
        rvChecking.setAdapter(adapter);
        // Opens the detail screen for the tapped row's asset and contract; when the user comes
        // back, onResume reloads the list from page 1.
        adapter.setOnItemClickListener(position -> VehicleTrackingDetailActivity.launch(this, mList.get(position).getAsset_id(), mList.get(position).getContract_id()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches only while pages remain, e.g. currentPage 2 and totalPage 3 requests
                // page 3, while 3 of 3 just stops the loading indicator. On a fetch, the indicator
                // is stopped in the request's onHideing callback.
                if (currentPage < totalPage) {
                    currentPage++;
                    search();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
        // Pull-to-refresh is off; reloading happens through onResume and the search button.
        refreshLayout.setEnableRefresh(false);
        getBranchList();

        // Selecting a visit result rebuilds the vehicle result options, because each visit result
        // can list vehicle results that must be hidden for it.
        selectVisitResult.addClickListener(new DownSelectEditor.ClickListener() {
            @Override
            public void onClick(int position) {
                //修改验车结果数据列表
                vehicleResultList.clear();
                // The "All" entry is always first, so index 0 below is the reset target.
                vehicleResultList.add(0,new CommonExtendFiledBean("","All"));
                //查找不需要的验车结果
                if(vehicleTrackingListWrapper.getSearch_visit_result().get(position).getHide_vehicle_result_arr().size()>0){
                    for(CommonExtendFiledBean vehicleResultBean : vehicleTrackingListWrapper.getSearch_vehicle_result()){
                        boolean isNeeded = false;
                        for(int i = 0;i < vehicleTrackingListWrapper.getSearch_visit_result().get(position).getHide_vehicle_result_arr().size(); i++){
                            // The id is turned into text with "" + so it can be compared with the
                            // string field_name; isNeeded actually marks an entry to leave out.
                            if(vehicleResultBean.getField_name().equals(""+vehicleTrackingListWrapper.getSearch_visit_result().get(position).getHide_vehicle_result_arr().get(i))){
                                isNeeded = true;
                            }
                        }
                        if(!isNeeded){
                            vehicleResultList.add(vehicleResultBean);
                        }
                    }
                }else{
                    vehicleResultList.addAll(vehicleTrackingListWrapper.getSearch_vehicle_result());
                }
                //更新验车结果筛选框的数据列表
                selectVehicleResult.setItems(vehicleResultList.toArray(new ISelectItem[0]));
                // Resets the vehicle result selection to "All", since the previous choice may no
                // longer be in the list.
                selectVehicleResult.setDefaultValue(vehicleResultList.get(0).getValue());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume runs a search with the stored filters from page 1, so the list is reloaded
        // after returning from the detail screen.
        currentPage = 1;
        // Keeps whatever filters were last stored, so the reloaded list matches the last search.
        search();
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_vehicle_tracking_search, R.id.cb_vehicle_tracking_visit_todo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                showSearchDialog();
                break;
            // The checkbox only shows or hides the result filters; its value is not sent until the
            // search button is pressed.
            case R.id.cb_vehicle_tracking_visit_todo:
                llResult.setVisibility(cbToDo.isChecked() ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_vehicle_tracking_search:
                // The dropdown and text filters are read only here. The search dialog's filters
                // keep their last values, and a new search starts at page 1.
                isToDo = cbToDo.isChecked() ? "1" : "0";
                planSign = selectPlan.getSelectedValue();
                assetType = selectAssetType.getSelectedValue();
                visitResult = selectVisitResult.getSelectedValue();
                vehicleResult = selectVehicleResult.getSelectedValue();
                searchType = selectTrackingCid.getSelectedValue();
                cidOrContractNo = etCidOrContractSn.getText().toString();
                currentPage = 1;
                search();
                break;
            default:
                break;
        }
    }

    /**
     * Sends every stored filter plus the current page, with a page size of 20. The callbacks
     * update the list, the dropdowns and the totals, and manage the loading indicator and page
     * rollback.
     */
    public void search() {
        mPresenter.getVehicleTrackingList(isToDo, planSign, searchType, cidOrContractNo, businessName, businessId, visitResult,
                vehicleResult, "", assetType, branchId, clientCid, contractNo, clientName,
                phone, searchCoName, assetSn, assetName, frameNo, currentPage, 20, new IHttpBeanCallback<VehicleTrackingListWrapper>() {
                    @Override
                    public void onSuccess(VehicleTrackingListWrapper bean) {
                        if (isFirstGetData) {
                            vehicleTrackingListWrapper = bean;
                        }
                        // The page number is taken from the response, not from the request, so the
                        // load-more check uses the server's view of the paging.
                        currentPage = bean.getCurrentPage();
                        totalPage = bean.getTotalPage();
                        // Page 1 replaces the list and later pages append to it, so a search from
                        // page 1 never mixes in old results.
                        if (currentPage == 1) {
                            mList.clear();
                        }
                        if (bean.getVehicleTrackingList() != null && bean.getVehicleTrackingList().size() > 0) {
                            mList.addAll(bean.getVehicleTrackingList());
                        }
                        adapter.notifyDataSetChanged();

                        // The empty-state text is shown only when no rows have been loaded, not
                        // only when this page is empty.
                        if (mList.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        } else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }

                        // The dropdown options are filled only from the first response, and only
                        // for lists that are present and non-empty. Plan and asset type preselect
                        // the stored field values.
                        if (isFirstGetData && bean.getSearch_is_plan() != null && bean.getSearch_is_plan().size() > 0) {
                            selectPlan.setItems(bean.getSearch_is_plan().toArray(new ISelectItem[0]));
                            selectPlan.setDefaultValue(planSign);
                        }

                        if (isFirstGetData && bean.getSearch_asset_type() != null && bean.getSearch_asset_type().size() > 0) {
                            selectAssetType.setItems(bean.getSearch_asset_type().toArray(new ISelectItem[0]));
                            selectAssetType.setDefaultValue(assetType);
                        }
                        if (isFirstGetData && bean.getSearch_visit_result() != null && bean.getSearch_visit_result().size() > 0) {
                            selectVisitResult.setItems(bean.getSearch_visit_result().toArray(new ISelectItem[0]));
                            // The entry flagged is_default > 0 becomes the selected value,
                            // replacing the stored one; if several entries are flagged, the last
                            // one wins.
                            for (CommonExtendFiledBean item : bean.getSearch_visit_result()) {
                                if (item.getIs_default() > 0) {
                                    visitResult = item.getValue();
                                }
                            }
                            selectVisitResult.setDefaultValue(visitResult);
                        }
                        // The first fill puts "All" ahead of the full vehicle result list, without
                        // any visit-result hiding; hiding only happens when a visit result is
                        // picked.
                        if (isFirstGetData && bean.getSearch_vehicle_result() != null && bean.getSearch_vehicle_result().size() > 0) {
                            //修改验车结果数据列表
                            vehicleResultList.clear();
                            vehicleResultList.add(0,new CommonExtendFiledBean("","All"));
                            vehicleResultList.addAll(bean.getSearch_vehicle_result());
                            //更新验车结果筛选框的数据列表
                            selectVehicleResult.setItems(vehicleResultList.toArray(new ISelectItem[0]));
                            for (CommonExtendFiledBean item : bean.getSearch_vehicle_result()) {
                                if (item.getIs_default() > 0) {
                                    vehicleResult = item.getValue();
                                }
                            }
                            selectVehicleResult.setDefaultValue(vehicleResult);
                        }
                        if (isFirstGetData && bean.getSearch_text_type() != null && bean.getSearch_text_type().size() > 0) {
                            selectTrackingCid.setItems(bean.getSearch_text_type().toArray(new ISelectItem[0]));
                            for (CommonExtendFiledBean item : bean.getSearch_text_type()) {
                                if (item.getIs_default() > 0) {
                                    searchType = item.getValue();
                                }
                            }
                            selectTrackingCid.setDefaultValue(searchType);
                        }

                        // Negative totals from the server are shown as 0.
                        int totalCount = Math.max(bean.getTotalCount(), 0);
                        int totalClientNum = Math.max(bean.getTotalClientNum(), 0);
                        int totalGarageNum = Math.max(bean.getTotalGarageNum(), 0);
                        tvTotalCount.setText(getResources().getString(R.string.total_) + totalCount);
                        tvTotalClientCount.setText(getResources().getString(R.string.total_client_) + totalClientNum);
                        tvTotalGarageCount.setText(getResources().getString(R.string.total_garage_) + totalGarageNum);

                        // The flag is cleared only on success, so if the first request fails, the
                        // next successful one still fills the dropdowns.
                        isFirstGetData = false;
                    }

                    @Override
                    public void onShowing() {
                        VehicleTrackingActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        VehicleTrackingActivity.this.onHideing();
                        // onHideing runs when the request ends either way, so stopping load-more
                        // here covers both success and failure.
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Undoes the page step made by load-more, so the next load-more asks for
                        // the same page again; page 1 is never decremented.
                        if (currentPage > 1) {
                            currentPage--;
                        }
                        VehicleTrackingActivity.this.onFailed(code, msg);
                    }
                });
    }

    private void setLogNumber(VehicleTrackingListWrapper.VehicleLog view_log) {
        if (view_log != null) {
            tvPlanLogNum.setText(getResources().getString(R.string.plan_) + view_log.getPlan_log());
            tvRemainingLogNum.setText(getResources().getString(R.string.remaining_log_) + view_log.getRemain_log());
            tvActualLogNum.setText(getResources().getString(R.string.actual_log_) + view_log.getActual_log());
            tvMissingLogNum.setText(getResources().getString(R.string.missing_log_) + view_log.getMiss_log());
        }
    }

    /**
     * 显示搜索弹框
     */
    private void showSearchDialog() {
        // The dialog is built on first use and reused. Its callback stores eleven filter values
        // and searches from page 1, and it keeps the dropdown values from the last search-button
        // press.
        if (fallingDueDialog == null) {
            fallingDueDialog = new VehicleTrackingDialog(this, businessList, branchList, new VehicleTrackingDialog.VehicleTrackingSearchDialogListener() {
                @Override
                public void onResult(String businessName, String businessId, String branchId, String clientCid, String contractNo, String clientName, String phone, String searchCoName, String assetSn, String assetName, String frameNo) {
                    currentPage = 1;
                    VehicleTrackingActivity.this.businessName = businessName;
                    VehicleTrackingActivity.this.businessId = businessId;
                    VehicleTrackingActivity.this.branchId = branchId;
                    VehicleTrackingActivity.this.clientCid = clientCid;
                    VehicleTrackingActivity.this.contractNo = contractNo;
                    VehicleTrackingActivity.this.clientName = clientName;
                    VehicleTrackingActivity.this.phone = phone;
                    VehicleTrackingActivity.this.searchCoName = searchCoName;
                    VehicleTrackingActivity.this.assetSn = assetSn;
                    VehicleTrackingActivity.this.assetName = assetName;
                    VehicleTrackingActivity.this.frameNo = frameNo;
                    search();
                }
            });
        }
        fallingDueDialog.show();
    }

    /**
     * 获取分公司列表
     */
    private void getBranchList() {
        // Fetched once, from initView. A null or empty result leaves branchList empty, and
        // failures go to the base class's onFailed. No loading indicator is shown, because
        // onShowing and onHideing are empty.
        mPresenter.getBranchList("1", new IHttpListCallback<Branch>() {
            @Override
            public void onSuccess(List<Branch> list) {
                branchList.clear();
                if (list != null && list.size() > 0) {
                    branchList.addAll(list);
                }
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int code, String msg) {
                VehicleTrackingActivity.this.onFailed(code, msg);
            }
        });
    }
}
