/*
 * Lets a member in the sign-up flow take a head photo, upload it, and submit the registration
 * along with a location. When data is first set up, the screen asks PhotoLocationActivity for an
 * address, which returns a WatermarkBean through onActivityResult. Tapping the image checks
 * permissions and opens the camera; the GalleryFinal callback fills mHeadImage and starts an
 * upload at position 0. When that upload succeeds, the preview is shown. Confirm copies the
 * location and the uploaded URL into the SignUpMember and sends it through SignUpPresenter. On
 * success it opens SignUpSuccessActivity, whose done code closes this screen with the same result.
 */
package com.selvovik.co.module.ac.register;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.bean.WatermarkBean;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.SignUpMember;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.module.listeners.LocationAddressListener;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.SignUpPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;

import java.util.List;

public class SignUpLoadHeadActivity extends NetworkBaseUploadActivity implements LocationAddressListener {
    private String TAG = "SignUpLoadHeadActivity";

    /**
     * Checked as one set before the camera opens; if the request is denied, the screen shows a
     * toast and closes.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    /**
     * Request code handed to takePhoto for every camera capture on this screen.
     */
    private final int LOAD_HEAD = 1000;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.iv_sign_up_load_head)
    ProgressImageView mIvLoadHead;
    @BindView(R.id.btn_sign_up_load_head_confirm)
    SimpleButton mBtnConfirm;

    private SignUpMember mSignUpMember;

    private WatermarkBean  bean;//从图片页获取

    private boolean isTailor;

    private String mHeadPath = "";

    /**
     * Becomes false once the sign-up request is sent, so the back key and the top-left button do
     * nothing until onFailed sets it back to true.
     */
    private boolean isAllowBack = true;

    private boolean isTailored = false;


    /**
     * The single upload record for the head photo; its local path and upload flags decide whether
     * confirm may continue.
     */
    private UploadBean mHeadImage = new UploadBean();

    /**
     * Starts the screen for a result with request code 10001, so the caller gets the done code
     * that is passed back when sign-up finishes.
     */
    public static void launch(Activity activity, SignUpMember signUpMember) {
        Intent intent = new Intent(activity, SignUpLoadHeadActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("signUpMember", signUpMember);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed here; the screen closes only when isAllowBack is true.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (isAllowBack) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_sign_up_load_head;
    }

    @Override
    protected void initData() {

        // The address lookup starts only while no WatermarkBean is held. The empty bean is sent
        // out, and the filled one comes back under INTENT_JUST_GET_ADDRESS.
        if (bean == null) {
            bean = new WatermarkBean();
            Intent intent = new Intent(SignUpLoadHeadActivity.this, PhotoLocationActivity.class); // 直接获取地址
            intent.putExtra("WatermarkBean", bean);
            startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
        }

        isTailor = true;
        mTvTitle.setText(getString(R.string.load_head));
        mSignUpMember = (SignUpMember) getIntent().getSerializableExtra("signUpMember");

        // Uploads on this screen are started at position 0, so only that slot refreshes the
        // preview from the local file after a successful upload.
        setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (position == 0) {
                    Glide.with(SignUpLoadHeadActivity.this).load(mHeadImage.getImageLocalPath()).into(mIvLoadHead);
                }
            }

            @Override
            public void onUpyunUploadFailure(int position, String errorMsg) {

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 12000 is the request code that startCamera gives ImageShowActivity; when it comes back
        // with 12000, the camera opens for a new photo.
        if (requestCode == 12000 && resultCode == 12000) {
            takePhoto(LOAD_HEAD, false, mOnHanlderResultCallback);
            isTailor = true;

        } else if (requestCode == SignUpSuccessActivity.RESULT_SIGN_UP_DONE || resultCode == SignUpSuccessActivity.RESULT_SIGN_UP_DONE) {
            // A match on either the request code or the result code passes the done code up to the
            // caller of launch and closes this screen.
            setResult(SignUpSuccessActivity.RESULT_SIGN_UP_DONE);
            finish();
        }


        // Checked apart from the branches above; data is null when the lookup returns nothing, and
        // then the current bean is kept.
        if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS && data != null) {
            bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
            Logger.d(TAG, "-----address-----" + bean);
        }
        // The base class still receives every result after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_topbar_left,
            R.id.btn_sign_up_load_head_confirm,
            R.id.iv_sign_up_load_head})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                if (isAllowBack) {
                    finish();
                }
                break;
            case R.id.iv_sign_up_load_head:
                if (PermissionsUtil.hasPermission(this, PERMISSIONS)) {
                    startCamera();
                } else {
                    PermissionsUtil.requestPermission(this, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permission) {
                            startCamera();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permission) {
                            ToastUtil.messageToast(SignUpLoadHeadActivity.this, getString(R.string.please_open_permissions));
                            finish();
                        }
                    }, PERMISSIONS);
                }
                break;
            case R.id.btn_sign_up_load_head_confirm:
                // A photo that was picked but not yet uploaded blocks submission. With a local
                // path set and isUploadSuccess false, a wait toast is shown and the method
                // returns. With no photo picked at all, the check passes and the URL test below
                // stops it.
                if (!TextUtils.isEmpty(mHeadImage.getImageLocalPath()) && !mHeadImage.getIsUploadSuccess()) {
                    ToastUtil.messageToast(SignUpLoadHeadActivity.this, getString(R.string.image_loading_please_wait));
                    return;
                }

                // Latitude and longitude are stored as text through Double.toString, and the
                // address is copied as it is.
                mSignUpMember.setSignUpAddressLongitude(Double.toString(bean.getLongitude())); // 经度
                mSignUpMember.setSignUpAdrressLatitude(Double.toString(bean.getLatitude())); // 纬度
                mSignUpMember.setSignUpAddress(bean.getAddress());//详细地址

                // The URL is written before it is checked. An empty value or the literal string
                // "null" then stops submission with the load-head prompt.
                mSignUpMember.setSignUpMemberImage(mHeadImage.getImageUrlPathValue());

                if (TextUtils.isEmpty(mHeadImage.getImageUrlPathValue()) || "null".equals(mHeadImage.getImageUrlPathValue())) {
                    ToastUtil.messageToast(SignUpLoadHeadActivity.this, getString(R.string.load_head));
                    return;
                }

                SignUpPresenter presenter = new SignUpPresenter();
                // onShowing and onHideing drive the progress dialog. A failure reports the error
                // and unlocks both back navigation and the confirm button.
                presenter.signUpMember(mSignUpMember, new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        SignUpSuccessActivity.launch(SignUpLoadHeadActivity.this, mSignUpMember);
                    }

                    @Override
                    public void onShowing() {
                        onShowProgressLoading();
                    }

                    @Override
                    public void onHideing() {
                        onHideProgressLoading();
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        onUploadFailed(code, errorMsg);
                        isAllowBack = true;
                        mBtnConfirm.setEnabled(true);

                    }
                });
                // Set after the request is issued: back navigation is locked and the button is
                // disabled, so a second tap cannot send another request while this one is pending.
                isAllowBack = false;
                mBtnConfirm.setEnabled(false);

                break;
        }
    }

    /**
     * With a stored head path that is marked tailored, the photo opens in ImageShowActivity under
     * code 12000 and the camera opens only after it returns. In every other case, the camera opens
     * right away.
     */
    private void startCamera() {
        if (!TextUtils.isEmpty(mHeadPath)) {


            if (isTailored) {

                ImageShowActivity.launch(SignUpLoadHeadActivity.this, 12000, false, mHeadPath, 0, true);
            } else {
                takePhoto(LOAD_HEAD, false, mOnHanlderResultCallback);
                isTailor = true;
            }
        } else {
            takePhoto(LOAD_HEAD, false, mOnHanlderResultCallback);
            isTailor = true;
        }
    }

    /**
     * Left empty; the address reaches this screen through onActivityResult instead.
     */
    @Override
    public void addressInfo(String address) {

    }

    /**
     * 选相机的回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            // A null result is ignored, and the earlier photo and upload state stay as they were.
            if (resultList == null) {
                return;
            }

            // Only the first photo is used. Both upload flags are reset, so confirm waits until
            // this new file has finished uploading.
            PhotoInfo photoInfo = resultList.get(0);
            mHeadImage.setImageLocalPath(photoInfo.getPhotoPath());
            mHeadImage.setOrientation(photoInfo.getOrientation());//获取照片角度
            mHeadImage.setUploadSource(uploadSource);//图片来源
            mHeadImage.setFileType("member_relation");
            mHeadImage.setIsUploaded(false);//暂未上传成功
            mHeadImage.setIsUploadSuccess(false);
            // Uploads into slot 0 with the image view as target; the listener set in initData
            // handles completion.
            upyunLoadPicture(0, mHeadImage, mIvLoadHead);
        }


        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }

    };


}
