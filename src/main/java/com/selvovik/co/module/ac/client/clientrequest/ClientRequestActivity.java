/*
 * Shows the latest credit request for one member: a list of request entries, a four-step progress
 * list, and navigation rows whose visibility follows flags returned by the server. initViews reads
 * the launch extras and builds the adapters. onResume, pull-to-refresh and an OK activity result
 * all call getData, whose response lands in requestCallbacks.onSuccess. That callback stores
 * mIsLockCoEdit and clientRequest, and onClick and the submit and cancel methods read both: while
 * the lock flag is 1, each navigation row only shows a toast, and submit or cancel do nothing
 * until a request has loaded. Submit and cancel first ask for confirmation and close the screen
 * when the server call succeeds.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAdapter;
import com.selvovik.co.adapter.RequestProgressAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.RequestProgressBean;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.module.ac.WebViewActivity;
import com.selvovik.co.module.ac.client.extendattachment.ExtendAttachmentListActivity;
import com.selvovik.co.module.ac.client.incomebusiness.IncomeBusinessListActivity;
import com.selvovik.co.module.ac.client.incomesalary.IncomeSalaryListActivity;
import com.selvovik.co.module.ac.client.interest.InterestFeeChargeListActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpListRelativeCallbackV2;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener{
    private String TAG = "ClientRequestActivity";
    /**
     * Passed through to the salary, attachment and business screens. Those three rows refuse to
     * open and show a loading-failure toast while it is empty.
     */
    private String Salary;
    private String uid;
    private String obj_uid;
    private String login_code;
    /**
     * This list is shared by reference with mAdapter, so it is cleared and refilled in place
     * rather than replaced, which lets notifyDataSetChanged show the new rows.
     */
    private List<ClientRequest> mClientRequestList = new ArrayList<>();
    private ClientRequestAdapter mAdapter;
    /**
     * Holds the first entry of the last non-empty response. Its uid is what
     * submitClientRequestToAudit and cancelSubmit send to the server.
     */
    private ClientRequest clientRequest;
    /**
     * Backs mProgressAdapter. After each load that carries step state, it holds exactly four steps
     * in fixed order.
     */
    private List<RequestProgressBean> mLoanProgressList;
    private RequestProgressAdapter mProgressAdapter;
    @BindView(R.id.lv_client_request)
    CustomRecyclerView mRecyclerView;
    private ClientPresenter mClientPresenter;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.ll_asset_and_income)
    LinearLayout llAssetAndIncome;
    @BindView(R.id.ll_client_detail_request_for_credit)
    LinearLayout llSuggestForCredit;
    @BindView(R.id.tv_client_detail_credit_to_bm)
    TextView tvSubmitToApprover;
    @BindView(R.id.swipe_client_request)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.btn_client_request_submit_to_audit)
    SimpleButton mBtnSubmitToAudit;
    @BindView(R.id.btn_client_request_cancel_submit)
    SimpleButton mBtnCancelSubmit;
    @BindView(R.id.ll_is_show_part)
    LinearLayout mLlIsShowPart;
    @BindView(R.id.ll_client_request_progress)
    LinearLayout mLlRequestProgress;
    @BindView(R.id.rv_client_request_progress)
    CustomRecyclerView mRvRequestProgress;
    @BindView(R.id.ll_client_request_page)
    LinearLayout mLinearLayout;
    /**
     * Both confirmation dialogs are created on their first click and reused for later clicks.
     */
    private PromptDialog mCancelDialog;
    private PromptDialog mSubmitDialog;
    /**
     * Refreshed on every resume by asking the local database whether this member has a saved
     * history draft.
     */
    private boolean showDraft;
    private String mMemberId;
    private String mRequestId;
    /**
     * The extra keys written here must match the ones initViews reads. The parameters are renamed
     * on the way: id becomes obj_uid, user_id becomes uid and name becomes login_code.
     */
    public static void launch(Context context, String memberId, String salary, String id, String user_id, String name, String request_id) {
        Intent intent = new Intent(context, ClientRequestActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("salary", salary);
        intent.putExtra("obj_uid", id);
        intent.putExtra("uid", user_id);
        intent.putExtra("login_code", name);
        intent.putExtra("request_id", request_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mLoanProgressList = new ArrayList<>();
        mClientPresenter = new ClientPresenter();
        swipeRefreshLayout.setOnRefreshListener(this);
        mMemberId = getIntent().getStringExtra("memberId");
        Salary = getIntent().getStringExtra("salary");
        obj_uid = getIntent().getStringExtra("obj_uid");
        uid = getIntent().getStringExtra("uid");
        login_code = getIntent().getStringExtra("login_code");
        mRequestId = getIntent().getStringExtra("request_id");

        mTvTitle.setText(getString(R.string.client_request));
        mAdapter = new ClientRequestAdapter(this, mClientRequestList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RvItemDecoration(this, 1));
        // The position check skips clicks that no longer match the current list. Edit mode is the
        // inverse of the flag: is_can_edit 1 opens mode 0, and any other value opens mode 1.
        mAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
             if (mClientRequestList != null && position < mClientRequestList.size()){
                 ClientRequest mClientRequestBean = mClientRequestList.get(position);
                int mEditMode;
                if (mClientRequestBean.getIs_can_edit() == 1)
                    mEditMode = 0;
                else
                    mEditMode = 1;
                ClientRequestEditActivity.launch(ClientRequestActivity.this, mMemberId, mClientRequestBean, mEditMode, mClientRequestBean.getIs_can_edit_relative(), mClientRequestBean.getIs_show_submit_op(), obj_uid, uid, login_code);
                }
            }
        });
        setRequestProgressAdapter();
    }
    private void setRequestProgressAdapter() {
        mProgressAdapter = new RequestProgressAdapter(this, mLoanProgressList);
        mRvRequestProgress.setLayoutManager(new LinearLayoutManager(this));
        mRvRequestProgress.setAdapter(mProgressAdapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // memberId must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException on null or non-numeric text.
        showDraft = DbAnalysis.getInstance().hasClientRequestHistoryDraft(Integer.parseInt(mMemberId));
        // The data is reloaded on every resume, so returning from any of the edit or list screens
        // shows the server's current state.
        getData();
    }

    private void getData() {
        mClientPresenter.getLastClientRequest(mRequestId, mMemberId, requestCallbacks);
    }

    /**
     * Stays 0 until the first successful load, so the navigation rows are not blocked before the
     * server has answered.
     */
    private int mIsLockCoEdit = 0;
    private IHttpListRelativeCallbackV2<ClientRequest> requestCallbacks = new IHttpListRelativeCallbackV2<ClientRequest>() {
        @Override
        public void onSuccess(int isLockCoEdit, int showFlags, int suggestForCreditFlag, int submitToApproverFlag, String extra, List<ClientRequest> objectList) {
            mIsLockCoEdit = isLockCoEdit;
            // The bits of showFlags are split. Any bit above bit 0 shows the part section instead
            // of the progress section, and an odd value shows the asset and income row. For
            // example, 3 shows the part section and the asset row, 1 shows progress and the asset
            // row, and 2 shows the part section but hides the asset row.
            if (showFlags >> 1 != 0) {
                mLlIsShowPart.setVisibility(View.VISIBLE);
                mLlRequestProgress.setVisibility(View.GONE);
            } else {
                mLlIsShowPart.setVisibility(View.GONE);
                mLlRequestProgress.setVisibility(View.VISIBLE);
            }
            if (showFlags%2 != 0) {
                llAssetAndIncome.setVisibility(View.VISIBLE);
            } else {
                llAssetAndIncome.setVisibility(View.GONE);
            }

            if (suggestForCreditFlag == 1) {
                llSuggestForCredit.setVisibility(View.VISIBLE);
            } else {
                llSuggestForCredit.setVisibility(View.GONE);
            }

            if (submitToApproverFlag == 1) {
                tvSubmitToApprover.setVisibility(View.VISIBLE);
            } else {
                tvSubmitToApprover.setVisibility(View.GONE);
            }

            // Set data request client
            mClientRequestList.clear();
            // Notifying right after clearing covers an empty response, so stale rows disappear
            // even when nothing is added back.
            mAdapter.notifyDataSetChanged();
            if (objectList != null && objectList.size() > 0) {
                mClientRequestList.addAll(objectList);
                mAdapter.notifyDataSetChanged();
                // Only the first entry drives the progress steps and the submit and cancel
                // buttons. When the response is empty, those buttons keep their previous
                // visibility.
                clientRequest = objectList.get(0);
                // Set data request progress
                ClientRequest.ProcessStepStateBean processStepStateBean = clientRequest.getProcess_step_state();
                if (processStepStateBean != null) {
                    // The list is cleared before setRequestProgress appends, because that method
                    // always adds four rows and repeated loads would otherwise duplicate the
                    // steps.
                    mLoanProgressList.clear();
                    mProgressAdapter.notifyDataSetChanged();
                    setRequestProgress(processStepStateBean);
                }
                if (clientRequest.getIs_show_submit_op() == 1) {
                    mBtnSubmitToAudit.setVisibility(View.VISIBLE);
                } else {
                    mBtnSubmitToAudit.setVisibility(View.GONE);
                }
                if (clientRequest.getIs_show_cancel_submit() == 1) {
                    mBtnCancelSubmit.setVisibility(View.VISIBLE);
                } else {
                    mBtnCancelSubmit.setVisibility(View.GONE);
                }
            }
            // An empty list hides the progress section even when showFlags chose to show it above.
            if (mClientRequestList.size() == 0){
                mLlRequestProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void onShowing() {
            // The presenter's showing and hiding hooks drive the swipe spinner, so pull-to-refresh
            // and the automatic loads share one indicator.
            swipeRefreshLayout.setRefreshing(true);
        }

        @Override
        public void onHideing() {
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(int errorCode, String error_msg) {
            // The error hint is anchored to the page layout.
            AppUtil.errorHint(ClientRequestActivity.this, errorCode, error_msg, mLinearLayout);
        }
    };
    /**
     * Appends, never replaces: one RequestProgressBean per step, in the order approve, research,
     * committee and contract, each carrying the state value from the matching getter. The caller
     * must clear mLoanProgressList first.
     */
    private void setRequestProgress(ClientRequest.ProcessStepStateBean processStepStateBean) {
        int approve_request = processStepStateBean.getApprove_request();
        int co_research = processStepStateBean.getCo_research();
        int committee_grant = processStepStateBean.getCommittee_grant();
        int sign_credit_contract = processStepStateBean.getSign_credit_contract();
        RequestProgressBean requestProgressBean1 = new RequestProgressBean();
        requestProgressBean1.setContent(getResources().getString(R.string.request_approved_request));
        requestProgressBean1.setProcess(approve_request);
        mLoanProgressList.add(requestProgressBean1);
        RequestProgressBean requestProgressBean2 = new RequestProgressBean();
        requestProgressBean2.setContent(getResources().getString(R.string.request_co_research));
        requestProgressBean2.setProcess(co_research);
        mLoanProgressList.add(requestProgressBean2);
        RequestProgressBean requestProgressBean3 = new RequestProgressBean();
        requestProgressBean3.setContent(getResources().getString(R.string.request_committee_approved));
        requestProgressBean3.setProcess(committee_grant);
        mLoanProgressList.add(requestProgressBean3);
        RequestProgressBean requestProgressBean4 = new RequestProgressBean();
        requestProgressBean4.setContent(getResources().getString(R.string.request_counter_agreement));
        requestProgressBean4.setProcess(sign_credit_contract);
        mLoanProgressList.add(requestProgressBean4);
        mProgressAdapter.notifyDataSetChanged();
    }
    /**
     * The lock check guards every navigation row, while back, submit and cancel ignore
     * mIsLockCoEdit.
     */
    @OnClick({R.id.btn_topbar_left, R.id.ll_client_detail_assets, R.id.ll_client_detail_income_salary, R.id.ll_client_detail_extend_attachment, R.id.ll_client_detail_income_business, R.id.ll_client_detail_social_survey, R.id.ll_client_detail_request_for_credit, R.id.ll_client_detail_request_interest_charge, R.id.tv_client_detail_credit_to_bm, R.id.btn_client_request_submit_to_audit, R.id.btn_client_request_cancel_submit, 2131297490})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_client_detail_assets:
                if (mIsLockCoEdit == 1){
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                ClientRequestAssetsActivity.launch(this, mMemberId, mRequestId);
                break;
            case R.id.ll_client_detail_income_salary:
                if (mIsLockCoEdit == 1){
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                if (TextUtils.isEmpty(Salary)){
                    ToastUtil.messageToast(this, this.getString(R.string.loading_failure));
                    return;
                }
                IncomeSalaryListActivity.launch(this, mMemberId, Salary, mRequestId);
                break;
            case R.id.ll_client_detail_extend_attachment:
                if (mIsLockCoEdit == 1){
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                if (TextUtils.isEmpty(Salary)){
                    ToastUtil.messageToast(this, this.getString(R.string.loading_failure));
                    return;
                }
                ExtendAttachmentListActivity.launch(ClientRequestActivity.this, mMemberId, Salary, mRequestId);
                break;
            case R.id.ll_client_detail_income_business:
                if (mIsLockCoEdit == 1){
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                if (TextUtils.isEmpty(Salary)){
                    ToastUtil.messageToast(this, this.getString(R.string.loading_failure));
                    return;
                }
                IncomeBusinessListActivity.launch(ClientRequestActivity.this, mMemberId, Salary, mRequestId);
                break;
            case R.id.ll_client_detail_social_survey:
                if (mIsLockCoEdit == 1){
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                ClientRequestSocialSurveyListActivity.launch(this, mMemberId, mRequestId);
                break;
            case R.id.ll_client_detail_request_for_credit:
                if (mIsLockCoEdit == 1){
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                // Each value is passed through Uri.encode before it is concatenated, so spaces or
                // ampersands in the ids or login code cannot split the query.
                String url = "http://app.lender.example/microbank/wap_operator/index.php?act=home&op=addCreditRequest&source=app&cid=" + Uri.encode(obj_uid) + "&id=" + Uri.encode(uid) + "&request_id=" + Uri.encode(mRequestId) + "&name=" + Uri.encode(login_code);
                WebViewActivity.launch(this, url, "", "Suggest for credit",0);
                break;
            case R.id.ll_client_detail_request_interest_charge:
                if (mIsLockCoEdit == 1){
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                InterestFeeChargeListActivity.launch(this, mRequestId);
                break;
            case R.id.tv_client_detail_credit_to_bm:
                if (mIsLockCoEdit == 1){
                    ToastUtil.messageToast(this, getString(R.string.the_customer_has_been_locked));
                    return;
                }
                // The member and request ids come from urlParameter and are appended after the
                // fixed base query.
                WebViewActivity.launch(this, "http://app.lender.example/microbank/wap_operator/index.php?act=home&op=addCreditRequest" + urlParameter(), "", "", 0);
                break;
            case R.id.btn_client_request_submit_to_audit:
                // On confirmation (flag 1), the dialog is left open and the submit call runs.
                // Success then finishes the activity. Any other flag just dismisses the dialog.
                if (mSubmitDialog == null) {
                    mSubmitDialog = new PromptDialog(this, "Are you sure submit to audit?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int flag) {
                            if (flag == 1) {
                                submitClientRequestToAudit();
                            } else {
                                mSubmitDialog.dismiss();
                            }
                        }
                    });
                }
                mSubmitDialog.show();
                break;
            case R.id.btn_client_request_cancel_submit:
                if (mCancelDialog == null) {
                    mCancelDialog = new PromptDialog(this, getResources().getString(R.string.sure_cancel), true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int flag) {
                            if (flag == 1) {
                                cancelSubmit();
                            } else {
                                mCancelDialog.dismiss();
                            }
                        }
                    });
                }
                mCancelDialog.show();
                break;
        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_request;
    }
    /**
     * Requires a loaded request. On success, the spinner is hidden and the screen closes. On
     * failure, the spinner is hidden and the base activity's onFailed reports the error.
     */
    private void cancelSubmit() {
        if (clientRequest == null) return;
        mClientPresenter.cancelClientRequestToAudit(String.valueOf(clientRequest.getUid()), new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ClientRequestActivity.this.onHideing();
                ClientRequestActivity.this.finish();
            }

            @Override
            public void onShowing() {
                ClientRequestActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String error_msg) {
                ClientRequestActivity.this.onHideing();
                ClientRequestActivity.super.onFailed(errorCode, error_msg);
            }
        });
    }
    /**
     * Works like cancelSubmit but calls the submit endpoint with the same request uid.
     */
    private void submitClientRequestToAudit() {
        if (clientRequest == null) return;
        mClientPresenter.submitClientRequestToAudit(String.valueOf(clientRequest.getUid()), new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ClientRequestActivity.this.onHideing();
                ClientRequestActivity.this.finish();
            }

            @Override
            public void onShowing() {
                ClientRequestActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String error_msg) {
                ClientRequestActivity.this.onHideing();
                ClientRequestActivity.super.onFailed(errorCode, error_msg);
            }
        });
    }
    /**
     * For example, member 12 and request 7 give
     * "&act=report&op=toBMIndex&member_id=12&request_id=7".
     */
    private String urlParameter() {
        return "&act=report&op=toBMIndex&member_id=" + Uri.encode(mMemberId) + "&request_id=" + Uri.encode(mRequestId);
    }
    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload. For request code 10001, the calling thread (the main
        // thread for this callback) sleeps for one second first.
        if (resultCode == RESULT_OK) {
            if (requestCode == 10001) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
                onRefresh();
        }
    }
}
