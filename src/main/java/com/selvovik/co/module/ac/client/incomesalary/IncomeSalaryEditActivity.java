/*
 * Edits one saved income-and-salary record for a client member, and can also delete it. The record
 * arrives through the launching Intent; initData copies its fields into the form, loads the
 * member's relatives and fills two photo grids, one for the record's saved images and one for
 * newly added photos. Address, map location and library pictures come back from other screens
 * through EventBus events or onActivityResult and are kept in fields until submit. Submit sends
 * the form, the new photos and the comma-joined ids of removed saved images in one presenter call.
 * A success returns the row position and uid to the caller.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.selvovik.co.bean.IncomeSalary;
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
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Keeps the whole edit session in its fields, so everything on the form is sent together on
 * submit. The one exception is a map location, which is saved as soon as it is picked.
 */
public class IncomeSalaryEditActivity extends NetworkBaseUploadActivity {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    private String TAG = "IncomeSalaryEditActivity";

    @BindView(R.id.tv_income_salary_locations)
    TextView mTvLocation;
    @BindView(R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.tv_income_salary_relative)
    DownSelectEditor mDownRelative;
    @BindView(R.id.rv_income_salary_photo_show)
    CustomRecyclerView mRvPhotoShow;
    @BindView(R.id.rv_income_salary_photo)
    CustomRecyclerView mRvPhoto;
    @BindView(R.id.ll_income_salary_relative)
    LinearLayout mLlImcomeSalaryRelative;

    @BindView(R.id.edit_income_salary_company_name)
    EditText mEditCompanyName;
    @BindView(R.id.edit_income_salary_company_phone)
    EditText mEditCompanyPhone;
    @BindView(R.id.edit_income_salary_company_position)
    EditText mEditCompanyPosition;
    @BindView(R.id.edit_income_salary_company_salary)
    EditText mEditCompanySalary;
    @BindView(R.id.edit_income_salary_company_service_month)
    EditText mEditServiceMonth;//service month
    @BindView(R.id.tv_income_salary_address)
    TextView mTvAddress;

    private PromptDialog mPromptDialog;
    /**
     * Row index of the record in the caller's list. It is read from the Intent and sent back in
     * the success result so the caller can refresh that row.
     */
    private int positionOffset = 0;
    /**
     * Adapter for photos added in this session (photosList). It also offers the add tile, and its
     * work thread is stopped in onDestroy.
     */
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * New photos, from the camera or gallery picker or from the picture library. The whole list is
     * passed to the edit call.
     */
    private List<ImageListBean> photosList = new ArrayList<>();
    /**
     * Images already saved on the record, shown in a grid whose items can be removed but which has
     * no add tile.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    private IncomeSalary mIncomeSalary;
    private String mMemberId;
    /**
     * Comma-separated uids of saved images the user removed. For example, removing uid 5 and then
     * uid 9 gives "5,9".
     */
    private StringBuilder deleteImageIdsStr = new StringBuilder();
    private double mCoordX;
    private double mCoordY;
    private String mLocationStr;
    private ClientPresenter mClientPresenter;
    private String relativeId;
    private String relativeName;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Address ids and names picked through the province and detail screens. It stays an empty list
     * if no address is picked in this session.
     */
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();
    private int imagePosition = -1;
    private List<String> pathList = new ArrayList<>();
    private int mRequestCode = 0;
    private final int PHOTOS = 1000;
    private int position = 0;
    private List<Relative> mRelativeList = new ArrayList<>();
    /**
     * System settings loaded when the screen is built. Only the map's can-select flag is read
     * here.
     */
    private Init init = new InitAPI().jsonSystemDataInit();

    /**
     * Last detail event received. It lets a later province pick reopen the detail screen with the
     * group, street and house number entered before.
     */
    AddressDetailEvent addressDetail;
    String addressGroup = "", addressStreet = "", addressHouseNumber = "";

