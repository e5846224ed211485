/*
 * Supplies Branch rows to an AdapterView, reusing convertView when one is given and filling in the
 * branch code and the Branch's context-dependent text. BranchListener is the callback type for
 * handing a chosen Branch back; nothing in this adapter calls it.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.Branch;

import java.util.List;

/**
 * Rows of the branch dialog: branch code and name.
 */
public class DialogBranchCodeAdapter extends BaseAdapter {

    /** The branch the officer picked. */
    public interface BranchListener {
        void BranchCode(Branch branch);
    }

    private final Context mContext;
    private final List<Branch> mList;

    public DialogBranchCodeAdapter(Context context, List<Branch> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Branch getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; no id is taken from the Branch itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_branch_code, parent, false);
        }
        // Both texts are set on every call because a reused convertView still holds the previous
        // branch's text.
        Branch branch = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_item_branch_code)).setText(branch.getBranch_code());
        ((TextView) convertView.findViewById(R.id.tv_item_branch_name)).setText(branch.getText(mContext));
        return convertView;
    }
}
