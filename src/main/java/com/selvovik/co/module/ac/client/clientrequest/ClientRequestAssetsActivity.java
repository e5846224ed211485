/*
 * Shows the mortgage assets of one client request as a grouped list and lets the user move on to
 * editing them. The member and request ids come from the launch intent. initView creates the list
 * and the adapter, and onResume reloads the list through ClientPresenter each time the screen
 * becomes visible. The success callback refills the shared list in place and tells the adapter.
 * The edit action gathers the selected ids from every group and passes them to
 * ClientRequestAssetsEditActivity.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetsGroupRvAdapter;
import com.selvovik.co.bean.ClientRequestAssetGroupBean;
import com.selvovik.co.bean.IAssetsGroup;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class ClientRequestAssetsActivity extends NetworkBaseActivity {
    private static final String TAG = "ClientRequestAssetsActivity";
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.rv_assets_list)
    RecyclerView rvAssetsList;
    @BindView(R.id.tv_assets_list_no_data)
    TextView tvNoData;

    /**
     * Read from the intent extras "member_id" and "request_id" that launch sets. Either may be
     * null if the screen is started some other way.
     */
    private String mMemberId, mRequestId;
    private AssetsGroupRvAdapter adapter;
    /**
     * The adapter holds this same list instance, so updates must change it in place rather than
     * replace it.
     */
    private List<IAssetsGroup> mAssetsList;

    private ClientPresenter clientPresenter = new ClientPresenter();

    public static void launch(Context activity, String memberId, String requestId) {
        Intent intent = new Intent(activity, ClientRequestAssetsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("request_id", requestId);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_client_request_assets;
    }

    @Override
    protected void initView() {
        tvTopbarTitle.setText(R.string.assets);
        tvTopbarRight.setText(R.string.edit);
        // The edit action starts hidden, and no code in this class shows it again.
        tvTopbarRight.setVisibility(View.GONE);

        mMemberId = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("request_id");
        // Created before bindAdapter, because the adapter is constructed with this reference.
        mAssetsList = new ArrayList<>();
        bindAdapter();
    }

    /**
     * Reloading here also refreshes the list after returning from the edit screen.
     */
    @Override
    protected void onResume() {
        getAssetList();
        super.onResume();
    }

    private void bindAdapter() {
        rvAssetsList.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_gray));
        rvAssetsList.addItemDecoration(itemDecoration);

        adapter = new AssetsGroupRvAdapter(ClientRequestAssetsActivity.this, mAssetsList, mRequestId, mMemberId);
        rvAssetsList.setAdapter(adapter);
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                List<String> idList = new ArrayList<>();
                // Groups with nothing selected add nothing. With no groups, the edit screen gets
                // an empty list.
                for (IAssetsGroup group : mAssetsList) {
                    List<String> selectedIds = group.getSelectedIds();
                    idList.addAll(selectedIds);
                }
                // The cast works because idList was created as an ArrayList.
                ClientRequestAssetsEditActivity.launch(ClientRequestAssetsActivity.this, mMemberId, mRequestId, (ArrayList<String>) idList);
                break;
        }
    }

    private void getAssetList() {
        clientPresenter.getRequestMortgageAsset(mRequestId, new IHttpListCallback<ClientRequestAssetGroupBean>() {
            @Override
            public void onSuccess(List<ClientRequestAssetGroupBean> data) {
                // Cleared first so a reload never duplicates rows. A null or empty response leaves
                // the list empty and shows the no-data text.
                mAssetsList.clear();
                if (data != null && data.size() > 0) {
                    mAssetsList.addAll(data);
                }
                if (mAssetsList.size() <= 0) {
                    tvNoData.setVisibility(View.VISIBLE);
                } else {
                    tvNoData.setVisibility(View.GONE);
                }
                // Called in both cases, so rows from an earlier load also disappear when the new
                // result is empty.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                ClientRequestAssetsActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAssetsActivity.this.onHideing();
            }

            // Loading and failure states are passed on to the base activity's handlers.
            @Override
            public void onFailed(int code, String message) {
                ClientRequestAssetsActivity.this.onFailed(code, message);
            }
        });
    }
}
