/*
 * Lists a loan follow-up tab's records, one row per IFollowUp, showing the contract number and
 * creation time. A row tap is passed as an adapter position to the item click listener held by the
 * base adapter.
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
import com.selvovik.co.bean.IFollowUp;

import java.util.List;

/**
 * Rows of a loan follow-up list tab: contract number and creation time.
 */
public class FollowUpRvAdapter extends BaseRvAdapter<IFollowUp> {

    public FollowUpRvAdapter(Context context, List<IFollowUp> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_follow_up, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        IFollowUp bean = getListData2().get(position);
        // The label comes from string resources and is joined directly to the contract number,
        // with no separator added.
        viewHolder.mTvContract.setText(getContext().getString(R.string.tasks1_contract) + bean.getContract_sn());
        viewHolder.mTvTime.setText(bean.getCreate_time());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvContract;
        TextView mTvTime;

        ViewHolder(View itemView) {
            super(itemView);
            mTvContract = itemView.findViewById(R.id.tv_item_follow_up_contract);
            mTvTime = itemView.findViewById(R.id.tv_item_follow_up_time);
            itemView.setOnClickListener(v -> {
                // A holder tapped during removal or a layout pass reports NO_POSITION, and such a
                // tap is dropped instead of being passed on as -1.
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                }
            });
        }
    }
}
