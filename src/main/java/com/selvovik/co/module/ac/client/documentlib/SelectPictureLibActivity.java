/*
 * Shows a member's picture library in a three-column grid and returns the pictures the user picks
 * to the screen that started it. launch starts the screen for a result, passing a member id, a
 * library id and two flags. initData reads those extras, builds the grid and sets up the submit
 * button. onResume reloads the list from the presenter, using the asset-library or the ordinary
 * request according to isAssetLib. In select mode, taps toggle entries in mSelectPhotoList and
 * submit returns that list. Otherwise a single tap returns the tapped picture at once.
 */
package com.selvovik.co.module.ac.client.documentlib;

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
import com.selvovik.co.adapter.PicLibShowDeleteAdapter;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

public class SelectPictureLibActivity extends NetworkBaseActivity {

    private String TAG = "TestActivity";

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_select_lib_picture_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv_select_lib_picture_list)
    RecyclerView mRvShowPhoto;
    @BindView(R.id.btn_select_lib_picture_sub)
    SimpleButton mBtnSelectPictureSub;


    private GridLayoutManager mGridViewLayoutManger;
    private PicLibShowDeleteAdapter mPhotosShowRvAdapter;

    private MemberLibPresenter memberLibPresenter;

    /**
     * Both lists are handed to the adapter by reference in showNetWorkPhoto, so they are cleared
     * and refilled in place. Assigning new lists would leave the adapter drawing the old ones.
     */
    private List<PictureLib> photosShowList = new ArrayList<>();
    /**
     * Declared as ArrayList so it can go into the result intent through the Serializable overload
     * of putExtra.
     */
    private ArrayList<PictureLib> mSelectPhotoList = new ArrayList<>();

    private String mMemberId;
    private String mLibId;
    /**
     * The default of true matches the fallback used when the "isShowSelect" extra is missing.
     */
    private boolean isShowSelect = true;
    private boolean isAssetLib = false;


    /**
     * The same constant serves here as the request code and later as the result code passed to
     * setResult.
     */
    public static void launch(BaseActivity baseActivity, String memberId, String libId, boolean isShowSelect, boolean isAssetLib) {
        Intent intent = new Intent(baseActivity, SelectPictureLibActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("libId", libId);
        intent.putExtra("isShowSelect", isShowSelect);
        intent.putExtra("isAssetLib", isAssetLib);

        baseActivity.startActivityForResult(intent, Constants.SELECT_PICTURE_LIB_RESULT_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_select_lib_picture;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.picture_lib));

        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");
        isShowSelect = getIntent().getBooleanExtra("isShowSelect", true);
        isAssetLib = getIntent().getBooleanExtra("isAssetLib", false);
        memberLibPresenter = new MemberLibPresenter();

        // Submit stays disabled until a tap leaves at least one picture selected.
        mBtnSelectPictureSub.setEnabled(false);
        if (isShowSelect) {
            mBtnSelectPictureSub.setVisibility(View.VISIBLE);
        } else {
            mBtnSelectPictureSub.setVisibility(View.GONE);
        }

        // onSuccess dereferences mPhotosShowRvAdapter, so the grid must be built before any list
        // request returns.
        showNetWorkPhoto();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The list is fetched again every time the screen resumes, but mSelectPhotoList is not
        // cleared between fetches.
        if (isAssetLib) {
            memberLibPresenter.getAssetsLibImage(mMemberId, mLibId, getPictureLibListCallback);
        } else {
            memberLibPresenter.getPictureLibList(mMemberId, mLibId, getPictureLibListCallback);
        }
    }

    /**
     * Shared by both requests. Progress and failure go to the activity's own handlers, and only
     * success is handled here.
     */
    private IHttpListCallback<PictureLib> getPictureLibListCallback = new IHttpListCallback<PictureLib>() {
        @Override
        public void onShowing() {
            SelectPictureLibActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            SelectPictureLibActivity.this.onHideing();
        }

        @Override
        public void onSuccess(List<PictureLib> libs) {
            // A null or empty result shows the no-data label and disables submit. A non-empty
            // list hides the label.
            photosShowList.clear();
            if (libs != null && !libs.isEmpty()) {
                photosShowList.addAll(libs);
                mTvNoData.setVisibility(View.GONE);
            } else {
                mTvNoData.setVisibility(View.VISIBLE);
                mBtnSelectPictureSub.setEnabled(false);
            }
            // Select mode is pushed to the adapter again on every load before the grid is redrawn.
            mPhotosShowRvAdapter.setShowSelect(isShowSelect);
            mPhotosShowRvAdapter.notifyDataSetChanged();
        }

        @Override
        public void onFailed(int code, String message) {
            SelectPictureLibActivity.this.onFailed(code, message);
        }
    };


    @OnClick({R.id.btn_topbar_left, R.id.btn_select_lib_picture_sub})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_select_lib_picture_sub:
                // This guard still runs even though the button is normally disabled when nothing
                // is selected; with an empty selection it only shows a toast.
                if (mSelectPhotoList.size() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("selectPhotoList", mSelectPhotoList);
                    setResult(Constants.SELECT_PICTURE_LIB_RESULT_CODE, intent);
                    finish();
                } else {
                    ToastUtil.messageToast(SelectPictureLibActivity.this, getString(R.string.select_from_picture_lib));
                }
                break;
        }
    }

    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new PicLibShowDeleteAdapter(this, photosShowList, mSelectPhotoList);
        // The decoration's first argument, 3, matches the layout manager's column count.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PicLibShowDeleteAdapter.OnRvItemListeners() {

            @Override
            public void OnItemClickListener(int position) {
                // The adapter position indexes photosShowList directly, so both must stay in the
                // same order.
                PictureLib mPictureLib = photosShowList.get(position);
                if (isShowSelect) {

                    if (mSelectPhotoList.contains(mPictureLib)) {
                        mSelectPhotoList.remove(mPictureLib);
                    } else {
                        mSelectPhotoList.add(mPictureLib);
                    }

                    // For example, deselecting the only picked item drops the size to 0 and
                    // disables submit again.
                    if (mSelectPhotoList.size() > 0) {
                        mBtnSelectPictureSub.setEnabled(true);
                    } else {
                        mBtnSelectPictureSub.setEnabled(false);
                    }

                    mPhotosShowRvAdapter.notifyItemChanged(position);
                } else {
                    // Outside select mode, this class adds to the list only here and then
                    // finishes, so the result normally holds just the tapped picture.
                    mSelectPhotoList.add(mPictureLib);
                    Intent intent = new Intent();
                    intent.putExtra("selectPhotoList", mSelectPhotoList);
                    setResult(Constants.SELECT_PICTURE_LIB_RESULT_CODE, intent);
                    finish();
                }
            }
        });
    }
}
