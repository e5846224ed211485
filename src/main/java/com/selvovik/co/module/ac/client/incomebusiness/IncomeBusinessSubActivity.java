/*
 * Edits and submits one member's income business record. initViews binds the two lists, then
 * getData loads the industry rows, relatives, amounts, location and photos through ClientPresenter
 * and fills the views. Editing an industry row recomputes the income or expense total, and
 * showAmount then derives the profit from the two totals. Photos come from the gallery picker or
 * from the picture library screen, and the location comes from the map screen. Submitting
 * URL-encodes the row values as JSON and sends them with the photo list. IncomeBusinessId stays
 * "0" until a saved record loads, and while it is "0" the delete/video menu stays hidden and a
 * picked location is not saved at once.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;
import com.selvovik.co.R;
import com.selvovik.co.adapter.IndustryInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeBusiness;
import com.selvovik.co.bean.IncomeBusinessLabel;
import com.selvovik.co.bean.IncomeBusinessPlace;
import com.selvovik.co.bean.IncomeBusinessResult;
import com.selvovik.co.bean.IndustryInfo;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.IIncomeBusinessCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.VideoListActivity;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.dialog.RelativeDialog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * (初始界面)选择Income Business之后
 * (第一步)输入/编辑Income Business 界面
 */
public class IncomeBusinessSubActivity extends NetworkBaseUploadActivity {

    /**
     * Ids handed to addPopupWindowBean for the menu entries; clickPosition in the top-right menu
     * switches on these same values.
     */
    private static final int POPUP_WINDOW_POSITION_DELETE = 0;
    private static final int POPUP_WINDOW_POSITION_VIDEO = 1;
    /**
     * Chosen location. It is filled from the loaded record or from the map screen result, sent on
     * submit, and passed back to LocationMapActivity so the map opens at the current choice.
     */
    private double mCoordX;
    private double mCoordY;
    private String mLocationStr;

    private String TAG = IncomeBusinessSubActivity.class.getSimpleName();
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;

    @BindView(R.id.tv_income_business_label_left)
    TextView mTvLabelLeft;
    @BindView(R.id.tv_income_business_label_right)
    TextView mTvLabelRight;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;

    @BindView(R.id.btn_income_bussiness_google_map)
    SimpleButton mBtnGoogleMap;

    @BindView(R.id.tv_income_bussiness_sub_name)
    TextView mTvBusinessName;

    // 业务信息
    @BindView(R.id.edit_income_bussiness_sub_industry_place)
    EditText mEditIndustryPlace;

    // Research 信息
    @BindView(R.id.rv_income_bussiness_sub_industry)
    RecyclerView mRvIndustry;

    // Business Income
    @BindView(R.id.tv_income_bussiness_sub_business_income)
    TextView mTvBusinessIncome;
    @BindView(R.id.edit_income_bussiness_sub_business_employees)
    EditText mEditBusinessEmployees;
    @BindView(R.id.tv_income_bussiness_sub_business_expense)
    TextView mTvBusinessExpense;
    @BindView(R.id.tv_income_bussiness_sub_business_profit)
    TextView mTvBusinessProfit;
    @BindView(R.id.edit_income_bussiness_sub_business_term)
    EditText mEditBusinessTerm;

    @BindView(R.id.rv_income_bussiness_sub_show_photo)
    CustomRecyclerView mRvShowPhoto;

    @BindView(R.id.ll_income_bussiness_sub_relative)
    LinearLayout mLlRelative;
    @BindView(R.id.tv_relative_select)
    TextView mTvRelativeSelect;

    @BindView(R.id.tv_income_bussiness_location_hint)
    TextView mTvLocationHint;

    @BindView(R.id.btn_income_bussiness_sub)
    SimpleButton mBtnSub;

    /**
     * App Indexing client. It is connected in onStart and disconnected in onStop.
     */
    private GoogleApiClient client;

    // 业务客户id
    private String mMemberId;
    // 申请id
    private String mRequestId;
    /**
     * Passed to getAddIncomeBusinessInfo, deleteIncomeBusiness and subIncomeBusinessInfo together
     * with mMemberId.
     */
    private String researchId;
    private String industryId;
    /**
     * Read from the launch intent with a default of true and passed to getAddIncomeBusinessInfo.
     */
    boolean isEditOrAdd;

