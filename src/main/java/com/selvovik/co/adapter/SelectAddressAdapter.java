/*
 * Supplies address-picker rows to a ListView from the list given at construction, one text row per
 * entry.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.AddressSelect;

import java.util.List;

/**
 * Rows of the province/district/commune/village pickers: the place name in the current language.
 */
public class SelectAddressAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<AddressSelect> mList;

    public SelectAddressAdapter(Context context, List<AddressSelect> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        // The list must be non-null here, since there is no empty fallback.
        return mList.size();
    }

    @Override
    public AddressSelect getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. The text view is looked up on every bind because no
        // holder is cached.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_select_address, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_item_select_address_name)).setText(getItem(position).getText(mContext));
        return convertView;
    }
}
