/*
 * Shows a member's client requests as a pull-to-refresh list that can be filtered by state. launch
 * packs the member and account values into the Intent, and initView reads them back under the same
 * keys, wires the list and the state picker, and loads the state options. Every fetch goes through
 * getData with the current state filter and reports to listCallbacks, which drives the refresh
 * spinner and replaces the list contents. Tapping a row opens that request with the same values
 * plus the request's uid, and the top-bar add button opens the add screen.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ClientRequestAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ClientRequest;
import com.selvovik.co.bean.DownSelectBean;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpListRelativeCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Client Request History
 */

public class ClientRequestListOrHistoryActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Member whose requests are listed; sent with every list fetch and passed on to the detail and
     * add screens.
     */
    private String mMemberId;
    @BindView(R.id.ll_client_request_list)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lv_client_request_listview)
    RecyclerView mRecyclerView;
    private ClientRequestAdapter mAdapter;
    @BindView(R.id.tv_client_request_no_content)
    TextView mTvNotContent;
    /**
     * Backing list for mAdapter; it is cleared and refilled in place by listCallbacks.onSuccess,
     * never reassigned.
     */
    private List<ClientRequest> mClientRequestList = new ArrayList<>();
    private ClientPresenter mClientPresenter;

    /**
     * These four values are only carried through from the launching Intent to
     * ClientRequestActivity when a row is tapped.
     */
    private String totalIncomeSalary;
    private String objUid;
    private String uid;
    private String loginCode;
    /**
     * The extra keys written here must match the ones initView reads: memberId, salary, obj_uid,
     * uid and login_code.
     */
    public static void launch(Context context,String id,String totalIncomeSalary,String objUid,String uid,String loginCode) {
        Intent intent = new Intent(context, ClientRequestListOrHistoryActivity.class);
        intent.putExtra("memberId", id);
        intent.putExtra("salary", totalIncomeSalary);
        intent.putExtra("obj_uid", objUid);
        intent.putExtra("uid", uid);
        intent.putExtra("login_code", loginCode);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_request_list;
    }
    @Override
    protected void initView() {
        mTvTitle.setText(getString(R.string.client_request_history));
        mBtnRight.setImageResource(R.drawable.iocn_add);
        mMemberId = getIntent().getStringExtra("memberId");

        totalIncomeSalary = getIntent().getStringExtra("salary");
        objUid = getIntent().getStringExtra("obj_uid");
        uid = getIntent().getStringExtra("uid");
        loginCode = getIntent().getStringExtra("login_code");

        mClientPresenter = new ClientPresenter();
        swipeRefreshLayout.setOnRefreshListener(this);
        mAdapter = new ClientRequestAdapter(ClientRequestListOrHistoryActivity.this, mClientRequestList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ClientRequestListOrHistoryActivity.this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RvItemDecoration(ClientRequestListOrHistoryActivity.this, 1));
        mAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Guards against a tap landing after the list was cleared by a refresh, where
                // position would be past the end.
                if (mClientRequestList != null && position < mClientRequestList.size()) {
                    ClientRequest request = mClientRequestList.get(position);
                    if (request != null) {
                        ClientRequestActivity.launch(ClientRequestListOrHistoryActivity.this, mMemberId, totalIncomeSalary, objUid, uid, loginCode, request.getUid());
                    } else {
                        ToastUtil.messageToast(ClientRequestListOrHistoryActivity.this, getString(R.string.no_data));
                    }
                }
            }
        });

        // getStateList must run first because it replaces stateList, and the picker items are
        // built from that new list.
        getStateList();
        selectState.setItems(stateList.toArray(new ISelectItem[]{}));
        selectState.setDefaultValue("");
        selectState.setTitle("Select State");
        selectState.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int oldValueId, int newValueId) {
                // newValueId is used as an index into stateList, where index 0 is the All entry
                // added by getStateList. If the picker starts on All, state is already "" and
                // picking All again makes no new fetch.
                String newState = stateList.get(newValueId).getValue();
                if (!state.equals(newState)) {
                    state = newState;
                    getData();
                }

            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so the list reflects changes made on the detail or add screens,
        // using the state filter that is currently chosen.
        getData();
    }

    private IHttpListRelativeCallback<ClientRequest> listCallbacks = new IHttpListRelativeCallback<ClientRequest>() {
        @Override
        public void onSuccess(int total, List<ClientRequest> obj) {
            // The add button in the top bar is shown only when the server reports a nonzero total.
            if (total != 0) {
                mBtnRight.setVisibility(View.VISIBLE);
            } else {
                mBtnRight.setVisibility(View.GONE);
            }
            // The list is emptied and the adapter notified before the response is checked, so old
            // rows disappear even when the new result is null or empty.
            mClientRequestList.clear();
            mAdapter.notifyDataSetChanged();
            if (obj != null && obj.size() > 0) {
                mTvNotContent.setVisibility(View.GONE);
                mClientRequestList.addAll(obj);
                mAdapter.notifyDataSetChanged();
            } else {
                mTvNotContent.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onShowing() {
            // onShowing and onHideing bracket each request so the swipe spinner shows for both
            // pull-to-refresh and code-started loads.
            swipeRefreshLayout.setRefreshing(true);
        }
        @Override
        public void onHideing() {
            swipeRefreshLayout.setRefreshing(false);
        }
        @Override
        public void onFailed(int errorCode, String error) {
            // Errors are reported against the root layout rather than in a dialog or toast.
            AppUtil.errorHint(ClientRequestListOrHistoryActivity.this, errorCode, error, mLinearLayout);
        }
    };

    /**
     * Current state filter; an empty string stands for the All option and is also the initial
     * value.
     */
    private String state = "";
    private void getData() {
        mClientPresenter.getClientRequestList(mMemberId, state, listCallbacks);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            // The add screen receives only the member id, not the other values carried by this
            // screen.
            case R.id.btn_topbar_right://Add
                ClientRequestAddActivity.launch(ClientRequestListOrHistoryActivity.this, mMemberId);
                break;
        }
    }
    @Override
    public void onRefresh() {
        // A pull-to-refresh repeats the last query with the current state filter.
        getData();
    }

    @BindView(R.id.down_select_client_request_state)
    DownSelectEditor selectState;
    private List<DownSelectBean> stateList = new ArrayList<>();
    private void getStateList() {
        // Replaces the initial empty list with the configured request states, then puts All with
        // an empty value at index 0. For example, three configured states become four picker
        // items.
        stateList = new InitAPI(this).jsonSystemDataInit().getClientRequestStateList();
        stateList.add(0, new DownSelectBean("All", ""));
    }
}
