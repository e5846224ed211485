/*
 * Lets the user edit the house images of a member's residence: a list of predefined image slots
 * (some required, each with a sample) and a three-column grid of extra photos, submitted together
 * in one request. initData reads the MemberResidence and member id from the launch intent. It
 * builds the slot list from system config merged with the residence's field images, and the grid
 * from its image list. A tap on either list sets pictureType (and currentPosition for a slot)
 * before opening the picker or the viewer, and the picker callback and onActivityResult read that
 * shared state to decide whether a result fills a slot or appends grid photos.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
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
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Screen state is kept in plain fields, so every callback below runs on the UI thread and reads
 * whatever the last tap left in pictureType and currentPosition.
 */
public class PlaceOfResidenceHouseImageActivity extends NetworkBaseActivity {
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_sample_image)
    RecyclerView rvSampleImage;
    @BindView(R.id.rv_residence_address_image_show_photo)
    RecyclerView mRvShowPhoto;
    private AddAssetsImageDataAdapter imageDataAdapter;
    private int addPhotoPosition;
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Backing list of the grid adapter; the adapter treats index size() as the add slot, so this
     * list holds only real photos.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private final int PHOTOS = 1000;
    /**
     * Rebuilt on every grid photo tap so its indices line up one-to-one with photosShowList for
     * the viewer.
     */
    private List<String> pathList = new ArrayList<>();
    private final int IMAGE_DATA = 1001;
    private final int ADD_OTHER_DATA = 1002;
    /**
     * Holds IMAGE_DATA or ADD_OTHER_DATA and routes the next picker or library result to a slot or
     * to the grid; it must be set before a picker is opened.
     */
    private int pictureType;
    /**
     * Viewer request codes; a viewer result of 12000 for either of them reopens the picker for the
     * same target.
     */
    private final int IMAGE_LOOK_UP_REQUEST = 12001;
    private final int OTHER_IMAGE_LOOK_UP_REQUEST = 12002;
    /**
     * Slot list shown by imageDataAdapter, filled from system config in showSamplePicture.
     */
    private List<AllAssUploadImageBean> uploadImageList = new ArrayList<>();
    private MemberResidence memberResidence;
    /**
     * Index of the last tapped slot; stays -1 until onSelectImageDateListener runs, and IMAGE_DATA
     * results write into this index.
     */
    private int currentPosition = -1;
    private ClientPresenter clientPresenter;
    private String mMemberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The extra keys here must match the ones initData reads back; SINGLE_TOP keeps a second
     * launch from stacking a copy when this screen is already on top.
     */
    public static void launch(Context context, MemberResidence memberResidence, String memberId) {
        Intent intent = new Intent(context, PlaceOfResidenceHouseImageActivity.class);
        intent.putExtra("memberResidence", memberResidence);
        intent.putExtra("memberId", memberId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_place_of_residence_house_image;
    }

    /**
     * memberResidence must be read before showSamplePicture and showNetWorkPhoto, because both
     * dereference it.
     */
    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.house_image));
        clientPresenter = new ClientPresenter();
        memberResidence = (MemberResidence) getIntent().getSerializableExtra("memberResidence");
        mMemberId = getIntent().getStringExtra("memberId");
        showSamplePicture();
        showNetWorkPhoto();
    }

    /**
     * Submit validates the slots, appends their images, checks the grid for unfinished uploads,
     * then sends everything through ClientPresenter; callback closes the screen on success.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_residence_address_image_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_residence_address_image_sub:
                // Works on a copy so the slot beans appended by addSamplePictureInfo never enter
                // photosShowList, which the grid adapter displays, and a rejected submit leaves
                // the grid unchanged.
                List<ImageListBean> image_list = new ArrayList<>(photosShowList);
                boolean isImage = addSamplePictureInfo(image_list);
                if (!isImage) {
                    return;
                }
                // An uploaded entry without a URL value is treated as still loading; slot beans
                // added above always carry a URL, so in practice only grid entries can trip this.
                for (int i = 0; i < image_list.size(); i++) {
                    ImageListBean bean = image_list.get(i);
                    if (bean.getIsUploaded() && TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
                // The uid is turned into a string by concatenation because the presenter takes the
                // id as text.
                clientPresenter.editMemberResidenceImage(memberResidence.getUid() + "", image_list, callback);
                break;
        }
    }

    /**
     * Copies the residence's existing images into the grid; a null image list just gives an empty
     * grid with only the add slot.
     */
    private void showNetWorkPhoto() {
        photosShowList.clear();
        if (memberResidence.getImage_list() != null) {
            photosShowList.addAll(memberResidence.getImage_list());
        }
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                pictureType = ADD_OTHER_DATA;
                // The slot after the last photo is the "add" button
                if (photosShowList.size() == position) {
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_RESIDENCE, true, mMemberId, "0", ADD_OTHER_DATA, mOnHanlderResultCallback);
                    }
                } else {
                    // Each entry prefers the remote URL and falls back to the local path when the
                    // URL is empty or the literal text "null", which covers photos picked but not
                    // yet uploaded.
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean photoInfo = photosShowList.get(i);
                        String photoPath = photoInfo.getImage_url();
                        if (TextUtils.isEmpty(photoPath) || "null".equalsIgnoreCase(photoPath)) {
                            photoPath = photoInfo.getImageLocalPath();
                        }
                        pathList.add(photoPath);
                    }
                    // The tapped position is passed so the viewer opens on the same photo within
                    // pathList.
                    ImageShowActivity.launch(PlaceOfResidenceHouseImageActivity.this, OTHER_IMAGE_LOOK_UP_REQUEST, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes by object, then notifies with the tapped position, so list and adapter
                // indices stay in step.
                ImageListBean listBean = photosShowList.get(position);
                photosShowList.remove(listBean);
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }
        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int i) {
                mPhotosShowRvAdapter.notifyItemChanged(i);
            }

            @Override
            public void onUpyunUploadFailure(int errorCode, String msg) {
                onFailed(errorCode, msg);
            }
        });
    }

    /**
     * Two separate checks: a viewer result of 12000 reopens the single-image picker, and a library
     * selection is applied to the target chosen by pictureType.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == IMAGE_LOOK_UP_REQUEST && resultCode == 12000) {
            pictureType = IMAGE_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", IMAGE_DATA, mOnHanlderResultCallback);
        } else if (requestCode == OTHER_IMAGE_LOOK_UP_REQUEST && resultCode == 12000) {
            pictureType = ADD_OTHER_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", ADD_OTHER_DATA, mOnHanlderResultCallback);
        }
        // Pictures picked from the picture library are already uploaded
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            // With IMAGE_DATA every picked library image overwrites the same slot at
            // currentPosition, so if several are picked the last one wins.
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                if (pictureType == IMAGE_DATA) {
                    AllAssUploadImageBean uploadImageBean = uploadImageList.get(currentPosition);
                    uploadImageBean.setImageUrlPathValue(selectPhotoList.get(i).getImg_path());
                    // A local path of "-1" marks the image as remote-only, which is the test
                    // onSelectImageDateListener uses to read the URL instead.
                    uploadImageBean.setImageLocalPath("-1");
                    uploadImageBean.setIs_lib(1);
                    uploadImageBean.setImageUrlPathKey(uploadImageList.get(currentPosition).getField_name());
                    uploadImageBean.setOrientation(selectPhotoList.get(i).getOrientation());
                    uploadImageBean.setUploadSource(selectPhotoList.get(i).getImage_source());
                    uploadImageBean.setIsUploadSuccess(true);
                    uploadImageBean.setSource_user_id(selectPhotoList.get(i).getUser_id());
                    uploadImageBean.setLib_id(selectPhotoList.get(i).getUid());
                    imageDataAdapter.notifyItemChanged(currentPosition);
                } else if (pictureType == ADD_OTHER_DATA) {
                    ImageListBean bean = new ImageListBean();
                    bean.setUid("-1");
                    bean.setIs_lib(1);
                    bean.setImageUrlPathValue(selectPhotoList.get(i).getImg_path());
                    bean.setImage_url(selectPhotoList.get(i).getImg_path());
                    bean.setOrientation(selectPhotoList.get(i).getOrientation());
                    bean.setImageLocalPath("-1");
                    bean.setIsUploadSuccess(true);
                    bean.setUploadSource(selectPhotoList.get(i).getImage_source());
                    bean.setFileType("member_residence");
                    bean.setSource_user_id(selectPhotoList.get(i).getUser_id());
                    bean.setLib_id(selectPhotoList.get(i).getUid());
                    photosShowList.add(bean);
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }

        }
    }

    /**
     * Builds the slot list, then fills any slot whose field name matches an image_key in the
     * residence's field images; if two images share a key the later one wins in the map.
     */
    private void showSamplePicture() {
        uploadImageList.clear();
        uploadImageList.addAll(new InitAPI(this).jsonSystemDataInit().getAllAssUploadImageBeanList());
        List<ImageListBean> field_image_list = memberResidence.getField_image_list();
        Map<String, ImageListBean> mapImage = new HashMap<>();
        for (ImageListBean imageListBean : field_image_list) {
            mapImage.put(imageListBean.getImage_key(), imageListBean);
        }
        for (AllAssUploadImageBean bean : uploadImageList) {
            if (mapImage.containsKey(bean.getField_name())) {
                ImageListBean reqResidenceImageBean = mapImage.get(bean.getField_name());
                bean.setImageUrlPathValue(reqResidenceImageBean.getImage_url());
                // Matched slots are marked uploaded and remote-only (local path "-1"), so they
                // count as filled at submit without a new upload.
                bean.setIsUploaded(true);
                bean.setImageLocalPath("-1");
                bean.setIsUploadSuccess(true);
            }
        }
        imageDataAdapter = new AddAssetsImageDataAdapter(PlaceOfResidenceHouseImageActivity.this, uploadImageList);
        rvSampleImage.setLayoutManager(new LinearLayoutManager(PlaceOfResidenceHouseImageActivity.this));
        rvSampleImage.setAdapter(imageDataAdapter);
        rvSampleImage.setHasFixedSize(true);
        imageDataAdapter.setImageDateListener(new AddAssetsImageDataAdapter.OnImageDateListener() {
            @Override
            public void onSelectImageDateListener(int i) {
                currentPosition = i;
                pictureType = IMAGE_DATA;
                // Tries the local path first; for a remote-only slot it swaps to the stored URL. A
                // non-empty result opens the viewer, whose 12000 result reopens the picker; an
                // empty result means an empty slot and opens the picker at once.
                String imageUrlPathValue = AppUtil.loadPictureUrlOrSize(uploadImageList.get(i).getImageLocalPath(), "");
                // A local path of "-1" means the image only exists remotely
                if (TextUtils.equals("-1", uploadImageList.get(i).getImageLocalPath())) {
                    imageUrlPathValue = AppUtil.loadPictureUrlOrSize(uploadImageList.get(i).getImageUrlPathValue(), "");
                }
                if (!TextUtils.isEmpty(imageUrlPathValue)) {
                    ImageShowActivity.launch(PlaceOfResidenceHouseImageActivity.this, IMAGE_LOOK_UP_REQUEST, false, imageUrlPathValue, 0, true);
                } else {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", IMAGE_DATA, mOnHanlderResultCallback);
                }
            }

            @Override
            public void onDisplayImageDateListener(int i) {
                // Sample images open in the viewer with request code 0, which onActivityResult
                // does not handle, so nothing follows the viewer closing.
                String sample_image = uploadImageList.get(i).getSample_image();
                if (!TextUtils.isEmpty(sample_image)) {
                    ImageShowActivity.launch(PlaceOfResidenceHouseImageActivity.this, 0, false, sample_image, 0, false);
                }
            }
        });
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int i) {
                // Only a row refresh happens here; the slot bean itself carries the new upload
                // state.
                if (imageDataAdapter != null) {
                    imageDataAdapter.notifyItemChanged(i);
                }
            }

            @Override
            public void onUpyunUploadFailure(int errorCode, String msg) {
                onFailed(errorCode, msg);
            }
        });
    }

    /**
     * Connects presenter progress and errors to the activity's own loading and error UI; a
     * successful save shows a toast and finishes.
     */
    private IHttpEmptyCallback callback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(PlaceOfResidenceHouseImageActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onShowing() {
            PlaceOfResidenceHouseImageActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PlaceOfResidenceHouseImageActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            PlaceOfResidenceHouseImageActivity.this.onFailed(errorCode, msg);
        }
    };

    /**
     * Routes picker results by pictureType. A slot takes only the first photo, while the grid
     * appends every photo returned.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            if (resultList != null) {
                if (pictureType == IMAGE_DATA) {
                    PhotoInfo photoInfo = resultList.get(0);
                    AllAssUploadImageBean uploadImageBean = uploadImageList.get(currentPosition);
                    // Setting a local path while setIsUploaded(false) marks the slot as holding a
                    // new, not yet submitted image instead of a remote one.
                    uploadImageBean.setImageLocalPath(photoInfo.getPhotoPath());
                    uploadImageBean.setOrientation(photoInfo.getOrientation());
                    uploadImageBean.setUploadSource(uploadSource);
                    uploadImageBean.setImageUrlPathKey(uploadImageList.get(currentPosition).getField_name());
                    uploadImageBean.setFileType("member_residence");
                    uploadImageBean.setIsUploaded(false);
                    imageDataAdapter.notifyItemChanged(currentPosition);
                } else if (pictureType == ADD_OTHER_DATA) {
                    for (int i = 0; i < resultList.size(); i++) {
                        PhotoInfo photoInfo = resultList.get(i);
                        ImageListBean bean = new ImageListBean();
                        // Picked photos enter the grid with only a local path; uid "-1" marks them
                        // as new entries for the server.
                        bean.setUid("-1");
                        bean.setImageLocalPath(photoInfo.getPhotoPath());
                        bean.setOrientation(photoInfo.getOrientation());
                        bean.setUploadSource(uploadSource);
                        bean.setFileType("member_residence");
                        photosShowList.add(bean);
                        // The new photo is last, so it is inserted at size() - 1, ahead of the
                        // add slot.
                        mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                    }

                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * Walks the slots in order. The first required slot with no URL, or the first slot still
     * uploading, shows a toast and returns false. Otherwise each slot with a URL is added as a new
     * bean with uid "-1" and image_key set to the slot's field name. For example, with slots A
     * (required, filled), B (optional, empty) and C (filled), the list gains two beans for A and
     * C. An early return can leave part of the beans already added, which is why onClick passes a
     * throwaway copy.
     */
    private boolean addSamplePictureInfo(List<ImageListBean> list_image) {
        for (AllAssUploadImageBean allAssUploadImageBean : uploadImageList) {
            if (allAssUploadImageBean.getIs_required() == 1 && (allAssUploadImageBean.getImageUrlPathValue() == null || allAssUploadImageBean.getImageUrlPathValue().isEmpty())) {
                ToastUtil.messageToast(PlaceOfResidenceHouseImageActivity.this, getString(R.string.miss_required_image));
                return false;
            }
            if (allAssUploadImageBean.isUploading()) {
                ToastUtil.messageToast(PlaceOfResidenceHouseImageActivity.this, getString(R.string.image_loading_please_wait));
                return false;
            }
            if (allAssUploadImageBean.getImageUrlPathValue() != null && !allAssUploadImageBean.getImageUrlPathValue().isEmpty()) {
                ImageListBean bean = new ImageListBean();
                bean.setUid("-1");
                bean.setImageUrlPathValue(allAssUploadImageBean.getImageUrlPathValue());
                bean.setImage_key(allAssUploadImageBean.getField_name());
                list_image.add(bean);
            }
        }
        return true;
    }
}
