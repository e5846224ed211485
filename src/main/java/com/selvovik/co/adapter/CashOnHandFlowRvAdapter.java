/*
 * Lists cash-on-hand movements in the order given, each with its remark, amount, resulting balance
 * and time. The amount and the balance both go through AppUtil.formatAmount, so the two use one
 * format. The rows are read-only.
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
import com.selvovik.co.bean.CashOnHandBalanceFlow;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * Cash-on-hand flows: description, amount, balance after it, and time.
 */
public class CashOnHandFlowRvAdapter extends BaseRvAdapter<CashOnHandBalanceFlow> {

    public CashOnHandFlowRvAdapter(Context context, List<CashOnHandBalanceFlow> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_cash_on_hand_flow, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CashOnHandBalanceFlow flow = getListData2().get(position);
        viewHolder.mTvRemark.setText(flow.getRemark());
        viewHolder.mTvAmount.setText(AppUtil.formatAmount(flow.getAmount()));
        // The text is the localized balance label, then ": ", then the formatted value, joined in
        // code rather than built from one format string.
        viewHolder.mTvBalance.setText(getContext().getString(R.string.balance) + ": " + AppUtil.formatAmount(flow.getBalance()));
        viewHolder.mTvTime.setText(flow.getCreate_time());
    }

    /**
     * Static because it needs nothing from the adapter; each holder looks its views up once.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvRemark;
        TextView mTvAmount;
        TextView mTvBalance;
        TextView mTvTime;

        ViewHolder(View itemView) {
            super(itemView);
            mTvRemark = itemView.findViewById(R.id.tv_item_cash_flow_remark);
            mTvAmount = itemView.findViewById(R.id.tv_item_cash_flow_amount);
            mTvBalance = itemView.findViewById(R.id.tv_item_cash_flow_balance);
            mTvTime = itemView.findViewById(R.id.tv_item_cash_flow_time);
        }
    }
}
