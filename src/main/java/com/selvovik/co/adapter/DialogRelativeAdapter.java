/*
 * Shows each relative as a check box whose state mirrors is_owner_sub, with 1 meaning checked and
 * 0 unchecked. Changes are written straight back into the bean, so the caller reads the choices
 * from its own list afterwards.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.selvovik.co.R;
import com.selvovik.co.bean.VerAllAssetsFile;

import java.util.List;

/**
 * Relatives with a check box each; a tap toggles the pending choice (is_owner_sub) of the row.
 */
public class DialogRelativeAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<VerAllAssetsFile.AllRelativeListBean> mList;

    public DialogRelativeAdapter(Context context, List<VerAllAssetsFile.AllRelativeListBean> list) {
        mContext = context;
        mList = list;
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.widget_item_relative, parent, false);
        }
        CheckBox cbName = convertView.findViewById(R.id.cb_widget_relative_name);
        final VerAllAssetsFile.AllRelativeListBean bean = mList.get(position);
        // The old listener is cleared first. On a reused row it still points at the previous bean,
        // and setChecked below would otherwise write this row's state into that bean.
        cbName.setOnCheckedChangeListener(null);
        cbName.setText(bean.getRelative_name());
        // Any value other than 1 shows as unchecked.
        cbName.setChecked(bean.getIs_owner_sub() == 1);
        cbName.setOnCheckedChangeListener((buttonView, isChecked) -> bean.setIs_owner_sub(isChecked ? 1 : 0));
        return convertView;
    }
}
