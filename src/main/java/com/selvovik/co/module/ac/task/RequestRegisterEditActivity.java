/*
 * Lets the user edit an existing request register. On start it loads the record for the id passed
 * to launch and fills the form, the photo grid and the occupation list. On submit it checks name,
 * amount and address, then sends everything back through TaskAPI. Removed photos and occupations
 * are not deleted one by one: their uids are gathered into comma-separated buffers that go with
 * the submit call. Address choice runs as a two-step EventBus flow, from a province pick to a
 * details screen whose event fills the address fields. The top-right popup opens separate
 * occupation and image editors, and a matching activity result reloads the record.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddBusinessAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AddBusiness;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpBeanListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.BaseActivity;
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
 * Implements AddBusinessDialog.BusinessDialogListener so an add dialog can hand back a new
 * occupation row through onAddBusinessListener.
 */
public class RequestRegisterEditActivity extends NetworkBaseUploadActivity implements AddBusinessDialog.BusinessDialogListener {
    @BindView(R.id.ll_request_register_add)
    LinearLayout llRequestRegisterAdd;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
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
     * Occupation rows shown by addBusinessAdapter. The list is handed to the adapter in
     * setAddBusinessAdapter, and each change made here is followed by a notify call on that
     * adapter.
     */
    private List<AddBusiness> businessList;
    private AddBusinessAdapter addBusinessAdapter;
    private AddBusinessDialog addBusinessDialog;

    private CountryDialog mCountryDialog;
    /**
     * Comma-terminated uids of server images the user removed, for example "a1,b2,".
     * subRequestRegister drops the final comma before sending.
     */
    private StringBuilder deleteImage;
    /**
     * Same form as deleteImage, but for removed occupation rows that came from the server.
     */
    private StringBuilder deleteOccupation;
    /**
     * Id of the record being edited, read from the launch intent. It keys the detail load, the
     * submit call and both sub-editors opened from the popup.
     */
    private String requestId;
    private GridLayoutManager mGridViewLayoutManger;
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    /**
     * Position codes given to addPopupWindowBean and returned by the popup's clickPosition
     * callback. The top-right branch of onClick dispatches on them.
     */
    private final int POPUP_WINDOW_POSITION_OCCUPATION = 1;
    private final int POPUP_WINDOW_POSITION_IMAGE = 2;

    private List<PopupWindowBean> mPopupWindowBeanList = new ArrayList<>();
    /**
     * Serves as both the request code and the expected result code in onActivityResult. The detail
     * is reloaded only when both match.
     */
    public static final int EDIT_REQUEST_REGISTER_RRQUEST = 100;

    /**
     * SINGLE_TOP stops a second launch from stacking a new copy while this screen is on top.
     * setView reads the id back under the key "requestId".
     */
    public static void launch(Context context, String requestId) {
        Intent intent = new Intent(context, RequestRegisterEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("requestId", requestId);
        context.startActivity(intent);
    }

    /**
     * Address level ids, set either from the loaded record or from the address events. The ids are
     * sent on submit, while the names only go to the details screen.
     */
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();
    AddressDetailEvent addressDetailEvent;
    /**
     * Detailed address parts. They start as empty strings and are replaced from the record or from
     * an AddressDetailEvent.
     */
    String addressGroup = "", addressStreet = "", addressHouseNo = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_request_register_edit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void init() {
        // Registration comes first so address events can be received, and onDestroy undoes it.
        // setView must run before the other steps because it reads requestId and creates
        // businessList and the delete buffers, which setAddBusinessAdapter and getData use.
        EventBus.getDefault().register(this);
        setView();
        showPhoto();
        setAddBusinessAdapter();
        getData();


    }


    /**
     * Reads the id and creates the occupation list and delete buffers. It then sets up the top
     * bar, fills the currency picker and builds the two-entry popup menu.
     */
    private void setView() {

        requestId = getIntent().getStringExtra("requestId");
        businessList = new ArrayList<>();
        deleteImage = new StringBuilder();
        deleteOccupation = new StringBuilder();

        mTvTitle.setText(getString(R.string.request_register));
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.more_white);

        // Currency choices come from InitAPI's system data. They are copied into a String array of
        // matching size for setItems.
        List<String> currencyList = new InitAPI().jsonSystemDataInit().getCurrency();
        mDownCurrency.setItems(currencyList.toArray(new String[currencyList.size()]));
        mDownCurrency.setTitle(getString(R.string.currency));

        addPopupWindowBean(mPopupWindowBeanList, R.drawable.image_occupation, R.string.add_Occupation, POPUP_WINDOW_POSITION_OCCUPATION);
        addPopupWindowBean(mPopupWindowBeanList, R.drawable.image_black, R.string.add_image, POPUP_WINDOW_POSITION_IMAGE);
    }


