/*
 * Shows a list of videos in a RecyclerView, optionally followed by an "add" cell, and routes taps
 * on each cell to an OnRvVideoItemListeners callback. The mode is fixed by showVideo at
 * construction. When it is true, the item count equals the list size and delete icons are hidden.
 * When it is false, one extra position is appended and bound as the add button, and delete icons
 * are shown. onCreateViewHolder inflates the item layout, and the holder binds its views through
 * ButterKnife. onBindViewHolder fills each position, and the holder's onClick maps the tapped view
 * id to one of three callbacks, passing the adapter position. The callback object is called
 * directly from onClick, so it needs to be set through setOnRvPlayItemListeners before taps
 * arrive.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.VideoListBean;

import java.util.List;

/**
 * @Function 视频列表适配器
 */

public class VideoListAdapter extends BaseRvAdapter<VideoListBean> {
    private String TAG = "PhotosRvAdapter";
    private OnRvVideoItemListeners onRvItemListeners;

    public void setOnRvPlayItemListeners(OnRvVideoItemListeners onRvItemListeners) {
        this.onRvItemListeners = onRvItemListeners;
    }
    /**
     * True means display only: no trailing add cell and no delete icons.
     */
    private boolean showVideo;
    public VideoListAdapter(Context context, List<VideoListBean> data,boolean showVideo) {
        super(context,data);
        this.showVideo=showVideo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = getLayoutInflater().inflate(R.layout.layout_video_rv_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // Example: with 3 videos and showVideo false the count is 4, and position 3 becomes the
        // add cell.
        if (showVideo){
            return getListData2().size();
        }else {
            return getListData2().size() + 1;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        // This branch is reachable only when showVideo is false, because only then does the count
        // exceed the list size. Holders are recycled, so both branches set every icon's visibility
        // explicitly.
        if (position == getListData2().size()) {
            //最后一个显示的是添加按钮
            Glide.with(getContext()).load(R.drawable.video_add).into(vh.mIvVideoListCover);
            vh.mIvVideoListCancel.setVisibility(View.GONE);
            vh.mIvVideoListPlay.setVisibility(View.GONE);
            vh.mIvSource.setVisibility(View.GONE);
        } else {
            //展示视频时 不显示删除按钮
            if (showVideo){
                vh.mIvVideoListCancel.setVisibility(View.GONE);
            }else {
                vh.mIvVideoListCancel.setVisibility(View.VISIBLE);
            }
            //展示视频
            vh.mIvVideoListPlay.setVisibility(View.VISIBLE);
            VideoListBean VideoListBean = getListData2().get(position);
            // Any other video_source value hides the badge, so a recycled holder does not keep a
            // stale one.
            if (VideoListBean.getVideo_source()==0){
                //拍摄
                vh.mIvSource.setImageResource(R.drawable.picture_type_take_photo);
                vh.mIvSource.setVisibility(View.VISIBLE);
            }else if (VideoListBean.getVideo_source()==1){
                //相册
                vh.mIvSource.setImageResource(R.drawable.picture_type_photo_lib);
                vh.mIvSource.setVisibility(View.VISIBLE);
            }else {
                //其他  未知
                vh.mIvSource.setVisibility(View.GONE);
            }
            // The literal string "null" is treated like an empty path, and the error drawable is
            // shown instead of the cover.
            if (TextUtils.isEmpty(VideoListBean.getVideo_image())||"null".equals(VideoListBean.getVideo_image())){
                Glide.with(getContext()).load(R.drawable.video_error).into(vh.mIvVideoListCover);
            }else {
                Glide.with(getContext()).load(VideoListBean.getVideo_image()).into(vh.mIvVideoListCover);
            }
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_rv_video_item)
        RelativeLayout mRlVideoList;
        @BindView(R.id.iv_rv_video_item)
        ImageView mIvVideoListCover;
        @BindView(R.id.iv_rv_video_cancal_item)
        ImageView mIvVideoListCancel;
        @BindView(R.id.iv_rv_video_play_item)
        ImageView mIvVideoListPlay;
        @BindView(R.id.iv_video_source_item)
        ImageView mIvSource;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * ButterKnife routes taps on these three ids here; the cover and source badge have no
         * click handling.
         */
        @OnClick({R.id.rl_rv_video_item, R.id.iv_rv_video_cancal_item, R.id.iv_rv_video_play_item})
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_rv_video_play_item://播放
                    // getAdapterPosition gives the current position, which can differ from the
                    // position at bind time after inserts or removals. A tap on the add cell's
                    // container reaches OnItemClickListener with an index equal to the list size.
                    onRvItemListeners.OnItemClickPlayListener(getAdapterPosition());
                    break;
                case R.id.iv_rv_video_cancal_item://删除
                    onRvItemListeners.OnItemClickCancelListener(getAdapterPosition());
                    break;
                case R.id.rl_rv_video_item://item点击
                    onRvItemListeners.OnItemClickListener(getAdapterPosition());
                    break;
            }
        }
    }

    /**
     * 视频列表RecycleView点击事件的回调
     */
    public interface OnRvVideoItemListeners {
        /**
         * 播放点击事件
         *
         * @param index 条目位置
         */
        void OnItemClickPlayListener(int index);

        /**
         * 删除点击事件
         *
         * @param index 条目位置
         */
        void OnItemClickCancelListener(int index);

        /**
         * item点击事件
         *
         * @param index 条目位置
         */
        void OnItemClickListener(int index);
    }
}
