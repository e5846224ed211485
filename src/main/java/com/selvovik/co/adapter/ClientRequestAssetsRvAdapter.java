/*
 * Shows a read-only, numbered list of a request's assets. The type flag chooses between two row
 * layouts, both bound by the same ViewHolder, so each must contain the tv_count, tv_assets_name,
 * tv_assets_sn and ll_client_request_asset ids. Binding fills name, serial and a 1-based index,
 * and taps on the row pass the adapter position to the base adapter's mOnItemClickListener.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.IClientRequestAsset;

import java.util.List;

public class ClientRequestAssetsRvAdapter extends BaseRvAdapter<IClientRequestAsset> {
    /**
     * False, the default from the two-argument constructor, selects item_client_request_assets;
     * true selects item_client_request_assets_annother_appear.
     */
    private boolean type = false;

    public ClientRequestAssetsRvAdapter(Context context, List<IClientRequestAsset> list) {
        super(context, list);
    }

    public ClientRequestAssetsRvAdapter(Context context, List<IClientRequestAsset> list, boolean type) {
        super(context, list);
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = !type ? getLayoutInflater().inflate(R.layout.item_client_request_assets, parent, false) :
                getLayoutInflater().inflate(R.layout.item_client_request_assets_annother_appear, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        holder1.tvAssetsName.setText(getListData2().get(position).getAssetName());
        holder1.tvAssetsSn.setText(getListData2().get(position).getAssetSn());
        // The shown count is derived from the position, not the item: position 0 shows "1",
        // position 4 shows "5".
        holder1.tvCount.setText(String.valueOf(position + 1));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_assets_name)
        TextView tvAssetsName;
        @BindView(R.id.tv_assets_sn)
        TextView tvAssetsSn;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R.id.ll_client_request_asset)
        public void onViewClicked() {
            // There is no null check here, so the base adapter's listener must be set before a row
            // is tapped.
            mOnItemClickListener.OnItemClickListener(getAdapterPosition());
        }
    }
}
