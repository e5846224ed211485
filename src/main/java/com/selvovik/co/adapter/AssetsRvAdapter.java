/*
 * Lists the assets picked for a client request, each with a running row number, its name and its
 * serial number. In edit mode each row has a cancel icon. A tap on it removes the asset from the
 * adapter's own list, renumbers all rows, and then calls OnCancleClick. That callback carries no
 * position, so the screen must read the list again to learn what is left.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AssetsAddRequset;

import java.util.List;

/**
 * The assets added to a client request. Type 0 (edit) lets the officer remove a row; type 1
 * (detail) only shows them. The request id is not needed to show the rows.
 */
public class AssetsRvAdapter extends BaseRvAdapter<AssetsAddRequset> {
    /**
     * 0 shows the cancel icon; any other value hides it.
     */
    private int mType;
    private OnRvItemsClickListener mListener;

    public interface OnRvItemsClickListener {
        void OnCancleClick();
    }

    public AssetsRvAdapter(Context context, List<AssetsAddRequset> list, String requestId, int type) {
        super(context, list);
        mType = type;
    }

    public void setListener(OnRvItemsClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_assets_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        AssetsAddRequset asset = getListData2().get(position);
        // Numbers start at 1 from the row position, so the first asset shows 1.
        viewHolder.mTvCount.setText(String.valueOf(position + 1));
        viewHolder.mTvName.setText(asset.getAsset_name());
        viewHolder.mTvSn.setText(asset.getAsset_sn());
        viewHolder.mIvCancel.setVisibility(mType == 0 ? View.VISIBLE : View.GONE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvCount;
        TextView mTvName;
        TextView mTvSn;
        ImageView mIvCancel;

        ViewHolder(View itemView) {
            super(itemView);
            mTvCount = itemView.findViewById(R.id.tv_assets_rv_count);
            mTvName = itemView.findViewById(R.id.tv_assets_rv_name);
            mTvSn = itemView.findViewById(R.id.tv_assets_rv_sn);
            mIvCancel = itemView.findViewById(R.id.iv_assets_rv_cancel);
            mIvCancel.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                getListData2().remove(position);
                // A full refresh rather than notifyItemRemoved, because every row after the
                // removed one needs its number redrawn: removing row 2 of 4 turns the old 3 and 4
                // into 2 and 3.
                notifyDataSetChanged();
                // The listener runs after the removal, so the list it reads is already one
                // shorter.
                if (mListener != null) {
                    mListener.OnCancleClick();
                }
            });
        }
    }
}