    private void setAddBusinessAdapter() {
        addBusinessAdapter = new AddBusinessAdapter(this, businessList, "add");
        mRvAddBusiness.setLayoutManager(new LinearLayoutManager(this));
        mRvAddBusiness.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        mRvAddBusiness.setAdapter(addBusinessAdapter);
        addBusinessAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // Guards against a stale position. Only rows loaded from the server carry a uid,
                // so rows added in this session are dropped without being queued for deletion.
                if (position < businessList.size()) {
                    // remember uids of removed occupations so the server can delete them
                    String uid = businessList.get(position).getUid();
                    if (!TextUtils.isEmpty(uid)) {
                        deleteOccupation.append(uid).append(",");
                    }
                    businessList.remove(position);
                    // A full refresh rebinds every row, so the rows after the removed one show
                    // their new positions.
                    addBusinessAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    /**
     * One handler for five views, each wired through the view binding. The top-right button shows
     * the popup built in setView.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_request_register_new_address, R.id.btn_request_register_new_sub, R.id.tv_request_register_new_phone_code, R.id.btn_topbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_request_register_new_address:
                // Starts the address flow. Its result arrives later as an AddressSelectEvent.
                SelectProvinceActivity.launch(this, null);
                break;
            case R.id.tv_request_register_new_phone_code:
                selectPhoneCode();
                break;
            case R.id.btn_topbar_right:
                switchUnitWindow(mBtnRight, mPopupWindowBeanList, new BaseActivity.OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int position) {
                        switch (position) {
                            case POPUP_WINDOW_POSITION_OCCUPATION:
                                // Both sub-editors get the same requestId. This screen refreshes
                                // what they changed only through onActivityResult.
                                RequestEditOccupationActivity.launch(RequestRegisterEditActivity.this, requestId);

                                break;
                            case POPUP_WINDOW_POSITION_IMAGE:
                                RequestEditImageActivity.launch(RequestRegisterEditActivity.this, requestId);

                                break;
                        }
                    }
                });
                break;
            case R.id.btn_request_register_new_sub:
                subRequestRegister();
                break;
        }

    }

    /**
     * Second step of the address flow. After a province pick it opens the details screen with the
     * chosen ids and names and empty group, street and house number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, "", "", "");
    }

    /**
     * Final step of the address flow. It stores the chosen ids and the three detail parts and
     * shows the event's full text, which getAddress checks on submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        addressDetailEvent = event;
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        addressGroup = event.getmGroup();
        addressStreet = event.getmStreet();
        addressHouseNo = event.getmHouseNo();
        mTvAddress.setText(event.getFullText());
    }

    /**
     * The dialog is built once and reused. Its callback writes the chosen code into mTvPhoneCode,
     * and countryCode later strips the '+' from it.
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


    /**
     * Runs both when a row is confirmed and when nothing is added. The keyboard is closed first,
     * and a held dialog is dismissed and dropped in either case.
     */
    @Override
    public void onAddBusinessListener(boolean isAdd, String businessName, String businessIncome) {
        AppUtil.closeKeyboard(this, llRequestRegisterAdd);
        if (isAdd) {

            AddBusiness addBusiness = new AddBusiness();
            addBusiness.setBusiness_name(businessName);
            addBusiness.setBusiness_income(businessIncome);
            // The list grows here and the adapter is told of the new row.
            businessList.add(addBusiness);
            addBusinessAdapter.notifyDataSetChanged();
        }
        if (addBusinessDialog != null) {
            addBusinessDialog.dismiss();
            addBusinessDialog = null;
        }

    }


    /**
     * Checks name, then amount, then address, and stops at the first failure with a toast. The
     * literal text "null" is rejected as well as empty text.
     */
    private void subRequestRegister() {
        if (TextUtils.isEmpty(getName()) || "null".equals(getName())) {
            ToastUtil.messageToast(RequestRegisterEditActivity.this, getString(R.string.please_input_name));
        } else if (TextUtils.isEmpty(getAmount()) || "null".equals(getAmount())) {
            ToastUtil.messageToast(RequestRegisterEditActivity.this, getString(R.string.please_input_amount));
        } else if (TextUtils.isEmpty(getAddress()) || "null".equals(getAddress())) {
            ToastUtil.messageToast(RequestRegisterEditActivity.this, getString(R.string.please_input_address));
        } else {
            // strip the trailing comma from the collected uid lists
            String deleteImagestr = "";
            String deleteImage1 = deleteImage.toString().trim();
            // Example: a deleteImage of "a1,b2," becomes "a1,b2". With no removals the string sent
            // stays empty.
            if (deleteImage1.length() > 0 && deleteImage1.endsWith(",")) {
                deleteImagestr = deleteImage1.substring(0, deleteImage1.length() - 1);
            }

            String deleteOccupationStr = "";
            String deleteOccupation1 = deleteOccupation.toString().trim();
            if (deleteOccupation1.length() > 0 && deleteOccupation1.endsWith(",")) {
                deleteOccupationStr = deleteOccupation1.substring(0, deleteOccupation1.length() - 1);
            }
            // The progress indicator is hidden in both callbacks. On success the screen closes; on
            // failure the base class reports the error and the form and delete buffers stay as
            // they were.
            onShowing();
            new TaskAPI().submitNewRequestRegister(getName(), countryCode(), phoneNumber(), getAmount(), getCurrency(), getPurpose(), getIdSn(), mAddressSelectId, addressGroup, addressStreet, addressHouseNo, requestId, deleteImagestr, deleteOccupationStr, new OnHttpEmptyListener() {
                @Override
                public void onSuccess() {
                    onHideing();
                    finish();
                }

                @Override
                public void onFailed(int code, String errorMsg) {
                    onHideing();
                    RequestRegisterEditActivity.super.onUploadFailed(code, errorMsg);
                }
            });
        }
    }

    private String getName() {
        return mEditName.getText().toString().trim();
    }

    /**
     * "+123" becomes "123". getData adds the '+' back for display, so the code always travels
     * without it.
     */
    public String countryCode() {
        String codeStr = mTvPhoneCode.getText().toString().trim();
        return codeStr.replace("+", "");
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
        // Set to the record's currency in getData through setDefaultValue.
        return mDownCurrency.getSelectedValue();
    }

    /**
     * Unlike the other getters this one does not trim. The address text is set only from the
     * loaded record or from the details event.
     */
    private String getAddress() {
        return mTvAddress.getText().toString();
    }

    @Override
    protected void onDestroy() {
        // Matches the register in init, so EventBus stops delivering events to this screen once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Images of the record, handed to the photo adapter in showPhoto. pathList is a scratch list
     * that is rebuilt for the image viewer on each tap.
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();

    /**
     * Sets up a three-column grid with delete buttons and no add tile. A tap on an image opens a
     * full-size viewer, and its delete button removes the image.
     */
    private void showPhoto() {

        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRvPhoto);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mPhotosRvSubUpyunAdapter.setIsShowAdd(false);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);

        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);

        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The viewer gets plain paths. A row whose image_url is "-1" supplies its path
                // from getImageUrlPathValue instead.
                pathList.clear();
                for (int i = 0; i < photoList.size(); i++) {
                    String imageUrlPath = photoList.get(i).getImage_url();
                    if ("-1".equals(imageUrlPath)) {
                        imageUrlPath = photoList.get(i).getImageUrlPathValue();
                    }
                    pathList.add(imageUrlPath);
                }

                // The tapped position is passed so the viewer opens on that image within the full
                // list.
                ImageShowActivity.launch(RequestRegisterEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Uses the same stale-position guard and uid queueing as the occupation list.
                // notifyItemRemoved refreshes only the cell that was removed.
                if (position < photoList.size()) {
                    // remember uids of removed images so the server can delete them
                    String uid = photoList.get(position).getUid();
                    if (!TextUtils.isEmpty(uid)) {
                        deleteImage.append(uid).append(",");
                    }
                    photoList.remove(position);
                    mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
                }
            }
        });
    }

    /**
     * Shows progress and loads the detail for requestId. Both lists are replaced rather than
     * appended to, so a reload from onActivityResult does not duplicate rows.
     */
    private void getData() {
        onShowing();
        new TaskAPI().getRequestRegisterDetail(requestId, new OnHttpBeanListener<RequestRegisterBean>() {
            @Override
            public void onSuccess(RequestRegisterBean requestRegisterBean) {
                onHideing();
                // The lists are cleared even when the bean is null, so a null reply leaves an
                // empty photo grid and occupation list.
                photoList.clear();
                businessList.clear();
                if (requestRegisterBean != null) {
                    mEditName.setText(requestRegisterBean.getClient_name());


                    String phoneCode = requestRegisterBean.getPhone_country();
                    // An empty phone code, phone number, purpose or id is skipped, so any text
                    // already in that field stays.
                    if (!TextUtils.isEmpty(phoneCode)) {
                        mTvPhoneCode.setText("+" + phoneCode);
                    }

                    String phoneNumber = requestRegisterBean.getPhone_number();
                    if (!TextUtils.isEmpty(phoneNumber)) {
                        mEtPhoneNumber.setText(phoneNumber);
                    }
                    mEditAmount.setText(AppUtil.formatAmountString(requestRegisterBean.getLoan_amount()));
                    mDownCurrency.setDefaultValue(requestRegisterBean.getCurrency());
                    String purpose = requestRegisterBean.getPurpose();
                    if (!TextUtils.isEmpty(purpose)) {
                        mEditPurpose.setText(purpose);
                    }
                    mTvAddress.setText(requestRegisterBean.getFull_text());
                    String idSn = requestRegisterBean.getId_sn();
                    if (!TextUtils.isEmpty(idSn)) {
                        mEditIdSn.setText(idSn);
                    }
                    if (requestRegisterBean.getImage_list() != null) {
                        photoList.addAll(requestRegisterBean.getImage_list());
                    }


                    List<AddBusiness> occupation = requestRegisterBean.getBusiness_list();
                    if (occupation != null && occupation.size() > 0) {
                        businessList.addAll(occupation);
                    }

                    // Rebuilds the address ids from the four level ids in order, replacing any
                    // address picked earlier on this screen. Names are not filled from the record.
                    mAddressSelectId.clear();
                    mAddressSelectName.clear();
                    mAddressSelectId.add(requestRegisterBean.getId1());
                    mAddressSelectId.add(requestRegisterBean.getId2());
                    mAddressSelectId.add(requestRegisterBean.getId3());
                    mAddressSelectId.add(requestRegisterBean.getId4());
                    addressGroup = requestRegisterBean.getAddress_group();
                    addressStreet = requestRegisterBean.getStreet();
                    addressHouseNo = requestRegisterBean.getHouse_number();

                }
                // Both adapters are notified whether or not the bean was null, so the cleared
                // lists are always shown.
                mPhotosRvSubUpyunAdapter.notifyDataSetChanged();
                addBusinessAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                onHideing();
                RequestRegisterEditActivity.super.onUploadFailed(code, errorMsg);
            }
        });

    }

    /**
     * Only a result whose request code and result code both equal EDIT_REQUEST_REGISTER_RRQUEST
     * triggers a reload. Any other result only reaches the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // reload the details after an edit screen reported changes
        if (requestCode == EDIT_REQUEST_REGISTER_RRQUEST && resultCode == EDIT_REQUEST_REGISTER_RRQUEST) {
            getData();
        }
    }
}
