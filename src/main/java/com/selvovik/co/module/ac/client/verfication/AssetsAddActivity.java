/*
 * Drives a form for adding one asset for a member: it builds its field, image and relative lists
 * from the asset description passed in, collects the user's input, then submits it all in one
 * call. Image rows and extra photo rows take their pictures from a gallery picker callback or from
 * a picture-library result, keyed by the row index the user last tapped. Address choice comes back
 * through two bus events, and map location through an activity result. Submit stays disabled until
 * the relatives list loads, is disabled again while uploading, and is re-enabled only if the
 * upload fails.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.annotation.TargetApi;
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
import com.selvovik.co.adapter.AddAssetsCommonDataAdapter;
import com.selvovik.co.adapter.AddAssetsImageDataAdapter;
import com.selvovik.co.adapter.AddAssetsOtherDateAdapter;
import com.selvovik.co.adapter.AssetGradeRvAdapter;
import com.selvovik.co.adapter.RelativeRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AllAssInputFieldBean;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AllAssetsBeam;
import com.selvovik.co.bean.AssetsAddOther;
import com.selvovik.co.bean.AssetsGradeBean;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.AssetGradeSelectDialog;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also acts as the relatives adapter's result listener, so onResult receives the chosen relative
 * ids as they change.
 */
public class AssetsAddActivity extends NetworkBaseUploadActivity implements RelativeRvAdapter.onResultListener {
    private static final String TAG = "AssetsAddActivity";
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.rv_add_image)
    CustomRecyclerView mRvAddData;
    @BindView(R.id.rv_imageDate)
    CustomRecyclerView mRvImageData;
    @BindView(R.id.rv_commonData)
    CustomRecyclerView mRvCommonData;
    @BindView(R.id.rv_relative)
    CustomRecyclerView mRvRelative;
    @BindView(R.id.ll_asset_grade)
    LinearLayout mLlAssetGrade;
    @BindView(R.id.ll_relative)
    LinearLayout mLlRelative;
    @BindView(R.id.btn_assets_google_map)
    SimpleButton mBtnGoogleMap;
    @BindView(R.id.btn_land_submit)
    SimpleButton mBtnSubmit;
    @BindView(R.id.tv_assets_google_map_hint)
    TextView mTvGoogleMapHint;
    @BindView(R.id.tv_select_address)
    TextView mTvAddress;
    @BindView(R.id.ll_select_address)
    LinearLayout mLlAddress;
    @BindView(R.id.view_select_address)
    View mViewAddress;
    /**
     * Rebuilt on every date tap so each dialog writes into the field and TextView it was opened
     * for.
     */
    private DateSelectDialog dateDialog;

    /**
     * Asset description read from the launching intent; initData dereferences it without a null
     * check, so a launch without this extra fails there.
     */
    private AllAssetsBeam mAllAssetsBeam;
    @BindView(R.id.tv_asset_grade)
    TextView mTvGrade;
    private PromptDialog mChangeGradePromptDialog;
    private AssetGradeSelectDialog mGradeDialog;
    /**
     * Choices for the asset grade dialog; left empty and the grade row hidden when the asset
     * description has no grade list.
     */
    private List<AssetsGradeBean> mGradeList;
    /**
     * These two values serve both as picker request codes and as mPictureType markers, so gallery
     * and library results can be routed to the right list.
     */
    private final int IMAGE_DATA = 1001;
    private final int ADD_OTHER_DATA = 1002;
    private final int IMAGE_LOOK_UP_REQUEST = 12001;//公共大图上传或显示界面 上传图片
    private final int OTHER_IMAGE_LOOK_UP_REQUEST = 12002;//添加照片大图上传或显示界面 上传图片

    private AddAssetsImageDataAdapter imageDataAdapter;
    private AddAssetsCommonDataAdapter commonDataAdapter;
    private AddAssetsOtherDateAdapter otherDateAdapter;
    private List<AllAssInputFieldBean> commonFieldList;
    private List<AllAssUploadImageBean> uploadImageList;
    private List<AssetsAddOther> mOtherDataList;
    private int mPictureType; //指定当前获取的图片地址

    private AllAssInputFieldBean assetIdCardOwnershipBean;//资产证件归属的bean
    /**
     * Index the ownership field had in the original field list, kept so it can be reinserted at
     * the same place when the vehicle certificate type is chosen.
     */
    private int assetIdCardOwnershipPosition = 0;
    private String select_asset_cert_type = "";//资产证件类型
    private String select_asset_id_card_ownership = "";//资产证件归属
    /**
     * Full image list from the asset description; uploadImageList is refilled from it whenever the
     * certificate filters change.
     */
    private List<AllAssUploadImageBean> allUploadImageList = new ArrayList<>();
    /**
     * Map coordinates stay 0 until the map screen returns a location; they are passed to the map
     * screen and to the upload as they are.
     */
    private double mCoordX = 0;
    private double mCoordY = 0;
    /**
     * Row indexes set on each tap and read later by the picker callbacks; they stay -1 until a row
     * is tapped.
     */
    private int imagePosition = -1;
    private int otherDataPosition = -1;

    private String mMemberId;
    private String mCertId;
    private List<Relative> mRelativeList;
    private RelativeRvAdapter mRelativeRvAdapter;
    private String mAddressDetail;//selectMapLocationStr
    /**
     * Starts as "0", the uid given to the self entry added to the head of the relatives list.
     */
    private String mRelativeIds = "0";
    private String assetType;
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();
    /**
     * Built when the activity object is created, before onCreate; only its map-selectable flag is
     * read here.
     */
    private Init init = new InitAPI(this).jsonSystemDataInit();
    /**
     * Stays empty until a grade is confirmed; submit refuses to proceed while it is empty and the
     * asset description has grades.
     */
    private String grade_id = "";
    /**
     * Address detail parts, filled from the last AddressDetailEvent and sent with the upload.
     */
    String addressGroup = "";
    String addressStreet = "";
    String addressHouseNo = "";

    /**
     * Opens this screen for result with request code 10001, packing the member id, certificate id
     * and asset description as extras for initData to read back.
     */
    public static void launch(BaseActivity baseActivity, String mMemberId, String mCertId, AllAssetsBeam mAllAssetsBeam, int type) {
        Intent intent = new Intent(baseActivity, AssetsAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", mMemberId);
        intent.putExtra("certId", mCertId);
        intent.putExtra("allAssetsBeam", mAllAssetsBeam);
        intent.putExtra("assetsPosition", type);

        baseActivity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; both address event handlers below depend
        // on it.
        EventBus.getDefault().register(this);
        commonFieldList = new ArrayList<>();
        uploadImageList = new ArrayList<>();
        mOtherDataList = new ArrayList<>();
        mRelativeList = new ArrayList<>();
        mGradeList = new ArrayList<>();
        imageDataAdapter = new AddAssetsImageDataAdapter(this, uploadImageList);
        mRvImageData.setLayoutManager(new LinearLayoutManager(this));
        mRvImageData.setAdapter(imageDataAdapter);
        mRvImageData.setHasFixedSize(true);
        mRvImageData.setNestedScrollingEnabled(false);
        imageDataAdapter.setImageDateListener(imageListener);

        Intent intent = getIntent();
        mMemberId = intent.getStringExtra("memberId");
        mCertId = intent.getStringExtra("certId");

        // The asset description decides which sections show: map button and hint only when
        // is_need_map is 1, address row only when is_need_address is 1.
        mAllAssetsBeam = (AllAssetsBeam) intent.getSerializableExtra("allAssetsBeam");
        Logger.d(TAG, "--mAllAssetsBeam---" + mAllAssetsBeam.getIs_need_address() + "");
        assetType = mAllAssetsBeam.getAsset_type();
        if (mAllAssetsBeam.getIs_need_map() != 1) {
            mBtnGoogleMap.setVisibility(View.GONE);
            mTvGoogleMapHint.setVisibility(View.GONE);
        }
        if (mAllAssetsBeam.getIs_need_address() != 1) {
            mViewAddress.setVisibility(View.GONE);
            mLlAddress.setVisibility(View.GONE);
        } else {
            mViewAddress.setVisibility(View.VISIBLE);
            mLlAddress.setVisibility(View.VISIBLE);
        }

        mGradeList.clear();
        // A null or empty grade list hides the grade row; submit applies the same test before
        // requiring a grade.
        if (mAllAssetsBeam.getAssets_grade_list() != null && !mAllAssetsBeam.getAssets_grade_list().isEmpty()) {
            mGradeList.addAll(mAllAssetsBeam.getAssets_grade_list());
            Logger.d(TAG, "--getAssets_grade_list---" + mAllAssetsBeam.getAssets_grade_list());
        } else {
            mLlAssetGrade.setVisibility(View.GONE);
        }
        // Both image lists start from the same beans, so later filtering in updateImageData can
        // only pick from what the description supplied.
        uploadImageList.clear();
        allUploadImageList.clear();
        uploadImageList.addAll(mAllAssetsBeam.getUpload_image_list());
        allUploadImageList.addAll(uploadImageList);
        imageDataAdapter.notifyDataSetChanged();
        mTvTitle.setText(mAllAssetsBeam.getType_name());
        // Kept disabled until getRelativeData succeeds.
        mBtnSubmit.setEnabled(false);
        //关系的adapter
        mRelativeRvAdapter = new RelativeRvAdapter(AssetsAddActivity.this, mRelativeList, AssetsAddActivity.this);
        mRvRelative.setLayoutManager(new LinearLayoutManager(AssetsAddActivity.this));
        mRvRelative.setAdapter(mRelativeRvAdapter);
        mRvRelative.setHasFixedSize(true);
        mRvRelative.setNestedScrollingEnabled(false);
        mRvRelative.addItemDecoration(new RvItemDecoration(AssetsAddActivity.this, 1));

        // Started before the other adapters are built; its result only touches the relatives list
        // and the submit button.
        getRelativeData();
        commonDataAdapter = new AddAssetsCommonDataAdapter(this, commonFieldList);
        mRvCommonData.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonData.setAdapter(commonDataAdapter);
        mRvCommonData.setHasFixedSize(true);
        mRvCommonData.setNestedScrollingEnabled(false);
        mRvCommonData.addItemDecoration(new RvItemDecoration(AssetsAddActivity.this, 1));
        commonDataAdapter.setOnCommonDateListener(commonListener);
        commonFieldList.addAll(mAllAssetsBeam.getInput_field_list());
        // Pulls the first asset_id_card_ownership field out of the shown list for every asset
        // type; it comes back only through updateCommonFieldList when the certificate type is
        // vehicle_id_card. Example: fields [type, ownership, number] leave [type, number] with
        // position 1 remembered.
        for (int i = 0; i < commonFieldList.size(); i++) {
            if ("asset_id_card_ownership".equals(commonFieldList.get(i).getField_name())) {
                this.assetIdCardOwnershipPosition = i;
                this.assetIdCardOwnershipBean = commonFieldList.get(assetIdCardOwnershipPosition);
                commonFieldList.remove(assetIdCardOwnershipBean);
                break;
            }
        }
        commonDataAdapter.notifyDataSetChanged();

        otherDateAdapter = new AddAssetsOtherDateAdapter(this, mOtherDataList);
        mRvAddData.setLayoutManager(new LinearLayoutManager(this));
        mRvAddData.setAdapter(otherDateAdapter);
        mRvAddData.setHasFixedSize(true);
        mRvAddData.setNestedScrollingEnabled(false);
        mRvAddData.addItemDecoration(new RvItemDecoration(AssetsAddActivity.this, 1));
        otherDateAdapter.setListener(otherDataListener);
        //upyun上传
        upyunLoadPictureListener();
        //地图选择
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                // When location is available, opens the map screen with the current coordinates
                // and address text so a previous pick is shown again.
                LocationMapActivity.launch(AssetsAddActivity.this, mMemberId, mCoordX, mCoordY, mAddressDetail, init.getMapIsCanSelect(), false);
            }
        });
    }

    /**
     * Province selection result: stores the region ids and names, then opens the detail screen,
     * prefilled with the group, street and house number from the last detail event if there was
     * one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        Logger.d(TAG, "-----onMessageEvent------");
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        if (addressDetailEvent != null) {
            addressGroup = addressDetailEvent.getmGroup();
            addressStreet = addressDetailEvent.getmStreet();
            addressHouseNo = addressDetailEvent.getmHouseNo();
        }
        AddressDetailsActivity.launch(AssetsAddActivity.this, mAddressSelectId, mAddressSelectName, addressGroup, addressStreet, addressHouseNo);
    }

    /**
     * Last detail event received, reused to prefill the detail screen the next time a region is
     * picked.
     */
    AddressDetailEvent addressDetailEvent;

    /**
     * Final address result: replaces region ids and names and the detail parts, and shows the
     * event's full text in the address row.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        addressDetailEvent = event;
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        addressGroup = event.getmGroup();
        addressStreet = event.getmStreet();
        addressHouseNo = event.getmHouseNo();
        mTvAddress.setText(event.getFullText());
    }


    /**
     * Both adapters report upload results here; success redraws just that row, and failure goes to
     * the shared onUploadFailed handler.
     */
    private void upyunLoadPictureListener() {
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (imageDataAdapter != null) {
                    imageDataAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int code, String message) {
                onUploadFailed(code, message);
            }
        });
        otherDateAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (otherDateAdapter != null) {
                    otherDateAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int code, String message) {
                onUploadFailed(code, message);
            }
        });
    }


    /**
     * Each callback writes the user's value into the field bean at the given position, and submit
     * later reads these values back from the same beans.
     */
    private AddAssetsCommonDataAdapter.OnCommonDateListener commonListener = new AddAssetsCommonDataAdapter.OnCommonDateListener() {
        @Override
        public void onSelectDateListener(int position, String value) {
            AllAssInputFieldBean bean = commonFieldList.get(position);
            bean.setUploadStr(value);
            // Image filtering by certificate type and ownership applies only when assetType is
            // "5"; other types keep every image from the description.
            if (String.valueOf(5).equals(assetType)) {
                if ("asset_cert_type".equals(bean.getField_name())) {//资产证件类型 asset_cert_type
                    select_asset_cert_type = value;
                    // A new certificate type clears the ownership choice before refiltering, so an
                    // ownership picked for the old type no longer counts.
                    select_asset_id_card_ownership = "";
                    updateImageData();
                }
                if ("asset_id_card_ownership".equals(bean.getField_name())) {  //asset_id_card_ownership 资产证件归属
                    select_asset_id_card_ownership = value;
                    updateImageData();
                }
            }

            // Runs for every asset type: vehicle_id_card shows the ownership field, any other
            // certificate type hides it again.
            if ("asset_cert_type".equals(bean.getField_name())) {
                if ("vehicle_id_card".equals(value)) {  //vehicle_id_card 车辆证件
                    updateCommonFieldList(true);
                } else {
                    updateCommonFieldList(false);
                }
            }
        }

        @Override
        public void onInputDateListener(int position, String value) {
            commonFieldList.get(position).setUploadStr(value);
        }

        @Override
        public void onDataListener(int position, TextView tv) {
            AllAssInputFieldBean bean = commonFieldList.get(position);
            selectDate(bean, tv);
        }
    };

    /**
     * Does nothing when the description had no ownership field; contains checks keep the bean from
     * being added twice or removed when absent.
     */
    private void updateCommonFieldList(boolean isShow) {
        if (assetIdCardOwnershipBean != null) {
            if (isShow) {
                if (!commonFieldList.contains(assetIdCardOwnershipBean)) {
                    commonFieldList.add(assetIdCardOwnershipPosition, assetIdCardOwnershipBean);
                }
            } else {
                if (commonFieldList.contains(assetIdCardOwnershipBean)) {
                    commonFieldList.remove(assetIdCardOwnershipBean);
                }
            }
            commonDataAdapter.notifyDataSetChanged();
        }
    }

    //更新需要显示的 图片
    private void updateImageData() {
        // An image with no only_show_arr is always shown; otherwise each non-empty list must
        // contain the current choice. Example: asset_cert_type ["vehicle_id_card"] and an empty
        // ownership list show the image once vehicle_id_card is chosen, whatever the ownership.
        uploadImageList.clear();
        for (AllAssUploadImageBean bean : allUploadImageList) {
            if (bean.getOnly_show_arr() != null) {
                List<String> asset_cert_type_list = bean.getOnly_show_arr().getAsset_cert_type();
                List<String> asset_id_card_ownership_list = bean.getOnly_show_arr().getAsset_id_card_ownership();
                boolean isAdd1 = true;
                boolean isAdd2 = true;
                // A null or empty list leaves its flag true, so that list places no limit on the
                // image.
                if (asset_cert_type_list != null && asset_cert_type_list.size() > 0) {
                    isAdd1 = asset_cert_type_list.contains(select_asset_cert_type);
                }
                if (asset_id_card_ownership_list != null && asset_id_card_ownership_list.size() > 0) {
                    isAdd2 = asset_id_card_ownership_list.contains(select_asset_id_card_ownership);
                }
                if (isAdd1 && isAdd2) {
                    uploadImageList.add(bean);
                }
            } else {
                uploadImageList.add(bean);
            }
        }
        imageDataAdapter.notifyDataSetChanged();
    }

    /**
     * The picked date is parsed and reformatted through DateUtil before being shown and stored, so
     * the bean and the label hold the same text.
     */
    private void selectDate(AllAssInputFieldBean bean, TextView textView) {

        dateDialog = new DateSelectDialog(this, false, 0);
        dateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
            @Override
            public void onSelectDateComplete(String date, String timeStamp) {
                if (dateDialog != null && dateDialog.isShowing()) {
                    dateDialog.dismiss();
                }
                String dateStr = DateUtil.format(DateUtil.parse(date));
                textView.setText(dateStr);
                bean.setUploadStr(dateStr);
            }
        });
        dateDialog.show();
    }


    /**
     * Tapping a row that has a picture opens the viewer for it; tapping an empty row opens the
     * picker straight away.
     */
    private AddAssetsImageDataAdapter.OnImageDateListener imageListener = new AddAssetsImageDataAdapter.OnImageDateListener() {
        @Override
        public void onSelectImageDateListener(int position) {
            imagePosition = position;
            String imagePath = AppUtil.loadPictureUrlOrSize(uploadImageList.get(position).getImageLocalPath(), "");
            // "-1" is the local path given to library picks in onActivityResult; for those rows
            // the stored URL is shown instead.
            if (TextUtils.equals("-1", uploadImageList.get(position).getImageLocalPath())) {
                imagePath = AppUtil.loadPictureUrlOrSize(uploadImageList.get(position).getImageUrlPathValue(), "");
            }
            if (!TextUtils.isEmpty(imagePath)) {
                ImageShowActivity.launch(AssetsAddActivity.this, IMAGE_LOOK_UP_REQUEST, false, imagePath, 0, true);
            } else {
                // Recorded so a picture-library result, which carries no row type, is written into
                // the image list.
                mPictureType = IMAGE_DATA;
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", IMAGE_DATA, mOnHandlerResultCallback);
            }
        }

        @Override
        public void onDisplayImageDateListener(int position) {
            // Shows the row's sample picture with request code 0, so no result from that viewer is
            // handled; nothing happens when there is no sample.
            String path = uploadImageList.get(position).getSample_image();
            if (!TextUtils.isEmpty(path)) {
                ImageShowActivity.launch(AssetsAddActivity.this, 0, false, path, 0, false);
            }
        }
    };

    /**
     * Extra photo rows added by the user; they work like the image rows but hold a text value too
     * and can be deleted.
     */
    private AddAssetsOtherDateAdapter.addOtherImageDateListener otherDataListener = new AddAssetsOtherDateAdapter.addOtherImageDateListener() {
        @Override
        public void ivOtherImageDateClick(int position) {
            otherDataPosition = position;
            // Unlike the image rows, there is no "-1" check here, so a row filled from the library
            // has a non-empty path and always opens the viewer.
            String imagePath = AppUtil.loadPictureUrlOrSize(mOtherDataList.get(position).getImageLocalPath(), "");
            if (!TextUtils.isEmpty(imagePath)) {
                ImageShowActivity.launch(AssetsAddActivity.this, OTHER_IMAGE_LOOK_UP_REQUEST, false, imagePath, 0, true);
            } else {
                mPictureType = ADD_OTHER_DATA;
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", ADD_OTHER_DATA, mOnHandlerResultCallback);
            }
        }

        @Override
        public void editOtherImageDateClick(int position, String editValue) {
            AssetsAddOther bean = mOtherDataList.get(position);
            bean.setImageEditValue(editValue);
        }

        @Override
        public void deleteOtherImageDate(int position) {
            AssetsAddOther bean = mOtherDataList.get(position);
            // Removes by bean rather than index, then redraws the whole list because the positions
            // after it shift.
            mOtherDataList.remove(bean);
            otherDateAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Gallery result: takes only the first photo and writes its path, orientation and source into
     * the row tapped last, marking it not uploaded so it is handled as a new file.
     */
    GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeuseCode, List<PhotoInfo> resultList, int imageSource) {
            Logger.d(TAG, "--------GalleryFinal.OnHanlderResultCallback mOnHandlerResultCallback--------");
            if (resultList != null) {
                PhotoInfo photoInfo = resultList.get(0);
                // The request code given to selectPictures decides which list gets the photo;
                // failures are ignored.
                if (reqeuseCode == IMAGE_DATA) {
                    AllAssUploadImageBean bean = uploadImageList.get(imagePosition);
                    bean.setImageLocalPath(photoInfo.getPhotoPath());
                    bean.setOrientation(photoInfo.getOrientation());
                    bean.setUploadSource(imageSource);
                    bean.setFileType("member_assets");
                    bean.setIsUploaded(false);
                    imageDataAdapter.notifyItemChanged(imagePosition);
                } else if (reqeuseCode == ADD_OTHER_DATA) {
                    AssetsAddOther bean = mOtherDataList.get(otherDataPosition);
                    bean.setImageLocalPath(photoInfo.getPhotoPath());
                    bean.setOrientation(photoInfo.getOrientation());
                    bean.setUploadSource(imageSource);
                    bean.setFileType("member_assets");
                    bean.setIsUploaded(false);
                    otherDateAdapter.notifyItemChanged(otherDataPosition);
                }
            }
        }

        @Override
        public void onHanlderFailure(int errorCode, String errorMsg) {
        }
    };

    /**
     * A viewer opened with a look-up request code that returns 12000 reopens the picker for the
     * same row, keeping imagePosition or otherDataPosition as set by the original tap.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == IMAGE_LOOK_UP_REQUEST && resultCode == 12000) {
            mPictureType = IMAGE_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", IMAGE_DATA, mOnHandlerResultCallback);
        } else if (requestCode == OTHER_IMAGE_LOOK_UP_REQUEST && resultCode == 12000) {
            mPictureType = ADD_OTHER_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ASSET, false, mMemberId, "0", ADD_OTHER_DATA, mOnHandlerResultCallback);
        }
        //定位
        if (requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE && resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE) {
            // Map result: stores the coordinates and address text for the upload and shows them in
            // the hint line in red.
            mCoordX = intent.getDoubleExtra("coordX", 0);
            mCoordY = intent.getDoubleExtra("coordY", 0);
            mAddressDetail = intent.getStringExtra("locationStr");
            mTvGoogleMapHint.setTextColor(getResources().getColor(R.color.colorRed1));
            mTvGoogleMapHint.setText(getString(R.string.assets_location) + ": " + mAddressDetail);
        }

        // Picture-library result: each entry is written into the row given by mPictureType and the
        // stored row index.
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> pictureList = (List<PictureLib>) intent.getSerializableExtra("selectPhotoList");
            Logger.d(TAG, "-----mReqeuselectPhotoListstCode------ " +
                    pictureList.toString());
            for (int i = 0; i < pictureList.size(); i++) {
                PictureLib pictureLib = pictureList.get(i);
                if (mPictureType == IMAGE_DATA) {
                    AllAssUploadImageBean bean = uploadImageList.get(imagePosition);
                    bean.setImageUrlPathValue(pictureLib.getImg_path());
                    // The "-1" local path fills the row, so required-image checks pass, and tells
                    // the tap handler to show the library URL instead.
                    bean.setImageLocalPath("-1");
                    bean.setIs_lib(1);
                    bean.setOrientation(pictureLib.getOrientation());
                    bean.setUploadSource(pictureLib.getImage_source());
                    bean.setIsUploadSuccess(true);
                    bean.setSource_user_id(pictureLib.getUser_id());
                    bean.setLib_id(pictureLib.getUid());
                    imageDataAdapter.notifyItemChanged(imagePosition);
                } else {
                    AssetsAddOther bean = mOtherDataList.get(otherDataPosition);
                    bean.setImageUrlPathValue(pictureLib.getImg_path());
                    bean.setImageLocalPath("-1");
                    bean.setIs_lib(1);
                    bean.setOrientation(pictureLib.getOrientation());
                    bean.setUploadSource(pictureLib.getImage_source());
                    bean.setIsUploadSuccess(true);
                    bean.setSource_user_id(pictureLib.getUser_id());
                    bean.setLib_id(pictureLib.getUid());
                    otherDateAdapter.notifyItemChanged(otherDataPosition);
                }
            }

        }
        // Called after local handling so the base class also sees every result.
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * Loads the member's relatives; a successful response, even an empty list, enables submit and
     * shows the relatives section.
     */
    private void getRelativeData() {
        ClientPresenter presenter = new ClientPresenter();
        presenter.getRelativeList(mMemberId, new IHttpListCallback<Relative>() {
            @Override
            public void onSuccess(List<Relative> list) {
                mBtnSubmit.setEnabled(true);
                mRelativeList.clear();
                // A null list hides the section and leaves mRelativeList empty, which skips the
                // relative check at submit; otherwise a self entry with uid "0" is placed first.
                if (list != null) {
                    mLlRelative.setVisibility(View.VISIBLE);
                    //首项为本人
                    Relative mRelative = new Relative();
                    mRelative.setName(getString(R.string.own));
                    mRelative.setUid("0");
                    mRelative.setIs_business_owner(1);
                    mRelativeList.add(mRelative);
                    mRelativeList.addAll(list);
                    mRelativeRvAdapter.notifyDataSetChanged();
                } else {
                    mLlRelative.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShowing() {
                AssetsAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                AssetsAddActivity.this.onUploadFailed(code, message);
            }
        });
    }

    /**
     * Holds the latest selection text from the relatives adapter; submit blocks only when it is
     * empty and relatives exist.
     */
    @Override
    public void onResult(String relativeIds) {
        mRelativeIds = relativeIds;
    }

    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.tv_asset_grade, R.id.tv_select_address, R.id.btn_land_submit, R.id.btn_topbar_left, R.id.btn_car_add_other, R.id.btn_assets_google_map})
    public void onClick(View v) {
        // Central click handler for the title back button, map, grade, address, add-photo and
        // submit controls.
        switch (v.getId()) {
            case R.id.btn_assets_google_map:
                //尝试获取定位
                requestLocation();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_asset_grade:
                // A new grade dialog is built each time from mGradeList; its callbacks read items
                // through the dialog's own data list.
                mGradeDialog = new AssetGradeSelectDialog(AssetsAddActivity.this, getString(R.string.assets_grade), mGradeList, false);
                mGradeDialog.setOnItemClickListener(new AssetGradeRvAdapter.OnItemClickListener() {
                    @Override
                    public void onDetailClickListener(int position) {
                        Logger.d(TAG, "click");
                        // Opens the grade detail screen only when the grade has a non-empty
                        // description; otherwise shows a toast.
                        if (mGradeDialog.getDataList().get(position).getDescription() != null && !TextUtils.isEmpty(mGradeDialog.getDataList().get(position).getDescription())) {
                            AssetGradeDetailActivity.launch(AssetsAddActivity.this, mGradeDialog.getDataList().get(position));
                        } else {
                            ToastUtil.messageToast(AssetsAddActivity.this
                                    , AssetsAddActivity.this.getString(R.string.there_is_no_more_description_about_this));
                        }
                    }

                    @Override
                    public void onSelectListener(int position) {
                        // The confirm dialog is created once and reused, but its listener is
                        // replaced on every selection so it captures the current position.
                        if (mChangeGradePromptDialog == null) {
                            mChangeGradePromptDialog = new PromptDialog(AssetsAddActivity.this,
                                    getString(R.string.are_you_want_to_change_asset_grade), true);
                        }
                        mChangeGradePromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int i) {
                                // Only result 1 changes the grade: the chosen item's value is
                                // matched against each grade uid to set the label text.
                                if (i == 1) {
                                    grade_id = mGradeDialog.getDataList().get(position).getValue();
                                    for (AssetsGradeBean bean : mGradeList) {
                                        if (TextUtils.equals(bean.getUid(), grade_id)) {
                                            mTvGrade.setText(bean.getText(AssetsAddActivity.this));
                                        }
                                    }
                                }
                                // Both dialogs close whatever the answer.
                                mChangeGradePromptDialog.dismiss();
                                mGradeDialog.dismiss();
                            }
                        });
                        mChangeGradePromptDialog.show();
                    }
                });
                mGradeDialog.show();
                break;
            //提交上传资产 信息
            case R.id.btn_land_submit:
                // All validation happens inside upLoadAssets; nothing is sent when a check fails.
                upLoadAssets();
                break;
            // Starts address selection; the result comes back through the AddressSelectEvent
            // handler.
            case R.id.tv_select_address://选择区域
                SelectProvinceActivity.launch(this,null);
                break;
            case R.id.btn_car_add_other:
                // A new photo row is added only when the list is empty or the last row already has
                // a local path. Example: with two rows, the new row gets keys "asset_image3" and
                // "asset_image3_key".
                int size = mOtherDataList.size();
                if (size == 0) {
                    AssetsAddOther model = new AssetsAddOther();
                    model.setImageUrlPathKey("asset_image" + (size + 1));
                    model.setImageEditKey("asset_image" + (size + 1) + "_key");
                    mOtherDataList.add(model);
                    otherDateAdapter.notifyDataSetChanged();
                } else if (!TextUtils.isEmpty((mOtherDataList.get(size - 1)).getImageLocalPath())) {
                    AssetsAddOther model = new AssetsAddOther();
                    model.setImageUrlPathKey("asset_image" + (size + 1));
                    model.setImageEditKey("asset_image" + (size + 1) + "_key");
                    mOtherDataList.add(model);
                    otherDateAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.messageToast(this, getString(R.string.please_add_picture));
                }
                break;
            default:
                break;
        }
    }


    /**
     * Checks, in order, required fields, required and pending images, grade and relatives, showing
     * a toast and stopping at the first failure; then sends everything through
     * UpLoadFilePresenter.
     */
    private void upLoadAssets() {//上传资产数据
        //验证信息是否完善
        if (commonFieldList.size() > 0) {
            // A required field counts as missing when its stored upload string is empty, whether
            // it was typed, selected or picked as a date.
            for (int i = 0; i < commonFieldList.size(); i++) {
                if (commonFieldList.get(i).getIs_required() == 1 && TextUtils.isEmpty(commonFieldList.get(i).getUploadStr())) {
                    ToastUtil.messageToast(this, getString(R.string.plese_add_info));
                    return;
                }
            }
        }
        if (uploadImageList.size() > 0) {
            for (int i = 0; i < uploadImageList.size(); i++) {
                AllAssUploadImageBean bean = uploadImageList.get(i);
                // Required images are judged by local path only; library picks pass because they
                // carry "-1".
                if (bean.getIs_required() == 1 && TextUtils.isEmpty(uploadImageList.get(i).getImageLocalPath())) {
                    ToastUtil.messageToast(this, getString(R.string.please_add_photos_info));
                    return;
                }
                // A row flagged as uploaded with no URL yet makes the user wait and retry instead
                // of sending it.
                if (bean.getIsUploaded() && TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                    ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                    return;
                }
            }
        }
        // Uses the same grade-list test as initData, so a grade is required only when the grade
        // row was shown.
        if (mAllAssetsBeam.getAssets_grade_list() != null && !mAllAssetsBeam.getAssets_grade_list().isEmpty() && TextUtils.isEmpty(grade_id)) {
            ToastUtil.messageToast(this, getString(R.string.have_not_input_asset_grade));
            return;
        }
        //关系
        if (mRelativeList.size() > 0 && TextUtils.isEmpty(mRelativeIds)) {
            ToastUtil.messageToast(this, getString(R.string.please_select_relative));
            return;
        }

        // Disabled before the request so repeated taps cannot send twice; the callback re-enables
        // it only on failure.
        mBtnSubmit.setEnabled(false);
        UpLoadFilePresenter upLoadFilePresenter = new UpLoadFilePresenter();
        upLoadFilePresenter.upLoadAssets(mCoordX, mCoordY, mAddressDetail, mMemberId, assetType, mCertId,
                mRelativeIds, mAddressSelectId, mAddressSelectName, addressGroup, addressStreet, addressHouseNo, commonFieldList,
                uploadImageList, mOtherDataList, grade_id, callback);

    }

    /**
     * Upload result: success closes the screen, while failure, progress and loading state are
     * passed on to the base activity's handlers.
     */
    IUpLoadFileCallback callback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            finish();
        }

        @Override
        public void onUploadFailed(int code, String message) {
            mBtnSubmit.setEnabled(true);
            AssetsAddActivity.this.onUploadFailed(code, message);
        }

        @Override
        public void onUploadProgress(long progress, long total) {
            AssetsAddActivity.this.onUploadProgress(progress, total);
        }

        @Override
        public void onShowProgressLoading() {
            AssetsAddActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            AssetsAddActivity.this.onHideProgressLoading();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_add;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, matching the registration in initData so no more
        // address events reach this activity.
        EventBus.getDefault().unregister(this);

    }
}
