/*
 * Lists local videos, or local pictures in the picture mode, in a four-column grid, and lets the
 * user preview a video or upload it after confirming. initViews reads the choose type from the
 * intent and starts a background HandlerThread. It then calls loadVideoList or loadPictureList,
 * which collect the files through TCVideoEditerMgr on that thread. Each result goes back through
 * mMainHandler, which fills the adapter and closes the loading dialog. If the read permission is
 * missing, onRequestPermissionsResult repeats the load once it is granted. Upload results arrive
 * in listener, and a finished upload posts a VideoUploadSuccessEvent on EventBus and closes the
 * screen.
 */
package com.selvovik.co.video;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.event.VideoUploadSuccessEvent;
import com.selvovik.co.http.HttpTencentYunUtil;
import com.selvovik.co.http.listener.OnUploadVideoHttpListener;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.utils.BitmapUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.selvovik.co.widget.dialog.LoadingDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.tencent.liteav.demo.ugccommon.TCVideoEditUtil;
import com.tencent.liteav.demo.ugccommon.TCVideoEditerListAdapter;
import com.tencent.liteav.demo.ugccommon.TCVideoEditerMgr;
import com.tencent.liteav.demo.ugccommon.TCVideoFileInfo;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TCVideoChooseListActivity extends NetworkBaseActivity implements ActivityCompat.OnRequestPermissionsResultCallback, View.OnClickListener {

    @BindView(R.id.btn_ok)
    Button mBtnOk;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Grid adapter that holds the scanned file infos. Its pick mode is set from mType, and both
     * startPreview and doSelect read its single selection.
     */
    private TCVideoEditerListAdapter mAdapter;
    /**
     * Background thread named LoadList that runs the file scans. It is started in initViews and
     * quit in onDestroy.
     */
    private HandlerThread mHandlerThread;
    /**
     * Posts scan jobs to mHandlerThread's looper. It must exist before either load method runs,
     * which is why initViews creates it before choosing which list to load.
     */
    private Handler mHandler;

    /**
     * Created lazily in loadVideoList and reused when a permission retry calls it again. It is
     * dismissed by mMainHandler or by a denied permission.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Created once by doSelect and then reused. Its button listener is replaced on every doSelect
     * call.
     */
    private PromptDialog mPromptDialog;

    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    private static final String TAG = "TCVideoChooseListActivity";
    /**
     * Choose mode taken from the CHOOSE_TYPE extra, one of the four constants below.
     */
    private int mType;
    public static final int TYPE_SINGLE_CHOOSE = 0;
    public static final int TYPE_MULTI_CHOOSE = 1;
    public static final int TYPE_PUBLISH_CHOOSE = 2;
    public static final int TYPE_MULTI_CHOOSE_PICTURE = 3;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void initViews() {
        mTvTitle.setText(getString(R.string.select_video));

        mHandlerThread = new HandlerThread("LoadList");
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());

        // An intent without CHOOSE_TYPE yields 2, the publish mode. That mode loads videos, allows
        // a single pick and shows the play text on the top bar.
        mType = getIntent().getIntExtra("CHOOSE_TYPE", TYPE_PUBLISH_CHOOSE);

        if (mType == TYPE_MULTI_CHOOSE_PICTURE) {
            loadPictureList();
        } else {
            loadVideoList();
        }

        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mAdapter = new TCVideoEditerListAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        // Single and publish modes allow one selection; the two multi modes allow several.
        if (mType == TYPE_SINGLE_CHOOSE || mType == TYPE_PUBLISH_CHOOSE) {
            mAdapter.setMultiplePick(false);
        } else {
            mAdapter.setMultiplePick(true);
        }

        // Only publish mode shows the right-hand top bar text, which starts a preview through
        // onClick.
        if (mType == TYPE_PUBLISH_CHOOSE) {
            mTvRight.setText(getString(R.string.play));
            mTvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_video_choose_list;
    }

    private void loadPictureList() {

        // With permission granted, the scan runs on mHandlerThread and the list is handed back as
        // Message.obj to mMainHandler, because the adapter may only be changed on the main thread.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ArrayList<TCVideoFileInfo> fileInfoArray = TCVideoEditerMgr.getAllPictrue(TCVideoChooseListActivity.this);
                    Message message = new Message();
                    message.obj = fileInfoArray;
                    mMainHandler.sendMessage(message);
                }
            });

        } else {
            // Runtime permission requests exist only from API 23. The answer arrives in
            // onRequestPermissionsResult, which repeats the matching load; both lists use request
            // code 1.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{(Manifest.permission.READ_EXTERNAL_STORAGE)}, 1);

            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clears queued scan jobs and undelivered results on both handlers before the thread is
        // quit and the fields are dropped.
        mHandler.removeCallbacksAndMessages(null);
        mMainHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        mHandlerThread.quit();
        mHandlerThread = null;
        super.onDestroy();
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * main looper. It expects msg.obj to hold the ArrayList built by a scan job.
     */
    private Handler mMainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The null check covers the picture path, which never creates the loading dialog.
            if (mLoadingDialog != null) mLoadingDialog.dismiss();
            ArrayList<TCVideoFileInfo> fileInfoArray = (ArrayList<TCVideoFileInfo>) msg.obj;
            mAdapter.addAll(fileInfoArray);
        }
    };

    private void loadVideoList() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this, false);
        }

        // The dialog is shown before the permission check, so a denied request has to dismiss it
        // in onRequestPermissionsResult.
        mLoadingDialog.show();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    ArrayList<TCVideoFileInfo> fileInfoArray = TCVideoEditerMgr.getAllVideo(TCVideoChooseListActivity.this);
                    Message message = new Message();
                    message.obj = fileInfoArray;
                    mMainHandler.sendMessage(message);
                }
            });
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, new String[]{(Manifest.permission.READ_EXTERNAL_STORAGE)}, 1);

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result array, which Android delivers when the request is cancelled, leaves the
        // screen unchanged.
        if (null == grantResults || grantResults.length == 0) return;
        // Only the first entry is checked, because a single permission is requested.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (mType == TYPE_MULTI_CHOOSE_PICTURE) {
                loadPictureList();
            } else {
                loadVideoList();
            }
        } else if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @OnClick({R.id.btn_ok, R.id.tv_topbar_right, R.id.btn_topbar_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                startPreview();
                if (mType == TYPE_PUBLISH_CHOOSE) {

                }
                break;
            case R.id.btn_ok:
                doSelect();
                break;
            default:
                break;
        }
    }

    /**
     * Needs a single selection. A damaged or missing file shows an error dialog and stops.
     * Otherwise the preview receives the file path, an empty cover path, the duration and the
     * fixed values 1 for type and 3 for resolution.
     */
    private void startPreview() {
        TCVideoFileInfo fileInfo = mAdapter.getSingleSelected();
        if (fileInfo == null) {
            Logger.d(TAG,"select file null");
            return;
        }
        if (TCVideoEditUtil.isVideoDamaged(fileInfo)) {
            TCVideoEditUtil.showErrorDialog(this, "该视频文件已经损坏");
            return;
        }
        File file = new File(fileInfo.getFilePath());
        if (!file.exists()) {
            TCVideoEditUtil.showErrorDialog(this, "选择的文件不存在");
            return;
        }
        Intent intent = new Intent(this, TCVideoPreviewActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("path", fileInfo.getFilePath());
        intent.putExtra("coverpath", "");
        intent.putExtra("duration", fileInfo.getDuration());
        intent.putExtra("resolution", 3);
        startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Glide image loads are paused while the screen is not in front and resume in onResume.
        Glide.with(this).pauseRequests();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Glide.with(this).resumeRequests();
    }

    /**
     * Runs its checks in this order: a selection must exist, a cover image is saved from the video
     * path, the file must not be damaged and must exist. Only after that does the confirmation
     * prompt appear, and confirming starts the upload with listener.
     */
    private void doSelect() {

        Logger.d(TAG,"--doSelect---");
        TCVideoFileInfo selectedFile = mAdapter.getSingleSelected();
        if (selectedFile == null) {
            Logger.d(TAG,"select file null");
            return;
        }
        Logger.d(TAG,"---getFilePath---" + selectedFile.getFilePath());
        Logger.d(TAG,"---getThumbPath---" + selectedFile.getThumbPath());

        // coverPath is final so the dialog callback below can capture it for the upload.
        final String coverPath = BitmapUtil.saveCoverImage(selectedFile.getFilePath());


        if (TCVideoEditUtil.isVideoDamaged(selectedFile)) {
            TCVideoEditUtil.showErrorDialog(this, "该视频文件已经损坏");
            return;
        }
        File file = new File(selectedFile.getFilePath());
        if (!file.exists()) {
            TCVideoEditUtil.showErrorDialog(this, "选择的文件不存在");
            return;
        }

        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(this, getString(R.string.sure_upload_video), false);
        }

        // The listener is set again on every call, so a reused dialog uploads the file selected
        // this time rather than an earlier one.
        mPromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int buttonId) {
                HttpTencentYunUtil.startUploadVideo(TCVideoChooseListActivity.this, selectedFile.getFilePath(), coverPath, listener);
                mPromptDialog.dismiss();
            }
        });
        mPromptDialog.show();

        Logger.d(TAG,"---HttpTencentYunUtil---");
    }


    /**
     * Receives the upload callbacks. Completion posts the video id, URL and cover URL with source
     * value 1 to EventBus, where VideoListActivity picks them up, then closes this screen.
     * Progress is only logged, and both error callbacks pass their code and message to the base
     * activity's handlers of the same names.
     */
    private OnUploadVideoHttpListener listener=new OnUploadVideoHttpListener() {
        @Override
        public void onPublishComplete(String videoId, String videoURL, String coverURL) {
            EventBus.getDefault().post(new VideoUploadSuccessEvent(videoId,videoURL,coverURL,1));
            finish();

            Logger.d(TAG,"---videoId---" + videoId);
            Logger.d(TAG,"---videoURL---" + videoURL);
            Logger.d(TAG,"---coverURL---" + coverURL);
        }

        @Override
        public void onPublishProgress(long uploadBytes, long totalBytes) {

            Logger.d(TAG,"---uploadBytes---" + uploadBytes);
            Logger.d(TAG,"---totalBytes---" + totalBytes);
        }

        @Override
        public void onPublishError(int retCode,String descMsg) {

            Logger.d(TAG,"---retCode---" + retCode);
            Logger.d(TAG,"---descMsg---" + descMsg);
            TCVideoChooseListActivity.this.onPublishError(retCode,descMsg);
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            Logger.d(TAG,"---errorCode---" + errorCode);
            Logger.d(TAG,"---errorMsg---" + errorMsg);
            TCVideoChooseListActivity.this.onFailed(errorCode,errorMsg);

        }
    };

}
