/*
 * Form for creating a promotion record. It collects a client name, a phone number with a country
 * code, an address, a loan size, a currency, exactly one of three statuses, free text and photos,
 * and submits them through ClientPresenter.addNewPromotion. The address is chosen in two steps:
 * tapping the address view registers this activity on EventBus and opens SelectProvinceActivity.
 * An AddressSelectEvent then opens AddressDetailsActivity, and an AddressDetailEvent fills in the
 * address and unregisters. Photos live in photosShowList, which this activity shares with the grid
 * adapter; the picker callback appends to it and the delete control removes from it. The
 * IPromotionInformation getters read the current widget state when submit() builds the request.
 */
package com.selvovik.co.module.fg.task;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.CountryDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The getters return what is in the widgets at the moment they are called, so they are only
 * meaningful after initData has set defaults.
 */
public class PromotionInformationActivity extends NetworkBaseActivity implements IPromotionInformation {


    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.edit_client_name)
    EditText editClientName;
    @BindView(R.id.edit_client_phone)
    EditText editClientPhone;
    @BindView(R.id.tv_client_address)
    TextView tvClientAddress;
    @BindView(R.id.edit_client_loan_size)
    EditText editClientLoanSize;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.down_client_currency)
    DownSelectEditor downClientCurrency;
    @BindView(R.id.check_pending)
    CheckBox checkPending;
    @BindView(R.id.check_approve)
    CheckBox checkApprove;
    @BindView(R.id.check_reject)
    CheckBox checkReject;
    @BindView(R.id.edit_detail)
    EditText editDetail;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;

    /**
     * Request code handed to selectPictures when the add-photo cell is tapped.
     */
    private final int PHOTOS = 1000;

    /**
     * Shared with mPhotosShowRvAdapter, so every add or remove here is followed by a matching
     * notify call on the adapter. A uid of "-1" marks a photo picked on the device rather than one
     * loaded from the server.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Rebuilt from photosShowList each time a photo is opened for preview.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Comma-separated uids of removed server photos: removing uids 7 and then 9 leaves "7,9".
     */
    private StringBuilder deletePhotoStringBuilder = new StringBuilder();
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private ClientPresenter mClientPresenter = new ClientPresenter();
    private CountryDialog mCountryDialog;
    /**
     * Position of the grid cell last tapped, whether the add cell or a photo.
     */
    private int addPhotoPosition;
    private GridLayoutManager mGridViewLayoutManger;

    private List<String> mAddressSelectId = new ArrayList<>();          //地址省市区的ID
    private List<String> mAddressSelectName = new ArrayList<>();        //地址省市区的名字
    /**
     * Start empty and are replaced by AddressDetailEvent. They are passed back to
     * AddressDetailsActivity, so earlier entries are shown again when the address is edited.
     */
    String group = "", street = "", houseNo = "";


    @Override
    protected void onDestroy() {
        // The activity is registered only after the address view is tapped and unregisters itself
        // once the detail event arrives, so it may or may not be registered here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        // The old lists are emptied and then replaced by the event's lists; province() through
        // village() read from the new ones.
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();

        // Passes the current group, street and house number so that details entered earlier carry
        // over into the second step.
        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, group, street, houseNo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        // Unregistering ends the address flow. The next tap on the address view registers again.
        EventBus.getDefault().unregister(this);
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        group = event.getmGroup();
        street = event.getmStreet();
        houseNo = event.getmHouseNo();
        // The text is what submit() checks for an empty address, so receiving this event is what
        // makes the address valid.
        tvClientAddress.setText(event.getFullText() + "\n");
    }


    public static void launch(Context mContext){
        Intent intent = new Intent(mContext, PromotionInformationActivity.class);
        // SINGLE_TOP reuses an instance that is already at the top of the task instead of stacking
        // a second form.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_add;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initData() {
        tvTopbarTitle.setText(R.string.promote_detail);
        // Currency choices come from the system data returned by InitAPI; "USD" is preselected.
        List<String> list = new InitAPI().jsonSystemDataInit().getCurrency();
        downClientCurrency.setItems(list.toArray(new String[list.size()]));
        downClientCurrency.setDefaultValue("USD");
        downClientCurrency.setTitle(getString(R.string.currency));

        // Starting with Pending checked guarantees that state() finds a selection unless the user
        // changes it.
        checkPending.setChecked(true);

        showNetworkPhoto();
    }

    private void showNetworkPhoto() {
        // Three photo columns; the decoration adds spacing between cells.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(
                4, 2, false));
        rvImageShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this,
                photosShowList, rvImageShowPhoto);

        // Shows the delete control on each photo, which leads to OnItemClickCancelListener.
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {

            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                // A position equal to the list size is handled as the trailing add cell. The
                // picker opens only while no upload is in progress.
                if(photosShowList.size()==position) {
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        selectPictures(0, true, "0", "0", PHOTOS, mOnHanlderResultCallback);
                    }
                }else {
                    // Each preview path is the server URL, or the local path when the URL is empty
                    // or the text "null". A photo just picked on the device has no URL yet, so its
                    // local path is used.
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean bean = photosShowList.get(i);
                        String image_url = bean.getImage_url();
                        if (TextUtils.isEmpty(image_url) || "null".equalsIgnoreCase(image_url)) {
                            image_url = bean.getImageLocalPath();
                        }
                        pathList.add(image_url);
                    }
                    ImageShowActivity.launch(PromotionInformationActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false,  0,
                            false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                ImageListBean bean = photosShowList.get(position);
                // Only photos that came from the server (uid not "-1") are recorded for deletion;
                // local picks are simply dropped.
                if (!"-1".equals(bean.getUid())) {
                    if (deletePhotoStringBuilder.length() == 0) {
                        deletePhotoStringBuilder.append(bean.getUid());
                    } else {
                        deletePhotoStringBuilder.append("," + bean.getUid());
                    }
                }
                // Removed by object, then the adapter is told which position disappeared so the
                // grid animates that cell.
                photosShowList.remove(bean);
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }
        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws the cell once its upload finishes, so it shows the uploaded state.
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String error) {
                // Upload errors go to the activity's shared failure handler, with the cell
                // position passed as the type argument.
                PromotionInformationActivity.this.onFailed(position, error);
            }
        });

        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);


    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_client_address, R.id.check_pending
            ,R.id.check_approve, R.id.check_reject, R.id.tv_country_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        // Each check-box case checks the tapped box and unchecks the other two, so exactly one
        // status stays selected. Tapping a box that is already checked re-checks it.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_client_address:
                // Disabled until onActivityResult runs, so repeated taps cannot open several
                // province pickers.
                tvClientAddress.setClickable(false);
                if (!EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().register(this);
                SelectProvinceActivity.launch(this, null);
                break;
            case R.id.tv_country_code:
                selecterPhoneCode();
                break;
            case R.id.check_pending:
                checkPending.setChecked(true);
                checkApprove.setChecked(false);
                checkReject.setChecked(false);
                break;
            case R.id.check_approve:
                checkApprove.setChecked(true);
                checkReject.setChecked(false);
                checkPending.setChecked(false);
                break;
            case R.id.check_reject:
                checkReject.setChecked(true);
                checkPending.setChecked(false);
                checkApprove.setChecked(false);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    private void selecterPhoneCode() {
        // The dialog is created on first use and reused afterwards; the chosen code replaces the
        // text of tvCountryCode.
        if (mCountryDialog == null)
            mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String code) {
                    tvCountryCode.setText(code);
                }
            });
        mCountryDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result re-enables the address view, whatever the request code.
        tvClientAddress.setClickable(true);
    }

    @Override
    public String clientName() {
        // Throws when the name is blank. submit() checks the name before calling this, so the
        // exception is not reached from there.
        if (editClientName.getText().toString().trim().equals(""))
            throw new RuntimeException("No input");
        return editClientName.getText().toString().trim();
    }

    @Override
    public String phone() {
        return editClientPhone.getText().toString().trim();
    }

    @Override
    public String province() {
        // A non-empty list is read as province, city, district and village at indexes 0 to 3, so
        // it must then hold at least four entries.
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(0);
    }

    @Override
    public String city() {
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(1);
    }

    @Override
    public String district() {
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(2);
    }

    @Override
    public String village() {
        return mAddressSelectId.isEmpty() ? "" : mAddressSelectId.get(3);
    }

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

    @Override
    public String currency() {
        return downClientCurrency.getText().toString();
    }

    @Override
    public String loanSize() {
        return editClientLoanSize.getText().toString().trim();
    }

    @Override
    public String detail() {
        return editDetail.getText().toString();
    }

    /**
     * Approve is checked first, then Pending, then Reject, and each maps to its own code. Throws
     * if none of the three is checked.
     */
    private String state() {
        if (checkApprove.isChecked())
            return "30";
        if (checkPending.isChecked())
            return "10";
        if(checkReject.isChecked())
            return "20";
        throw new RuntimeException("no select");
    }

    private void submit() {
        // Only the name and the address are validated; phone, loan size and the other fields are
        // sent as entered.
        if (editClientName.getText().toString().trim().isEmpty()) {
            ToastUtil.messageToast(this, getString(R.string.check_your_input));
            return;
        }
        if (tvClientAddress.getText().toString().trim().isEmpty()) {
            ToastUtil.messageToast(this, getString(R.string.check_your_input));
            return;
        }
        // substring(1) drops the first character of the shown code, e.g. "+66" is sent as "66". It
        // throws on an empty code. Arguments follow addNewPromotion's parameter order.
        mClientPresenter.addNewPromotion(clientName(), tvCountryCode.getText().toString()
                .trim().substring(1), phone(), loanSize(), currency(), province(), city()
                , district(), village(), addressGroup() ,street(), houseNumber(), state(), detail()  ,photosShowList
				, new IHttpEmptyCallback() {
					@Override
					public void onSuccess() {
						// On success the form shows a toast and closes. Showing, hiding and
						// failure are forwarded to the base activity's handlers.
						ToastUtil.messageToast(PromotionInformationActivity.this, "success");
						PromotionInformationActivity.this.finish();
					}

					@Override
					public void onShowing() {
						PromotionInformationActivity.this.onShowing();
					}

					@Override
					public void onHideing() {
						PromotionInformationActivity.this.onHideing();
					}

					@Override
					public void onFailed(int type, String message) {
						PromotionInformationActivity.this.onFailed(type, message);
					}

				});
    }


    /**
     * Handles the photo picker result; a null list adds nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode,
                                     List<PhotoInfo> resultList, int openSource) {

            if (resultList == null)
                return;

            for (int i = 0; i < resultList.size(); i++) {
                PhotoInfo photoInfo = resultList.get(i);
                ImageListBean bean = new ImageListBean();
                // Marked "-1" as a device photo. The orientation and upload source are kept with
                // the path, and each entry is appended and announced at the last position.
                bean.setUid("-1");
                bean.setImageLocalPath(photoInfo.getPhotoPath());
                bean.setOrientation(photoInfo.getOrientation());
                bean.setUploadSource(openSource);
                bean.setFileType("member_residence");
                photosShowList.add(bean);
                mPhotosShowRvAdapter
                        .notifyItemInserted(photosShowList.size() - 1);
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A picker failure only shows its message; the photo list stays unchanged.
            ToastUtil.messageToast(PromotionInformationActivity.this, errorMsg);
        }

    };

}
