/*
 * Lists a member's custom contracts and opens the chosen one for editing. initViews attaches an
 * adapter to a shared item list and registers a tap listener, then loads the list for the member
 * id taken from the intent. A tap requests that item's detail by its request id. On success, the
 * returned JSON string, the contract serial number and the request id go to
 * CustomContractEditActivity. Both requests pass loading and failure states to the base activity.
 */
package com.selvovik.co.module.ac.client.custom;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractListRvAdapter;
import com.selvovik.co.bean.custom.ICustomContractListItem;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * description： custom contract list界面
 */

public class CustomContractListActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_contract_list)
    RecyclerView rvContractList;

    /**
     * Member id from the intent; it is the only parameter of the list request.
     */
    private String memberId;

    private CustomContractListRvAdapter adapter;
    /**
     * The same instance the adapter holds. It is refilled in place and followed by
     * notifyDataSetChanged, so the adapter sees the new rows without being replaced.
     */
    private List<ICustomContractListItem> items = new ArrayList<>();

    public static void launch(Context context, String memberId) {
        Intent intent = new Intent(context, CustomContractListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        this.memberId = getIntent().getStringExtra("member_id");
        tvTopbarTitle.setText(R.string.custom_contract_code);
        adapter = new CustomContractListRvAdapter(this, items);
        rvContractList.setLayoutManager(new LinearLayoutManager(this));
        rvContractList.setAdapter(adapter);
        // The listener reads items at tap time, so it uses the rows from the latest successful
        // load.
        adapter.setListener(position -> {
            // 请求详细数据
            getContractDataDetail(items.get(position).getContractSn(), items.get(position).getRequestId());
        });
        // Runs after the adapter is attached, so rows can be shown as soon as the response
        // arrives.
        getContractListData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_contract_list;
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }

    private void getContractListData() {
        ClientPresenter presenter = new ClientPresenter();
        presenter.getContractListData(memberId, new IHttpListCallback<ICustomContractListItem>() {
            @Override
            public void onSuccess(List<ICustomContractListItem> customCodeInfoBeans) {
                // Clearing first stops a reload from duplicating rows, and a null result leaves
                // the list empty.
                items.clear();
                if (customCodeInfoBeans != null) {
                    items.addAll(customCodeInfoBeans);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                CustomContractListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CustomContractListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                CustomContractListActivity.this.onFailed(code, message);
            }
        });
    }

    private void getContractDataDetail(String contractSn, String requestId) {
        ClientPresenter presenter = new ClientPresenter();
        // Only requestId is sent; contractSn is captured by the callback and used only for the
        // next screen's title.
        presenter.getContractDataDetail(requestId, new IHttpBeanCallback<String>() {
            @Override
            public void onSuccess(String s) {
                // The detail string is passed on unparsed; the edit screen parses it into a
                // CustomContract.
                CustomContractEditActivity.launch(CustomContractListActivity.this, s, contractSn, requestId);
            }

            @Override
            public void onShowing() {
                CustomContractListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                CustomContractListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                CustomContractListActivity.this.onFailed(code, message);
            }
        });
    }
}
