/*
 * Shows one client asset's record and lets the user change parts of it through dialogs, child
 * screens and server calls. The launching intent carries a partial asset object plus flags that
 * decide which rows are visible. initData applies those flags, then onResume requests the full
 * asset and its image list, and assetsCallback and imageCallback fill the views from the replies.
 * Two copies of the asset exist side by side: mVerAllAssetsFile from the intent supplies the uid,
 * cert id, lock flag and state, while mVerAllAssetsFileNet stays null until the first detail reply
 * arrives and guards the handlers that need server data. Edits go through ClientPresenter or
 * UpLoadFilePresenter, and several successful edits close the screen.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetGradeRvAdapter;
import com.selvovik.co.adapter.AssetsResearchShowRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.asset.AssetExtendFiledShowAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.AssetsGradeBean;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IndustryInfo;
import com.selvovik.co.bean.Init;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.bean.common.CommonExtendBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.LocationMapLookOverActivity;
import com.selvovik.co.module.ac.client.assetsevaluate.AssetsEvaluateActivity;
import com.selvovik.co.module.ac.client.business.AssetsBusinessAddressHistoryActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalEditActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalSubActivity;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.module.listeners.LocationServiceListener;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.video.VideoListActivity;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.AssetGradeSelectDialog;
import com.selvovik.co.widget.dialog.HintDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.dialog.RelativeDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Methods used here but not defined here, such as onShowing, onHideing, onFailed,
 * switchUnitWindow, addPopupWindowBean, removePopupWindowBean, checkLocationService and
 * setLocationServiceListener, come from NetworkBaseActivity or its parents.
 */
public class AssetsFileDetailsActivity extends NetworkBaseActivity {
    private static final String TAG = "AssetsFileDetailsActivity";

