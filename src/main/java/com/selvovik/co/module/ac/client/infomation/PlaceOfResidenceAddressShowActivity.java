/*
 * Shows a member's place-of-residence record and lets the user open its map location, change the
 * address, or open related screens. initData sets up the title, the popup menu and the photo grid.
 * Each onResume fetches the residence through ClientPresenter, and residentInfoCallback copies it
 * into the text views, mResidenceInfo and the photo list. Tapping the map row fetches again
 * through residentCallback, which either opens LocationMapActivity at the stored point or prompts
 * for a new one; the point picked there comes back in onActivityResult and submit uploads it. An
 * AddressSelectEvent forwards the selected ids and names to the details screen.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.MemberResidence;
import com.selvovik.co.bean.MemberResidenceLocation;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.bean.ResidenceInfo;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IHttpResidentCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.VideoListActivity;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PlaceOfResidenceAddressShowActivity extends NetworkBaseUploadActivity {

    /**
     * Log tag used when a photo in the grid is tapped.
     */
    private String TAG = "PlaceOfResidenceSetActivity";

    @BindView(R.id.ll_place_of_residence_address_show)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_right)
    TextView mTvRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.tv_residence_address_show_detail)
    TextView mTvAddressDetails;
    @BindView(R.id.tv_residence_address_show_province)
    TextView mTvProvince;
    @BindView(R.id.tv_residence_address_show_district)
    TextView mTvDistrict;
    @BindView(R.id.tv_residence_address_show_commune)
    TextView mTvCommune;
    @BindView(R.id.tv_residence_address_show_villgis)
    TextView mTvVillgis;
    @BindView(R.id.tv_set_residence_district_x_y)
    TextView mTvXY;
    @BindView(R.id.tv_residence_address_show_street)
    TextView mTvSereet;
    @BindView(R.id.tv_residence_address_show_group)
    TextView mTvGroup;
    @BindView(R.id.tv_residence_address_show_no)
    TextView mTvNo;
    @BindView(R.id.ll_set_residence_district_house_image)
    LinearLayout mLlHouseImage;
    @BindView(R.id.rv_set_residence_district_photo_show)
    CustomRecyclerView mRvPhotoShow;

    /**
     * 会员编号
     */
    private String mMemberId;

    /**
     * 地址ID
     */
    private String mAddressId = "0";
    /**
     * Shared by the fetch in onResume, the fetch on the map row and the upload in submit.
     */
    private ClientPresenter clientPresenter = new ClientPresenter();
    /**
     * 存放地址信息的类
     */
    private ResidenceInfo mResidenceInfo;
    /**
     * 会员信息
     */
    private MemberResidence mMemberResidence;

    /**
     * Entries of the top-right popup menu. initData resets it to the history entry alone, and
     * every successful fetch that returns a residence appends a video entry.
     */
    private List<PopupWindowBean> mPopupWindowBeanList = new ArrayList<>();
    /**
     * 历史
     */
    private final static int POP_WINDOW_HISTORY = 1;
    /**
     * 视频
     */
    private final static int POP_WINDOW_VIDEO = 2;
    /**
     * 权限
     */
    private final static String[] PERMISSIONS = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    /**
     * Last request and result codes seen in onActivityResult, which onResume reads to decide
     * whether to refetch. They keep their values until the next result arrives, so every later
     * resume follows the same decision.
     */
    private int requestCode = 0;
    private int resultCode = 0;

    /**
     * Fills the screen from a fetched residence. A null residence hides the house-image section
     * and leaves the address views and mResidenceInfo as they were. A null location clears the
     * coordinate text.
     */
    private IHttpResidentCallback residentInfoCallback = new IHttpResidentCallback() {
        @Override
        public void onSuccess(MemberResidence memberResidence, MemberResidenceLocation memberResidenceLocation) {
            mMemberResidence = memberResidence;
            if (memberResidence != null) {
                addPopupWindowBean(mPopupWindowBeanList, R.drawable.video_black, R.string.video, POP_WINDOW_VIDEO);
                mLlHouseImage.setVisibility(View.VISIBLE);
                mTvProvince.setText(memberResidence.getId1_text());
                mTvDistrict.setText(memberResidence.getId2_text());
                mTvCommune.setText(memberResidence.getId3_text());
                mTvVillgis.setText(memberResidence.getId4_text());
                mTvSereet.setText(memberResidence.getStreet());
                mTvGroup.setText(memberResidence.getAddress_group());
                mTvNo.setText(memberResidence.getHouse_number());

                // The uid becomes the address id that submit later sends with new coordinates.
                // Until this runs it stays "0", as set in initData.
                mResidenceInfo.setAddreddId(memberResidence.getUid() + "");
                mResidenceInfo.setAddressDetails(memberResidence.getAddress_detail());
                mResidenceInfo.setStreet(memberResidence.getStreet());
                mResidenceInfo.setGroup(memberResidence.getAddress_group());
                mResidenceInfo.setNo(memberResidence.getHouse_number());

                // The list is cleared and refilled in place, then the adapter is notified. A null
                // or empty image list leaves it empty and hides the grid.
                photosShowList.clear();
                if (mMemberResidence.getAllImages() != null && mMemberResidence.getAllImages().isEmpty() == false) {
                    photosShowList.addAll(mMemberResidence.getAllImages());
                    mRvPhotoShow.setVisibility(View.VISIBLE);
                } else {
                    mRvPhotoShow.setVisibility(View.GONE);
                }

                mPhotosShowRvAdapter.notifyDataSetChanged();
            } else {
                mLlHouseImage.setVisibility(View.GONE);
            }
            if (memberResidenceLocation != null) {
                String text = memberResidenceLocation.getLocation();
                // The server's location label is used unless it is empty or the literal string
                // "null". Otherwise the raw pair is shown: for example, x 104.9 and y 11.5 give "(
                // 104.9,11.5 )".
                if (TextUtils.isEmpty(text) == false && "null".equals(text) == false) {
                    mTvXY.setText(text);
                } else {
                    mTvXY.setText("( " + memberResidenceLocation.getCoord_x() + "," + memberResidenceLocation.getCoord_y() + " )");
                }
            } else {
                mTvXY.setText("");
            }
        }

    @Override
    public void onShowing() {
        PlaceOfResidenceAddressShowActivity.this.onShowing();
    }

    @Override
    public void onHideing() {
        PlaceOfResidenceAddressShowActivity.this.onHideing();
    }

    @Override
    public void onFailed(int errorCode, String msg) {
        AppUtil.errorHint(PlaceOfResidenceAddressShowActivity.this, errorCode, msg, mLinearLayout);
    }
};

    /**
     * Used only by the tap on the map row, to choose between opening the map at the saved point
     * and prompting for a new one. It also overwrites mMemberResidence with this result, which the
     * video menu entry and the house-image screen later read.
     */
    private IHttpResidentCallback residentCallback = new IHttpResidentCallback() {
        @Override
        public void onSuccess(MemberResidence memberResidence, MemberResidenceLocation memberResidenceLocation) {
            mMemberResidence = memberResidence;
            if (memberResidenceLocation != null) {
                // Only when both coordinates are exactly 0.0 does this count as no saved location;
                // a point with a single zero axis still opens the map.
                if (memberResidenceLocation.getCoord_y() == 0.0 && memberResidenceLocation.getCoord_x() == 0.0) {
                    promptDialog();
                } else {
                    mAddressId = "" + memberResidenceLocation.getUid();
                    LocationMapActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberId, memberResidenceLocation.getCoord_x(), memberResidenceLocation.getCoord_y(), memberResidenceLocation.getLocation(), 0, false);
                }
            } else {
                promptDialog();
            }
        }

        @Override
        public void onShowing() {
            PlaceOfResidenceAddressShowActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            PlaceOfResidenceAddressShowActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String msg) {
            AppUtil.errorHint(PlaceOfResidenceAddressShowActivity.this, errorCode, msg, mLinearLayout);
        }
    };

    /**
     * Starts the screen for a result and passes only the memberId extra. finishs answers with this
     * same constant as its result code. FLAG_ACTIVITY_SINGLE_TOP reuses this screen if it is
     * already on top.
     */
    public static void launch(BaseActivity activity, String memberId) {
        Intent intent = new Intent(activity, PlaceOfResidenceAddressShowActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        activity.startActivityForResult(intent, Constants.WEB_LOAD_RESIDENCT_REQUEST_REFRESH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_place_of_residence_address_show;
    }

    /**
     * One-time setup. It registers for EventBus events (released in onDestroy), reads the member
     * id, seeds mResidenceInfo with address id "0", puts the history entry in the popup menu and
     * builds the photo grid before any fetch fills it.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);

        mMemberId = getIntent().getStringExtra("memberId");
        // launch puts only memberId, so on that path this is null until a fetch succeeds.
        mMemberResidence = (MemberResidence) getIntent().getSerializableExtra("memberResidence");
        mTvTitle.setText(getString(R.string.place_of_residence));
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.more_white);

        mResidenceInfo = new ResidenceInfo();
        mResidenceInfo.setMemberId(mMemberId);
        mResidenceInfo.setAddreddId("0");
        mPopupWindowBeanList.clear();
        addPopupWindowBean(mPopupWindowBeanList, R.drawable.history_black, R.string.history, POP_WINDOW_HISTORY);

        showNetWorkPhoto();
    }

    /**
     * Delivered on the main thread. The selected ids and names go, together with the current
     * mResidenceInfo, to ResidenceAddressDetailsActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        List<String> mSelectResultId = event.getmSelectResultId();
        List<String> mSelectResultName = event.getmSelectResultName();
        ResidenceAddressDetailsActivity.launch(this, mResidenceInfo, mSelectResultId, mSelectResultName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Android delivers onActivityResult before onResume. Returning from the map with a picked
        // point therefore skips the refetch and keeps the text set in onActivityResult, while any
        // other return reloads the residence.
        if (requestCode != Constants.START_LOCATION_MAP_AC_REQUEST_CODE || resultCode != Constants.START_LOCATION_MAP_AC_RESULT_CODE) {
            clientPresenter.getMemberResidence(mMemberId, residentInfoCallback);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        // data is read only for the map's success pair of codes. A missing coordinate extra
        // defaults to 0.
        if (requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE && resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE) {
            double coordX = data.getDoubleExtra("coordX", 0);
            double coordY = data.getDoubleExtra("coordY", 0);
            String locationStr = data.getStringExtra("locationStr");

            submit(coordX, coordY, locationStr);
            mTvXY.setText(locationStr);
        }
    }

    /**
     * Uploads the picked point against mResidenceInfo's address id, which is still "0" if no
     * residence has been fetched. Coordinates are sent as strings built by concatenation, so 11.5
     * becomes "11.5". Success only shows a toast and does not reload the screen.
     */
    private void submit(double coordX, double coordY, String locationStr) {
        clientPresenter.uploadMemberResidenceAddressLocation(mResidenceInfo.getAddreddId(), locationStr, coordX + "", coordY + "", new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToast(PlaceOfResidenceAddressShowActivity.this, PlaceOfResidenceAddressShowActivity.this.getString(R.string.success));
            }

            @Override
            public void onShowing() {
                PlaceOfResidenceAddressShowActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PlaceOfResidenceAddressShowActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                AppUtil.errorHint(PlaceOfResidenceAddressShowActivity.this, errorCode, msg, mLinearLayout);
            }
        });
    }

    @OnClick({R.id.ll_set_residence_district_select, R.id.btn_topbar_right, R.id.btn_topbar_left, R.id.ll_set_residence_district_google_map, R.id.tv_set_residence_district_house_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_set_residence_district_select:
                // The current photos are attached to mResidenceInfo before it is handed to the
                // province picker.
                mResidenceInfo.setPhotosShowList(photosShowList);
                SelectProvinceActivity.launch(this, mResidenceInfo);
                break;
            case R.id.btn_topbar_right:
                // The value passed back is compared with the ids given to addPopupWindowBean,
                // POP_WINDOW_HISTORY and POP_WINDOW_VIDEO.
                switchUnitWindow(mBtnRight, mPopupWindowBeanList, new OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int position) {
                        switch (position) {
                            case POP_WINDOW_HISTORY:
                                PlaceOfResidenceHistoryActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberId);
                                break;
                            case POP_WINDOW_VIDEO:
                                // Uses the uid of mMemberResidence as set by the most recent fetch
                                // from either callback.
                                VideoListActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberId, String.valueOf(Constants.videoType.residence_place), mMemberResidence.getUid() + "");
                                break;
                        }
                    }
                });

                break;
            case R.id.btn_topbar_left:
                AppUtil.closeKeyboard(this, getWindow());
                finishs();
                break;
            case R.id.ll_set_residence_district_google_map:
                // The map is offered only when all four region views show text. Otherwise a toast
                // asks for the address first.
                if (TextUtils.isEmpty(mTvProvince.getText().toString()) == false &&
                        TextUtils.isEmpty(mTvDistrict.getText().toString()) == false &&
                        TextUtils.isEmpty(mTvCommune.getText().toString()) == false &&
                        TextUtils.isEmpty(mTvVillgis.getText().toString()) == false) {
                    clientPresenter.getMemberResidence(mMemberId, residentCallback);
                } else {
                    ToastUtil.messageToast(this, getString(R.string.please_enter_your_address));
                }
                break;
            case R.id.tv_set_residence_district_house_image:
                PlaceOfResidenceHouseImageActivity.launch(this, mMemberResidence, mMemberId);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on key-down closes through finishs, so the caller gets the same result code as with
        // the top-left button. Other keys and actions fall through.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finishs();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }

    private void finishs() {
        setResult(Constants.WEB_LOAD_RESIDENCT_REQUEST_REFRESH);
        finish();
    }

    private PromptDialog promptDialog;

    /**
     * Shown when no location is stored. The dialog is built once and reused, but its listener is
     * replaced on every call. Result 1 opens the map at 0,0 with an empty label, and either choice
     * dismisses the dialog.
     */
    private void promptDialog() {
        mAddressId = "0";
        if (promptDialog == null) {
            promptDialog = new PromptDialog(this, getString(R.string.you_no_set_residence), false);
            promptDialog.setPositiveBtnStr(getString(R.string.set_new));
        }
        promptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
            @Override
            public void onResult(int result) {
                if (result == 1) {
                    LocationMapActivity.launch(PlaceOfResidenceAddressShowActivity.this, mMemberId, 0.0, 0.0, "", 0, false);
                }
                promptDialog.dismiss();
            }
        });
        promptDialog.show();
    }

    //-----------------------------------------------------------显示网络图片------------------------------------------------------------------


    private List<ImageListBean> photosShowList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private List<String> pathList = new ArrayList<>();
    private GridLayoutManager mGridViewLayoutManger;

    /**
     * Builds the read-only photo grid with three columns, GridSpacingItemDecoration(3, 2, false),
     * and the adapter's delete and add buttons turned off. It is called only from initData, so the
     * decoration is added once.
     */
    private void showNetWorkPhoto() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, mRvPhotoShow);
        mPhotosShowRvAdapter.setIsShowCancal(false);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhotoShow.setLayoutManager(mGridViewLayoutManger);
        mRvPhotoShow.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhotoShow.setAdapter(mPhotosShowRvAdapter);

        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                Logger.d(TAG, "-------" + photosShowList.get(position) + "");
                // Tapping any photo passes the URLs of all photos to the viewer, which opens at
                // the tapped position.
                pathList.clear();
                for (int i = 0; i < photosShowList.size(); i++) {
                    String imageUrl = photosShowList.get(i).getImage_url();
                    pathList.add(imageUrl);
                }
                ImageShowActivity.launch(PlaceOfResidenceAddressShowActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
            }
        });
    }

    //-----------------------------------------------------------显示网络图片结束------------------------------------------------------------------

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initData, so a destroyed screen no longer receives
        // AddressSelectEvent.
        EventBus.getDefault().unregister(this);
    }
}
