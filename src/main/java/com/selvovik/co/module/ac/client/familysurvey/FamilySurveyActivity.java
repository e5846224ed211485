/*
 * Shows a client's family survey in three lists (family members, vehicles and indoor photos), all
 * loaded in one request keyed by the member id passed to launch. initView builds the lists and
 * their adapters, wires item clicks, then calls getFamilyData, which refills every list and
 * toggles the matching no-data panels. Item clicks and add buttons open other screens.
 * onActivityResult reloads after a vehicle add, edit or delete, and deletes a photo when the image
 * viewer reports one. The list fields are filled in place, and each adapter is notified after
 * every change.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.content.Context;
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
import com.selvovik.co.adapter.SurveyFamilyMembersAdapter;
import com.selvovik.co.adapter.SurveyTransportAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.FamilyMembersBean;
import com.selvovik.co.bean.FamilySurveyBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.common.AddMoreImageActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.FamilySurveyPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 家庭调查页面
 */
public class FamilySurveyActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_family_survey_family_members)
    CustomRecyclerView rvFamilyMembers;
    @BindView(R.id.rv_family_survey_transport)
    CustomRecyclerView rvTransport;
    @BindView(R.id.rv_family_survey_photo_indoor)
    CustomRecyclerView rvPhotoIndoor;
    @BindView(R.id.include_family_members_no_date)
    LinearLayout llFamilyMembersNoData;
    @BindView(R.id.include_family_transport_no_date)
    LinearLayout llTransPortNoData;
    @BindView(R.id.include_family_photo_indoor_no_date)
    LinearLayout llPhotoNoData;
    /**
     * Survey owner id taken from the launch extra; it is sent with every load and handed to the
     * add screens.
     */
    private String mMemberId;
    /**
     * Backing data for the three adapters. getFamilyData clears and refills them, and the click
     * listeners and setDateEmpty read them to map positions back to items.
     */
    private List<FamilyMembersBean> familyMembersList;
    private List<FamilySurveyBean.FamilyTransportBean> transportList;
    private List<ImageListBean> photoList;
    //列表适配器
    private SurveyFamilyMembersAdapter familyMembersAdapter;
    private SurveyTransportAdapter transportAdapter;
    private PhotosRvCommonShowAdapter mPhotoAdapter;
    /**
     * Scratch list of photo URLs, rebuilt on every photo click and passed to the image viewer.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * The extra key "memberId" must match the one read in initView. SINGLE_TOP reuses an instance
     * already at the top of the stack instead of starting a second one.
     */
    public static void launch(Context ac, String memberId) {
        Intent intent = new Intent(ac, FamilySurveyActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        ac.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_family_survey;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Order matters: the lists must exist before the adapters are built, the adapters before
     * setListener attaches to them, and all of that before getFamilyData fills the lists.
     */
    @Override
    protected void initView() {
        mMemberId = this.getIntent().getStringExtra("memberId");
        familyMembersList = new ArrayList<>();
        transportList = new ArrayList<>();
        photoList = new ArrayList<>();
        mTvTitle.setText(getResources().getString(R.string.family_survey));
        //列表适配器
        familyMembersAdapter = new SurveyFamilyMembersAdapter(this, familyMembersList);
        rvFamilyMembers.setLayoutManager(new LinearLayoutManager(this));
        rvFamilyMembers.setAdapter(familyMembersAdapter);

        transportAdapter = new SurveyTransportAdapter(this, transportList);
        rvTransport.setLayoutManager(new LinearLayoutManager(this));
        rvTransport.setAdapter(transportAdapter);

        mPhotoAdapter = new PhotosRvCommonShowAdapter(this, photoList);
        // Photos are laid out in a three-column grid.
        rvPhotoIndoor.setLayoutManager(new GridLayoutManager(this, 3));
        rvPhotoIndoor.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvPhotoIndoor.setAdapter(mPhotoAdapter);
        setListener();
        getFamilyData();
    }

    private void setListener() {
        familyMembersAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The list index is one less than the click position, so position 1 opens the
                // first member.
                String memberId = familyMembersList.get(position - 1).getUid();
                FamilyMemberDetailActivity.launch(FamilySurveyActivity.this, memberId);
            }
        });
        transportAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Same one-off mapping. Passing an empty member id with the bean opens the editor
                // in edit mode, because its submit adds only when the member id is non-empty.
                FamilySurveyBean.FamilyTransportBean bean = transportList.get(position - 1);
                FamilyTransportAddEditActivity.launch(FamilySurveyActivity.this, "", bean);
            }
        });
        mPhotoAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The URL list is rebuilt from photoList on each click so it matches the current
                // photos. The viewer starts at position and may report a deletion back to
                // onActivityResult under SHOW_BIG_IMAGE_REQUEST_CODE.
                pathList.clear();
                for (int x = 0; x < photoList.size(); x++) {
                    String imgUrl = photoList.get(x).getImage_url();
                    pathList.add(imgUrl);
                }
                ImageShowActivity.launch(FamilySurveyActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false,
                        0, false, true, position, pathList);
            }
        });
    }

    /**
     * Each add action has both an icon and a text view bound here, and each pair shares one case.
     */
    @OnClick({R.id.btn_topbar_left,
            R.id.iv_family_survey_member_add, R.id.tv_family_survey_member_add,
            R.id.iv_family_survey_transport_add, R.id.tv_family_survey_transport_add,
            R.id.iv_family_survey_photo_indoor_add, R.id.tv_family_survey_photo_indoor_add})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_family_survey_member_add:
            case R.id.iv_family_survey_member_add:
                //跳转到添加家庭成员页面
                FamilyMemberAddActivity.launch(this, mMemberId);
                break;
            case R.id.tv_family_survey_transport_add:
            case R.id.iv_family_survey_transport_add:
                //跳转到交通工具添加页面
                FamilyTransportAddEditActivity.launch(this, mMemberId, null);
                break;
            case R.id.tv_family_survey_photo_indoor_add:
            case R.id.iv_family_survey_photo_indoor_add:
                //跳转到添加图片页面
                AddMoreImageActivity.launch(this, AddMoreImageActivity.FAMILY_SURVEY_MORE_IMAGE_REQUEST, mMemberId);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10001 is the request code the vehicle editor is started with, and 10002 is the result it
        // sets after a successful add, edit or delete. Any such change therefore triggers a full
        // reload.
        if (requestCode == 10001 && resultCode == 10002) {
            getFamilyData();
        } else if (requestCode == Constants.SHOW_BIG_IMAGE_REQUEST_CODE && resultCode == Constants.DELETE_IMAGE_RESULT_CODE) {
            // -1 is the fallback when the extra is missing, and it skips the delete. Otherwise the
            // index picks the photo whose uid is sent to the server.
            int deletePosition = data.getIntExtra("deletePosition", -1);
            if (deletePosition >= 0) {
                String uid = photoList.get(deletePosition).getUid();
                new FamilySurveyPresenter().deleteFamilyIndoorPhoto(uid, deleteCallback);
            }
        }
    }

    /**
     * After a successful photo delete, shows a toast and reloads the whole survey instead of
     * removing the item locally. Progress and failure are passed on to the base activity.
     */
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(FamilySurveyActivity.this, getString(R.string.success));
            getFamilyData();
        }

        @Override
        public void onShowing() {
            FamilySurveyActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            FamilySurveyActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            FamilySurveyActivity.this.onFailed(code, msg);
        }
    };

    //获取家庭调查数据
    private void getFamilyData() {
        // Loads the survey for mMemberId. A null body only shows a no-data toast and leaves the
        // lists as they were. Any other body replaces all three lists, so a section missing from
        // the response becomes empty.
        new FamilySurveyPresenter().getFamilySurveyData(mMemberId,
                new IHttpBeanCallback<FamilySurveyBean>() {
                    @Override
                    public void onSuccess(FamilySurveyBean objs) {
                        if (objs == null) {
                            ToastUtil.messageToastLong(FamilySurveyActivity.this,
                                    FamilySurveyActivity.this.getResources().getString(R.string.no_data));
                            return;
                        }
                        //家庭成员
                        List<FamilyMembersBean> members = objs.getFamily_members();
                        // Clearing and notifying before the refill means a null or empty member
                        // list leaves the section empty rather than stale.
                        familyMembersList.clear();
                        familyMembersAdapter.notifyDataSetChanged();
                        if (members != null && members.size() > 0) {
                            familyMembersList.addAll(members);
                            familyMembersAdapter.notifyDataSetChanged();
                        }
                        //交通工具
                        List<FamilySurveyBean.FamilyTransportBean> transports = objs.getFamily_transport();
                        transportList.clear();
                        transportAdapter.notifyDataSetChanged();
                        if (transports != null && transports.size() > 0) {
                            transportList.addAll(transports);
                            transportAdapter.notifyDataSetChanged();
                        }
                        //室内照片
                        List<ImageListBean> list = objs.getFamily_images();
                        photoList.clear();
                        mPhotoAdapter.notifyDataSetChanged();
                        if (list != null && list.size() > 0) {
                            photoList.addAll(list);
                            mPhotoAdapter.notifyDataSetChanged();
                        }

                        // Must run after all three lists are refilled, since it reads their sizes.
                        setDateEmpty();
                    }

                    // The loading indicator and error handling are handed to the base activity.
                    @Override
                    public void onShowing() {
                        FamilySurveyActivity.super.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        FamilySurveyActivity.super.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        FamilySurveyActivity.super.onFailed(code, message);
                    }
                });
    }

    /**
     * Each section shows its no-data panel when its list is empty and hides it otherwise. For
     * example, two members and no photos shows only the photo panel.
     */
    private void setDateEmpty() {
        if (familyMembersList.size() == 0) {
            llFamilyMembersNoData.setVisibility(View.VISIBLE);
        } else {
            llFamilyMembersNoData.setVisibility(View.GONE);
        }
        if (transportList.size() == 0) {
            llTransPortNoData.setVisibility(View.VISIBLE);
        } else {
            llTransPortNoData.setVisibility(View.GONE);
        }
        if (photoList.size() == 0) {
            llPhotoNoData.setVisibility(View.VISIBLE);
        } else {
            llPhotoNoData.setVisibility(View.GONE);
        }

    }
}