    @BindView(R.id.tv_assets_file_detail_name)  TextView mTvAssetsName;
    @BindView(R.id.tv_assets_file_detail_type)  TextView mTvAssetsType;
    @BindView(R.id.tv_assets_file_detail_sn)  TextView mTvAssetsSn;
    @BindView(R.id.tv_assets_file_detail_valuation)  TextView mTvAssetsValuation;
    @BindView(R.id.tv_assets_file_detail_force_sale_price)  TextView mTvAssetsForceSalePrice;
    @BindView(R.id.tv_assets_file_detail_market_price)  TextView mTvAssetsMarketPrice;
    @BindView(R.id.tv_assets_file_detail_rentals)  TextView mTvAssetsRentals;
    @BindView(R.id.tv_assets_file_detail_research)  TextView mTvResearch;
    @BindView(R.id.rv_assets_file_detail_image)  RecyclerView mRvImage;
    @BindView(R.id.tv_topbar_title)  TextView mTvTitle;
    @BindView(R.id.btn_topbar_left)  ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_right)  TextView mTvRight;
    @BindView(R.id.btn_topbar_right)  ImageButton mBtnRight;
    @BindView(R.id.rl_assets_file_detail)  RelativeLayout mRelativeLayout;
    @BindView(R.id.iv_assets_file_detail_info)  ImageView ivShowOrHideAssetInfo;
    @BindView(R.id.ll_assets_file_detail_info)  LinearLayout llAssetInfo;
    @BindView(R.id.rv_assets_file_detail_extend_field)  CustomRecyclerView rvExtendField;
    @BindView(R.id.tv_assets_file_detail_online_sale_price)  TextView tvOnlineSalePrice;
    @BindView(R.id.tv_assets_file_detail_owner_price)  TextView tvOwnerPrice;

    /**
     * Read from the isNoNeedValue extra, default 0; a value of 1 hides both the rental row and the
     * valuation row.
     */
    private int mIsNoNeedValue;
    /**
     * Read from the isNeedEvaluate extra, default 1 when the extra is missing; any other value
     * strips the drawables from the valuation, force-sale and market price fields and disables
     * them.
     */
    private int mIsNeedEvaluate;
    /**
     * Filled from the grade_list extra in initData and left empty by the shorter launch overload,
     * which also hides the grade row. The grade dialog and both grade-label lookups read it.
     */
    List<AssetsGradeBean> gradeList;
    /**
     * Rebuilt on every grade tap; its listener reads the chosen entry back through getDataList()
     * by position.
     */
    AssetGradeSelectDialog gradeSelectDialog;
    /**
     * Starts false, so the first tap on the info arrow expands the detail block.
     */
    boolean isAssetInfoExpanded = false;
    /**
     * The full asset from the last successful detail reply. It stays null until the first reply,
     * so handlers that read it first check for null and show a loading-failure toast.
     */
    private VerAllAssetsFile mVerAllAssetsFileNet;

    @BindView(R.id.view_assets_detail_market_price)  View mViewAssetsMarketPrice;
    @BindView(R.id.view_assets_detail_force_sale_price)  View mViewAssetsForceSalePrice;
    @BindView(R.id.tv_assets_google_map_detail_hint)  TextView mTvGoogleMapDetail;

    /**
     * Member id from the intent; sent with the detail and image requests and passed to the map and
     * address-history screens.
     */
    private String mMemberId;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private ClientPresenter mClientPresenter;
    private PromptDialog mCopyAssetsDialog;
    private PromptDialog mPromptDialog;
    private PromptDialog mCancelHintPromptDialog;
    private PromptDialog mDeletePromptDialog;
    private PromptDialog mChangeGradePromptDialog;
    private UpLoadFilePresenter mUpLoadFilePresenter;
    /**
     * The asset passed in by the caller. Its uid, cert id, member id, lock flag and state drive
     * the requests and decisions here even after the server copy has loaded.
     */
    private VerAllAssetsFile mVerAllAssetsFile;
    /**
     * Launch type from the intent, default 0; 1 hides the grade and image rows, while 5 and 11
     * show the force-sale and market price rows.
     */
    private int mType;
    @BindView(R.id.ll_google_map)  LinearLayout mLayoutGoogleMap;
    @BindView(R.id.ll_assets_file_detail_rentals)  LinearLayout mLayoutRentals;
    @BindView(R.id.ll_assets_detail_valuation)  LinearLayout mLayoutValuation;
    @BindView(R.id.btn_assets_file_detail_add_image)  ImageView mBtnAddImage;
    @BindView(R.id.ll_assets_detail_force_sale_price)  LinearLayout mLlAssetsForceSalePrice;
    @BindView(R.id.ll_assets_file_detail_image)  LinearLayout mLlImage;
    @BindView(R.id.ll_assets_detail_market_price)  LinearLayout mLlAssetsMarketPrice;
    @BindView(R.id.ll_survey)  LinearLayout mLlSurvey;
    @BindView(R.id.ll_asset_grade)  LinearLayout mLlAssetGrade;
    @BindView(R.id.tv_assets_file_detail_grade)  TextView mTvAssetsGrade;
    private RelativeDialog mRelativeDialog;
    @BindView(R.id.tv_assets_file_detail_address)  TextView mTvAddress;
    @BindView(R.id.tv_assets_file_detail_relative)  TextView mTvRelative;
    @BindView(R.id.tv_assets_file_detail_assets_type)  TextView mTvCertificationType;
    @BindView(R.id.tv_assets_file_detail_assets_state)  TextView mTvAssetsState;
    @BindView(R.id.tv_assets_file_detail_mortgage_state)  TextView mTvAssetsMortgageState;
    /**
     * Survey items for the asset, rebuilt from the survey info on each detail reply and then
     * filled with the research text values.
     */
    private List<IndustryInfo>mIndustryInfoList=new ArrayList<IndustryInfo>();
    /**
     * Backing list for the photo grid. It is cleared and refilled in place on each image reply,
     * and indexes into it also serve as viewer positions for image deletion.
     */
    private List<ImageListBean>imageListBeanList=new ArrayList<ImageListBean>();
    private HintDialog mCopyNotCopy;
    /**
     * Grade uid from the intent. The values "0", "null" and empty all count as no grade.
     */
    private String grade_uid = "";
    private String mLocationStr;
    /**
     * Map coordinates, 0 until a detail reply or a map result sets them; they are handed to the
     * map screens as the starting point.
     */
    private double mCoordX=0;
    private double mCoordY=0;
    /**
     * Extra fields shown in rvExtendField; cleared and refilled in place on each detail reply,
     * then the adapter is notified.
     */
    private List<CommonExtendBean>extendFiledList = new ArrayList<>();
    private AssetExtendFiledShowAdapter extendFiledAdapter;
    /**
     * System init data parsed once when the activity object is constructed, before onCreate; here
     * it only supplies the map's can-select flag.
     */
    private Init init = new InitAPI(this).jsonSystemDataInit();
    /**
     * Starts this screen with the grade list and current grade uid. The list is cast to
     * Serializable, so its runtime class must implement it or the cast throws ClassCastException.
     * SINGLE_TOP stops a second copy from being created when this screen is already on top.
     */
    public static void launch(Context context, String memberId, int type, VerAllAssetsFile verAllAssetsFile, int isNeedMap, int isNoNeedValue, int isNeedEvaluate, List<AssetsGradeBean> gradeBeanList, String grade_uid){
        Intent intent = new Intent(context,AssetsFileDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("verAllAssetsFile", verAllAssetsFile);
        intent.putExtra("memberId", memberId);
        intent.putExtra("type", type);
        intent.putExtra("isNeedMap",isNeedMap);
        intent.putExtra("isNoNeedValue",isNoNeedValue);
        intent.putExtra("isNeedEvaluate",isNeedEvaluate);
        intent.putExtra("grade_list", (Serializable) gradeBeanList);
        intent.putExtra("grade_uid", grade_uid);
        context.startActivity(intent);
    }

    /**
     * Same as the full overload but without grade_list and grade_uid, so initData finds no grade
     * list and hides the grade row.
     */
    public static void launch(Context context, String memberId, int type, VerAllAssetsFile verAllAssetsFile, int isNeedMap, int isNoNeedValue, int isNeedEvaluate){
        Intent intent = new Intent(context,AssetsFileDetailsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("verAllAssetsFile", verAllAssetsFile);
        intent.putExtra("memberId", memberId);
        intent.putExtra("type", type);
        intent.putExtra("isNeedMap",isNeedMap);
        intent.putExtra("isNoNeedValue",isNoNeedValue);
        intent.putExtra("isNeedEvaluate",isNeedEvaluate);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_file_details_new;
    }

    /**
     * Reads the launch extras and sets row visibility from them, then wires the photo grid, the
     * map listener, the more menu and the extra-field list. The asset fields are only filled
     * later, by assetsCallback.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData() {
        gradeList = new ArrayList<>();
        mUpLoadFilePresenter = new UpLoadFilePresenter();
        mClientPresenter = new ClientPresenter();
        // The intent must carry a non-null asset, since its name is read on the next line and its
        // uid and cert id are read in onResume.
        mVerAllAssetsFile = (VerAllAssetsFile) getIntent().getSerializableExtra("verAllAssetsFile");
        mTvTitle.setText(mVerAllAssetsFile.getAsset_name());
        mMemberId = getIntent().getStringExtra("memberId");
        mType = getIntent().getIntExtra("type",0);
        // Type 1 hides grade and images without a matching else, so the later grade-list check can
        // still hide the grade row for any type.
        if (mType == 1){
            mLlAssetGrade.setVisibility(View.GONE);
            mLlImage.setVisibility(View.GONE);
        }
        // Force-sale and market price rows and their divider views move together: shown for types
        // 5 and 11, hidden for every other type.
        if (mType == 5||mType == 11){
            mLlAssetsForceSalePrice.setVisibility(View.VISIBLE);
            mViewAssetsForceSalePrice.setVisibility(View.VISIBLE);
            mLlAssetsMarketPrice.setVisibility(View.VISIBLE);
            mViewAssetsMarketPrice.setVisibility(View.VISIBLE);
        }else {
            mLlAssetsForceSalePrice.setVisibility(View.GONE);
            mViewAssetsForceSalePrice.setVisibility(View.GONE);
            mLlAssetsMarketPrice.setVisibility(View.GONE);
            mViewAssetsMarketPrice.setVisibility(View.GONE);
        }
        mIsNoNeedValue = getIntent().getIntExtra("isNoNeedValue",0);
        mIsNeedEvaluate = getIntent().getIntExtra("isNeedEvaluate",1);
        List<AssetsGradeBean> dataList = (List<AssetsGradeBean>) getIntent().getSerializableExtra("grade_list");
        grade_uid = getIntent().getStringExtra("grade_uid");
        // Cleared before refilling so that a repeated initData call cannot leave duplicate grades
        // behind.
        gradeList.clear();
        if (dataList!=null&&!dataList.isEmpty()) {
            gradeList.addAll(dataList);
            Logger.d("AssetsFileDetailsActivity", "--mGradeList---" + gradeList);
            // A grade label is shown only for a real uid. With uid "7" and grades whose uids are
            // "5" and "7", the label becomes the text of the "7" entry; with no match it is set to
            // an empty string.
            if (!TextUtils.equals("0",grade_uid)&&!TextUtils.equals("null",grade_uid)&&!TextUtils.isEmpty(grade_uid)) {
                String gradeStr = "";
                // The loop does not break, so if two grades share the uid the last one wins.
                for (AssetsGradeBean grade : gradeList) {
                    if(TextUtils.equals(grade.getUid(),grade_uid))
                        gradeStr = grade.getText(this);
                }
                mTvAssetsGrade.setText(gradeStr);
            }
        }else{
            // With no grade list there is nothing to choose from, so the whole grade row is
            // hidden.
            mLlAssetGrade.setVisibility(View.GONE);
        }

        // The intent copy's address text, when present and not the literal "null", is shown as the
        // map hint until a map result or a later edit replaces it.
        String address = mVerAllAssetsFile.getAddress_detail();
        if (!TextUtils.isEmpty(address)&&!"null".equals(address)){
            mTvGoogleMapDetail.setTextColor(getResources().getColor(R.color.colorRed1));
            mTvGoogleMapDetail.setText(getString(R.string.assets_location)+": "+address);
        }
        // The map row is shown only when isNeedMap is exactly 1; the default 0 hides it.
        int isMap = getIntent().getIntExtra("isNeedMap",0);
        if (isMap != 1){
            mLayoutGoogleMap.setVisibility(View.GONE);
        }
        // isNoNeedValue 1 hides the value rows. Otherwise isNeedEvaluate decides whether the price
        // fields can be tapped, and a disabled view does not deliver clicks to onClick.
        if ( mIsNoNeedValue == 1){
            mLayoutRentals.setVisibility(View.GONE);
            mLayoutValuation.setVisibility(View.GONE);
        }else {
            mLayoutRentals.setVisibility(View.VISIBLE);
            mLayoutValuation.setVisibility(View.VISIBLE);
            if (mIsNeedEvaluate ==1){
                mTvAssetsValuation.setEnabled(true);
                mTvAssetsForceSalePrice.setEnabled(true);
                mTvAssetsMarketPrice.setEnabled(true);
            }else {
                mTvAssetsValuation.setCompoundDrawables(null,null,null,null);
                mTvAssetsValuation.setEnabled(false);
                mTvAssetsForceSalePrice.setCompoundDrawables(null,null,null,null);
                mTvAssetsForceSalePrice.setEnabled(false);
                mTvAssetsMarketPrice.setCompoundDrawables(null,null,null,null);
                mTvAssetsMarketPrice.setEnabled(false);
            }
        }
        // lock runs after the flag handling so that, for a locked asset, it disables fields the
        // flags may have just enabled.
        lock();
        // The photo adapter has to exist before the image reply arrives, because imageCallback
        // notifies mPhotosShowRvAdapter.
        showNetWorkPhoto();

        // Locked assets only show the location, otherwise it can be picked on the map
        setLocationServiceListener(new LocationServiceListener() {
            @Override
            public void gpsOpenListener() {
                // The lock flag is read when the listener fires, from the intent copy, and the
                // coordinates come from the latest detail reply or map result.
                boolean lock =mVerAllAssetsFile.getIs_locked() == 1;
                if (lock){
                    LocationMapLookOverActivity.launch(AssetsFileDetailsActivity.this,mCoordX,mCoordY,mLocationStr);
                }else {
                    // In this branch lock is false, so the picker is opened unlocked, with the
                    // system flag deciding whether selection is allowed.
                    LocationMapActivity.launch(AssetsFileDetailsActivity.this,mMemberId,mCoordX,mCoordY,mLocationStr,init.getMapIsCanSelect(),lock);
                }
            }
        });
        // The more button starts with video and survey entries. assetsCallback adds or removes
        // delete depending on state, and lock removes video for locked assets.
        mBtnRight.setVisibility(View.VISIBLE);
        mBtnRight.setImageResource(R.drawable.more_white);
        addPopupWindowBean(mPopupWindowBeanList,R.drawable.video_black,R.string.video, POPUP_WINDOW_POSITION_VIDEO);
        addPopupWindowBean(mPopupWindowBeanList,R.drawable.icon_social_survey,R.string.comment, POPUP_WINDOW_POSITION_SURVEY);
        // Must run before any detail reply, because assetsCallback calls notifyDataSetChanged on
        // extendFiledAdapter.
        initExtendFieldAdapter();
    }
    /**
     * Vertical list of the asset's extra fields, bound to extendFiledList and separated by
     * RvItemDecoration.
     */
    private void initExtendFieldAdapter(){
        extendFiledAdapter = new AssetExtendFiledShowAdapter(this, extendFiledList);
        rvExtendField.setLayoutManager(new LinearLayoutManager(this));
        rvExtendField.addItemDecoration(new RvItemDecoration(this, 1));
        rvExtendField.setAdapter(extendFiledAdapter);
    }
    /**
     * Read-only three-column photo grid with 2-unit spacing; the add and remove buttons are turned
     * off on the adapter.
     */
    private void showNetWorkPhoto(){
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, imageListBeanList, mRvImage);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        mPhotosShowRvAdapter.setIsShowCancal(false);
        mRvImage.setLayoutManager(new GridLayoutManager(this,3));
        mRvImage.addItemDecoration(new GridSpacingItemDecoration(3, 2,false));
        mRvImage.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // pathList is rebuilt on each tap from the current images, in list order, so the
                // tapped position lines up with the same image in the viewer.
                pathList.clear();
                for (int i = 0; i < imageListBeanList.size(); i++) {
                    String filePath  = imageListBeanList.get(i).getImage_url();
                    pathList.add(filePath);
                }
                ImageShowActivity.launch(AssetsFileDetailsActivity.this,1200,false,0,false,true,position,pathList);
            }
            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
    }
    /**
     * Refetches the asset and its images on every resume, so changes made in child screens show up
     * when the user comes back. It relies on initData having set the presenter and the intent
     * asset.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Detail is requested by asset uid and handled by assetsCallback.
        mUpLoadFilePresenter.getAllAssetsDetail(mMemberId, ""+mVerAllAssetsFile.getUid(),assetsCallback);

        // Images are requested by cert id rather than asset uid and handled by imageCallback.
        mUpLoadFilePresenter.getAssetsLibImage(mMemberId, ""+mVerAllAssetsFile.getCert_id(),imageCallback);
    }

    /**
     * For a locked asset (is_locked 1 on the intent copy), turns off the editable fields, hides
     * the add-image button and removes the video menu entry. Nothing is turned back on when the
     * asset is unlocked.
     */
    private void lock(){
        if (mVerAllAssetsFile.getIs_locked() == 1){
            mTvResearch.setEnabled(false);
            mTvResearch.setCompoundDrawables(null,null,null,null);
            mTvAddress.setClickable(false);
            mBtnAddImage.setVisibility(View.GONE);
            mTvAssetsValuation.setCompoundDrawables(null,null,null,null);
            mTvAssetsValuation.setEnabled(false);
            mTvAssetsRentals.setCompoundDrawables(null,null,null,null);
            mTvAssetsRentals.setEnabled(false);
            mTvAssetsState.setCompoundDrawables(null,null,null,null);
            mTvAssetsState.setEnabled(false);
            mTvRelative.setCompoundDrawables(null,null,null,null);
            mTvRelative.setEnabled(false);
            mTvAddress.setCompoundDrawables(null,null,null,null);
            mTvAddress.setEnabled(false);
            mTvGoogleMapDetail.setCompoundDrawables(null,null,null,null);
            mTvGoogleMapDetail.setEnabled(false);
            removePopupWindowBean(mPopupWindowBeanList, POPUP_WINDOW_POSITION_VIDEO);
        }
    }
    /**
     * One handler for every bound view, dispatched on view id.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    @OnClick({R.id.back,R.id.btn_topbar_left,R.id.btn_topbar_right,R.id.tv_assets_file_detail_relative,R.id.tv_assets_google_map_detail_hint,
            R.id.tv_assets_file_detail_valuation,R.id.tv_assets_file_detail_force_sale_price,R.id.tv_assets_file_detail_grade,
            R.id.tv_assets_file_detail_rentals,R.id.tv_assets_file_detail_research,R.id.tv_assets_file_detail_assets_state,
            R.id.tv_assets_file_detail_market_price,R.id.tv_assets_file_detail_address,R.id.iv_assets_file_detail_info,
            R.id.tv_assets_file_detail_online_sale_price,R.id.btn_assets_file_detail_add_image,R.id.tv_assets_file_detail_owner_price})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the more menu; clickPosition receives the position id given when each entry
            // was added.
            case R.id.btn_topbar_right:
                switchUnitWindow(mBtnRight, mPopupWindowBeanList, new BaseActivity.OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int position) {
                        switch (position) {
                            case POPUP_WINDOW_POSITION_COPY:
                                copyAssets();
                                break;
                            case POPUP_WINDOW_POSITION_DELETE:
                                // The delete confirmation is built once and reused; its listener
                                // reads fields, so it stays valid between uses.
                                if (null == mDeletePromptDialog) {
                                    mDeletePromptDialog = new PromptDialog(AssetsFileDetailsActivity.this, getString(R.string.sure_delete), true, new PromptDialog.PromptDialogButtonListener() {
                                        @Override
                                        public void onResult(int mResult) {
                                            if (mResult == 1) {
                                                // On confirm the dialog stays open;
                                                // deleteAssetsCallback dismisses it and closes the
                                                // screen on success.
                                                mUpLoadFilePresenter.deleteMemberAssetsFile("" + mVerAllAssetsFile.getUid(), deleteAssetsCallback);
                                            } else {
                                                mDeletePromptDialog.dismiss();
                                            }
                                        }
                                    });
                                }
                                mDeletePromptDialog.show();
                                break;
                            case POPUP_WINDOW_POSITION_IMAGE:
                                break;
                            // Videos are listed by the asset's member id and uid, with the asset
                            // video type from Constants.
                            case POPUP_WINDOW_POSITION_VIDEO:
                                VideoListActivity.launch(AssetsFileDetailsActivity.this,""+mVerAllAssetsFile.getMember_id(), String.valueOf(Constants.videoType.asset),""+ mVerAllAssetsFile.getUid());
                                break;
                            case POPUP_WINDOW_POSITION_SURVEY:
                                AssetSurveyListActivity.launch(AssetsFileDetailsActivity.this, String.valueOf(mVerAllAssetsFile.getUid()));
                                break;
                            default:
                                break;
                        }
                    }
                });
                break;
            case R.id.btn_assets_file_detail_add_image:
                // Opens the extra-image screen for this cert id; the new images appear through the
                // image fetch in onResume.
                AssetsOtherImageAddActivity.launch(this, ""+mVerAllAssetsFile.getCert_id(),""+mVerAllAssetsFile.getMember_id(),2);
                break;
            case R.id.iv_assets_file_detail_info:
                // Flips the flag and then shows or hides the info block, switching the arrow icon
                // to match.
                isAssetInfoExpanded = !isAssetInfoExpanded;
                if (isAssetInfoExpanded) {
                    ivShowOrHideAssetInfo.setImageResource(R.drawable.common_unfold);
                    llAssetInfo.setVisibility(View.VISIBLE);
                } else {
                    ivShowOrHideAssetInfo.setImageResource(R.drawable.common_fold);
                    llAssetInfo.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_assets_file_detail_address:
                // The address editor chosen depends on the server copy's address_ref_type:
                // "business_location" opens the address history, any other value opens the address
                // picker.
                if (mVerAllAssetsFileNet == null) {
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                } else if ("business_location".equals(mVerAllAssetsFileNet.getAddress_ref_type())) {
                    AssetsBusinessAddressHistoryActivity.launch(AssetsFileDetailsActivity.this, mMemberId, String.valueOf(mVerAllAssetsFile.getUid()));
                } else {
                    SelectAddressForAssetsDetailActivity.launch(AssetsFileDetailsActivity.this, String.valueOf(mVerAllAssetsFile.getUid()));
                }
                break;
            case R.id.tv_assets_google_map_detail_hint:
                // The hint is made unclickable before checking location service, which blocks
                // double launches; onActivityResult makes it clickable again when the map returns.
                mTvGoogleMapDetail.setClickable(false);
                checkLocationService();
                break;
            case R.id.tv_assets_file_detail_relative:
                // The relative dialog opens only when the server copy has at least one relative;
                // otherwise the tap does nothing.
                List<VerAllAssetsFile.AllRelativeListBean> mRelativeListBeanList = mVerAllAssetsFileNet == null ? null : mVerAllAssetsFileNet.getAll_relative_list();
                if (mRelativeListBeanList != null && mRelativeListBeanList.size() > 0){
                    relativeDialog(mRelativeListBeanList);
                }
                break;
            case R.id.tv_assets_file_detail_market_price:
            case R.id.tv_assets_file_detail_force_sale_price:
            case R.id.tv_assets_file_detail_valuation:
            case R.id.tv_assets_file_detail_online_sale_price:
            case R.id.tv_assets_file_detail_owner_price:
                // All five price fields open the same evaluation screen, pre-filled from the
                // server copy, including whether the app may edit the price and the message to
                // show.
                if(mVerAllAssetsFileNet != null){
                    AssetsEvaluateActivity.launch(AssetsFileDetailsActivity.this, "",""+mVerAllAssetsFileNet.getUid(),
                            mVerAllAssetsFileNet.getAsset_type(), mVerAllAssetsFileNet.getAsset_type_name(), mVerAllAssetsFileNet.getAsset_name(),
                            mVerAllAssetsFileNet.getOfficer_evaluation(), mVerAllAssetsFileNet.getForce_sale_price(),
                            mVerAllAssetsFileNet.getMarket_price(), mVerAllAssetsFileNet.getRemark(), mVerAllAssetsFileNet.getOfficer_owner_price(),
                            mVerAllAssetsFileNet.getOfficer_online_sale_price(), mVerAllAssetsFileNet.getIs_app_can_edit_evaluation_price(),
                            mVerAllAssetsFileNet.getEvaluation_price_msg());
                }else{
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                }
                break;
            case R.id.tv_assets_file_detail_rentals:
                // Fetches the rental record first; assetsRentalCallback then picks the create or
                // edit screen.
                mClientPresenter.getClientAssetsRental(""+mVerAllAssetsFile.getUid(),assetsRentalCallback);
                break;
            case R.id.tv_assets_file_detail_grade:
                // A fresh dialog is built each time, so it always shows the current gradeList.
                gradeSelectDialog = new AssetGradeSelectDialog(this, getString(R.string.assets_grade),  gradeList,false);
                gradeSelectDialog.setOnItemClickListener(new AssetGradeRvAdapter.OnItemClickListener() {
                    @Override
                    public void onSelectListener(final int position) {
                        // The confirmation dialog is reused, but its listener is set again on each
                        // selection so that it captures the current position.
                        if (mChangeGradePromptDialog == null) {
                            mChangeGradePromptDialog = new PromptDialog(AssetsFileDetailsActivity.this, getString(R.string.are_you_want_to_change_asset_grade), true);
                        }
                        mChangeGradePromptDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int mResult) {
                                if(mResult == 1){
                                    // The grade id sent is the entry's value, not its uid, which
                                    // is the field used for the label lookups.
                                    String uid = gradeSelectDialog.getDataList().get(position).getValue();
                                    changeGrade(uid);
                                }
                                mChangeGradePromptDialog.dismiss();
                                gradeSelectDialog.dismiss();
                                // The detail is refetched in both the confirm and the cancel case,
                                // straight after changeGrade is started and not from its callback.
                                mUpLoadFilePresenter.getAllAssetsDetail(mMemberId, ""+mVerAllAssetsFile.getUid(),assetsCallback);
                            }
                        });
                        mChangeGradePromptDialog.show();
                    }

                    @Override
                    public void onDetailClickListener(int position) {
                        Logger.d("AssetsFileDetailsActivity", "click");
                        // A grade without a description shows a toast instead of opening the
                        // detail screen.
                        if (gradeSelectDialog.getDataList().get(position).getDescription() == null || TextUtils.isEmpty(gradeSelectDialog.getDataList().get(position).getDescription())) {
                            ToastUtil.messageToast(AssetsFileDetailsActivity.this, getString(R.string.there_is_no_more_description_about_this));
                            return;
                        }
                        AssetGradeDetailActivity.launch(AssetsFileDetailsActivity.this, gradeSelectDialog.getDataList().get(position));
                    }
                });
                gradeSelectDialog.show();
                break;
            case R.id.tv_assets_file_detail_research:
                if(mVerAllAssetsFileNet != null){
                    AssetsFileDetailsResearchActivity.launch(this, "", mVerAllAssetsFileNet);
                }else{
                    ToastUtil.messageToast(this, getString(R.string.loading_failure));
                }
                break;
            case R.id.tv_assets_file_detail_assets_state:
                // States -1 and 11, both labelled invalid, offer to set state 0; any other state
                // offers to set state 1. Each prompt is built once and reused.
                if (mVerAllAssetsFile.getAsset_state() == -1 || mVerAllAssetsFile.getAsset_state() == 11) {
                    if (null == mPromptDialog) {
                        mPromptDialog = new PromptDialog(this, getString(R.string.assets_un_overdue_hint),true, new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int mResult) {
                                if(mResult == 1){
                                    mClientPresenter.updateMemberAssetsState(""+mVerAllAssetsFile.getUid(), 0, updateAssetsStateCallback);
                                }else{
                                    mPromptDialog.dismiss();
                                }
                            }
                        });
                    }
                    mPromptDialog.show();
                }else {
                    if (null == mCancelHintPromptDialog) {
                        mCancelHintPromptDialog = new PromptDialog(this, getString(R.string.assets_overdue_hint),true, new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int mResult) {
                                if(mResult == 1){
                                    mClientPresenter.updateMemberAssetsState(""+mVerAllAssetsFile.getUid(), 1, updateAssetsStateCallback);
                                }else{
                                    mCancelHintPromptDialog.dismiss();
                                }
                            }
                        });
                    }
                    mCancelHintPromptDialog.show();
                }
                break;
            // Both back controls just close the screen.
            case R.id.back:
            case R.id.btn_topbar_left:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Requires the server copy to be loaded, since is_can_copy is read from it. Copyable assets
     * get a confirmation, and the rest get a one-button hint dialog.
     */
    private void copyAssets() {
        if (mVerAllAssetsFileNet.getIs_can_copy() == 1) {
            if (null == mCopyAssetsDialog) {
                mCopyAssetsDialog = new PromptDialog(this, getString(R.string.sure_copy_member_assets), true);
            }
            mCopyAssetsDialog.setPromptDialogButtonListener(new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int mResult) {
                    // is_can_copy is checked again when the user answers, and the dialog is
                    // dismissed whatever the answer.
                    if (mVerAllAssetsFileNet.getIs_can_copy() == 1) {
                        if(mResult == 1){
                            mClientPresenter.copyMemberAssets(mVerAllAssetsFile.getUid()+"",copyMemberAssetsCallback);
                        }
                    }
                    mCopyAssetsDialog.dismiss();
                }
            });
            mCopyAssetsDialog.show();
        } else {
            if (null == mCopyNotCopy) {
                mCopyNotCopy = new HintDialog(this, getString(R.string.prompt), 0, getString(R.string.assets_not_copy), false);
            }
            mCopyNotCopy.show();
        }
    }

    /**
     * The dialog is created once, but the listener and the relative list are set again on every
     * open, so it reflects the latest detail reply.
     */
    private void relativeDialog(List<VerAllAssetsFile.AllRelativeListBean> relativeListBeanList){
        if (null == mRelativeDialog) {

            mRelativeDialog = new RelativeDialog(this,false);
        }
        mRelativeDialog.setRelativeListener(new RelativeDialog.RelativeListener() {
            @Override
            public void onResult(String selectRelativeId,String relativeName) {
                editAssetsRelative(selectRelativeId,relativeName);
            }
        });
        mRelativeDialog.setRelativeListBean(relativeListBeanList);
        mRelativeDialog.show();
    }


    /**
     * Sends the chosen relative id for this asset. Only on success does the label become the
     * single chosen name, replacing the newline-joined owner list until the next detail reply.
     */
    private void editAssetsRelative(String selectRelativeId, final String relativeName){
        mUpLoadFilePresenter.editAssetsRelative(selectRelativeId, "" + mVerAllAssetsFile.getUid(), new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                mTvRelative.setText(relativeName);
                ToastUtil.messageToast(AssetsFileDetailsActivity.this, getString(R.string.success));
            }

            @Override
            public void onShowing() {
                AssetsFileDetailsActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsFileDetailsActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String hint) {
                AppUtil.errorHint(AssetsFileDetailsActivity.this, code, hint,mRelativeLayout);
            }
        });
    }

    /**
     * Handles two independent results: a location chosen on the map, and an image deleted in the
     * image viewer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the location map
        if (requestCode == Constants.START_LOCATION_MAP_AC_REQUEST_CODE){
            // Re-enabled for any result from the map, including cancel, to undo the click block
            // set in onClick.
            mTvGoogleMapDetail.setClickable(true);
            // a location was picked
            if(resultCode == Constants.START_LOCATION_MAP_AC_RESULT_CODE){
                // Missing extras default to 0, and the new values become the start point for the
                // next map launch.
                mCoordX = data.getDoubleExtra("coordX", 0);
                mCoordY = data.getDoubleExtra("coordY", 0);
                mLocationStr = data.getStringExtra("locationStr");
                // The server edit is sent, and the hint is updated at once, before the reply;
                // editAssetsCallback only shows a toast.
                mClientPresenter.editAssetsAddress(""+mVerAllAssetsFile.getUid(),mCoordX,mCoordY,mLocationStr,editAssetsCallback);
                mTvGoogleMapDetail.setTextColor(getResources().getColor(R.color.colorRed1));
                mTvGoogleMapDetail.setText(getString(R.string.assets_location)+": "+mLocationStr);
            }

        }
        // Checked on the result code alone, whatever the request code, so any screen returning
        // DELETE_IMAGE_RESULT_CODE triggers a deletion.
        if (resultCode == Constants.DELETE_IMAGE_RESULT_CODE){
            int deletePosition = data.getIntExtra("deletePosition",0);
            // A missing deletePosition defaults to 0, the first image. The index refers to
            // imageListBeanList, whose order the viewer received through pathList.
            final ImageListBean imageListBean = imageListBeanList.get(deletePosition);
            mUpLoadFilePresenter.deleteAssetsLibImg(imageListBean.getUid(),imageListBean.getRef_type(), imageListBean.getRef_id(), new IHttpEmptyCallback() {
                @Override
                public void onSuccess() {
                    // The image is removed from the grid only once the server confirms; on failure
                    // the list is left unchanged.
                    imageListBeanList.remove(deletePosition);
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                    ToastUtil.messageToast(AssetsFileDetailsActivity.this, getString(R.string.success));
                }

                @Override
                public void onShowing() {
                    AssetsFileDetailsActivity.this.onShowing();
                }

                @Override
                public void onHideing() {
                    AssetsFileDetailsActivity.this.onHideing();
                }

                @Override
                public void onFailed(int code, String hint) {
                    AppUtil.errorHint(AssetsFileDetailsActivity.this, code, hint,  mRelativeLayout);
                }
            });
        }
    }

    /**
     * Maps cert type codes 4, 5, 9 and 11 to house, car, land and moto-property labels, and any
     * other code to "-".
     */
    private String assetsType(int certType){
        switch (certType) {
            case 4:
                return getString(R.string.house);
            case 5:
                return getString(R.string.car);
            case 9:
                return getString(R.string.land);
            case 11:
                return getString(R.string.moto_property);
        }

        return "-";
    }
    /**
     * Sends the new grade for this asset. Success only shows a toast; the label changes when a
     * detail reply brings the new grade.
     */
    private void changeGrade(String gradeId){
        mClientPresenter.changeAssetGrade(String.valueOf(mVerAllAssetsFile.getUid()),  gradeId, new IHttpEmptyCallback() {
            @Override
            public void onSuccess() {
                ToastUtil.messageToastLong(AssetsFileDetailsActivity.this, getString(R.string.success));
            }

            @Override
            public void onShowing() {
                AssetsFileDetailsActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsFileDetailsActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String hint) {
                AssetsFileDetailsActivity.this.onFailed(code, hint);
            }
        });
    }

    /**
     * Position ids passed to addPopupWindowBean and matched in clickPosition; their values do not
     * depend on the order in which entries are added.
     */
    private static final int POPUP_WINDOW_POSITION_COPY = 0;
    private static final int POPUP_WINDOW_POSITION_DELETE = 1;
    private static final int POPUP_WINDOW_POSITION_IMAGE = 2;
    private static final int POPUP_WINDOW_POSITION_VIDEO = 3;
    private static final int POPUP_WINDOW_POSITION_SURVEY = 4;
    /**
     * Entries currently in the more menu, changed by initData, lock and assetsCallback.
     */
    private List<PopupWindowBean> mPopupWindowBeanList = new ArrayList<>();


    /**
     * Amount listeners that re-read the survey items on each call.
     */
    private AssetsResearchShowRvAdapter.OnRvItemAmountListeners listeners=new AssetsResearchShowRvAdapter.OnRvItemAmountListeners() {
        @Override
        public void OnItemIncomeClickListener(String amount) {
            // Walks mIndustryInfoList and parses the edit text of each "income" item; every match
            // overwrites income, so the last such item decides the value.
            double income = 0 ;
            for (int i = 0; i < mIndustryInfoList.size(); i++) {
                IndustryInfo industryInfo = mIndustryInfoList.get(i);
                String  type =  industryInfo.getType();
                if ("income".equals(type)){
                    String  lookupAmount =industryInfo.getEdit() ;
                    if (!TextUtils.isEmpty(lookupAmount)){
                        // Thousands separators are stripped first, so "1,250.50" reaches
                        // AppUtil.formatDouble as "1250.50". Empty text is passed through
                        // unchanged.
                        income=AppUtil.formatDouble(lookupAmount.replaceAll(",",""));
                    }else {
                        income=AppUtil.formatDouble(lookupAmount);
                    }

                }
            }
        }

        @Override
        public void OnItemExpenseClickListener(String amount) {
            // Same walk for "expense" items, with the same comma stripping and the same rule that
            // the last match decides the value.
            double expense = 0 ;
            for (int i = 0; i < mIndustryInfoList.size(); i++) {
                IndustryInfo industryInfo = mIndustryInfoList.get(i);
                String  type =  industryInfo.getType();
                if ("expense".equals(type)){
                    String  lookupAmount =industryInfo.getEdit();
                    if (!TextUtils.isEmpty(lookupAmount)){
                        expense= AppUtil.formatDouble(lookupAmount.replaceAll(",",""));
                    }else {
                        expense=AppUtil.formatDouble(lookupAmount);
                    }
                }
            }
        }
    };
    /**
     * Image URLs handed to ImageShowActivity, rebuilt from imageListBeanList on every tap.
     */
    private List<String>pathList=new ArrayList<>();

    /**
     * Replaces the photo list with the reply. A null reply leaves the grid empty rather than
     * keeping the old images.
     */
    private IHttpListCallback<ImageListBean>imageCallback=new IHttpListCallback<ImageListBean>() {
        @Override
        public void onSuccess(List<ImageListBean> dataList) {
            imageListBeanList.clear();
            if(dataList!=null)
                imageListBeanList.addAll(dataList);
            mPhotosShowRvAdapter.notifyDataSetChanged();

        }

        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String hint) {
            AppUtil.errorHint(AssetsFileDetailsActivity.this, code, hint, mRelativeLayout);
        }
    };

    /**
     * Reused buffer for the owner names; it is emptied at the start of each detail reply so names
     * do not pile up over repeated resumes.
     */
    private StringBuffer relativeStrBuf = new StringBuffer();

    /**
     * Main fill step for a detail reply: stores the server copy, writes every field, rebuilds the
     * owner names, the menu, the survey items, the address and the extra fields, then applies lock
     * again.
     */
    private IHttpBeanCallback<VerAllAssetsFile>assetsCallback=new IHttpBeanCallback<VerAllAssetsFile> (){

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onSuccess(final VerAllAssetsFile bean) {
            // Stored first, so the click handlers can use the server copy as soon as this reply is
            // handled.
            mVerAllAssetsFileNet = bean;
            // The server address becomes the label passed to the map screens.
            mLocationStr = bean.getAddress_detail();
            mTvAssetsName.setText(bean.getAsset_name());
            mTvAssetsType.setText(bean.getAsset_type_name());
            // A new InitAPI is built here rather than using the init field; the cert type name is
            // looked up by the asset's cert type key.
            InitAPI init = new InitAPI(AssetsFileDetailsActivity.this);
            String certName = init.jsonSystemDataInit().getAssetCertTypeJson().optString(bean.getAsset_cert_type());
            mTvCertificationType.setText(certName);
            mTvAssetsSn.setText(bean.getAsset_sn());
            tvOwnerPrice.setText(AppUtil.formatAmountString(bean.getOfficer_owner_price()));
            tvOnlineSalePrice.setText(AppUtil.formatAmountString(bean.getOfficer_online_sale_price()));
            // Empty price strings show "0.00"; non-empty ones must parse as a double, because
            // Double.parseDouble throws NumberFormatException otherwise.
            mTvAssetsValuation.setText(TextUtils.isEmpty(bean.getOfficer_evaluation()) ? "0.00" : AppUtil.formatAmount(Double.parseDouble(bean.getOfficer_evaluation())));
            mTvAssetsForceSalePrice.setText(TextUtils.isEmpty(bean.getForce_sale_price()) ? "0.00" : AppUtil.formatAmount(Double.parseDouble(bean.getForce_sale_price())));
            mTvAssetsMarketPrice.setText(!TextUtils.isEmpty(bean.getMarket_price()) ? AppUtil.formatAmount(Double.parseDouble(bean.getMarket_price())) : "0.00");
            // Rent goes to formatAmount as returned, without the empty check the price strings
            // get.
            mTvAssetsRentals.setText(AppUtil.formatAmount(bean.getOfficer_rent()));
            mTvAssetsState.setText(assetsState(bean.getAsset_state()));
            // Coordinates from the server overwrite any earlier map choice, so the next map launch
            // starts from the stored position.
            mCoordX = bean.getCoord_x();
            mCoordY = bean.getCoord_y();
            authenticationSatte(bean.getAsset_state());
            // Only mortgage state 1 shows "Yes"; every other value shows "No".
            if(bean.getMortgage_state() == 1){
                mTvAssetsMortgageState.setText("Yes");
            }else{
                mTvAssetsMortgageState.setText("No");
            }
            // Grade label taken from the server's grade uid. With no match the label keeps its
            // previous text, and with several matches the last one wins.
            if(gradeList != null && !gradeList.isEmpty()){
                for (AssetsGradeBean grade : gradeList) {
                    if(TextUtils.equals(grade.getUid(),bean.getGrade())){
                        mTvAssetsGrade.setText(grade.getText(AssetsFileDetailsActivity.this));
                    }
                }
            }
            // Names of the related persons who are owners
            List<VerAllAssetsFile.AllRelativeListBean>mRelativeListBeanList = bean.getAll_relative_list();
            if (mRelativeListBeanList!=null){
                // Only owners (is_owner 1) are listed, one per line, and each is flagged with
                // setIs_owner_sub(1). For relatives A (owner), B and C (owner) the text is "A\nC";
                // with no owners it is empty.
                relativeStrBuf.delete(0,relativeStrBuf.length());
                for (int i = 0; i < mRelativeListBeanList.size(); i++) {
                    if (mRelativeListBeanList.get(i).getIs_owner() == 1){
                        mRelativeListBeanList.get(i).setIs_owner_sub(1);
                        if (relativeStrBuf.length() == 0){
                            relativeStrBuf.append(mRelativeListBeanList.get(i).getRelative_name());
                        }else {
                            relativeStrBuf.append( "\n"+mRelativeListBeanList.get(i).getRelative_name());
                        }
                    }
                }
                mTvRelative.setText(relativeStrBuf.toString());
            }else {
                // A null relative list shows the "own" label instead.
                mTvRelative.setText(getString(R.string.own));
            }
            // Delete is offered only while the state is below 100, so states 100 and 110 lose the
            // entry on this reply.
            if (bean.getAsset_state() < 100){
                addPopupWindowBean(mPopupWindowBeanList,R.drawable.delete_black,R.string.delete, POPUP_WINDOW_POSITION_DELETE);
            }else {
                removePopupWindowBean(mPopupWindowBeanList, POPUP_WINDOW_POSITION_DELETE);
            }

            // With survey info, its industry items replace the list and research is enabled;
            // without it, research is disabled and loses its drawables.
            mIndustryInfoList.clear();
            List<IndustryInfo> industryInfoList = null;
            VerAllAssetsFile.SurveyInfoBean surveyInfoBean = bean.getSurvey_info();
            if(surveyInfoBean != null){
                industryInfoList = surveyInfoBean.industryJsonList();
                mIndustryInfoList.addAll(industryInfoList);
                mTvResearch.setEnabled(true);
            }else{
                mTvResearch.setEnabled(false);
                mTvResearch.setCompoundDrawables(null,null,null,null);
            }

            // When research text is present and not the literal "null", each survey item's edit
            // value is filled from it by the item's key. The same item objects are re-added to the
            // cleared list.
            String survey_info = bean.getResearch_text();
            if (!TextUtils.isEmpty(survey_info)&&!"null".equals(survey_info)) {
               List<IndustryInfo> list = new ArrayList<>();
               for (int i = 0; i <mIndustryInfoList.size() ; i++) {
                   IndustryInfo industryInfo =mIndustryInfoList.get(i);
                   industryInfo.setEdit(bean.getResearchTextValue(industryInfo.getKey()));
                   list.add(industryInfo);
               }
                mIndustryInfoList.clear();
                mIndustryInfoList.addAll(list);
            }

            String key[] = new String[]{"square", "price_per_square", "evaluation"};
            for (int i = 0; i < key.length; i++) {
                for (IndustryInfo industryInfo:mIndustryInfoList){
                    industryInfo.getKey();
                }
            }
            // lock runs again here because the survey step above may have re-enabled research for
            // a locked asset.
            lock();
            // The detailed address wins. Otherwise, when getId1_text is set, an address is
            // composed, e.g. house "12", street "Main", no group gives "No. 12,Street Main,"
            // followed by getId4_text, getId3_text, getId2_text and getId1_text, comma-joined. If
            // neither is available the label is left as it was.
            if (!TextUtils.isEmpty(mVerAllAssetsFileNet.getAddress_detail())){
                mTvAddress.setText(mVerAllAssetsFileNet.getAddress_detail());
            }else {
                if (!TextUtils.isEmpty(mVerAllAssetsFileNet.getId1_text())&&!"null".equals(mVerAllAssetsFileNet.getId1_text())){
                    String group = !TextUtils.isEmpty(mVerAllAssetsFileNet.getAddress_group()) ? "Group "+mVerAllAssetsFileNet.getAddress_group()+"," : "";
                    String street = !TextUtils.isEmpty(mVerAllAssetsFileNet.getStreet()) ? "Street "+mVerAllAssetsFileNet.getStreet()+"," : "";
                    String houseNo = !TextUtils.isEmpty(mVerAllAssetsFileNet.getHouse_no()) ? "No. "+mVerAllAssetsFileNet.getHouse_no()+"," : "";
                    mTvAddress.setText(houseNo+street+group+mVerAllAssetsFileNet.getId4_text()+","+mVerAllAssetsFileNet.getId3_text()+","+mVerAllAssetsFileNet.getId2_text()+","+mVerAllAssetsFileNet.getId1_text());
                }
            }
            // Cleared first, so an asset without extra fields shows an empty list.
            extendFiledList.clear();
            if (bean.getShow_extend()!=null&&bean.getShow_extend().size()>0){
                extendFiledList.addAll(bean.getShow_extend());
            }
            extendFiledAdapter.notifyDataSetChanged();
        }

        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String hint) {
            AppUtil.errorHint(AssetsFileDetailsActivity.this, code, hint, mRelativeLayout);
        }
    };

    /**
     * State labels: 100 identified, 110 granted, -1 and 11 invalid, and any other value unchecked.
     */
    private String assetsState(int state){
        switch (state){
            case 100:
                return getString(R.string.identified);
            case 110:
                return getString(R.string.granted);
            case -1:
                return getString(R.string.invalid);
            case 11:
                return getString(R.string.invalid);
            default:
                return getString(R.string.un_checked);
        }
    }
    private void authenticationSatte(int state){
    }

    /**
     * A successful copy shows a long toast and closes this screen.
     */
    private IHttpEmptyCallback copyMemberAssetsCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToastLong(AssetsFileDetailsActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String hint) {
            AssetsFileDetailsActivity.this.onFailed(code, hint);
        }
    };

    /**
     * Result of the map address edit; the hint was already updated before the request was sent.
     */
    private IHttpEmptyCallback editAssetsCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(AssetsFileDetailsActivity.this, getString(R.string.success));
        }
        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String hint) {
            AppUtil.errorHint(AssetsFileDetailsActivity.this, code, hint, mRelativeLayout);
        }
    };

    /**
     * A null rental reply opens the create screen with the intent asset, and an existing rental
     * opens its edit screen.
     */
    private IHttpBeanCallback<AssetsRental> assetsRentalCallback = new IHttpBeanCallback<AssetsRental>() {
        @Override
        public void onSuccess(AssetsRental bean) {
            if(bean == null){
                AssetsRentalSubActivity.launch(AssetsFileDetailsActivity.this, mVerAllAssetsFile,"" ,"");
            }else{
                AssetsRentalEditActivity.launch(AssetsFileDetailsActivity.this,bean,"" ,"");
            }
        }

        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String hint) {
            AppUtil.errorHint(AssetsFileDetailsActivity.this, code, hint, mRelativeLayout);
        }
    };

    /**
     * Dismisses the un-overdue prompt if it is still open, then toasts and closes the screen for
     * either state change.
     */
    private IHttpEmptyCallback updateAssetsStateCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            if (null != mPromptDialog && mPromptDialog.isShowing()) {
                mPromptDialog.dismiss();
            }
            ToastUtil.messageToast(AssetsFileDetailsActivity.this, getString(R.string.update_success));
            finish();
        }

        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String hint) {
            AppUtil.errorHint(AssetsFileDetailsActivity.this, code, hint, mRelativeLayout);
        }
    };

    /**
     * Dismisses the delete prompt left open by the confirm branch, then toasts and closes the
     * screen.
     */
    private IHttpEmptyCallback deleteAssetsCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            if (null != mDeletePromptDialog && mDeletePromptDialog.isShowing()) {
                mDeletePromptDialog.dismiss();
            }
            ToastUtil.messageToast(AssetsFileDetailsActivity.this, getString(R.string.success));
            finish();
        }

        @Override
        public void onShowing() {
            AssetsFileDetailsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            AssetsFileDetailsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String hint) {
            AppUtil.errorHint(AssetsFileDetailsActivity.this, code, hint, mRelativeLayout);
        }
    };
}
