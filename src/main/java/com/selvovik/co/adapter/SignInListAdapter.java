/*
 * Feeds a ListView with sign-in records from the caller's list, filling each row's day and time
 * text on every getView.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.SignInListItem;

import java.util.List;

/**
 * One row per sign-in day: the day and its sign-in time.
 */
public class SignInListAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<SignInListItem> mList;

    public SignInListAdapter(Context context, List<SignInListItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null. An empty list gives no rows.
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated. On recycled rows both views are looked up again and
        // overwritten, so no text from an earlier item remains.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sign_in_list, parent, false);
        }
        SignInListItem item = mList.get(position);
        TextView tvDay = convertView.findViewById(R.id.tv_item_sign_in_day);
        TextView tvTime = convertView.findViewById(R.id.tv_item_sign_in_time);
        tvDay.setText(item.getSignInDay());
        tvTime.setText(item.getSignInTime());
        return convertView;
    }
}
