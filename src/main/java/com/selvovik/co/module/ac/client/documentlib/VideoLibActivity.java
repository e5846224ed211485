/*
 * Shows a member's video library in a three-column grid, in one of two modes chosen by the "type"
 * extra. In library mode, the top-right text toggles an edit mode where taps select videos to
 * delete after a prompt. In the other mode, a submit button posts the selection on the default
 * EventBus and closes the screen. Data loads in initData and again on pull-to-refresh or after a
 * delete. Uploads reported by VideoUploadSuccessEvent are added on the server and, on success,
 * inserted at the front of the grid. The activity registers with EventBus in initData and
 * unregisters in onDestroy.
 */
package com.selvovik.co.module.ac.client.documentlib;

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

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.adapter.VideoLibShowDeleteAdapter;
import com.selvovik.co.bean.VideoLib;
import com.selvovik.co.event.VideoUploadSuccessEvent;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.videopreview.TCVideoPreviewActivity;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoLibActivity extends NetworkBaseActivity {

    private String TAG = "VideoLibActivity";

    @BindView(R.id.swipe)
    SuperSwipeRefreshLayout mSwipe;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_lib_video_delete)
    TextView mTvPictureDelete;
    @BindView(R.id.rv_lib_video_list)
    RecyclerView mRvShowPhoto;
    @BindView(R.id.btn_lib_video_sub)
    SimpleButton mBtnSub;

    private GridLayoutManager mGridViewLayoutManger;
    private VideoLibShowDeleteAdapter mPhotosShowRvAdapter;

    private MemberLibPresenter memberLibPresenter;

    /**
     * Both lists are shared with the adapter by reference, so they are changed in place and never
     * reassigned.
     */
    private List<VideoLib> photosShowList = new ArrayList<>();
    private ArrayList<VideoLib> mSelectPhotoList = new ArrayList<>();

    private int mType;
    private String mMemberId;
    private String mLibId;
    private boolean isShowSelect = false;

    /**
     * Type 1 is also the fallback when the extra is missing. Any other value, not just 2, takes
     * the submit branch in initData.
     */
    public static int VIDEO_LIB_ACTIVITY_LIB = 1;
    public static int VIDEO_LIB_ACTIVITY_GET_LIB_DATA = 2;

    private PromptDialog mDeletePromptDialog;

    /**
     * Started without a result, so the other mode returns its selection over EventBus instead of
     * through setResult.
     */
    public static void launch(Context context, int type, String memberId, String libId) {
        Intent intent = new Intent(context, VideoLibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("type", type);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);

        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_lib_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        // Non-sticky events posted while this activity is not registered are not delivered to
        // onMessageEvent.
        EventBus.getDefault().register(this);
        mTvTitle.setText(getString(R.string.picture_lib));
        mTvRight.setText(getString(R.string.edit));

        mType = getIntent().getIntExtra("type", VIDEO_LIB_ACTIVITY_LIB);
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        memberLibPresenter = new MemberLibPresenter();

        // Library mode shows the edit toggle and hides submit; every other type does the reverse.
        if (mType == VIDEO_LIB_ACTIVITY_LIB) {
            mBtnSub.setVisibility(View.GONE);
            mTvRight.setVisibility(View.VISIBLE);
        } else {
            mBtnSub.setVisibility(View.VISIBLE);
            mTvRight.setVisibility(View.GONE);
        }

        // The adapter must exist before getData, because the list callback notifies it.
        showNetWorkPhoto();
        setListener();

        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getData() {
        memberLibPresenter.getVideoLibList(mMemberId, mLibId, getVideoLibListCallback);
    }

    private void setListener() {
        // A pull reruns getData, and the list callback's onHideing stops the refresh spinner.
        setPullDownRefreshDownListener(R.color.colorWhite, mSwipe, new RefreshDataListener() {
            @Override
            public void refreshData() {
                getData();
            }
        });

        mRvShowPhoto.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // pull-to-refresh only while the list is scrolled to its top
                int topRowVerticalPosition =
                        (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
                // The first child's top turns negative once the top row scrolls partly off-screen.
                // For example, scrolling up 40 px gives -40 and disables refresh. An empty grid
                // gives 0, which keeps refresh enabled.
                mSwipe.setEnabled(topRowVerticalPosition >= 0);
            }
        });
    }

    /**
     * After a successful delete, the screen leaves edit mode and refetches. The old selection
     * stays in mSelectPhotoList until edit mode is entered again, which clears it.
     */
    private IHttpEmptyCallback deletePictureLibListCallback = new IHttpEmptyCallback() {
        @Override
        public void onShowing() {
            VideoLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            VideoLibActivity.this.onHideing();
        }

        @Override
        public void onSuccess() {
            ToastUtil.messageToast(VideoLibActivity.this, getString(R.string.delete_success));
            isShowSelect = false;
            mTvRight.setText(getString(R.string.edit));
            mTvPictureDelete.setVisibility(View.GONE);
            // No redraw happens here; the reload's onSuccess calls notifyDataSetChanged after
            // refilling the list.
            mPhotosShowRvAdapter.setShowSelect(isShowSelect);

            getData();
        }

        @Override
        public void onFailed(int code, String message) {
            VideoLibActivity.this.onFailed(code, message);
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoUploadSuccessEvent event) {
        // addVideoLib takes a list, so the single upload is wrapped in a one-element list. The
        // same lib object goes to the callback so that exactly this entry is inserted on success.
        List<VideoLib> libs = new ArrayList<>();
        VideoLib lib = new VideoLib();
        lib.setVideo_id(event.getVideoId());
        lib.setVideo_image(event.getCoverURL());
        lib.setVideo_url(event.getVideoURL());
        libs.add(lib);

        memberLibPresenter.addVideoLib(mMemberId, mLibId, libs, addVideoLibCallback(lib));
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_lib_video_sub, R.id.tv_topbar_right, R.id.tv_lib_video_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_lib_video_sub:
                // The list itself is the event, so subscribers receive it by matching its class.
                EventBus.getDefault().post(mSelectPhotoList);
                finish();
                break;
            case R.id.tv_topbar_right:
                // Edit mode can only start when at least one video is shown; otherwise a prompt
                // asks the user to add one.
                if (photosShowList.size() > 0) {
                    if (!isShowSelect) {
                        // Entering edit mode clears the old selection, while leaving it keeps the
                        // entries.
                        mSelectPhotoList.clear();
                        isShowSelect = true;
                        mTvRight.setText(getString(R.string.cancel));
                        mTvPictureDelete.setVisibility(View.VISIBLE);
                    } else {
                        isShowSelect = false;
                        mTvRight.setText(getString(R.string.edit));
                        mTvPictureDelete.setVisibility(View.GONE);
                    }
                    mPhotosShowRvAdapter.setShowSelect(isShowSelect);
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.messageToast(this, getString(R.string.current_not_video_please_add));
                }
                break;
            case R.id.tv_lib_video_delete:
                if (mSelectPhotoList.size() > 0) {
                    // The dialog is built once and reused. Its listener is replaced on every
                    // click, and it reads mSelectPhotoList when the user confirms, not when the
                    // dialog opens.
                    if (mDeletePromptDialog == null) {
                        mDeletePromptDialog = new PromptDialog(VideoLibActivity.this, getString(R.string.sure_delete), false);
                    }
                    mDeletePromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int confirmOrCancel) {
                            // Only a value of 1 starts the delete; any other result just closes
                            // the dialog.
                            if (confirmOrCancel == 1) {
                                memberLibPresenter.deleteVideoLib(mSelectPhotoList, deletePictureLibListCallback);
                            }
                            mDeletePromptDialog.dismiss();
                        }
                    });
                    mDeletePromptDialog.show();
                } else {
                    ToastUtil.messageToast(this, getString(R.string.please_select_need_delete_picture));
                }
                break;
        }
    }

    /**
     * onShowing is left empty, so a load shows no progress indicator; onHideing also stops the
     * pull-to-refresh spinner.
     */
    private IHttpListCallback<VideoLib> getVideoLibListCallback = new IHttpListCallback<VideoLib>() {
        @Override
        public void onShowing() {
        }

        @Override
        public void onHideing() {
            VideoLibActivity.this.onHideing();
            mSwipe.setRefreshing(false);
        }

        @Override
        public void onSuccess(List<VideoLib> libs) {
            photosShowList.clear();
            // Submit ends up enabled only for a non-empty result. For example, an empty list first
            // enables it and then disables it, and null disables it directly.
            if (libs != null) {
                photosShowList.addAll(libs);
                mBtnSub.setEnabled(true);
                if (libs.size() == 0) {
                    mBtnSub.setEnabled(false);
                }
            } else {
                mBtnSub.setEnabled(false);
            }

            mPhotosShowRvAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int code, String message) {
            VideoLibActivity.this.onFailed(code, message);
        }
    };

    /**
     * Each upload gets its own callback that captures the VideoLib to insert.
     */
    private IHttpEmptyCallback addVideoLibCallback(VideoLib videoLib) {
        return new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                VideoLibActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                VideoLibActivity.this.onHideing();
            }

            @Override
            public void onSuccess() {
                // The new video goes at index 0 without a refetch. Every position shifts by one,
                // so the whole grid is redrawn rather than a single item.
                photosShowList.add(0, videoLib);
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                VideoLibActivity.this.onFailed(code, message);
            }
        };
    }

    private void showNetWorkPhoto() {
        // The adapter also receives mType, unlike the picture adapter.
        mPhotosShowRvAdapter = new VideoLibShowDeleteAdapter(this, mType, photosShowList, mSelectPhotoList);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new VideoLibShowDeleteAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size lies after the last video. It is handled
                // before indexing the list, because get at that index would throw.
                if (photosShowList.size() == position) {
                    selectVideo(mMemberId, 1);
                } else {
                    if (isShowSelect) {
                        VideoLib mVideoLib = photosShowList.get(position);
                        if (mSelectPhotoList.contains(mVideoLib)) {
                            mSelectPhotoList.remove(mVideoLib);
                        } else {
                            mSelectPhotoList.add(mVideoLib);
                        }
                        mPhotosShowRvAdapter.notifyItemChanged(position);
                    } else {
                        // Outside edit mode, a tap opens the preview with the same extras as the
                        // play listener.
                        VideoLib lib = photosShowList.get(position);

                        Intent intent = new Intent(VideoLibActivity.this, TCVideoPreviewActivity.class);
                        intent.putExtra("type", 5);
                        intent.putExtra("path", lib.getVideo_url());
                        intent.putExtra("coverpath", lib.getVideo_image());
                        intent.putExtra("resolution", 3);
                        startActivity(intent);
                    }
                }
            }

            @Override
            public void onItemClickPlayListener(int position) {
                VideoLib lib = photosShowList.get(position);

                Intent intent = new Intent(VideoLibActivity.this, TCVideoPreviewActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("path", lib.getVideo_url());
                intent.putExtra("coverpath", lib.getVideo_image());
                intent.putExtra("resolution", 3);
                startActivity(intent);
            }

            @Override
            public void onItemClickSelectListener(int position) {
                VideoLib mVideoLib = photosShowList.get(position);
                if (mSelectPhotoList.contains(mVideoLib)) {
                    mSelectPhotoList.remove(mVideoLib);
                } else {
                    mSelectPhotoList.add(mVideoLib);
                }
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the destroyed activity no longer receives
        // upload events.
        EventBus.getDefault().unregister(this);
    }
}
