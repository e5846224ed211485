/*
 * Binds each photo slot of an upload list to a row and passes taps back to the screen through
 * OnImageDateListener. Which image the main view shows is chosen by priority on every bind. The
 * rows read their beans from the base adapter's list, so the screen changes a slot by editing that
 * bean and rebinding the row. Taps do nothing until the screen sets the listener.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.ProgressImageView;

import java.util.List;

/**
 * The photos a personal (or guarantee) file asks for: each row shows the photo taken, the one
 * filled in before or an add icon, with the sample picture and whether it is required. A local
 * photo starts uploading when its row is bound.
 */
public class AddPersonalFileImageDataAdapter extends BaseRvAdapter<PersonalFile.UploadImageListBean> {

    private OnImageDateListener mImageDateListener;

    /**
     * Callbacks for the two tap targets of a row. Each receives the row's adapter position at the
     * moment of the tap.
     */
    public interface OnImageDateListener {
        void onSelectImageDateListener(int position);

        void onDisplayImageDateListener(int position);
    }

    public AddPersonalFileImageDataAdapter(Context context, List<PersonalFile.UploadImageListBean> listData) {
        super(context, listData);
    }

    public void setImageDateListener(OnImageDateListener onImageDateListener) {
        mImageDateListener = onImageDateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_add_asset_image_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        // The main image is chosen in this order, and the first non-empty source wins: a local
        // photo, then the uploaded image URL, then the image filled in earlier, then the add icon.
        PersonalFile.UploadImageListBean bean = getListData2().get(position);
        String localPath = bean.getImageLocalPath();
        String fillImage = bean.getFill_image();
        // A local path stored as the text "null" counts as empty here, matched exactly; the fill
        // image check below ignores case, while the URL value has no such check.
        if (!TextUtils.isEmpty(localPath) && !"null".equals(localPath)) {
            // The local file is shown only when the upload flag says success. Otherwise the error
            // picture stands in until the row is bound again.
            if (bean.getIsUploadSuccess()) {
                Glide.with(getContext()).load(localPath).into(viewHolder.mIvImage);
            } else {
                viewHolder.mIvImage.setImageResource(R.drawable.photo_error);
            }
            // Runs on every bind of a row with a local path, whatever the upload flag says, so
            // scrolling back to such a row calls it again.
            uploadPicture(position, bean, viewHolder.mIvImage);
        } else if (!TextUtils.isEmpty(bean.getImageUrlPathValue())) {
            // Server images go through loadPictureUrlOrSize with PHOTO_SIZE_240 before Glide loads
            // them; the fill image below is handled the same way.
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(bean.getImageUrlPathValue(), Constants.PHOTO_SIZE_240)).into(viewHolder.mIvImage);
        } else if (!TextUtils.isEmpty(fillImage) && !"null".equalsIgnoreCase(fillImage)) {
            Glide.with(getContext()).load(AppUtil.loadPictureUrlOrSize(fillImage, Constants.PHOTO_SIZE_240)).into(viewHolder.mIvImage);
        } else {
            viewHolder.mIvImage.setImageResource(R.drawable.photo_image_add);
        }
        viewHolder.mTvImageName.setText(bean.getField_label());
        Glide.with(getContext()).load(bean.getSample_image()).into(viewHolder.mIvDisplayPicture);
        // Only is_required equal to 1 gives the red required hint; 0 or any other value shows the
        // optional hint in the normal text colour.
        if (bean.getIs_required() == 1) {
            viewHolder.mTvHint.setText("( " + getContext().getString(R.string.required) + " )");
            viewHolder.mTvHint.setTextColor(getContext().getResources().getColor(R.color.colorRed1));
        } else {
            viewHolder.mTvHint.setText("( " + getContext().getString(R.string.optional) + " )");
            viewHolder.mTvHint.setTextColor(getContext().getResources().getColor(R.color.colorTextColor5));
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ProgressImageView mIvImage;
        ImageView mIvDisplayPicture;
        TextView mTvImageName;
        TextView mTvHint;

        ImageViewHolder(View itemView) {
            super(itemView);
            mIvImage = itemView.findViewById(R.id.iv_add_asset_image);
            mIvDisplayPicture = itemView.findViewById(R.id.iv_add_asset_show_picture);
            mTvImageName = itemView.findViewById(R.id.tv_add_asset_image_name);
            mTvHint = itemView.findViewById(R.id.tv_add_asset_image_hint);
            mIvImage.setOnClickListener(v -> {
                if (mImageDateListener != null) {
                    mImageDateListener.onSelectImageDateListener(getAdapterPosition());
                }
            });
            mIvDisplayPicture.setOnClickListener(v -> {
                if (mImageDateListener != null) {
                    mImageDateListener.onDisplayImageDateListener(getAdapterPosition());
                }
            });
        }
    }
}
