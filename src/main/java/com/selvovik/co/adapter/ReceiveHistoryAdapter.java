/*
 * Feeds a ListView with one row per received-repayment record from the list passed to the
 * constructor, which the adapter keeps by reference. getView inflates a row only when there is no
 * view to recycle, caches the row's three text views in a ViewHolder stored as its tag, and fills
 * them from getItem.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.ReceiveContractHistory;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * Received repayments: contract number, amount with currency, and time. Shows the caller's list.
 */
public class ReceiveHistoryAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ReceiveContractHistory> mList;

    public ReceiveHistoryAdapter(Context context, List<ReceiveContractHistory> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ReceiveContractHistory getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows already carry their ViewHolder as a tag, so findViewById runs once per
        // inflated row and not on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_receive_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReceiveContractHistory history = getItem(position);
        holder.mTvContractSn.setText(history.getContract_sn());
        // The text is the formatted amount, a space, then the currency code. A null currency
        // leaves just the amount followed by a trailing space.
        holder.mTvAmount.setText(AppUtil.formatAmount(history.getAmount()) + " " + (history.getCurrency() == null ? "" : history.getCurrency()));
        holder.mTvTime.setText(history.getCreate_time());
        return convertView;
    }

    static class ViewHolder {
        TextView mTvContractSn;
        TextView mTvAmount;
        TextView mTvTime;

        ViewHolder(View view) {
            mTvContractSn = view.findViewById(R.id.tv_item_receive_history_sn);
            mTvAmount = view.findViewById(R.id.tv_item_receive_history_amount);
            mTvTime = view.findViewById(R.id.tv_item_receive_history_time);
        }
    }
}
