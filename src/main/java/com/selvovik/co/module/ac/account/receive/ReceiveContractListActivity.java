/*
 * Shows a pull-to-refresh list of receivable contracts loaded through ReceiveContractPresenter,
 * reloading on every resume and on every swipe. initViews builds the adapter over
 * receiveContractItemList, and the load callback empties and refills that same list in place, then
 * notifies the adapter. The callback therefore expects adapter to be set before any result
 * arrives. Tapping a row opens the detail screen for the item at that position. The top-bar right
 * text opens the history screen.
 */
package com.selvovik.co.module.ac.account.receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ReceiveContractAdapter;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ReceiveContractPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class ReceiveContractListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener {
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.lv_receive_list)
    ListView mListView;
    @BindView(R.id.ll_receive_contract)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_receive_not_contract)
    TextView mTvContract;
    private String TAG = "ReceiveContractListActivity";
    /**
     * Handed to the adapter in initViews and only cleared and refilled, never reassigned, so each
     * notifyDataSetChanged works over the object the adapter was built with.
     */
    private List<ReceiveContractItem> receiveContractItemList = new ArrayList<>();
    private ReceiveContractAdapter adapter;
    /**
     * One presenter instance serves every load, whether it comes from onResume or from a swipe.
     */
    private ReceiveContractPresenter persenter = new ReceiveContractPresenter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_account_receive_contract_list;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, ReceiveContractListActivity.class);
        // FLAG_ACTIVITY_SINGLE_TOP keeps Android from stacking a second copy when this screen is
        // already on top of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate refreshes the list each time the user comes back
        // from the detail or history screen.
        getData();

    }

    private void getData() {
        // onShowing and onHideing drive the swipe spinner, so a load started from onResume shows
        // the same indicator as a pull gesture.
        persenter.getReceiveContractList(new IHttpListCallback<ReceiveContractItem>() {
            @Override
            public void onSuccess(List<ReceiveContractItem> data) {
               // Null or empty data shows the empty-state text and clears the rows shown
               // before.
               if (data==null || data.isEmpty()){
                   mTvContract.setVisibility(View.VISIBLE);
                   receiveContractItemList.clear();
                   adapter.notifyDataSetChanged();
               }else {
                   // Here the empty-state text is hidden and the list is shown again. The old rows
                   // are replaced wholesale, so duplicates from an earlier load never accumulate.
                   mTvContract.setVisibility(View.GONE);
                   mListView.setVisibility(View.VISIBLE);
                   receiveContractItemList.clear();
                   receiveContractItemList.addAll(data);
                   Logger.d(TAG, "---receiveContractItemList--" + receiveContractItemList.size());
                   adapter.notifyDataSetChanged();
               }
            }

            @Override
            public void onShowing() {
                mSwipe.setRefreshing(true);
            }

            @Override
            public void onHideing() {
                mSwipe.setRefreshing(false);
            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                // A failure leaves the rows from the last successful load on screen and reports
                // the error against the root layout.
                AppUtil.errorHint(ReceiveContractListActivity.this, errorCode, errorMessage, mLinearLayout);
            }
        });
    }


    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.receive));
        mTvRight.setText(getString(R.string.history));
        mTvRight.setVisibility(View.VISIBLE);
        // The adapter is given the live list that getData mutates.
        adapter = new ReceiveContractAdapter(this, receiveContractItemList);
        mListView.setAdapter(adapter);
        // This activity is the refresh listener, so a swipe lands in onRefresh.
        mSwipe.setOnRefreshListener(this);
        mListView.setOnItemClickListener(this);
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                ReceiveHistoryActivity.launch(this);
                break;
        }
    }

    //刷新
    @Override
    public void onRefresh() {
        // A swipe runs the same request as onResume, and the callback's onHideing stops the
        // spinner it started.
        getData();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header views are added to the list, so position indexes straight into
        // receiveContractItemList.
        ReceiveDetailActivity.launch(this, receiveContractItemList.get(position));
    }
}
