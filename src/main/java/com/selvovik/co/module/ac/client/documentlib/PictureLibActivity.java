/*
 * Shows a member's picture library as a three-column grid and lets the user preview, add and
 * batch-delete pictures. launch passes the member and library ids as extras, and initData reads
 * them back, builds the presenter and sets up the grid. Every onResume asks the presenter for the
 * list again, so the grid refreshes when the user comes back from PictureLibAddActivity. The shown
 * list and the selection are single list objects shared with the adapter and only changed in
 * place. The top-bar right text toggles an edit mode in which taps select pictures and the delete
 * text sends the selection to the presenter.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PicLibShowDeleteAdapter;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 图片库列表 界面
 */
public class PictureLibActivity extends NetworkBaseActivity {


    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.tv_lib_picture_delete)
    TextView mTvPictureDelete;
    @BindView(R.id.tv_lib_picture_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv_lib_picture_list)
    RecyclerView mRvShowPhoto;

    private String TAG = "PictureLibActivity";
    private MemberLibPresenter memberLibPresenter;
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Items shown in the grid; this same object is handed to the adapter in showNetWorkPhoto, so
     * it is cleared and refilled rather than reassigned.
     */
    private List<PictureLib> photosShowList = new ArrayList<>();
    private PicLibShowDeleteAdapter mPhotosShowRvAdapter;
    /**
     * True while in edit mode: item taps toggle selection instead of opening a preview, and the
     * delete text is visible.
     */
    private boolean isShowSelect = false;
    private String mMemberId;
    private String mLibId;


    /**
     * Starts the screen with the ids under the keys initData reads; FLAG_ACTIVITY_SINGLE_TOP
     * avoids a second instance when this screen is already on top.
     */
    public static void launch(Context context, String memberId, String libId) {
        Intent mIntent = new Intent(context, PictureLibActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.putExtra("memberId", memberId);
        mIntent.putExtra("libId", libId);
        context.startActivity(mIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_lib_picture;
    }


    @Override
    protected void initData() {
        //标题
        mTvTitle.setText(getString(R.string.picture_lib));
        mTvRight.setText(getString(R.string.edit));
        // Either id is null if the launching intent lacked that extra; both are passed unchanged
        // to every presenter call.
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        //网络请求
        memberLibPresenter = new MemberLibPresenter();
        //显示
        showNetWorkPhoto();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetches on every resume, not only on first start, so pictures added on
        // PictureLibAddActivity appear on return; memberLibPresenter must already exist from
        // initData.
        memberLibPresenter.getPictureLibList(mMemberId, mLibId, getPictureLibListCallback);
    }


    @OnClick({R.id.btn_topbar_left, R.id.btn_lib_picture_sub, R.id.tv_lib_picture_delete, R.id.tv_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_lib_picture_sub:
                //添加图片
                PictureLibAddActivity.launch(PictureLibActivity.this, mMemberId, mLibId);
                break;
            case R.id.tv_lib_picture_delete:
                // With nothing selected no request is sent and only a prompt is shown.
                if (mSelectPhotoList.size() > 0) {
                    memberLibPresenter.deletePictureLib(mSelectPhotoList, deletePictureLibListCallback);
                } else {
                    ToastUtil.messageToast(this, getString(R.string.please_select_need_delete_picture));
                }
                break;
            case R.id.tv_topbar_right:
                //编辑
                if (photosShowList.size() > 0) {
                    if (isShowSelect) {
                        isShowSelect = false;
                        mTvRight.setText(getString(R.string.edit));
                        mTvPictureDelete.setVisibility(View.GONE);
                    } else {
                        // Entering edit mode starts from an empty selection; leaving it keeps the
                        // selection until the next entry clears it.
                        mSelectPhotoList.clear();
                        isShowSelect = true;
                        mTvRight.setText(getString(R.string.cancel));
                        mTvPictureDelete.setVisibility(View.VISIBLE);
                    }
                    // The adapter needs both the new mode and a full redraw so every cell shows or
                    // hides its select state.
                    mPhotosShowRvAdapter.setShowSelect(isShowSelect);
                    mPhotosShowRvAdapter.notifyDataSetChanged();

                } else {
                    //没有图片
                    ToastUtil.messageToast(this, getString(R.string.current_not_picture_please_add));
                }
                break;
        }
    }


    /**
     * 获取图片展示 列表 使用网络图片
     */
    private void showNetWorkPhoto() {
        //展示
        mPhotosShowRvAdapter = new PicLibShowDeleteAdapter(this, photosShowList, mSelectPhotoList);
        // Three columns, matching the first argument of the spacing decoration below.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PicLibShowDeleteAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // In edit mode the tapped picture is added to or removed from the shared selection
                // list (contains and remove use PictureLib equality), and the whole grid is
                // redrawn to update the marks.
                if (isShowSelect) {
                    //批量删除 加减图片
                    PictureLib pictureLib = photosShowList.get(position);
                    if (mSelectPhotoList.contains(pictureLib)) {
                        mSelectPhotoList.remove(pictureLib);
                    } else {
                        mSelectPhotoList.add(pictureLib);
                    }
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                } else {
                    //预览图片
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        PictureLib pictureLib = photosShowList.get(i);
                        String img_path = pictureLib.getImg_path();
                        // A server path that is empty or the text null in any letter case falls
                        // back to the picture's local path.
                        if (TextUtils.isEmpty(img_path) || "null".equalsIgnoreCase(img_path)) {
                            img_path = pictureLib.getImageLocalPath();
                        }
                        pathList.add(img_path);
                    }
                    ImageShowActivity.launch(PictureLibActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }
        });
    }

    /**
     * Reused for each preview launch and cleared first, so it never carries paths from an earlier
     * tap.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Selected pictures; the adapter receives this same list, so it is emptied with clear() and
     * never replaced.
     */
    private ArrayList<PictureLib> mSelectPhotoList = new ArrayList<>();


    //删除 提交 回调
    private IHttpEmptyCallback deletePictureLibListCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            //获取 提示 删除成功 不要请求
            ToastUtil.messageToast(PictureLibActivity.this, getString(R.string.delete_success));
            //删除成功 处理  删除列表
            for (int i = 0; i < mSelectPhotoList.size(); i++) {
                // Deleted items are removed locally instead of fetching the list again. The
                // selection itself is cleared once they are removed.
                photosShowList.remove(mSelectPhotoList.get(i));
            }
            mSelectPhotoList.clear();
            //数据为0 ，编辑 ，UI 处理
            if (photosShowList.size() > 0) {
                mTvNoData.setVisibility(View.GONE);
            } else {
                isShowSelect = false;
                mTvRight.setText(getString(R.string.edit));
                mTvPictureDelete.setVisibility(View.GONE);
                mTvNoData.setVisibility(View.VISIBLE);
            }
            // Passes the possibly reset mode so cells drop their select marks when the list became
            // empty.
            mPhotosShowRvAdapter.setShowSelect(isShowSelect);
            mPhotosShowRvAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            // Loading, hiding and failure callbacks are forwarded to the activity's own handlers
            // with their arguments unchanged.
            PictureLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PictureLibActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String e) {
            PictureLibActivity.this.onFailed(code, e);
        }
    };


    //获取图片列表 回调
    private IHttpListCallback<PictureLib> getPictureLibListCallback = new IHttpListCallback<PictureLib>() {
        @Override
        public void onSuccess(List<PictureLib> pictureLibList) {
            //清空
            photosShowList.clear();
            // The list was cleared in place above rather than replaced, so the list object stays
            // the one the activity edits. A null or empty result shows the empty hint.
            if (pictureLibList != null && !pictureLibList.isEmpty()) {
                photosShowList.addAll(pictureLibList);
                mTvNoData.setVisibility(View.GONE);
            } else {
                //空白提示
                mTvNoData.setVisibility(View.VISIBLE);
            }
            // A refresh leaves edit mode and the current selection as they are.
            mPhotosShowRvAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            PictureLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PictureLibActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String e) {
            PictureLibActivity.this.onFailed(code, e);
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
