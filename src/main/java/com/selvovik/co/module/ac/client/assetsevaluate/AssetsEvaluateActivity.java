/*
 * Shows one asset's evaluation form, prefilled from launch extras, lets the user submit a new
 * evaluation, and lists earlier evaluations below it. launch packs every value into the Intent,
 * and initData reads them back and fills the bound views. onResume fetches the history list each
 * time the screen comes back to the foreground, and onClick gathers the edited texts and submits
 * them. Both network calls go through one ClientPresenter and report back through anonymous
 * callbacks, which drive the activity's loading indicator and error hint. historyList is shared
 * between the history callback and the adapter, so it is updated in place rather than replaced.
 */
package com.selvovik.co.module.ac.client.assetsevaluate;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetsEvaluateHistoryAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AssetsEvaluateHistory;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class AssetsEvaluateActivity extends NetworkBaseActivity {


    /**
     * Read from the "assetsType" extra, which defaults to 0. In initData, values 5 and 11 show the
     * extra price fields, and 5 alone also allows the evaluation price message.
     */
    private int mAssetsType;
    @BindView(R.id.ll_assets_evaluate)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_assets_evaluate_type)
    TextView mTvType;
    @BindView(R.id.tv_assets_evaluate_assets_name)
    TextView mTvAssetsName;

    @BindView(R.id.edit_assets_evaluate_evaluation_price_msg)
    TextView mTvEvaluationPriceMsg;
    @BindView(R.id.edit_assets_evaluate_owner_price)
    EditText mEtOwnerPrice;
    @BindView(R.id.edit_assets_evaluate_online_sale_price)
    EditText mEtOnlineSalePrice;
    @BindView(R.id.edit_assets_evaluate_valuation)
    EditText mEditValuation;

    @BindView(R.id.ll_assets_evaluate_force_sale_price)
    LinearLayout mLlForceSalePrice;
    @BindView(R.id.view_assets_evaluate_force_sale_price)
    View mViewForceSalePrice;
    @BindView(R.id.edit_assets_evaluate_force_sale_price)
    EditText mEtForceSalePrice;

    @BindView(R.id.ll_assets_evaluate_market_price)
    LinearLayout mLlMarketPrice;
    @BindView(R.id.view_assets_evaluate_market_price)
    View mViewMarketPrice;
    @BindView(R.id.edit_assets_evaluate_market_price)
    EditText mEtMarketPrice;

    @BindView(R.id.edit_assets_evaluate_remark)
    EditText mEditRemark;
    @BindView(R.id.lv_assets_evaluate)
    CustomRecyclerView mRvHistory;
    @BindView(R.id.tv_assets_evaluate_no_context)
    TextView mTvNotContent;
    @BindView(R.id.btn_assets_evaluate_submit)
    SimpleButton mBtnSubEvaluate;

    private ClientPresenter mClientPresenter;
    /**
     * Backing list handed to the adapter in initData. The history callback clears and refills this
     * same instance, so assigning a new list here would leave the adapter drawing a stale one.
     */
    private List<AssetsEvaluateHistory> historyList = new ArrayList<>();
    private AssetsEvaluateHistoryAdapter historyAdapter;
    /**
     * Launch values copied from the Intent in initData. Only mAssetsId and mRequestId are read
     * after that, by both network calls; the others only prefill the form.
     */
    private String mAssetsId;
    private String mRequestId;
    private String mEvaluation;
    private String mForceSalePrice;
    private String mMarketPrice;
    private String mRemark;
    private String mAssetsTypeName;
    private String mAssetsName;
    private String mOwnerPrice;
    private String mOnlineSalePrice;
    private String evaluationPriceMsg;

    /**
     * Starts the screen with each argument stored under a string key that initData reads back, so
     * a key renamed here must be renamed there too. isCanEditEvaluationPrice acts as a flag: any
     * value above 0 unlocks the evaluation field.
     */
    public static void launch(Context context, String requestId, String assetsId,
                              int assetsType, String assetsTypeName, String assetsName,
                              String evaluation, String forceSalePrice, String marketPrice,
                              String remark, String ownerPrice, String onlineSalePrice
            , int isCanEditEvaluationPrice, String evaluationPriceMsg) {
        Intent intent = new Intent(context, AssetsEvaluateActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
        // stacking a second copy of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("request_id", requestId);
        intent.putExtra("assetsId", assetsId);
        intent.putExtra("assetsType", assetsType);
        intent.putExtra("assetsTypeName", assetsTypeName);
        intent.putExtra("assetsName", assetsName);
        intent.putExtra("evaluation", evaluation);
        intent.putExtra("forceSalePrice", forceSalePrice);
        intent.putExtra("marketPrice", marketPrice);
        intent.putExtra("remark", remark);

        intent.putExtra("ownerPrice", ownerPrice);
        intent.putExtra("onlineSalePrice", onlineSalePrice);
        intent.putExtra("isCanEditEvaluationPrice", isCanEditEvaluationPrice);
        intent.putExtra("evaluationPriceMsg", evaluationPriceMsg);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_evaluate;
    }

    /**
     * Creates the presenter, copies the launch extras into fields and fills the form. Each price
     * field shows "0" when its extra is null or empty. For example, a missing ownerPrice extra
     * displays 0, and onClick submits that 0 unless the user edits it. The remark field has no
     * such default.
     */
    @Override
    protected void initData() {
        mClientPresenter = new ClientPresenter();
        mTvTitle.setText(getString(R.string.assets_evaluate));
        mRequestId = getIntent().getStringExtra("request_id");
        mAssetsId = getIntent().getStringExtra("assetsId");
        mAssetsType = getIntent().getIntExtra("assetsType", 0);
        mAssetsTypeName = getIntent().getStringExtra("assetsTypeName");
        mAssetsName = getIntent().getStringExtra("assetsName");
        mEvaluation = getIntent().getStringExtra("evaluation");
        mForceSalePrice = getIntent().getStringExtra("forceSalePrice");
        mMarketPrice = getIntent().getStringExtra("marketPrice");
        mRemark = getIntent().getStringExtra("remark");
        mOwnerPrice = getIntent().getStringExtra("ownerPrice");
        mOnlineSalePrice = getIntent().getStringExtra("onlineSalePrice");
        int isCanEditEvaluationPrice = getIntent().getIntExtra("isCanEditEvaluationPrice", 0);
        evaluationPriceMsg = getIntent().getStringExtra("evaluationPriceMsg");
        // Any positive flag enables editing and gives the field the red-outlined background. A
        // value of 0, which is also the default when the extra is absent, disables the field and
        // makes its background transparent.
        if (isCanEditEvaluationPrice > 0) {
            mEditValuation.setEnabled(true);
            mEditValuation.setBackground(getResources().getDrawable(R.drawable.shape_bg09_red_line));
        } else {
            mEditValuation.setEnabled(false);
            mEditValuation.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        }

        mTvType.setText(mAssetsTypeName);
        mTvAssetsName.setText(mAssetsName + "\n");
        // The adapter wraps historyList, which is still empty at this point; rows appear only
        // after the history request from onResume succeeds.
        historyAdapter = new AssetsEvaluateHistoryAdapter(this, historyList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHistory.setLayoutManager(layoutManager);
        mRvHistory.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvHistory.setAdapter(historyAdapter);

        mEtOwnerPrice.setText(TextUtils.isEmpty(mOwnerPrice) ? "0" : mOwnerPrice);
        mEtOnlineSalePrice.setText(TextUtils.isEmpty(mOnlineSalePrice) ? "0" : mOnlineSalePrice);
        mEditValuation.setText(TextUtils.isEmpty(mEvaluation) ? "0" : mEvaluation);
        mEditRemark.setText(mRemark);

        // The message shows only when both conditions hold: type 5 and a non-empty text. Type 11,
        // or an empty or null message, hides it.
        if (mAssetsType == 5 && !TextUtils.isEmpty(evaluationPriceMsg)) {
            mTvEvaluationPriceMsg.setVisibility(View.VISIBLE);
            mTvEvaluationPriceMsg.setText(evaluationPriceMsg);
        } else {
            mTvEvaluationPriceMsg.setVisibility(View.GONE);
        }

        // Only asset types 5 and 11 show the force-sale and market price fields
        if (mAssetsType == 5 || mAssetsType == 11) {
            mLlForceSalePrice.setVisibility(View.VISIBLE);
            mViewForceSalePrice.setVisibility(View.VISIBLE);
            mLlMarketPrice.setVisibility(View.VISIBLE);
            mViewMarketPrice.setVisibility(View.VISIBLE);
            mEtForceSalePrice.setText(TextUtils.isEmpty(mForceSalePrice) ? "0" : mForceSalePrice);
            mEtMarketPrice.setText(TextUtils.isEmpty(mMarketPrice) ? "0" : mMarketPrice);
        } else {
            mLlForceSalePrice.setVisibility(View.GONE);
            mViewForceSalePrice.setVisibility(View.GONE);
            mLlMarketPrice.setVisibility(View.GONE);
            mViewMarketPrice.setVisibility(View.GONE);
        }
    }

    /**
     * Requests the history on every resume, not just the first, so the list refreshes after
     * returning from another screen. It relies on initData having already created
     * mClientPresenter.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mClientPresenter.getAssetsEvaluateHistoryList(mAssetsId, mRequestId, historyCallback);
    }

    /**
     * Handles the back button and submit. Submit trims all six inputs and sends them along with
     * mAssetsId and mRequestId. Only the evaluation must be non-empty; the other values are sent
     * as typed, even as empty strings.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_assets_evaluate_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_assets_evaluate_submit:
                String evaluation = mEditValuation.getText().toString().trim();
                String forceSalePrice = mEtForceSalePrice.getText().toString().trim();
                String marketPrice = mEtMarketPrice.getText().toString().trim();
                String remark = mEditRemark.getText().toString().trim();
                String ownerPrice = mEtOwnerPrice.getText().toString().trim();
                String onlineSalePrice = mEtOnlineSalePrice.getText().toString().trim();
                if (!TextUtils.isEmpty(evaluation)) {
                    mClientPresenter.subAssetsEvaluate(mAssetsId, mRequestId, evaluation, forceSalePrice, marketPrice, remark, ownerPrice, onlineSalePrice, subCallback);
                } else {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                }

                break;
        }
    }

    /**
     * Handles the result of the submit request. Success shows a toast and closes the screen.
     * Failure keeps the screen open with the inputs intact and shows an error hint against
     * mLinearLayout. onShowing and onHideing forward to the activity's methods of the same names.
     */
    private IHttpEmptyCallback subCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(AssetsEvaluateActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onShowing() {
            AssetsEvaluateActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsEvaluateActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            AppUtil.errorHint(AssetsEvaluateActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };


    /**
     * Handles the result of the history request. On success the shared list is cleared first, so a
     * null or empty result leaves it empty and shows the no-content text instead of keeping older
     * rows.
     */
    private IHttpListCallback<AssetsEvaluateHistory> historyCallback = new IHttpListCallback<AssetsEvaluateHistory>() {
        @Override
        public void onSuccess(List<AssetsEvaluateHistory> datas) {
            historyList.clear();
            if (datas != null && datas.size() > 0) {
                historyList.addAll(datas);
                mTvNotContent.setVisibility(View.GONE);
                Log.e("ss", "onSuccess: 1111");
            } else {
                mTvNotContent.setVisibility(View.VISIBLE);
                Log.e("ss", "onSuccess: 2222");
            }
            // Runs in both branches, so the adapter redraws after a clear as well as after a
            // refill.
            historyAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            AssetsEvaluateActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsEvaluateActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // On failure historyList is left unchanged, so rows from an earlier successful load
            // stay visible.
            AppUtil.errorHint(AssetsEvaluateActivity.this, errorCode, errorMsg, mLinearLayout);
        }
    };
}
