/*
 * Lists an asset's additional addresses from the base adapter's list, each row showing the
 * business name, location and update time. Each holder installs one click handler when it is
 * created, and that handler forwards the row's current position to the inherited listener.
 */
package com.selvovik.co.adapter.asset;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.asset.AssetAdditionAddressBean;

import java.util.List;

/**
 * Rows of an asset's additional addresses: business name, location and last update.
 */
public class AssetsAddressHistoryAdapter extends BaseRvAdapter<AssetAdditionAddressBean> {

    public AssetsAddressHistoryAdapter(Context context, List<AssetAdditionAddressBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_assets_address_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AssetAdditionAddressBean bean = getListData2().get(position);
        viewHolder.tvName.setText(bean.getBusiness_name());
        viewHolder.tvLocation.setText(bean.getExtend_location());
        // All three texts are set on each bind, so recycled rows show no stale data.
        viewHolder.tvTime.setText(bean.getUpdate_time());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvLocation;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_assets_address_name);
            tvLocation = itemView.findViewById(R.id.tv_item_assets_address_location);
            tvTime = itemView.findViewById(R.id.tv_item_assets_address_time);
            // Attached once per holder rather than on each bind. The position is looked up at tap
            // time, and the tap is skipped when it is NO_POSITION, as for a row being removed.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
        }
    }
}
