/*
 * Binds PlaceOfResidenceHistory entries to rows that show the detailed address and its create time
 * as given, without formatting. Tapping a row passes its current adapter position to the base item
 * listener when one is set.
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
import com.selvovik.co.bean.PlaceOfResidenceHistory;

import java.util.List;

/**
 * Rows of a member's residence history: the address and when it was recorded.
 */
public class PlaceOfResidenceHistoryAdapter extends BaseRvAdapter<PlaceOfResidenceHistory> {

    public PlaceOfResidenceHistoryAdapter(Context context, List<PlaceOfResidenceHistory> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_place_of_residence_history, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PlaceOfResidenceHistory history = getListData2().get(position);
        // Both texts are set on every bind, so a recycled row never keeps the previous entry's
        // values.
        viewHolder.tvAddress.setText(history.getAddress_detail());
        viewHolder.tvTime.setText(history.getCreate_time());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAddress;
        TextView tvTime;

        ViewHolder(View itemView) {
            super(itemView);
            tvAddress = itemView.findViewById(R.id.tv_item_residence_history_address);
            tvTime = itemView.findViewById(R.id.tv_item_residence_history_time);
            itemView.setOnClickListener(v -> {
                // Read once at click time. NO_POSITION marks a row whose removal is in progress,
                // and such taps are dropped.
                int position = getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(position);
                }
            });
        }
    }
}
