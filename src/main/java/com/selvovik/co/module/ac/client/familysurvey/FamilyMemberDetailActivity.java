/*
 * Shows one family member's record, fetched by the id that launch puts in the intent: basic
 * details, an education list, a work list and a photo grid. initData creates three list objects,
 * hands the same objects to their adapters, wires the item listeners, then calls
 * getFamilyMemberData. That method clears and refills those lists in place and then updates the
 * empty-state placeholders. Click handlers open edit and add screens, an image viewer, or a delete
 * confirmation. onActivityResult and the network callbacks either reload the data or close this
 * screen with result 10002 for its caller.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvCommonShowAdapter;
import com.selvovik.co.adapter.SurveyEducationAdapter;
import com.selvovik.co.adapter.SurveyWorkExperienceAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.common.AddMoreImageActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class FamilyMemberDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_detail_family_member_name)
    TextView mTvName;
    @BindView(R.id.tv_detail_family_member_gender)
    TextView mTvGender;
    @BindView(R.id.tv_detail_family_member_birthday)
    TextView mTvBirthday;
    @BindView(R.id.tv_detail_family_member_relationship)
    TextView mTvRelationship;
    @BindView(R.id.rv_detail_family_member_education)
    CustomRecyclerView rvEducation;
    @BindView(R.id.rv_detail_family_member_work_experience)
    CustomRecyclerView rvWorkExperience;
    @BindView(R.id.rv_detail_family_member_photo)
    CustomRecyclerView rvPhoto;
    @BindView(R.id.include_detail_family_member_education_no_date)
    LinearLayout llEducationNoData;
    @BindView(R.id.include_detail_family_member_work_experience_no_date)
    LinearLayout llWorkExperienceListNoData;
    @BindView(R.id.include_detail_family_member_photo_no_date)
    LinearLayout llPhotoListNoData;

    /**
     * familyMemberBean stays null until the first successful load, so the info-edit click does
     * nothing before then.
     */
    private String familyMemberId;
    private List<FamilyMembersBean.EducationListBean> educationList;
    private List<FamilyMembersBean.WorkListBean> workExperienceList;
    private List<ImageListBean> photoList;
    private SurveyEducationAdapter educationAdapter;
    private SurveyWorkExperienceAdapter workExperienceAdapter;
    private PhotosRvCommonShowAdapter mPhotoAdapter;
    private FamilyMembersBean familyMemberBean;
    private PromptDialog mDeleteDialog;

    /**
     * The screen is started for result with request code 10001. A caller can watch for result
     * 10002, which this screen sets when the member is deleted or when a child screen returns
     * 10001.
     */
    public static void launch(BaseActivity activity, String familyMemberId) {
        Intent intent = new Intent(activity, FamilyMemberDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("familyMemberId", familyMemberId);
        activity.startActivityForResult(intent, 10001);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        familyMemberId = getIntent().getStringExtra("familyMemberId");
        // These list objects are shared with the adapters created below and are refilled in place
        // by getFamilyMemberData. Reassigning them would disconnect the adapters from the data.
        educationList = new ArrayList<>();
        workExperienceList = new ArrayList<>();
        photoList = new ArrayList<>();

        mTvTitle.setText(getResources().getString(R.string.family_members));


        /*list & adapter*/
        educationAdapter = new SurveyEducationAdapter(this, educationList);
        rvEducation.setLayoutManager(new LinearLayoutManager(this));
        rvEducation.setAdapter(educationAdapter);
        workExperienceAdapter = new SurveyWorkExperienceAdapter(this, workExperienceList);
        rvWorkExperience.setLayoutManager(new LinearLayoutManager(this));
        rvWorkExperience.setAdapter(workExperienceAdapter);
        mPhotoAdapter = new PhotosRvCommonShowAdapter(this, photoList);
        // The photo grid uses three columns, the same span count passed to the spacing decoration.
        rvPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvPhoto.setAdapter(mPhotoAdapter);

        setListener();

        getFamilyMemberData();
    }

    private void setListener() {
        educationAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The list index is position - 1, so a reported position of 1 opens
                // educationList.get(0). The existing entry is passed with an empty id, whereas the
                // add buttons pass familyMemberId and null.
                FamilyMembersBean.EducationListBean educationBean = educationList.get(position - 1);
                FamilyMemberAddEditEducationActivity.launch(FamilyMemberDetailActivity.this, "", educationBean);
            }
        });
        workExperienceAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The same one-off mapping applies here: position 1 maps to
                // workExperienceList.get(0).
                FamilyMembersBean.WorkListBean workBean = workExperienceList.get(position - 1);
                FamilyMemberAddEditWorkActivity.launch(FamilyMemberDetailActivity.this, "", workBean);
            }
        });
        mPhotoAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // pathList is rebuilt from photoList on every click, so the viewer receives the
                // current image URLs in the same order as photoList. Unlike the other two lists,
                // position is used here without subtracting one.
                pathList.clear();
                for (int i = 0; i < photoList.size(); i++) {
                    ImageListBean imageListBean = photoList.get(i);
                    String imagePath = imageListBean.getImage_url();
                    pathList.add(imagePath);
                }
                // A DELETE_IMAGE_RESULT_CODE result for this request comes back through
                // onActivityResult with a deletePosition index. That index is only valid because
                // pathList and photoList share the same order.
                ImageShowActivity.launch(FamilyMemberDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, true, position, pathList);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_detail_family_member_info_edit, R.id.iv_detail_family_member_info_edit,
            R.id.tv_detail_family_member_education_add, R.id.iv_detail_family_member_education_add,
            R.id.tv_detail_family_member_photo_add, R.id.iv_detail_family_member_photo_add,
            R.id.tv_detail_family_member_work_experience_add, R.id.iv_detail_family_member_work_experience_add,
            R.id.btn_detail_family_member_delete})
    public void onClick(View v) {
        // Each text and icon pair shares a case, so tapping either one opens the same screen.
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_detail_family_member_info_edit:
            case R.id.iv_detail_family_member_info_edit:
                if (familyMemberBean != null) {
                    FamilyMemberEditActivity.launch(this, familyMemberBean);
                }
                break;
            case R.id.tv_detail_family_member_education_add:
            case R.id.iv_detail_family_member_education_add:
                FamilyMemberAddEditEducationActivity.launch(this, familyMemberId, null);
                break;
            case R.id.tv_detail_family_member_work_experience_add:
            case R.id.iv_detail_family_member_work_experience_add:
                FamilyMemberAddEditWorkActivity.launch(this, familyMemberId, null);
                break;
            case R.id.tv_detail_family_member_photo_add:
            case R.id.iv_detail_family_member_photo_add:
                AddMoreImageActivity.launch(this, AddMoreImageActivity.FAMILY_MEMBER_MORE_IMAGE_REQUEST, familyMemberId);
                break;
            case R.id.btn_detail_family_member_delete:
                deleteFamilyMember();
                break;
        }
    }


    private void deleteFamilyMember() {
        // The dialog is created on the first delete click and reused afterwards, so its listener
        // is attached only once.
        if (mDeleteDialog == null) {
            mDeleteDialog = new PromptDialog(FamilyMemberDetailActivity.this, getResources().getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int result) {
                    // 1 means the user confirmed
                    if (result == 1) {
                        // A result of 1 sends the delete request, which reports back through
                        // deleteMemberCallback. Any other result only dismisses the dialog.
                        new FamilySurveyPresenter().deleteFamilyMember(familyMemberId, deleteMemberCallback);
                    } else {
                        mDeleteDialog.dismiss();
                    }
                }
            });
        }
        mDeleteDialog.show();
    }

    IHttpEmptyCallback deleteMemberCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(FamilyMemberDetailActivity.this, getResources().getString(R.string.success));

            // Result 10002 tells the caller that the member was removed, and finish returns
            // control to the caller.
            setResult(10002);
            finish();
        }

        @Override
        public void onShowing() {
            // Loading, hiding and failure handling are delegated to the NetworkBaseActivity
            // versions.
            FamilyMemberDetailActivity.super.onShowing();
        }

        @Override
        public void onHideing() {
            FamilyMemberDetailActivity.super.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            FamilyMemberDetailActivity.super.onFailed(code, msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With request code 10001, result 10002 reloads this screen, while result 10001 closes it
        // and passes 10002 up to the caller. Other request and result pairs fall through to the
        // photo-delete check or are ignored.
        if (requestCode == 10001 && resultCode == 10002) {
            getFamilyMemberData();
        } else if (requestCode == 10001 && resultCode == 10001) {
            setResult(10002);
            finish();
        } else if (requestCode == Constants.SHOW_BIG_IMAGE_REQUEST_CODE && resultCode == Constants.DELETE_IMAGE_RESULT_CODE) {
            // A missing extra yields -1, which skips deletion. For example, deletePosition 2 takes
            // the uid from photoList.get(2) and sends that uid to the server.
            int deletePosition = data.getIntExtra("deletePosition", -1);
            if (deletePosition >= 0) {
                ImageListBean imageListBean = photoList.get(deletePosition);
                String deletePhotoUid = imageListBean.getUid();
                new FamilySurveyPresenter().deleteFamilyMemberPhoto(deletePhotoUid, deleteImageCallback);
            }
        }
    }

    /**
     * pathList is a reused buffer of image URLs for the viewer, and it is filled only in the photo
     * click listener.
     */
    private List<String> pathList = new ArrayList<>();
    private IHttpEmptyCallback deleteImageCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(FamilyMemberDetailActivity.this, getString(R.string.success));
            // After a photo is deleted, the whole record is fetched again instead of removing the
            // item locally, so the lists and placeholders stay consistent with the server.
            getFamilyMemberData();
        }

        @Override
        public void onShowing() {
            FamilyMemberDetailActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            FamilyMemberDetailActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            FamilyMemberDetailActivity.this.onFailed(code, msg);
        }
    };

    private void getFamilyMemberData() {
        // Every load creates a new presenter and replaces all three lists. It is called from
        // initData, after a child screen returns 10002, and after a photo is deleted.
        new FamilySurveyPresenter().getFamilyMemberData(familyMemberId, new IHttpBeanCallback<FamilyMembersBean>() {
            @Override
            public void onSuccess(FamilyMembersBean bean) {
                // A null bean leaves the screen and familyMemberBean exactly as they were.
                if (bean == null) {
                    return;
                }

                familyMemberBean = bean;

                mTvName.setText(bean.getName());
                mTvGender.setText(AppUtil.upperCase(bean.getGender()));
                mTvBirthday.setText(DateUtil.parseAndFormat(bean.getBirthday()));
                mTvRelationship.setText(bean.getRelation_name());



                /*list & adapter*/
                List<FamilyMembersBean.EducationListBean> education_list = bean.getEducation_list();
                // The adapter is notified right after the clear, so a null or empty new list still
                // empties the view. For example, if the old record had two education entries and
                // the new one has none, the list ends at size 0 and setDateEmpty shows the
                // placeholder.
                educationList.clear();
                educationAdapter.notifyDataSetChanged();
                if (education_list != null && education_list.size() > 0) {
                    educationList.addAll(education_list);
                    educationAdapter.notifyDataSetChanged();
                }

                List<FamilyMembersBean.WorkListBean> work_list = bean.getWork_list();
                workExperienceList.clear();
                workExperienceAdapter.notifyDataSetChanged();
                if (work_list != null && work_list.size() > 0) {
                    workExperienceList.addAll(work_list);
                    workExperienceAdapter.notifyDataSetChanged();
                }

                List<ImageListBean> image_list = bean.getImage_list();
                photoList.clear();
                mPhotoAdapter.notifyDataSetChanged();
                if (image_list != null && image_list.size() > 0) {
                    photoList.addAll(image_list);
                    mPhotoAdapter.notifyDataSetChanged();
                }

                // The placeholders are updated only after all three lists have been refilled,
                // because setDateEmpty reads their sizes.
                setDateEmpty();
            }

            @Override
            public void onShowing() {
                FamilyMemberDetailActivity.super.onShowing();
            }

            @Override
            public void onHideing() {
                FamilyMemberDetailActivity.super.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                FamilyMemberDetailActivity.super.onFailed(code, msg);
            }
        });
    }

    /**
     * Each placeholder is visible exactly when its list is empty and hidden otherwise. The method
     * is called only from the end of a successful load.
     */
    private void setDateEmpty() {
        if (educationList.size() == 0) {
            llEducationNoData.setVisibility(View.VISIBLE);
        } else {
            llEducationNoData.setVisibility(View.GONE);
        }

        if (workExperienceList.size() == 0) {
            llWorkExperienceListNoData.setVisibility(View.VISIBLE);
        } else {
            llWorkExperienceListNoData.setVisibility(View.GONE);
        }

        if (photoList.size() == 0) {
            llPhotoListNoData.setVisibility(View.VISIBLE);
        } else {
            llPhotoListNoData.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_family_member_detail;
    }


}
