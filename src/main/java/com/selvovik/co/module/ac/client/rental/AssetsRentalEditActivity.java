/*
 * Edits one rental record of a client's asset. It fills the renter, monthly-rent and remark inputs
 * from the AssetsRental passed in the launch intent, shows the record's existing images in one
 * grid and images added in this session in a second grid. Removing an existing image appends its
 * uid to a comma-separated string. The save button sends that string, the edited text and the new
 * image list through ClientPresenter, and the screen closes on success. New images come from the
 * picker through mOnHanlderResultCallback or from a picture-library result in onActivityResult,
 * and delete asks for confirmation before calling the presenter.
 */
package com.selvovik.co.module.ac.client.rental;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class AssetsRentalEditActivity extends NetworkBaseUploadActivity {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.edit_rental_edit_rentals)
    EditText mEditRentals;
    @BindView(R.id.edit_rental_edit_month_rentals)
    EditText mEditMonthRentals;
    @BindView(R.id.edit_rental_edit_remark)
    EditText mEditRemark;
    @BindView(R.id.rv_rental_edit_photo_show)
    RecyclerView mRecyclerViewShow;

    @BindView(R.id.rv_rental_edit_photo)
    RecyclerView mRecyclerView;

    /**
     * Built on the first delete tap and reused on later taps.
     */
    private PromptDialog mPromptDeleteDialog;
    private AssetsRental mAssetsRental;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Request id from the launch intent, handed unchanged to the edit call.
     */
    private String mRequestId;
    /**
     * Images already on the record; an entry removed here has its uid recorded in stringBuilder.
     */
    private List<ImageListBean> photoShowList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    /**
     * Images added in this session; this is the list the save call sends.
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    /**
     * Scratch list rebuilt before each full-screen preview from whichever grid was tapped.
     */
    private List<String> pathList = new ArrayList<>();
    private int mRequestCode = 0;
    /**
     * Passed to selectPictures when the add cell is tapped.
     */
    private final int PHOTOS = 1000;
    private String certId = "";

    /**
     * Puts the record, request id and certId under the keys that initData reads back. With
     * FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the stack receives the intent
     * and no new one is created.
     */
    public static void launch(Context context, AssetsRental assetsRental, String requestId, String certId) {
        Intent intent = new Intent(context, AssetsRentalEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("assetsRental", assetsRental);
        intent.putExtra("request_id", requestId);
        intent.putExtra("certId", certId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the launch extras and copies the record's images into photoShowList before the grids
     * are built, so the first layout already shows them. It then fills the text inputs.
     */
    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.rentals));
        mAssetsRental = (AssetsRental) getIntent().getSerializableExtra("assetsRental");
        mRequestId = getIntent().getStringExtra("request_id");
        certId = getIntent().getStringExtra("certId");
        // A record with no image list leaves the existing-image grid empty.
        if (mAssetsRental.getImage_list() != null) {
            photoShowList.addAll(mAssetsRental.getImage_list());
        }
        //初始化显示图片
        showPhoto();
        showNetWorkPhoto();
        mRecyclerViewShow.setNestedScrollingEnabled(false);
        mRecyclerView.setNestedScrollingEnabled(false);
        mEditRentals.setText(mAssetsRental.getRenter());
        mEditMonthRentals.setText(mAssetsRental.getMonthly_rent());
        mEditRemark.setText(mAssetsRental.getRemark());
    }

    //删除照片ID
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Three columns, cancel marks shown and the add cell turned off, so every position maps
     * straight to an index in photoShowList.
     */
    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(AssetsRentalEditActivity.this,
                photoShowList, mRecyclerViewShow);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        // mGridViewLayoutManger is overwritten again in showPhoto; each grid keeps its own
        // instance through setLayoutManager.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRecyclerViewShow.setLayoutManager(mGridViewLayoutManger);
        mRecyclerViewShow.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRecyclerViewShow.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // An image that has only a URL stores "-1" as its local path, so the preview falls
                // back to its URL.
                pathList.clear();
                for (int i = 0; i < photoShowList.size(); i++) {
                    String pic = photoShowList.get(i).getImageLocalPath();
                    if ("-1".equals(pic)) {
                        pic = photoShowList.get(i).getImageUrlPathValue();
                    }
                    pathList.add(pic);
                }
                ImageShowActivity.launch(AssetsRentalEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false,
                        0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The uid is read before the item is removed. The comma goes only between entries,
                // so the string never starts with one.
                ImageListBean imageListBean = photoShowList.get(position);
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(imageListBean.getUid());
                }
                else {
                    stringBuilder.append("," + imageListBean.getUid());
                }
                photoShowList.remove(imageListBean);
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Sets up the new-image grid. The add cell is not switched off here, and a tap at position
     * photoList.size(), one past the last image, is treated as that cell.
     */
    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(AssetsRentalEditActivity.this, photoList, mRecyclerView);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mGridViewLayoutManger);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRecyclerView.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // With two images, taps on 0 and 1 open the preview and a tap on 2 opens the
                // picker, using the record's member id and certId, with mOnHanlderResultCallback
                // receiving the picks.
                if (photoList.size() == position) {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET,
                            true, mAssetsRental.getMember_id(), "0", certId,true,
                            PHOTOS, mOnHanlderResultCallback);
                }
                else {
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        String pic = photoList.get(i).getImageLocalPath();
                        if ("-1".equals(pic)) {
                            pic = photoList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(pic);
                    }
                    ImageShowActivity.launch(AssetsRentalEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false,
                            0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Only drops the image from what save will send; unlike the existing-image grid,
                // no uid is recorded.
                photoList.remove(photoList.get(position));
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });
        // Success redraws only the affected item; failure is shown through the activity's own
        // onUploadFailed.
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int code, String msg) {
                AssetsRentalEditActivity.this.onUploadFailed(code, msg);
            }
        });
    }

    /**
     * One handler for three buttons, told apart by view id; btn_rental_edit_photo is the save
     * action.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_rental_edit_photo, R.id.btn_rental_edit_photo_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_rental_edit_photo:
                String rentals = mEditRentals.getText().toString().trim();
                String monthRentals = mEditMonthRentals.getText().toString().trim();
                String remark = mEditRemark.getText().toString().trim();
                // An image flagged as uploaded whose URL is still empty stops the save with a wait
                // message; the user can tap again once the URL is filled in.
                for (int i = 0; i < photoList.size(); i++) {
                    UploadBean uploadBean = photoList.get(i);
                    if (uploadBean.getIsUploaded() && TextUtils.isEmpty(uploadBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
                // Renter and monthly rent are both required and the remark may be empty; the
                // numeric asset id becomes a string by concatenation with "".
                if (!TextUtils.isEmpty(rentals) && !TextUtils.isEmpty(monthRentals)) {
                    new ClientPresenter().editClientAssetsRental(mRequestId, stringBuilder.toString(), mAssetsRental.getUid(),
                            "" + mAssetsRental.getAsset_id(), rentals, monthRentals, remark,
                            photoList,updateFileCallback);
                    // The removed-photo ids are kept until the save succeeds, so a retried save
                    // sends them again.
                }
                else {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                }
                break;
            case R.id.btn_rental_edit_photo_delete:
                // The listener is fixed when the dialog is first built, so later taps show the
                // same dialog.
                if (mPromptDeleteDialog == null) {
                    mPromptDeleteDialog = new PromptDialog(AssetsRentalEditActivity.this,
                            getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int which) {
                            // Only which == 1 starts the delete; any other value just dismisses
                            // the dialog.
                            if (which == 1) {
                                new ClientPresenter().deleteClientAssetsRental(mAssetsRental.getUid(), deleteCallback);
                            } else {
                                mPromptDeleteDialog.dismiss();
                            }
                        }
                    });
                }
                mPromptDeleteDialog.show();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }
    //删除监听接口
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(AssetsRentalEditActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onFailed(int code, String msg) {
            onUploadFailed(code, msg);
        }

        @Override
        public void onShowing() {

        }

        @Override
        public void onHideing() {

        }
    };
    /**
     * Receives the result of the edit call. Progress and loading events pass straight through to
     * the activity, and success clears the removed-uid list before closing.
     */
    private IUpLoadFileCallback updateFileCallback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            stringBuilder.delete(0, stringBuilder.length());
            ToastUtil.messageToast(AssetsRentalEditActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onUploadFailed(int code, String msg) {
            AssetsRentalEditActivity.this.onUploadFailed(code, msg);
        }

        @Override
        public void onUploadProgress(long currentSize, long totalSize) {
            AssetsRentalEditActivity.this.onUploadProgress(currentSize, totalSize);
        }

        @Override
        public void onShowProgressLoading() {
            AssetsRentalEditActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            AssetsRentalEditActivity.this.onHideProgressLoading();
        }
    };

    /**
     * Handles two results. An address-selection result with code 1 closes this screen and passes
     * RESELECT_ADDRESS back. A picture-library result appends each chosen picture to photoList.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keeps the last request code seen, whatever the result.
        mRequestCode = requestCode;
        if (requestCode == Constants.SELECT_ADDRESS_REQUEST_CODE && resultCode == 1) {
            setResult(Constants.RESELECT_ADDRESS);
            finish();
        }
        // Library pictures already have a URL, so the local path is set to "-1" for the preview
        // fallback. They are also marked upload-successful with is_lib 1.
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> pictureLibs = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < pictureLibs.size(); i++) {
                PictureLib pictureLib = pictureLibs.get(i);
                String imagePath = pictureLib.getImg_path();
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setImageUrlPathValue(imagePath);
                imageListBean.setImageLocalPath("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setOrientation(pictureLib.getOrientation());
                imageListBean.setUploadSource(pictureLib.getImage_source());
                imageListBean.setIsUploadSuccess(true);
                photoList.add(imageListBean);
                // Each insert is notified right after its add, so three picks onto two images
                // notify positions 2, 3 and 4.
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }
    //选择图片文件回调
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int number) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    String imagePath = photoInfo.getPhotoPath();
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setImageLocalPath(imagePath);
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(number);
                    imageListBean.setFileType("member_assets_rental");
                    photoList.add(imageListBean);
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }
            }
        }
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_rental_edit;
    }
}
