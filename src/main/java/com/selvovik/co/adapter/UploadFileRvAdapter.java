/*
 * Lists attached files in a RecyclerView, showing each name as the last path segment of the file's
 * online or local path, with an optional cancel button. When a local-only file's row binds, the
 * file is marked uploading and passed, with the row's ProgressImageView, to the base class's
 * uploadFile. isUploadings lets callers check whether any item still carries that flag.
 * downloadFile fetches an online file into a cache folder through DownUtil and records the local
 * path on success. Image and cancel taps are forwarded by position to the OnItemClickListener set
 * through setOnClickListener.
 */
package com.selvovik.co.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvUploadMultipleAdapter;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.utils.DownUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;

import java.util.List;

public class UploadFileRvAdapter extends BaseRvUploadMultipleAdapter<UploadFileBean> {
    /**
     * Download folder under the app cache directory; downloadFile saves each file here under its
     * own name.
     */
    private static final String SAVE_DIR = Constants.CACHE_DIR + "credit_officer_file/";
    private OnItemClickListener listener;
    private BaseActivity context;
    /**
     * Defaults to true, so cancel buttons show until setIsShowCancal(false) is called.
     */
    private boolean isShowCancel = true;

    public UploadFileRvAdapter(BaseActivity mContext, List<UploadFileBean> list, RecyclerView recycleView) {
        super(mContext, list, recycleView);
        context = mContext;
    }

    public void setOnClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setIsShowCancal(boolean isShowCancal) {
        this.isShowCancel = isShowCancal;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_upload_file, parent, false);
        return new UploadFileRvAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        UploadFileBean bean = getListData2().get(position);
        // Set on every bind because holders are recycled between rows.
        if (isShowCancel) {
            viewHolder.btnCancal.setVisibility(View.VISIBLE);
        } else {
            viewHolder.btnCancal.setVisibility(View.GONE);
        }
        if (bean.isOnlineRes()) {
            viewHolder.tvFileName.setText(getOnlineFileName(bean.getFileOnlinePath()));
        } else {
            viewHolder.tvFileName.setText(getLocalFileName(bean.getFileLocalPath()));
        }
        // Listeners are replaced on every bind and capture this bind's position.
        // setOnClickListener must be called before any tap, since listener is used without a
        // check.
        viewHolder.btnCancal.setOnClickListener(view -> listener.onItemCancelClick(position));
        viewHolder.ivFile.setOnClickListener(view -> {
            listener.onItemClick(position);
        });
        // The uploading flag is set before uploadFile runs, so isUploadings reports true from this
        // point on.
        if (!bean.isOnlineRes()) {
            bean.setUploading(true);
            uploadFile(position, bean, viewHolder.ivFile);
        }
    }

    // 是否有正在上传的状态
    public boolean isUploadings() {
        // Returns at the first uploading item; an empty list gives false.
        for (UploadFileBean it : getListData2()) {
            if (it.isUploading()) {
                return true;
            }
        }
        return false;
    }

    // 开始下载文件
    public void downloadFile(int position) {
        UploadFileBean fileBean = getListData2().get(position);
        // The destination is SAVE_DIR plus the file name; for an online path ending in
        // /docs/a.pdf, the file is saved as SAVE_DIR + a.pdf.
        DownUtil.startDownload(context,
                fileBean.getFileOnlinePath(),
                SAVE_DIR,
                SAVE_DIR + getLocalFileName(fileBean.getFileOnlinePath()),
                new DownUtil.downLoadListener() {
                    @Override
                    public void downloadStart() {
                        ToastUtil.messageToast(context, "Start download " + getLocalFileName(fileBean.getFileOnlinePath()));
                    }

                    @Override
                    public void downloadSuccess() {
                        // The local path is recorded only on success, so a failed download leaves
                        // the bean unchanged.
                        fileBean.setFileLocalPath(SAVE_DIR + getOnlineFileName(fileBean.getFileOnlinePath()));
                        ToastUtil.messageToast(context, "Download Success");
                    }

                    @Override
                    public void downloadFailure(int code, String msg) {
                        ToastUtil.messageToast(context, code + " Error: " + msg);
                    }

                    @Override
                    public void downloadProgress(int progress) {

                    }
                });
    }

    // 获取在线文件名
    private String getOnlineFileName(String path) {
        // lastIndexOf gives -1 when the path has no slash, so adding 1 yields 0 and the whole path
        // is returned; a trailing slash yields an empty name.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    // 获取本地文件名
    private String getLocalFileName(String path) {
        // Same rule as getOnlineFileName, applied to local paths and to download target names.
        return path.substring(path.lastIndexOf("/") + 1);
    }

    public interface OnItemClickListener {
        // 点击
        void onItemClick(int position);

        // 点击删除
        void onItemCancelClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_file)
        ProgressImageView ivFile;
        @BindView(R.id.tv_file_name)
        TextView tvFileName;
        @BindView(R.id.btn_cancal)
        ImageView btnCancal;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
