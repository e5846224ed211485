/*
 * Binds FallingDueBean entries to rows of labelled texts: name, contract number, phone, due date,
 * instalment amount, and the last log's user and time. mType is given at construction and can be
 * changed through setFallingDueType. It decides whether the fully paid date line appears, and only
 * FallingDueActivity.FALLING_DUE_TYPE_DONE shows it. Taps report the holder position to the base
 * class's mOnItemClickListener.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.task.FallingDueBean;
import com.selvovik.co.module.ac.task.fallingdue.FallingDueActivity;

import java.util.List;

/**
 * Rows of the falling-due list. The done tab also shows the fully paid date.
 */
public class FallingDueAdapter extends BaseRvAdapter<FallingDueBean> {

    /**
     * This is compared with FALLING_DUE_TYPE_DONE on each bind; any other value, including null,
     * hides the fully paid line.
     */
    private String mType;

    public FallingDueAdapter(Context context, List<FallingDueBean> list, String type) {
        super(context, list);
        mType = type;
    }

    public void setFallingDueType(String type) {
        mType = type;
        // Every row is rebound because the type changes what each row shows, even though the data
        // stays the same.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_falling_due, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        FallingDueBean bean = getListData2().get(position);
        viewHolder.tvName.setText(text(bean.getDisplay_name()));
        // Each label string is followed directly by its value. With contract_sn "C001" the text is
        // the label plus "C001", and with no value it is the label alone.
        viewHolder.tvContractSn.setText(getContext().getString(R.string.tasks2_contract_sn) + text(bean.getContract_sn()));
        viewHolder.tvPhone.setText(getContext().getString(R.string.phone_colon) + text(bean.getPhone_number()));
        viewHolder.tvDueDate.setText(getContext().getString(R.string.tasks2_due_date) + text(bean.getDue_date()));
        viewHolder.tvAmount.setText(getContext().getString(R.string.tasks2_installment) + text(bean.getTotal_installment_amount()));
        viewHolder.tvLastLog.setText(getContext().getString(R.string.tasks2_last_log)
                + text(bean.getLast_log_add_user_name()) + " " + text(bean.getLast_log_add_time()));
        // Both branches set visibility, since a holder recycled from a done row would otherwise
        // keep the line visible.
        if (FallingDueActivity.FALLING_DUE_TYPE_DONE.equals(mType)) {
            viewHolder.tvFullyPaid.setVisibility(View.VISIBLE);
            viewHolder.tvFullyPaid.setText(getContext().getString(R.string.tasks2_fully_paid_date) + text(bean.getFullyPaidDate()));
        } else {
            viewHolder.tvFullyPaid.setVisibility(View.GONE);
        }
        // A new click listener replaces the old one on each bind, and it reads the position when
        // tapped.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Null and "" both map to "", so concatenation never shows the word null.
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContractSn;
        TextView tvPhone;
        TextView tvDueDate;
        TextView tvAmount;
        TextView tvLastLog;
        TextView tvFullyPaid;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_falling_due_name);
            tvContractSn = itemView.findViewById(R.id.tv_item_falling_due_contract_sn);
            tvPhone = itemView.findViewById(R.id.tv_item_falling_due_phone);
            tvDueDate = itemView.findViewById(R.id.tv_item_falling_due_due_date);
            tvAmount = itemView.findViewById(R.id.tv_item_falling_due_amount);
            tvLastLog = itemView.findViewById(R.id.tv_item_falling_due_last_log);
            tvFullyPaid = itemView.findViewById(R.id.tv_item_falling_due_fully_paid);
        }
    }
}