    /**
     * Starts the editor for a result with request code 10001. With this overload no position extra
     * is sent, so initData falls back to position 0.
     */
    public static void launch(Activity activity, IncomeSalary incomeSalary, String memberId) {
        Intent intent = new Intent(activity, IncomeSalaryEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("incomeSalary", incomeSalary);
        intent.putExtra("memberId", memberId);
        activity.startActivityForResult(intent, 10001);
    }

    /**
     * Same as the other launch, but it also passes the row index that comes back in the result
     * after a successful save.
     */
    public static void launch(Activity activity, IncomeSalary incomeSalary, String memberId, int position) {
        Intent intent = new Intent(activity, IncomeSalaryEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("incomeSalary", incomeSalary);
        intent.putExtra("memberId", memberId);
        intent.putExtra("position", position);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        // Must be paired with the unregister in onDestroy, or the two onMessageEvent subscribers
        // keep this activity reachable after it closes.
        EventBus.getDefault().register(this);

        // The record is dereferenced right below without a check, so the caller must always supply
        // it. The presenter has to exist before getRelativeData uses it.
        mIncomeSalary = (IncomeSalary) getIntent().getSerializableExtra("incomeSalary");
        mMemberId = getIntent().getStringExtra("memberId");
        position = getIntent().getIntExtra("position", 0);
        mClientPresenter = new ClientPresenter();

        getRelativeData();

        mTvTitle.setText(getString(R.string.income_salary));

        mTvLocation.setText(mIncomeSalary.getAddress_detail());
        mEditCompanyName.setText(mIncomeSalary.getCompany_name());
        mEditCompanyPhone.setText(mIncomeSalary.getCompany_phone());
        mEditCompanyPosition.setText(mIncomeSalary.getPosition());
        // Concatenating with an empty string turns the salary value into text for the EditText.
        mEditCompanySalary.setText(mIncomeSalary.getSalary() + "");
        mEditServiceMonth.setText(mIncomeSalary.getService_month());

        addressGroup = mIncomeSalary.getAddress_group();
        addressStreet = mIncomeSalary.getStreet();
        addressHouseNumber = mIncomeSalary.getHouse_number();
        String group = "";
        String street = "";
        String houseNo = "";
        if (!TextUtils.isEmpty(addressGroup)) {
            group = "Group " + addressGroup + ",";
        }
        if (!TextUtils.isEmpty(addressStreet)) {
            street = "Street " + addressStreet + ",";
        }
        if (!TextUtils.isEmpty(addressHouseNumber)) {
            houseNo = "No. " + addressHouseNumber + ",";
        }
        // Parts run from most specific to least specific. With house number "12", an empty street
        // and group "3", the text starts "No. 12,Group 3," and then joins the id4, id3, id2 and
        // id1 texts with ", ".
        String address = houseNo + street + group + mIncomeSalary.getId4_text() + ", " + mIncomeSalary.getId3_text() + ", " + mIncomeSalary.getId2_text() + ", " + mIncomeSalary.getId1_text();
        mTvAddress.setText(address);

        // Turning off nested scrolling lets the outer NestedScrollView handle scrolling while the
        // photo grids are laid out in full.
        mRvPhoto.setNestedScrollingEnabled(false);
        mRvPhotoShow.setNestedScrollingEnabled(false);

        // Start from the saved map point and text, so an unchanged location is sent back as it
        // was. A new map pick replaces these values.
        mCoordX = mIncomeSalary.getCoord_x();
        mCoordY = mIncomeSalary.getCoord_y();
        mLocationStr = mIncomeSalary.getAddress_detail();

        relativeId = mIncomeSalary.getRelative_id();
        relativeName = mIncomeSalary.getRelative_name();

        // showPhoto must run before the upload listener is set below, because it creates
        // mPhotosRvSubUpyunAdapter. Without it, that call would hit a null adapter.
        showPhoto();
        showNetWorkPhoto();


        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                // Runs only after the base class has confirmed GPS is on. It opens the map at the
                // current point and tells the map whether picking is allowed, using the system
                // settings.
                LocationMapActivity.launch(IncomeSalaryEditActivity.this, mMemberId, mCoordX, mCoordY, mLocationStr, init.getMapIsCanSelect(), false);
            }
        });

        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws just the photo whose upload finished, so its tile can change state
                // without rebuilding the grid.
                if (mPhotosRvSubUpyunAdapter != null) {
                    mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(final int code, final String msg) {
                onUploadFailed(code, msg);
            }
        });
    }


    /**
     * Fires after a province-level address is chosen. It keeps the chosen ids and names, then
     * opens the detail screen, seeding it from the last detail event if there was one and
     * otherwise from the record's saved values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        if (addressDetail != null) {
            addressGroup = addressDetail.getmGroup();
            addressStreet = addressDetail.getmStreet();
            addressHouseNumber = addressDetail.getmHouseNo();
        }
        AddressDetailsActivity.launch(IncomeSalaryEditActivity.this, mAddressSelectId, mAddressSelectName, addressGroup, addressStreet, addressHouseNumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        addressDetail = event;
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        addressGroup = event.getmGroup();
        addressStreet = event.getmStreet();
        addressHouseNumber = event.getmHouseNo();
        Logger.d(TAG, "--------event.getFullText()--------" + event.getFullText());
        mTvAddress.setText(event.getFullText());
    }

    /**
     * Loads the member's relatives into the drop-down. An "own" entry with uid "0" is always
     * placed first.
     */
    private void getRelativeData() {
        mClientPresenter.getRelativeList(mMemberId, new IHttpListCallback<Relative>() {
            @Override
            public void onSuccess(List<Relative> result) {
                mRelativeList.clear();
                // Any non-null result shows the relative row, even an empty one, which leaves only
                // the "own" choice. A null result hides the row.
                if (result != null) {
                    mLlImcomeSalaryRelative.setVisibility(View.VISIBLE);
                    Relative relative = new Relative();
                    relative.setName(getString(R.string.own));
                    relative.setUid("0");
                    mRelativeList.add(relative);
                    mRelativeList.addAll(result);
                    // The list is handed to the editor as an ISelectItem array, so every Relative
                    // element must be an ISelectItem at runtime.
                    ISelectItem[] selectAddressItems = mRelativeList.toArray(new ISelectItem[0]);
                    mDownRelative.setItems(selectAddressItems);
                    mDownRelative.setTitle(getString(R.string.relative));
                    // Preselects the record's saved relative by id. A blank name, or the literal
                    // text "null", is shown as "own" instead.
                    mDownRelative.setDefaultValue(mIncomeSalary.getRelative_id());
                    if (!TextUtils.isEmpty(mIncomeSalary.getRelative_name()) && !"null".equals(mIncomeSalary.getRelative_name())) {
                        mDownRelative.setText(mIncomeSalary.getRelative_name());
                    } else {
                        mDownRelative.setText(getString(R.string.own));
                    }
                } else {
                    mLlImcomeSalaryRelative.setVisibility(View.GONE);
                }
            }

            @Override
            public void onShowing() {
                IncomeSalaryEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                IncomeSalaryEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                onUploadFailed(code, msg);
            }
        });
    }

    /**
     * Fills the saved-image grid from the record. A null image list gives an empty grid.
     */
    private void showNetWorkPhoto() {
        photosShowList.clear();
        if (mIncomeSalary.getImage_list() != null) {
            photosShowList.addAll(mIncomeSalary.getImage_list());
        }

        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(IncomeSalaryEditActivity.this, photosShowList, mRvPhotoShow);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        mGridViewLayoutManger = new GridLayoutManager(IncomeSalaryEditActivity.this, 3);
        mRvPhotoShow.setLayoutManager(mGridViewLayoutManger);
        mRvPhotoShow.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhotoShow.setAdapter(mPhotosShowRvAdapter);

        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Builds the preview list from every saved image, not just the tapped one, so the
                // viewer can page through all of them starting at the tapped position.
                Logger.d(TAG, "-------" + photosShowList.get(position));
                pathList.clear();
                for (int i = 0; i < photosShowList.size(); i++) {
                    String imageLocalPath = photosShowList.get(i).getImage_url();
                    // Falls back to the stored path value when the image url is "-1".
                    if ("-1".equals(imageLocalPath)) {// no image url, fall back to the stored path value
                        imageLocalPath = photosShowList.get(i).getImageUrlPathValue();
                    }
                    pathList.add(imageLocalPath);
                }
                ImageShowActivity.launch(IncomeSalaryEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removing an image only updates the grid and records its uid. The server deletes
                // it only after a submit.
                ImageListBean delIamge = photosShowList.get(position);
                photosShowList.remove(delIamge);
                mPhotosShowRvAdapter.notifyDataSetChanged();
                if (deleteImageIdsStr.length() == 0) {
                    deleteImageIdsStr.append(delIamge.getUid());
                } else {
                    deleteImageIdsStr.append("," + delIamge.getUid());
                }
            }
        });
    }

    /**
     * Sets up the grid of new photos. The adapter puts an add tile after the last photo, so its
     * position equals photosList.size().
     */
    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(IncomeSalaryEditActivity.this, photosList, mRvPhoto);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(IncomeSalaryEditActivity.this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);

        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                imagePosition = position;
                // With 2 photos, positions 0 and 1 are thumbnails and position 2 is the add tile.
                // Tapping it opens the picker, but not while an upload is still running.
                if (photosList.size() == position) {
                    if (!mPhotosRvSubUpyunAdapter.isUploadings()) {
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_INCOME_SALARY, true, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {
                    pathList.clear();
                    for (int i = 0; i < photosList.size(); i++) {
                        String imageLocalPath = photosList.get(i).getImageLocalPath();
                        if ("-1".equals(imageLocalPath)) {// pictures from the picture library have "-1" as local path
                            imageLocalPath = photosList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(imageLocalPath);
                    }
                    ImageShowActivity.launch(IncomeSalaryEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // New photos have no server uid yet, so removing one only drops it from the list
                // that will be sent.
                photosList.remove(position);
                mPhotosRvSubUpyunAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_income_salary_locations, R.id.tv_income_salary_address, R.id.btn_income_salary_delete, R.id.btn_topbar_left, R.id.btn_income_salary_sub})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_income_salary_delete:
                if (mIncomeSalary != null) {
                    deleteClientIncomeSalary();
                }
                break;
            case R.id.btn_income_salary_sub:
                // Submit is refused while any photo has its uploaded flag set but no url path
                // value yet. This keeps photos from being sent without their address.
                for (int i = 0; i < photosList.size(); i++) {
                    UploadBean uploadBean = photosList.get(i);
                    if (uploadBean.getIsUploaded() && TextUtils.isEmpty(uploadBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(IncomeSalaryEditActivity.this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
                String companyName = mEditCompanyName.getText().toString().trim();
                String companyPhone = mEditCompanyPhone.getText().toString().trim();
                String companyPosition = mEditCompanyPosition.getText().toString().trim();
                String companySalary = mEditCompanySalary.getText().toString().trim();
                String serviceMonth = mEditServiceMonth.getText().toString().trim();
                // Company name, phone, position and salary are required. Service month may be
                // empty.
                if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(companyPhone) || TextUtils.isEmpty(companyPosition) || TextUtils.isEmpty(companySalary)) {
                    ToastUtil.messageToast(IncomeSalaryEditActivity.this, getString(R.string.plese_input_content));
                    return;
                } else {
                    // The relative is read from the drop-down at submit time, so the record's
                    // saved relative is replaced by whatever is shown then.
                    relativeId = mDownRelative.getSelectedValue();
                    relativeName = mDownRelative.getText().toString().trim();
                    // A single call sends the form fields, address parts, map point, removed-image
                    // uids and the new photo list. The result is handled by subCallback.
                    mClientPresenter.editClientIncomeSalary(serviceMonth, mAddressSelectId, addressGroup, addressStreet, addressHouseNumber, relativeId, relativeName, mCoordX, mCoordY, mLocationStr,
                            deleteImageIdsStr.toString(), mIncomeSalary.getUid() + "", mMemberId, companyName, companyPhone, companyPosition, companySalary, photosList, subCallback);
                }
                break;
            case R.id.tv_income_salary_address:
                SelectProvinceActivity.launch(IncomeSalaryEditActivity.this, null);
                break;
            case R.id.tv_income_salary_locations:
                checkGpsOpen();
                break;
        }
    }

    /**
     * The confirm dialog is built once and reused. Choice 1 sends the delete and any other choice
     * just dismisses it.
     */
    private void deleteClientIncomeSalary() {
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(IncomeSalaryEditActivity.this, getString(R.string.delete_hint), true, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int which) {
                    if (which == 1) {
                        (new ClientPresenter()).deleteClientIncomeSalary(String.valueOf(mIncomeSalary.getUid()), deleteCallback);
                    } else {
                        mPromptDialog.dismiss();
                    }
                }
            });
        }
        mPromptDialog.show();
    }

    /**
     * Handles the delete request. The confirm dialog is closed before the progress indicator
     * appears, and a successful delete finishes the screen without setting a result.
     */
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {

        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(IncomeSalaryEditActivity.this, getString(R.string.delete_success));
            finish();
        }

        @Override
        public void onShowing() {
            if (mPromptDialog != null && mPromptDialog.isShowing()) {
                mPromptDialog.dismiss();
            }
            onShowProgressLoading();
        }

        @Override
        public void onHideing() {
            onHideProgressLoading();
        }

        @Override
        public void onFailed(int code, String msg) {
            onUploadFailed(code, msg);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is stored on every result, before the checks below.
        mRequestCode = requestCode;
        // When the address screen reports result 1, this screen returns RESELECT_ADDRESS to its
        // own caller and closes.
        if (requestCode == Constants.SELECT_ADDRESS_REQUEST_CODE && resultCode == 1) {
            setResult(Constants.RESELECT_ADDRESS);
            finish();
        }
        if (requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE && resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE) {//定位界面的返回码
            // Missing coordinates default to 0. The new point is saved to the server right away,
            // apart from the main submit.
            mCoordX = data.getDoubleExtra("coordX", 0);
            mCoordY = data.getDoubleExtra("coordY", 0);
            mLocationStr = data.getStringExtra("locationStr");
            editIncomeSalaryAddress(mIncomeSalary.getUid() + "", mCoordX, mCoordY, mLocationStr);
        }

        //图片库
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE){
            // Each library picture is added as a photo that is already uploaded. Its local path is
            // set to "-1", so the preview falls back to its url path value.
            List<PictureLib> selectPhoto = (List<PictureLib>)data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhoto.size(); i++) {
                PictureLib pictureLib = selectPhoto.get(i);
                String img_path = pictureLib.getImg_path();
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setImageUrlPathValue(img_path);
                imageListBean.setImage_url(img_path);
                imageListBean.setImageLocalPath("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setOrientation(pictureLib.getOrientation());
                imageListBean.setUploadSource(pictureLib.getImage_source());
                imageListBean.setIsUploadSuccess(true);
                photosList.add(imageListBean);
                // Notifies one insertion per picture, at the index it was just appended to.
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photosList.size() - 1);
            }

        }
    }

    /**
     * Saves only the map point and its text for the record with this uid. On success the location
     * label shows the field mLocationStr, which onActivityResult sets just before the call.
     */
    private void editIncomeSalaryAddress(String uid, double coordX, double coordY, String locationStr) {
        mClientPresenter.editIncomeSalaryAddress(uid, coordX, coordY, locationStr, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                mTvLocation.setText(mLocationStr);
                ToastUtil.messageToast(IncomeSalaryEditActivity.this, getString(R.string.update_success));
            }

            @Override
            public void onShowing() {
                IncomeSalaryEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                IncomeSalaryEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                onUploadFailed(code, msg);
            }
        });
    }

    /**
     * Handles the submit call. Progress and failure go to the activity's own handlers.
     */
    private IUpLoadFileCallback subCallback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            ToastUtil.messageToast(IncomeSalaryEditActivity.this, getString(R.string.success));
            // The removed-image ids are emptied only once the edit succeeds, so a retried edit
            // sends them again.
            deleteImageIdsStr.delete(0, deleteImageIdsStr.length());
            Intent intent = new Intent();
            // Returns the row position and record uid with ASK_FOR_REFRESH so the caller can
            // refresh that row.
            intent.putExtra("position", position);
            intent.putExtra("uid", mIncomeSalary.getUid());
            setResult(Constants.ASK_FOR_REFRESH, intent);
            finish();
        }

        @Override
        public void onUploadFailed(int code, String msg) {
            IncomeSalaryEditActivity.this.onUploadFailed(code, msg);
        }

        @Override
        public void onUploadProgress(long location, long total) {
            IncomeSalaryEditActivity.this.onUploadProgress(location, total);
        }

        @Override
        public void onShowProgressLoading() {
            IncomeSalaryEditActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            IncomeSalaryEditActivity.this.onHideProgressLoading();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the new-photo adapter's worker thread and drops the EventBus registration made in
        // initData.
        mPhotosRvSubUpyunAdapter.stopWorkThread();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives results from the camera or gallery picker opened by the add tile.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int uploadSource) {
            // A null result list is ignored. Each picked photo is tagged "member_salary" and
            // inserted at its own new index.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    //获取拍照或者从相册选中图片的路径
                    String image = photoInfo.getPhotoPath();
                    // A new photo has only a local path and no url yet. When its upload finishes,
                    // the adapter reports the position through the listener set in initData.
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setImageLocalPath(image);
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(uploadSource);
                    imageListBean.setFileType("member_salary");
                    photosList.add(imageListBean);
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photosList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_income_salary_edit;
    }
}
