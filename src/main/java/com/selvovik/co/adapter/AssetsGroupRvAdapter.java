/*
 * Lists asset groups, each row showing a group type name above a nested RecyclerView of that
 * group's assets. Every bind builds a fresh ClientRequestAssetsRvAdapter and a vertical
 * LinearLayoutManager for the nested list. A tap on a nested asset opens
 * ClientRequestAssetsDetailActivity with the request id, that asset's id and the member id given
 * at construction.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IAssetsGroup;
import com.selvovik.co.module.ac.client.clientrequest.ClientRequestAssetsDetailActivity;

import java.util.List;

public class AssetsGroupRvAdapter extends BaseRvAdapter<IAssetsGroup> {
    /**
     * 请求 id
     */
    private String mRequestId;
    /**
     * 用户 id
     */
    private String mMemberId;

    public AssetsGroupRvAdapter(Context context, List<IAssetsGroup> mAssetsGroupList, String requestId, String memberId) {
        super(context, mAssetsGroupList);
        this.mRequestId = requestId;
        this.mMemberId = memberId;

    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_assets_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvAssetGroupType.setText(getListData2().get(position).getTypeName());

        // A new inner adapter per bind means the nested rows always reflect this group's current
        // asset list, and they are rebuilt on every rebind.
        final ClientRequestAssetsRvAdapter clientRequestAssetsRvAdapter = new ClientRequestAssetsRvAdapter(getContext(), getListData2().get(position).getAssetList());
        viewHolder.rvAssetsList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The lambda captures the outer position and looks the group up again when tapped; for
        // example, group 2, asset 0 launches with
        // getListData2().get(2).getAssetList().get(0).getAssetId().
        clientRequestAssetsRvAdapter.setOnItemClickListener(position1 -> ClientRequestAssetsDetailActivity.launch(getContext(), mRequestId, getListData2().get(position).getAssetList().get(position1).getAssetId(), mMemberId));
        viewHolder.rvAssetsList.setAdapter(clientRequestAssetsRvAdapter);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_asset_group_type)
        TextView tvAssetGroupType;
        @BindView(R.id.rv_assets_list)
        RecyclerView rvAssetsList;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The divider is added once here rather than in onBindViewHolder, so rebinding a
            // holder does not stack decorations.
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.divider_white));
            rvAssetsList.addItemDecoration(dividerItemDecoration);
        }

        @OnClick(R.id.ll_group_title)
        public void onViewClicked() {
        }
    }
}
