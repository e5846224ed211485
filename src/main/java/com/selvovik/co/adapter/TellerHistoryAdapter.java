/*
 * Lists teller transfers in a ListView from the caller's list, each row showing the formatted
 * amount with its currency and a state label. getView recycles rows through a ViewHolder tag and
 * maps the numeric state to a string resource through stateText.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.TellerHistory;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * Transfers to the teller: amount with currency and state. The states are those
 * TransferHistoryActivity acts on: 0 and 101 wait for the teller, 10 rejected, 100 done.
 */
public class TellerHistoryAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<TellerHistory> mList;

    public TellerHistoryAdapter(Context context, List<TellerHistory> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list means no rows.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public TellerHistory getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh row is inflated and given a holder. Recycled rows reuse the holder stored
        // as their tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_teller_history, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TellerHistory history = getItem(position);
        // Same layout as the repayment list: the formatted amount, a space, then the currency, or
        // nothing when it is null.
        holder.mTvAmount.setText(AppUtil.formatAmount(history.getAmount()) + " " + (history.getCurrency() == null ? "" : history.getCurrency()));
        holder.mTvState.setText(stateText(history.getState()));
        return convertView;
    }

    /**
     * Turns the state code into its label. For example, 101 gives the same waiting text as 0, and
     * any code other than 0, 10, 100 or 101 gives an empty label.
     */
    private String stateText(int state) {
        switch (state) {
            case 0:
            case 101:
                return mContext.getString(R.string.account_teller_state_waiting);
            case 10:
                return mContext.getString(R.string.account_teller_state_rejected);
            case 100:
                return mContext.getString(R.string.success);
            default:
                return "";
        }
    }

    static class ViewHolder {
        TextView mTvAmount;
        TextView mTvState;

        ViewHolder(View view) {
            mTvAmount = view.findViewById(R.id.tv_item_teller_history_amount);
            mTvState = view.findViewById(R.id.tv_item_teller_history_state);
        }
    }
}
