/*
 * Binds PromotionLogBean rows with a time, a remark and a row of images built in code. The image
 * strip is rebuilt on every bind, with one fixed-size ImageView per image loaded through Glide.
 * ViewHolder.isTouchNsv lets the owner of the list test whether a touch falls on the visible
 * strip.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PromotionLogBean;

import java.util.List;

/**
 * Rows of a promotion's log history: time, remark and a horizontally scrolling strip of photos.
 */
public class PromotionLogRvAdapter extends BaseRvAdapter<PromotionLogBean> {

    public PromotionLogRvAdapter(Context context, List<PromotionLogBean> list) {
        super(context, list);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_promotion_log, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PromotionLogBean bean = getListData2().get(position);
        viewHolder.mTvTime.setText(bean.getCreate_time());
        viewHolder.mTvRemark.setText(bean.getRemark());

        // Removes the image views of the holder's previous item; without this, a recycled row
        // would add its images after the old ones.
        viewHolder.mLlImages.removeAllViews();
        List<ImageListBean> images = bean.getImage_list();
        // With no images the strip is hidden and binding ends here; the strip has already been
        // emptied above.
        if (images == null || images.isEmpty()) {
            viewHolder.mNsvImages.setVisibility(View.GONE);
            return;
        }
        viewHolder.mNsvImages.setVisibility(View.VISIBLE);
        // Converts 64 dp to pixels. At density 2.0 this gives 128 px, and the right margin below
        // is 128 / 10 = 12 px after integer division.
        int size = (int) (64 * getContext().getResources().getDisplayMetrics().density);
        for (ImageListBean image : images) {
            ImageView imageView = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = size / 10;
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The remote URL is used first; the local path is used only when the URL is null or
            // empty.
            String url = TextUtils.isEmpty(image.getImage_url()) ? image.getImageLocalPath() : image.getImage_url();
            // The placeholder shows until the load finishes.
            Glide.with(getContext()).load(url).placeholder(R.drawable.photo_error).into(imageView);
            viewHolder.mLlImages.addView(imageView);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTime;
        TextView mTvRemark;
        HorizontalScrollView mNsvImages;
        LinearLayout mLlImages;

        ViewHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tv_item_promotion_log_time);
            mTvRemark = itemView.findViewById(R.id.tv_item_promotion_log_remark);
            mNsvImages = itemView.findViewById(R.id.nsv_item_promotion_log_images);
            mLlImages = itemView.findViewById(R.id.ll_item_promotion_log_images);
        }

        /**
         * Whether a touch at the given screen coordinates lies on the photo strip, so that the
         * list lets the strip scroll sideways.
         */
        public boolean isTouchNsv(float rawX, float rawY) {
            // A hidden strip never claims the touch.
            if (mNsvImages.getVisibility() != View.VISIBLE) {
                return false;
            }
            int[] location = new int[2];
            // Raw touch coordinates are compared with the strip's screen position, both measured
            // from the screen origin. A strip at (20, 300) sized 400 by 128 covers x from 20 to
            // 420 and y from 300 to 428, edges included.
            mNsvImages.getLocationOnScreen(location);
            return rawX >= location[0] && rawX <= location[0] + mNsvImages.getWidth()
                    && rawY >= location[1] && rawY <= location[1] + mNsvImages.getHeight();
        }
    }
}
