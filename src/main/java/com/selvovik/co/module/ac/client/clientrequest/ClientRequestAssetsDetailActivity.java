/*
 * Shows the survey detail of one asset within a client request and lets the user move from it into
 * the evaluation, research, rental, image and file screens. Each resume fetches the detail again
 * through ClientPresenter; the callback sets which sections are visible, fills the price fields
 * and refills two image grids. Each grid adapter wraps a list that this activity keeps and changes
 * in place, so every change must be followed by notifyDataSetChanged. The fetch callback calls
 * both adapters, so bindPhotoAdapter and showRequestPhoto must have run in initData before it
 * returns. A deletion reported by the image viewer is sent to the server, and the local item is
 * removed only on success.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.AssetInformationBean;
import com.selvovik.co.bean.AssetsDetailBean;
import com.selvovik.co.bean.AssetsRental;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.RentalBean;
import com.selvovik.co.bean.VerAllAssetsFile;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.client.assetsevaluate.AssetsEvaluateActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalEditActivity;
import com.selvovik.co.module.ac.client.rental.AssetsRentalSubActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsFileDetailsResearchActivity;
import com.selvovik.co.module.ac.client.verfication.AssetsOtherImageAddActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:请求详情资产界面
 */
public class ClientRequestAssetsDetailActivity extends NetworkBaseActivity {
    private static String TAG = "ClientRequestAssetsDetailActivity";

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle; //标题
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight; //右上角详情
    @BindView(R.id.rv_assets_survey_research_image)
    RecyclerView rvAssetsFileDetailImage; //图片
    @BindView(R.id.tv_assets_survey_market_price)
    TextView tvMarketPrice;    //市场价值
    @BindView(R.id.tv_assets_survey_valuation)
    TextView tvValuation;  //评定价格
    @BindView(R.id.tv_assets_survey_force_sale_price)
    TextView tvForceSalePrice; //强制价格
    @BindView(R.id.tv_assets_survey_owner_price)
    TextView tvOwnerPrice;
    /**
     * Survey row, shown only when the fetched detail has at least one survey tag.
     */
    @BindView(R.id.ll_assets_file_detail_survey)
    LinearLayout llSurvey;
    /**
     * Rentals row, hidden when converting the detail to a VerAllAssetsFile throws a
     * NullPointerException.
     */
    @BindView(R.id.ll_request_assets_file_detail_rentals)
    LinearLayout llAssetsRentals;
    /**
     * The force-sale and market-price rows and their divider views are shown or hidden together,
     * visible only for asset types 5 and 11.
     */
    @BindView(R.id.ll_assets_survey_force_sale_price)
    LinearLayout mLlAssetsForceSalePrice;
    @BindView(R.id.view_assets_survey_force_sale_price)
    View mViewAssetsForceSalePrice;
    @BindView(R.id.ll_assets_survey_market_price)
    LinearLayout mLlAssetsMarketPrice;
    @BindView(R.id.view_assets_survey_market_price)
    View mViewAssetsMarketPrice;
    /**
     * Whole survey block, hidden when the asset type is 1.
     */
    @BindView(R.id.ll_assets_survey)
    LinearLayout llAssetSurvey;
    @BindView(R.id.tv_assets_survey_online_sale_price)
    TextView tvOnlineSalePrice;
    /**
     * Request-image block, also hidden when the asset type is 1.
     */
    @BindView(R.id.ll_asset_survey_request_image)
    LinearLayout mLlRequestImage;
    @BindView(R.id.rv_assets_survey_request_image)
    RecyclerView mRvRequestImage;
    /**
     * Research-image block, visible only when the asset info flag is_app_show_research_image
     * equals 1.
     */
    @BindView(R.id.ll_assets_survey_research_image)
    LinearLayout mLlResearchImage;

