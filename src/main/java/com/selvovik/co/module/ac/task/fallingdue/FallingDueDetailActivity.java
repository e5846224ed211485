/*
 * Shows the detail of one falling-due repayment item, identified by the scheme id in the launch
 * intent, and links out to logging, log history, client and contract web pages and location
 * detail. initView reads the intent extras, sets the add-log button from the type extra and starts
 * the detail request. The success callback fills every text view and stores the member id, credit
 * request id and contract URL in fields. Those fields stay null until that callback runs, so the
 * click handlers that use them either check for empty values or pass them on as they are. When the
 * add-log screen, started with request code 100, returns RESULT_OK, this screen closes.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class FallingDueDetailActivity extends NetworkBaseActivity {


    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_falling_due_detail_contract_sn)
    TextView tvContractSn;
    @BindView(R.id.tv_falling_due_detail_product)
    TextView tvProduct;
    @BindView(R.id.tv_falling_due_detail_due_date)
    TextView tvDueDate;
    @BindView(R.id.tv_falling_due_detail_client_name)
    TextView tvClientName;
    @BindView(R.id.tv_falling_due_detail_principle)
    TextView tvPrinciple;
    @BindView(R.id.tv_falling_due_detail_interest)
    TextView tvInterest;
    @BindView(R.id.tv_falling_due_detail_operation_fee)
    TextView tvOperationFee;
    @BindView(R.id.tv_falling_due_detail_penalty)
    TextView tvPenalty;
    @BindView(R.id.tv_falling_due_detail_total_installment_amount)
    TextView tvTotalInstallmentAmount;
    @BindView(R.id.tv_falling_due_detail_period)
    TextView tvPeriod;
    @BindView(R.id.tv_falling_due_detail_loan_balance)
    TextView tvLoanBalance;
    @BindView(R.id.tv_falling_due_detail_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.view_support_by)
    View viewSupportBy;
    @BindView(R.id.ll_support_by)
    LinearLayout llSupportBy;
    @BindView(R.id.tv_support_by)
    TextView tvSupportBy;
    @BindView(R.id.view_support_expired)
    View viewSupportExpired;
    @BindView(R.id.ll_support_expired)
    LinearLayout llSupportExpired;
    @BindView(R.id.tv_support_expired)
    TextView tvSupportExpired;
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;

    @BindView(R.id.tv_falling_due_detail_last_log_add_user_name)
    TextView tvLastLogAddUserName;
    @BindView(R.id.tv_falling_due_detail_last_log_add_date)
    TextView tvLastLogAddDate;

    @BindView(R.id.ll_falling_due_full_paid_date)
    LinearLayout llFullPaidDate;
    @BindView(R.id.tv_falling_due_full_paid_date)
    TextView tvFullPaidDate;

    @BindView(R.id.btn_falling_due_detail_add_log)
    Button btnAddLog;

    /**
     * One presenter per activity instance, used only for the detail request.
     */
    private TaskPresenter mPresenter = new TaskPresenter();
    private String schemeId;
    private String type;
    /**
     * Member id of the loaded item; it stays null until the detail request succeeds, and add-log
     * and location detail need it.
     */
    private String mMemberId;
    /**
     * Relative contract_detail_url from the response; when it is empty, the contract row does
     * nothing.
     */
    private String contractUrl;
    private String mRequestId; // 用于查看位置详情

    /**
     * Both extras are read back under the same keys in initView. With FLAG_ACTIVITY_SINGLE_TOP, an
     * intent for an instance already at the top of the stack goes to that instance instead of
     * creating a new one.
     */
    public static void launch(Context context, String schemeId, String type) {
        Intent intent = new Intent(context, FallingDueDetailActivity.class);
        intent.putExtra("scheme_id", schemeId);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.falling_due_add_log);
        tvTopbarRight.setText(R.string.log_history);

        schemeId = getIntent().getStringExtra("scheme_id");
        type = getIntent().getStringExtra("type");

        // Only the exact string "done" hides the button; null or any other type leaves it visible.
        if ("done".equals(type)) {
            btnAddLog.setVisibility(View.GONE);
        } else {
            btnAddLog.setVisibility(View.VISIBLE);
        }

        // Set in code rather than through @OnClick; clicks are ignored until onSuccess has filled
        // both mMemberId and mRequestId.
        tvLocationDetail.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(mMemberId) && !TextUtils.isEmpty(mRequestId)) {
                LocationDetailActivity.launch(FallingDueDetailActivity.this, mMemberId, mRequestId);
            }
        });

        // Started last, so schemeId has already been read from the intent.
        getDetailData();
    }

    /**
     * One handler for five ids, each wired to it by the binding class.
     */
    @OnClick({R.id.btn_falling_due_detail_add_log, R.id.tv_topbar_right, R.id.btn_topbar_left, R.id.ll_falling_due_detail_contract_sn, R.id.ll_falling_due_detail_client_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_falling_due_detail_add_log:
                // Stops a tap made before the detail has loaded, or after a response that had no
                // member id.
                if (TextUtils.isEmpty(mMemberId)) {
                    ToastUtil.messageToast(FallingDueDetailActivity.this, "Invalid Member Id");
                    return;
                }
                // Request code 100 is matched in onActivityResult, which closes this screen when
                // add-log returns RESULT_OK.
                FallingDueAddLogActivity.launch(this, mMemberId, schemeId, "", 100);
                break;
            case R.id.tv_topbar_right:
                // mMemberId is passed as it is, so it is null if the detail has not loaded yet.
                FallingDueLogHistoryActivity.launch(this, mMemberId, schemeId, type);
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            // The client page address is built from the loaded member id plus the current user's
            // uid and token, read from GlobalModel at click time; the last argument is 0 here and
            // 1 for the contract page.
            case R.id.ll_falling_due_detail_client_name:
                // 打开 webview 查看客户详情
                WebViewActivity.launch(this, "http://backend.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage&member_id=" + mMemberId + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 0);
                break;
            case R.id.ll_falling_due_detail_contract_sn:
                // contractUrl goes straight after the host, and the officer id and token follow
                // with '&', so they join a query that contractUrl already holds.
                if (!TextUtils.isEmpty(contractUrl)) {
                    WebViewActivity.launch(this, "http://backend.example/" + contractUrl + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 1); // 合同详情
                }
                break;
        }
    }

    /**
     * Requests the item for schemeId through the presenter; the loading and failure callbacks are
     * forwarded to the activity's own methods of the same names.
     */
    private void getDetailData() {
        mPresenter.getFallingDueDetail(schemeId, new IHttpBeanCallback<FallingDueBean>() {
            @Override
            public void onSuccess(FallingDueBean data) {
                // Stored for the location-detail click and the contract row, not shown on screen.
                mRequestId = data.getCredit_request_id();
                contractUrl = data.getContract_detail_url();
                tvContractSn.setText(data.getContract_sn());
                tvProduct.setText(data.getProduct_name());
                // Only the due date goes through DateUtil.parseAndFormat; the last log time and
                // the fully paid date are shown as received.
                tvDueDate.setText(DateUtil.parseAndFormat(data.getDue_date()));
                tvClientName.setText(data.getDisplay_name());
                tvPrinciple.setText(data.getPrincipal());
                tvInterest.setText(data.getInterest());
                tvOperationFee.setText(data.getOperation_fee());
                tvPenalty.setText(data.getPenalty());
                tvTotalInstallmentAmount.setText(data.getTotal_installment_amount());
                tvPeriod.setText(data.getScheme_idx());
                tvLoanBalance.setText(data.getPrincipal_balance());
                tvPhoneNumber.setText(data.getPhone_number());
                tvLastLogAddUserName.setText(data.getLast_log_add_user_name());
                tvLastLogAddDate.setText(data.getLast_log_add_time());

                // The row is hidden when the fully paid date is null or empty; otherwise it is
                // shown with the raw value.
                if (TextUtils.isEmpty(data.getFullyPaidDate())) { // 如果 full paid date 为空
                    llFullPaidDate.setVisibility(View.GONE);
                } else {
                    llFullPaidDate.setVisibility(View.VISIBLE);
                    tvFullPaidDate.setText(data.getFullyPaidDate());
                }

                // Assigned after the views are filled; the add-log, log history, location and
                // client page actions read it from here.
                mMemberId = data.getMember_id();

                tvSupportBy.setText(data.getSupport_by());
                tvSupportExpired.setText(data.getSupport_expired());

                // Each divider and its row are switched together, and each pair is decided on its
                // own: for example, an empty support_by hides viewSupportBy and llSupportBy while
                // a non-empty support_expired still shows its pair.
                viewSupportBy.setVisibility(TextUtils.isEmpty(data.getSupport_by()) ? View.GONE : View.VISIBLE);
                llSupportBy.setVisibility(TextUtils.isEmpty(data.getSupport_by()) ? View.GONE : View.VISIBLE);
                viewSupportExpired.setVisibility(TextUtils.isEmpty(data.getSupport_expired()) ? View.GONE : View.VISIBLE);
                llSupportExpired.setVisibility(TextUtils.isEmpty(data.getSupport_expired()) ? View.GONE : View.VISIBLE);
            }

            // The loading and failure callbacks only forward to the activity's methods, keeping
            // progress and error display in one place.
            @Override
            public void onShowing() {
                FallingDueDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FallingDueDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                FallingDueDetailActivity.this.onFailed(code, msg);
            }
        });
    }

    /**
     * Only a RESULT_OK from request 100 closes the screen; any other result, such as a cancel from
     * add-log, keeps it open, and super runs in both cases.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) { // 添加日志后关闭页面
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Layout that holds every id bound by FallingDueDetailActivity_ViewBinding.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_falling_due_detail;
    }
}