    private ClientPresenter mClientPresenter;

    private String mBranchCode;

    private IndustryInfoRvAdapter mAdapter;

    private GridLayoutManager mGridViewLayoutManger;

    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;

    /**
     * Request code that selectPictures receives when the add slot of the photo grid is tapped.
     */
    private final int PHOTOS = 1000;

    /**
     * Position of the last tapped photo cell, recorded on every tap in the photo grid.
     */
    private int addPhotoPosition;

    /**
     * The adapter's backing list of industry rows. getData replaces its contents, and the amount
     * listeners and submit read each row's type, key and edited values from it.
     */
    private List<IndustryInfo> mIndustryInfoList = new ArrayList<>();

    /**
     * Its text is passed to subIncomeBusinessInfo as the deleted-photo argument on submit.
     */
    private StringBuilder deletePhotoStringBuilder = new StringBuilder();

    /**
     * Uid of the loaded record. "0" marks one not yet saved: the more button stays hidden, and a
     * picked location is only displayed instead of being saved at once.
     */
    private String IncomeBusinessId = "0";

    /**
     * Relative ids taken from the relative dialog or preselected from owners in getData; submit
     * refuses to proceed while this is empty.
     */
    private String mRelativeIds;

    private int mRequestCode = 0;
    /**
     * Running totals in numeric form. These doubles, not the TextView texts, are sent on submit.
     */
    private double mBusinessIncome = 0D;
    private double mBusinessExpense = 0D;
    /**
     * Income minus expense. It is set by showAmount and by getData, and sent as the profit value.
     */
    private double mBusinessProfitDou;

    private PromptDialog mDeleteBusinessPromptDialog;

    private List<Relative> mRelativeList = new ArrayList<>();
    /**
     * Dialog beans built once from mRelativeList on the first opening of the relative dialog.
     */
    private List<VerAllAssetsFile.AllRelativeListBean> mRelativeSelecteList;
    private RelativeDialog mRelativeDialog;
    /**
     * Backing list of the photo grid. It mixes loaded server images, gallery picks and
     * picture-library picks, and each kind is told apart by its uid and local path values.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();

    /**
     * Loaded when the activity object is constructed; only its getMapIsCanSelect value is used,
     * when opening the map screen.
     */
    private Init init = new InitAPI(this).jsonSystemDataInit();

    private List<PopupWindowBean> mPopupWindowBeanList = new ArrayList<>();

    /**
     * Reused buffer of display paths handed to ImageShowActivity. It is cleared before each fill.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * Called by IndustryInfoRvAdapter when a row amount changes. Each handler re-sums every row of
     * its type instead of applying a delta, so edits and clears both give the right total.
     */
    private IndustryInfoRvAdapter.OnRvItemAmountListeners listeners = new IndustryInfoRvAdapter.OnRvItemAmountListeners() {

        @Override
        public void OnItemIncomeClickListener(String value) {
            // Sums the edit text of every "income" row. An empty text goes to AppUtil.formatDouble
            // as is, and any other text loses its commas first; for example rows "1,000" and "250"
            // give 1250. The total is then shown formatted and the profit is refreshed.
            double incomeAmount = 0;
            for (int i = 0; i < mIndustryInfoList.size(); i++) {
                IndustryInfo info = mIndustryInfoList.get(i);
                if ("income".equals(info.getType())) {
                    incomeAmount += TextUtils.isEmpty(info.getEdit()) ? AppUtil.formatDouble(info.getEdit()) : AppUtil.formatDouble(info.getEdit().replaceAll(",", ""));
                }
            }
            mBusinessIncome = incomeAmount;
            mTvBusinessIncome.setText(AppUtil.formatAmount(incomeAmount));
            showAmount();
        }

        @Override
        public void OnItemExpenseClickListener(String value) {
            // Same summing as the income handler, but over rows whose type is "expense", feeding
            // mBusinessExpense and the expense label.
            double expenseAmount = 0;
            for (int i = 0; i < mIndustryInfoList.size(); i++) {
                IndustryInfo info = mIndustryInfoList.get(i);
                if ("expense".equals(info.getType())) {
                    expenseAmount += TextUtils.isEmpty(info.getEdit()) ? AppUtil.formatDouble(info.getEdit()) : AppUtil.formatDouble(info.getEdit().replaceAll(",", ""));
                }
            }
            mBusinessExpense = expenseAmount;
            mTvBusinessExpense.setText(AppUtil.formatAmount(expenseAmount));
            showAmount();
        }
    };

