/*
 * Base class for RecyclerView adapters that holds the context, the item list and an inflater, and
 * that drives uploads of pictures and files while showing progress on a ProgressImageView. The
 * constructor stores the context, rejecting null, then the list, replacing null with an empty
 * list, and then builds the inflater from the context. uploadPicture and uploadFile skip items
 * already marked as uploaded. Otherwise they start the progress indicator, and in the upload
 * callbacks they update the bean and the progress view, then forward the result to
 * mOnUpyunUploadListener. That listener is called without a check, so setOnUpyunUploadListener
 * needs to be called before an upload finishes.
 */
package com.selvovik.co.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.http.HttpupyunUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.ProgressImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Function Adapter基类
 */

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter {
    private String TAG = "BaseRvAdapter";
    private Context mContext;
    /**
     * The list is stored by reference, so the caller's later changes to it show through;
     * subclasses read it through getListData2.
     */
    private List<T> mListData;
    private LayoutInflater mLayoutInflater;
    public OnItemClickListener mOnItemClickListener;//RV的点击事件;
    public OnUpyunUploadListener mOnUpyunUploadListener;
    public interface OnItemClickListener {
        void OnItemClickListener(int index);
    }
    public interface OnUpyunUploadListener {
        void onUpyunUploadSuccess(int position);
        void onUpyunUploadFailure(int code, String message);
    }

    public BaseRvAdapter(Context context, List<T> data) {
        setContext(context);
        setListData(data);
        // This has to come after setContext, because the inflater is built from mContext.
        setLayoutInflater();
    }
    /**
     * 保存当前的UI(Activity/Fragment)上下文
     *
     * @param context
     */
    private void setContext(Context context) {
        if (context == null) {
            // Rejecting a null context at construction means getContext and the inflater never see
            // null.
            throw new IllegalArgumentException("");
        }
        mContext = context;
    }
    protected final Context getContext() {
        return mContext;
    }
    /**
     * 保存列表数据
     *
     * @param data
     */
    private void setListData(List<T> data) {
        if (data == null) {
            // A null list becomes an empty one, so getItemCount returns 0 instead of throwing.
            data = new ArrayList<>();
        }
        mListData = data;
    }
    protected final List<T> getListData2() {
        return mListData;
    }
    /**
     * 创建视图构造器
     */
    private void setLayoutInflater() {
        mLayoutInflater = LayoutInflater.from(mContext);
    }
    protected final LayoutInflater getLayoutInflater() {
        return mLayoutInflater;
    }
    ////////////////////////////////////////////////////////////////////////////////////////
    @Override
    public int getItemCount() {
        // One row per item; subclasses may override this, as VideoListAdapter does to add its
        // trailing cell.
        return getListData2().size();
    }
    ////////////////////////////////////////////////////////////////////////////////////////
    public void setOnItemClickListener(OnItemClickListener onItemListeners){
        this.mOnItemClickListener = onItemListeners;
    }
    public void setOnUpyunUploadListener(OnUpyunUploadListener OnUpyunUploadListener){
        this.mOnUpyunUploadListener=OnUpyunUploadListener;
    }
    ////////////////////////////照片上传//////////////////////////////////////////////////////////
    public void uploadPicture(int position, UploadBean uploadBean, final ProgressImageView progressImageView) {
        // An item already marked as successfully uploaded gets no progress display and no
        // callback.
        if (!uploadBean.getIsUploadSuccess()) {//照片没有上传到upyun 再上传
            progressImageView.startProgress();
            HttpupyunUtil.uploadImage(uploadBean, new HttpupyunUtil.OnUpLoadFileCallBack() {
                @Override
                public void onUploadSuccess(String url) {
                    Logger.d(TAG, "-----onUploadSuccess----");
                    // On success the remote URL and the status flags are stored on the bean before
                    // listeners are told. The position reported is the one passed in, not a
                    // position looked up again.
                    uploadBean.setImageUrlPathValue(url);
                    uploadBean.setIsUploaded(true);
                    uploadBean.setIsUploadSuccess(true);
                    uploadBean.setUploading(false);
                    progressImageView.closeProgress();
                    mOnUpyunUploadListener.onUpyunUploadSuccess(position);

                }

                @Override
                public void onUploadFailure(int code, String message) {
                    progressImageView.closeProgress();
                    uploadBean.setUploading(false);
                    // The bean stays marked as not uploaded, so a later call retries. The progress
                    // view is overwritten with an error drawable.
                    Glide.with(getContext()).load(R.drawable.photo_error).into( progressImageView);
                    mOnUpyunUploadListener.onUpyunUploadFailure(code,message);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    // The percentage is computed in long before the cast, so large files do not
                    // overflow int. Example: 512000 of 2048000 bytes gives 51200000/2048000 = 25.
                    int progress = (int)(bytesWritten*100/totalSize);
                    progressImageView.setProgress(progress);
                }
            });
        }
    }
    public void uploadFile(int position, UploadFileBean fileBean, final ProgressImageView progressImageView) {
        // The same flow as uploadPicture, gated on isOnlineRes and uploading from the local path.
        // On failure no error image is loaded.
        if (!fileBean.isOnlineRes()) {//文件没有上传到upyun 再上传
            progressImageView.startProgress();
            HttpupyunUtil.uploadFile(fileBean.getFileLocalPath(), new HttpupyunUtil.OnUpLoadFileCallBack() {
                @Override
                public void onUploadSuccess(String url) {
                    Logger.d(TAG, "-----onUploadSuccess----");
                    progressImageView.closeProgress();
                    // The returned URL is stored as the file's online path, and the file is then
                    // flagged as an online resource.
                    fileBean.setFileOnlinePath(url);
                    fileBean.setOnlineRes(true);
                    fileBean.setUploading(false);
                    mOnUpyunUploadListener.onUpyunUploadSuccess(position);
                }

                @Override
                public void onUploadFailure(int code, String message) {
                    progressImageView.closeProgress();
                    fileBean.setUploading(false);
                    mOnUpyunUploadListener.onUpyunUploadFailure(code,message);
                }

                @Override
                public void onProgress(long bytesWritten, long totalSize) {
                    int progress = (int)(bytesWritten*100/totalSize);
                    progressImageView.setProgress(progress);
                }
            });
        }
    }
}
