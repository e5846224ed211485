/*
 * Shows one overdue task as read-only detail and offers actions on it: adding a log, marking it
 * done, viewing log history, adding a follow-up, and opening contract or client pages in a web
 * view. launch passes a task id and a mode in the Intent. initData reads them, sets per-mode
 * visibility and disables editing. onResume fetches the detail through ClientPresenter each time
 * the screen resumes. The success callback fills the fields and caches the request id, member id,
 * late reason, contract number, URL parameters and log list, which the click handlers read later;
 * before the first successful fetch those hold their initial values. onActivityResult closes this
 * screen when the log page reports TO_LIST_PAGE.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.event.OverdueDetailBean;
import com.selvovik.co.module.ac.LocationDetailActivity;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.fg.FollowUpDetailActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpBeanAndListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Overdue详情页面
 */

public class OverdueDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;

    @BindView(R.id.edit_contract_sn)
    TextView editContractSn;

    @BindView(R.id.edit_product)
    EditText editProduct;
    @BindView(R.id.edit_period)
    EditText editPeriod;
    @BindView(R.id.edit_member_name)
    TextView editMemberName;
    @BindView(R.id.edit_phone_code)
    EditText editPhoneCode;
    @BindView(R.id.edit_principal_value)
    EditText editPrincipalValue;
    @BindView(R.id.edit_interest_value)
    EditText editInterestValue;
    @BindView(R.id.edit_operation_fee)
    EditText editOperationFee;
    @BindView(R.id.edit_receivable_amount)
    EditText editReceivableAmount;
    @BindView(R.id.edit_paid_amount)
    EditText editPaidAmount;
    @BindView(R.id.edit_payable_amount)
    EditText editPayableAmount;
    @BindView(R.id.edit_penalty_value)
    EditText editPenaltyValue;
    @BindView(R.id.edit_total_value)
    EditText editTotalValue;
    @BindView(R.id.edit_receivable_date)
    EditText editReceivableDate;
    @BindView(R.id.edit_classification)
    EditText editClassification;
    @BindView(R.id.edit_day_late)
    EditText editDayLate;
    @BindView(R.id.edit_loan_balance)
    EditText editLoanBalance;
    @BindView(R.id.edit_support_by)
    EditText editSupportBy;
    @BindView(R.id.edit_support_expired)
    EditText editSupportExpired;
    @BindView(R.id.btn_add_log)
    Button btnAddLog;
    @BindView(R.id.btn_done)
    Button btnDone;

    /**
     * TO_LOG_PAGE is the request code passed to OverdueAddLogActivity. TO_LIST_PAGE is the result
     * code that, together with it, makes onActivityResult finish this activity.
     */
    public static final int TO_LIST_PAGE = 3001;
    public static final int TO_LOG_PAGE = 3002;
    /**
     * Starts as "" and is replaced by the fetched contract number. The follow-up button passes
     * whatever value it holds at click time.
     */
    String contractSn = "";

    /**
     * Both are filled by the fetch; the location link acts only when both are non-empty.
     */
    private String mRequestId;
    private String mMemberId;
    /**
     * Query part from the fetch, appended to the contract page address; while empty, the contract
     * row does nothing.
     */
    private String urlParams;
    /**
     * Late reason from the fetch; the add-log and done actions pass "" while it is null.
     */
    private String reason;

    /**
     * Created in the constructor, so it exists before any lifecycle callback uses it.
     */
    private ClientPresenter mClientPresenter;
    private String task_id;
    /**
     * CHECKING_TYPE is also the fallback when the Intent has no "type" extra.
     */
    public static final int CHECKING_TYPE = 1;
    public static final int DONE_TYPE = 2;
    private int type;
    /**
     * Created in initData and handed to the log-history screen. It is refilled only when a fetch
     * returns a non-empty list, so an empty result keeps the earlier entries.
     */
    private List<OverdueLogBean> logList;
    @BindView(R.id.tv_overdue_detail_full_paid_date)
    TextView tvFullPaidDate;
    @BindView(R.id.ll_overdue_detail_full_paid_date)
    LinearLayout llFullPaidDate;
    @BindView(R.id.view_remark)
    View viewRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;
    @BindView(R.id.tv_overdue_detail_additional_air)
    TextView tvAdditionalAir;
    @BindView(R.id.ll_support_by)
    LinearLayout llSupportBy;
    @BindView(R.id.view_support_by)
    View viewSupportBy;
    @BindView(R.id.ll_support_expired)
    LinearLayout llSupportExpired;
    @BindView(R.id.view_support_expired)
    View viewSupportExpired;


    public OverdueDetailActivity() {
        mClientPresenter = new ClientPresenter();
    }

    /**
     * FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance already at the top of the task
     * instead of stacking a second detail screen.
     */
    public static void launch(Context context, String taskId, int type) {
        Intent intent = new Intent(context, OverdueDetailActivity.class);
        intent.putExtra("task_id", taskId);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Besides reading the extras, this sets per-mode visibility. Done mode hides both action
     * buttons; checking mode hides the remark row and its divider. btnDone's visibility is set
     * again in onSuccess from the server flag, which replaces what this sets.
     */
    @Override
    protected void initData() {
        tvTopbarTitle.setText(R.string.overdue);
        tvTopbarRight.setText(R.string.log_history);
        task_id = getIntent().getStringExtra("task_id");
        type = getIntent().getIntExtra("type", CHECKING_TYPE);
        if (type == DONE_TYPE) {
            btnAddLog.setVisibility(View.GONE);
            btnDone.setVisibility(View.GONE);
        } else {
            llRemark.setVisibility(View.GONE);
            viewRemark.setVisibility(View.GONE);
        }
        // Every detail field starts read-only; nothing in this class calls editable(true).
        editable(false);
        logList = new ArrayList<>();
        // The lambda reads mMemberId and mRequestId at click time, so taps before the fetch
        // completes are ignored.
        tvLocationDetail.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(mMemberId) && !TextUtils.isEmpty(mRequestId)) {
                LocationDetailActivity.launch(this, mMemberId, mRequestId);
            }
        });
    }

    /**
     * Toggles the 18 EditText fields; editContractSn and editMemberName are TextViews and are not
     * included.
     */
    private void editable(boolean enabled) {
        editInterestValue.setEnabled(enabled);
        editOperationFee.setEnabled(enabled);
        editPaidAmount.setEnabled(enabled);
        editPayableAmount.setEnabled(enabled);
        editPenaltyValue.setEnabled(enabled);
        editPeriod.setEnabled(enabled);
        editPhoneCode.setEnabled(enabled);
        editPrincipalValue.setEnabled(enabled);
        editProduct.setEnabled(enabled);
        editReceivableAmount.setEnabled(enabled);
        editReceivableDate.setEnabled(enabled);
        editTotalValue.setEnabled(enabled);
        editRemark.setEnabled(enabled);
        editClassification.setEnabled(enabled);
        editDayLate.setEnabled(enabled);
        editLoanBalance.setEnabled(enabled);
        editSupportBy.setEnabled(enabled);
        editSupportExpired.setEnabled(enabled);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * One handler for all listed ids; ids not matched by a case fall through the switch and do
     * nothing.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_follow_up, R.id.tv_topbar_right, R.id.btn_add_log, R.id.btn_done, R.id.ll_contract_sn
            , R.id.ll_overdue_detail_client_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_follow_up:
                FollowUpDetailActivity.launchAdd(this, contractSn, mMemberId);
                break;
            case R.id.tv_topbar_right:
                OverdueLogHistoryActivity.launch(this, logList);
                break;
            case R.id.btn_add_log:
                // Add-log and done open the same page with the same request code; only the mode
                // argument differs between CHECKING_TYPE and DONE_TYPE.
                OverdueAddLogActivity.launch(this, mMemberId, task_id, CHECKING_TYPE, TO_LOG_PAGE, reason == null ? "" : reason);
                break;
            case R.id.btn_done:
                OverdueAddLogActivity.launch(this, mMemberId, task_id, DONE_TYPE, TO_LOG_PAGE, reason == null ? "" : reason);
                break;
            case R.id.ll_contract_sn:
                if (!TextUtils.isEmpty(urlParams)) {
                    // Opens the contract page by appending urlParams, then the current user's uid
                    // and token, to a fixed base address. The final argument is 1 here and 0 for
                    // the client page.
                    WebViewActivity.launch(this, "http://backoffice.example/" + urlParams + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 1);
                }
                break;
            case R.id.ll_overdue_detail_client_name:
                // Builds the client page address from mMemberId plus the current user's uid and
                // token. Unlike the contract row, this is not guarded by an emptiness check.
                WebViewActivity.launch(this, "http://backoffice.example/microbank/wap_operator/index.php?act=redirect&op=getBackOfficeCreditClientPage&member_id=" + mMemberId + "&officer_id=" + GlobalModel.getInstance().getCurUser().getUid() + "&token=" + GlobalModel.getInstance().getCurUser().getToken(), "", "", 0);
                break;
        }
    }

    /**
     * Fetches before super.onResume. Because it runs on every resume, returning from the add-log
     * or follow-up pages reloads the detail and the log list.
     */
    @Override
    protected void onResume() {
        getOverdueDetailData();
        super.onResume();
    }

    /**
     * Presenter callback flow: onShowing and onHideing bracket the request, and then either
     * onSuccess fills the screen or onFailed is forwarded to the base activity.
     */
    private void getOverdueDetailData() {
        mClientPresenter.getOverdueDetailData(task_id, new IHttpBeanAndListCallback<OverdueDetailBean, OverdueLogBean>() {
            @Override
            public void onSuccess(OverdueDetailBean bean, List<OverdueLogBean> list) {
                mRequestId = bean.getCredit_request_id();
                urlParams = bean.getContract_detail_url();
                reason = bean.getReason_late();
                contractSn = bean.getContract_sn();
                editContractSn.setText(bean.getContract_sn());
                editProduct.setText(bean.getCategory_name());
                editPeriod.setText(bean.getScheme_name());
                editMemberName.setText(bean.getDisplay_name());
                editPhoneCode.setText(bean.getPhone_id());
                // Money fields are the raw amount string, a space and the currency; for example
                // "120.50" and "USD" display as "120.50 USD".
                editPrincipalValue.setText(bean.getReceivable_principal() + " " + bean.getCurrency());
                editInterestValue.setText(bean.getReceivable_interest() + " " + bean.getCurrency());
                editOperationFee.setText(bean.getReceivable_operation_fee() + " " + bean.getCurrency());
                editReceivableAmount.setText(bean.getRef_amount() + " " + bean.getCurrency());

                String actualPayment = bean.getActual_payment_amount();
                editPaidAmount.setText(actualPayment + " " + bean.getCurrency());

                String payable = bean.getPayable_amount();
                editPayableAmount.setText(payable + " " + bean.getCurrency());
                String penalty = bean.getPenalty();
                editPenaltyValue.setText(penalty + " " + bean.getCurrency());


                editTotalValue.setText(bean.getAmount() + " " + bean.getCurrency());
                // Only the receivable date is passed through DateUtil.parseAndFormat; the
                // fully-paid date is shown as received.
                editReceivableDate.setText(DateUtil.parseAndFormat(bean.getReceivable_date()));
                editClassification.setText(bean.getClassification());
                // Days late and classification are shown without a currency suffix.
                editDayLate.setText(bean.getDay_late());
                editLoanBalance.setText(bean.getLoan_balance() + " " + bean.getCurrency());
                editSupportBy.setText(bean.getSupport_by());
                editSupportExpired.setText(bean.getSupport_expired());
                // The support rows and their dividers are hidden whenever the matching value is
                // null or empty, so they appear only for supported loans.
                viewSupportBy.setVisibility(TextUtils.isEmpty(bean.getSupport_by()) ? View.GONE : View.VISIBLE);
                llSupportBy.setVisibility(TextUtils.isEmpty(bean.getSupport_by())? View.GONE: View.VISIBLE);

                viewSupportExpired.setVisibility(TextUtils.isEmpty(bean.getSupport_expired())? View.GONE: View.VISIBLE);
                llSupportExpired.setVisibility(TextUtils.isEmpty(bean.getSupport_expired())? View.GONE: View.VISIBLE);

                // The fully-paid row is shown only when a date is present, and its text is set
                // only in that case.
                if(TextUtils.isEmpty(bean.getFullyPaidDate())){
                    llFullPaidDate.setVisibility(View.GONE);
                } else {
                    llFullPaidDate.setVisibility(View.VISIBLE);
                    tvFullPaidDate.setText(bean.getFullyPaidDate());
                }
                // The server decides the done button: 1 shows it, and any other value hides it,
                // regardless of the mode set in initData.
                btnDone.setVisibility(bean.getIsShowDoneBtn() == 1 ? View.VISIBLE : View.GONE);

                // The remark is filled only in done mode; in checking mode its row was already
                // hidden in initData.
                if (type == DONE_TYPE) {
                    editRemark.setText(bean.getTask_detail().getRemark());
                }
                // The member id comes from the nested task detail, not the top-level bean, and is
                // also what the location link and the add-log page use.
                mMemberId = bean.getTask_detail().getMember_id();
                tvAdditionalAir.setText(bean.getAdditional_air());
                // The early return comes after every field is set, so an empty log list skips only
                // the list refresh.
                if (list == null || list.size() == 0) {
                    return;
                }
                // Cleared and refilled in place, so the list object stays the same across fetches.
                logList.clear();
                logList.addAll(list);
            }

            // The loading indicator callbacks are forwarded to the base activity's own handlers.
            @Override
            public void onShowing() {
                OverdueDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverdueDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errCode, String errMsg) {
                OverdueDetailActivity.this.onFailed(errCode, errMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both codes must match: the result must be TO_LIST_PAGE on a request made with
        // TO_LOG_PAGE. Any other result leaves the detail open, and onResume then refetches it.
        if (resultCode == TO_LIST_PAGE && requestCode == TO_LOG_PAGE) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_detail;
    }
}
