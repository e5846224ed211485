/*
 * Shows the assets attached to a client request in a vertical list and lets the user add to that
 * list. A caller starts the screen with launch, which packs the request id, loan terms, location
 * and income figures into intent extras. initData reads them back under the same keys and then
 * builds the list adapter over mAssetsList. The list changes only in onActivityResult, which
 * replaces it, appends one asset, or passes success up to the caller, depending on the request and
 * result codes. Each change to the list is followed by notifyDataSetChanged.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetsRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClientRequestEditAssetsActivity extends NetworkBaseUploadActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rl_add_request_assets)
    RelativeLayout rlAddAssets;
    @BindView(R.id.rv_add_request_assets)
    RecyclerView mRvAddAssets;

    private String mRequestId;
    /**
     * Shared by reference with addAssetsAdapter, so it must be changed in place; reassigning it
     * after the adapter is built would leave the adapter showing the old list.
     */
    private List<AssetsAddRequset> mAssetsList = new ArrayList<>();
    private AssetsRvAdapter addAssetsAdapter;

    private UpLoadFilePresenter mUploadPresenter = new UpLoadFilePresenter();
    private String purposeType;
    private String repay_contract_id;
    private String loan_cycle_type;
    private String memberCategoryId;
    private String categoryName;
    private String uid;
    private String credit;
    private String term;
    private String interestRate;
    private String purpose;
    private double coord_x;
    private double coord_y;
    private String location;
    private int is_repay_old_loan;
    private String total_income;
    private String total_expense;
    private boolean isSlave;
    /**
     * Filled from the launch extra, and stays empty when the caller passed no list.
     */
    private List<LoanSlaveProductBean> loanSlaveProductBeanList = new ArrayList<>();
    private String mMemberId;

    /**
     * Returns the layout resource for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_request_edit_assets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Starts the screen for a result with request code 20002, so the caller gets this activity's
     * result in its own onActivityResult. context must be an Activity, or the cast before
     * startActivityForResult throws ClassCastException. The list must be serializable at runtime,
     * as an ArrayList is, or the Serializable cast fails.
     */
    public static void launch(Context context, String requestId,
                              String purposeType, int is_repay_old_loan,
                              String repay_contract_id, String loan_cycle_type,
                              boolean isSlave, List<LoanSlaveProductBean> loanSlaveProductBeanList,
                              String memberCategoryId, String categoryName, String mMemberId,
                              String uid, String credit, String term, String interestRate,
                              String purpose, double coord_x, double coord_y, String location,
                              String total_income, String total_expense) {
        Intent intent = new Intent(context, ClientRequestEditAssetsActivity.class);
        // With SINGLE_TOP, a launch while this screen is already on top reuses that instance
        // instead of stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Each key here must match the key initData reads; a mismatch quietly yields null, 0 or
        // false instead of the value.
        intent.putExtra("mRequestId", requestId);
        intent.putExtra("purposeType", purposeType);
        intent.putExtra("is_repay_old_loan", is_repay_old_loan);
        intent.putExtra("repay_contract_id", repay_contract_id);
        intent.putExtra("loan_cycle_type", loan_cycle_type);
        intent.putExtra("isSlave", isSlave);
        intent.putExtra("loanSlaveProductBeanList", (Serializable) loanSlaveProductBeanList);
        intent.putExtra("memberCategoryId", memberCategoryId);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("mMemberId", mMemberId);
        intent.putExtra("uid", uid);
        intent.putExtra("credit", credit);
        intent.putExtra("term", term);
        intent.putExtra("interestRate", interestRate);
        intent.putExtra("purpose", purpose);
        intent.putExtra("coord_x", coord_x);
        intent.putExtra("coord_y", coord_y);
        intent.putExtra("location", location);
        intent.putExtra("total_income", total_income);
        intent.putExtra("total_expense", total_expense);
        ((Activity) context).startActivityForResult(intent, 20002);
    }

    @Override
    protected void initData() {
        // The list is set before setAddAssetsAdapter, so the adapter is built over this exact
        // instance.
        mAssetsList = new ArrayList<>();
        mAssetsList.clear();
        mTvTitle.setText(getString(R.string.assets));
        mRequestId = getIntent().getStringExtra("mRequestId");

        purposeType = getIntent().getStringExtra("purposeType");
        repay_contract_id = getIntent().getStringExtra("repay_contract_id");
        loan_cycle_type = getIntent().getStringExtra("loan_cycle_type");
        memberCategoryId = getIntent().getStringExtra("memberCategoryId");
        categoryName = getIntent().getStringExtra("categoryName");
        mMemberId = getIntent().getStringExtra("mMemberId");
        uid = getIntent().getStringExtra("uid");
        credit = getIntent().getStringExtra("credit");
        term = getIntent().getStringExtra("term");
        interestRate = getIntent().getStringExtra("interestRate");
        purpose = getIntent().getStringExtra("purpose");
        // Missing coordinates default to 0, so a launch without them reads as 0.0, 0.0 rather than
        // failing.
        coord_x = getIntent().getDoubleExtra("coord_x", 0);
        coord_y = getIntent().getDoubleExtra("coord_y", 0);
        location = getIntent().getStringExtra("location");
        total_income = getIntent().getStringExtra("total_income");
        total_expense = getIntent().getStringExtra("total_expense");

        is_repay_old_loan = getIntent().getIntExtra("is_repay_old_loan", 0);
        // Cleared before filling, so a repeated call does not duplicate entries.
        loanSlaveProductBeanList.clear();
        // The null check keeps addAll from receiving null when the caller sent no list.
        if (null != (List) getIntent().getSerializableExtra("loanSlaveProductBeanList")) {
            loanSlaveProductBeanList.addAll((List) getIntent().getSerializableExtra("loanSlaveProductBeanList"));
        }
        isSlave = getIntent().getBooleanExtra("isSlave", false);
        // Runs last, after mRequestId is read, because the adapter is given the request id when it
        // is built.
        setAddAssetsAdapter();
    }

    private void setAddAssetsAdapter() {
        addAssetsAdapter = new AssetsRvAdapter(this, mAssetsList, mRequestId, 0);
        // LinearLayoutManager with only a context lays the items out in a vertical list.
        mRvAddAssets.setLayoutManager(new LinearLayoutManager(this));
        mRvAddAssets.addItemDecoration(new RvItemDecoration(this, 1));
        mRvAddAssets.setAdapter(addAssetsAdapter);
    }

    /**
     * Back finishes the screen without calling setResult, so the caller sees RESULT_CANCELED.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_submit_request_assets_sub, R.id.add_request_assets})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.add_request_assets:
                ClientRequestAddAssetsActivity.launch(this);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request 909 with result code 0, which is RESULT_CANCELED, the whole list is replaced
        // by the returned asset_list when one is present. For example, a list of 2 and a returned
        // list of 3 leaves 3 items, not 5.
        if (resultCode == 0 && requestCode == 909) {
            if (null != data.getSerializableExtra("asset_list")) {
                mAssetsList.clear();
                mAssetsList.addAll((List<AssetsAddRequset>) data.getSerializableExtra("asset_list"));
                addAssetsAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == RESULT_OK && requestCode == 909) {
            setResult(RESULT_OK);
            finish();
        } else if (requestCode == 10001 && resultCode == 10002) {
            mAssetsList.add((AssetsAddRequset) data.getSerializableExtra("assets"));
            addAssetsAdapter.notifyDataSetChanged();
        }
    }
}
