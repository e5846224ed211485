/*
 * Shows one row per image slot in an asset form, with the slot's current picture, its label, a
 * sample picture and a required or optional hint. onBindViewHolder delegates to setPage, which
 * chooses the main picture from the bean's local path. A path of "-1" loads a remote URL at 240
 * size. Another path shows the local file or an error image, and no path shows an add-photo
 * placeholder. Taps on the main picture or the sample are reported by adapter position through an
 * OnImageDateListener the caller sets.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.ProgressImageView;

import java.util.List;

public class AddAssetsImageDataAdapter extends BaseRvAdapter<AllAssUploadImageBean> {
    /**
     * Null until setImageDateListener is called, and taps are ignored while it is null.
     */
    private OnImageDateListener mImageDateListener;

    public void setImageDateListener(OnImageDateListener onImageDateListener) {
        this.mImageDateListener = onImageDateListener;
    }

    public interface OnImageDateListener {
        //选择图片
        void onSelectImageDateListener(int position);

        //显示示例图片
        void onDisplayImageDateListener(int position);
    }

    public AddAssetsImageDataAdapter(Context context, List<AllAssUploadImageBean> listData) {
        super(context, listData);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_add_asset_image_item, parent, false);
        return new ImageViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
        // Uses the same getListData2 list as the base adapter, indexed by the binding position.
        AllAssUploadImageBean uploadImageBean = getListData2().get(position);
        setPage(imageViewHolder, uploadImageBean, position);
    }

    private void setPage(ImageViewHolder imageViewHolder, AllAssUploadImageBean uploadImageBean, final int position) {
        String imageLocalPath = uploadImageBean.getImageLocalPath();
        //-1 时按图片地址加载网络图片
        if ("-1".equals(imageLocalPath)) {
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(
                    uploadImageBean.getImageUrlPathValue(), Constants.PHOTO_SIZE_240)).into(imageViewHolder.mIvImage);
        } else if (!TextUtils.isEmpty(imageLocalPath) && !"null".equals(imageLocalPath)) {
            // The local file is shown only when the bean is flagged as uploaded; otherwise the row
            // shows the error image.
            if (uploadImageBean.getIsUploadSuccess()) {
                Glide.with(getContext()).load(imageLocalPath).into(imageViewHolder.mIvImage);
            } else {
                imageViewHolder.mIvImage.setImageResource(R.drawable.photo_error);
            }
            // Runs on every bind of a row that has a local path, whatever the upload flag says,
            // and receives the image view to draw on.
            uploadPicture(position, uploadImageBean, imageViewHolder.mIvImage);
        } else {
            imageViewHolder.mIvImage.setImageResource(R.drawable.photo_image_add);
        }
        imageViewHolder.mTvImageName.setText(uploadImageBean.getFiled_label());
        // The sample picture loads for every row, independent of which branch set the main
        // picture.
        Glide.with(getContext()).load(uploadImageBean.getSample_image()).into(imageViewHolder.mIvDisplayPicture);
        // Only an is_required of exactly 1 gets the red required hint; any other value, including
        // 0, reads as optional.
        if (uploadImageBean.getIs_required() == 1) {
            imageViewHolder.mTvHint.setText("( " + getContext().getString(R.string.required) + " )");
            imageViewHolder.mTvHint.setTextColor(getContext().getResources().getColor(R.color.colorRed1));
        } else {
            imageViewHolder.mTvHint.setText("( " + getContext().getString(R.string.optional) + " )");
            imageViewHolder.mTvHint.setTextColor(getContext().getResources().getColor(R.color.colorTextColor5));
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_add_asset_image)
        ProgressImageView mIvImage;
        @BindView(R.id.iv_add_asset_show_picture)
        ImageView mIvDisplayPicture;
        @BindView(R.id.tv_add_asset_image_name)
        TextView mTvImageName;
        @BindView(R.id.tv_add_asset_image_hint)
        TextView mTvHint;
        @BindView(R.id.ll_add_asset_image_item)
        LinearLayout llItem;

        public ImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.iv_add_asset_image, R.id.iv_add_asset_show_picture})
        @Override
        public void onClick(View view) {
            // Both bound views share this handler and the view id selects the listener method.
            // getAdapterPosition is read at tap time, so a moved row reports its current position.
            switch (view.getId()) {
                case R.id.iv_add_asset_image:
                    if (mImageDateListener != null) {
                        mImageDateListener.onSelectImageDateListener(getAdapterPosition());
                    }
                    break;

                case R.id.iv_add_asset_show_picture:
                    if (mImageDateListener != null) {
                        mImageDateListener.onDisplayImageDateListener(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
