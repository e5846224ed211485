/*
 * Lists the interest fee charges of one request and opens InterestFeeChargeAddActivity to add or
 * edit them. The request id arrives in the intent, and getListData fetches both the charges and
 * the available fee types. onResume calls getListData each time the screen comes back, so changes
 * saved or deleted on the add/edit screen show up after that screen closes. The fee types received
 * here are forwarded as the picker items of the add/edit screen.
 */
package com.selvovik.co.module.ac.client.interest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.InterestFeeRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.FeeType;
import com.selvovik.co.bean.InterestFeeBean;
import com.selvovik.co.bean.InterestFeeMixtureBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class InterestFeeChargeListActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_interest_charge)
    RecyclerView rvInterestCharge;

    private String requestId;
    private ClientPresenter mClientPresenter;
    private InterestFeeRvAdapter adapter;
    /**
     * Filled by getListData and passed to launchAdd and launchEdit; it stays empty until the first
     * list response arrives.
     */
    private ArrayList<FeeType> feeTypes = new ArrayList<>();
    /**
     * List given to the adapter; the edit click looks up the fee in this list by the clicked
     * adapter position.
     */
    private List<InterestFeeBean> interestFeeBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_interest_fee_charge_list;
    }

    @Override
    protected void initView() {

        tvTopbarTitle.setText(getString(R.string.interest_fee_charge));
        tvTopbarTitle.setAllCaps(true);
        mClientPresenter = new ClientPresenter();

        requestId = getIntent().getStringExtra("request_id");

        adapter = new InterestFeeRvAdapter(this, interestFeeBeans);
        rvInterestCharge.setAdapter(adapter);
        rvInterestCharge.setLayoutManager(new LinearLayoutManager(this));
        rvInterestCharge.addItemDecoration(new RvItemDecoration(this, 1));

        // Edit opens the add/edit screen prefilled with the fee at the clicked position, along
        // with the current fee types.
        adapter.setInterestFeeClickListener(new InterestFeeRvAdapter.OnInterestFeeClickListener() {
            @Override
            public void onInterestFeeEditClick(int position) {
                InterestFeeChargeAddActivity.launchEdit(InterestFeeChargeListActivity.this, requestId, interestFeeBeans.get(position), feeTypes);
            }

            @Override
            public void onInterestFeeDeleteClick(int position) {
            }
        });
    }

    /**
     * Reloading on every resume covers both the first display and each return from the add/edit
     * screen, which finishes itself after a save or delete.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getListData();
    }

    /**
     * Only the request id is passed; the screen fetches the fee types and charges itself.
     */
    public static void launch(Context context, String requestId) {
        Intent intent = new Intent(context, InterestFeeChargeListActivity.class);
        intent.putExtra("request_id", requestId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * The add row opens the add screen for this request with the currently loaded fee types.
     */
    @OnClick({R.id.btn_topbar_left, R.id.rl_add_fee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.rl_add_fee:
                InterestFeeChargeAddActivity.launchAdd(InterestFeeChargeListActivity.this, requestId, feeTypes);
                break;
        }
    }

    /**
     * Fetches charges and fee types together. On success both lists are emptied and then refilled,
     * so a response missing either part leaves that part empty rather than stale. For example, a
     * response with no fee types gives the next add screen an empty type picker.
     */
    private void getListData() {
        mClientPresenter.getInterestFeeList(
                requestId,
                new IHttpBeanCallback<InterestFeeMixtureBean>() {
                    @Override
                    public void onShowing() {
                        InterestFeeChargeListActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        InterestFeeChargeListActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        InterestFeeChargeListActivity.this.onFailed(code, message);
                    }

                    @Override
                    public void onSuccess(InterestFeeMixtureBean bean) {
                        feeTypes.clear();
                        interestFeeBeans.clear();
                        if (bean.getFeeBeans() != null && bean.getFeeBeans().size() > 0)
                            interestFeeBeans.addAll(bean.getFeeBeans());
                        if (bean.getFeeTypes() != null && bean.getFeeTypes().size() > 0) {
                            feeTypes.addAll(bean.getFeeTypes());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
        );
    }

    /**
     * Deletes a charge by uid and, on success, reloads the list instead of closing the screen.
     */
    private void deleteInterestFee(String uid) {
        mClientPresenter.deleteInterestFee(
                uid,
                new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        InterestFeeChargeListActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        InterestFeeChargeListActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        InterestFeeChargeListActivity.this.onFailed(code, message);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(InterestFeeChargeListActivity.this, getString(R.string.success));
                        getListData();
                    }
                }
        );
    }
}
