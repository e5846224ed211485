/*
 * Shows the collected fingerprint images as numbered RecyclerView rows, each image loaded with
 * Glide behind a placeholder. The time and creator lists are matched to the images by position,
 * and each may be shorter than the image list or null. A row shows a time or creator only when its
 * list has an entry at that row's position.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.FingerprintBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The collected fingerprint images. The time and creator lists hold one entry per collection, so
 * a row shows them only where an entry exists for its position.
 */
public class FingerprintAdapter extends BaseRvAdapter<FingerprintBean.ImageListBean> {
    /**
     * Matched to the images by index rather than stored in the beans, so entry i belongs to image
     * i.
     */
    private List<String> mTimeList;
    private List<String> mCreatorList;

    /**
     * The three lists are kept as passed in; a null time or creator list hides that field on every
     * row.
     */
    public FingerprintAdapter(Context context, List<FingerprintBean.ImageListBean> list, List<String> timeList, List<String> creatorList) {
        super(context, list);
        mTimeList = timeList;
        mCreatorList = creatorList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_fingerprint, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // The index shown is 1-based, so the first row reads "1".
        viewHolder.mTvIndex.setText(String.valueOf(position + 1));
        // An empty size string goes to loadPictureUrlOrSize, and the placeholder fills the view
        // until Glide finishes.
        Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(getListData2().get(position).getImage_url(), ""))
                .placeholder(R.drawable.placeholder_image)
                .into(viewHolder.mIvImage);
        // Both branches set visibility because holders are recycled, so a GONE from an earlier row
        // would otherwise stay. With three images and two times, row 2 fails the size check and
        // hides its time.
        if (mTimeList != null && position < mTimeList.size()) {
            viewHolder.mTvTime.setVisibility(View.VISIBLE);
            viewHolder.mTvTime.setText(mTimeList.get(position));
        } else {
            viewHolder.mTvTime.setVisibility(View.GONE);
        }
        if (mCreatorList != null && position < mCreatorList.size()) {
            viewHolder.mTvCreator.setVisibility(View.VISIBLE);
            viewHolder.mTvCreator.setText(mCreatorList.get(position));
        } else {
            viewHolder.mTvCreator.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvIndex;
        ImageView mIvImage;
        TextView mTvTime;
        TextView mTvCreator;

        ViewHolder(View itemView) {
            super(itemView);
            mTvIndex = itemView.findViewById(R.id.tv_fingerprint_index);
            mIvImage = itemView.findViewById(R.id.iv_fingerprint_image);
            mTvTime = itemView.findViewById(R.id.tv_fingerprint_time);
            mTvCreator = itemView.findViewById(R.id.tv_fingerprint_creator);
        }
    }
}
