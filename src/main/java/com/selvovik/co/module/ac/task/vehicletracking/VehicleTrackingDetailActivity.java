/*
 * Shows the detail of one vehicle tracking task. launch() passes an asset id and a contract id as
 * extras, initViews() reads them and asks TaskPresenter for the detail, and the success callback
 * fills the text views and stores the ids that later taps need. Those stored fields start null and
 * are set only by a successful response, so each click path checks them before opening another
 * screen. The add-log screen gets request code 100, and onActivityResult closes this screen when
 * that code comes back with RESULT_OK.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.VehicleTrackingBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.task.OverdueDetailActivity;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueDetailActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * The base class supplies the layout hook, initViews and the onShowing, onHideing and onFailed
 * handlers that the request callback forwards to.
 */
public class VehicleTrackingDetailActivity extends NetworkBaseActivity {

    /**
     * Each activity instance has its own presenter, used only by getDetailData.
     */
    private TaskPresenter mPresenter = new TaskPresenter();
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_vehicle_tracking_detail_contract_sn)
    TextView tvContractSn;
    @BindView(R.id.tv_vehicle_tracking_detail_product)
    TextView tvProduct;
    @BindView(R.id.tv_vehicle_tracking_detail_disburse_date)
    TextView tvDisburseDate;
    @BindView(R.id.tv_vehicle_tracking_detail_maturity_date)
    TextView tvMaturityDate;
    @BindView(R.id.tv_vehicle_tracking_detail_disburse_amount)
    TextView tvDisburseAmount;
    @BindView(R.id.tv_vehicle_tracking_detail_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_vehicle_tracking_detail_current_balance)
    TextView tvCurrentBalance;
    @BindView(R.id.tv_vehicle_tracking_detail_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_vehicle_tracking_detail_paid_period_total_period)
    TextView tvPaidPeriodTotalPeriod;
    @BindView(R.id.tv_vehicle_tracking_detail_loan_age)
    TextView tvLoanAge;
    @BindView(R.id.tv_vehicle_tracking_detail_total_overdue_amount)
    TextView tvTotalOverdueAmount;
    @BindView(R.id.tv_vehicle_tracking_detail_due_date)
    TextView tvDueDate;
    @BindView(R.id.tv_vehicle_tracking_detail_due_amount)
    TextView tvDueAmount;
    @BindView(R.id.tv_vehicle_tracking_detail_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_support_by)
    TextView tvSupportBy;
    @BindView(R.id.tv_support_expired)
    TextView tvSupportExpired;
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;
    @BindView(R.id.tv_vehicle_tracking_detail_last_log_add_user_name)
    TextView tvLastLogAddUserName;
    @BindView(R.id.tv_vehicle_tracking_detail_last_log_add_date)
    TextView tvLastLogAddDate;
    @BindView(R.id.btn_vehicle_tracking_detail_add_log)
    Button btnAddLog;
    @BindView(R.id.btn_vehicle_tracking_detail_add_overdue_log)
    Button btnAddOverDueLog;
    @BindView(R.id.btn_vehicle_tracking_detail_add_falling_due_log)
    Button btnAddFallingDueLog;
    /**
     * Taken from the launching intent; these two key the detail request and are passed on to the
     * add-log and log history screens.
     */
    private String assetId;
    private String contractId;
    /**
     * Relative part of the contract page address, appended to a fixed base when the contract row
     * is tapped; null until the detail arrives.
     */
    private String contractUrl;
    /**
     * Set from the response; the overdue button needs taskId and the falling-due button needs
     * schemeId.
     */
    private String taskId;
    private String schemeId;
    //客戶ID
    private String mMemberId;
    /**
     * Needed together with mMemberId before the location detail can open.
     */
    private String mRequestId;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance already on top of the stack instead
     * of creating another.
     */
    public static void launch(Context context, String assetId, String contractId) {
        Intent intent = new Intent(context, VehicleTrackingDetailActivity.class);
        intent.putExtra("assetId", assetId);
        intent.putExtra("contractId", contractId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.vehicle_tracking_log);
        tvTopbarRight.setText(R.string.log_history);
        // getStringExtra returns null when an extra is missing, and that null is what the request
        // and later screens receive.
        assetId = getIntent().getStringExtra("assetId");
        contractId = getIntent().getStringExtra("contractId");
        getDetailData();
        // Until a successful response sets both ids, and after a failed one, a tap here does
        // nothing and shows no message.
        tvLocationDetail.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(mMemberId) && !TextUtils.isEmpty(mRequestId)) {
                LocationDetailActivity.launch(this, mMemberId, mRequestId);
            }
        });
    }

    /**
     * One handler serves all seven bound click sources, and each of them has its own case below.
     */
    @OnClick({R.id.btn_vehicle_tracking_detail_add_log, R.id.btn_vehicle_tracking_detail_add_overdue_log, R.id.btn_vehicle_tracking_detail_add_falling_due_log, R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.ll_vehicle_tracking_detail_contract_sn, R.id.ll_vehicle_tracking_detail_client_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_vehicle_tracking_detail_add_log:
                // mMemberId is still null if the detail has not loaded or failed, so the user gets
                // a toast instead of a screen without a client.
                if (TextUtils.isEmpty(mMemberId)) {
                    ToastUtil.messageToast(this, "Invalid Member Id");
                    return;
                }
                // 100 is the same request code that onActivityResult checks before closing this
                // screen.
                VehicleTrackingAddLogActivity.launch(this, mMemberId, assetId, contractId, 100);
                break;
            case R.id.btn_vehicle_tracking_detail_add_overdue_log:
                if (TextUtils.isEmpty(taskId)) {
                    ToastUtil.messageToast(this, "Invalid Task Id");
                    return;
                }
                OverdueDetailActivity.launch(this, taskId, 1);
                break;
            case R.id.btn_vehicle_tracking_detail_add_falling_due_log:
                if (TextUtils.isEmpty(schemeId)) {
                    ToastUtil.messageToast(this, "Invalid SchemeId Id");
                    return;
                }
                FallingDueDetailActivity.launch(this, schemeId, "pending");
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                VehicleTrackingLogHistoryActivity.launch(this, assetId, contractId);
                break;
            case R.id.ll_vehicle_tracking_detail_contract_sn:
                // The page address is the base plus contractUrl plus the current user's uid and
                // token from GlobalModel; an empty url makes the tap do nothing.
                if (!TextUtils.isEmpty(contractUrl)) {
                    WebViewActivity.launch(this, "http://backoffice.example/" + contractUrl + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 1);
                }
                break;
            case R.id.ll_vehicle_tracking_detail_client_name:
                if (!TextUtils.isEmpty(mMemberId)) {
                    // Same pattern for the client page, keyed by mMemberId; nothing opens before
                    // the detail has loaded.
                    WebViewActivity.launch(this, "http://backoffice.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage&member_id=" + mMemberId + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 0);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Fetches the detail for assetId and contractId and writes the response into the views and the
     * id fields; loading and failure states are handed to the activity's own handlers.
     */
    private void getDetailData() {
        mPresenter.getVehicleTrackingDetail(assetId, contractId, new IHttpBeanCallback<VehicleTrackingBean>() {
            @Override
            public void onSuccess(VehicleTrackingBean data) {
                // Kept for the location detail link set up in initViews.
                mRequestId = data.getCredit_request_id();
                tvContractSn.setText(data.getContract_sn());
                tvProduct.setText(data.getLoan_category_name());
                // Dates and amounts go through DateUtil and AppUtil formatting; the other fields
                // are shown as received.
                tvDisburseDate.setText(DateUtil.parseAndFormat(data.getLast_disbursed_time()));
                tvMaturityDate.setText(DateUtil.parseAndFormat(data.getEnd_date()));
                tvDisburseAmount.setText(AppUtil.formatAmountString(data.getDisbursed_principal()));
                tvClientName.setText(data.getDisplay_name());
                tvCurrentBalance.setText(AppUtil.formatAmountString(data.getPrincipal_balance()));
                tvCurrency.setText(data.getCurrency());
                // Builds the progress text, for example 3 completed out of 12 periods shows "3 /
                // 12".
                tvPaidPeriodTotalPeriod.setText(data.getComplete_period_num() + " / " + data.getTotal_period_num());
                tvLoanAge.setText(data.getLoan_age());
                tvTotalOverdueAmount.setText(AppUtil.formatAmountString(data.getTotal_overdue()));
                tvDueDate.setText(DateUtil.parseAndFormat(data.getScheme_due_date()));
                tvDueAmount.setText(AppUtil.formatAmountString(data.getScheme_due_amount()));
                tvPhoneNumber.setText(data.getPhone_number());
                tvSupportBy.setText(data.getSupport_by());
                tvSupportExpired.setText(data.getSupport_expired());
                tvLastLogAddUserName.setText(data.getLast_add_log_by());
                tvLastLogAddDate.setText(data.getLast_add_log_date());
                taskId = data.getTask_id();
                schemeId = data.getScheme_id();
                // Each of the three action buttons is shown only when its counter is above zero; a
                // vehicle_log of 0, for instance, hides the add-log button.
                if (data.getVehicle_log() > 0) {
                    btnAddLog.setVisibility(View.VISIBLE);
                } else {
                    btnAddLog.setVisibility(View.GONE);
                }
                if (data.getOverdue_log() > 0) {
                    btnAddOverDueLog.setVisibility(View.VISIBLE);
                } else {
                    btnAddOverDueLog.setVisibility(View.GONE);
                }
                if (data.getFalling_log() > 0) {
                    btnAddFallingDueLog.setVisibility(View.VISIBLE);
                } else {
                    btnAddFallingDueLog.setVisibility(View.GONE);
                }
                // The click paths read these fields later, so a second successful load overwrites
                // the values from the first.
                contractUrl = data.getContract_detail_url();
                mMemberId = data.getMember_id();
            }

            @Override
            public void onShowing() {
                VehicleTrackingDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VehicleTrackingDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                // On failure no field is set, so the dependent taps keep showing their toast or
                // doing nothing.
                VehicleTrackingDetailActivity.this.onFailed(code, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Close this screen once a log was added successfully
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            finish();
        }
        // The result still goes to the base class after finish() is called.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The layout inflated for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_tracking_detail;
    }

    public void initVehicleTrackingBizLocationAdapter() {
    }
}
