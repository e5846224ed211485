/*
 * Shows each client's name and enquiry date, with one row per sub-item below it. The sub-item rows
 * are built into a LinearLayout by hand on every bind, not by a nested adapter. A tap on the
 * client area reports the client's current adapter position. A tap on a sub-item also reports that
 * sub-item's index, so a listener can find both in the same list. With no listener set, taps do
 * nothing.
 */
package com.selvovik.co.adapter.portfolio;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.portfolio.IPortfolioClient;
import com.selvovik.co.bean.portfolio.PortfolioClientListSubItem;

import java.util.List;

/**
 * Portfolio clients, each with its earlier enquiry hits listed under it. A tap on the client or
 * on one of its hits is reported to the OnItemClickListener.
 */
public class PortfolioClientRvAdapter extends RecyclerView.Adapter<PortfolioClientRvAdapter.ViewHolder> {

    private Context mContext;
    private List<IPortfolioClient> mList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * parent is the client's adapter position; child is the index within that client's sub-item
     * list.
     */
    public interface OnItemClickListener {
        void onItemClick(int parent);

        void onSubItemClick(int parent, int child);
    }

    public PortfolioClientRvAdapter(Context context, List<IPortfolioClient> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_portfolio_client, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        IPortfolioClient client = mList.get(position);
        holder.mTvName.setText(client.getDisplayName());
        holder.mTvDate.setText(mContext.getString(R.string.tasks1_enquiry_date) + client.getEnquiryDate());

        // Holders are recycled, so sub-rows left from the client shown before must go. Without
        // this, each rebind would add its sub-rows below the old ones.
        holder.mLlSubItems.removeAllViews();
        List<?> subItems = client.getSubItems();
        // A client whose sub-item list is null keeps an empty section.
        if (subItems == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < subItems.size(); i++) {
            // Every sub-item must be a PortfolioClientListSubItem, or this cast throws
            // ClassCastException.
            PortfolioClientListSubItem subItem = (PortfolioClientListSubItem) subItems.get(i);
            View subView = inflater.inflate(R.layout.item_portfolio_client_sub, holder.mLlSubItems, false);
            ((TextView) subView.findViewById(R.id.tv_item_portfolio_sub_name)).setText(subItem.getDisplayName());
            ((TextView) subView.findViewById(R.id.tv_item_portfolio_sub_date)).setText(subItem.getEnquiryDate());
            // Each handler captures its own copy of the index, so the third sub-row always reports
            // child 2.
            final int child = i;
            subView.setOnClickListener(v -> {
                // The parent position is read from the holder at tap time, not captured at bind,
                // so it stays right after rows above are inserted or removed. NO_POSITION means
                // the row is being removed, and the tap is dropped.
                if (mOnItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onSubItemClick(holder.getAdapterPosition(), child);
                }
            });
            holder.mLlSubItems.addView(subView);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvDate;
        LinearLayout mLlSubItems;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_item_portfolio_client_name);
            mTvDate = itemView.findViewById(R.id.tv_item_portfolio_client_date);
            mLlSubItems = itemView.findViewById(R.id.ll_item_portfolio_client_sub);
            // Set once per holder on the client area view; the position is read at tap time, so it
            // follows the holder through rebinding.
            itemView.findViewById(R.id.ll_item_portfolio_client).setOnClickListener(v -> {
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }
    }
}
