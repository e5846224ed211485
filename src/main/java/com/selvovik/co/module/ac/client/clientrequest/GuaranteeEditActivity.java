/*
 * Loads one relative's guarantee detail by relative id, shows it in a form, and lets the user edit
 * and resubmit it, delete it or remove it from a credit request, change the headshot, pick an
 * address and phone code, and open the relative's certificate files from a popup. initView reads
 * the launch extras and picks editable mode (no requestId) or read-only mode, then requests the
 * detail. The detail's success callback stores detailBean, rebuilds the popup list and fills the
 * form through initDetailData. Most click handlers and the IGuaranteeAdd getters dereference
 * detailBean, so they depend on that load having succeeded. Address picks arrive through EventBus,
 * and submit copies the form into detailBean's relative detail before sending it with the last
 * known GPS coordinates.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.PopupGuaranteeRelationFileAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.GuaranteeDetailBean;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.fingerprint.CollectFingerprintListActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.module.view.IGuaranteeAdd;
import com.selvovik.co.permission.PermissionListener;
import com.selvovik.co.permission.PermissionsUtil;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impupload.IAddFramilyMemberCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.MeasureUtils;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.dialog.HintDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The IGuaranteeAdd getters at the end of the class read the form widgets, and submit uses them to
 * fill the relative detail it sends.
 */
