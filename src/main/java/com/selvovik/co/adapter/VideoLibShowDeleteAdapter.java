/*
 * Shows VideoLib entries as cover thumbnails with a play icon and a select marker, in a mode fixed
 * by the type given to the constructor. With VIDEO_LIB_ACTIVITY_LIB there is one extra trailing
 * add tile, the marker follows setShowSelect, and every tap on a real item goes to
 * OnItemClickListener. With any other type, real items always show the marker and container taps
 * do nothing. Under VIDEO_LIB_ACTIVITY_GET_LIB_DATA, marker and play taps go to the select and
 * play callbacks. An item looks selected when mSelectList contains it, so callers change that list
 * and rebind.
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
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.module.ac.client.documentlib.VideoLibActivity;
import com.selvovik.co.utils.AppUtil;

import java.util.List;

public class VideoLibShowDeleteAdapter extends BaseRvAdapter<VideoLib> {


    /**
     * Stored by reference rather than copied, so caller changes show on the next bind. It is only
     * read here, through contains, which relies on VideoLib equality.
     */
    private List<VideoLib> mSelectList;
    /**
     * Not read anywhere in this class.
     */
    private String TAG = "PhotosRvAdapter";
    /**
     * Consulted only in library mode; in other modes, real items always show the marker.
     */
    private boolean isShowSelect = false;
    private int mType;
    private OnRvItemListeners onRvItemListeners;

    public VideoLibShowDeleteAdapter(Context context, int type, List<VideoLib> list, List<VideoLib> selectList) {
        super(context, list);
        this.mSelectList = selectList;
        this.mType = type;
    }

    public void setShowSelect(boolean showSelect) {
        isShowSelect = showSelect;
    }

    public boolean isShowSelect() {
        return isShowSelect;
    }

    public void setOnRvItemListeners(OnRvItemListeners onRvItemListeners) {
        this.onRvItemListeners = onRvItemListeners;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_video_lib_item, parent, false);
        return new VideoLibShowDeleteAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // the library view has one extra trailing "add video" item
        if (mType == VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB) {
            return getListData2().size() + 1;
        } else {
            // Outside library mode there is no add tile, so the count equals the list size.
            return getListData2().size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        // This position exists only in library mode. It is the add tile, which shows the video_add
        // drawable with play and select hidden.
        if (position == getListData2().size()) {
            Glide.with(getContext())
                    .load(R.drawable.video_add)
                    .into(viewHolder.mIvCover);
            viewHolder.mIvPlay.setVisibility(View.GONE);
            viewHolder.mIvVideoSelect.setVisibility(View.GONE);
        } else {
            // Play is made visible again because a recycled holder may last have been the add
            // tile.
            viewHolder.mIvPlay.setVisibility(View.VISIBLE);
            VideoLib lib = getListData2().get(position);
            // A cover URL is loaded only when the value is non-empty and not the literal text
            // null; otherwise the video_error drawable is shown.
            if (!TextUtils.isEmpty(lib.getVideo_image()) && !"null".equalsIgnoreCase(lib.getVideo_image())) {
                // AppUtil builds the URL from the stored image value with an empty size argument.
                String url = AppUtil.loadPictureUrlOrSize(lib.getVideo_image(), "");
                Glide.with(getContext())
                        .load(url)
                        .into(viewHolder.mIvCover);
            } else {
                Glide.with(getContext())
                        .load(R.drawable.video_error)
                        .into(viewHolder.mIvCover);
            }

            // Marker visibility is set on every bind: in library mode it follows isShowSelect, and
            // in other modes it is always visible.
            if (mType == VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB) {
                if (isShowSelect()) {
                    viewHolder.mIvVideoSelect.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.mIvVideoSelect.setVisibility(View.GONE);
                }
            } else {
                viewHolder.mIvVideoSelect.setVisibility(View.VISIBLE);
            }

            // Selected items get the colorYellow3 background and done_select icon; others get the
            // gallery theme's unchecked colour and not_select icon.
            if (mSelectList.contains(lib)) {
                viewHolder.mIvVideoSelect.setBackgroundColor(getContext().getResources().getColor(R.color.colorYellow3));
                // The icon is swapped only on Lollipop and later, where Context.getDrawable
                // exists; older devices get only the background change.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.mIvVideoSelect.setImageDrawable(getContext().getDrawable(R.drawable.done_select));
                }
            } else {
                viewHolder.mIvVideoSelect.setBackgroundColor(GalleryFinal.getGalleryTheme().getCheckNornalColor());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    viewHolder.mIvVideoSelect.setImageDrawable(getContext().getDrawable(R.drawable.not_select));
                }
            }
        }
    }

    /**
     * Every callback receives the holder's adapter position.
     */
    public interface OnRvItemListeners {
        void OnItemClickListener(int position);
        void onItemClickSelectListener(int position);
        void onItemClickPlayListener(int position);

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_lib_video_item)
        RelativeLayout mRlLibVideo;
        @BindView(R.id.iv_lib_video_cover_item)
        ImageView mIvCover;
        @BindView(R.id.iv_lib_video_play_item)
        ImageView mIvPlay;
        @BindView(R.id.iv_video_select_item)
        ImageView mIvVideoSelect;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        @OnClick({R.id.rl_lib_video_item, R.id.iv_video_select_item, R.id.iv_lib_video_play_item})
        public void onClick(View v) {
            // In library mode, container, marker and play taps all reach OnItemClickListener. In
            // other modes, the container does nothing; marker and play reach their own callbacks
            // under VIDEO_LIB_ACTIVITY_GET_LIB_DATA, and OnItemClickListener otherwise.
            switch (v.getId()) {
                case R.id.rl_lib_video_item:
                    if (mType == VideoLibActivity.VIDEO_LIB_ACTIVITY_LIB) {
                        // onRvItemListeners is called without a check, so setOnRvItemListeners
                        // must be called before any tap.
                        onRvItemListeners.OnItemClickListener(getAdapterPosition());
                    }
                    break;
                case R.id.iv_video_select_item:
                    if (mType == VideoLibActivity.VIDEO_LIB_ACTIVITY_GET_LIB_DATA) {
                        onRvItemListeners.onItemClickSelectListener(getAdapterPosition());
                    } else {
                        onRvItemListeners.OnItemClickListener(getAdapterPosition());
                    }

                    break;
                case R.id.iv_lib_video_play_item:
                    if (mType == VideoLibActivity.VIDEO_LIB_ACTIVITY_GET_LIB_DATA) {
                        onRvItemListeners.onItemClickPlayListener(getAdapterPosition());
                    } else {
                        onRvItemListeners.OnItemClickListener(getAdapterPosition());
                    }

                    break;
            }
        }
    }
}
