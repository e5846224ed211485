/*
 * Binds CollectFingerprintBean entries to capture rows. Each row shows the sequence label, an
 * image taken from the local file path or else the stored URL value, and a state icon shown only
 * when the bean reports a successful upload. The chosen image source passes through
 * AppUtil.loadPictureUrlOrSize before Glide loads it, and rows have no click handling of their
 * own.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.CollectFingerprintBean;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

/**
 * The capture rows of a fingerprint collection: the row's label, its image once taken, and a
 * mark once the image is uploaded.
 */
public class CollectFingerprintAdapter extends BaseRvAdapter<CollectFingerprintBean> {

    public CollectFingerprintAdapter(Context context, List<CollectFingerprintBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_collect_fingerprint, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CollectFingerprintBean bean = getListData2().get(position);
        viewHolder.mTvSequence.setText(bean.getFingerprintSequence());
        // The local path wins whenever it is non-empty, so a freshly taken image shows before any
        // upload. Only when the local path is null or empty does the URL value apply.
        String path = !TextUtils.isEmpty(bean.getImageLocalPath()) ? bean.getImageLocalPath() : bean.getImageUrlPathValue();
        // Glide is called in both branches, so a recycled row never keeps the previous row's
        // image. When neither path is set, the placeholder drawable is loaded.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(path, "")).into(viewHolder.mIvImage);
        } else {
            Glide.with(getContext()).load(R.drawable.placeholder_image).into(viewHolder.mIvImage);
        }
        // Visibility is set on every bind because the holder may have shown an uploaded row
        // before.
        viewHolder.mIvState.setVisibility(bean.getIsUploadSuccess() ? View.VISIBLE : View.GONE);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvSequence;
        ImageView mIvImage;
        ImageView mIvState;

        ViewHolder(View itemView) {
            super(itemView);
            mTvSequence = itemView.findViewById(R.id.tv_collect_fingerprint_sequence);
            mIvImage = itemView.findViewById(R.id.iv_collect_fingerprint_image);
            mIvState = itemView.findViewById(R.id.iv_collect_fingerprint_state);
        }
    }
}
