/*
 * Collects a new family member's name, gender, birthday, relationship and photos, and submits them
 * under the member id passed in at launch. initData fills the two drop-downs from locally stored
 * system and user data and sets up a three-column photo grid. Photos arrive either from the picker
 * callback or from a picture-library result in onActivityResult, and both are appended to
 * photoList. onClick checks that the four text values are non-empty, then submitAddMember posts
 * them with photoList through FamilySurveyPresenter. On success the activity sets result 10002 and
 * finishes, returning to the caller that started it with request code 10001.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberAddActivity extends NetworkBaseUploadActivity  {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.et_add_family_member_name)
    EditText mEtName;
    @BindView(R.id.tv_add_family_member_gender)
    DownSelectEditor mDownSelectEditorGender;
    @BindView(R.id.tv_add_family_member_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_add_family_member_relationship)
    DownSelectEditor mDownSelectEditorRelationship;
    @BindView(R.id.rv_add_family_member_photo)
    CustomRecyclerView rvPhoto;
    @BindView(R.id.btn_add_family_member_submit)
    SimpleButton mBtnSubmit;

    /**
     * The member id read from the launch intent's memberId extra; it is sent with the submission
     * and also passed to the photo picker.
     */
    private String mMemberId;

    /**
     * Replaced by a new dialog on every birthday click; the completion callback reads this field
     * to dismiss the current dialog.
     */
    private DateSelectDialog birthdayDialog;


    /**
     * Starts the screen for a result with request code 10001, so the caller can detect a
     * successful submission through result code 10002. SINGLE_TOP reuses the screen if it is
     * already on top of the stack.
     */
    public static void launch(BaseActivity activity, String member_id) {
        Intent intent = new Intent(activity, FamilyMemberAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", member_id);

        activity.startActivityForResult(intent, 10001);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_family_member_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mMemberId = getIntent().getStringExtra("memberId");
        mTvTitle.setText(getResources().getString(R.string.family_members));
        InitAPI api = new InitAPI(this);
        // Each list is copied into an ISelectItem array for its editor; when a list is null, that
        // editor gets no items, title or default value.
        List sexStatusList = api.jsonSystemDataInit().getSexStatusList();
        if (sexStatusList != null) {
            ISelectItem[] items = (ISelectItem[]) sexStatusList.toArray(new ISelectItem[0]);
            mDownSelectEditorGender.setItems(items);
            mDownSelectEditorGender.setDefaultValue("");
            mDownSelectEditorGender.setTitle(getString(R.string.gender));
        }
        List familyTypeList = api.jsonUserDataInit().getGuaranteeRelationshipList();
        if(familyTypeList != null) {
            ISelectItem[] items = (ISelectItem[]) familyTypeList.toArray(new ISelectItem[0]);
            mDownSelectEditorRelationship.setItems(items);
            mDownSelectEditorRelationship.setDefaultValue("");
            mDownSelectEditorRelationship.setTitle(getString(R.string.type));
        }

        showPhoto();
    }

    /**
     * Position of the grid cell last clicked, whether that cell is a photo or the add cell.
     */
    private int imagePosition = -1;
    /**
     * The photos in grid order, used as the grid's data and submitted as the member's photos;
     * picker results and library picks are appended to its end.
     */
    private List<ImageListBean> photoList = new ArrayList<ImageListBean>();
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;


    @OnClick({R.id.btn_topbar_left, R.id.btn_add_family_member_submit, R.id.tv_add_family_member_birthday})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_add_family_member_submit:
                // All four values must be non-empty, and TextUtils.isEmpty treats both null and a
                // zero-length string as empty. For example, if no birthday has been picked yet,
                // the prompt toast is shown and nothing is sent.
                String name = mEtName.getText().toString();
                String gender = mDownSelectEditorGender.getSelectedValue();
                String birthday = mTvBirthday.getText().toString();
                String relationship = mDownSelectEditorRelationship.getSelectedValue();
                if(!TextUtils.isEmpty(name)
                        && !TextUtils.isEmpty(gender)
                        && !TextUtils.isEmpty(birthday)
                        && !TextUtils.isEmpty(relationship)) {
                    submitAddMember(name, gender, birthday, relationship);
                } else {
                    ToastUtil.messageToastLong(this, getResources().getString(R.string.plese_input_content));
                }
                break;
            case R.id.tv_add_family_member_birthday:
                selectBirthday();
                break;
            default:
                break;
        }
    }

    private void submitAddMember(final String name, final String gender, final String birthday,
                                 final String relationship) {
        FamilySurveyPresenter familySurveyPresenter = new FamilySurveyPresenter();
        // The presenter receives photoList itself along with the text values. The showing, hiding
        // and failure callbacks go to the base activity's handlers; a failure goes through the
        // same onUploadFailed that photo uploads use.
        familySurveyPresenter.addFamilyMember(mMemberId, name, gender, birthday, relationship, photoList, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(FamilyMemberAddActivity.this,
                        getResources().getString(R.string.success));
                // Result 10002 is what a caller that used launch, with request 10001, can check
                // for.
                FamilyMemberAddActivity.this.setResult(10002);
                finish();
            }
            @Override
            public void onShowing() {
                FamilyMemberAddActivity.super.onShowing();
            }

            @Override
            public void onHideing() {
                FamilyMemberAddActivity.super.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                FamilyMemberAddActivity.super.onUploadFailed(errorCode, msg);
            }
        });
    }

    private void selectBirthday() {
        birthdayDialog = new DateSelectDialog(this, false);
        birthdayDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
            @Override
            public void onSelectDateComplete(String fixedDate, String dateTemp) {
                // The dialog is dismissed only if it is still showing. The picked date string is
                // parsed and re-formatted by DateUtil before it is shown, and that text is what
                // onClick later submits.
                if (birthdayDialog != null && birthdayDialog.isShowing()) {
                    birthdayDialog.dismiss();
                }
                String birthday = DateUtil.format(DateUtil.parse(fixedDate));
                mTvBirthday.setText(birthday);
            }
        });
        birthdayDialog.show();
    }

    private void showPhoto() {
        // Both the remove control on each photo and the add cell are enabled here.
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, rvPhoto);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mPhotosRvSubUpyunAdapter.setIsShowAdd(true);

        // Three columns, matching the span count given to the spacing decoration.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The cell at index photoList.size() is treated as the add cell. With two photos
                // at positions 0 and 1, a click on position 2 opens the picker, but only when the
                // adapter reports no upload in progress; picked photos come back through
                // mOnHanlderResultCallback.
                imagePosition = position;
                //添加图片
                if (photoList.size() == position) {
                    if (!mPhotosRvSubUpyunAdapter.isUploadings()) {
                        selectPictures(0, false, mMemberId, 0+"", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {
                    //点击图片
                    pathList.clear();
                    // pathList is rebuilt from scratch on each photo click so it lines up with
                    // photoList; an entry whose image_url is "-1" falls back to its stored path
                    // value.
                    for (int i = 0; i < photoList.size(); i++) {
                        String image_url = photoList.get(i).getImage_url();
                        if ("-1".equals(image_url)) {
                            image_url = photoList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(image_url);
                    }
                    // The viewer opens at the clicked position within the full list of paths.
                    ImageShowActivity.launch(FamilyMemberAddActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false,
                            0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                ImageListBean imageListBean = photoList.get(position);
                // Before the photo leaves the grid, it is also removed from the adapter's task
                // list if it is there.
                List tasks = mPhotosRvSubUpyunAdapter.tasks;
                if (tasks.contains(imageListBean)) {
                    tasks.remove(imageListBean);
                }
                photoList.remove(position);
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });

        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // A finished upload redraws only its own cell; a failed upload goes to the base
                // activity's onUploadFailed.
                if (mPhotosRvSubUpyunAdapter != null)
                    mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int errorCode, String msg) {
                FamilyMemberAddActivity.this.onUploadFailed(errorCode, msg);
            }
        });
    }
    private List<String> pathList = new ArrayList<String>();
    private final int PHOTOS = 1000;
    /**
     * Receives photos picked for request PHOTOS; each becomes an entry tagged family_survey,
     * holding its local path, orientation and upload source. A failure report is ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            // A null result adds nothing. Each picked photo is appended to the end of the list.
            // The whole grid is refreshed once per photo.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    final String path = photoInfo.getPhotoPath();
                    ImageListBean imageListBeanNew = new ImageListBean();
                    imageListBeanNew.setImageLocalPath(path);
                    imageListBeanNew.setOrientation(photoInfo.getOrientation());
                    imageListBeanNew.setUploadSource(uploadSource);
                    String type = "family_survey";
                    imageListBeanNew.setFileType(type);
                    photoList.add(imageListBeanNew);
                    mPhotosRvSubUpyunAdapter.notifyDataSetChanged();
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
        // Both the request code and the result code must equal SELECT_PICTURE_LIB_RESULT_CODE.
        // Library pictures already have a stored path, so each entry keeps it as the path value,
        // has local path "-1", is flagged as coming from the library, and is marked as already
        // uploaded.
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            if (resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
                List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
                for (int i = 0; i < selectPhotoList.size(); i++) {
                    PictureLib pictureLib = selectPhotoList.get(i);
                    String img_path = pictureLib.getImg_path();
                    ImageListBean imageListBeanNewlast = new ImageListBean();
                    imageListBeanNewlast.setImageUrlPathValue(img_path);
                    imageListBeanNewlast.setImageLocalPath("-1");
                    imageListBeanNewlast.setIs_lib(1);
                    imageListBeanNewlast.setIsUploadSuccess(true);
                    imageListBeanNewlast.setOrientation(pictureLib.getOrientation());

                    imageListBeanNewlast.setIsUploadSuccess(true);
                    imageListBeanNewlast.setUploadSource(pictureLib.getImage_source());
                    photoList.add(imageListBeanNewlast);
                    mPhotosRvSubUpyunAdapter.notifyDataSetChanged();
                }

            }
        }
    }

}
