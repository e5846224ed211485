/*
 * Shows one guarantee personal file as two lists, one of text fields and one of image slots, and
 * submits them. initData reads relativeId, memberId, type and a serialized PersonalFile from the
 * launch Intent. It copies the file's field and image lists into the activity's own lists and
 * hands those same list objects to the two adapters, so edits made through adapter callbacks land
 * directly in what upLoadPersonal later sends. Tapping an image slot records its index in
 * imagePosition, then either previews the existing image or opens a picker, and both result paths
 * write back into the slot at that index. With type 1 the submit button is hidden; otherwise
 * submit validates required fields and pending uploads before calling the presenter.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Relies on inherited members not defined here, including selectPictures, onUploadFailed,
 * onShowing and onHideing.
 */
public class GuaranteeFileDetailActivity extends NetworkBaseUploadActivity {
    private static final String TAG = "GuaranteeFileDetailActivity";

    @BindView(R.id.ll_personal_file)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.rv_commonData)
    CustomRecyclerView mRvCommonData;

    @BindView(R.id.rv_imageDate)
    CustomRecyclerView mRvImageData;

    @BindView(R.id.btn_personal_file_submit)
    SimpleButton mBtnSub;

    /**
     * Request code handed to selectPictures; onHanlderSuccess updates a slot only when the
     * returned code equals it.
     */
    private final int IMAGE_DATA = 1001;
    /**
     * Request code for the image preview; when the preview returns result code 12000,
     * onActivityResult opens the picker again for the same slot so its image can be replaced.
     */
    private final int IMAGE_LOOK_UP_REQUEST = 12001;
    private final int OTHER_IMAGE_LOOK_UP_REQUEST = 12002;
    private String relativeId;
    private String mMemberId;
    /**
     * Index into uploadImageList of the slot last tapped, -1 until a tap; the picker callback and
     * the picture-library result both read the slot at this index, so they depend on a tap having
     * set it first.
     */
    private int imagePosition = -1;
    private PersonalFile personalFile;
    private List<PersonalFile.UploadImageListBean> uploadImageList;
    private List<PersonalFile.InputFieldListBean> commonFieldList;
    /**
     * Read from the Intent with default 0; value 1 hides the submit button, the value is passed to
     * the common-field adapter, and previews receive type == 0 as their last argument.
     */
    private int type = 0;

    private UpLoadFilePresenter mUpLoadFilePresenter = new UpLoadFilePresenter();

    /**
     * Starts the screen for a result with request code 10001, which the caller's onActivityResult
     * receives; PersonalFile travels as a Serializable extra and is read back in initData.
     */
    public static void launch(BaseActivity baseActivity, String memberId, String relativeId, PersonalFile personalFile, int type){
        Intent intent = new Intent(baseActivity, GuaranteeFileDetailActivity.class);
        intent.putExtra("relativeId", relativeId);
        intent.putExtra("type", type);
        intent.putExtra("memberId", memberId);
        intent.putExtra("personalFile", personalFile);//序列化PersonalFile
        baseActivity.startActivityForResult(intent , 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_personal_file_add;
    }

    private AddPersonalFileCommonDataAdapter commonDataAdapter;
    private AddPersonalFileImageDataAdapter imageDataAdapter;
    /**
     * personalFile and both of its lists must be non-null, since the casts and addAll calls below
     * dereference them without checks.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        relativeId = getIntent().getStringExtra("relativeId");
        mMemberId = getIntent().getStringExtra("memberId");
        type = getIntent().getIntExtra("type", 0);
        personalFile = (PersonalFile) getIntent().getSerializableExtra("personalFile");
        if (type == 1){
            mBtnSub.setVisibility(View.GONE);
        }

        // These lists, not the ones inside personalFile, are shared with the adapters and the
        // listeners, so all later edits and the submitted data go through them.
        commonFieldList = new ArrayList<>();
        commonFieldList.clear();
        commonFieldList.addAll(personalFile.getInput_field_list());

        uploadImageList = new ArrayList<>();
        uploadImageList.clear();
        uploadImageList.addAll(personalFile.getUpload_image_list());

        imageDataAdapter = new AddPersonalFileImageDataAdapter(this, uploadImageList);
        if (uploadImageList != null){
            mRvImageData.setLayoutManager(new LinearLayoutManager(this));
            mRvImageData.setAdapter(imageDataAdapter);
            mRvImageData.setHasFixedSize(true);
            mRvImageData.setNestedScrollingEnabled(false);
            imageDataAdapter.setImageDateListener(imageListener);
        }

        // Must run after imageDataAdapter is created above, because it registers the upload
        // listener on that adapter.
        setImageListeners();

        mTvTitle.setText(personalFile.getType_name());

        commonDataAdapter = new AddPersonalFileCommonDataAdapter(this, commonFieldList, type);
        mRvCommonData.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonData.setAdapter(commonDataAdapter);
        mRvCommonData.setHasFixedSize(true);
        mRvCommonData.setNestedScrollingEnabled(false);
        mRvCommonData.addItemDecoration(new RvItemDecoration(this, 1));
        // Typed text reaches commonFieldList only through this listener, which is what the
        // required-field check in upLoadPersonal reads.
        commonDataAdapter.setOnCommonDateListener(commonListener);
    }

    /**
     * 设置图片监听
     */
    private void setImageListeners() {
        // On upload success the row at that position is redrawn to show its new state; on failure
        // the position and error are passed to the inherited onUploadFailed.
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (imageDataAdapter!= null){
                    imageDataAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int position, String error) {
                onUploadFailed(position, error);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A preview opened from a slot that returns 12000 reopens the picker, whose callback will
        // then overwrite the slot at imagePosition.
        if (requestCode == IMAGE_LOOK_UP_REQUEST && resultCode == 12000){
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", IMAGE_DATA, mOnHandlerResultCallback);
        }
        // 选择网络图片返回
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                // An empty size argument is passed, and the resulting path is stored as local
                // path, fill image and submitted value alike.
                String imagePath = AppUtil.loadPictureUrlOrSize(pictureLib.getImg_path(), "");
                PersonalFile.UploadImageListBean imageBean = uploadImageList.get(imagePosition);
                imageBean.setImageLocalPath(imagePath);
                imageBean.setOrientation(pictureLib.getOrientation());
                imageBean.setFill_image(imagePath);
                // Library pictures are flagged is_lib 1 and marked as uploaded, so the
                // pending-upload check in upLoadPersonal lets them through without a separate
                // upload.
                imageBean.setIs_lib(1);
                imageBean.setImageUrlPathValue(imagePath);
                imageBean.setUploadSource(pictureLib.getImage_source());
                imageBean.setIsUploadSuccess(true);


                imageDataAdapter.notifyItemChanged(imagePosition);
            }

        }
        // Runs after this screen's own handling for every request code, so the base class sees all
        // results too.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.btn_topbar_left, R.id.btn_personal_file_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                this.finish();
                break;
            case R.id.btn_personal_file_submit:
                upLoadPersonal();
                break;
            default:
                break;
        }
    }

    /**
     * 提交个人档案
     */
    private void upLoadPersonal() {
        // Validation stops at the first problem with a toast and sends nothing: a required text
        // field with empty uploadStr, a required image with neither a value nor a usable
        // fill_image, or an image with a local path not yet marked uploaded. Fields are checked in
        // list order before any image.
        if (commonFieldList.size() > 0){
            for (int i = 0; i < commonFieldList.size(); i++) {
                if (commonFieldList.get(i).getIs_required() == 1 && TextUtils.isEmpty(commonFieldList.get(i).getUploadStr())) {
                    ToastUtil.messageToast(this, this.getString(R.string.plese_add_info));
                    return;
                }
            }
        }
        if (uploadImageList.size() > 0){
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean imageBean = uploadImageList.get(i);
                int imageRequired = imageBean.getIs_required();
                // A slot with no value but a server fill_image that is neither empty nor the text
                // "null" in any case adopts it as its value; for example fill_image "a.jpg" with
                // an empty value becomes value "a.jpg", so the required check below passes.
                if (TextUtils.isEmpty(imageBean.getImageUrlPathValue())){
                    String imageFill = imageBean.getFill_image();
                    if (!TextUtils.isEmpty(imageFill) && !"null".equalsIgnoreCase(imageFill)) {
                        imageBean.setImageUrlPathValue(imageFill);
                    }
                    if (imageRequired == 1 && TextUtils.isEmpty(imageBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, this.getString(R.string.plese_add_info));
                        return;
                    }
                }


                Logger.d(TAG, "----imageBean.toString()-----" + imageBean.toString());
                Logger.d(TAG, "----imageBean.getIsUploadSuccess()-----" + imageBean.getIsUploadSuccess());
                Logger.d(TAG, "----imageBean.getImageLocalPath()-----" + imageBean.getImageLocalPath());
                Logger.d(TAG, "----imageBean.getImageUrlPathValue()-----" + imageBean.getImageUrlPathValue());
                // A picked local image whose upload has not reported success blocks submission
                // with a wait message; optional images are checked here too, not only required
                // ones.
                if (!TextUtils.isEmpty(imageBean.getImageLocalPath()) && !imageBean.getIsUploadSuccess()){
                    ToastUtil.messageToast(GuaranteeFileDetailActivity.this, this.getString(R.string.image_loading_please_wait));
                    return;
                }
            }
        }

        // Disabled before the request so repeated taps cannot send twice; only onFailed enables it
        // again, so after success it stays disabled.
        mBtnSub.setEnabled(false);

        // The numeric file type is sent as a string by concatenation, for example 3 becomes "3";
        // both lists are sent as edited in place, including values adopted from fill_image above.
        mUpLoadFilePresenter.subGuaranteeFile(relativeId, personalFile.getType()+"", commonFieldList, uploadImageList, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(GuaranteeFileDetailActivity.this, GuaranteeFileDetailActivity.this.getString(R.string.success));
                // Sets RESULT_OK for the caller that launched with request code 10001; the screen
                // itself stays open.
                GuaranteeFileDetailActivity.this.setResult(Activity.RESULT_OK);
            }

            @Override
            public void onShowing() {
                GuaranteeFileDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                GuaranteeFileDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // Errors are shown against the root layout, and the button is re-enabled so the
                // user can retry.
                AppUtil.errorHint(GuaranteeFileDetailActivity.this, errorCode, errorMsg, mLinearLayout);
                mBtnSub.setEnabled(true);
            }
        });

    }

    private void getGuaranteeRelativePersonalFile() {

    }




    /**
     * Stores typed text by adapter position, so positions must match commonFieldList order; date
     * selections are ignored.
     */
    private AddPersonalFileCommonDataAdapter.OnCommonDateListener commonListener = new AddPersonalFileCommonDataAdapter.OnCommonDateListener() {
        @Override
        public void onInputDateListener(int position, String inputStr) {
            commonFieldList.get(position).setUploadStr(inputStr);
        }

        @Override
        public void onSelectDateListener(int position, String selectDateStr) {

        }
    };


    /**
     * Chooses by order: a local path that is non-empty and not exactly "null" is previewed as is;
     * otherwise a usable fill_image is previewed through loadPictureUrlOrSize; otherwise the
     * picker opens. Previews use IMAGE_LOOK_UP_REQUEST so their 12000 result can reopen the picker
     * for this slot.
     */
    private AddPersonalFileImageDataAdapter.OnImageDateListener imageListener = new AddPersonalFileImageDataAdapter.OnImageDateListener() {
        @Override
        public void onSelectImageDateListener(int position) {
            imagePosition = position;
            String localPath = uploadImageList.get(position).getImageLocalPath();
            if (!TextUtils.isEmpty(localPath) && !"null".equals(localPath)){
                ImageShowActivity.launch(GuaranteeFileDetailActivity.this, IMAGE_LOOK_UP_REQUEST, false, localPath, 0, type == 0);
                return;
            }
            String fillImage = uploadImageList.get(position).getFill_image();
            if (!TextUtils.isEmpty(fillImage) && !"null".equalsIgnoreCase(fillImage)) {
                ImageShowActivity.launch(GuaranteeFileDetailActivity.this, IMAGE_LOOK_UP_REQUEST, false, AppUtil.loadPictureUrlOrSize(fillImage, ""), 0, type == 0);
                return;
            }else {
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", IMAGE_DATA, mOnHandlerResultCallback);
            }
        }

        // Opens the slot's sample image with request code 0 and last flag false; nothing happens
        // when the slot has no sample path.
        @Override
        public void onDisplayImageDateListener(int position) {
            String samplePath = uploadImageList.get(position).getSample_image();
            if (!TextUtils.isEmpty(samplePath)){
                ImageShowActivity.launch(GuaranteeFileDetailActivity.this, 0, false, samplePath, 0, false);
                return;
            }
        }
    };

    /**
     * Only the first returned photo is used. For IMAGE_DATA it stores path, orientation, source
     * type and file type "member_profile" in the slot at imagePosition and clears both upload
     * flags, so upLoadPersonal refuses to submit until the upload listener path marks the slot
     * successful. The type parameter shadows the activity's type field.
     */
    private cn.finalteam.galleryfinal.GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            Logger.d(TAG, "---type---"+type);
            if (resultList != null) {
                PhotoInfo imgInfo = resultList.get(0);
                if (reqeustCode == IMAGE_DATA) {
                    PersonalFile.UploadImageListBean imageBean = uploadImageList.get(imagePosition);
                    imageBean.setImageLocalPath(imgInfo.getPhotoPath());
                    imageBean.setOrientation(imgInfo.getOrientation());
                    imageBean.setUploadSource(type);
                    imageBean.setFileType("member_profile");
                    imageBean.setIsUploaded(false);
                    imageBean.setIsUploadSuccess(false);

                    imageDataAdapter.notifyItemChanged(imagePosition);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };


}
