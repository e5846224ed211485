/*
 * Collects a registration request on one screen: name, phone prefix and number, amount with
 * currency, purpose, ID number, an address, a list of businesses and a grid of photos. initContent
 * registers for EventBus address events and builds the currency selector, the photo grid and the
 * business list; onDestroy unregisters. Address entry runs in two steps: the province picker
 * answers with an AddressSelectEvent, which opens the details screen, whose AddressDetailEvent
 * fills the address fields. Photos come from the gallery callback or from a picture library
 * returned through onActivityResult, and both append to photoList. Submitting checks name, amount
 * and address, then sends every field through TaskAPI and closes the screen on success.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.gson.Gson;
import com.selvovik.co.R;
import com.selvovik.co.adapter.AddBusinessAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AddBusiness;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.AddBusinessDialog;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * desc:请求注册
 */

public class RequestRegisterAddActivity extends NetworkBaseUploadActivity implements AddBusinessDialog.BusinessDialogListener{
    /**
     * The views below are assigned by the view binding when the layout is bound and set back to
     * null by its unbind.
     */
    @BindView(R.id.ll_request_register_add)
    LinearLayout llRequestRegisterAdd;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.edit_request_register_new_name)
    EditText mEditName;
    @BindView(R.id.tv_request_register_new_phone_code)
    TextView mTvPhoneCode;
    @BindView(R.id.edit_request_register_new_phone_number)
    EditText mEtPhoneNumber;
    @BindView(R.id.edit_request_register_new_amount)
    EditText mEditAmount;
    @BindView(R.id.down_request_register_new_currency)
    DownSelectEditor mDownCurrency;
    @BindView(R.id.edit_request_register_new_purpose)
    EditText mEditPurpose;
    @BindView(R.id.tv_request_register_new_address)
    TextView mTvAddress;
    @BindView(R.id.edit_request_register_new_id_sn)
    EditText mEditIdSn;
    @BindView(R.id.rv_request_register_new_business)
    RecyclerView mRvAddBusiness;
    @BindView(R.id.rv_request_register_new_photo)
    CustomRecyclerView mRvPhoto;
    /**
     * 用户ID
     */
    private String mMemberId;
    /**
     * Built on the first phone-prefix tap and reused afterwards, so later taps show the same
     * dialog instance.
     */
    private CountryDialog mCountryDialog;
    /**
     * 地址选择器返回ID
     */
    private List<String> mAddressSelectId = new ArrayList<>();
    /**
     * 地址选择器返回Name
     */
    private List<String> mAddressSelectName = new ArrayList<>();
    /**
     * Group, street and house number from the last AddressDetailEvent; they stay empty until one
     * arrives and are sent on submit as they are.
     */
    String addressGroup = "";
    String addressStreet = "";
    String addressHouseNo = "";
    /**
     * 添加商业
     */
    private AddBusinessDialog addBusinessDialog;
    /**
     * Shared with addBusinessAdapter, so each change to this list is followed by a notify call;
     * getBusiness serializes it for submit.
     */
    private List<AddBusiness> businessList;
    private AddBusinessAdapter addBusinessAdapter;
    /**
     * 地址选择
     */
    AddressDetailEvent addressDetail;
    /**
     * 照片墙相关
     */
    private int imagePosition = -1;
    /**
     * Photo grid adapter backed by photoList; a click at position photoList.size() is the trailing
     * picker cell rather than a photo.
     */
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    private GridLayoutManager mGridViewLayoutManger;
    /**
     * Photos shown in the grid and sent on submit; gallery entries carry a local path, library
     * entries carry a URL value and a local path of "-1".
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    /**
     * Rebuilt on each click of an existing photo to hold the strings handed to the image viewer.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Passed to selectPictures together with the gallery callback.
     */
    private final int PHOTOS = 1000;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP keeps a second instance from being created when this screen is
     * already on top of the task.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, RequestRegisterAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_request_register_add;
    }

    @Override
    protected void initContent() {
        // Address results arrive only as events, so registration has to be in place before the
        // address screens open; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // setView creates businessList, so it must run before setAddBusinessAdapter, which hands
        // that list to the adapter.
        setView();
        showPhoto();
        setAddBusinessAdapter();
    }

    private void setView() {
        getIntent();
        businessList = new ArrayList<>();
        mTvTitle.setText(getString(R.string.request_register));
        InitAPI initAPI = new InitAPI();
        // Currency codes come from InitAPI's system data; the raw List is copied into a String
        // array for the selector, with USD preselected.
        List currencyList = initAPI.jsonSystemDataInit().getCurrency();
        mDownCurrency.setItems((String[]) currencyList.toArray(new String[currencyList.size()]));
        mDownCurrency.setDefaultValue("USD");
        mDownCurrency.setTitle(getString(R.string.currency));
    }

    private void setAddBusinessAdapter() {
        addBusinessAdapter = new AddBusinessAdapter(this, businessList, "add");
        mRvAddBusiness.setLayoutManager(new LinearLayoutManager(this));
        mRvAddBusiness.addItemDecoration(new RvItemDecoration(this,
                1));
        mRvAddBusiness.setAdapter(addBusinessAdapter);
        // A click on a business row removes that row; a position at or past the end of the list is
        // ignored.
        addBusinessAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                if (position < businessList.size()) {
                    businessList.remove(position);
                    addBusinessAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_request_register_new_address, R.id.btn_request_register_new_sub,
            R.id.tv_request_register_new_phone_code, R.id.iv_request_register_new_business})
    public void onClick(View view) {
        // Handles the five views wired to onClick; the address tap only opens the province picker,
        // and the answer comes back through onMessageEvent(AddressSelectEvent).
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_request_register_new_phone_code:
                selectPhoneCode();
                break;
            case R.id.tv_request_register_new_address:
                SelectProvinceActivity.launch(this, null);
                break;
            case R.id.btn_request_register_new_sub:
                subRequestRegister();
                break;
            case R.id.iv_request_register_new_business:
                // A new dialog is built on every tap; onAddBusinessListener dismisses it and
                // clears the field.
                addBusinessDialog = new AddBusinessDialog(this, false);
                addBusinessDialog.setBusinessDialogListener(this);
                addBusinessDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * 地址返回结果
     *
     * @param event 事件源
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        // Takes the event's lists as the selected IDs and names, then opens the details screen
        // with them and empty group, street and house number; its answer arrives as an
        // AddressDetailEvent.
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, "", "", "");
    }

    /**
     * 地址详细返回事件
     *
     * @param event 事件源
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        // Stores the address parts that subRequestRegister sends and shows the full text in the
        // address field, which is the value the submit check reads.
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        addressDetail = event;
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        addressGroup = event.getmGroup();
        addressStreet = event.getmStreet();
        addressHouseNo = event.getmHouseNo();
        mTvAddress.setText(event.getFullText());
    }

    /**
     * 选择手机号码前缀
     */
    private void selectPhoneCode() {
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String countryCode) {
                    mTvPhoneCode.setText(countryCode);
                }
            });
        }
        mCountryDialog.show();
    }

    @Override
    public void onAddBusinessListener(boolean isOk, String businessName, String businessIncome) {
        // The keyboard is closed and the dialog dismissed whether the user confirmed or cancelled;
        // only isOk adds a row.
        AppUtil.closeKeyboard(this, llRequestRegisterAdd);
        if (isOk) {
            AddBusiness addBusiness = new AddBusiness();
            addBusiness.setBusiness_name(businessName);
            addBusiness.setBusiness_income(businessIncome);
            businessList.add(addBusiness);
            addBusinessAdapter.notifyDataSetChanged();
        }
        if (addBusinessDialog != null) {
            addBusinessDialog.dismiss();
            addBusinessDialog = null;
        }
    }

    private void subRequestRegister() {
        // Checks run in the order name, amount, address, and only the first failing one shows a
        // toast; each rejects an empty value and the literal text "null". Phone, currency,
        // purpose, ID number, businesses and photos are sent without checks.
        if (!TextUtils.isEmpty(getName()) && !"null".equals(getName())) {
            if (!TextUtils.isEmpty(getAmount()) && !"null".equals(getAmount())) {
                if (!TextUtils.isEmpty(getAddress()) && !"null".equals(getAddress())) {
                    // The progress indicator shown here is hidden again in both listener branches.
                    onShowing();
                    TaskAPI taskAPI = new TaskAPI();
                    taskAPI.subRequestRegister(getName(),
                            countryCode(),
                            phoneNumber(),
                            getAmount(),
                            getCurrency(),
                            getPurpose(),
                            getIdSn(),
                            getBusiness(),
                            mAddressSelectId,
                            mAddressSelectName,
                            addressGroup,
                            addressStreet,
                            addressHouseNo,
                            photoList,
                            new OnHttpEmptyListener() {
                                @Override
                                public void onSuccess() {
                                    onHideing();
                                    finish();
                                }

                                @Override
                                public void onFailed(int code, String msg) {
                                    onHideing();
                                    // Calls NetworkBaseUploadActivity's onUploadFailed directly,
                                    // qualified by the outer class because the call sits inside
                                    // the anonymous listener.
                                    RequestRegisterAddActivity.super.onUploadFailed(code, msg);
                                }
                            });
                } else {
                    ToastUtil.messageToast(this, getString(R.string.please_input_address));
                }
            } else {
                ToastUtil.messageToast(this, getString(R.string.please_input_amount));
            }
        } else {
            ToastUtil.messageToast(this, getString(R.string.please_input_name));
        }
    }

    /**
     * 获取姓名
     *
     * @return 输入框中的姓名
     */
    private String getName() {
        return mEditName.getText().toString().trim();
    }

    public String countryCode() {
        // Trims the shown prefix and removes every '+', so " +44 " gives "44".
        return mTvPhoneCode.getText().toString().trim().replace("+", "");
    }

    public String phoneNumber() {
        return mEtPhoneNumber.getText().toString().trim();
    }

    private String getAmount() {
        return mEditAmount.getText().toString().trim();
    }

    private String getPurpose() {
        return mEditPurpose.getText().toString().trim();
    }

    private String getIdSn() {
        return mEditIdSn.getText().toString().trim();
    }

    private String getCurrency() {
        // Returns the selector's current value, which is USD unless the user picked another.
        return mDownCurrency.getSelectedValue();
    }

    private String getAddress() {
        // Not trimmed, unlike the other getters; this class sets the text only from
        // AddressDetailEvent, so it stays as laid out until the details screen reports back.
        return mTvAddress.getText().toString();
    }

    private String getBusiness() {
        // Two businesses become a JSON array of two objects built by Gson from the AddBusiness
        // fields; an empty list gives an empty string rather than "[]".
        if (businessList.size() > 0) {
            Gson gson = new Gson();
            return gson.toJson(businessList);
        } else {
            return "";
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before the parent teardown so no address event is delivered to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 展示图片
     */
    private void showPhoto() {
        // Builds a three-column grid over photoList with the cancel badge turned off.
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRvPhoto);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(false);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        //创建并设置Adapter
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        //照片监听
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                imagePosition = position;
                // Position photoList.size() is the picker cell: it opens the picker unless an
                // upload is running, in which case a long toast asks the user to wait. Any lower
                // position opens the viewer.
                if (photoList.size() == position) {
                    if (!mPhotosRvSubUpyunAdapter.isUploadings()) {
                        selectPictures(0,
                                true,
                                mMemberId,
                                "0",
                                PHOTOS,
                                mOnHanlderResultCallback);
                    } else {
                        ToastUtil.messageToastLong(RequestRegisterAddActivity.this,
                                getString(R.string.image_uploading_wait_select_multiple_image));
                    }
                } else {
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        String image_url = photoList.get(i).getImage_url();
                        // An image_url of "-1" makes the entry use its path value instead, so each
                        // entry adds exactly one string and pathList indices match grid positions.
                        if ("-1".equals(image_url)) {
                            image_url = photoList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(image_url);
                    }
                    // Opens the viewer at the clicked position over all grid photos, using the
                    // show-big-image request code.
                    ImageShowActivity.launch(RequestRegisterAddActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removal is ignored for a position at or past the end, such as the picker cell.
                if (position < photoList.size()) {
                    photoList.remove(position);
                    mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
                }
            }
        });
        //上传又拍监听
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the uploaded cell so its new state shows.
                if (mPhotosRvSubUpyunAdapter != null) {
                    mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int errorCode, String message) {
                // Upload errors go to the inherited onUploadFailed, the same handler a failed
                // submit reaches.
                onUploadFailed(errorCode, message);
            }
        });
    }

    /**
     * 选择照片回调
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            // A null result adds nothing; otherwise each photo becomes an entry tagged
            // member_request_register with its local path, orientation and the callback's upload
            // source, so picking two photos adds two cells ahead of the picker cell.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo info = resultList.get(i);
                    String photoPath = info.getPhotoPath();
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setImageLocalPath(photoPath);
                    imageListBean.setOrientation(info.getOrientation());
                    imageListBean.setUploadSource(uploadSource);
                    imageListBean.setFileType("member_request_register");
                    photoList.add(imageListBean);
                    // Refreshes the grid so the new entry and the picker cell are shown.
                    mPhotosRvSubUpyunAdapter.notifyDataSetChanged();
                }
            }
        }

        // A picker failure is ignored and the grid stays as it was.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };


    /**
     * 回调选择结果
     *
     * @param requestCode 请求代码
     * @param resultCode  请求结果代码
     * @param data        选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request and result codes both equal SELECT_PICTURE_LIB_RESULT_CODE
        // is handled; other codes are passed over.
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            // Each library picture is added already marked as uploaded, keyed by its path value,
            // library ID and source user, with "-1" as its local path.
            List<PictureLib> selectPhoto = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhoto.size(); i++) {
                PictureLib pictureLib = selectPhoto.get(i);
                String img_path = pictureLib.getImg_path();
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setImageUrlPathValue(img_path);
                imageListBean.setImageLocalPath("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setOrientation(pictureLib.getOrientation());
                imageListBean.setIsUploadSuccess(true);
                imageListBean.setUploadSource(pictureLib.getImage_source());
                imageListBean.setSource_user_id(selectPhoto.get(i).getUser_id());
                imageListBean.setLib_id(selectPhoto.get(i).getUid());
                photoList.add(imageListBean);
                mPhotosRvSubUpyunAdapter.notifyDataSetChanged();
            }
        }
    }
}
