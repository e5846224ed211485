/*
 * Runs a screen for adding images to an asset, with two sources of images: a vertical list of
 * sample slots, one per required or optional field, and a three-column grid of extra photos.
 * initData reads the launch extras, fills both lists from the asset detail for survey and
 * other-image modes, and builds the adapters in that order. Photos come from the gallery picker or
 * from an asset library screen, and pictureType plus currentPosition decide whether a result fills
 * the tapped slot or is appended to the grid. The submit button checks that every image has a URL,
 * then sends the list to one of three UpLoadFilePresenter calls chosen by type.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddAssetsImageDataAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetsOtherImageAddActivity extends NetworkBaseUploadActivity {
    /**
     * Values of type: 1 and 3 show the sample slots and load them from the asset detail, 2 hides
     * them and turns off asset library selection, and any other value, including the default 0,
     * also hides them and submits through submitImage.
     */
    public static final int SURVEY_IMAGE = 1;    //新增实勘图片
    public static final int ASSET_LIB_IMAGE = 2;
    public static final int OTHER_IMAGE = 3; //新增前期资料图片

    private String                  TAG              = AssetsOtherImageAddActivity.class.getSimpleName();
    /**
     * Values of pictureType, which routes picker and library results: IMAGE_DATA overwrites the
     * slot at currentPosition, and ADD_OTHER_DATA appends new items to the grid list.
     */
    private final int               IMAGE_DATA       = 1001;
    private final int               ADD_OTHER_DATA   = 1002;
    /**
     * Request codes for ImageShowActivity; a return with result code 12000 on either one reopens
     * the single-image picker for the matching target.
     */
    private final int               IMAGE_LOOK_UP_REQUEST = 12001;
    private final int               OTHER_IMAGE_LOOK_UP_REQUEST = 12002;
    @BindView(R.id.tv_topbar_title)
    TextView                        mTvTitle;
    @BindView(R.id.rv_sample_image)
    RecyclerView                    rvSampleImage;
    @BindView(R.id.rv_assets_other_image_add)
    RecyclerView                    mRvShowPhoto;
    @BindView(R.id.btn_assets_other_image_add_sub)
    SimpleButton                    mBtnSub;

    /**
     * 请求的资产Id
     */
    private String                  mRequestId;
    /**
     * Only the first launch overload puts assetsId and request_id, so with the short overload
     * these stay null.
     */
    private String                  mAssetsId;
    private String                  mMemberId;

    /**
     * 资产产权证id
     */
    private String                  certId = "";
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Set just before every picker or library screen is opened and read when its result comes
     * back, so it must still match the target at that moment.
     */
    private int                     pictureType;
    private int                     type;
    private GridLayoutManager       mGridViewLayoutManger;
    private AddAssetsImageDataAdapter imageDataAdapter;
    private AssetsDetailBean        assetDetail;

    /**
     * Passed to every selectPictures call; false only in ASSET_LIB_IMAGE mode.
     */
    private boolean                 isSelectAssetLib = true; // 是否可以选择资产库

    /**
     * One entry per upload slot from the asset's upload_image_list; entries are changed in place
     * by picker and library results, and the sample adapter shows the same list.
     */
    private List<AllAssUploadImageBean> sampleImageList = new ArrayList<>();
    /**
     * Index of the last tapped sample slot; it stays -1 until a row is tapped, and IMAGE_DATA
     * results index the list with it.
     */
    private int                     currentPosition = -1;
    private UpLoadFilePresenter     mUpLoadFilePresenter = new UpLoadFilePresenter();

    /**
     * Full launch with the asset detail, which initData reads for SURVEY_IMAGE and OTHER_IMAGE to
     * build the sample slots.
     */
    public static void launch(Context context, String requestId, String assetId, String memberId, String certId, AssetsDetailBean assetDetail, int type){
        Intent intent = new Intent(context, AssetsOtherImageAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", requestId);
        intent.putExtra("assetsId", assetId);
        intent.putExtra("memberId", memberId);
        intent.putExtra("certId", certId);
        intent.putExtra("asset_detail", assetDetail);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Short launch without asset detail or asset and request ids; it fits ASSET_LIB_IMAGE, where
     * initData skips asset_detail and submission uses only memberId and certId.
     */
    public static void launch(Context context, String certId, String memberId, int type){
        Intent intent = new Intent(context, AssetsOtherImageAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("certId", certId);
        intent.putExtra("memberId", memberId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_other_image_add;
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.add_image));
        mAssetsId = getIntent().getStringExtra("assetsId");
        mRequestId = getIntent().getStringExtra("request_id");
        mMemberId = getIntent().getStringExtra("memberId");
        certId = getIntent().getStringExtra("certId");
        // With no type extra this is 0, which takes the else branches below and the submitImage
        // path on submit.
        type = getIntent().getIntExtra("type", 0);
        if(type == SURVEY_IMAGE || type == OTHER_IMAGE){
            rvSampleImage.setVisibility(View.VISIBLE);
            assetDetail = (AssetsDetailBean) getIntent().getSerializableExtra("asset_detail");
            handlerImageList();
            showSampleImage();
        }else{
            rvSampleImage.setVisibility(View.GONE);
        }

        if(type == ASSET_LIB_IMAGE){
            isSelectAssetLib = false;
        }
        // Runs for every type and after handlerImageList, so the grid adapter starts with the
        // photos already put into photosShowList.
        showNetWorkPhoto();
    }

    /**
     * Rebuilds both lists from assetDetail and marks each slot whose field_name matches an
     * existing image key as already uploaded; for example a slot "door" and an image with key
     * "door" gives that slot the image's URL.
     */
    private void handlerImageList(){
        sampleImageList.clear();
        // Clearing first keeps a repeated call from adding the same images twice.
        photosShowList.clear();

        sampleImageList.addAll(assetDetail.getAsset_info().getUpload_image_list());
        Map<String, ImageListBean> tempMap = new HashMap<>();
        // In survey mode every field image can fill a slot, and the research images all go to the
        // grid.
        if(type == SURVEY_IMAGE){
            for (ImageListBean imageListBean : assetDetail.getAsset_info().getField_image_list()) {
                tempMap.put(imageListBean.getImage_key(), imageListBean);
            }
            photosShowList.addAll(assetDetail.getAsset_info().getResearchOtherImages());
        }else if(type == OTHER_IMAGE){
            for (ImageListBean imageListBean : assetDetail.getAsset_info().getImage_list()) {
                if(imageListBean.getIs_sample() > 0){
                    tempMap.put(imageListBean.getImage_key(), imageListBean);
                }else{
                    photosShowList.add(imageListBean);
                }
            }
        }

        // Slots with no matching key keep their empty state; if two images share a key, the later
        // one in the list wins because the map keeps the last put.
        for (AllAssUploadImageBean allAssUploadImageBean : sampleImageList) {
            if(tempMap.containsKey(allAssUploadImageBean.getField_name())){
                allAssUploadImageBean.setImageUrlPathValue(tempMap.get(allAssUploadImageBean.getField_name()).getImage_url());
                allAssUploadImageBean.setIsUploaded(true);
                // "-1" as the local path marks an image that exists only as a remote URL; the grid
                // viewer, the slot tap handler and the library handler all test for it.
                allAssUploadImageBean.setImageLocalPath("-1");
                allAssUploadImageBean.setIsUploadSuccess(true);
            }
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_assets_other_image_add_sub})public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_assets_other_image_add_sub:
                // Mode 3 and any unknown mode fall through to submitImage.
                if(type == SURVEY_IMAGE){
                    submitSurveyImage();
                }else if(type == ASSET_LIB_IMAGE){
                    submitAssetLibImage();
                }else{
                    submitImage();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the grid adapter's worker thread; the adapter is always created in initData, so it
        // exists here.
        mPhotosShowRvAdapter.stopWorkThread();
    }

    /**
     * 点击上传资产库图片
     */
    private void submitAssetLibImage(){
        //准备完成，开始上传
        for (int i=0; i<photosShowList.size(); i++){
            // Library items get image_url at once, while picker items are added without it, so
            // this waits until every grid photo has a URL.
            if(TextUtils.isEmpty(photosShowList.get(i).getImage_url())){
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return;
            }
        }

        // Disabled so the request cannot be sent twice; only failure enables it again, since
        // success closes the screen.
        mBtnSub.setEnabled(false);

        mUpLoadFilePresenter.addAssetsLibImage(mMemberId, certId+"", "", photosShowList, new IUpLoadFileCallback() {
            @Override
            public void onLoadSuccess() {
                // Stops the adapter thread before finishing so no upload keeps running for a
                // closed screen.
                mPhotosShowRvAdapter.stopWorkThread();
                ToastUtil.messageToast(AssetsOtherImageAddActivity.this, getString(R.string.success));
                finish();
            }

            @Override
            public void onUploadFailed(int code, String errorMsg) {
                AssetsOtherImageAddActivity.this.onUploadFailed(code, errorMsg);
                mBtnSub.setEnabled(true);
            }

            @Override
            public void onUploadProgress(long progress, long maxLength) {
                AssetsOtherImageAddActivity.this.onUploadProgress(progress, maxLength);
            }

            @Override
            public void onShowProgressLoading() {
                AssetsOtherImageAddActivity.this.onShowProgressLoading();
            }

            @Override
            public void onHideProgressLoading() {
                AssetsOtherImageAddActivity.this.onHideProgressLoading();
            }
        });
    }


    private void submitImage(){
        // Works on a copy so the sample entries appended below don't show up in the grid list.
        List<ImageListBean> sampleImageLists = new ArrayList<>(photosShowList);
        // Stops when a required slot is empty or a slot is still uploading; that method shows the
        // toast.
        if(!addSamplePictureInfo(sampleImageLists)){
            return;
        }
        //准备完成，开始上传
        for (int i=0; i<sampleImageLists.size(); i++){
            // Same URL check as the library path, now covering the appended sample entries as
            // well.
            if(TextUtils.isEmpty(sampleImageLists.get(i).getImage_url())){
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return;
            }
        }

        mBtnSub.setEnabled(false);

        // Sends grid photos and filled slots together against the asset and request ids.
        mUpLoadFilePresenter.addAssetsOtherImage(mAssetsId, mRequestId, sampleImageLists, new IUpLoadFileCallback() {
            @Override
            public void onLoadSuccess() {
                mPhotosShowRvAdapter.stopWorkThread();
                ToastUtil.messageToast(AssetsOtherImageAddActivity.this, getString(R.string.success));
                finish();
            }

            @Override
            public void onUploadFailed(int code, String errorMsg) {
                AssetsOtherImageAddActivity.this.onUploadFailed(code, errorMsg);

                mBtnSub.setEnabled(true);
            }

            @Override
            public void onUploadProgress(long progress, long maxLength) {
                AssetsOtherImageAddActivity.this.onUploadProgress(progress, maxLength);
            }

            @Override
            public void onShowProgressLoading() {
                AssetsOtherImageAddActivity.this.onShowProgressLoading();
            }

            @Override
            public void onHideProgressLoading() {
                AssetsOtherImageAddActivity.this.onHideProgressLoading();
            }
        });
    }

    /**
     * 点击新增实勘图片
     */
    private void submitSurveyImage(){
        // Same checks as submitImage; this call uses the empty HTTP callback, which has no
        // progress step, and leaves stopping the adapter thread to onDestroy.
        List<ImageListBean> sampleImageLists = new ArrayList<>(photosShowList);
        if(!addSamplePictureInfo(sampleImageLists)){
            return;
        }
        //准备完成，开始上传
        for (int i=0; i<sampleImageLists.size(); i++){
            if(TextUtils.isEmpty(sampleImageLists.get(i).getImage_url())){
                ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                return;
            }
        }

        mBtnSub.setEnabled(false);

        // A failure reports the error and re-enables the button, so the user can submit again.
        mUpLoadFilePresenter.addAssetSurveyImage(mAssetsId, mRequestId, sampleImageLists, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(AssetsOtherImageAddActivity.this, getString(R.string.success));
                finish();
            }

            @Override
            public void onShowing() {
                AssetsOtherImageAddActivity.this.onShowProgressLoading();
            }

            @Override
            public void onHideing() {
                AssetsOtherImageAddActivity.this.onHideProgressLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                AssetsOtherImageAddActivity.this.onUploadFailed(code, msg);
                mBtnSub.setEnabled(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 12000 from the viewer means the user asked to replace the image; for the
        // sample viewer currentPosition still points at the slot that was tapped.
        if(requestCode == IMAGE_LOOK_UP_REQUEST && resultCode == 12000){
            //重新选择样例图片
            pictureType = IMAGE_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId,"0", certId, isSelectAssetLib, pictureType, mOnHandlerResultCallback);
        }else if(requestCode == OTHER_IMAGE_LOOK_UP_REQUEST && resultCode == 12000){
            //重新选择其他图片
           pictureType = ADD_OTHER_DATA;
           selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId,"0", certId, isSelectAssetLib, pictureType, mOnHandlerResultCallback);
        }

        // The asset library screen uses the same constant as request and result code and returns
        // its picks as a serializable PictureLib list.
        if(requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE){ //点击了资产库
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i=0; i<selectPhotoList.size(); i++){
                PictureLib pictureLib = selectPhotoList.get(i);
                // Every pick writes the same slot, so if three library images come back the slot
                // keeps the third.
                if(pictureType == IMAGE_DATA){
                    AllAssUploadImageBean imageBean = sampleImageList.get(currentPosition);
                    imageBean.setImageUrlPathValue(pictureLib.getImg_path());
                    // The slot is marked as already uploaded with the library path as its URL, so
                    // it passes the required and uploading checks at submit.
                    imageBean.setImageLocalPath("-1");
                    imageBean.setIs_lib(1);
                    imageBean.setImageUrlPathKey(sampleImageList.get(currentPosition).getField_name());
                    imageBean.setOrientation(pictureLib.getOrientation());
                    imageBean.setUploadSource(pictureLib.getImage_source());
                    imageBean.setIsUploadSuccess(true);
                    imageBean.setSource_user_id(selectPhotoList.get(i).getUser_id());
                    imageBean.setLib_id(selectPhotoList.get(i).getUid());

                    imageDataAdapter.notifyItemChanged(currentPosition);
                }else if(pictureType == ADD_OTHER_DATA){
                    // Library items get image_url here, so grid submission needs no upload for
                    // them.
                    String url = pictureLib.getImg_path();
                    ImageListBean imageBean = new ImageListBean();
                    imageBean.setImageUrlPathValue(url);
                    imageBean.setImage_url(url);
                    imageBean.setImageLocalPath("-1");
                    imageBean.setIs_lib(1);
                    imageBean.setOrientation(pictureLib.getOrientation());
                    imageBean.setUploadSource(pictureLib.getImage_source());
                    imageBean.setIsUploadSuccess(true);
                    imageBean.setSource_user_id(selectPhotoList.get(i).getUser_id());
                    imageBean.setLib_id(selectPhotoList.get(i).getUid());

                    photosShowList.add(imageBean);
                    // Each insert is reported at the new last index so the grid animates only the
                    // added cell.
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size()-1);
                }
            }
        }
    }

    /**
     * Builds the three-column grid over photosShowList; the adapter holds the same list, so every
     * change here is followed by a notify call.
     */
    private void showNetWorkPhoto(){
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);//显示取消按钮
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                pictureType = ADD_OTHER_DATA;
                //如果添加了数据+号项则
                if (photosShowList.size() == position) {
                    //是否有正在上传，如果有正在上传的照片就不再开放相机
                    if(!mPhotosShowRvAdapter.isUploadings()){
                        //打开相册选择图片
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, true, mMemberId,"0", certId, isSelectAssetLib, pictureType, mOnHandlerResultCallback);
                    }else{
                        ToastUtil.messageToastLong(AssetsOtherImageAddActivity.this, getString(R.string.image_uploading_wait_select_multiple_image));
                    }
                }else{
                    // Builds viewer paths index by index with photosShowList, using the remote URL
                    // for "-1" entries and the local file otherwise, so the clicked position opens
                    // the same image.
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        String imageLocalPath = photosShowList.get(i).getImageLocalPath();
                        //判断是否传入的本地文件路径
                        if("-1".equals(imageLocalPath)){
                            imageLocalPath = photosShowList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(imageLocalPath);
                    }

                    // The viewer uses OTHER_IMAGE_LOOK_UP_REQUEST, so a replace result opens the
                    // picker for appending to the grid.
                    ImageShowActivity.launch(AssetsOtherImageAddActivity.this, OTHER_IMAGE_LOOK_UP_REQUEST, false,
                            0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removed by object, then the adapter is told which position went away.
                UploadBean delPhoto = photosShowList.get(position);
                photosShowList.remove(delPhoto);
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }
        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Refreshes the cell once its upload finishes so it shows the uploaded state.
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int errorType, String error) {
                // Upload errors for grid photos go to the shared failure handler; the photo stays
                // in the list.
                AssetsOtherImageAddActivity.this.onUploadFailed(errorType, error);
            }
        });
    }

    /**
     * Shows one row per sample slot in a vertical list over sampleImageList.
     */
    private void showSampleImage(){
        imageDataAdapter = new AddAssetsImageDataAdapter(this, sampleImageList);
        rvSampleImage.setLayoutManager(new LinearLayoutManager(this));
        rvSampleImage.setAdapter(imageDataAdapter);
        rvSampleImage.setHasFixedSize(true);
        imageDataAdapter.setImageDateListener(new AddAssetsImageDataAdapter.OnImageDateListener() {
            @Override
            public void onSelectImageDateListener(int position) {
                // Records the slot and the routing before any picker or viewer is opened, since
                // the result handlers read both.
                currentPosition = position;
                pictureType = IMAGE_DATA;
                // Takes the file name from the local path, or from the remote URL when the path is
                // "-1"; a non-empty name opens the viewer, an empty one opens the picker directly.
                String fileName = AppUtil.loadPictureUrlOrSize(sampleImageList.get(position).getImageLocalPath(), "");
                if(TextUtils.equals("-1", sampleImageList.get(position).getImageLocalPath())){
                    fileName = AppUtil.loadPictureUrlOrSize(sampleImageList.get(position).getImageUrlPathValue(), "");
                }

                if(!TextUtils.isEmpty(fileName)){
                    ImageShowActivity.launch(AssetsOtherImageAddActivity.this, IMAGE_LOOK_UP_REQUEST,
                            false, fileName, 0, true);
                }else{
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId,"0", certId, isSelectAssetLib, pictureType, mOnHandlerResultCallback);
                }
            }

            @Override
            public void onDisplayImageDateListener(int position) {
                // Opens the slot's example image with request code 0, so its return matches no
                // branch in onActivityResult.
                String sampleImage = sampleImageList.get(position).getSample_image();
                if(!TextUtils.isEmpty(sampleImage)){
                    ImageShowActivity.launch(AssetsOtherImageAddActivity.this, 0,
                            false, sampleImage, 0, false);
                }
            }
        });
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Guard for a callback arriving when the adapter field is not set.
                if(imageDataAdapter != null){
                    imageDataAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int errorType, String error) {
                AssetsOtherImageAddActivity.this.onUploadFailed(errorType, error);
            }
        });
    }

    /**
     * 选择图片
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Grid data shared with the grid adapter and, as a copy, with the submit methods.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            // A null result list means nothing was picked and both lists stay unchanged.
            if(resultList == null) return;
            if (pictureType == IMAGE_DATA) {
                // Only the first photo is used for a slot, since a slot holds a single image.
                PhotoInfo photo = resultList.get(0);
                AllAssUploadImageBean imageBean = sampleImageList.get(currentPosition);
                imageBean.setImageLocalPath(photo.getPhotoPath());
                imageBean.setOrientation(photo.getOrientation());
                imageBean.setUploadSource(uploadSource);
                // The slot's field_name becomes the upload key, the same key addSamplePictureInfo
                // later sends as image_key.
                imageBean.setImageUrlPathKey(sampleImageList.get(currentPosition).getField_name());
                imageBean.setFileType("member_assets");
                // Resetting both flags marks the slot as not uploaded, so the earlier URL no
                // longer counts as done for this new photo.
                imageBean.setIsUploaded(false);
                imageBean.setIsUploadSuccess(false);

                imageDataAdapter.notifyItemChanged(currentPosition);
            } else if(pictureType == ADD_OTHER_DATA){
                // Each picked photo becomes a new grid item with only a local path; it has no
                // image_url yet, so submission waits until one is set.
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photo = resultList.get(i);
                    ImageListBean imageBean = new ImageListBean();
                    imageBean.setOrientation(photo.getOrientation());
                    imageBean.setImageLocalPath(photo.getPhotoPath());
                    imageBean.setUploadSource(uploadSource);
                    imageBean.setFileType("member_assets");
                    photosShowList.add(imageBean);
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size()-1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * 检查样例图片并把已上传的样例图片添加到待提交列表中
     */
    private boolean addSamplePictureInfo(List<ImageListBean> sampleImageLists) {
        // Checks each slot in order and stops at the first required slot with no URL or the first
        // slot still uploading, returning false after a toast.
        for (AllAssUploadImageBean sampleImageUploadBean : sampleImageList) {
            // The required check comes first, so an empty required slot reports missing even while
            // another slot is uploading.
            if(sampleImageUploadBean.getIs_required() == 1 && (sampleImageUploadBean.getImageUrlPathValue() == null || sampleImageUploadBean.getImageUrlPathValue().isEmpty())){
                ToastUtil.messageToast(AssetsOtherImageAddActivity.this, getString(R.string.miss_required_image));
                return false;
            }
            if(sampleImageUploadBean.isUploading()){
                ToastUtil.messageToast(AssetsOtherImageAddActivity.this, getString(R.string.image_loading_please_wait));
                return false;
            }

            // Only slots with a URL are sent: with three slots where the second is optional and
            // empty, two entries are appended.
            if(sampleImageUploadBean.getImageUrlPathValue() != null && !sampleImageUploadBean.getImageUrlPathValue().isEmpty()){
                ImageListBean sampleImageListBean = new ImageListBean();
                // Slot images are sent with uid "-1" and their field_name as image_key, matching
                // the key that handlerImageList uses to map them back.
                sampleImageListBean.setUid("-1");
                sampleImageListBean.setImageUrlPathValue(sampleImageUploadBean.getImageUrlPathValue());
                sampleImageListBean.setImage_url(sampleImageUploadBean.getImageUrlPathValue());
                sampleImageListBean.setImage_key(sampleImageUploadBean.getField_name());
                sampleImageListBean.setImage_source(sampleImageUploadBean.getUploadSource());
                sampleImageListBean.setIs_lib(sampleImageUploadBean.getIs_lib());

                sampleImageLists.add(sampleImageListBean);
            }
        }
        // On false, entries appended so far are thrown away with the caller's local copy, so
        // nothing partial is submitted.
        return true;
    }
}
