/*
 * Displays the image entries of a personal-file history record. Each row shows the image key as
 * text, a thumbnail loaded with Glide, and a small icon telling whether the picture came from the
 * album or the camera. Tapping the thumbnail passes the row's adapter position to the item click
 * listener held by the base adapter.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PersonalFileHistory;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class PersonalFileHistoryImageAdapter extends BaseRvAdapter<PersonalFileHistory.ImageListBean> {
    public PersonalFileHistoryImageAdapter(Context context, List<PersonalFileHistory.ImageListBean> list) {
        super(context, list);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_personal_file_history_image_item, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        PersonalFileHistory.ImageListBean mImageListBean = getListData2().get(position);

        viewHolder.mTvImage.setText(mImageListBean.getImage_key());

        String imageUrl = mImageListBean.getImage_url();

        // Skips empty urls and the literal text "null", matched case-sensitively here. Then the
        // pending load is replaced and the view is cleared.
        if (!TextUtils.isEmpty(imageUrl) && !"null".equals(imageUrl)) {
            // The url is passed through AppUtil.loadPictureUrlOrSize with PHOTO_SIZE_240, and the
            // returned string is what Glide loads.
            imageUrl = AppUtil.loadPictureUrlOrSize(imageUrl, Constants.PHOTO_SIZE_240);
            Glide.with(getContext()).load(imageUrl).into(viewHolder.mIvImage);
        } else {
            Glide.with(getContext()).load((String) null).into(viewHolder.mIvImage);
        }

        // Each branch sets the icon's visibility because holders are recycled; without that, a row
        // with an unknown source would keep the previous row's icon. Any value other than 0 or 1
        // hides it.
        if (mImageListBean.getImage_source() == 1) { //来源相册
            viewHolder.mIvSource.setImageResource(R.drawable.picture_type_photo_lib);
            viewHolder.mIvSource.setVisibility(View.VISIBLE);
        } else if (mImageListBean.getImage_source() == 0) { //来源拍照
            viewHolder.mIvSource.setImageResource(R.drawable.picture_type_take_photo);
            viewHolder.mIvSource.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvSource.setVisibility(View.GONE);
        }
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind, which also wires the thumbnail's clicks
     * to onClick.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_personal_file_history_image_item_image)
        ImageView mIvImage;
        @BindView(R.id.iv_personal_file_history_image_item_source)
        ImageView mIvSource;
        @BindView(R.id.tv_personal_file_history_image_item_image)
        TextView mTvImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Only the thumbnail reaches this method. getAdapterPosition returns NO_POSITION (-1)
         * while adapter changes are not yet laid out, and the listener is called without a null
         * check, so one must be set before taps arrive.
         */
        @OnClick(R.id.iv_personal_file_history_image_item_image)
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_personal_file_history_image_item_image:
                    mOnItemClickListener.OnItemClickListener(getAdapterPosition());
                    break;
                default:
                    break;
            }
        }
    }
}
