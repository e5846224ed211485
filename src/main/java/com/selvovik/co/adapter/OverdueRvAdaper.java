/*
 * Binds OverdueListBean rows for a list whose tab type can change without recreating the adapter.
 * Each bind reads mType, so setFallingDueType rebinds all rows to apply a new type at once. Row
 * taps go to the base item listener.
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
import com.selvovik.co.bean.OverdueListBean;

import java.util.List;

/**
 * Rows of the overdue task list (pending, promise and done tabs of OverdueCheckActivity).
 */
public class OverdueRvAdaper extends BaseRvAdapter<OverdueListBean> {

    /** The active tab's type; the done tab shows no day-late line. */
    private String mType;

    public OverdueRvAdaper(Context context, List<OverdueListBean> list, String type) {
        super(context, list);
        mType = type;
    }

    /**
     * Notifies the whole data set because the day-late line of every visible row depends on the
     * type.
     */
    public void setFallingDueType(String type) {
        mType = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_overdue, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        OverdueListBean bean = getListData2().get(position);
        Context context = getContext();
        // Labels come from string resources, and the values are appended with no separator.
        viewHolder.mTvContract.setText(context.getString(R.string.tasks1_contract) + bean.getContract_sn());
        viewHolder.mTvName.setText(bean.getDisplay_name());
        // The amount is shown as given, followed by a space and the currency: "100" and "USD" give
        // the amount label followed by "100 USD".
        viewHolder.mTvAmount.setText(context.getString(R.string.amount_) + bean.getAmount() + " " + bean.getCurrency());
        viewHolder.mTvDayLate.setText(context.getString(R.string.tasks1_day_late) + bean.getDay_late());
        // Only the exact string "done" hides the line; any other type, including null, shows it.
        viewHolder.mTvDayLate.setVisibility("done".equals(mType) ? View.GONE : View.VISIBLE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvContract;
        TextView mTvName;
        TextView mTvAmount;
        TextView mTvDayLate;

        ViewHolder(View itemView) {
            super(itemView);
            mTvContract = itemView.findViewById(R.id.tv_item_overdue_contract);
            mTvName = itemView.findViewById(R.id.tv_item_overdue_name);
            mTvAmount = itemView.findViewById(R.id.tv_item_overdue_amount);
            mTvDayLate = itemView.findViewById(R.id.tv_item_overdue_day_late);
            itemView.setOnClickListener(v -> {
                // Taps on a row that is being removed report NO_POSITION and are dropped.
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                }
            });
        }
    }
}
