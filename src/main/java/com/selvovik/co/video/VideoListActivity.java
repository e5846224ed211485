/*
 * Shows the videos of one record, identified by videoType and relativeID, in a three-column grid
 * and keeps them in step with the server through UpLoadFilePresenter. initViews registers on
 * EventBus, builds the adapter over the shared mVideoListData and loads it with getData. Two
 * EventBus handlers add videos through addVideoInfo: one takes a freshly uploaded video, the other
 * a batch of library videos. Each successful add reloads the list from the server. Deleting asks
 * for confirmation and removes the item locally only after the server call succeeds.
 */
package com.selvovik.co.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.VideoListAdapter;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.bean.VideoListBean;
import com.selvovik.co.event.VideoUploadSuccessEvent;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoListActivity extends NetworkBaseActivity {

    private String TAG = "AssetsOtherImageAddActivity";

    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.rv_video_list)
    RecyclerView mRvShowVideo;

    private GridLayoutManager mGridViewLayoutManger;
    private PromptDialog mDeletePromptDialog;
    /**
     * Passed to selectVideo when the add cell is tapped; the server calls never use it.
     */
    private String mMemberId;
    private String mVideoType;
    private String mRelativeId;
    private VideoListAdapter mVideoListAdapter;
    private UpLoadFilePresenter mUpLoadFilePresenter = new UpLoadFilePresenter();
    /**
     * The list the adapter draws from, so each change to it must be followed by an adapter notify
     * call. getData replaces its contents and the add paths append to it.
     */
    private List<VideoListBean> mVideoListData = new ArrayList<>();

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
     * starting a second one.
     */
    public static void launch(Context context, String memberId, String type, String relativeId) {
        Intent it = new Intent(context, VideoListActivity.class);
        it.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        it.putExtra("memberId", memberId);
        it.putExtra("videoType", type);
        it.putExtra("relativeID", relativeId);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        // Registers before loading, so upload and library events posted while this screen is alive
        // reach the onMessageEvent handlers. onDestroy unregisters.
        EventBus.getDefault().register(this);
        mMemberId = getIntent().getStringExtra("memberId");
        mVideoType = getIntent().getStringExtra("videoType");
        mRelativeId = getIntent().getStringExtra("relativeID");
        mTvTitle.setText(getString(R.string.video));

        // The adapter has to exist before getData runs, because its success branch calls
        // notifyDataSetChanged on it.
        showNetWorkPhoto();
        getData();
    }

    /**
     * The new entry gets uid "-1" and is appended before the server call. The whole list is then
     * sent with addVideoInfo, and success reloads the list so the entry gets its stored uid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoUploadSuccessEvent event) {

        VideoListBean videoListBeans = new VideoListBean();
        videoListBeans.setUid("-1");
        videoListBeans.setVideo_id(event.getVideoId());
        videoListBeans.setVideo_url(event.getVideoURL());
        videoListBeans.setVideo_image(event.getCoverURL());
        videoListBeans.setVideo_source(event.getVideoSource());

        mVideoListData.add(videoListBeans);
        // If this call fails, addVideoCallback removes this same bean from the list again.
        mUpLoadFilePresenter.addVideoInfo(mVideoType, mRelativeId, mVideoListData, addVideoCallback(videoListBeans));
    }

    /**
     * Each library pick becomes a bean with uid -1 and source value 1. Only these new beans are
     * sent, not mVideoListData, and they reach the grid only after success. An empty event still
     * sends an empty list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(List<VideoLib> event) {

        Logger.d(TAG, "-------event------" + event.toString());

        List<VideoListBean> videoListBeen = new ArrayList<>();
        for (int i = 0; i < event.size(); i++) {

            VideoLib videoLib = event.get(i);

            VideoListBean videoListBeans = new VideoListBean();
            videoListBeans.setUid("-1");
            videoListBeans.setVideo_url(videoLib.getVideo_url());
            videoListBeans.setVideo_image(videoLib.getVideo_image());
            videoListBeans.setVideo_id(videoLib.getVideo_id());
            videoListBeans.setVideo_source(1);

            videoListBeen.add(videoListBeans);
        }

        Logger.d(TAG, "-------videoListBeen------" + videoListBeen.toString());

        mUpLoadFilePresenter.addVideoInfo(mVideoType, mRelativeId, videoListBeen, addLibVideoCallback(videoListBeen));
    }

    private void showNetWorkPhoto() {
        mVideoListAdapter = new VideoListAdapter(this, mVideoListData, false);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowVideo.setLayoutManager(mGridViewLayoutManger);
        mRvShowVideo.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowVideo.setAdapter(mVideoListAdapter);

        mVideoListAdapter.setOnRvPlayItemListeners(new VideoListAdapter.OnRvVideoItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Only a position equal to the list size, one past the last video, opens
                // selectVideo with mode 2. For example, with 4 videos only position 4 does; other
                // positions do nothing here.
                if (position == mVideoListData.size()) {
                    selectVideo(mMemberId, 2);
                }
            }

            @Override
            public void OnItemClickPlayListener(int position) {
                // Plays the stored URL and cover with type 5 and resolution 2.
                VideoListBean itemInfo = mVideoListData.get(position);
                Intent intent = new Intent(VideoListActivity.this, TCVideoPreviewActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("path", itemInfo.getVideo_url());
                intent.putExtra("coverpath", itemInfo.getVideo_image());
                intent.putExtra("resolution", 2);
                VideoListActivity.this.startActivity(intent);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                if (mDeletePromptDialog == null) {
                    mDeletePromptDialog = new PromptDialog(VideoListActivity.this, getString(R.string.sure_delete), false);
                }
                // The listener is replaced on each tap, so the position deleted is the one just
                // tapped. Only button 1 triggers the delete, while any result closes the dialog.
                mDeletePromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int buttonId) {
                        if (buttonId == 1) {
                            VideoListBean videoListBean = mVideoListData.get(position);
                            // The server deletes by the bean's uid.
                            mUpLoadFilePresenter.deleteVideoInfo(videoListBean.getUid(), deleteCallback(position));
                        }
                        mDeletePromptDialog.dismiss();
                    }
                });
                mDeletePromptDialog.show();
            }
        });
    }

    private IHttpEmptyCallback deleteCallback(final int position) {
        // The bean is captured when the delete is confirmed. If indexOf returns -1 in onSuccess,
        // the removal is skipped and the list stays unchanged.
        final VideoListBean deletedBean = mVideoListData.get(position);
        return new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                // Removes the item chosen when the delete was confirmed, at its current index.
                int index = mVideoListData.indexOf(deletedBean);
                if (index >= 0) {
                    mVideoListData.remove(index);
                    mVideoListAdapter.notifyItemRemoved(index);
                }
            }

            @Override
            public void onShowing() {
                VideoListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VideoListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                VideoListActivity.this.onFailed(errorCode, errorMsg);
            }
        };
    }

    /**
     * Fetches by mVideoType and mRelativeId. As in the other callbacks, onShowing, onHideing and
     * onFailed forward to the base activity.
     */
    private void getData() {
        mUpLoadFilePresenter.getVideoInfoList(mVideoType, mRelativeId, new IHttpListCallback<VideoListBean>() {
            @Override
            public void onSuccess(List<VideoListBean> data) {
                // Server items replace the list, placeholders of added videos included.
                mVideoListData.clear();
                mVideoListData.addAll(data);
                mVideoListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                VideoListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VideoListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                VideoListActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_video_list;
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View v) {
        if (v.getId() == R.id.btn_topbar_left) {
            finish();
        }
    }

    /**
     * On success the sent beans, still with uid -1, are appended and shown at once, then getData
     * replaces them with the server's items. Failure changes nothing, since nothing was appended
     * beforehand.
     */
    private IHttpEmptyCallback addLibVideoCallback(final List<VideoListBean> videoList) {
        return new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                mVideoListData.addAll(videoList);
                mVideoListAdapter.notifyDataSetChanged();
                getData();
            }

            @Override
            public void onShowing() {
                VideoListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VideoListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                VideoListActivity.this.onFailed(errorCode, errorMsg);
            }
        };
    }

    private IHttpEmptyCallback addVideoCallback(final VideoListBean videoList) {
        return new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                // The bean was already added to mVideoListData by the event handler, so success
                // redraws, shows a toast and reloads the list for the stored uid.
                mVideoListAdapter.notifyDataSetChanged();
                ToastUtil.messageToast(VideoListActivity.this, getString(R.string.success));
                getData();
            }

            @Override
            public void onShowing() {
                VideoListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VideoListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Failure takes the optimistically added bean out again, so the grid stops showing
                // it.
                mVideoListData.remove(videoList);
                mVideoListAdapter.notifyDataSetChanged();
                VideoListActivity.this.onFailed(errorCode, errorMsg);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so no further events reach this activity.
        EventBus.getDefault().unregister(this);
    }
}