    @BindView(R.id.tv_rentals)
    TextView tvRentals; //租金
    /**
     * Adapter for the research-image grid, backed by imageListBeanList.
     */
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Latest fetched detail; it stays null until the first successful fetch, which is why the
     * click handlers check it first.
     */
    private AssetsDetailBean assetsDetailBean;
    private String mAssetId; //资产Id
    private String mRequestId;//请求Id

    /**
     * Rebuilt on each tap from imageListBeanList so its indexes match adapter positions.
     */
    private List<String> pathList = new ArrayList<>();//查看图片的全文件路径
    /**
     * Cleared and refilled but never reassigned, so the adapter that holds this reference keeps
     * seeing current data.
     */
    private List<ImageListBean> imageListBeanList = new ArrayList<>(); //显示的图片
    private ClientPresenter mClientPresenter = new ClientPresenter();

    private String mMemberId;

    /**
     * Adapter and lists for the request-image grid, handled the same way as the research-image
     * ones.
     */
    private PhotosRvSubShowMultipleAdapter mRequestAdapter;
    private List<ImageListBean> imageRequestList = new ArrayList<>();
    private List<String> pathRequestList = new ArrayList<>();

    /**
     * The extra keys must match those read in initData. With FLAG_ACTIVITY_SINGLE_TOP an instance
     * already at the top of the task is reused instead of a new one being created.
     */
    public static void launch(Context context, String requestId, String assetId, String memberId) {
        Intent intent = new Intent(context, ClientRequestAssetsDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("request_id", requestId);
        intent.putExtra("asset_id", assetId);
        intent.putExtra("member_id", memberId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_request_assets_detail;
    }

    /**
     * Reads the ids from the launch intent and creates both grid adapters; the first data load
     * happens later, in onResume.
     */
    @Override
    protected void initData() {
        tvTopbarTitle.setText(R.string.asset_survey);
        tvTopbarRight.setText(R.string.detail);
        mAssetId = getIntent().getStringExtra("asset_id");
        mRequestId = getIntent().getStringExtra("request_id");
        mMemberId = getIntent().getStringExtra("member_id");
        bindPhotoAdapter();
        showRequestPhoto();
    }


    /**
     * Fetching on every resume reloads the screen when the user comes back from any of the edit or
     * add screens opened below.
     */
    @Override
    protected void onResume() {
        getAssetDetail();
        super.onResume();
    }

    /**
     * Converted file passed to the rental-add screen; if conversion throws, it keeps the value
     * from an earlier fetch, or null.
     */
    private VerAllAssetsFile allAssetsFile;
    /**
     * Rental info from the last fetch; when it is non-null the rentals row opens the edit screen,
     * otherwise the add screen.
     */
    private RentalBean rentalBean;

    /**
     * Requests the survey detail for mRequestId and mAssetId; on success it replaces
     * assetsDetailBean and updates the views from it.
     */
    private void getAssetDetail() {
        mClientPresenter.getAssetSurveyDetail(mRequestId, mAssetId, new IHttpBeanCallback<AssetsDetailBean>() {
            @Override
            public void onSuccess(AssetsDetailBean bean) {
                assetsDetailBean = bean;
                if (assetsDetailBean.getSurveyTag() != null && assetsDetailBean.getSurveyTag().size() > 0) {
                    llSurvey.setVisibility(View.VISIBLE);
                } else {
                    llSurvey.setVisibility(View.GONE);
                }
                // A NullPointerException from the conversion is caught here, so the rest of the
                // callback still runs with the rentals row hidden.
                try {
                    allAssetsFile = assetsDetailBean.changeToVerAllAssetsFile();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    llAssetsRentals.setVisibility(View.GONE);
                }
                // If asset info is missing, every view below keeps what an earlier fetch set, and
                // rentalBean is not updated.
                AssetInformationBean assetInfo = assetsDetailBean.getAsset_info();
                if (null != assetInfo) {
                    mLlResearchImage.setVisibility(assetInfo.getIs_app_show_research_image() == 1 ? View.VISIBLE : View.GONE);
                    // asset_type arrives as a string and is parsed to choose the visible sections;
                    // for example "5" shows the force-sale and market-price rows, and "1" hides
                    // the survey and request-image blocks.
                    int assetType = Integer.parseInt(assetInfo.getAsset_type());
                    if (assetType == 1) {
                        llAssetSurvey.setVisibility(View.GONE);
                        mLlRequestImage.setVisibility(View.GONE);
                    }
                    if (assetType == 5 || assetType == 11) {
                        mLlAssetsForceSalePrice.setVisibility(View.VISIBLE);
                        mViewAssetsForceSalePrice.setVisibility(View.VISIBLE);
                        mLlAssetsMarketPrice.setVisibility(View.VISIBLE);
                        mViewAssetsMarketPrice.setVisibility(View.VISIBLE);
                    } else {
                        mLlAssetsForceSalePrice.setVisibility(View.GONE);
                        mViewAssetsForceSalePrice.setVisibility(View.GONE);
                        mLlAssetsMarketPrice.setVisibility(View.GONE);
                        mViewAssetsMarketPrice.setVisibility(View.GONE);
                    }
                    // Clearing before adding keeps repeated resumes from piling up duplicate
                    // images; the adapter is notified even when the new list is empty.
                    imageListBeanList.clear();
                    if (assetInfo.getResearch_image_list() != null && assetInfo.getResearch_image_list().size() > 0) {
                        imageListBeanList.addAll(assetInfo.getResearch_image_list());
                    }
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                    imageRequestList.clear();
                    if (assetInfo.getImage_list() != null && assetInfo.getImage_list().size() > 0) {
                        imageRequestList.addAll(assetInfo.getImage_list());
                    }
                    mRequestAdapter.notifyDataSetChanged();
                    // Each officer amount is passed through AppUtil.formatAmountString before
                    // display.
                    tvOwnerPrice.setText(AppUtil.formatAmountString(assetInfo.getOfficer_owner_price()));
                    tvOnlineSalePrice.setText(AppUtil.formatAmountString(assetInfo.getOfficer_online_sale_price()));
                    tvValuation.setText(AppUtil.formatAmountString(assetInfo.getOfficer_evaluation()));
                    tvForceSalePrice.setText(AppUtil.formatAmountString(assetInfo.getOfficer_force_sale_price()));
                    tvMarketPrice.setText(AppUtil.formatAmountString(assetInfo.getOfficer_market_price()));
                    tvRentals.setText(AppUtil.formatAmountString(assetInfo.getOfficer_rent()));

                    rentalBean = assetInfo.getAsset_rental_info();
                }
            }

            // The loading and failure callbacks are passed on to the base activity's own handlers.
            @Override
            public void onShowing() {
                ClientRequestAssetsDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ClientRequestAssetsDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                ClientRequestAssetsDetailActivity.this.onFailed(code, message);
            }
        });
    }

    /**
     * Handles every clickable control; all branches except back need the fetched asset info and
     * show a loading-failure toast without it.
     */
    @OnClick({R.id.btn_topbar_left, R.id.ll_assets_survey_owner_price, R.id.ll_assets_survey_online_sale_price, R.id.ll_assets_survey_valuation, R.id.ll_request_assets_file_detail_rentals, R.id.tv_asset_survey_add_image, R.id.ll_assets_file_detail_survey, R.id.ll_assets_survey_force_sale_price, R.id.ll_assets_survey_market_price, R.id.tv_assets_survey_add_request_image, R.id.tv_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            // All five price rows open the same evaluation screen with every officer price, the
            // remark and the edit flag; the uid is turned into a string by concatenation.
            case R.id.ll_assets_survey_owner_price: //房东
            case R.id.ll_assets_survey_online_sale_price: //线上售
            case R.id.ll_assets_survey_valuation:
            case R.id.ll_assets_survey_market_price: //市场价值
            case R.id.ll_assets_survey_force_sale_price: //强制售
                if (assetsDetailBean != null && assetsDetailBean.getAsset_info() != null) {
                    AssetInformationBean assetInfo = assetsDetailBean.getAsset_info();
                    AssetsEvaluateActivity.launch(ClientRequestAssetsDetailActivity.this, mRequestId, assetInfo.getUid() + "", Integer.parseInt(assetInfo.getAsset_type()), assetInfo.getAsset_type_name(), assetInfo.getAsset_name(),
                            assetInfo.getOfficer_evaluation(), assetInfo.getOfficer_force_sale_price(), assetInfo.getOfficer_market_price(), assetInfo.getRemark(), assetInfo.getOfficer_owner_price(), assetInfo.getOfficer_online_sale_price(), assetInfo.getIs_app_can_edit_evaluation_price(),
                            assetInfo.getEvaluation_price_msg());
                } else {
                    ToastUtil.messageToast(ClientRequestAssetsDetailActivity.this, getString(R.string.loading_failure));
                }
                break;
            case R.id.ll_assets_file_detail_survey:
                if (!hasAssetInfo()) {
                    break;
                }
                // Passes a fresh conversion of the current detail rather than the cached
                // allAssetsFile.
                AssetsFileDetailsResearchActivity.launch(this, mRequestId, assetsDetailBean.changeToVerAllAssetsFile());
                break;
            case R.id.ll_request_assets_file_detail_rentals:
                if (!hasAssetInfo()) {
                    break;
                }
                AssetsRental assetsRental = new AssetsRental();
                // Chooses between editing existing rental info and adding new rental info, both
                // keyed by the asset's cert id.
                if (rentalBean != null) {
                    AssetsRentalEditActivity.launch(ClientRequestAssetsDetailActivity.this, rentalBean.changeToAssetsRental(), mRequestId, assetsDetailBean.getAsset_info().getCert_id());
                } else {
                    AssetsRentalSubActivity.launch(ClientRequestAssetsDetailActivity.this, allAssetsFile, mRequestId, assetsDetailBean.getAsset_info().getCert_id());
                }
                break;
            case R.id.tv_assets_survey_add_request_image:
                if (!hasAssetInfo()) {
                    break;
                }
                // Opens the same image-add screen as the add-image button below; the two calls
                // differ only in their last argument, 3 here and 1 there.
                AssetsOtherImageAddActivity.launch(this, mRequestId, mAssetId, assetsDetailBean.getAsset_info().getMember_id(), assetsDetailBean.getAsset_info().getCert_id(),
                        assetsDetailBean, 3);
                break;
            case R.id.tv_asset_survey_add_image: //添加图片
                if (!hasAssetInfo()) {
                    break;
                }
                AssetsOtherImageAddActivity.launch(this, mRequestId, mAssetId, assetsDetailBean.getAsset_info().getMember_id(), assetsDetailBean.getAsset_info().getCert_id(),
                        assetsDetailBean, 1);
                break;
            case R.id.tv_topbar_right: //右上角详情
                if (!hasAssetInfo()) {
                    break;
                }
                // Uses the member id from the launch intent rather than the one in the asset info,
                // and passes the asset info's own conversion to a VerAllAssetsFile.
                AssetsFileDetailsActivity.launch(ClientRequestAssetsDetailActivity.this, mMemberId,0, assetsDetailBean.getAsset_info().changeToVerAllAssetsFile(), 1, 1, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only when both the detail and its asset info are present; otherwise it shows a
     * loading-failure toast, so callers can simply break.
     */
    private boolean hasAssetInfo() {
        if (assetsDetailBean != null && assetsDetailBean.getAsset_info() != null) {
            return true;
        }
        ToastUtil.messageToast(this, getString(R.string.loading_failure));
        return false;
    }

    /**
     * Sets up the research-image grid as three columns with spacing 2, with the add and cancel
     * controls turned off.
     */
    private void bindPhotoAdapter() {
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, imageListBeanList, rvAssetsFileDetailImage);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        mPhotosShowRvAdapter.setIsShowCancal(false);
        rvAssetsFileDetailImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvAssetsFileDetailImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvAssetsFileDetailImage.setAdapter(mPhotosShowRvAdapter);
        // On a tap, every image URL is collected in list order and the viewer opens at the tapped
        // position, so position 2 shows the third URL.
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                //查看图片
                pathList.clear();
                for (int j = 0; j < imageListBeanList.size(); j++) {
                    String imageFile = imageListBeanList.get(j).getImage_url();
                    pathList.add(imageFile);
                }
                ImageShowActivity.launch(ClientRequestAssetsDetailActivity.this, 1200, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                //删除图片
                mClientPresenter.deleteAssetSurveyImage(mAssetId, imageListBeanList.get(position).getUid(), new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(ClientRequestAssetsDetailActivity.this, getResources().getString(R.string.success));
                        imageListBeanList.remove(position);
                        mPhotosShowRvAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onShowing() {
                        ClientRequestAssetsDetailActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        ClientRequestAssetsDetailActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        ClientRequestAssetsDetailActivity.this.onFailed(code, message);
                    }
                });
            }
        });
    }

    /**
     * Sets up the request-image grid the same way as the research grid, with its own list and
     * adapter.
     */
    private void showRequestPhoto() {
        mRequestAdapter = new PhotosRvSubShowMultipleAdapter(this,
                imageRequestList, mRvRequestImage);
        mRequestAdapter.setIsShowAdd(false);
        mRequestAdapter.setIsShowCancal(false);
        mRvRequestImage.setLayoutManager(new GridLayoutManager(this, 3));
        mRvRequestImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvRequestImage.setAdapter(mRequestAdapter);
        mRequestAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                pathRequestList.clear();
                //查看图片
                for (int j = 0; j < imageRequestList.size(); j++) {
                    String imageFile = imageRequestList.get(j).getImage_url();
                    pathRequestList.add(imageFile);
                }

                // asset_state is parsed as an integer, and the viewer's edit option is enabled
                // only when it is at most 110; for example "100" enables it and "120" does not.
                boolean isShowEditOption = Integer.parseInt(assetsDetailBean.getAsset_info().getAsset_state()) <= 110;
                ImageShowActivity.launch(ClientRequestAssetsDetailActivity.this, 1200, false, 0, false,
                        isShowEditOption, position, pathRequestList);
            }

            // Left empty, so the cancel callback has no effect on this grid.
            @Override
            public void OnItemClickCancelListener(int position) {
            }
        });
    }

    /**
     * Reacts only to the deletion result code, whatever the request code. The position extra
     * defaults to 0 and indexes imageRequestList, which feeds the viewer in order.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 13000: an image was deleted in the image viewer
        if (resultCode == Constants.DELETE_IMAGE_RESULT_CODE) {
            int position = data.getIntExtra("deletePosition", 0);
            // The id is read now, before the network call, so later changes to the list cannot
            // change which image is deleted.
            String imageId = imageRequestList.get(position).getUid();
            mClientPresenter.deleteAssetsImg(mAssetId, imageId, new IHttpEmptyCallback() {
                @Override
                public void onSuccess() {
                    ToastUtil.messageToast(ClientRequestAssetsDetailActivity.this, getString(R.string.success));
                    // The local item is removed only after the server confirms, and by the
                    // image id captured when the result arrived.
                    for (int i = 0; i < imageRequestList.size(); i++) {
                        if (TextUtils.equals(imageId, imageRequestList.get(i).getUid())) {
                            imageRequestList.remove(i);
                            break;
                        }
                    }
                    // The grid is refreshed even when no item matched the id, and in that case the
                    // list is left unchanged.
                    mRequestAdapter.notifyDataSetChanged();
                }

                @Override
                public void onShowing() {
                    ClientRequestAssetsDetailActivity.this.onShowing();
                }

                @Override
                public void onHideing() {
                    ClientRequestAssetsDetailActivity.this.onHideing();
                }

                @Override
                public void onFailed(int code, String message) {
                    ClientRequestAssetsDetailActivity.this.onFailed(code, message);
                }
            });
        }
    }
}
