/*
 * Lets the user gather images, from a photo picker or from a picture library screen, into a
 * three-column grid and submit them for one operation id as family indoor photos or family member
 * photos. launch passes the type code and id as extras, and initData reads them and builds the
 * grid. Item clicks open the picker, open a full-screen preview or remove an image. Picker and
 * library results both append ImageListBean entries to imageList and notify the adapter by
 * position. After the presenter call succeeds, the screen returns result 10002 and closes.
 */
package com.selvovik.co.module.ac.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class AddMoreImageActivity extends NetworkBaseUploadActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_add_more_image)
    CustomRecyclerView mRvAddImage;

    /**
     * Values that submitImage compares typeCode with; any other value, including the 0 that
     * initData falls back to when the extra is missing, makes submit send nothing.
     */
    public static int FAMILY_SURVEY_MORE_IMAGE_REQUEST = 530;
    public static int FAMILY_MEMBER_MORE_IMAGE_REQUEST = 531;

    private List<ImageListBean> imageList;
    private int typeCode; // FAMILY_SURVEY_MORE_IMAGE_REQUEST or FAMILY_MEMBER_MORE_IMAGE_REQUEST
    private String operationId;


    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;


    /**
     * The context must be an Activity, since it is cast to start this screen for result with
     * request code 10001; the caller sees result code 10002 after a successful submit.
     */
    public static void launch(Context context, int typeCode, String operationId) {
        Intent intent = new Intent(context, AddMoreImageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("typeCode", typeCode);
        intent.putExtra("operationId", operationId);
        ((Activity)context).startActivityForResult(intent,10001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_add_more_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        Intent mIntent = getIntent();
        typeCode = mIntent.getIntExtra("typeCode", 0);
        operationId = mIntent.getStringExtra("operationId");
        imageList = new ArrayList<>();
        mTvTitle.setText(getString(R.string.image));
        showNetWorkPhoto();


    }


    /**
     * 显示网络图片
     *
     */
    private void showNetWorkPhoto() {

        // The activity edits imageList itself and then tells the adapter which position changed,
        // so adapter positions are imageList indexes.
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, imageList, mRvAddImage);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setIsShowAdd(true);
        mRvAddImage.setLayoutManager(new GridLayoutManager(this, 3));
        mRvAddImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvAddImage.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {

                // A position equal to the list size is one past the last image, the trailing add
                // cell; the picker opens only while the adapter reports no upload in progress.
                if (imageList.size() == position) {

                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        selectPictures(-1, true, "", String.valueOf(0), PHOTOS, mOnHanlderResultCallback);
                    }

                } else { //图片预览
                    // Builds the preview list in imageList order so that position points at the
                    // same image; library images have local path "-1", so their URL is used in its
                    // place.
                    pathList.clear();
                    for (int i = 0; i < imageList.size(); i++) {
                        String path = imageList.get(i).getImageLocalPath();

                        if("-1".equals(path)){
                            path = imageList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(AddMoreImageActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0,false,false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {

                // Skips the add cell, which has no bean behind it.
                if (position < imageList.size()) {
                    ImageListBean imageListBean = imageList.get(position);
                    List mTasks = mPhotosShowRvAdapter.tasks;
                    //取消的图片若还在上传任务中，先从任务中移除
                    if (mTasks.contains(imageListBean)) {
                        mTasks.remove(imageListBean);
                    }
                    // The bean is removed from imageList before notifyItemRemoved, so the
                    // adapter's count and the list size agree when the grid redraws.
                    imageList.remove(position);
                    mPhotosShowRvAdapter.notifyItemRemoved(position);
                }
            }
        });

        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int index) {
                if (mPhotosShowRvAdapter != null) {
                    // Redraws only the cell at the index whose upload finished.
                    mPhotosShowRvAdapter.notifyItemChanged(index);
                }
            }

            @Override
            public void onUpyunUploadFailure(int code, String message) {
                // Upload failures go to the base class's onUploadFailed, the same path as a failed
                // submit.
                onUploadFailed(code, message);
            }
        });
    }

    private final int PHOTOS = 1000;
    private List<String> pathList = new ArrayList<>();
    //选择图片
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            // A null result list is ignored. Each picked photo becomes a bean with its local path,
            // orientation and upload source, and is inserted at the end with one notify per photo:
            // with three images already shown, two picks notify positions 3 and 4.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean bean = new ImageListBean();
                    bean.setOrientation(photoInfo.getOrientation());
                    bean.setImageLocalPath(photoInfo.getPhotoPath());
                    bean.setUploadSource(uploadSource);
                    bean.setFileType("member_request_register");
                    imageList.add(bean);
                    mPhotosShowRvAdapter.notifyItemInserted(imageList.size() - 1);

                }

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Library picks are handled only when both the request code and the result code equal
        // SELECT_PICTURE_LIB_RESULT_CODE. Each PictureLib is appended with its image URL, library
        // id and source user id, is_lib set to 1 and the upload-success flag already true.
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE){
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0 ; i < selectPhotoList.size(); i++){
                PictureLib bean = selectPhotoList.get(i);
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setImageUrlPathValue(bean.getImg_path());
                //图库图片没有本地路径，用"-1"标记
                imageListBean.setImageLocalPath("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setOrientation(bean.getOrientation());
                imageListBean.setUploadSource(bean.getImage_source());
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setSource_user_id(selectPhotoList.get(i).getUser_id());
                imageListBean.setLib_id(selectPhotoList.get(i).getUid());
                imageList.add(imageListBean);

                mPhotosShowRvAdapter.notifyItemInserted(imageList.size() - 1);
            }

        }
    }

    @OnClick({R.id.btn_topbar_left,R.id.btn_add_more_image_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_add_more_image_submit:
                submitImage();
                break;
        }
    }

    /**
     * 提交图片
     *
     */
    private void submitImage() {
        // An empty list shows a toast and sends nothing; otherwise typeCode picks which presenter
        // call gets the whole imageList together with uploadCallback.
        if (imageList.size() <= 0) {
            ToastUtil.messageToast(this, getResources().getString(R.string.select_photo));
            return;
        }
        if (typeCode == FAMILY_SURVEY_MORE_IMAGE_REQUEST) {
            //添加家室图片
            new FamilySurveyPresenter().addFamilyIndoorPhoto(operationId,imageList,uploadCallback);
        } else if (typeCode == FAMILY_MEMBER_MORE_IMAGE_REQUEST) {
            //添加家庭成员图片
            new FamilySurveyPresenter().addFamilyMemberPhoto(operationId, imageList,uploadCallback);

        }
    }

    /**
     * Shared by both presenter calls. onShowing and onHideing call AddMoreImageActivity.super
     * because a plain super inside this anonymous class would refer to the callback's own
     * supertype.
     */
    IHttpEmptyCallback uploadCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(AddMoreImageActivity.this,getResources().getString(R.string.success));
            setResult(10002);
            finish();
        }

        @Override
        public void onShowing() {
            AddMoreImageActivity.super.onShowing();
        }

        @Override
        public void onHideing() {
            AddMoreImageActivity.super.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String message) {
            onUploadFailed(errorCode,message);
        }

    };


}
