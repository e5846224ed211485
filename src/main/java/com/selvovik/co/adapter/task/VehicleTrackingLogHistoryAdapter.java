/*
 * Binds each log entry into a time line and four labelled lines: asset, vehicle result, log state
 * and officer. Taps are reported by adapter position through the base adapter's listener. text()
 * maps null or empty fields to "", so a missing value shows only its label. Pairs are joined with
 * one space, e.g. the officer label, then the user code, a space and the name.
 */
package com.selvovik.co.adapter.task;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;

import java.util.List;

/**
 * Rows of a vehicle's tracking log history.
 */
public class VehicleTrackingLogHistoryAdapter extends BaseRvAdapter<VehicleTrackingLogDetailBean> {

    public VehicleTrackingLogHistoryAdapter(Context context, List<VehicleTrackingLogDetailBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_vehicle_tracking_log_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        VehicleTrackingLogDetailBean bean = getListData2().get(position);
        // The time is shown raw, with no label and without text().
        viewHolder.tvTime.setText(bean.getCreate_time());
        // Asset number and name share a line; with no name, the line keeps a trailing space.
        viewHolder.tvAsset.setText(getContext().getString(R.string.tasks2_asset)
                + text(bean.getAsset_sn()) + " " + text(bean.getAsset_name()));
        viewHolder.tvResult.setText(getContext().getString(R.string.tasks2_vehicle_result) + text(bean.getVehicle_result_msg()));
        viewHolder.tvState.setText(getContext().getString(R.string.tasks2_log_state) + text(bean.getLog_state_msg()));
        viewHolder.tvOfficer.setText(getContext().getString(R.string.tasks2_officer)
                + text(bean.getUser_code()) + " " + text(bean.getCo_name()));
        // The handler is replaced on each bind. The position is read from the holder at tap time,
        // so it stays right after inserts or removals above the row.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * As in the tracking list adapter, null and "" become "" and every other value is left as it
     * is.
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Static, since it only keeps the five text views found once per holder.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTime;
        TextView tvAsset;
        TextView tvResult;
        TextView tvState;
        TextView tvOfficer;

        ViewHolder(View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_item_vehicle_tracking_log_time);
            tvAsset = itemView.findViewById(R.id.tv_item_vehicle_tracking_log_asset);
            tvResult = itemView.findViewById(R.id.tv_item_vehicle_tracking_log_result);
            tvState = itemView.findViewById(R.id.tv_item_vehicle_tracking_log_state);
            tvOfficer = itemView.findViewById(R.id.tv_item_vehicle_tracking_log_officer);
        }
    }
}
