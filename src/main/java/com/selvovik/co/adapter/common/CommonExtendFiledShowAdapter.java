/*
 * Shows each extended field's label beside its input value, one row per bean in list order, with
 * no clicks or editing. The list is stored as the same object, not copied, so the owner's later
 * changes to it appear once the owner notifies the adapter.
 */
package com.selvovik.co.adapter.common;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.common.CommonExtendFiledBean;

import java.util.List;

/**
 * Read-only rows of extended fields: the label and its value.
 */
public class CommonExtendFiledShowAdapter extends RecyclerView.Adapter<CommonExtendFiledShowAdapter.ViewHolder> {

    private final Context mContext;
    private final List<CommonExtendFiledBean> mList;

    public CommonExtendFiledShowAdapter(Context context, List<CommonExtendFiledBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the stored context. The row is not attached here because RecyclerView adds
        // it to the parent itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_extend_filed_show, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommonExtendFiledBean bean = mList.get(position);
        holder.tvLabel.setText(bean.getField_label());
        holder.tvValue.setText(bean.getInput_value());
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list simply shows no rows.
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;
        TextView tvValue;

        ViewHolder(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_item_extend_field_label);
            tvValue = itemView.findViewById(R.id.tv_item_extend_field_value);
        }
    }
}
