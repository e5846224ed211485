/*
 * Shows a grid of library pictures from a PictureLib list. Each cell has a thumbnail, a
 * source-type badge and a selection marker, and the marker's look depends on whether the picture
 * is in a selection list supplied by the caller. The adapter only reads that selection list, so
 * the caller changes it and then refreshes the adapter to repaint the markers. Taps on a thumbnail
 * pass the holder's adapter position to OnRvItemListeners, which must be set before the grid is
 * tapped.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;

import java.util.List;

public class PicLibShowDeleteAdapter extends BaseRvAdapter<PictureLib> {
    private String TAG = "PhotosRvAdapter";
    private OnRvItemListeners onRvItemListeners;
    /**
     * Controls only whether markers are visible. The selected or unselected styling is applied
     * either way.
     */
    private boolean isShowSelect = false;
    private List<PictureLib> mSelectList;

    public void setShowSelect(boolean b) {
        this.isShowSelect = b;
    }

    public boolean isShowSelect() {
        return this.isShowSelect;
    }

    public interface OnRvItemListeners {
        void OnItemClickListener(int position);
    }


    public void setOnRvItemListeners(OnRvItemListeners onRvItemListeners) {
        this.onRvItemListeners = onRvItemListeners;
    }


    /**
     * listData feeds the grid through the base class. list is kept as the selection set checked on
     * every bind.
     */
    public PicLibShowDeleteAdapter(Context context, List<PictureLib> listData, List<PictureLib> list) {
        super(context, listData);
        this.mSelectList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_photo_lib_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // There is no add cell here, so every position maps to a list element.
        return getListData2().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;


        Logger.d(TAG, "---position---" + position);
        Logger.d(TAG, "---getListData()---" + getListData2().size());

        // Relies on position being below the list size, which getItemCount ensures.
        PictureLib pictureLib = getListData2().get(position);

        // An empty path or the text "null" loads nothing, which replaces any earlier request and
        // leaves the view without an image.
        if (!TextUtils.isEmpty(pictureLib.getImg_path()) && !"null".equalsIgnoreCase(pictureLib.getImg_path())) {
            // Requests the 240 size variant of the stored path through AppUtil rather than the
            // full image.
            String url = AppUtil.loadPictureUrlOrSize(pictureLib.getImg_path(), Constants.PHOTO_SIZE_240);
            Glide.with(getContext()).load(url).into(viewHolder.mIvPhoto);
        } else {
            Glide.with(getContext()).load((String) null).into(viewHolder.mIvPhoto);
        }
        if (isShowSelect()) {
            viewHolder.mIvPhotoSelect.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mIvPhotoSelect.setVisibility(View.GONE);
        }
        // Membership uses List.contains, so it depends on how PictureLib defines equals.
        if (mSelectList.contains(pictureLib)) {
            viewHolder.mIvPhotoSelect.setBackgroundColor(getContext().getResources().getColor(R.color.colorYellow3));
            // Context.getDrawable needs API 21, so on older devices only the background color
            // changes and the icon keeps whatever the view already showed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                viewHolder.mIvPhotoSelect.setImageDrawable(getContext().getDrawable(R.drawable.done_select));
        } else {
            // Unselected cells take their background from the GalleryFinal theme's normal check
            // color.
            viewHolder.mIvPhotoSelect.setBackgroundColor(GalleryFinal.getGalleryTheme().getCheckNornalColor());
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                viewHolder.mIvPhotoSelect.setImageDrawable(getContext().getDrawable(R.drawable.not_select));
        }
        // Source 1 gets the library badge, 0 gets the camera badge, and any other value hides the
        // badge.
        if (pictureLib.getImage_source() == 1) {//如果图片来自图库
            viewHolder.mIvType.setImageResource(R.drawable.picture_type_photo_lib);
            viewHolder.mIvType.setVisibility(View.VISIBLE);
        } else if (pictureLib.getImage_source() == 0) {//如果来自拍照
            viewHolder.mIvType.setImageResource(R.drawable.picture_type_take_photo);
            viewHolder.mIvType.setVisibility(View.VISIBLE);
        } else {//其他
            viewHolder.mIvType.setVisibility(View.GONE);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_lib_photo_item)
        RelativeLayout mRlPhoto;
        @BindView(R.id.iv_lib_photo_item)
        ImageView mIvPhoto;
        @BindView(R.id.iv_lib_photo_type_item)
        ImageView mIvType;
        @BindView(R.id.iv_lib_select_item)
        ImageView mIvPhotoSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        @OnClick({R.id.iv_lib_photo_item})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_lib_photo_item://点击照片
                    // The position is read at tap time, so it can be RecyclerView.NO_POSITION if
                    // the row is being removed.
                    onRvItemListeners.OnItemClickListener(this.getAdapterPosition());
                    break;
            }
        }
    }
}
