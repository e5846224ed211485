/*
 * Fills a grid of photo cells from an ImageListBean list, with an optional trailing add cell, and
 * starts uploads for local photos that are not yet uploaded. On each bind the image source is
 * chosen in order: a remote URL first, then a path value when the source is -1, then a local file.
 * The local file is shown if already uploaded and uploaded otherwise. Taps on a photo that is not
 * yet uploaded retry the upload. Other taps and the cancel icon report positions to
 * OnRvItemListeners, which must be set before the grid is tapped.
 */
package com.selvovik.co.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvUploadMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.List;

public class PhotosRvSubShowMultipleAdapter extends BaseRvUploadMultipleAdapter<ImageListBean> {
    private String TAG = "PhotosRvAdapter";
    private NetworkBaseUploadActivity mActivity;
    private OnRvItemListeners onRvItemListeners;
    /**
     * Read on each bind of a real item to show or hide its cancel icon.
     */
    private boolean isShowCancel = false;
    /**
     * When true, the grid has one extra trailing cell for adding photos.
     */
    private boolean isShowAdd = true;
    private String mRequestId;
    private List<ImageListBean> mListData;
    private PromptDialog promptDialog;
    private DeleteCallback callback;

    public interface OnRvItemListeners {
        void OnItemClickListener(int position);

        void OnItemClickCancelListener(int position);
    }

    public void setCallback(DeleteCallback callback) {
        this.callback = callback;
    }


    public void setOnRvItemListeners(OnRvItemListeners onRvItemListeners) {
        this.onRvItemListeners = onRvItemListeners;
    }

    public void setIsShowCancal(boolean b) {
        this.isShowCancel = b;
    }

    public boolean getIsShowCancal() {
        return this.isShowCancel;
    }

    public void setIsShowAdd(boolean b) {
        this.isShowAdd = b;
    }

    public boolean getIsShowAdd() {
        return this.isShowAdd;
    }


    /**
     * The activity, request id and list are kept in fields. The list also goes to the base class,
     * and binding reads it through getListData2.
     */
    public PhotosRvSubShowMultipleAdapter(NetworkBaseUploadActivity mActivity, String requestId, List<ImageListBean> listData, RecyclerView mRecyclerView) {
        super(mActivity, listData, mRecyclerView);
        this.mActivity = mActivity;
        this.mRequestId = requestId;
        this.mListData = listData;
    }

