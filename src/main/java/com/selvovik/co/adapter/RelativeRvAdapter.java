/*
 * Shows relatives as check boxes in a RecyclerView and uses each Relative's is_business_owner flag
 * as its check state, so ticking a box edits the caller's objects directly. After each change, the
 * adapter rebuilds the whole selection from the list and hands it to the listener given at
 * construction.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.selvovik.co.bean.Relative;
import com.selvovik.co.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Relatives with a check box each; is_business_owner holds the check. Every change reports the
 * checked uids joined by commas ("" when none is checked).
 */
public class RelativeRvAdapter extends RecyclerView.Adapter<RelativeRvAdapter.ViewHolder> {

    public interface onResultListener {
        void onResult(String relativeIds);
    }

    private final Context mContext;
    private final List<Relative> mList;
    private final onResultListener mListener;

    public RelativeRvAdapter(Context context, List<Relative> list, onResultListener listener) {
        mContext = context;
        mList = list;
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_relative_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Relative relative = mList.get(position);
        // The previous listener is removed first. Otherwise setChecked on a recycled holder would
        // fire it, flip another relative's flag and send a spurious result.
        holder.mCbName.setOnCheckedChangeListener(null);
        holder.mCbName.setText(relative.getName());
        holder.mCbName.setChecked(relative.getIs_business_owner() == 1);
        holder.mCbName.setOnCheckedChangeListener((buttonView, isChecked) -> {
            relative.setIs_business_owner(isChecked ? 1 : 0);
            // The listener may be null. The flag is written either way.
            if (mListener != null) {
                mListener.onResult(selectedIds());
            }
        });
    }

    /**
     * Walks the whole list in order, not just the visible rows. For uids a, b and c flagged 1, 0
     * and 1, the result is "a,c".
     */
    private String selectedIds() {
        List<String> ids = new ArrayList<>();
        for (Relative relative : mList) {
            if (relative.getIs_business_owner() == 1) {
                ids.add(relative.getUid());
            }
        }
        return TextUtils.join(",", ids);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        CheckBox mCbName;

        ViewHolder(View itemView) {
            super(itemView);
            mCbName = itemView.findViewById(R.id.cb_relative_name);
        }
    }
}