public class GuaranteeEditActivity extends NetworkBaseUploadActivity implements IGuaranteeAdd {
    @BindView(R.id.btn_guarantee_head)
    ProgressImageView mBtnHead;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.down_guarantee_relation_type)
    DownSelectEditor mDownRelationType;
    /**
     * The visible text of this dropdown is sent as the relation name, and its selected value is
     * sent as the relation name code.
     */
    @BindView(R.id.down_guarantee_type)
    DownSelectEditor mDownType;//relation name
    @BindView(R.id.down_guarantee_civil_type) //marital status
    DownSelectEditor mDownCivilType;
    @BindView(R.id.edit_guarantee_sort)
    EditText mEditSort;
    @BindView(R.id.edit_guarantee_name)
    EditText mEditName;
    @BindView(R.id.tv_guarantee_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.btn_guarantee_gender_male)
    RadioButton mBtnMale;
    @BindView(R.id.btn_guarantee_gender_female)
    RadioButton mBtnFemale;
    @BindView(R.id.edit_guarantee_phone_number)
    EditText mEditPhoneNumber;
    @BindView(R.id.tv_guarantee_address)
    TextView mTvAddressEdit;

    @BindView(R.id.btn_guarantee_submit)
    SimpleButton mBtnSubmit;
    @BindView(R.id.btn_guarantee_delete)
    SimpleButton mBtnDelete;
    @BindView(R.id.ll_address)
    LinearLayout mLayoutAddress;
    @BindView(R.id.ll_guarantee_ver_type)
    LinearLayout mLinearVerType;
    @BindView(R.id.ll_guarantee_relation)
    LinearLayout mLinearLayout;

    private PopupGuaranteeRelationFileAdapter adapter;
    private PopupWindow mPopupWindow;
    private ListView mChooseListView;
    private HintDialog mDialog;

    /**
     * Shared by reference with the popup adapter and rebuilt on every detail load. Entry 0 is
     * always the synthetic fingerprint item, and the relative's certificate results follow it.
     */
    private List<PersonalFile> popupWindowList = new ArrayList<>();

    private String TAG = "GuaranteeAddActivity";

    /**
     * The path or URL of the headshot currently shown. A tap on the head button passes it to
     * ImageShowActivity when a stored headshot exists.
     */
    private String showPicturePath;
    private AddressDetailEvent mAddressDetailEvent;
    private AddressSelectEvent mAddressSelectEvent;

    /**
     * Request code handed to selectPictures and checked again in the picker callback, so only
     * headshot picks update mHeadImage.
     */
    private final int HEAD_RESULT_CODE = 1000;

    private final int FONTAL_RESULT_CODE = 1001;
    private final int BACK_RESULT_CODE = 1002;
    private GuaranteeDetailBean detailBean;
    private String mGender;
    /**
     * Ids of the picked address levels, in the order province, city, district, village. Submit
     * uses them directly only when all four are present. The event handlers replace these lists by
     * reference rather than copying into them.
     */
    private List<String> mAddressSelectId = new ArrayList<String>();
    private List<String> mAddressSelectName = new ArrayList<String>();
    /**
     * Group, street and house number from the last AddressDetailEvent. They are passed back to
     * AddressDetailsActivity to prefill it, and start empty.
     */
    String mAddressGroup = "", mStreet = "", mHouseNumber = "";

    /**
     * Tracks the headshot's upload state. Its URL value is what submit stores as the headshot, so
     * an empty URL means no hosted image yet.
     */
    private UploadBean mHeadImage = new UploadBean();
    private UpLoadFilePresenter mUpLoadFilePresenter = new UpLoadFilePresenter();
    private String mCreditRequestId;
    private String mMemberId;
    private String mRelativeId;
    private CountryDialog mCountryDialog;
    private PromptDialog mDeletePromptDialog;
    private PromptDialog mEditPromptDialog;

    /**
     * 0 editable, 1 read-only (opened with a credit request id)
     */
    private int type = 0;

    /**
     * A null requestId opens the screen in editable mode, and any non-null one opens it read-only.
     * The caller receives the result under request code 10001, and that result is RESULT_OK after
     * a successful edit.
     */
    public static void launch(BaseActivity activity, String memberId, String relativeId, String requestId) {
        Intent intent = new Intent(activity, GuaranteeEditActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("relativeId", relativeId);
        intent.putExtra("requestId", requestId);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_guarantee_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The order matters because getLocation reads indexes 2 and 3 as the two location permissions.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
    };

    @Override
    @TargetApi(23)
    protected void initView() {
        // The extras are read under the same keys that launch writes.
        mMemberId = getIntent().getStringExtra("memberId");
        mCreditRequestId = getIntent().getStringExtra("requestId");
        mRelativeId = getIntent().getStringExtra("relativeId");

        // Any non-null requestId, even an empty one, gives read-only mode 1.
        type = getIntent().getStringExtra("requestId") == null ? 0 : 1;

        if (type == 0) {
            mBtnSubmit.setVisibility(View.VISIBLE);

            mDownType.setIsClickable(true);
            mDownRelationType.setIsClickable(true);
            mDownCivilType.setIsClickable(true);

            mEditName.setEnabled(true);
            mEditSort.setEnabled(true);
            mTvPhoneCode.setEnabled(true);
            mBtnMale.setEnabled(true);
            mBtnFemale.setEnabled(true);
            mEditPhoneNumber.setEnabled(true);
        } else {
            mBtnSubmit.setVisibility(View.GONE);
            mDownType.setIsClickable(false);
            mDownCivilType.setIsClickable(false);
            mDownRelationType.setIsClickable(false);
            mEditSort.setEnabled(false);
            mEditName.setEnabled(false);
            mTvPhoneCode.setEnabled(false);
            mBtnMale.setEnabled(false);
            mBtnFemale.setEnabled(false);
            mEditPhoneNumber.setEnabled(false);
            // The delete button is hidden only in read-only mode. In editable mode it keeps the
            // visibility the layout gives it.
            mBtnDelete.setVisibility(View.GONE);
        }

        // Both modes show "N/A" until the detail arrives. Read-only mode also drops the field's
        // drawables so the address does not look tappable.
        if (type == 1) {
            mTvAddressEdit.setText("N/A");
            mTvAddressEdit.setCompoundDrawables(null, null, null, null);
        } else {
            mTvAddressEdit.setText("N/A");
        }

        mTvTitle.setText(getString(R.string.guarantee_relation));

        mEditSort.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Strips a leading zero once the text is longer than one character, so a single "0"
            // stays. Because replace fires this watcher again, "007" becomes "07" and then "7".
            @Override public void afterTextChanged(Editable editable) {
                String contents = editable.toString();
                if (editable.toString().length() > 1) {
                    if (contents.startsWith("0")) {
                        editable.replace(0, 1, "");
                    }
                }
            }
        });

        // On failure this request finishes the screen with result 114, so the rest of the form
        // only fills in after it succeeds.
        getGuaranteeDetailInformation();

        adapter = new PopupGuaranteeRelationFileAdapter(this, popupWindowList);

        // If any of the four permissions is missing, all of them are requested. A denial closes
        // the screen, and a grant needs no further action.
        if (!PermissionsUtil.hasPermission(this, PERMISSIONS)) {
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    finish();
                }
            }, PERMISSIONS);
        }

        // Position 0 is the index that upyunLoadPicture is given for the headshot. On success the
        // picked local file is shown, and failures are ignored here.
        setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (position == 0) {
                    showPicturePath = mHeadImage.getImageLocalPath();

                    Glide.with(GuaranteeEditActivity.this).load(mHeadImage.getImageLocalPath()).into(mBtnHead);
                }
            }

            @Override
            public void onUpyunUploadFailure(int position, String errorMsg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The AddressDetailEvent handler already unregisters, so the check prevents a second
        // unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * certType "1001" is the synthetic fingerprint entry and opens the fingerprint list for
     * mRelativeId. Any other type fetches that certificate for the relative's uid and opens its
     * detail screen. requestType carries the screen mode, and errors are shown only in editable
     * mode 0.
     */
    private void getGuaranteeCertFile(String certType, int requestType) {
        if (TextUtils.equals(certType, "1001")) {
            CollectFingerprintListActivity.launch(this, mRelativeId, 1);
        } else {
            // detailBean is set here because the popup that leads to this call is only shown after
            // the detail has loaded and initDetailData has made the right button visible.
            mUpLoadFilePresenter.getGuaranteeRelativeCertFile(detailBean.getRelative_detail().getUid(), certType, new IHttpBeanCallback<PersonalFile>() {
                @Override
                public void onSuccess(PersonalFile personalFile) {
                    // A null file opens nothing, but the list is still refreshed.
                    if (personalFile != null) {
                        GuaranteeFileDetailActivity.launch(GuaranteeEditActivity.this, mMemberId, detailBean.getRelative_detail().getUid(), personalFile, requestType);
                    }

                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onShowing() {
                    GuaranteeEditActivity.this.onShowing();
                }

                @Override
                public void onHideing() {
                    GuaranteeEditActivity.this.onHideing();
                }

                @Override
                public void onFailed(int errorCode, String errorMsg) {
                    // In read-only mode a failed fetch is silent.
                    if (requestType == 0) {
                        AppUtil.errorHint(GuaranteeEditActivity.this, errorCode, errorMsg, mLinearLayout);
                    }
                }
            });
        }
    }

    private void getGuaranteeDetailInformation() {
        // Also called again from onActivityResult, so each reload clears and rebuilds the popup
        // list and overwrites the form.
        mUpLoadFilePresenter.getGuaranteeRelativeFileDetail(mRelativeId, new IHttpBeanCallback<GuaranteeDetailBean>() {
            @Override
            public void onSuccess(GuaranteeDetailBean guaranteeDetailModel) {
                detailBean = guaranteeDetailModel;

                popupWindowList.clear();
                // This entry has type 1001, so getGuaranteeCertFile routes it to the fingerprint
                // screen. Its result text "finger" never equals "-10", so read-only mode never
                // blocks it.
                PersonalFile finger = new PersonalFile();
                finger.setType_name(getString(R.string.collect_fingerprint));
                finger.setRelative_cert_result("finger");
                finger.setType(1001);

                popupWindowList.add(finger);
                popupWindowList.addAll(detailBean.getProfile_cert_result());
                adapter.notifyDataSetChanged();//update files

                // Any value other than "male", including null, checks the female button. mGender
                // keeps the raw value, and submit sends it unless a gender button is tapped.
                mGender = detailBean.getRelative_detail().getGender();

                if ("male".equals(mGender)) {
                    mBtnMale.setChecked(true);
                } else {
                    mBtnFemale.setChecked(true);
                }

                initDetailData();
            }

            @Override
            public void onShowing() {
                GuaranteeEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                GuaranteeEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                // The error code and message go back to the caller under result code 114.
                Intent intent = new Intent();
                intent.putExtra("errorCode", errorCode);
                intent.putExtra("errorMsg", errorMsg);
                setResult(114, intent);
                finish();
            }
        });
    }

    private void initDetailData() {
        // The more button appears only here, so the certificate popup cannot be opened before the
        // detail exists.
        mBtnRight.setImageResource(R.drawable.more);
        mBtnRight.setVisibility(View.VISIBLE);

        // Shows the stored full address followed by a newline, or "N/A" when there is no residence
        // place.
        mTvAddressEdit.setText(detailBean.getRelative_detail().getResidence_place() == null ? "N/A" : detailBean.getRelative_detail().getResidence_place().getFull_text() + "\n");

        List list = new ArrayList();
        list.add(getString(R.string.coborrower));
        list.add(getString(R.string.guarantee));
        // Index 0 is coborrower and index 1 is guarantee. The listener maps selectedItem 0 to the
        // value "coborrower" and any other index to "guarantee".
        mDownRelationType.setItems((String[]) list.toArray(new String[list.size()]));
        mDownRelationType.setTitle(getString(R.string.relation_type));
        mDownRelationType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int selectedItem, int index) {
                if (selectedItem == 0) {
                    mDownRelationType.setDefaultValue("coborrower");
                    mDownRelationType.setText(getString(R.string.coborrower));
                } else {
                    mDownRelationType.setDefaultValue("guarantee");
                    mDownRelationType.setText(getString(R.string.guarantee));
                }
            }
        });

        // Relationship names come from the user data and marital statuses from the system data.
        // When a list is null, its dropdown gets no items and no title.
        List typeList = new InitAPI(GuaranteeEditActivity.this).jsonUserDataInit().getGuaranteeRelationshipList();
        if (typeList != null) {
            ISelectItem[] itemArray = (ISelectItem[]) typeList.toArray(new ISelectItem[0]);
            mDownType.setItems(itemArray);
            mDownType.setTitle(getString(R.string.type));
        }

        List maritalStatusList = new InitAPI().jsonSystemDataInit().getMaritalStatusList();

        if (maritalStatusList != null) {
            ISelectItem[] itemArray = (ISelectItem[]) maritalStatusList.toArray(new ISelectItem[0]);
            mDownCivilType.setItems(itemArray);
            mDownCivilType.setTitle(getString(R.string.marital_status));
        }

        // When the relative detail is null, the form keeps its empty widgets.
        if (detailBean.getRelative_detail() != null) {
            // The match ignores case, so "guarantee" and "GUARANTEE" both select guarantee. Any
            // other value, including null, is shown as coborrower.
            if ("Guarantee".equalsIgnoreCase(detailBean.getRelative_detail().getRelation_type())) {
                mDownRelationType.setDefaultValue("guarantee");
                mDownRelationType.setText(getString(R.string.guarantee));
            } else {
                mDownRelationType.setDefaultValue("coborrower");
                mDownRelationType.setText(getString(R.string.coborrower));
            }
            // The displayed name and the code are kept separately, matching relationName and
            // relationNameCode.
            mDownType.setText(detailBean.getRelative_detail().getRelation_name());
            mDownType.setDefaultValue(detailBean.getRelative_detail().getRelation_name_code());
            // Marital status uses the same stored string for its text and its selected value.
            mDownCivilType.setText(detailBean.getRelative_detail().getCivil_status());
            mDownCivilType.setDefaultValue(detailBean.getRelative_detail().getCivil_status());
            mEditSort.setText(detailBean.getRelative_detail().getSortIndex());
            mEditName.setText(detailBean.getRelative_detail().getName());

            // The "+" is added only for display, and countryCode strips it again on submit.
            String phoneCode = "+" + detailBean.getRelative_detail().getCountry_code();
            mTvPhoneCode.setText(phoneCode);
            mEditPhoneNumber.setText(detailBean.getRelative_detail().getPhone_number());

            // The raw headshot is kept as showPicturePath and as mHeadImage's URL, so a resubmit
            // without a new pick keeps the old headshot. Only the displayed image is requested at
            // size 240.
            if (!TextUtils.isEmpty(detailBean.getRelative_detail().getHeadshot())) {
                showPicturePath = detailBean.getRelative_detail().getHeadshot();

                String imageUrl = AppUtil.loadPictureUrlOrSize(showPicturePath, Constants.PHOTO_SIZE_240);
                Glide.with(this).load(imageUrl).into(mBtnHead);
                mHeadImage.setImageUrlPathValue(showPicturePath);
            }
        }

        // Clickability is applied again after the items are set. In read-only mode the dropdown
        // and phone-code drawables are also removed.
        if (type == 0) {
            mDownRelationType.setIsClickable(true);
            mDownType.setIsClickable(true);
            mDownCivilType.setIsClickable(true);
        } else {
            mDownRelationType.setIsClickable(false);
            mDownType.setIsClickable(false);
            mDownCivilType.setIsClickable(false);
            mDownRelationType.setCompoundDrawables(null, null, null, null);
            mDownType.setCompoundDrawables(null, null, null, null);
            mDownCivilType.setCompoundDrawables(null, null, null, null);
            mTvPhoneCode.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(TAG, "------requestCode------" + requestCode);
        Logger.d(TAG, "------resultCode------" + resultCode);
        // A result for request code 112233 closes this screen whatever its result code is. The
        // checks below still run afterwards.
        if (requestCode == 112233) {
            finish();
        }
        // ImageShowActivity is started with 12000 from the head image, and a 12000 reply opens the
        // picker. This callback matches the head-button one, but it passes false where the head
        // button passes true.
        if (requestCode == 12000 && resultCode == 12000) {
            GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int source) {
                    Logger.e(TAG, "reqeustCode=" + reqeustCode);
                    if (resultList != null) {
                        // Only the first picked photo is used.
                        PhotoInfo photoInfo = resultList.get(0);
                        if (reqeustCode == HEAD_RESULT_CODE) {
                            mHeadImage.setImageLocalPath(photoInfo.getPhotoPath());
                            mHeadImage.setOrientation(photoInfo.getOrientation());
                            mHeadImage.setUploadSource(source);
                            mHeadImage.setFileType("member_relation");
                            // Marks the headshot as new and not yet uploaded. Clearing the URL
                            // stops the old headshot from being sent while the upload runs.
                            mHeadImage.setIsUploaded(false);
                            mHeadImage.setImageUrlPathValue("");
                            // Position 0 matches the headshot case in the upload listener set in
                            // initView.
                            upyunLoadPicture(0, mHeadImage, mBtnHead);
                        }
                    }
                }

                @Override
                public void onHanlderFailure(int reqeustCode, String errorMsg) {
                }
            };
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", HEAD_RESULT_CODE, onHanlderResultCallback);
        }
        // A library picture is already hosted, so its URL is used both for submit and for display,
        // and it is marked as a successful upload without starting one.
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            PictureLib photoInfo = selectPhotoList.get(0);
            String photoUrl = AppUtil.loadPictureUrlOrSize(photoInfo.getImg_path(), "");
            mHeadImage.setImageUrlPathValue(photoUrl);//upload
            mHeadImage.setImageLocalPath(photoUrl);//show
            mHeadImage.setIs_lib(1);
            mHeadImage.setOrientation(photoInfo.getOrientation());
            mHeadImage.setUploadSource(photoInfo.getImage_source());
            mHeadImage.setIsUploadSuccess(true);

            Logger.d(TAG, "------mHeadImage.getImageLocalPath()-----" + mHeadImage.getImageLocalPath());

            showPicturePath = mHeadImage.getImageLocalPath();
            Glide.with(this).load(showPicturePath).into(mBtnHead);
        }

        // Any screen started from here with 10001 that returns RESULT_OK triggers a reload of the
        // detail.
        if (requestCode == 10001
                && resultCode == RESULT_OK) {
            getGuaranteeDetailInformation();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        // The clear empties the previous lists, possibly an earlier event's, before the fields
        // point at the event's lists.
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();

        // The details screen is prefilled with the group, street and house number from the last
        // detail event.
        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, mAddressGroup, mStreet, mHouseNumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        // Unregistering first means later address events are ignored until the next address tap
        // registers again.
        EventBus.getDefault().unregister(this);
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();

        mAddressGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNumber = event.getmHouseNo();

        // The text view takes the container's layout params so a multi-line address fits.
        mTvAddressEdit.setLayoutParams(mLayoutAddress.getLayoutParams());

        // The trailing newline matches how initDetailData shows a stored address.
        mTvAddressEdit.setText(event.getFullText() + "\n");
    }

    @TargetApi(23)
    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right, R.id.iv_guarantee_head, R.id.btn_guarantee_delete,
            R.id.btn_guarantee_gender_male, R.id.btn_guarantee_gender_female, R.id.btn_guarantee_head, R.id.btn_guarantee_submit,
            R.id.tv_guarantee_address, R.id.tv_guarantee_phone_code})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;

            case R.id.btn_topbar_right:
                switchGuaranteeRelationFile(mBtnRight);
                break;

            // The image viewer is started with request code 12000, and onActivityResult opens the
            // picker when it replies with 12000.
            case R.id.iv_guarantee_head:
                ImageShowActivity.launch(GuaranteeEditActivity.this, 12000, true, null,
                        R.drawable.photo_image_head, false);
                break;

            case R.id.btn_guarantee_head:
                // This checks the headshot stored in detailBean, which only submit changes, so a
                // newly picked but unsaved image does not change the branch. Without a stored
                // headshot the picker opens directly. Otherwise the viewer opens, and it is
                // editable only in mode 0.
                if (TextUtils.isEmpty(detailBean.getRelative_detail().getHeadshot())) {
                    GalleryFinal.OnHanlderResultCallback onHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
                        @Override
                        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int source) {
                            Logger.e(TAG, "reqeustCode=" + reqeustCode);
                            if (resultList != null) {
                                PhotoInfo photoInfo = resultList.get(0);
                                if (reqeustCode == HEAD_RESULT_CODE) {
                                    mHeadImage.setImageLocalPath(photoInfo.getPhotoPath());
                                    mHeadImage.setOrientation(photoInfo.getOrientation());
                                    mHeadImage.setUploadSource(source);
                                    mHeadImage.setFileType("member_relation");
                                    mHeadImage.setIsUploaded(false);
                                    mHeadImage.setImageUrlPathValue("");
                                    upyunLoadPicture(0, mHeadImage, mBtnHead);
                                }
                            }
                        }

                        @Override
                        public void onHanlderFailure(int reqeustCode, String errorMsg) {

                        }
                    };
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, true, mMemberId, "0", HEAD_RESULT_CODE, onHanlderResultCallback);
                } else {
                    ImageShowActivity.launch(GuaranteeEditActivity.this, 12000, false, showPicturePath,
                            0, type == 0);
                }
                break;

            case R.id.btn_guarantee_delete:
                if (type == 0) {
                    // The dialog is built once with the listener of the current mode. The mode
                    // never changes for an activity instance, so the cached listener stays
                    // correct.
                    if (mDeletePromptDialog == null) {
                        mDeletePromptDialog = new PromptDialog(this, getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                            @Override public void onResult(int btnResult) {
                                if (btnResult == 1) {
                                    // btnResult 1 confirms. Editable mode deletes the relative by
                                    // its uid.
                                    mUpLoadFilePresenter.deleteGuaranteeRelative(detailBean.getRelative_detail().getUid(), deleteCallback);
                                } else {
                                    mDeletePromptDialog.dismiss();
                                }
                            }
                        });
                    }

                    mDeletePromptDialog.show();
                } else {
                    if (mDeletePromptDialog == null) {
                        mDeletePromptDialog = new PromptDialog(this, getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                            @Override public void onResult(int btnResult) {
                                if (btnResult == 1) {
                                    // Read-only mode removes the relative from the credit request
                                    // by request id and relative id, and it shares deleteCallback
                                    // with delete.
                                    mUpLoadFilePresenter.removeGuaranteeRelative(mCreditRequestId, mRelativeId, deleteCallback);
                                } else {
                                    mDeletePromptDialog.dismiss();
                                }
                            }
                        });
                    }

                    mDeletePromptDialog.show();
                }
                break;

            case R.id.btn_guarantee_submit:

                // A headshot flagged as uploaded but with no URL yet blocks submit until the URL
                // arrives.
                if (mHeadImage.getIsUploaded() && TextUtils.isEmpty(mHeadImage.getImageUrlPathValue())) {
                    ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                    return;
                }

                // These four fields are checked before the confirm dialog. Address, marital status
                // and sort are checked only after the user confirms.
                if (TextUtils.isEmpty(relationType()) || TextUtils.isEmpty(relationName()) || TextUtils.isEmpty(name())
                        || TextUtils.isEmpty(phoneNumber())) {
                    ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                    return;
                }

                // Created once and reused, and the listener reads the form again on each confirm.
                if (mEditPromptDialog == null) {
                    mEditPromptDialog = new PromptDialog(this, getString(R.string.sure_edit), true, new PromptDialog.PromptDialogButtonListener() {
                        @Override public void onResult(int btnResult) {
                            if (btnResult == 1) {
                                // This first call only logs a failed fix, but it can still open
                                // the location settings screen or request permissions. The
                                // location actually sent is read again further down.
                                if (getLocation() == null) {
                                    Logger.d(TAG, "Location get failed");
                                }

                                // With a stored residence place these getters return its ids, so
                                // this check depends on those stored ids rather than on a fresh
                                // pick.
                                if (TextUtils.isEmpty(province()) || TextUtils.isEmpty(city()) || TextUtils.isEmpty(district()) || TextUtils.isEmpty(village())) {
                                    ToastUtil.messageToast(GuaranteeEditActivity.this, getString(R.string.please_complete_address));
                                    return;
                                }

                                if (TextUtils.isEmpty(civilStatus())) {
                                    ToastUtil.messageToast(GuaranteeEditActivity.this, getString(R.string.please_complete_marital_state));
                                    return;
                                }

                                if (sort() == null || TextUtils.isEmpty(sort())) {
                                    ToastUtil.messageToast(GuaranteeEditActivity.this, getString(R.string.please_complete_sort));
                                    return;
                                }

                                // Writes straight into detailBean's relative detail, which is the
                                // object sent. The values stay in detailBean even if the request
                                // fails.
                                detailBean.getRelative_detail().setHeadshot(mHeadImage.getImageUrlPathValue());
                                detailBean.getRelative_detail().setRelation_type(relationType());
                                detailBean.getRelative_detail().setRelation_name(relationName());
                                detailBean.getRelative_detail().setCivil_status(civilStatus());
                                detailBean.getRelative_detail().setSortIndex(sort());
                                detailBean.getRelative_detail().setName(name());
                                detailBean.getRelative_detail().setRelation_name_code(relationNameCode());
                                detailBean.getRelative_detail().setCountry_code(countryCode());
                                detailBean.getRelative_detail().setPhone_number(phoneNumber());

                                // A fresh pick of all four address levels takes priority, with
                                // its group, street and house number. Otherwise the ids come from
                                // province()..village(), which prefer the stored residence place,
                                // and the stored group, street and house number stay.
                                if (mAddressSelectId.size() >= 4) {
                                    detailBean.getRelative_detail().setId_address1(mAddressSelectId.get(0));
                                    detailBean.getRelative_detail().setId_address2(mAddressSelectId.get(1));
                                    detailBean.getRelative_detail().setId_address3(mAddressSelectId.get(2));
                                    detailBean.getRelative_detail().setId_address4(mAddressSelectId.get(3));
                                    // Prefixing with "" turns a null field into the text "null".
                                    detailBean.getRelative_detail().setAddress_group("" + mAddressGroup);
                                    detailBean.getRelative_detail().setStreet("" + mStreet);
                                    detailBean.getRelative_detail().setHouse_number("" + mHouseNumber);
                                } else {
                                    detailBean.getRelative_detail().setId_address1(province());
                                    detailBean.getRelative_detail().setId_address2(city());
                                    detailBean.getRelative_detail().setId_address3(district());
                                    detailBean.getRelative_detail().setId_address4(village());
                                }

                                // Sends the last gender tapped, or the loaded value if no gender
                                // button was tapped.
                                detailBean.getRelative_detail().setGender(mGender);
                                Location location = getLocation();
                                // A missing fix is sent as the string "0.0" for both longitude and
                                // latitude.
                                mUpLoadFilePresenter.editGuaranteeRelativeInformation(detailBean.getRelative_detail(), Double.toString((location == null ? 0 : location.getLongitude())), Double.toString(location == null ? 0 : location.getLatitude()), callback);

                            } else {
                                mEditPromptDialog.dismiss();
                            }
                        }
                    });
                }

                mEditPromptDialog.show();

                break;
            case R.id.tv_guarantee_address:
                // Registration happens before the province picker opens, so its AddressSelectEvent
                // reaches this activity.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                synchronized (this) {
                    // Read-only mode registers but launches nothing, and the subscription stays
                    // until onDestroy.
                    if (type == 0) {
                        SelectProvinceActivity.launch(GuaranteeEditActivity.this, null);
                    }
                }

                break;
            case R.id.tv_guarantee_phone_code:
                // The phone code can only be changed in editable mode.
                if (type == 0) {
                    selecterPhoneCode();
                }
            break;
            // Each gender tap overwrites the value loaded from the detail.
            case R.id.btn_guarantee_gender_male:
                mGender = "male";
                break;
            case R.id.btn_guarantee_gender_female:
                mGender = "female";
                break;

            default:
                break;
        }
    }

    /**
     * If GPS is off, this shows a toast and opens the location settings, then carries on anyway.
     * It returns the last known GPS fix only when neither location permission is denied, and that
     * fix may still be null. Otherwise, on API 23 and above, it requests every entry of
     * PERMISSIONS with request code 20 and returns null.
     */
    private Location getLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Toast.makeText(GuaranteeEditActivity.this, "Please open GPS！", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // No branch in onActivityResult matches request code 0, so returning from settings
            // triggers nothing here.
            startActivityForResult(intent, 0);         // set GPS
        }
        // Both location permissions must be not denied. PERMISSIONS[2] and [3] are the fine and
        // coarse location entries.
        if (ContextCompat.checkSelfPermission(this, PERMISSIONS[2]) != PackageManager.PERMISSION_DENIED && ContextCompat.checkSelfPermission(this, PERMISSIONS[3]) != PackageManager.PERMISSION_DENIED) {
            // This returns the cached GPS fix and requests no fresh one, so the result can be null
            // or stale.
            return locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } else {
            // request permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PERMISSIONS, 20);
            }
        }
        return null; // error
    }

    /**
     * Description：switch guarantee relation files
     */
    private void switchGuaranteeRelationFile(View view) {
        // The window is built once around the shared adapter, so later list changes show without
        // rebuilding it. Its width is 250dp.
        if (mPopupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View fileTypeView = inflater.inflate(R.layout.layout_popup_window_list, null);
            mChooseListView = (ListView) fileTypeView.findViewById(R.id.lv_popup_window);
            mChooseListView.setAdapter(adapter);
            mPopupWindow = new PopupWindow(fileTypeView, (int) MeasureUtils.dp2px(this, 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The window is centred on the screen. For example, a 1080 px display with a 750 px window
        // gives 540 - 375 = 165.
        int xPos = wm.getDefaultDisplay().getWidth() / 2 - mPopupWindow.getWidth() / 2;
        // The negative 8dp offset raises the dropdown so it slightly overlaps its anchor.
        mPopupWindow.showAsDropDown(view, xPos, -(int) MeasureUtils.dp2px(this, 8));
        // The click listener is set again on every show and reads popupWindowList at the clicked
        // position.
        mChooseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int certificateType = popupWindowList.get(position).getType();
                PersonalFile personalFile = popupWindowList.get(position);
                // Editable mode opens every entry. Read-only mode opens an entry unless its result
                // is "-10", and in that case it shows a hint instead.
                if (type == 0) {
                    getGuaranteeCertFile(Integer.toString(certificateType), type);
                } else {
                    if (!TextUtils.equals(personalFile.getRelative_cert_result(), "-10")) {
                        getGuaranteeCertFile(Integer.toString(certificateType), type);
                    } else {
                        // The hint dialog is built once, and its listener is set again each time
                        // it is shown.
                        if (mDialog == null) {
                            mDialog = new HintDialog(GuaranteeEditActivity.this, "Prompt", R.drawable
                                    .prompt, getString(R.string.sorry_you_not_submitted_relevant_information), true);
                        }

                        mDialog.setPromptDialogButtonListener(new HintDialog.PromptDialogButtonListener() {
                            @Override public void onResult(int btnResult) {
                                mDialog.dismiss();
                            }
                        });

                        mDialog.show();
                    }
                }

                // The popup closes after every pick, whichever branch ran.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    private void selecterPhoneCode() {
        // Built once. The chosen text goes straight into the phone code view, where countryCode
        // later strips the "+", so "+123" is sent as "123".
        if (mCountryDialog == null) {
            mCountryDialog =new CountryDialog(this, new CountryDialog
                    .selecterCountryListener() {
                @Override public void onResult(String countryName) {
                    mTvPhoneCode.setText(countryName);
                }
            });

        }

        mCountryDialog.show();
    }

    @Override
    public String creditRequestId() {
        return null;
    }

    @Override
    public String relationType() {
        // This is the value set by setDefaultValue, "coborrower" or "guarantee", not the displayed
        // text.
        return mDownRelationType.getSelectedValue();
    }

    @Override
    public String relationName() {
        // The trimmed visible text, which is stored as the relation name.
        return mDownType.getText().toString().trim();
    }

    @Override
    public String civilStatus() {
        return mDownCivilType.getSelectedValue();
    }

    @Override
    public String relationNameCode() {
        // The selected value, which is stored as the relation name code.
        return mDownType.getSelectedValue();
    }

    @Override
    public String idSn() {
        return "";
    }

    @Override
    public String name() {
        return mEditName.getText().toString().trim();
    }

    @Override
    public String sort() {
        // Not trimmed, unlike name and phoneNumber, so spaces count as content in the submit
        // check.
        return mEditSort.getText().toString();
    }

    @Override
    public String countryCode() {
        // Trims the text and removes every "+", so "+123" becomes "123".
        return mTvPhoneCode.getText().toString().trim().replace("+", "");
    }

    @Override
    public String phoneNumber() {
        return mEditPhoneNumber.getText().toString().trim();
    }

    @Override
    public String province() {
        // A stored residence place wins over a fresh pick here. Submit avoids these getters when
        // all four picked ids are present.
        if (detailBean.getRelative_detail().getResidence_place() != null) {
            return detailBean.getRelative_detail().getResidence_place().getId1();
        } else {
            // With no stored place and no pick this returns an empty string, which fails the
            // address check on submit.
            return mAddressSelectId.isEmpty() ? "" :mAddressSelectId.get(0);
        }
    }

    @Override
    public String city() {
        if (detailBean.getRelative_detail().getResidence_place() != null) {
            return detailBean.getRelative_detail().getResidence_place().getId2();
        } else {
            return mAddressSelectId.isEmpty() ? "" :mAddressSelectId.get(1);
        }
    }

    @Override
    public String district() {
        if (detailBean.getRelative_detail().getResidence_place() != null) {
            return detailBean.getRelative_detail().getResidence_place().getId3();
        } else {
            return mAddressSelectId.isEmpty() ? "" :mAddressSelectId.get(2);
        }
    }

    @Override
    public String village() {
        if (detailBean.getRelative_detail().getResidence_place() != null) {
            return detailBean.getRelative_detail().getResidence_place().getId4();
        } else {
            return mAddressSelectId.isEmpty() ? "" :mAddressSelectId.get(3);
        }
    }

    @Override
    public String addressGroup() {
        // Concatenating with "" gives the text "null" when the field is null.
        return "" + mAddressGroup;
    }

    @Override
    public String street() {
        return "" + mStreet;
    }

    @Override
    public String houseNumber() {
        return "" + mHouseNumber;
    }

    /**
     * delete callback
     */
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {

        @Override
        public void onSuccess() {
            // A successful delete or removal closes the screen without setting a result.
            finish();
        }

        @Override
        public void onShowing() {
            GuaranteeEditActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            GuaranteeEditActivity.this.onHideing();
        }

        @Override
        public void onFailed(int errorCode, String errorMsg) {
            // Failures go to the activity's own onUploadFailed.
            GuaranteeEditActivity.this.onUploadFailed(errorCode, errorMsg);
        }
    };

    /**
     * The edit request reports its outcome here. Progress and loading events go to the activity's
     * own handlers.
     */
    private IAddFramilyMemberCallback callback = new IAddFramilyMemberCallback() {
        @Override
        public void onAddFramilySuccess() {
            ToastUtil.messageToast(GuaranteeEditActivity.this, getString(R.string.success));
            // RESULT_OK tells the caller to refresh, just as this screen reloads for request code
            // 10001.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onUploadFailed(int errorCode, String errorMsg) {
            GuaranteeEditActivity.this.onUploadFailed(errorCode, errorMsg);
        }

        @Override
        public void onUploadProgress(long progress, long total) {
            GuaranteeEditActivity.this.onUploadProgress(progress, total);
        }

        @Override
        public void onShowProgressLoading() {
            GuaranteeEditActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            GuaranteeEditActivity.this.onHideProgressLoading();
        }
    };
}