    /**
     * Used by the delete-business action; on success it shows a toast and closes the screen.
     */
    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(IncomeBusinessSubActivity.this, getString(R.string.delete_success));
            finish();
        }

        @Override
        public void onShowing() {
            IncomeBusinessSubActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            IncomeBusinessSubActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String msg) {
            IncomeBusinessSubActivity.this.onUploadFailed(code, msg);
        }
    };

    /**
     * Submit callback. Success shows a toast and closes the screen. Failure re-enables the submit
     * button that onClick disabled, so the user can retry.
     */
    private IUpLoadFileCallback callback = new IUpLoadFileCallback() {
        @Override
        public void onLoadSuccess() {
            ToastUtil.messageToast(IncomeBusinessSubActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onUploadFailed(int code, String detailMessage) {
            mBtnSub.setEnabled(true);
            IncomeBusinessSubActivity.this.onUploadFailed(code, detailMessage);
        }

        @Override
        public void onUploadProgress(long progress, long total) {
            IncomeBusinessSubActivity.this.onUploadProgress(progress, total);
        }

        @Override
        public void onShowProgressLoading() {
            IncomeBusinessSubActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            IncomeBusinessSubActivity.this.onHideProgressLoading();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_income_business_sub;
    }

    /**
     * Starts this screen. The extra keys written here must match the ones initViews reads.
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the stack.
     */
    public static void launch(Context context, String requestId, String branchCode, String memberId, String researchId, String industryId, boolean isEditOrAdd) {
        Intent intent = new Intent(context, IncomeBusinessSubActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", requestId);
        intent.putExtra("branchCode", branchCode);
        intent.putExtra("researchId", researchId);
        intent.putExtra("memberId", memberId);
        intent.putExtra("industryId", industryId);
        intent.putExtra("isEditOrAdd", isEditOrAdd);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Builds the App Indexing client that onStart connects.
        client = new GoogleApiClient.Builder(IncomeBusinessSubActivity.this).addApi(AppIndex.API).build();
    }

    @Override
    protected void initViews() {
        // Copies the launch extras into fields; the same branch code is used as the page title,
        // the business name and a request argument.
        Intent data = getIntent();
        mMemberId = data.getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        researchId = data.getStringExtra("researchId");
        industryId = data.getStringExtra("industryId");
        isEditOrAdd = data.getBooleanExtra("isEditOrAdd", true);
        mBranchCode = data.getStringExtra("branchCode");
        mTvTitle.setText(mBranchCode);

        mTvBusinessName.setText(mBranchCode);
        mClientPresenter = new ClientPresenter();
        // Both lists stop taking part in nested scrolling of their own.
        mRvIndustry.setNestedScrollingEnabled(false);
        mRvShowPhoto.setNestedScrollingEnabled(false);

        // The adapter shares mIndustryInfoList by reference, so getData fills the rows by changing
        // that list and notifying.
        mAdapter = new IndustryInfoRvAdapter(IncomeBusinessSubActivity.this, mIndustryInfoList, listeners);

        LinearLayoutManager layoutManager = new LinearLayoutManager(IncomeBusinessSubActivity.this);
        mRvIndustry.setLayoutManager(layoutManager);
        mRvIndustry.addItemDecoration(new RvItemDecoration(IncomeBusinessSubActivity.this, 1));
        mRvIndustry.setAdapter(mAdapter);

        // Must run before getData, because getData's callback notifies mPhotosShowRvAdapter, which
        // is created here.
        showNetWorkPhoto();
        getData();
        // Runs once checkGpsOpen finds GPS enabled, and opens the map with the current coordinates
        // and address so they can be kept or changed.
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                LocationMapActivity.launch(IncomeBusinessSubActivity.this, mMemberId, mCoordX, mCoordY, mLocationStr, init.getMapIsCanSelect(), false);
            }
        });

        // Hidden until getData loads a record whose uid is not "0".
        mBtnRight.setVisibility(View.GONE);
        mBtnRight.setImageResource(R.drawable.more_white);

        // Order of insertion sets the menu order: delete first, then video.
        addPopupWindowBean(mPopupWindowBeanList, R.drawable.delete_black, R.string.delete, POPUP_WINDOW_POSITION_DELETE);
        addPopupWindowBean(mPopupWindowBeanList, R.drawable.video_black, R.string.video, POPUP_WINDOW_POSITION_VIDEO);
    }

    private void showNetWorkPhoto() {
        // Three-column grid with 2-unit spacing. setIsShowCancal(true) lets each cell show a
        // cancel control that leads to OnItemClickCancelListener.
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(IncomeBusinessSubActivity.this, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(IncomeBusinessSubActivity.this, 3);
        mRvShowPhoto.setLayoutManager(mGridViewLayoutManger);

        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));// item间距
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);

        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {

                addPhotoPosition = position;
                // A position equal to the list size lies past the last photo, so it is treated as
                // the add slot and opens the picker, unless the adapter reports uploads in
                // progress.
                if (photosShowList.size() == position) {
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_INCOME_BUSINESS, true, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {
                    // Builds one display path per photo: the server URL first, then the local path
                    // when the URL is empty or "null". The library marker "-1" is then replaced by
                    // the URL path value.
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean imageListBean = photosShowList.get(i);

                        String netPath = imageListBean.getImage_url();
                        if (TextUtils.isEmpty(netPath) || "null".equalsIgnoreCase(netPath)) {
                            netPath = imageListBean.getImageLocalPath();
                        }
                        if ("-1".equals(netPath)) {
                            netPath = photosShowList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(netPath);
                    }
                    // Opens the viewer on the full path list at the tapped position, so the user
                    // can swipe through every photo.
                    ImageShowActivity.launch(IncomeBusinessSubActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(final int position) {
                // Captured before the dialog opens; both the item and the position are used later
                // in the confirm handler.
                final ImageListBean imageBean = photosShowList.get(position);
                new PromptDialog(IncomeBusinessSubActivity.this, "Be sure to delete this picture?", true, new PromptDialog.PromptDialogButtonListener() {
                    @Override
                    public void onResult(int resultCode) {
                        if (resultCode == 1) {
                            // An image with no local path came from the server, so it is removed
                            // from the list only after the server delete succeeds. Gallery picks
                            // and library picks, whose local path is "-1", are dropped from the
                            // list at once.
                            if (imageBean.getImageLocalPath() == null || imageBean.getImageLocalPath().isEmpty()) {
                                mClientPresenter.deleteBusinessPicture(imageBean.getUid(), new IHttpEmptyCallback() {
                                    @Override
                                    public void onSuccess() {
                                        photosShowList.remove(imageBean);
                                        mPhotosShowRvAdapter.notifyItemRemoved(position);
                                    }

                                    @Override
                                    public void onShowing() {
                                        IncomeBusinessSubActivity.this.onShowing();
                                    }

                                    @Override
                                    public void onHideing() {
                                        IncomeBusinessSubActivity.this.onHideing();
                                    }

                                    @Override
                                    public void onFailed(int code, String msg) {
                                        IncomeBusinessSubActivity.this.onUploadFailed(code, msg);
                                    }
                                });
                            } else {
                                photosShowList.remove(imageBean);
                                mPhotosShowRvAdapter.notifyItemRemoved(position);
                            }
                        }
                    }
                }).show();
            }
        });
        // Refreshes a single cell when the adapter reports that cell's upload finished; failures
        // go to the shared upload-failure handling.
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int errorCode, String errorMessage) {
                onUploadFailed(errorCode, errorMessage);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch tests its own request and result code pair. The map branch reads data
        // without a null check, so that screen must always return an intent with its result code.
        super.onActivityResult(requestCode, resultCode, data);
        mRequestCode = requestCode;
        // A result of 1 from the address screen ends this screen with RESELECT_ADDRESS, passing
        // the choice on to the caller.
        if (requestCode == Constants.SELECT_ADDRESS_REQUEST_CODE && resultCode == 1) {
            setResult(Constants.RESELECT_ADDRESS);
            finish();
        }
        if (requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE && resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE) {
            mCoordX = data.getDoubleExtra("coordX", 0);
            mCoordY = data.getDoubleExtra("coordY", 0);
            mLocationStr = data.getStringExtra("locationStr");
            // With no saved record the location is only displayed and kept for submit. Otherwise
            // it is saved at once through editMemberBusinessAssets.
            if ("0".equals(IncomeBusinessId)) {
                mTvLocationHint.setTextColor(getResources().getColor(R.color.colorRed1));
                mTvLocationHint.setText(getString(R.string.current_location) + ": " + mLocationStr);
            } else {
                editMemberBusinessAssets(IncomeBusinessId, mCoordX, mCoordY, mLocationStr);
            }
        }
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            // Each picked library image becomes a grid item with uid "-1", is_lib 1 and local path
            // "-1". It is marked as already uploaded because its URL is known, so the submit check
            // never waits on it.
            List<PictureLib> videoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < videoList.size(); i++) {
                PictureLib lib = videoList.get(i);
                String imagePath = lib.getImg_path();
                imagePath = AppUtil.loadPictureUrlOrSize(imagePath, "");
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setUid("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setImageUrlPathValue(imagePath);
                imageListBean.setImage_url(imagePath);
                imageListBean.setImageLocalPath("-1");
                imageListBean.setOrientation(lib.getOrientation());
                imageListBean.setUploadSource(lib.getImage_source());
                imageListBean.setIsUploadSuccess(true);
                photosShowList.add(imageListBean);
                mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
            }
        }
    }

    /**
     * 修改业务客户地址
     *
     * @param incomeBusinessId
     * @param coordX
     * @param coordY
     * @param mLocationStr
     */
    private void editMemberBusinessAssets(String incomeBusinessId, double coordX, double coordY, String mLocationStr) {
        // The parameter shadows the field, so the success text reads the field through the
        // qualified name; the field already holds the same string, set just before this call.
        mClientPresenter.editIncomeBusinessAddress(incomeBusinessId, coordX, coordY, mLocationStr, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                mTvLocationHint.setTextColor(getResources().getColor(R.color.colorRed1));
                mTvLocationHint.setText(getString(R.string.current_location) + ": " + IncomeBusinessSubActivity.this.mLocationStr);
                ToastUtil.messageToast(IncomeBusinessSubActivity.this, getString(R.string.update_success));
            }

            @Override
            public void onShowing() {
                IncomeBusinessSubActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                IncomeBusinessSubActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                IncomeBusinessSubActivity.this.onUploadFailed(code, msg);
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_relative_select, R.id.btn_income_bussiness_google_map, R.id.btn_income_bussiness_sub, R.id.btn_topbar_right})
    public void onClick(View view) {
        // Dispatches the bound header, relative, map and submit clicks and the top-right menu.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.ll_relative_select:
                relativeDialog(mRelativeList);
                break;
            case R.id.btn_income_bussiness_google_map:
                checkGpsOpen();
                break;
            case R.id.btn_income_bussiness_sub:

                // Blocks submit while any photo has its uploaded flag set but no URL path value
                // yet, and shows a wait toast.
                for (int i = 0; i < photosShowList.size(); i++) {
                    ImageListBean imageBean = photosShowList.get(i);
                    if (imageBean.getIsUploaded() && TextUtils.isEmpty(imageBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(IncomeBusinessSubActivity.this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
                // Builds two JSON objects keyed by each row's key, one from getEdit and one from
                // getEditClient, then URL-encodes each as UTF-8. Appending "" turns a null key or
                // value into the text "null". If encoding throws, both strings stay empty and
                // submit goes on with them.
                JSONObject json = new JSONObject();
                JSONObject jsonForClientEdit = new JSONObject();
                String researchText = "";
                String researchTextSrc = "";
                try {
                    for (int i = 0; i < mIndustryInfoList.size(); i++) {
                        IndustryInfo info = mIndustryInfoList.get(i);
                        json.put(info.getKey() + "", info.getEdit() + "");
                        jsonForClientEdit.put(info.getKey() + "", info.getEditClient() + "");
                    }
                    researchTextSrc = URLEncoder.encode(jsonForClientEdit.toString(), "UTF-8");
                    researchText = URLEncoder.encode(json.toString(), "UTF-8");
                } catch (Exception e) {
                }
                // 提交按钮

                String mEditIndustryPlaceStr = mEditIndustryPlace.getText().toString().trim();
                String mTvBusinessIncomeStr = mTvBusinessIncome.getText().toString().trim();
                String mTvBusinessEmployeesStr = mEditBusinessEmployees.getText().toString().trim();
                String mTvBusinessExpense = this.mTvBusinessExpense.getText().toString().trim();
                String mTvBusinessProfit = this.mTvBusinessProfit.getText().toString().trim();
                // Disabled before the request to prevent a double submit. It is re-enabled by the
                // upload failure callback or by the missing-relative branch below, and stays off
                // on success because the screen closes.
                mBtnSub.setEnabled(false);

                if (!TextUtils.isEmpty(mRelativeIds)) {
                    // Income, expense and profit go as Java's default double text, such as
                    // "1250.0", taken from the numeric fields rather than the formatted labels.
                    mClientPresenter.subIncomeBusinessInfo(mRequestId, mBranchCode, mCoordX,
                            mCoordY, mLocationStr, mRelativeIds, researchId, mMemberId,
                            industryId, mEditIndustryPlaceStr, mBusinessIncome + "", mTvBusinessEmployeesStr,
                            mBusinessExpense + "", mBusinessProfitDou + "", mEditBusinessTerm.getText().toString(),
                            researchText, researchTextSrc, photosShowList, deletePhotoStringBuilder.toString(), callback);
                } else {
                    mBtnSub.setEnabled(true);
                    ToastUtil.messageToast(IncomeBusinessSubActivity.this, getString(R.string.please_select_relative));
                }

                break;

            case R.id.btn_topbar_right:
                switchUnitWindow(mBtnRight, mPopupWindowBeanList, new BaseActivity.OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int popupWindowBeanIndex) {
                        switch (popupWindowBeanIndex) {
                            case POPUP_WINDOW_POSITION_DELETE:
                                // The confirm dialog is created once and reused; its listener is
                                // re-set on every opening.
                                if (mDeleteBusinessPromptDialog == null) {
                                    mDeleteBusinessPromptDialog = new PromptDialog(IncomeBusinessSubActivity.this, getString(R.string.sure_delete), false);
                                }
                                mDeleteBusinessPromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                                    @Override
                                    public void onResult(int resultCode) {
                                        if (resultCode == 1) {
                                            mClientPresenter.deleteIncomeBusiness(mMemberId, industryId, researchId, deleteCallback);
                                        }
                                    }
                                });
                                mDeleteBusinessPromptDialog.show();
                                break;
                            case POPUP_WINDOW_POSITION_VIDEO:
                                // Opens the videos of this business under the business video type,
                                // keyed by IncomeBusinessId.
                                VideoListActivity.launch(IncomeBusinessSubActivity.this, mMemberId, String.valueOf(Constants.videoType.business), IncomeBusinessId + "");
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * Receives the dialog selection; its ids replace mRelativeIds, and submit requires them to be
     * non-empty.
     */
    private RelativeDialog.RelativeListener listener = new RelativeDialog.RelativeListener() {
        @Override
        public void onResult(String selectedIds, String selectedNames) {
            mRelativeIds = selectedIds;
            mTvRelativeSelect.setText(selectedNames);
        }
    };

    private void relativeDialog(List<Relative> relativeList) {
        // Built only on the first call; later calls reuse this list, so it reflects mRelativeList
        // as it stood then.
        if (mRelativeSelecteList == null) {
            mRelativeSelecteList = new ArrayList<>();
            for (Relative relative : relativeList) {
                VerAllAssetsFile.AllRelativeListBean bean = new VerAllAssetsFile.AllRelativeListBean();
                bean.setRelative_id(relative.getUid());
                bean.setRelative_name(relative.getName());
                bean.setIs_owner(relative.getIs_business_owner());
                mRelativeSelecteList.add(bean);
            }
        }
        if (mRelativeDialog == null) {
            mRelativeDialog = new RelativeDialog(this, false);
        }
        // Listener and list are set again before each show, on the single dialog instance.
        mRelativeDialog.setRelativeListener(listener);
        mRelativeDialog.setRelativeListBean(mRelativeSelecteList);
        mRelativeDialog.show();
    }

    // 总Profit (业务收入(Income) -业务支出(Expense) )
    private void showAmount() {
        // Parses the formatted labels back to numbers the same way the row listeners do, dropping
        // commas from non-empty text; for example "1,200.50" and "300" give a profit of 900.5,
        // which is stored in mBusinessProfitDou and shown formatted.
        double mTvBusinessIncome = TextUtils.isEmpty(this.mTvBusinessIncome.getText().toString().trim()) ?
                AppUtil.formatDouble(this.mTvBusinessIncome.getText().toString().trim()) :
                AppUtil.formatDouble(this.mTvBusinessIncome.getText().toString().trim().replaceAll(",", ""));
        double mTvBusinessExpense = TextUtils.isEmpty(this.mTvBusinessExpense.getText().toString().trim()) ?
                AppUtil.formatDouble(this.mTvBusinessExpense.getText().toString().trim()) :
                AppUtil.formatDouble(this.mTvBusinessExpense.getText().toString().trim().replaceAll(",", ""));
        mBusinessProfitDou = mTvBusinessIncome - mTvBusinessExpense;
        String mBusinessProfit = AppUtil.formatAmount(mBusinessProfitDou);
        if (mTvBusinessIncome > mTvBusinessExpense) {
            this.mTvBusinessProfit.setText("" + mBusinessProfit);
        } else {
            this.mTvBusinessProfit.setText("" + mBusinessProfit);
        }
    }

    // 获取新增收入业务信息
    private void getData() {
        // The show and hide callbacks are empty, so no loading indicator appears for this fetch;
        // failures go through the shared upload-failure handling.
        mClientPresenter.getAddIncomeBusinessInfo(isEditOrAdd, mBranchCode, mMemberId, researchId, industryId, new IIncomeBusinessCallback() {
            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int code, String msg) {
                IncomeBusinessSubActivity.this.onUploadFailed(code, msg);
            }

            @Override
            public void onSuccess(final IncomeBusiness mIncomeBusiness, IncomeBusinessResult result, List<Relative> relativeList, List<IncomeBusinessPlace> incomeBusinessPlaceList, IncomeBusinessLabel incomeBusinessLabel) {
                // The label texts are replaced only when the response carries a label object.
                if (incomeBusinessLabel != null) {
                    mTvLabelLeft.setText(incomeBusinessLabel.getLeft());
                    mTvLabelRight.setText(incomeBusinessLabel.getRight());
                }
                if (mIndustryInfoList != null) {
                    mIndustryInfoList.clear();
                    // Fills the rows with blank templates first; when a saved record is present,
                    // the code further down refills them with its values.
                    mIndustryInfoList.addAll(mIncomeBusiness.industryJsonList());
                    // 更新RecyclerView
                    mAdapter.notifyDataSetChanged();
                }

                // 关系人业务拥有.
                mRelativeList.clear();
                if (relativeList != null) {
                    mLlRelative.setVisibility(View.VISIBLE);
                    mRelativeList.addAll(relativeList);
                    StringBuffer relativesIdsStrBuf = new StringBuffer();
                    String relativesIdsStr = "";
                    // Joins the uids of relatives flagged as business owners, then drops the
                    // leading comma: owners with uids 5 and 9 give ",5,9" and then "5,9". With no
                    // owners the ids stay empty, and submit is refused until the user picks
                    // relatives.
                    for (Relative relative : mRelativeList) {
                        if (relative.getIs_business_owner() == 1) {
                            relativesIdsStrBuf.append("," + relative.getUid());
                            relativesIdsStr = relativesIdsStrBuf.toString().replaceFirst(",", "");
                        }
                    }

                    mRelativeIds = relativesIdsStr;

                    // Builds the owner names the same way, so the label shows the preselected
                    // owners to match mRelativeIds.
                    StringBuffer relativesNamesStrBuf = new StringBuffer();
                    for (Relative relative : mRelativeList) {
                        if (relative.getIs_business_owner() == 1) {
                            relativesNamesStrBuf.append("," + relative.getName());
                        }
                    }
                    String relativesNamesStr = relativesNamesStrBuf.toString();
                    mTvRelativeSelect.setText(relativesNamesStr.replaceFirst(",", "").trim());
                } else {
                    mLlRelative.setVisibility(View.GONE);
                }
                // A result means a record exists. A uid of "0" still counts as unsaved, so the
                // more button stays hidden.
                if (result != null) {
                    IncomeBusinessId = result.getUid();
                    if ("0".equals(IncomeBusinessId)) {
                        mBtnRight.setVisibility(View.GONE);
                    } else {
                        mBtnRight.setVisibility(View.VISIBLE);
                    }
                    mEditIndustryPlace.setText(result.getIndustry_place_text());
                    mEditBusinessEmployees.setText(result.getEmployees() + "");
                    mTvBusinessIncome.setText(AppUtil.formatAmount(result.getIncome()));
                    mTvBusinessExpense.setText(AppUtil.formatAmount(result.getExpense()));
                    mTvBusinessProfit.setText(AppUtil.formatAmount(result.getProfit()));
                    //企业存续时间为0时不显示
                    if (result.getBusiness_term() == 0) {
                        mEditBusinessTerm.setText("");
                    } else {
                        mEditBusinessTerm.setText(result.getBusiness_term() + "");
                    }

                    // 位置已选
                    mCoordX = result.getCoord_x();
                    mCoordY = result.getCoord_y();
                    mLocationStr = result.getAddress_detail();
                    // Coordinates of exactly (0, 0) count as no location chosen, so the hint keeps
                    // its default text.
                    if (mCoordX != 0 || mCoordY != 0) {
                        mTvLocationHint.setTextColor(getResources().getColor(R.color.colorRed1));
                        mTvLocationHint.setText("Current Location: " + mLocationStr);
                    }


                    mBusinessIncome = result.getIncome();
                    mBusinessExpense = result.getExpense();
                    // The numeric profit is recomputed from income and expense, while the label
                    // above shows the profit the server returned.
                    mBusinessProfitDou = mBusinessIncome - mBusinessExpense;

                    // Refills every row with the saved values looked up by the row's key, one set
                    // for getEdit and one for getEditClient. The loop length comes from
                    // mIndustryInfoList, which was filled from the same industryJsonList a few
                    // lines earlier.
                    List<IndustryInfo> industryInfoList = new ArrayList<>();
                    for (int i = 0; i < mIndustryInfoList.size(); i++) {
                        IndustryInfo info = mIncomeBusiness.industryJsonList().get(i);
                        info.setEdit(result.getResearchText(info.getKey()));
                        info.setEditClient(result.getResearchTextSrc(info.getKey()));
                        industryInfoList.add(info);
                    }
                    mIndustryInfoList.clear();
                    mIndustryInfoList.addAll(industryInfoList);
                    // 更新RecyclerView
                    mAdapter.notifyDataSetChanged();
                    // The adapter also gets the raw research texts.
                    mAdapter.setResult(result.getResearch_text());
                    mAdapter.setResearchTextSrc(result.getResearch_text_src());

                    // Server images replace the grid contents only when the result carries an
                    // image list.
                    if (result.getImage_list() != null && !("null".equals(result.getImage_list()))) {
                        photosShowList.clear();
                        photosShowList.addAll(result.getImage_list());
                        mPhotosShowRvAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Turns gallery picks into grid items with uid "-1", the local file path, the picker state as
     * upload source and the file type "member_business". A failure from the picker is ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int state) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(state);
                    imageListBean.setFileType("member_business");
                    photosShowList.add(imageListBean);
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requeatCode, String errorMsg) {
        }
    };


    /**
     * Builds the view action for App Indexing. onStart and onStop each build their own with the
     * same name and URL.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("IncomeBussinessSub Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before the indexing start call.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        // Ends the indexing action before disconnecting, because the end call needs the client
        // still connected.
        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the photo adapter's work thread.
        mPhotosShowRvAdapter.stopWorkThread();
    }
}
