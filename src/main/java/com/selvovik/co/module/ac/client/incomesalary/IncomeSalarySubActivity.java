/*
 * Collects a member's salary-income details and submits them with photos, an address, a map
 * location and an optional relative. launch() passes memberId and request_id, and initData() reads
 * them, builds the photo grid and fetches relatives. The address is picked in steps: tapping the
 * address opens province selection, an AddressSelectEvent on the EventBus then opens the detail
 * screen, and an AddressDetailEvent fills the address fields and label. Photos enter photoList
 * from the gallery callback or from a picture-library result in onActivityResult. The submit click
 * checks uploads and required text, then hands every collected value to ClientPresenter.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IncomeSalarySubActivity extends NetworkBaseUploadActivity {
    private String TAG = IncomeSalarySubActivity.class.getSimpleName();


    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.edit_income_salary_company_name)
    EditText mEditCompanyName;
    @BindView(R.id.edit_income_salary_company_phone)
    EditText mEditCompanyPhone;
    @BindView(R.id.edit_income_salary_company_position)
    EditText mEditCompanyPosition;
    @BindView(R.id.edit_income_salary_company_salary)
    EditText mEditCompanySalary;
    @BindView(R.id.edit_income_salary_company_service_month)
    EditText mEditServiceMonth;

    @BindView(R.id.tv_income_salary_company_address)
    TextView mTvAddress;

    @BindView(R.id.rv_income_salary_photo)
    CustomRecyclerView mRvPhoto;
    private String mMemberId;
    private String mRequestId;

    @BindView(R.id.ll_income_salary_relative)
    LinearLayout mLlRelative;

    @BindView(R.id.edit_income_salary_relative)
    DownSelectEditor mDownRelative;

    private List<Relative> mRelativeList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private List<ImageListBean> photoList = new ArrayList<>();
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Stays -1 until the first grid click. It records the last clicked grid position.
     */
    private int imagePosition = -1;

    /**
     * Request code handed to selectPictures when the add tile opens the photo picker.
     */
    private final int PHOTOS = 1000;

    @BindView(R.id.tv_income_salary_current_location)
    TextView mTvLocationHint;
    @BindView(R.id.btn_income_salary_sub)
    SimpleButton mBtnSub;

    /**
     * Filled only by the map result in onActivityResult; until then the coordinates are 0 and the
     * text is null, and these values are submitted as they stand.
     */
    private double mCoordX, mCoordY;
    private String mLocationStr;

    /**
     * SINGLE_TOP reuses an instance already at the top of the task instead of stacking a new one;
     * the two extras are read back in initData().
     */
    public static void launch(Context context, String memberId, String requestId) {
        Intent intent = new Intent(context, IncomeSalarySubActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("request_id", requestId);
        context.startActivity(intent);
    }

    /**
     * One handler for all five bound clickable views, chosen by view id.
     */
    @OnClick({R.id.btn_topbar_left,
            R.id.tv_income_salary_company_address,
            R.id.btn_income_salary_google_map,
            R.id.btn_income_salary_sub,
            R.id.btn_income_salary_video
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_income_salary_google_map:
                checkLocationService();
                break;
            case R.id.tv_income_salary_company_address:
                SelectProvinceActivity.launch(this, null);
                break;
            case R.id.btn_income_salary_sub:
                // Submission stops while any photo reports getIsUploaded() true but still has an
                // empty URL path; such a photo shows the wait toast and returns before any field
                // is read.
                for (int i = 0; i < photoList.size(); i++) {
                    UploadBean imageListBean = photoList.get(i);
                    if (imageListBean.getIsUploaded() && TextUtils.isEmpty(imageListBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
                String companyName = mEditCompanyName.getText().toString().trim();
                String companyPhone = mEditCompanyPhone.getText().toString().trim();
                String companyPosition = mEditCompanyPosition.getText().toString().trim();
                String companySalary = mEditCompanySalary.getText().toString().trim();
                String serviceMonth = mEditServiceMonth.getText().toString().trim();
                // Company name, phone, position and salary are required; service month may be
                // empty and is sent as an empty string.
                if (TextUtils.isEmpty(companyName)
                        || TextUtils.isEmpty(companyPhone)
                        || TextUtils.isEmpty(companyPosition)
                        || TextUtils.isEmpty(companySalary)) {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                    return;
                }

                // Relative fields stay empty when no relative list was loaded; otherwise the
                // dropdown's selected value is sent, which defaults to "0" for the own entry added
                // in getRelativeData().
                String relativeId = "";
                String relativeName = "";
                if (mRelativeList.size() > 0) {
                    relativeId = mDownRelative.getSelectedValue();
                    relativeName = mDownRelative.getText().toString().trim();
                }

                // Disabled so repeated taps cannot send the form twice; only subCallback's failure
                // path enables it again, while success closes the screen.
                mBtnSub.setEnabled(false);
                ClientPresenter clientPresenter = new ClientPresenter();
                clientPresenter.subClientIncomeSalary(mRequestId, serviceMonth, mAddressSelectId, group, street, houseNo, mCoordX, mCoordY, mLocationStr,
                        relativeId, relativeName, mMemberId, companyName, companyPhone, companyPosition, companySalary, photoList, subCallback);
                break;
            case R.id.btn_income_salary_video:

                selectVideo(mMemberId, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Success shows a toast and closes the screen; failure is reported through the activity and
     * re-enables submit; progress and loading calls are forwarded to the activity's own handlers.
     */
    private IUpLoadFileCallback subCallback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            ToastUtil.messageToast(IncomeSalarySubActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onUploadFailed(int code, String msg) {
            IncomeSalarySubActivity.this.onUploadFailed(code, msg);
            mBtnSub.setEnabled(true);
        }

        @Override
        public void onUploadProgress(long total, long current) {
            IncomeSalarySubActivity.this.onUploadProgress(total, current);
        }

        @Override
        public void onShowProgressLoading() {
            IncomeSalarySubActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            IncomeSalarySubActivity.this.onHideProgressLoading();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_income_salary_sub;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Registers with the EventBus first so the two address handlers receive events; onDestroy
     * unregisters. The extras must be read before getRelativeData(), which sends mMemberId.
     */
    @Override
    protected void initData() {
        EventBus.getDefault().register(this);
        mTvTitle.setText(getString(R.string.income_salary));
        mMemberId = getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        showPhoto();
        getRelativeData();
        mRvPhoto.setNestedScrollingEnabled(false);
        // After location service is confirmed on, the map screen opens with no preset coordinates,
        // and init decides whether a point can be picked.
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                LocationMapActivity.launch(IncomeSalarySubActivity.this, mMemberId, 0, 0, "", init.getMapIsCanSelect(),false);
            }
        });
    }

    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();
    /**
     * Read when the activity object is constructed; the map launch in initData() uses its
     * getMapIsCanSelect() flag.
     */
    private Init init = new InitAPI().jsonSystemDataInit();

    /**
     * Takes the chosen region ids and names and keeps any group, street and house number from an
     * earlier detail event, so the detail screen opens prefilled when the user picks a region
     * again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        if (addressDetail != null) {
            group = addressDetail.getmGroup();
            street = addressDetail.getmStreet();
            houseNo = addressDetail.getmHouseNo();
        }
        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, group, street, houseNo);
    }

    /**
     * Latest detail event and its parts; the strings start empty and are submitted unchanged if no
     * address was ever completed.
     */
    AddressDetailEvent addressDetail;
    String group = "";
    String street = "";
    String houseNo = "";

    /**
     * Stores everything the detail screen produced, replacing the region lists from the select
     * event, and shows the full address text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        addressDetail = event;
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        group = event.getmGroup();
        street = event.getmStreet();
        houseNo = event.getmHouseNo();
        mTvAddress.setText(event.getFullText());
    }

    /**
     * The adapter shares photoList with this activity, so every add or remove here is paired with
     * the matching notify call on the adapter.
     */
    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRvPhoto);
        mGridViewLayoutManger = new GridLayoutManager(IncomeSalarySubActivity.this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        int spacing = 4;
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(spacing, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                imagePosition = position;
                // A position equal to photoList.size() is the add tile after the last photo; with
                // 2 photos, position 2 opens the picker. The picker is skipped while the adapter
                // reports uploads in progress.
                if (photoList.size() == position) {
                    if (!mPhotosRvSubUpyunAdapter.isUploadings()) {
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_INCOME_SALARY, true, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {
                    // Builds the viewer's list in grid order; library photos carry local path "-1"
                    // (set in onActivityResult), so their remote URL is used instead.
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        String imageLocalPath = photoList.get(i).getImageLocalPath();
                        if ("-1".equals(imageLocalPath)) {
                            imageLocalPath = photoList.get(i).getImageUrlPathValue();
                        }

                        pathList.add(imageLocalPath);
                    }
                    ImageShowActivity.launch(IncomeSalarySubActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                            false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The item is looked up by index, removed from the shared list, and the grid is
                // notified at that same position.
                photoList.remove(photoList.get(position));
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });
        // Redraws a tile when its upload succeeds; a failure goes to the activity's failure
        // handler.
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (mPhotosRvSubUpyunAdapter != null) {
                    mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int code, String message) {
                onUploadFailed(code, message);
            }
        });
    }

    private List<String> pathList = new ArrayList<>();

    /**
     * A non-null reply shows the relative row with an own entry of uid "0" placed before the
     * returned relatives; two relatives give three items, with index 0 selected. A null reply
     * hides the row and leaves mRelativeList empty, so submit sends empty relative fields.
     */
    private void getRelativeData() {
        new ClientPresenter().getRelativeList(mMemberId, new IHttpListCallback<Relative>() {
            @Override
            public void onSuccess(List<Relative> beanList) {
                // Cleared first so a repeated reply does not duplicate entries.
                mRelativeList.clear();
                if (beanList != null) {
                    Logger.d(TAG, "-----beanList----" + beanList.toString());

                    mLlRelative.setVisibility(View.VISIBLE);
                    Relative bean = new Relative();
                    bean.setName(getString(R.string.own));
                    bean.setUid("0");
                    mRelativeList.add(bean);
                    mRelativeList.addAll(beanList);
                    ISelectItem[] items = mRelativeList.toArray(new ISelectItem[0]);
                    mDownRelative.setItems(items);
                    mDownRelative.setSelectedIndex(0); //默认选中第一个
                    mDownRelative.setDefaultValue("0");
                    mDownRelative.setTitle(getString(R.string.relative));
                } else {
                    mLlRelative.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShowing() {
                IncomeSalarySubActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                IncomeSalarySubActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                IncomeSalarySubActivity.this.onUploadFailed(code, msg);
            }
        });
    }

    /**
     * Each chosen photo becomes an ImageListBean with its local path, orientation, source type and
     * file type "member_salary". It is appended and announced to the grid one at a time. A null
     * result list and picker failures are ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int type) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    String photoPath = photoInfo.getPhotoPath();
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setImageLocalPath(photoPath);
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(type);
                    imageListBean.setFileType("member_salary");
                    photoList.add(imageListBean);
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }

            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    /**
     * Handles three results independently. An address result with code 1 passes RESELECT_ADDRESS
     * to this screen's caller and closes it. A map result stores the coordinates (0 when absent)
     * and the place text and shows it in red. A picture-library result adds remote images marked
     * with local path "-1" and is_lib 1, which the viewer path relies on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.SELECT_ADDRESS_REQUEST_CODE && resultCode == 1) {
            setResult(Constants.RESELECT_ADDRESS);
            finish();
        }
        if (requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE && resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE) {
            mCoordX = data.getDoubleExtra("coordX", 0);
            mCoordY = data.getDoubleExtra("coordY", 0);
            mLocationStr = data.getStringExtra("locationStr");
            mTvLocationHint.setTextColor(getResources().getColor(R.color.colorRed1));
            mTvLocationHint.setText("Current Location:" + mLocationStr);
        }
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {

            List<PictureLib> pictureLibs = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < pictureLibs.size(); i++) {
                PictureLib lib = pictureLibs.get(i);
                String img_path = lib.getImg_path();
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setImageUrlPathValue(img_path);
                imageListBean.setImageLocalPath("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setOrientation(lib.getOrientation());
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setUploadSource(lib.getImage_source());
                photoList.add(imageListBean);
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }

    /**
     * Stops the adapter's worker thread and drops the EventBus registration made in initData().
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPhotosRvSubUpyunAdapter.stopWorkThread();
        EventBus.getDefault().unregister(this);
    }
}
