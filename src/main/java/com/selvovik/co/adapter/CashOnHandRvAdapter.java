/*
 * Shows a list of CashOnHandBalance entries, one row per item, with the currency text and the
 * amount passed through AppUtil.formatAmount. Rows come from the base adapter's getListData2 list
 * and are inflated with its layout inflater. The click handler set in each holder reports the
 * adapter position to the base class's mOnItemClickListener when one is set.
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
import com.selvovik.co.bean.CashOnHandBalance;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The account tab's cash on hand, one row per currency; a tap reports the row's position.
 */
public class CashOnHandRvAdapter extends BaseRvAdapter<CashOnHandBalance> {

    public CashOnHandRvAdapter(Context context, List<CashOnHandBalance> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_cash_on_hand, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever builds this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        CashOnHandBalance balance = getListData2().get(position);
        viewHolder.mTvCurrency.setText(balance.getCurrency());
        viewHolder.mTvAmount.setText(AppUtil.formatAmount(balance.getAmount()));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCurrency;
        TextView mTvAmount;

        ViewHolder(View itemView) {
            super(itemView);
            mTvCurrency = itemView.findViewById(R.id.tv_item_cash_on_hand_currency);
            mTvAmount = itemView.findViewById(R.id.tv_item_cash_on_hand_amount);
            // The listener is attached once per holder rather than on each bind, and it reads the
            // position at tap time, so a recycled row reports its current position. NO_POSITION,
            // which RecyclerView returns while a row is being removed or is not yet laid out, is
            // ignored.
            itemView.setOnClickListener(v -> {
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                }
            });
        }
    }
}
