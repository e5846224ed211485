/*
 * Shows an account picture and lets the user replace it and upload the replacement. The screen
 * opens on the image path passed to launch. The right top-bar text checks storage and camera
 * permissions, then either takes a photo or first shows the current pick in ImageShowActivity,
 * whose matching result also leads to taking a photo. Every photo result passes through
 * mOnHanlderResultCallback, which stores and shows it and, while isTailor is set, opens a crop
 * whose result returns to the same callback. Submit sends the stored PhotoInfo through
 * AccountPresenter.editCoPhotos, and upLoadFileCallback closes the screen on success.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.register.SignUpSuccessActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.ToastUtil;

import java.util.List;

public class EditAccountInfoImageActivity extends NetworkBaseUploadActivity {
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.edit_acc_info_image)
    PhotoView mPhotoView;
    /**
     * Request code given to both takePhoto and openCrop, so capture and crop results arrive under
     * one code.
     */
    private final int LOAD_HEAD = 1000;
    /**
     * Path of the latest picked or cropped photo; empty until the gallery callback runs, and
     * startCamera uses that emptiness to choose between preview and capture.
     */
    private String mHeadPath = "";
    /**
     * Set after takePhoto so the next result is sent on to cropping; cleared once the crop opens,
     * so the cropped result is only stored and shown.
     */
    private boolean isTailor;
    /**
     * Image from the launching intent; it is displayed but never uploaded.
     */
    private String mImagePath;
    /**
     * Both permissions are checked together, and a missing one causes a request for the whole
     * array.
     */
    private static final String[] PERMISSIONS = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * The photo that submit uploads; it stays null until a gallery result arrives, so a screen
     * showing only the launch image cannot submit.
     */
    private PhotoInfo mPhotoInfo;
    /**
     * Passes upload progress, loading and failure to the base-class handlers; only success closes
     * this screen.
     */
    private IUpLoadFileCallback upLoadFileCallback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            finish();
        }

        @Override
        public void onUploadFailed(int errCode, String errorMsg) {
            EditAccountInfoImageActivity.this.onUploadFailed(errCode, errorMsg);
        }

        @Override
        public void onUploadProgress(long current, long total) {
            EditAccountInfoImageActivity.this.onUploadProgress(current, total);
        }

        @Override
        public void onShowProgressLoading() {
            EditAccountInfoImageActivity.this.onShowing();
        }

        @Override
        public void onHideProgressLoading() {
            EditAccountInfoImageActivity.this.onHideing();
        }
    };
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int from) {
            if (resultList != null) {
                // Only the first entry of the result list is used.
                mPhotoInfo = resultList.get(0);
                mHeadPath = mPhotoInfo.getPhotoPath();
                // The new photo is shown at once, before any crop finishes.
                Glide.with(EditAccountInfoImageActivity.this).load(mPhotoInfo.getPhotoPath()).into(mPhotoView);
                if (isTailor) {
                    GalleryFinal.openCrop(LOAD_HEAD, mHeadPath, mOnHanlderResultCallback);
                    isTailor = false;
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    /**
     * The image to show travels as the "path" extra, which initData reads back.
     */
    public static void launch(Context context, String path) {
        Intent intent = new Intent(context, EditAccountInfoImageActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_account_info_edit_image;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.picture));
        mTvRight.setText(getString(R.string.again_upload));
        mImagePath = getIntent().getStringExtra("path");
        // With no path the view stays blank until a photo is picked.
        if (!TextUtils.isEmpty(mImagePath)) {
            Glide.with(this).load(mImagePath).into(mPhotoView);
        }
    }

    @OnClick(value = {R.id.tv_topbar_right, R.id.btn_topbar_left, R.id.btn_acc_info_image_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_topbar_right:
                if (PermissionsUtil.hasPermission(this, PERMISSIONS)) {
                    startCamera();
                } else {
                    PermissionsUtil.requestPermission(this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            startCamera();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {
                            ToastUtil.messageToast(EditAccountInfoImageActivity.this, getString(R.string.please_open_permissions));
                        }
                    }, PERMISSIONS);
                }
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            // Uploads only a photo chosen on this screen; otherwise a toast asks for content.
            case R.id.btn_acc_info_image_sub:
                if (mPhotoInfo != null) {
                    AccountPresenter mAccountPresenter = new AccountPresenter();
                    mAccountPresenter.editCoPhotos(mPhotoInfo, upLoadFileCallback);
                } else {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 12000 is the request code startCamera passes to ImageShowActivity; a photo is taken
        // again only when that screen returns 12000 as the result code too.
        if (requestCode == 12000 && resultCode == 12000) {
            takePhoto(LOAD_HEAD, false, mOnHanlderResultCallback);
            isTailor = true;
        }
        // A match on either code passes the sign-up result up to the caller and closes this
        // screen.
        if (requestCode == SignUpSuccessActivity.RESULT_SIGN_UP_DONE || resultCode == SignUpSuccessActivity.RESULT_SIGN_UP_DONE) {
            setResult(SignUpSuccessActivity.RESULT_SIGN_UP_DONE);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void startCamera() {
        // A non-empty path means a photo was already chosen, so it is previewed first instead of
        // capturing straight away.
        if (!TextUtils.isEmpty(mHeadPath)) {
            //加载图片展示页
            ImageShowActivity.launch(EditAccountInfoImageActivity.this, 12000, false, mHeadPath, 0, true);
        } else {
            takePhoto(LOAD_HEAD, false, mOnHanlderResultCallback);
            isTailor = true;
        }
    }
}
