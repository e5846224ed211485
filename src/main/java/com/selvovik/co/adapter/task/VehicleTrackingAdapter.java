/*
 * Binds each tracking bean into text lines, most of them a localized label followed by one or two
 * bean fields. Taps are reported by adapter position through the base adapter's listener. text()
 * turns a null or empty field into "", so a missing value leaves the label alone instead of
 * showing "null". Two-part lines are joined with a space, e.g. the balance label followed by "2000
 * USD".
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
import com.selvovik.co.bean.task.VehicleTrackingBean;

import java.util.List;

/**
 * Rows of the vehicle tracking list: client, contract, balance, next due date and last log.
 */
public class VehicleTrackingAdapter extends BaseRvAdapter<VehicleTrackingBean> {

    public VehicleTrackingAdapter(Context context, List<VehicleTrackingBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_vehicle_tracking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        VehicleTrackingBean bean = getListData2().get(position);
        // The name is set as given, without text(); a TextView shows null as empty text anyway.
        viewHolder.tvName.setText(bean.getDisplay_name());
        // Contract number and loan category share one line. With no category, the line ends in a
        // trailing space.
        viewHolder.tvContractSn.setText(getContext().getString(R.string.tasks2_contract_sn)
                + text(bean.getContract_sn()) + " " + text(bean.getLoan_category_name()));
        viewHolder.tvPhone.setText(getContext().getString(R.string.phone_colon) + text(bean.getPhone_number()));
        viewHolder.tvBalance.setText(getContext().getString(R.string.tasks2_principal_balance)
                + text(bean.getPrincipal_balance()) + " " + text(bean.getCurrency()));
        viewHolder.tvDueDate.setText(getContext().getString(R.string.tasks2_due_date) + text(bean.getScheme_due_date()));
        viewHolder.tvLastLog.setText(getContext().getString(R.string.tasks2_last_log)
                + text(bean.getLast_add_log_by()) + " " + text(bean.getLast_add_log_date()));
        // A new handler is set on each bind. The position is read from the holder at tap time, so
        // it matches the row even after the rows above it change.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Maps null and "" to "" and returns every other value unchanged, so a value made only of
     * spaces is still shown.
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    /**
     * Static, since the holder only keeps views and uses no adapter state.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContractSn;
        TextView tvPhone;
        TextView tvBalance;
        TextView tvDueDate;
        TextView tvLastLog;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_vehicle_tracking_name);
            tvContractSn = itemView.findViewById(R.id.tv_item_vehicle_tracking_contract_sn);
            tvPhone = itemView.findViewById(R.id.tv_item_vehicle_tracking_phone);
            tvBalance = itemView.findViewById(R.id.tv_item_vehicle_tracking_balance);
            tvDueDate = itemView.findViewById(R.id.tv_item_vehicle_tracking_due_date);
            tvLastLog = itemView.findViewById(R.id.tv_item_vehicle_tracking_last_log);
        }
    }
}
