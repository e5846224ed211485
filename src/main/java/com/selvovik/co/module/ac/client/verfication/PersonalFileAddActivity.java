/*
 * Lets a member fill in one personal file's text fields and images and submit them. launch passes
 * the member id, cert id and PersonalFile as extras and starts the screen for a result.
 * initViewsAndData copies the file's field and image lists into lists that the two adapters share.
 * Adapter callbacks write edits back into those lists, and a tap on an image row records
 * imagePosition before the picker or the image library returns a photo for that row. Submit checks
 * the required entries and then hands both lists to UpLoadFilePresenter, with the button disabled
 * until the upload fails.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddPersonalFileCommonDataAdapter;
import com.selvovik.co.adapter.AddPersonalFileImageDataAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * @Desc 添加个人档案资料;
 */

public class PersonalFileAddActivity extends NetworkBaseUploadActivity {

    private static final String TAG = "AssetsAddActivity";

    @BindView(R.id.btn_topbar_left) ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right) ImageButton mBtnRight;;
    @BindView(R.id.tv_topbar_title) TextView mTvTitle;
    @BindView(R.id.rv_commonData) CustomRecyclerView mRvCommonData;
    @BindView(R.id.rv_imageDate) CustomRecyclerView mRvImageData;
    @BindView(R.id.btn_personal_file_submit) SimpleButton mBtnSub;

    private String mMemberId;//个人会员ID;
    private String mCertId; //认证资料ID
    private PersonalFile mPersonalFile;
    /**
     * Request code passed to selectPictures; onHanlderSuccess only stores a picked photo when this
     * code comes back.
     */
    private final int IMAGE_DATA = 1001;

    private AddPersonalFileCommonDataAdapter commonDataAdapter;
    private AddPersonalFileImageDataAdapter imageDataAdapter;
    /**
     * Both lists are shared with their adapters by reference, so they are refilled with clear and
     * addAll and never reassigned.
     */
    private List<PersonalFile.InputFieldListBean> commonFieldList;
    private List<PersonalFile.UploadImageListBean > uploadImageList;

    /**
     * The viewer is started with this code when a row already has a local photo; a 12000 result
     * from it reopens the picker.
     */
    private final int IMAGE_LOOK_UP_REQUEST = 12001;
    private final int OTHER_IMAGE_LOOK_UP_REQUEST = 12002;

    /**
     * Stays -1 until an image row is tapped; picker and library results index uploadImageList with
     * it, so those results only work after such a tap.
     */
    private int imagePosition = -1;

    /**
     * Starts the screen for a result with request code 10001, using single top so an existing top
     * instance is reused.
     */
    public static void launch(BaseActivity activity, String memberId, String certId, PersonalFile PersonalFile) {
        Intent intent = new Intent(activity, PersonalFileAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("certId", certId);
        intent.putExtra("personalFile", PersonalFile);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_personal_file_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @TargetApi(23)
    @Override
    protected void initViewsAndData() {
        commonFieldList = new ArrayList<>();
        uploadImageList = new ArrayList<>();

        // The adapter is built on the list while it is still empty; it is filled and notified
        // further down.
        imageDataAdapter = new AddPersonalFileImageDataAdapter(this,uploadImageList);
        if(uploadImageList != null){
            mRvImageData.setLayoutManager(new LinearLayoutManager(this));
            mRvImageData.setAdapter(imageDataAdapter);
            mRvImageData.setHasFixedSize(true);
            mRvImageData.setNestedScrollingEnabled(false);
            imageDataAdapter.setImageDateListener(imageListener);
        }
        // Must run after imageDataAdapter is created, because it sets the upload listener on that
        // adapter.
        setImageListeners();

        Intent intent = getIntent();
        mMemberId = intent.getStringExtra("memberId");
        mCertId = intent.getStringExtra("certId");
        // The personalFile extra and its upload image list are required; addAll throws on a null
        // list.
        mPersonalFile = (PersonalFile) intent.getSerializableExtra("personalFile");

        uploadImageList.clear();
        uploadImageList.addAll(mPersonalFile.getUpload_image_list());
        imageDataAdapter.notifyDataSetChanged();
        mTvTitle.setText(mPersonalFile.getType_name());

        commonDataAdapter = new AddPersonalFileCommonDataAdapter(this,commonFieldList,0);
        mRvCommonData.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonData.setAdapter(commonDataAdapter);
        mRvCommonData.setHasFixedSize(true);
        mRvCommonData.setNestedScrollingEnabled(false);
        mRvCommonData.addItemDecoration(new RvItemDecoration(this, 1));
        commonDataAdapter.setOnCommonDateListener(commonListener);

        // When the file has no input fields, the text field list is hidden and stays empty.
        if(mPersonalFile.getInput_field_list() != null){
            commonFieldList.addAll(mPersonalFile.getInput_field_list());
            mRvCommonData.setVisibility(View.VISIBLE);

        }else{
            mRvCommonData.setVisibility(View.GONE);
        }
        commonDataAdapter.notifyDataSetChanged();
    }

    /**
     * On upload success only the affected row is redrawn; on failure the row position and message
     * go to the same onUploadFailed the submit callback uses.
     */
    private void setImageListeners() {
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (imageDataAdapter != null) {
                    imageDataAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int position, String message) {
                onUploadFailed(position, message);
            }
        });
    }

    /**
     * 监听输入数据的数据变化；
     */
    private AddPersonalFileCommonDataAdapter.OnCommonDateListener commonListener = new  AddPersonalFileCommonDataAdapter.OnCommonDateListener() {
        @Override
        public void onInputDateListener(int position,String value) {
            // Stores the typed value on the bean; upLoadPersonal later reads it through
            // getUploadStr for the required check.
            commonFieldList.get(position).setUploadStr(value);
        }

        @Override
        public void onSelectDateListener(int position,String value) {

        }
    };

    /**
     * 监听图标数据的数据变化；
     */
    private AddPersonalFileImageDataAdapter.OnImageDateListener imageListener = new  AddPersonalFileImageDataAdapter.OnImageDateListener() {
        @Override
        public void onSelectImageDateListener(int position) {
            // Saved first because the viewer, picker and library all report back later and write
            // to this row.
            imagePosition = position;
            String localPath = uploadImageList.get(position).getImageLocalPath();
            // A row that already has a local photo opens it in the viewer; a row without one goes
            // straight to the picker.
            if (!TextUtils.isEmpty(localPath)) {
                ImageShowActivity.launch(PersonalFileAddActivity.this, IMAGE_LOOK_UP_REQUEST, false, localPath, 0, true);
            } else {
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_PERSONALfILE, false, mMemberId, "0", IMAGE_DATA, mOnHandlerResultCallback);
            }
        }

        @Override
        public void onDisplayImageDateListener(int position) {
            // The sample image opens in the viewer only when the row has one, with request code 0.
            String fillUrl = uploadImageList.get(position).getSample_image();
            if (!TextUtils.isEmpty(fillUrl)) {
                ImageShowActivity.launch(PersonalFileAddActivity.this, 0, false, fillUrl, 0, false);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == IMAGE_LOOK_UP_REQUEST && resultCode == 12000) {
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_PERSONALfILE, false, mMemberId, "0", IMAGE_DATA, mOnHandlerResultCallback);
        }
       // An image library pick returns SELECT_PICTURE_LIB_RESULT_CODE as both request and result
       // code; only the first chosen picture is used.
       if(requestCode==Constants.SELECT_PICTURE_LIB_RESULT_CODE &&resultCode ==Constants.SELECT_PICTURE_LIB_RESULT_CODE ){
           List<PictureLib> picturLibList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
           PictureLib pictureLib = picturLibList.get(0);
           String access_path = pictureLib.getImg_path();//获得从图库获取的图片
           PersonalFile.UploadImageListBean imageBean = uploadImageList.get(imagePosition);
           // Clearing the local path makes a later tap on this row open the picker, not the
           // viewer; the URL set below satisfies the required image check in upLoadPersonal.
           imageBean.setImageLocalPath("");
           imageBean.setIs_lib(1);
           imageBean.setFill_image(access_path);
           imageBean.setImageUrlPathValue(access_path);
           imageBean.setOrientation(pictureLib.getOrientation());
           imageBean.setUploadSource(pictureLib.getImage_source());
           imageBean.setIsUploadSuccess(true);
           imageDataAdapter.notifyItemChanged(imagePosition);

        }
        // Runs after this screen's own handling, so the base class sees every result as well.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @TargetApi(23)
    @OnClick({R.id.btn_topbar_left, R.id.btn_personal_file_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_personal_file_submit:
                upLoadPersonal();
                break;
        }
    }

    private GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            Logger.d(TAG, "---type---" + type);
            if (resultList != null) {
                PhotoInfo imageInfo = resultList.get(0);
                if (reqeustCode == IMAGE_DATA) {
                    PersonalFile.UploadImageListBean imageBean = uploadImageList.get(imagePosition);
                    imageBean.setImageLocalPath(imageInfo.getPhotoPath());
                    imageBean.setOrientation(imageInfo.getOrientation());
                    imageBean.setUploadSource(type);
                    imageBean.setFileType("member_profile");
                    // The submit check treats a bean with isUploaded true and an empty URL as
                    // still loading.
                    imageBean.setIsUploaded(false);
                    imageDataAdapter.notifyItemChanged(imagePosition);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Checks the fields first, then each image in order, and stops at the first problem with a
     * toast, so nothing is sent. For example, a field with is_required 1 and an empty upload
     * string stops the submit before any image is checked.
     */
    private void upLoadPersonal() {
        if(commonFieldList.size() >0){
            for(int i=0;i<commonFieldList.size();i++){
                if(commonFieldList.get(i).getIs_required() ==1 && TextUtils.isEmpty(commonFieldList.get(i).getUploadStr())){
                    ToastUtil.messageToast(PersonalFileAddActivity.this, getString(R.string.plese_add_info));
                    return;
                }
            }
        }

        if(uploadImageList.size() >0){
            for(int j=0;j<uploadImageList.size();j++){
                if (uploadImageList.get(j).getIs_required() == 1 && TextUtils.isEmpty(uploadImageList.get(j).getImageUrlPathValue())) {
                    ToastUtil.messageToast(PersonalFileAddActivity.this, getString(R.string.plese_add_info));
                    return;
                }

                PersonalFile.UploadImageListBean bean = uploadImageList.get(j);
                // A required image is checked before this loading check, so an empty required row
                // shows the add-info message, not the wait message.
                if (bean.getIsUploaded() && TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                    ToastUtil.messageToast(PersonalFileAddActivity.this, getString(R.string.image_loading_please_wait));
                    return;
                }
            }
        }
        final String fileType = String.valueOf(mPersonalFile.getType());
        // Disabled so repeated taps cannot start a second upload; only onUploadFailed enables it
        // again, and success closes the screen.
        mBtnSub.setEnabled(false);
        UpLoadFilePresenter presenter = new UpLoadFilePresenter();
        // A new presenter is created for each submit attempt.
        presenter.upLoadPersonalFile(mMemberId,fileType,mCertId,commonFieldList,uploadImageList,upLoadFileCallback);
    }

    /**
     * Success closes the screen; failure, progress and loading changes are passed on to this
     * activity's own methods.
     */
    private IUpLoadFileCallback upLoadFileCallback = new IUpLoadFileCallback() {

        @Override
        public void onLoadSuccess() {
            ToastUtil.messageToast(PersonalFileAddActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onUploadFailed(int code, String message) {
            PersonalFileAddActivity.this.onUploadFailed(code, message);
            // Enabled again so the user can retry after a failure.
            mBtnSub.setEnabled(true);

        }

        @Override
        public void onUploadProgress(long current, long total) {
            PersonalFileAddActivity.this.onUploadProgress(current, total);
        }

        @Override
        public void onShowProgressLoading() {
            PersonalFileAddActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            PersonalFileAddActivity.this.onHideProgressLoading();
        }
    };

}
