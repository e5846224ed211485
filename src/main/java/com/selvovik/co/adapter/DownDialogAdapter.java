/*
 * Turns a list of strings into text rows for an AdapterView. Each row is aligned by the gravity
 * given at construction, with vertical centring added to it.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovik.co.R;

import java.util.List;

/**
 * Text rows of the bottom picker; gravity places the text (centre by default).
 */
public class DownDialogAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<String> mList;
    /**
     * This holds a Gravity value; CENTER_VERTICAL on its own is treated as a request for full
     * centring.
     */
    private final int mGravity;

    public DownDialogAdapter(Context context, List<String> list, int gravity) {
        mContext = context;
        mList = list;
        mGravity = gravity;
    }

    @Override
    public int getCount() {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.widget_item_down_dialog, parent, false);
        }
        TextView tvName = convertView.findViewById(R.id.tv_widget_down_item);
        // For Gravity.START the text gets START | CENTER_VERTICAL, which is start-aligned and
        // vertically centred; CENTER_VERTICAL alone becomes CENTER.
        tvName.setGravity(mGravity == Gravity.CENTER_VERTICAL ? Gravity.CENTER : mGravity | Gravity.CENTER_VERTICAL);
        tvName.setText(mList.get(position));
        return convertView;
    }
}
