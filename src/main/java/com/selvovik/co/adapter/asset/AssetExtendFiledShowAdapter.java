/*
 * Shows an asset's extra fields as label and value pairs, one row for each entry in the list held
 * by BaseRvAdapter. Rows are inflated from item_asset_extend_filed_show and have no click
 * handling.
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
import com.selvovik.co.bean.common.CommonExtendBean;

import java.util.List;

/**
 * The extra fields of an asset, each as label and value.
 */
public class AssetExtendFiledShowAdapter extends BaseRvAdapter<CommonExtendBean> {

    public AssetExtendFiledShowAdapter(Context context, List<CommonExtendBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_asset_extend_filed_show, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CommonExtendBean bean = getListData2().get(position);
        viewHolder.mTvLabel.setText(bean.getField_label());
        // Both texts are overwritten on every bind, so a recycled row never keeps an earlier
        // field's label or value.
        viewHolder.mTvValue.setText(bean.getInput_value());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvLabel;
        TextView mTvValue;

        ViewHolder(View itemView) {
            super(itemView);
            mTvLabel = itemView.findViewById(R.id.tv_asset_extend_filed_label);
            mTvValue = itemView.findViewById(R.id.tv_asset_extend_filed_value);
        }
    }
}
