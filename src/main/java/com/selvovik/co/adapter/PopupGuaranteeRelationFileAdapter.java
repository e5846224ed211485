/*
 * Feeds a list widget through BaseAdapter from a list it holds by reference. Each row shows the
 * file type name and a state icon chosen from the relative certification result.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.PersonalFile;

import java.util.List;

/**
 * The file types of a guarantee in the edit screen's popup. A result of "-10" means the file was
 * not submitted yet; the fingerprint entry ("finger") has no state.
 */
public class PopupGuaranteeRelationFileAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private List<PersonalFile> mList;

    public PopupGuaranteeRelationFileAdapter(Context context, List<PersonalFile> list) {
        mInflater = LayoutInflater.from(context);
        mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are never asked for a row.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public PersonalFile getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The ids are just positions, so they do not stay the same when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_popup_guarantee_relation_file, parent, false);
        }
        // The views are looked up on every call, for new and reused rows alike, since no holder is
        // kept in the tag.
        TextView tvName = convertView.findViewById(R.id.tv_popup_guarantee_file_name);
        ImageView ivState = convertView.findViewById(R.id.iv_popup_guarantee_file_state);
        PersonalFile file = getItem(position);
        tvName.setText(file.getType_name());
        String result = file.getRelative_cert_result();
        if ("finger".equals(result)) {
            ivState.setVisibility(View.GONE);
        } else {
            ivState.setVisibility(View.VISIBLE);
            // Only the exact string "-10" gives the incomplete icon; any other value, null
            // included, gives the complete icon.
            ivState.setImageResource(TextUtils.equals(result, "-10") ? R.drawable.information_un_complete : R.drawable.information_complete);
        }
        return convertView;
    }
}
