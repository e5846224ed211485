/*
 * Lists asset grades and sends the two tap targets of each row to separate callbacks: the name
 * selects the grade, and the detail text asks for its description. Each label comes from the
 * bean's getText with the adapter's context. What happens after a tap is left to the listener.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.bean.AssetsGradeBean;

import java.util.List;

/**
 * Asset grades: tapping the name selects the grade, tapping "detail" asks for its description.
 */
public class AssetGradeRvAdapter extends RecyclerView.Adapter<AssetGradeRvAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onDetailClickListener(int position);

        void onSelectListener(int position);
    }

    private final Context mContext;
    private final List<AssetsGradeBean> mList;
    private OnItemClickListener mOnItemClickListener;

    public AssetGradeRvAdapter(Context context, List<AssetsGradeBean> list) {
        mContext = context;
        mList = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_asset_grade_rv, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The label is built by the bean's getText with this adapter's context, reading the list
        // by position.
        holder.mTvName.setText(mList.get(position).getText(mContext));
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvName;
        TextView mTvDetail;

        ViewHolder(View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_asset_grade_name);
            mTvDetail = itemView.findViewById(R.id.tv_asset_grade_detail);
            mTvName.setOnClickListener(v -> {
                // Both taps are dropped while the row has no adapter position, such as during
                // removal; the position is read again for the call.
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onSelectListener(getAdapterPosition());
                }
            });
            mTvDetail.setOnClickListener(v -> {
                if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onDetailClickListener(getAdapterPosition());
                }
            });
        }
    }
}
