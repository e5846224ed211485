/*
 * Shows a list of images, each row a thumbnail in a ProgressImageView, plus the image's display
 * key as a caption when the three-argument constructor asks for it. Each bind sets a rotate
 * animation on the photo view and loads the thumbnail through the bean's displayThumbImage with an
 * error drawable. Rows without a usable url fall back to the error drawable alone. A tap on the
 * photo reports the row's adapter position to the base adapter's item click listener, if one is
 * set.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.ProgressImageView;

import java.util.List;

/**
 * <p>
 * 描    述：图像列表展示
 */
public class PhotosRvCommonShowAdapter extends BaseRvAdapter<ImageListBean> {
    //是否需要显示图片名称
    private boolean isShowPhotoName;

    /**
     * Captions stay hidden with this constructor, since isShowPhotoName keeps its default of
     * false.
     */
    public PhotosRvCommonShowAdapter(Context context, List<ImageListBean> list) {
        super(context, list);
    }

    public PhotosRvCommonShowAdapter(Context context, List<ImageListBean> list, boolean isshowPhtoName) {
        super(context, list);
        isShowPhotoName = isshowPhtoName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the item's layout parameters resolve
        // for the RecyclerView.
        View view = getLayoutInflater().inflate(R.layout.layout_photo_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ImageListBean bean = getListData2().get(position);

        viewHolder.mIvPhoto.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.photo_rotate));
        // Empty urls and "null" in any letter case are not loaded. The view then shows the error
        // image, and a load still running for the row it showed before is dropped.
        if (!TextUtils.isEmpty(bean.getImage_url()) && !"null".equalsIgnoreCase(bean.getImage_url())) {
            bean.displayThumbImage(getContext(), AppUtil.loadPictureUrlOrSize(bean.getImage_url(), Constants.PHOTO_SIZE_240),
                    viewHolder.mIvPhoto, getContext().getDrawable(R.drawable.photo_error), 600, 600);
        } else {
            Glide.with(getContext()).load(R.drawable.photo_error).into(viewHolder.mIvPhoto);
        }
        //判断是否需要显示图像名称的字段
        if (isShowPhotoName) {
            viewHolder.mTvName.setVisibility(View.VISIBLE);
            // With an empty key, the text is cleared.
            if (!TextUtils.isEmpty(bean.getShow_image_key())) {
                viewHolder.mTvName.setText(bean.getShow_image_key());
            } else {
                viewHolder.mTvName.setText("");
            }
        } else {
            viewHolder.mTvName.setVisibility(View.GONE);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_item_photo_show_photo_name)
        TextView mTvName;
        @BindView(R.id.iv_item_photo_show_photo_url)
        public ProgressImageView mIvPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This runs after ButterKnife.bind, so it replaces the debouncing listener the binding
            // put on the photo, and taps reach onClick directly with no debounce.
            mIvPhoto.setOnClickListener(this);
        }

        @OnClick(R.id.iv_item_photo_show_photo_url)
        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while a layout is pending; the value is
            // passed on unchanged.
            if (v.getId() == R.id.iv_item_photo_show_photo_url) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                }
            }
        }
    }
}
