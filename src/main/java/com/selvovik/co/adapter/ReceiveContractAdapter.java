/*
 * Feeds a list widget through BaseAdapter using a view holder. When a row is first inflated, a
 * holder is built and stored in the row's tag; reused rows get their holder back from the tag.
 * Each call then writes the item's fields into the holder's four text views.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.ReceiveContractItem;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * Contracts open for receiving: client, contract number, overdue amount and penalty start date.
 * The list is the caller's own, so its changes show after notifyDataSetChanged.
 */
public class ReceiveContractAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<ReceiveContractItem> mList;

    public ReceiveContractAdapter(Context context, List<ReceiveContractItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getItem is not reached.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public ReceiveContractItem getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids are positions and change when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_receive_contract, parent, false);
            holder = new ViewHolder(convertView);
            // Later calls read the holder back from this tag, so every inflated row must get one.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ReceiveContractItem item = getItem(position);
        ReceiveContractItem.MemberInfoBean member = item.getMember_info();
        // Without a member info object the name is left blank.
        holder.mTvName.setText(member == null ? "" : member.getDisplay_name());
        holder.mTvContractSn.setText(item.getContract_sn());
        // The overdue total is passed through AppUtil.formatAmount before it is shown.
        holder.mTvAmount.setText(AppUtil.formatAmount(item.getOverdue_total_amount()));
        holder.mTvDate.setText(item.getPenalty_start_date());
        return convertView;
    }

    static class ViewHolder {
        TextView mTvName;
        TextView mTvContractSn;
        TextView mTvAmount;
        TextView mTvDate;

        ViewHolder(View view) {
            mTvName = view.findViewById(R.id.tv_item_receive_contract_name);
            mTvContractSn = view.findViewById(R.id.tv_item_receive_contract_sn);
            mTvAmount = view.findViewById(R.id.tv_item_receive_contract_amount);
            mTvDate = view.findViewById(R.id.tv_item_receive_contract_date);
        }
    }
}
