/*
 * Loads one promotion record by the uid passed to launch, fills editable fields with it, and sends
 * the edited values back through ClientPresenter. initData reads the uid, fills the currency
 * choices and starts getDetailInformation, whose callback fills the form, the four-level address
 * lists and the log list. A chosen address arrives over EventBus: tapping the address registers
 * the activity, an AddressSelectEvent opens AddressDetailsActivity, and an AddressDetailEvent
 * stores the result and unregisters. Photos picked from the gallery are added to photosShowList,
 * and submit sends that list with the form values, then on success reloads the record and clears
 * the new entry.
 */
package com.selvovik.co.module.fg.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.PromotionLogRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PromotionDetailBean;
import com.selvovik.co.bean.PromotionLogBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.event.AddressDetailEvent;
import com.selvovik.co.event.AddressSelectEvent;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.infomation.AddressDetailsActivity;
import com.selvovik.co.module.ac.client.infomation.SelectProvinceActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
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

public class PromotionEditActivity extends NetworkBaseActivity implements IPromotionInformation {
    private static final String TAG = "PromotionEditActivity";

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_log_history)
    TextView tvLogHistory;
    @BindView(R.id.edit_client_name)
    EditText editClientName;
    @BindView(R.id.tv_country_code)
    TextView tvCountryCode;
    @BindView(R.id.edit_client_phone)
    EditText editClientPhone;
    @BindView(R.id.tv_client_address)
    TextView tvClientAddress;
    @BindView(R.id.edit_client_loan_size)
    EditText editClientLoanSize;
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
    @BindView(R.id.ll_add_detail)
    LinearLayout llAddDetail;
    @BindView(R.id.ll_submit)
    LinearLayout llSubmit;
    @BindView(R.id.rv_log_history)
    RecyclerView rvLogHistory;
    @BindView(R.id.ll_show_image)
    LinearLayout llShowImage;

    /**
     * Adapter for the log list; it holds mLogList itself, so that list is refilled in place rather
     * than replaced.
     */
    private PromotionLogRvAdapter adapter;
    /**
     * Built on the first tap of the country code and then reused.
     */
    private CountryDialog mCountryDialog;

    private ClientPresenter mClientPresenter = new ClientPresenter();
    private String uid;
    /**
     * Stays true in this class, so lock leaves every field enabled and initData always sets up the
     * photo grid.
     */
    private boolean isEditable = true;
    private GridLayoutManager mGridViewLayoutManger;

    /**
     * Request code handed to selectPictures when the add cell of the photo grid is tapped.
     */
    private final int PHOTOS = 1000;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;

    /**
     * Backs the photo grid. The adapter shows an add cell after the last photo, at index size().
     * Beans with uid "-1" were picked on this screen; other uids come from the server.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    private int addPhotoPosition;
    /**
     * Rebuilt on every photo tap and handed to the full-screen viewer.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Comma-separated uids of removed server photos; removing uids 5 and then 8 gives "5,8".
     */
    private StringBuilder deletePhotoStringBuilder = new StringBuilder();
    /**
     * Address ids in the order province, city, district, village, matching indexes 0 to 3 in the
     * getters below; mAddressSelectName holds the matching names.
     */
    private List<String> mAddressSelectId = new ArrayList<>();
    private List<String> mAddressSelectName = new ArrayList<>();
    /**
     * Kept so AddressDetailsActivity can be opened with the current values and so submit can send
     * them.
     */
    String mAddressGroup = "";
    String mStreet = "";
    String mHouseNumber = "";

    private List<PromotionLogBean> mLogList = new ArrayList<>();

    /**
     * Receives the gallery result: each picked photo becomes a new bean appended to the grid. A
     * null result list adds nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo mPhotoInfo = resultList.get(i);

                    ImageListBean imageBean = new ImageListBean();
                    // "-1" marks a photo as not yet on the server, so removing it does not add it
                    // to deletePhotoStringBuilder.
                    imageBean.setUid("-1");
                    imageBean.setImageLocalPath(mPhotoInfo.getPhotoPath());
                    imageBean.setOrientation(mPhotoInfo.getOrientation());
                    imageBean.setUploadSource(uploadSource);
                    imageBean.setFileType("member_residence");
                    photosShowList.add(imageBean);

                    // Notified after each append at the new last index: with two photos the new
                    // one goes to index 2 and the add cell moves to index 3.
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(PromotionEditActivity.this, errorMsg);
        }
    };


    // Called on the UI thread when an address has been selected
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressSelectEvent event) {
        // Replaces the stored selection with the event's lists, then opens the detail screen with
        // the current group, street and house number.
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmSelectResultId();
        mAddressSelectName = event.getmSelectResultName();
        AddressDetailsActivity.launch(this, mAddressSelectId, mAddressSelectName, mAddressGroup, mStreet, mHouseNumber);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AddressDetailEvent event) {
        // Listening stops once the final address arrives; the next tap on the address registers
        // again.
        EventBus.getDefault().unregister(this);
        mAddressSelectId.clear();
        mAddressSelectName.clear();
        mAddressSelectId = event.getmAddressId();
        mAddressSelectName = event.getmAddressName();
        mAddressGroup = event.getmGroup();
        mStreet = event.getmStreet();
        mHouseNumber = event.getmHouseNo();

        tvClientAddress.setText(event.getFullText() + "\n");
    }


    /**
     * SINGLE_TOP avoids stacking a second copy when this activity is already on top; initData
     * reads the "uid" extra.
     */
    public static void launch(String uid, Context context) {
        Intent intent = new Intent(context, PromotionEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Registration only lasts from an address tap until the detail event, so it is checked
        // before unregistering.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        tvTopbarTitle.setText(R.string.promote_detail);
        uid = getIntent().getStringExtra("uid");
        // Currency choices come from local system data. USD is shown until the server record sets
        // the real currency.
        List<String> currency = new InitAPI().jsonSystemDataInit().getCurrency();
        downClientCurrency.setItems(currency.toArray(new String[currency.size()]));
        downClientCurrency.setDefaultValue("USD");
        downClientCurrency.setTitle(getString(R.string.currency));

        // The fetch is asynchronous, so the fields stay empty until its callback runs.
        lock(isEditable);
        getDetailInformation();

        if (isEditable) {
            showNetworkPhoto();
        }

        rvLogHistory.setLayoutManager(new LinearLayoutManager(this));
        rvLogHistory.addItemDecoration(new RvItemDecoration(this, 1));
        adapter = new PromotionLogRvAdapter(this, mLogList);
        rvLogHistory.setAdapter(adapter);


        //滑动事件处理
        rvLogHistory.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (e != null) {
                    View view = rv.findChildViewUnder(e.getX(), e.getY());
                    if (view != null) {
                        PromotionLogRvAdapter.ViewHolder viewHolder = (PromotionLogRvAdapter.ViewHolder) rv.getChildViewHolder(view);

                        if (mLogList.get(viewHolder.getAdapterPosition()).getImage_list() != null && mLogList.get(viewHolder.getAdapterPosition()).getImage_list().size() > 4)
                            rv.requestDisallowInterceptTouchEvent(viewHolder.isTouchNsv(e.getRawX(), e.getRawY()));
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

    }

    /**
     * Fetches the record for uid and copies it into the form, the address lists and the log list.
     * The progress and failure callbacks are passed straight through to the activity.
     */
    private void getDetailInformation() {
        mClientPresenter.getPromotionDetailInfo(uid, new IHttpBeanCallback<PromotionDetailBean>() {
            @Override
            public void onSuccess(PromotionDetailBean responseBean) {
                editClientName.setText(responseBean.getClient_name());
                tvCountryCode.setText("+" + responseBean.getPhone_country());
                editClientPhone.setText(responseBean.getPhone_number());
                tvClientAddress.setText(responseBean.getFull_text());
                editClientLoanSize.setText(responseBean.getLoan_amount());
                downClientCurrency.setText(responseBean.getCurrency());

                // State codes map to boxes: "10" pending, "30" approve, "20" reject. Any other
                // value leaves all three unchanged.
                if (responseBean.getState().equals("10")) {
                    checkPending.setChecked(true);
                } else if (responseBean.getState().equals("30")) {
                    checkApprove.setChecked(true);
                } else if (responseBean.getState().equals("20")) {
                    checkReject.setChecked(true);
                }

                // Appended in the order the getters read them: index 0 is province, through index
                // 3 for village.
                mAddressSelectId.add(responseBean.getId1());
                mAddressSelectId.add(responseBean.getId2());
                mAddressSelectId.add(responseBean.getId3());
                mAddressSelectId.add(responseBean.getId4());

                mAddressSelectName.add(responseBean.getId1_text());
                mAddressSelectName.add(responseBean.getId2_text());
                mAddressSelectName.add(responseBean.getId3_text());
                mAddressSelectName.add(responseBean.getId4_text());

                mAddressGroup = responseBean.getAddress_group();
                mStreet = responseBean.getStreet();
                mHouseNumber = responseBean.getHouse_number();

                // Clearing and refilling keeps the same list the adapter holds, so
                // notifyDataSetChanged shows the new entries.
                mLogList.clear();
                mLogList.addAll(responseBean.getDetail_list());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                PromotionEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PromotionEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                PromotionEditActivity.this.onFailed(errorCode, errorMsg);
            }
        });
    }

    /**
     * Sets up a three-column grid with 2 px spacing over photosShowList, a remove button on each
     * photo, and upload callbacks.
     */
    private void showNetworkPhoto() {
        //照片
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvImageShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                // The add cell is the only position equal to the list size. The picker opens only
                // when the adapter reports no upload in progress.
                if (photosShowList.size() == position) { //添加按钮的位置
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        //打开添加图片界面，添加图片
                        selectPictures(2, true, "0", "0", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {

                    // The server URL is preferred. If it is empty or the literal text "null", the
                    // local path is used, so photos picked on this screen can be previewed too.
                    pathList.clear();

                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean bean = photosShowList.get(i);
                        String url = bean.getImage_url();
                        if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {
                            url = bean.getImageLocalPath();
                        }
                        pathList.add(url);
                    }

                    ImageShowActivity.launch(PromotionEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Only server photos, with a uid other than "-1", are recorded for deletion before
                // the bean is removed from the list.
                ImageListBean model = photosShowList.get(position);
                if (!"-1".equals(model.getUid())) {
                    if (deletePhotoStringBuilder.length() == 0)
                        deletePhotoStringBuilder.append(model.getUid());
                    else
                        deletePhotoStringBuilder.append("," + model.getUid());
                }

                photosShowList.remove(model);

                // The row is removed by object, then the adapter is told which position went away
                // so the following cells shift up.
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }
        });

        // A finished upload redraws its cell; a failed one goes to the activity's shared failure
        // handling.
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int errorCode, String errorMsg) {
                PromotionEditActivity.this.onFailed(errorCode, errorMsg);
            }
        });
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
    }

    /**
     * Only disables: passing false locks the inputs and hides the add-detail and submit areas,
     * while true changes nothing.
     */
    private void lock(boolean isEditable) {
        if (!isEditable) {
            editClientName.setEnabled(false);
            editClientPhone.setEnabled(false);
            editClientLoanSize.setEnabled(false);
            tvClientAddress.setEnabled(false);
            downClientCurrency.setClickable(false);
            checkPending.setEnabled(false);
            checkApprove.setEnabled(false);
            checkReject.setEnabled(false);

            llAddDetail.setVisibility(View.GONE);
            llSubmit.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_edit_acitivity;
    }

    /**
     * Throws on a blank name. submit checks the name first, so this path does not throw from
     * there.
     */
    @Override
    public String clientName() {
        if (editClientName.getText().toString().trim().equals("")) {
            throw new RuntimeException("No input");
        } else {
            return editClientName.getText().toString().trim();
        }
    }

    @Override
    public String phone() {
        return editClientPhone.getText().toString().trim();
    }

    /**
     * Returns "" while no address is loaded. A non-empty list must hold at least four entries, or
     * city through village would throw.
     */
    @Override
    public String province() {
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

    /**
     * The "" + concatenation turns a null value into the text "null".
     */
    @Override
    public String addressGroup() {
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
     * The three state boxes act like a radio group: ticking one clears the other two. Tapping a
     * ticked box unticks it and leaves none chosen, which submit rejects.
     */
    @OnClick({R.id.btn_submit, R.id.tv_topbar_title, R.id.tv_client_address, R.id.tv_country_code, R.id.btn_topbar_left, R.id.check_pending, R.id.check_approve, R.id.check_reject, R.id.ll_log_history, R.id.ll_show_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_client_address:
                // Address taps are disabled until onActivityResult, so a double tap cannot open
                // two pickers. Registering before launching makes sure the select event is
                // received.
                tvClientAddress.setClickable(false);
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
                SelectProvinceActivity.launch(this, null);
                break;
            case R.id.tv_country_code:
                selecterPhoneCode();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.check_pending:
                checkApprove.setChecked(false);
                checkReject.setChecked(false);
                break;
            case R.id.check_approve:
                checkPending.setChecked(false);
                checkReject.setChecked(false);
                break;
            case R.id.check_reject:
                checkPending.setChecked(false);
                checkApprove.setChecked(false);
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.ll_log_history:
                // Toggles the log list: a down arrow when it is shown, an up arrow when it is
                // hidden. setBounds is needed because setCompoundDrawables draws with the
                // drawable's current bounds.
                if (rvLogHistory.getVisibility() == View.GONE) {
                    rvLogHistory.setVisibility(View.VISIBLE);
                    Drawable drawable;
                    drawable = this.getResources().getDrawable(R.drawable.iconfont_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLogHistory.setCompoundDrawables(null, null, drawable, null);

                } else if (rvLogHistory.getVisibility() == View.VISIBLE) {
                    rvLogHistory.setVisibility(View.GONE);
                    Drawable drawable;
                    drawable = this.getResources().getDrawable(R.drawable.iconfont_up);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvLogHistory.setCompoundDrawables(null, null, drawable, null);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog's result string replaces the code text as is. submit drops its first character,
     * so the text must keep one leading character such as "+"; "+44" is sent as "44".
     */
    private void selecterPhoneCode() {
        if (mCountryDialog == null) {
            mCountryDialog = new CountryDialog(this, new CountryDialog.selecterCountryListener() {
                @Override
                public void onResult(String cCode) {
                    tvCountryCode.setText(cCode);
                }
            });
        }
        mCountryDialog.show();
    }

    /**
     * Runs for every returning result, whatever the request code, so the address becomes tappable
     * again after the picker screens close.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        tvClientAddress.setClickable(true);
    }

    /**
     * Approve is checked first, then pending, then reject. With nothing ticked it throws, a case
     * submit rules out beforehand.
     */
    private String state() {
        if (checkApprove.isChecked()) {
            return "30";
        } else if (checkPending.isChecked()) {
            return "10";
        } else if (checkReject.isChecked()) {
            return "20";
        } else {
            throw new RuntimeException("no select");
        }
    }

    private void submit() {
        // Only the name, address text and a ticked state box are validated here. Phone and loan
        // size go through unchecked.
        if (editClientName.getText().toString().trim().isEmpty() || tvClientAddress.getText().toString().trim().isEmpty()
                || (!checkApprove.isChecked() && !checkPending.isChecked() && !checkReject.isChecked())) {
            ToastUtil.messageToast(this, getString(R.string.check_your_input));
            return;
        }
        // The country code text loses its first character here, so an empty code text would throw
        // StringIndexOutOfBoundsException.
        mClientPresenter.submitPromotionEdit(uid,
                clientName(),
                tvCountryCode.getText().toString().trim().substring(1),
                phone(),
                loanSize(),
                currency(),
                province(),
                city(),
                district(),
                village(),
                addressGroup(),
                street(),
                houseNumber(),
                state(),
                detail(),
                photosShowList,
                new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        // After a successful save the record is reloaded, the new detail text and
                        // picked photos are cleared, and the log list is collapsed with the up
                        // arrow shown.
                        ToastUtil.messageToast(PromotionEditActivity.this, "success");
                        getDetailInformation();
                        editDetail.setText("");
                        photosShowList.clear();
                        mPhotosShowRvAdapter.notifyDataSetChanged();
                        rvLogHistory.setVisibility(View.GONE);
                        Drawable drawable;
                        drawable = PromotionEditActivity.this.getResources().getDrawable(R.drawable.iconfont_up);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvLogHistory.setCompoundDrawables(null, null, drawable, null);
                    }

                    @Override
                    public void onShowing() {
                        PromotionEditActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        PromotionEditActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        PromotionEditActivity.this.onFailed(errorCode, errorMsg);
                    }
                });

    }
}