    /**
     * Sets only base-class state and leaves the activity, request id and local list fields null.
     */
    public PhotosRvSubShowMultipleAdapter(Context context, List<ImageListBean> listData, RecyclerView recyclerView) {
        super(context, listData, recyclerView);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.layout_photo_rv_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * 判断是否有图片尚未上传成功
     */
    public boolean isUploadings() {
        // Scans in order and returns true at the first item that has no remote URL and is not
        // marked uploaded. An empty list gives false.
        ImageListBean bean;
        for (int i = 0; i < this.getListData2().size(); i++) {
            bean = this.getListData2().get(i);
            if (TextUtils.isEmpty(bean.getImage_url()) && !bean.getIsUploadSuccess()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        // With 3 photos and the add cell on, this returns 4, and position 3 becomes the add cell.
        if (getIsShowAdd()) {
            return getListData2().size() + 1;
        } else {
            return getListData2().size();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;

        // Position can equal the list size only when the add cell is counted. That cell shows the
        // add image and hides the cancel icon.
        if (position == getListData2().size()) {
            Glide.with(getContext()).load(R.drawable.photo_image_add).into(viewHolder.mIvPhoto);
            viewHolder.mIvPhotoCancel.setVisibility(View.GONE);
        } else {
            final ImageListBean bean = getListData2().get(position);

            viewHolder.mIvPhoto.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.photo_rotate));
            if (getIsShowCancal()) {
                viewHolder.mIvPhotoCancel.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mIvPhotoCancel.setVisibility(View.GONE);
            }
            viewHolder.mIvPhotoCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the position at click time rather than capturing position, so the
                    // reported index stays right after items above it are removed.
                    onRvItemListeners.OnItemClickCancelListener(viewHolder.getAdapterPosition());
                }
            });

            // A remote URL wins unless it is empty or the text null in any case. The 240 size
            // variant is requested and shown at 600 by 600.
            if (!TextUtils.isEmpty(bean.getImage_url()) && !"null".equalsIgnoreCase(bean.getImage_url())) {
                String url = AppUtil.loadPictureUrlOrSize(bean.getImage_url(), Constants.PHOTO_SIZE_240);
                bean.displayThumbImage(getContext(), url, viewHolder.mIvPhoto
                        , getContext().getResources().getDrawable(R.drawable.photo_error), 600, 600);
            } else {
                // Appending an empty string turns the source into text, so this matches -1
                // whatever type getImage_source returns.
                if ("-1".equals((bean.getImage_source() + ""))) {// 图片来源为 -1 时按路径值加载
                    String url = AppUtil.loadPictureUrlOrSize(bean.getImageUrlPathValue(), Constants.PHOTO_SIZE_240);
                    bean.displayThumbImage(getContext(), url, viewHolder.mIvPhoto
                            , getContext().getResources().getDrawable(R.drawable.photo_error), 300, 300);
                } else {
                    // A local path that is set and not the text null is shown directly once
                    // uploaded, or uploaded now. Any other item gets the error image.
                    if (!TextUtils.isEmpty(bean.getImageLocalPath()) && !"null".equals(bean.getImageLocalPath())) {
                        if (!TextUtils.isEmpty(bean.getImageLocalPath()) && !"null".equals(bean.getImageLocalPath()) && bean.getIsUploadSuccess()) {
                            Glide.with(getContext()).load(bean.getImageLocalPath()).centerCrop().into(viewHolder.mIvPhoto);
                        } else {
                            // Marks the bean as uploading before handing the position, bean and
                            // view to the base-class upload.
                            bean.setUploading(true);
                            uploadPicture(position, bean, viewHolder.mIvPhoto);
                        }
                    } else {
                        viewHolder.mIvPhoto.setImageDrawable(getContext().getResources().getDrawable(R.drawable.photo_error));
                    }
                }
            }
        }
    }

    /**
     * Public so callers can reach mIvPhoto. Its fields are filled by ButterKnife.bind in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_rv_photo_item)
        RelativeLayout mRlPhoto;
        @BindView(R.id.iv_item_photo_show_photo_url)
        public ProgressImageView mIvPhoto;
        @BindView(R.id.iv_item_photo_show_photo_source)
        ImageView mIvSource;
        @BindView(R.id.iv_item_photo_show_cancel)
        ImageView mIvPhotoCancel;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        @OnClick({R.id.iv_item_photo_show_photo_url})
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_item_photo_show_photo_url://点击照片
                    // NO_POSITION means the row no longer maps to adapter data, so the tap is
                    // ignored.
                    if (this.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        break;
                    }
                    // Retries only for a real item that is not marked uploaded and has no remote
                    // URL. The size check sends the add cell to the listener instead: with 3
                    // photos, position 3 fails 3 > 3.
                    if (getListData2().size() != 0
                            && getListData2().size() > this.getAdapterPosition()
                            && !getListData2().get(this.getAdapterPosition()).getIsUploadSuccess()
                            && TextUtils.isEmpty(getListData2().get(this.getAdapterPosition()).getImage_url())) {//如果上传失败
                        // 重新上传
                        uploadPicture(this.getAdapterPosition(), (UploadBean) getListData2().get(this.getAdapterPosition()), mIvPhoto);
                    } else {
                        // Covers uploaded items, items with a remote URL, and the add cell.
                        onRvItemListeners.OnItemClickListener(this.getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public interface DeleteCallback {
        void deleteSuccess(int position);

        void deleteFailed(String msg);
    }

}
