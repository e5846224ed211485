/*
 * Runs a form screen that gathers a related person's details, validates them and submits them
 * through UpLoadFilePresenter. initData fills the dropdowns and loads the certificate types from
 * the server. Picking a certificate type copies that type's image slots and input fields into the
 * two lists that back the RecyclerViews. Photos come either from the GalleryFinal picker callback
 * or from a picture-library result in onActivityResult, and imagePosition decides whether a photo
 * goes to the head image (-1) or to an image row. The address is filled in by two EventBus events,
 * and submit checks the form before choosing between a loan-linked call and a standalone call.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.bumptech.glide.Glide;
import com.selvovik.co.R;
import com.selvovik.co.adapter.AddPersonalFileCommonDataAdapter;
import com.selvovik.co.adapter.AddPersonalFileImageDataAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PersonalFile;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.module.view.IGuaranteeAdd;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impupload.IAddFramilyMemberCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IGuaranteeAdd by reading each value straight from the widgets or fields at the moment
 * the presenter asks for it.
 */
public class GuaranteeAddActivity extends NetworkBaseUploadActivity implements IGuaranteeAdd {
    private String TAG = "GuaranteeAddActivity";

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.down_guarantee_civil_type)
    DownSelectEditor mDownCivilType;

    @BindView(R.id.down_guarantee_relation_type)
    DownSelectEditor mDownRelationType;
    @BindView(R.id.down_guarantee_type)
    DownSelectEditor mDownType;
    @BindView(R.id.edit_guarantee_name)
    EditText mEditName;
    @BindView(R.id.edit_guarantee_sort)
    EditText mEditSort;
    @BindView(R.id.btn_guarantee_head)
    ProgressImageView mBtnHead;
    @BindView(R.id.tv_guarantee_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.edit_guarantee_phone_number)
    EditText mEditPhoneNumber;
    @BindView(R.id.tv_address_select)
    TextView mTvAddress;
    @BindView(R.id.btn_guarantee_submit)
    SimpleButton mBtnSub;
    @BindView(R.id.rv_imageDate)
    CustomRecyclerView mRvImageData;
    @BindView(R.id.rv_commonData)
    CustomRecyclerView mRvCommonData;  //其他动态数据
    @BindView(R.id.down_guarantee_ver_type)
    DownSelectEditor mDownVerType;
    @BindView(R.id.ll_guarantee_ver_type)
    LinearLayout mLlVerType;  //证书的下拉选框
    @BindView(R.id.ll_guarantee_upload_file)
    LinearLayout mLlUploadFile; //上传文件情况
    @BindView(R.id.ll_address)
    LinearLayout mLayoutAddress;
    @BindView(R.id.ll_land)
    LinearLayout mLinearLayout;

    private CountryDialog mCountryDialog;
    /**
     * Both come from the launch Intent extras; a null credit request id selects the submission
     * call that is not tied to a loan request.
     */
    private String mCreditRequestId, mMemberId;
    private final int HEAD_RESULT_CODE = 1000;  //头像结果码
    /**
     * FONTAL_RESULT_CODE has the same value, 1001, as IMAGE_DATA, so a photo picked under this
     * code is handled by the IMAGE_DATA branch of mOnHanlderResultCallback.
     */
    private final int FONTAL_RESULT_CODE = 1001;
    private final int BACK_RESULT_CODE = 1002;
    /**
     * Sent as the x and y coordinates in the submission without a loan request; nothing in this
     * class changes them from "0".
     */
    private String cord_x = "0";
    private String cord_y = "0";
    /**
     * Holds the head photo's local path, upload state and remote URL; submit requires its URL
     * value to be non-empty.
     */
    private UploadBean mHeadImage = new UploadBean();

    private List<PersonalFile> personalFileList = new ArrayList<>();
    /**
     * Target of the next picked photo: -1 means the head image, and any other value is an index
     * into uploadImageList.
     */
    private int imagePosition = -1;
    /**
     * The type of the last chosen certificate entry, sent with the submission; it keeps its
     * default 0 until a type is picked.
     */
    private int mUploadType;

    private UpLoadFilePresenter mUpLoadFilePresenter = new UpLoadFilePresenter();

    private String mGender = "male";
    private int isSubProfile = 0;  //是否为子档案信息： 0:否   1： 是的
    /**
     * Address ids in the order province, city, district, village, which the getters at the end of
     * the class read by index 0 to 3.
     */
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();

    private AddressDetailEvent mAddressDetailEvent;

    /**
     * Address detail parts taken from AddressDetailEvent and sent only in the submission without a
     * loan request.
     */
    String group = "";
    String street = "";
    String houseNo = "";

    /**
     * Starts this screen for a result with request code 10001 and passes the two ids under the
     * extra keys "memberId" and "creditRequestId" that initData reads back.
     */
    public static void launch(BaseActivity activity, String memberId, String creditId) {
        Intent intent = new Intent(activity, GuaranteeAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("memberId", memberId);
        intent.putExtra("creditRequestId", creditId);
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        // Registration happens only when the address field is tapped, and it is removed once the
        // detail event arrives, so unregistering is guarded by this check.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent addressSelectEvent) {

        // clear() empties whatever list the fields pointed to before; the fields are then switched
        // to the event's own lists.
        mAddressSelectId.clear();
        mAddressSelectName.clear();

        mAddressSelectId = addressSelectEvent.getmSelectResultId();

        mAddressSelectName = addressSelectEvent.getmSelectResultName();

        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, "", "", "");

    }


    /**
     * Final address step: it stores the ids, names and detail parts that the address getters and
     * the submission read, and shows the full address text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent addressDetailEvent) {

        // Unregistering here ends the address flow; tapping the address field again registers the
        // activity anew.
        EventBus.getDefault().unregister(this);

        mAddressSelectId.clear();
        mAddressSelectName.clear();


        mAddressDetailEvent = addressDetailEvent;
        mAddressSelectId = addressDetailEvent.getmAddressId();

        mAddressSelectName = addressDetailEvent.getmAddressName();

        group = addressDetailEvent.getmGroup();
        street = addressDetailEvent.getmStreet();
        houseNo = addressDetailEvent.getmHouseNo();

        // Gives the text view the address row's layout params so that the multi-line address has
        // room to show; the trailing newline adds one blank line under it.
        mTvAddress.setLayoutParams(mLayoutAddress.getLayoutParams());
        mTvAddress.setText(addressDetailEvent.getFullText() + "\n");

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    protected void initData() {
        // Seeds four empty ids so that province() through village() can read indexes 0 to 3 before
        // any address is chosen; the empty values then fail the required-field check on submit.
        mAddressSelectId.clear();
        mAddressSelectId.add("");
        mAddressSelectId.add("");
        mAddressSelectId.add("");
        mAddressSelectId.add("");

        mTvTitle.setText(getString(R.string.guarantee_relation));
        mMemberId = getIntent().getStringExtra("memberId");

        mCreditRequestId = getIntent().getStringExtra("creditRequestId");
        mTvAddress.setText(R.string.select);
        // Keeps the sort number free of a leading zero unless the field holds only the single
        // character "0".
        mEditSort.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String string = editable.toString();
                // Removes one leading "0" per pass; replacing the text inside afterTextChanged
                // calls this watcher again, so "007" becomes "07" and then "7", while a lone "0"
                // stays.
                if (editable.toString().length() > 1 && string.startsWith("0")) {
                    editable.replace(0, 1, "");
                }
            }
        });

        downSelect(); //下拉选框

        getGuaranteeRelativeFile();

        commonFieldList = new ArrayList<>();
        uploadImageList = new ArrayList<>();
        imageDataAdapter = new AddPersonalFileImageDataAdapter(this, uploadImageList);

        if (uploadImageList != null) {
            mRvImageData.setLayoutManager(new LinearLayoutManager(this));
            mRvImageData.setAdapter(imageDataAdapter);
            mRvImageData.setHasFixedSize(true);
            mRvImageData.setNestedScrollingEnabled(false);
            imageDataAdapter.setImageDateListener(imageListener);
        }
        setImageListeners();
        commonDataAdapter = new AddPersonalFileCommonDataAdapter(this, commonFieldList, 0);
        mRvCommonData.setLayoutManager(new LinearLayoutManager(this));
        mRvCommonData.setAdapter(commonDataAdapter);
        mRvCommonData.setHasFixedSize(true);
        mRvCommonData.setNestedScrollingEnabled(false);
        mRvCommonData.addItemDecoration(new RvItemDecoration(this, 1));

        commonDataAdapter.setOnCommonDateListener(commonListener);

        // Choosing a certificate type marks the submission as a sub-profile and loads that type's
        // image slots and input fields into the lists shown by the two adapters.
        mDownVerType.addChangedListener((dropDown, position) -> {
            isSubProfile = 1;   //提交子档案
            PersonalFile personalFile = personalFileList.get(position);
            mUploadType = personalFile.getType();

            // The lists are cleared and refilled rather than replaced, because the adapters were
            // built on these same list objects in initData.
            uploadImageList.clear();

            if (personalFile.getUpload_image_list() != null) {
                uploadImageList.addAll(personalFile.getUpload_image_list());
            }
            imageDataAdapter.notifyDataSetChanged();

            commonFieldList.clear();
            if (personalFile.getInput_field_list() != null) {
                commonFieldList.addAll(personalFile.getInput_field_list());
            }

            commonDataAdapter.notifyDataSetChanged();

            mLlUploadFile.setVisibility(View.VISIBLE);

        });

    }

    /**
     * Shared by reference with the two adapters: the listeners, the result handlers and
     * addGuarantee all read or change these same entries.
     */
    private List<PersonalFile.UploadImageListBean> uploadImageList;
    private List<PersonalFile.InputFieldListBean> commonFieldList;
    private AddPersonalFileImageDataAdapter imageDataAdapter;
    private AddPersonalFileCommonDataAdapter commonDataAdapter;
    final private int IMAGE_DATA = 1001;
    /**
     * Shares the value 12001 with the request that onActivityResult treats as picking again, so an
     * image row previewed under this code that returns 12000 opens the picker with code 1001,
     * which is handled as IMAGE_DATA.
     */
    private final
    int IMAGE_LOOK_UP_REQUEST = 12001;
    /**
     * Handles taps on image rows: one tap either previews or picks the row's own photo, and the
     * other shows the sample image.
     */
    private
    AddPersonalFileImageDataAdapter.OnImageDateListener imageListener = new AddPersonalFileImageDataAdapter.OnImageDateListener() {
        @Override
        public void onSelectImageDateListener(int position) {

            // Saved before launching anything so that the picker callback and onActivityResult
            // know which row to update.
            imagePosition = position;

            PersonalFile.UploadImageListBean imageBean = uploadImageList.get(position);
            String imagePath = imageBean.getImageLocalPath();

            if (!TextUtils.isEmpty(imagePath)) {
                // A row that already has a local photo is previewed first; getting a new picture
                // from there goes through IMAGE_LOOK_UP_REQUEST and onActivityResult.
                ImageShowActivity.launch(GuaranteeAddActivity.this, IMAGE_LOOK_UP_REQUEST, false, imagePath, 0, true);
            } else {
                // An empty row goes straight to the picker, and the result comes back in the
                // IMAGE_DATA branch of mOnHanlderResultCallback.
                selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", IMAGE_DATA, mOnHanlderResultCallback);
            }

        }

        @Override
        public void onDisplayImageDateListener(int position) {
            // Shows the row's sample image with request code 0, which onActivityResult does not
            // act on; nothing opens when no sample URL is set.
            PersonalFile.UploadImageListBean imageBean = uploadImageList.get(position);
            String url = imageBean.getSample_image();

            if (!TextUtils.isEmpty(url)) {
                ImageShowActivity.launch(GuaranteeAddActivity.this, 0, false, url, 0, false);
            }
        }
    };

    private AddPersonalFileCommonDataAdapter.OnCommonDateListener commonListener = new AddPersonalFileCommonDataAdapter.OnCommonDateListener() {
        @Override
        public void onInputDateListener(int position, String point) {

            // Removes a leading run of up to nine digits that is followed by '&' and then trims,
            // so "12&abc" becomes "abc", while "abc" is left as it is.
            String newPoint = Pattern.compile("^[0-9]{0,9}&").matcher(point).replaceAll("").trim();

            // When cleaning changed the value, the cleaned text is written back into the field's
            // own row with the cursor at its end. A row still being bound is not laid out yet.
            View row = mRvCommonData.getLayoutManager().findViewByPosition(position);
            if (!point.equals(newPoint) && row != null) {
                EditText editText = row.findViewById(R.id.et_add_asset_name);
                editText.setText(newPoint);
                editText.setSelection(newPoint.length());
            }

            // The value is stored on the field bean by position, and addGuarantee later reads it
            // to check required fields before it is submitted.
            PersonalFile.InputFieldListBean fieldList = commonFieldList.get(position);

            fieldList.setUploadStr(newPoint);

        }

        @Override
        public void onSelectDateListener(int position, String oldPoint) {

        }
    };

    private void setImageListeners() {
        // The adapter's own uploads report by row position: a success redraws that row, and a
        // failure goes to the screen's shared failure handling.
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (imageDataAdapter != null)
                    imageDataAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String errorMsg) {
                onUploadFailed(resultCode, errorMsg);
            }
        });
        // Listens for uploads started by the activity itself, where position 0 is the head image
        // passed to upyunLoadPicture in the HEAD_RESULT_CODE branch.
        setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Once the head photo has uploaded, its local file is loaded into the head button
                // with Glide.
                if (position == 0)
                    Glide.with(GuaranteeAddActivity.this).load(mHeadImage.getImageLocalPath()).into(mBtnHead);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String errorMsg) {
            }
        });
    }

    private void getGuaranteeRelativeFile() {
        // Loads the certificate types; the progress callbacks are passed on to the activity's
        // loading indicator, and failures are shown against the mLinearLayout view.
        mUpLoadFilePresenter.getGuaranteeRelativeFile("0", new IHttpListCallback<PersonalFile>() {
            @Override
            public void onSuccess(List<PersonalFile> list) {
                // The list is cleared even when the response is empty, so stale types do not stay
                // in personalFileList, which the dropdown listener indexes by position.
                personalFileList.clear();
                if (list != null && !list.isEmpty()) {
                    personalFileList.addAll(list);

                    // Copying into an ISelectItem array depends on each PersonalFile being an
                    // ISelectItem; the first type is then shown as selected.
                    ISelectItem[] comResultItems = list.toArray(new ISelectItem[0]);
                    mDownVerType.setItems(comResultItems); //证书数据下拉选择
                    mDownVerType.setText(personalFileList.get(0).getType_name());
                    mDownVerType.setSelectedIndex(0);
                    mDownVerType.setTitle(getString(R.string.certification_type));
                }
            }

            @Override
            public void onShowing() {
                GuaranteeAddActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                GuaranteeAddActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                AppUtil.errorHint(GuaranteeAddActivity.this, code, message, mLinearLayout);
            }
        });
    }

    /**
     * Fills the three static dropdowns: the relation type from two string resources, the
     * relationship type from user init data and the marital status from system init data.
     */
    private void downSelect() {

        InitAPI initAPI = new InitAPI();
        initAPI.setContext(this);


        List<String> relationType = new ArrayList<>();
        relationType.add(getString(R.string.coborrower));
        relationType.add(getString(R.string.guarantee));

        mDownRelationType.setItems(relationType.toArray(new String[relationType.size()]));
        mDownRelationType.setDefaultValue(getString(R.string.hard));
        mDownRelationType.setTitle(getString(R.string.relation_type));

        // The chosen relation type is kept as the dropdown's hint, position 0 as "coborrower" and
        // any other as "guarantee", because relationType() submits the hint and not the displayed
        // text.
        mDownRelationType.addChangedListener((dropdown, position) -> {
            if (position == 0) {
                mDownRelationType.setHint("coborrower");
            } else {
                mDownRelationType.setHint("guarantee");
            }
        });


        //下拉类型参数
        List<?> relationshipList = new InitAPI(this).jsonUserDataInit().getGuaranteeRelationshipList();
        // When the init data has no list, the dropdown stays without items, and its empty text
        // then fails the relationName check on submit.
        if (relationshipList != null) {
            ISelectItem[] items = relationshipList.toArray(new ISelectItem[0]);
            mDownType.setItems(items);
            mDownType.setTitle(getString(R.string.type));
        }
        //初始化 婚姻状况下拉框
        List<?> maritalStatusListBeen = initAPI.jsonSystemDataInit().getMaritalStatusList();
        if (maritalStatusListBeen != null) {
            ISelectItem[] items = maritalStatusListBeen.toArray(new ISelectItem[0]);
            mDownCivilType.setItems(items);
            mDownCivilType.setTitle(getString(R.string.marital_status));
        }
    }

    /**
     * Receives photos from the GalleryFinal picker and routes them by request code: the head image
     * is uploaded at once, while an image row is only marked and redrawn.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback =
            new GalleryFinal.OnHanlderResultCallback() {
                @Override
                public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int source) {
                    Log.e(TAG, "reqeustCode=" + reqeustCode);
                    if (resultList != null) {
                        // Only the first returned photo is used, whichever mode the picker ran in.
                        PhotoInfo imageInfo = resultList.get(0);

                        switch (reqeustCode) {
                            //头像
                            case HEAD_RESULT_CODE:
                                // The head photo is marked as not yet uploaded, with file type
                                // "member_relation", before its upload starts.
                                mHeadImage.setImageLocalPath(imageInfo.getPhotoPath());
                                mHeadImage.setOrientation(imageInfo.getOrientation());
                                mHeadImage.setUploadSource(source);
                                mHeadImage.setFileType("member_relation");   //图片上传类型，头像
                                mHeadImage.setIsUploaded(false);
                                // Position 0 is what the activity-level upload listener in
                                // setImageListeners checks for to show the head image.
                                upyunLoadPicture(0, mHeadImage, mBtnHead);

                                break;

                            case IMAGE_DATA:

                                // imagePosition was set when the row was tapped; the bean is
                                // updated in place, so the adapter sees the change without being
                                // given a new list.
                                PersonalFile.UploadImageListBean imageBean = uploadImageList.get(imagePosition);

                                imageBean.setImageLocalPath(resultList.get(0).getPhotoPath());
                                imageBean.setOrientation(resultList.get(0).getOrientation());
                                imageBean.setUploadSource(source);
                                imageBean.setFileType("member_profile");
                                imageBean.setIsUploaded(false);
                                // No upload is started here; the row is redrawn with its new local
                                // path and not-uploaded state, and the adapter's upload listener
                                // reports back by position.
                                imageDataAdapter.notifyItemChanged(imagePosition);

                                break;
                        }

                    }

                }

                @Override
                public void onHanlderFailure(int requestCode, String errorMsg) {

                }
            };

    /**
     * Handles the result of submitting: success shows a toast and closes the screen, and the other
     * callbacks are passed on to the activity's own progress and failure handling.
     */
    private IAddFramilyMemberCallback callback = new IAddFramilyMemberCallback() {
        @Override
        public void onAddFramilySuccess() {
            ToastUtil.messageToast(GuaranteeAddActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onUploadFailed(int status, String error) {
            GuaranteeAddActivity.this.onUploadFailed(status, error);
            // Re-enables the submit button after a failed submission so that the form can be sent
            // again.
            mBtnSub.setEnabled(true);
        }

        @Override
        public void onUploadProgress(long byteCount, long totalSize) {
            GuaranteeAddActivity.this.onUploadProgress(byteCount, totalSize);
        }

        @Override
        public void onShowProgressLoading() {
            GuaranteeAddActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            GuaranteeAddActivity.this.onHideProgressLoading();
        }

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_guarantee_add;
    }

    /**
     * Routes results from the preview and picture-library screens, and passes every result on to
     * the superclass at the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A result for request 112233 closes this screen whatever the result code; the checks
        // below still run before super is called.
        if (requestCode == 112233) {
            finish();
        }
        // A result code of 12000 from a preview means pick again: request 12000 goes back to the
        // head image, and 12001 and 12002 map to codes 1001 and 1002.
        if (requestCode == 12000 && resultCode == 12000) {
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", HEAD_RESULT_CODE, mOnHanlderResultCallback);
        } else if (requestCode == 12001 && resultCode == 12000) {
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", FONTAL_RESULT_CODE, mOnHanlderResultCallback);
        } else if (requestCode == 12002 && resultCode == 12000) {
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", BACK_RESULT_CODE, mOnHanlderResultCallback);
        }

        // Photos chosen from the picture library come back as a serializable list under
        // "selectPhotoList" and are applied by URL, with no local upload.
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> imageList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            // imagePosition -1 means the library was opened for the head image, so only the first
            // entry's URL is used and shown.
            if (imagePosition == -1) {
                String Url = AppUtil.loadPictureUrlOrSize(imageList.get(0).getImg_path(), "");
                mHeadImage.setImageUrlPathValue(Url);
                Glide.with(GuaranteeAddActivity.this).load(Url).into(mBtnHead);
            } else {
                // Every entry is written to the same row at imagePosition, so with several entries
                // the last one's values remain; the row is marked as already uploaded, and its
                // local path is cleared so addGuarantee's pending-upload check passes.
                for (int i = 0; i < imageList.size(); i++) {
                    PictureLib pictureLib = imageList.get(i);
                    String Url = AppUtil.loadPictureUrlOrSize(pictureLib.getImg_path(), "");
                    PersonalFile.UploadImageListBean imageBean = uploadImageList.get(imagePosition);

                    imageBean.setImageUrlPathValue(Url);
                    imageBean.setFill_image(Url);
                    imageBean.setIs_lib(1);
                    imageBean.setImageLocalPath("");
                    imageBean.setOrientation(pictureLib.getOrientation());
                    imageBean.setUploadSource(pictureLib.getImage_source());
                    imageBean.setIsUploadSuccess(true);

                    imageDataAdapter.notifyItemChanged(imagePosition);
                }

            }
        }


        // Called after the screen's own handling so that the base class can also process the same
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One handler for all bound views; the gender buttons only set mGender, which starts as
     * "male".
     */
    @TargetApi(Build.VERSION_CODES.M)
    @OnClick({R.id.tv_address_select, R.id.btn_guarantee_submit, R.id.tv_guarantee_phone_code, R.id.btn_guarantee_head,
            R.id.iv_guarantee_head, R.id.btn_guarantee_gender_male, R.id.btn_guarantee_gender_female, R.id.btn_topbar_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_address_select:
                // Registration has to happen before the region picker opens so that the
                // AddressSelectEvent and AddressDetailEvent it leads to reach this activity.
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }

                synchronized (this) {
                    SelectProvinceActivity.launch(this, null);
                }

                break;
            case R.id.btn_guarantee_submit: //添加连带人
                addGuarantee();

                break;
            case R.id.tv_guarantee_phone_code:
                selecterPhoneCode();
                break;
            case R.id.btn_guarantee_head:
                // Resetting imagePosition to -1 makes a picture-library result that follows apply
                // to the head image and not to an image row.
                imagePosition = -1;
                if (!TextUtils.isEmpty(mHeadImage.getImageLocalPath())) {
                    // An existing head photo is previewed under request 12000, and a result of
                    // 12000 from that preview opens the picker again through onActivityResult.
                    ImageShowActivity.launch(this, 12000, false, mHeadImage.getImageLocalPath(), 0, true);
                } else {
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId, "0", HEAD_RESULT_CODE, mOnHanlderResultCallback);
                }
                break;
            case R.id.iv_guarantee_head:
                // Shows the bundled head-photo drawable under request 12000, so choosing to pick
                // from that screen also leads to the head picker.
                ImageShowActivity.launch(this, 12000, true, null, R.drawable.photo_image_head, true);
                break;
            case R.id.btn_guarantee_gender_male:   //男性
                mGender = "male";
                break;
            case R.id.btn_guarantee_gender_female:  //女性
                mGender = "female";
                break;
        }
    }


    /**
     * Validates in a fixed order, first the dynamic fields, then the image rows, then the fixed
     * form fields, and shows a toast and stops at the first failure before choosing one of two
     * presenter calls.
     */
    private void addGuarantee() {

        //检查必填的动态数据是否已填写
        if (commonFieldList.size() > 0) {
            // A field counts as missing only when it is required (is_required == 1) and the text
            // stored by onInputDateListener is empty.
            for (int i = 0; i < commonFieldList.size(); i++) {
                PersonalFile.InputFieldListBean fieldBean = commonFieldList.get(i);
                int is_required = fieldBean.getIs_required();
                if (is_required == 1 && TextUtils.isEmpty(fieldBean.getUploadStr())) {  //重要的数据没有填
                    ToastUtil.messageToast(this, getString(R.string.plese_add_info));
                    return;
                }
            }
        }
        //判断图片是否上传成功
        if (uploadImageList.size() > 0) {
            // Checks each row in turn; a row with no URL value first falls back to its earlier
            // fill_image, then a missing required image or an upload still in progress ends the
            // submit.
            for (int i = 0; i < uploadImageList.size(); i++) {
                PersonalFile.UploadImageListBean imageBean = uploadImageList.get(i);
                int is_required = imageBean.getIs_required(); //该图片是否必要， 1是的，0否

                if (TextUtils.isEmpty(imageBean.getImageUrlPathValue())) {
                    String fill_image = imageBean.getFill_image();  //之前填写的图片路径

                    // A fill_image that is empty or the literal text "null" (any case) is not
                    // copied over, so the required check that follows still sees an empty URL.
                    if (!TextUtils.isEmpty(fill_image) && !"null".equalsIgnoreCase(fill_image)) {
                        imageBean.setImageUrlPathValue(fill_image);
                    }

                    //重要的图片没有填写
                    if (is_required == 1 && TextUtils.isEmpty(imageBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.plese_add_info));
                        return;
                    }
                }

                Logger.d(TAG, "----imageBean.toString()-----" + imageBean.toString());
                Logger.d(TAG, "----imageBean.getIsUploadSuccess()-----" + imageBean.getIsUploadSuccess());
                Logger.d(TAG, "----imageBean.getImageLocalPath()-----" + imageBean.getImageLocalPath());
                Logger.d(TAG, "----imageBean.getImageUrlPathValue()-----" + imageBean.getImageUrlPathValue());

                // A row with a local path that has not reported a successful upload is still
                // uploading, so submitting waits for it.
                if (!TextUtils.isEmpty(imageBean.getImageLocalPath()) && !imageBean.getIsUploadSuccess()) {
                    ToastUtil.messageToast(GuaranteeAddActivity.this, getString(R.string.image_loading_please_wait));
                    return;
                }

            }
        }

        //重要数据没有填写或选择
        if (TextUtils.isEmpty(relationType()) || TextUtils.isEmpty(relationName())
                || TextUtils.isEmpty(sort()) || TextUtils.isEmpty(name()) || TextUtils.isEmpty(phoneNumber())
                || TextUtils.isEmpty(mHeadImage.getImageUrlPathValue())
                || TextUtils.isEmpty(province()) || TextUtils.isEmpty(city())
                || TextUtils.isEmpty(district()) || TextUtils.isEmpty(village())) {
            // Address parts fail this check while they are still the empty strings seeded in
            // initData; the head image must already have a URL value from an upload or the picture
            // library.
            ToastUtil.messageToast(this, getString(R.string.plese_input_content));
            return;
        }


        // With a credit request id the person is added to that loan request and no address fields
        // are sent; without one the member id and all address and coordinate fields are sent.
        if (mCreditRequestId != null) {

            //在贷款申请过程中 添加担保人
            new UpLoadFilePresenter().addGuaranteeRelative(mCreditRequestId, relationType(), relationName(), relationNameCode(),
                    name(), sort(), mGender, countryCode(), phoneNumber(), mHeadImage, isSubProfile, mUploadType,
                    commonFieldList, uploadImageList, civilStatus(), callback);


        } else {
            //没有 mCreditRequestId 时，不关联贷款申请添加担保人
            new UpLoadFilePresenter().addGuaranteeRelativeWithoutLoanRequest(mMemberId, relationType(), relationName(), relationNameCode(),
                    name(), sort(), mGender, countryCode(), phoneNumber(), province(), city(), district(), village(),
                    addressGroup(), street(), houseNumber(), getcordx(), getcordy(), commonFieldList, uploadImageList, isSubProfile, mHeadImage, civilStatus()
                    , mUploadType, callback);
        }


    }

    /**
     * The dialog is created on first use and reused afterwards; the chosen code is shown in the
     * phone code view that countryCode() reads.
     */
    private void selecterPhoneCode() {
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String code) {
                    mTvPhoneCode.setText(code);
                }
            });
        }
        mCountryDialog.show();
    }


    /**
     * Return the fixed "0" coordinate strings for the submission without a loan request.
     */
    private String getcordx() {
        return cord_x;
    }

    private String getcordy() {
        return cord_y;
    }


    @Override
    public String relationType() {
        return mDownRelationType.getHint().toString();
    }

    /**
     * The displayed text of the relationship dropdown, while relationNameCode() gives the value of
     * the selected item.
     */
    @Override
    public String relationName() {
        return mDownType.getText().toString().trim();
    }

    @Override
    public String civilStatus() {
        return mDownCivilType.getSelectedValue();
    }

    @Override
    public String creditRequestId() {
        return null;
    }


    @Override
    public String relationNameCode() {
        return mDownType.getSelectedValue();    //value
    }

    @Override
    public String name() {
        return mEditName.getText().toString().trim();
    }

    @Override
    public String idSn() {
        return "";
    }

    /**
     * Not trimmed, unlike the other text fields; the watcher on mEditSort has already removed any
     * leading zero.
     */
    @Override
    public String sort() {
        return mEditSort.getText().toString();
    }

    /**
     * Removes the plus sign from the displayed dialing code, so "+12" is sent as "12".
     */
    @Override
    public String countryCode() {
        return mTvPhoneCode.getText().toString().trim().replace("+", "");
    }

    @Override
    public String phoneNumber() {
        return mEditPhoneNumber.getText().toString().trim();
    }

    /**
     * Index 0 to 3 match the province, city, district and village order; a null entry is sent as
     * an empty string.
     */
    @Override
    public String province() {
        return mAddressSelectId.get(0) == null ? "" : mAddressSelectId.get(0);
    }

    @Override
    public String city() {
        return mAddressSelectId.get(1) == null ? "" : mAddressSelectId.get(1);
    }

    @Override
    public String district() {
        return mAddressSelectId.get(2) == null ? "" : mAddressSelectId.get(2);
    }

    @Override
    public String village() {
        return mAddressSelectId.get(3) == null ? "" : mAddressSelectId.get(3);
    }


    /**
     * Concatenating with "" turns these fields into strings; a null value is sent as the text
     * "null".
     */
    @Override
    public String addressGroup() {
        return "" + group;
    }

    @Override
    public String street() {
        return "" + street;
    }

    @Override
    public String houseNumber() {
        return "" + houseNo;
    }


}
