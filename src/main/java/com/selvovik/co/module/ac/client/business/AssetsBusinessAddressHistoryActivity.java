/*
 * Shows the main address of one asset and a paged list of its additional addresses, and links each
 * of them to the edit screen. launch puts the member and asset ids into the intent, and initViews
 * reads them back. Each onResume restarts paging at page 1 and calls getData. Load-more moves to
 * the next page only while the server reports more pages. getData's success callback takes its
 * page counters from the server, replaces the list on page 1 and appends on later pages. Taps on a
 * row, on the add button or on the edit-main button open AssetsBusinessExtendAddressEditActivity
 * in different modes.
 */
package com.selvovik.co.module.ac.client.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.asset.AssetsAddressHistoryAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.asset.AssetAdditionAddressBean;
import com.selvovik.co.bean.asset.AssetAddressAdditionalWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class AssetsBusinessAddressHistoryActivity extends NetworkBaseActivity {

    /**
     * Both ids are overwritten in initViews from the intent extras, and getStringExtra returns
     * null when an extra is absent, so the empty default does not last.
     */
    private String mMemberId = "";
    private String mAssetId = "";
    private ClientPresenter clientPresenter = new ClientPresenter();
    /**
     * currentPage is 1-based and holds the last page requested or loaded. totalPage stays 0 until
     * the first success, so a load-more before then only stops the spinner, because 1 < 0 is
     * false.
     */
    private int currentPage = 1;
    private int totalPage = 0;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_asset_business_address_history_location)
    TextView mMainLocation;
    @BindView(R.id.rv_asset_business_address_history)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_asset_business_address_history)
    SmartRefreshLayout refreshLayout;

    private AssetsAddressHistoryAdapter adapter;
    /**
     * The adapter is built over this same list, so every change here must be followed by a notify
     * call on the adapter.
     */
    private List<AssetAdditionAddressBean> mList = new ArrayList<>();

    /**
     * The extra keys must match the ones initViews reads. With FLAG_ACTIVITY_SINGLE_TOP, no second
     * copy is stacked when this screen is already on top.
     */
    public static void launch(Context context, String memberId, String assetId) {
        Intent intent = new Intent(context, AssetsBusinessAddressHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("asset_id", assetId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_business_address_history;
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("member_id");
        mAssetId = getIntent().getStringExtra("asset_id");

        mTvTitle.setText(getResources().getString(R.string.locations));
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.top_add);

        initAdapter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so that changes saved in the edit screen appear on return. It
        // restarts from page 1, and only a page-1 response clears the list.
        currentPage = 1;
        getData();
    }

    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RvItemDecoration(this, 1));
        adapter = new AssetsAddressHistoryAdapter(this, mList);
        mRecyclerView.setAdapter(adapter);
        // The position indexes mList directly because the adapter shares it. A row with an empty
        // uid is ignored, and any other row opens the editor in additional-address mode.
        adapter.setOnItemClickListener((position) -> {
            String addressId = mList.get(position).getUid();
            if (!TextUtils.isEmpty(addressId)) {
                AssetsBusinessExtendAddressEditActivity.launch(this, mMemberId, mAssetId, addressId, false);
            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // For example, with currentPage 2 and totalPage 3 this requests page 3. At page 3
                // of 3 it only ends the load-more animation.
                if (currentPage < totalPage) {
                    currentPage++;
                    getData();
                } else {
                    refreshlayout.finishLoadMore();
                }
            }
        });
        // Pull-to-refresh is off, so the list reloads only through onResume and load-more.
        refreshLayout.setEnableRefresh(false);
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.btn_asset_business_address_history_edit_main_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_asset_business_address_history_edit_main_location:
                // An empty address id with true opens the editor for the main location, while the
                // top-right button below passes false to start a new additional address.
                AssetsBusinessExtendAddressEditActivity.launch(this, mMemberId, mAssetId, "", true);
                break;
            case R.id.btn_topbar_right:
                AssetsBusinessExtendAddressEditActivity.launch(this, mMemberId, mAssetId, "", false);
                break;
        }
    }

    private void getData() {
        clientPresenter.getAssetsBusinessAddressHistoryList(mAssetId, String.valueOf(currentPage), new IHttpBeanCallback<AssetAddressAdditionalWrapper>() {
            @Override
            public void onShowing() {
                AssetsBusinessAddressHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsBusinessAddressHistoryActivity.this.onHideing();
                // This ends the load-more animation that onLoadMore started.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                // This undoes the increment from onLoadMore, so the next load-more asks for the
                // same page again. Page 1 is never decremented.
                if (currentPage > 1) {
                    currentPage--;
                }
                AssetsBusinessAddressHistoryActivity.this.onFailed(resultCode, message);
            }

            @Override
            public void onSuccess(AssetAddressAdditionalWrapper result) {
                mMainLocation.setText(result.getMain_address());

                // The page number comes from the server's answer, not from the page that was
                // requested, and the clear check below relies on it.
                currentPage = result.getPageNumber();
                totalPage = result.getPageTotal();

                // Page 1 replaces the list and later pages append to it. For example, a resume
                // loads 10 rows, and a load-more of page 2 brings the list to 20.
                if (currentPage == 1) {
                    mList.clear();
                }
                if (result.getList() != null && result.getList().size() > 0) {
                    mList.addAll(result.getList());
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
