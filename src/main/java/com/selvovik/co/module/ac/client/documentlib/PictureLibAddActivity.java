/*
 * Lets the user pick pictures, upload them through the adapter and submit them to a member's
 * picture library. Picked photos become ImageListBean entries appended to photoList, which the
 * adapter shows in a three-column grid with a trailing add cell. The adapter reports each finished
 * upload back so that cell is redrawn. The submit button checks the list and sends it with the
 * member and library ids to the presenter, and a successful reply closes the screen. onDestroy
 * stops the adapter's worker thread.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.MemberLibPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 文档夹，上传图片，编辑列表
 */
public class PictureLibAddActivity extends NetworkBaseActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_lib_picture_add_list)
    RecyclerView mRvPhoto;

    private String TAG = "TestActivity";

    /*****
     * 放入到一个列表，最后添加一个，加号可以添加图片，通过处理，放图片
     ****/
    private List<ImageListBean> photoList = new ArrayList<>();


    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;//又拍云上传所用适配器
    private GridLayoutManager mGridViewLayoutManger;                //使用GridView样式的布局管理器
    private int imagePosition;                                      //选择 图片，添加，位置

    private String mMemberId;//   Member_id
    private String mLibId;
    private MemberLibPresenter memberLibPresenter;


    /**
     * Started with the same extra keys initData reads; FLAG_ACTIVITY_SINGLE_TOP avoids a second
     * instance when this screen is already on top.
     */
    public static void launch(Context context, String memberId, String libId) {
        Intent mIntent = new Intent(context, PictureLibAddActivity.class);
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
        return R.layout.activity_layout_lib_picture_add;
    }

    @Override
    protected void initData() {
        //titile
        mTvTitle.setText(getString(R.string.picture_lib));
        //memmber lib_id
        mMemberId = getIntent().getStringExtra("memberId");
        mLibId = getIntent().getStringExtra("libId");

        //显示
        memberLibPresenter = new MemberLibPresenter();
        showPhoto();
    }


    @OnClick({R.id.btn_topbar_left, R.id.btn_lib_picture_add_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_lib_picture_add_sub:
                //提交图片网络地址
                for (int i = 0; i < photoList.size(); i++) {
                    UploadBean uploadBean = photoList.get(i);
                    //判断是否上传成功，没有loading
                    if (uploadBean.getIsUploaded() && TextUtils.isEmpty(uploadBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(PictureLibAddActivity.this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
                //提交
                memberLibPresenter.addPictureLib(mMemberId, mLibId, photoList, addPictureLibCallback);
                break;
        }
    }

    private IHttpEmptyCallback addPictureLibCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            //显示成功
            ToastUtil.messageToastLong(PictureLibAddActivity.this, getString(R.string.success));
            // Closing returns to the previous screen; when that is PictureLibActivity, its
            // onResume reloads the list.
            finish();
        }

        @Override
        public void onShowing() {
            PictureLibAddActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PictureLibAddActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String e) {
            PictureLibAddActivity.this.onFailed(code, e);
        }
    };

    /**
     * 展示选择图片
     *
     */
    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRvPhoto);
        // Three columns with matching spacing, the same grid setup as the list screen.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                imagePosition = position;
                //根据position来判断是 展示全部 图片，还是添加图片
                if (photoList.size() == position) {
                    if (!mPhotosRvSubUpyunAdapter.isUploadings()) {
                        //添加图片
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_DOCUMENT_LIB, true, mMemberId, mLibId, PHOTOS, mOnHanlderResultCallback);
                    }

                } else {
                    //展示
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        ImageListBean imageListBean = photoList.get(i);
                        String imagePath = imageListBean.getImageLocalPath();
                        pathList.add(imagePath);
                    }
                    Log.e(TAG, "OnItemClickListener: ==" + photoList.get(position).getImageUrlPathValue());
                    ImageShowActivity.launch(PictureLibAddActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);

                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes the cancelled picture and animates just that cell away; later positions
                // shift down by one.
                ImageListBean uploadBean = photoList.get(position);
                photoList.remove(uploadBean);
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });
        //又拍云回调监听
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (mPhotosRvSubUpyunAdapter != null) {
                    // Redraws only the cell at the reported position so it shows its upload
                    // result.
                    mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int errorCode, String message) {
                // An upload failure goes to the activity's shared failure handler with its code
                // and message.
                PictureLibAddActivity.this.onFailed(errorCode, message);
            }
        });

    }

    private final int PHOTOS = 1000;     //选择多张图片标志
    private List<String> pathList = new ArrayList<>();
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        //选择图片回调
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int uploadSource) {
            //选择完成，加入列表
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    //拍照传递
                    ImageListBean imageBean = new ImageListBean();
                    imageBean.setUid("-1");
                    imageBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageBean.setOrientation(photoInfo.getOrientation());
                    imageBean.setUploadSource(uploadSource);
                    imageBean.setFileType("lib_picture");
                    photoList.add(imageBean);
                    // The new photo is inserted just before the add cell, which moves down by one.
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the adapter's worker thread so it does not run on after the screen is destroyed.
        mPhotosRvSubUpyunAdapter.stopWorkThread();
    }
}
