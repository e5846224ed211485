/*
 * Binds write-off contracts to rows of name, contract number, phone and balance, where all but the
 * name are prefixed by a label string. A tap passes the row's current adapter position to the
 * listener inherited from BaseRvAdapter.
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
import com.selvovik.co.bean.WriteOffBean;

import java.util.List;

/**
 * Rows of the write-off and old write-off contract lists.
 */
public class WriteOffRvAdapter extends BaseRvAdapter<WriteOffBean> {

    public WriteOffRvAdapter(Context context, List<WriteOffBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(getLayoutInflater().inflate(R.layout.item_write_off_rv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        WriteOffBean bean = getListData2().get(position);
        viewHolder.tvName.setText(bean.getDisplayName());
        // Each missing value is shown as "", leaving only its label, so the row never reads null.
        viewHolder.tvContractSn.setText(getContext().getString(R.string.tasks2_contract_sn) + text(bean.getContractSn()));
        viewHolder.tvPhone.setText(getContext().getString(R.string.phone_colon) + text(bean.getPhone()));
        viewHolder.tvBalance.setText(getContext().getString(R.string.tasks2_write_off_balance) + text(bean.getWoBalance()));
        // The handler is set anew on each bind. The position is read when the row is tapped rather
        // than captured here, so it follows later inserts and removals.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.OnItemClickListener(viewHolder.getAdapterPosition());
            }
        });
    }

    /**
     * Null and empty values both become an empty string, and other values pass through unchanged.
     */
    private static String text(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        TextView tvContractSn;
        TextView tvPhone;
        TextView tvBalance;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_item_write_off_name);
            tvContractSn = itemView.findViewById(R.id.tv_item_write_off_contract_sn);
            tvPhone = itemView.findViewById(R.id.tv_item_write_off_phone);
            tvBalance = itemView.findViewById(R.id.tv_item_write_off_balance);
        }
    }
}
