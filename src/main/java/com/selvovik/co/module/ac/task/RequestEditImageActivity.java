/*
 * Builds a list of images to attach to a request and submits them in one call. Images come from
 * two places: the gallery picker callback adds local files, which the adapter uploads and reports
 * on through the upload listener, and a picture-library result in onActivityResult adds entries
 * that already have a URL and are marked with a local path of "-1". Clicking a cell either opens
 * the picker (on the trailing position past the last image) or opens a full-screen viewer.
 * submitImage sends photosShowList with mRequestId. On success it sets result 100, the same code
 * launch uses, so the caller can tell a completed submit apart.
 */
package com.selvovik.co.module.ac.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class RequestEditImageActivity extends NetworkBaseUploadActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_assets_other_image_add)
    RecyclerView mRvShowPhoto;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private List<ImageListBean> photosShowList;
    /**
     * Passed to selectPictures together with the gallery callback when the add cell is tapped.
     */
    private final int PHOTOS = 1000;
    private List<String> pathList = new ArrayList<>();
    private String mRequestId;

    /**
     * Casts the context to Activity, so calling this from a non-Activity context throws
     * ClassCastException; the request code 100 matches the value setResult uses after a successful
     * submit.
     */
    public static void launch(Context context, String mRequestId) {
        Intent intent = new Intent(context, RequestEditImageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mRequestId", mRequestId);
        ((Activity) context).startActivityForResult(intent, 100);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void initData() {
        // Must be created before showNetWorkPhoto builds the adapter around it.
        photosShowList = new ArrayList<>();
        mTvTitle.setText(getString(R.string.image));
        mRequestId = getIntent().getStringExtra("mRequestId");
        showNetWorkPhoto();
    }
    private void showNetWorkPhoto(){
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mRvShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3,2,false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size is one past the last image: with 2 images,
                // positions 0 and 1 open the viewer and 2 opens the picker, unless an upload is
                // still running.
                if (photosShowList.size() == position) {
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        selectPictures(0, true, "",
                                "0", PHOTOS,mOnHanlderResultCallback);
                    }
                } else {
                    //进去放大图，则需要把网络和本地路径都传过去
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        String path = photosShowList.get(i).getImageLocalPath();
                        // "-1" is the marker onActivityResult sets for library images, which have
                        // no local file, so their URL is used instead.
                        if ("-1".equals(path)) {
                            path = photosShowList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(RequestEditImageActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false,
                            false, position, pathList);


                }
            }
            @Override
            public void OnItemClickCancelListener(int position) {
                // Clicks at or past the end of the list, such as the add cell, are ignored so
                // remove can't go out of range.
                if (position < photosShowList.size()) {
                    photosShowList.remove(position);
                    mPhotosShowRvAdapter.notifyItemRemoved(position);
                }
            }

        });

        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the uploaded cell so it can show its new state.
                if (mPhotosShowRvAdapter != null) {
                    mPhotosShowRvAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int errorCode, String message) {
                onUploadFailed(errorCode, message);
            }
        });
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int uploadSource) {
            // A null result adds nothing; each picked photo is appended with its path, orientation
            // and upload source, and only its new last index is announced to the adapter.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean bean = new ImageListBean();
                    bean.setOrientation(photoInfo.getOrientation());
                    bean.setImageLocalPath(photoInfo.getPhotoPath());
                    bean.setUploadSource(uploadSource);
                    // Each picked photo is tagged with the file type "member_request_register".
                    bean.setFileType("member_request_register");
                    photosShowList.add(bean);
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }


        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }

    };
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        ///如果回调请求码与请求码相同
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> imgPaths = (List<PictureLib>) intent.getSerializableExtra("selectPhotoList");
            for (int j = 0; j < imgPaths.size(); j++) {
                PictureLib pictureLib = imgPaths.get(j);
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setImageUrlPathValue(pictureLib.getImg_path());
                // Marks the entry as having no local file; the click handler checks this value to
                // fall back to the URL.
                imageListBean.setImageLocalPath("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setOrientation(pictureLib.getOrientation());
                imageListBean.setUploadSource(pictureLib.getImage_source());
                // Library images already have a URL, so they are flagged as uploaded at the moment
                // they are added.
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setSource_user_id(imgPaths.get(j).getUser_id());
                imageListBean.setLib_id(imgPaths.get(j).getUid());
                photosShowList.add(imageListBean);
                mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
            }
        }
    }
    @OnClick({R.id.btn_topbar_left, R.id.btn_assets_other_image_add_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left://退出
                finish();
                break;
            case R.id.btn_assets_other_image_add_sub:

                submitImage();

                break;
        }
    }
    private void submitImage() {

        // An empty list shows a toast and sends nothing.
        if (photosShowList.size() <= 0)
        {
            ToastUtil.messageToast(this, getResources().getString(R.string.select_photo));
            return;
        }

        // The progress indicator is shown before the request, and each of the two callbacks hides
        // it again.
        onShowing();
        TaskAPI taskAPI = new TaskAPI();
        taskAPI.subEditRequestRegisterAddImage(mRequestId, photosShowList, "",
                new OnHttpEmptyListener() {
                    @Override
                    public void onSuccess() {
                        RequestEditImageActivity.this.onHideing();
                        // 100 is the code the caller sees, matching the request code from launch.
                        setResult(100);
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String message) {
                        RequestEditImageActivity.this.onHideing();
                        // Calls the base class's onUploadFailed to report the error; the activity
                        // stays open with the list unchanged.
                        RequestEditImageActivity.super.onUploadFailed(errorCode, message);
                    }
                });

    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_other_image_add;
    }


}
