/*
 * Shows a list of AssetsAddOther entries, each row pairing a picture with an editable caption and
 * a delete label. onCreateViewHolder inflates one row layout for every position. onBindViewHolder
 * chooses how the picture is shown from the item's local path and upload flag, then copies the
 * caption into the text field. The ViewHolder turns image taps, delete taps and caption edits into
 * calls on the addOtherImageDateListener, passing the holder's current adapter position. The
 * listener is optional, and with none set those events are dropped.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AssetsAddOther;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.ProgressImageView;

import java.util.List;

public class AddAssetsOtherDateAdapter extends BaseRvAdapter<AssetsAddOther> {

    /**
     * Receives row events; it may stay null, so every call site checks it first.
     */
    private AddAssetsOtherDateAdapter.addOtherImageDateListener listener;

    public AddAssetsOtherDateAdapter(Context context, List<AssetsAddOther> list) {
        super(context, list);
    }

    public void setListener(AddAssetsOtherDateAdapter.addOtherImageDateListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.e("create holder", "onCreateViewHolder: " + viewType);
        View view = getLayoutInflater().inflate(R.layout.layout_add_assets_other_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Log.e("bind holder", "onBindViewHolder" + position);
        ViewHolder viewHolder = (ViewHolder) holder;

        final AssetsAddOther assetsAddOther = getListData2().get(position);
        String localPath = assetsAddOther.getImageLocalPath();
        // A local path of "-1" sends the row down the remote branch, loading the URL through
        // AppUtil.loadPictureUrlOrSize at PHOTO_SIZE_240; such rows never reach uploadPicture.
        if ("-1".equals(assetsAddOther.getImageLocalPath())) {
            Glide.with(getContext())
                    .load(AppUtil.loadPictureUrlOrSize(
                            assetsAddOther.getImageUrlPathValue(),
                            Constants.PHOTO_SIZE_240)
                    )
                    .into(viewHolder.mIvImage);
        } else {
            // An empty path or the literal text "null" shows the add-picture placeholder, with no
            // upload call.
            if (TextUtils.isEmpty(localPath) || "null".equals(localPath)) {//新图片
                viewHolder.mIvImage.setImageResource(R.drawable.photo_image_add);
            } else {
                // With a real local path, the file is shown only when the upload flag is set,
                // otherwise the error image appears; in both cases uploadPicture is then called
                // with this row's position, item and image view.
                if (assetsAddOther.getIsUploadSuccess()) {
                    Glide.with(getContext()).load(localPath).into(viewHolder.mIvImage);
                } else {
                    viewHolder.mIvImage.setImageResource(R.drawable.photo_error);
                }

                uploadPicture(position, assetsAddOther, viewHolder.mIvImage);

            }

        }
        // Setting the caption fires the holder's TextWatcher, so the listener's
        // editOtherImageDateClick also runs during binding, with this item's trimmed caption.
        viewHolder.mEditText.setText(assetsAddOther.getImageEditValue());

    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        Log.e("Recycle", "onViewRecycled ");
        super.onViewRecycled(holder);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_add_assets_other_image_item)
        ProgressImageView mIvImage;
        @BindView(R.id.edit_add_assets_other_text_item)
        EditText mEditText;
        @BindView(R.id.tv_add_assets_other_delete)
        TextView mTvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mIvImage.setOnClickListener(this);
            mEditText.setOnClickListener(this);
            mTvDelete.setOnClickListener(this);
        }

        /**
         * Taps on the text field also arrive here but match no case, so they do nothing.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_add_assets_other_image_item:
                    if (listener != null) {
                        listener.ivOtherImageDateClick(getAdapterPosition());
                    }
                    break;
                case R.id.tv_add_assets_other_delete:
                    if (listener != null) {
                        listener.deleteOtherImageDate(getAdapterPosition());
                    }
                    break;
            }
        }

        /**
         * Reads the whole field text, trimmed, rather than the changed slice s, so the listener
         * receives the full current caption.
         */
        @OnTextChanged(value = R.id.edit_add_assets_other_text_item,
                callback = OnTextChanged.Callback.TEXT_CHANGED)
        void onTextChanged(CharSequence s, int start, int before, int count) {
            if (listener != null) {
                listener.editOtherImageDateClick(getAdapterPosition(),
                        mEditText.getText().toString().trim());
            }
        }
    }

    public interface addOtherImageDateListener {
        void ivOtherImageDateClick(int position);

        void deleteOtherImageDate(int position);

        void editOtherImageDateClick(int position, String textString);
    }

}
