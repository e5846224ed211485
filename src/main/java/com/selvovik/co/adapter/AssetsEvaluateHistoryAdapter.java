/*
 * Shows an asset's earlier evaluations as read-only rows, one per history entry in list order.
 * Each row has the officer, creation time, valuation and remark. The values go to the views as the
 * bean returns them, and the rows have no click handling.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AssetsEvaluateHistory;

import java.util.List;

/**
 * Earlier evaluations of an asset: who, when, the valuation and the remark.
 */
public class AssetsEvaluateHistoryAdapter extends BaseRvAdapter<AssetsEvaluateHistory> {

    public AssetsEvaluateHistoryAdapter(Context context, List<AssetsEvaluateHistory> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_assets_evaluate_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Each getter's result goes to setText unchanged; time and valuation are not formatted
        // here.
        AssetsEvaluateHistory history = getListData2().get(position);
        viewHolder.mTvOfficer.setText(history.getOfficer_name());
        viewHolder.mTvTime.setText(history.getCreate_time());
        viewHolder.mTvValuation.setText(history.getValuation());
        viewHolder.mTvRemark.setText(history.getRemark());
    }

    /**
     * Holds the four text views so that rebinding a reused row does not search the layout again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvOfficer;
        TextView mTvTime;
        TextView mTvValuation;
        TextView mTvRemark;

        ViewHolder(View itemView) {
            super(itemView);
            mTvOfficer = itemView.findViewById(R.id.tv_assets_evaluate_history_officer);
            mTvTime = itemView.findViewById(R.id.tv_assets_evaluate_history_time);
            mTvValuation = itemView.findViewById(R.id.tv_assets_evaluate_history_valuation);
            mTvRemark = itemView.findViewById(R.id.tv_assets_evaluate_history_remark);
        }
    }
}
