/*
 * Form for one business location of an asset, in two modes chosen by an intent flag. In
 * main-location mode only a dropdown of business locations is shown at first. In additional mode
 * it also shows a text field and a photo grid. initViews sets the mode, builds the photo grid and
 * calls getData, which fills the dropdown, preselects the saved location and loads the saved text
 * and images. Photos come from the GalleryFinal picker callback or from the picture-library result
 * in onActivityResult. Both paths append to photoList, which the grid adapter shares. submit
 * validates the form, sends it with the photo list and closes the screen on success.
 */
package com.selvovik.co.module.ac.client.business;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.asset.AssetBusinessAddressBean;
import com.selvovik.co.bean.asset.BusinessBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class AssetsBusinessExtendAddressEditActivity extends NetworkBaseActivity {

    private ClientPresenter clientPresenter = new ClientPresenter();

    private String mMemberId = "";
    private String mAssetId = "";
    /**
     * The history screen passes an empty id for a new additional address or for the main location,
     * and a row uid to edit an existing one. The same value is sent to both server calls.
     */
    private String mAssetAddressId = "";
    /**
     * The true default never applies, because initViews overwrites it with the extra and falls
     * back to false.
     */
    private boolean isEditMainLocation = true;
    /**
     * This is preset by getData from the saved reference and replaced in submit by the current
     * dropdown selection.
     */
    private String businessId;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.et_asset_business_extend_address_location)
    EditText mEtExtendLocation;
    @BindView(R.id.rv_asset_business_extend_address_image)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_asset_business_extend_address_submit)
    SimpleButton mBtnSub;
    @BindView(R.id.btn_asset_business_extend_address_add_additional_location)
    SimpleButton mBtnAddAdditionalLocation;
    @BindView(R.id.ll_asset_business_extend_address_additional_info)
    LinearLayout llAdditionalInfo;
    @BindView(R.id.select_asset_business_extend_address_main_location)
    DownSelectEditor mSelectLocation;

    private GridLayoutManager mGridViewLayoutManger;
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;

    /**
     * This list is shared with the grid adapter. It holds three kinds of entries: local picks with
     * a file path, library picks whose local path is "-1", and images from the server.
     */
    private List<ImageListBean> photoList = new ArrayList<>();

    /**
     * This list is rebuilt on every preview tap, so it always matches photoList in order.
     */
    private List<String> pathList = new ArrayList<>();

    private final int PHOTOS = 1000;

    private List<BusinessBean> businessList = new ArrayList<>();

    public static void launch(Context context, String memberId, String assetId, String assetAddressId, boolean isEditMainLocation) {
        Intent intent = new Intent(context, AssetsBusinessExtendAddressEditActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberId);
        intent.putExtra("asset_id", assetId);
        intent.putExtra("assetAddressId", assetAddressId);
        intent.putExtra("isEditMainLocation", isEditMainLocation);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_assets_business_extend_address_edit;
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("member_id");
        mAssetId = getIntent().getStringExtra("asset_id");
        mAssetAddressId = getIntent().getStringExtra("assetAddressId");
        isEditMainLocation = getIntent().getBooleanExtra("isEditMainLocation", false);

        mTvTitle.setText(getResources().getString(R.string.additional_location));

        // Main mode hides the additional section and shows a button that reveals it, while
        // additional mode shows the section at once.
        if (isEditMainLocation) {
            llAdditionalInfo.setVisibility(View.GONE);
            mBtnAddAdditionalLocation.setVisibility(View.VISIBLE);
        } else {
            llAdditionalInfo.setVisibility(View.VISIBLE);
            mBtnAddAdditionalLocation.setVisibility(View.GONE);
        }

        // showPhoto must come before getData, because getData's success callback calls
        // notifyDataSetChanged on the adapter that showPhoto creates.
        showPhoto();

        getData();
    }

    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int SOURCE) {
            // Each picked file becomes one ImageListBean with its local path, orientation, source
            // and the "member_assets_address" file type, and each is announced to the adapter as
            // one inserted item at the end of the list.
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    String path = photoInfo.getPhotoPath();
                    ImageListBean image = new ImageListBean();
                    image.setImageLocalPath(path);
                    image.setOrientation(photoInfo.getOrientation());
                    image.setUploadSource(SOURCE);
                    image.setFileType("member_assets_address");
                    photoList.add(image);
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRecyclerView);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        // The grid has three columns, spacing of 2 and no edge spacing.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(mGridViewLayoutManger);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRecyclerView.setAdapter(mPhotosRvSubUpyunAdapter);

        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position one past the last photo opens the picker. For example, with two
                // photos, a tap at position 2 opens it for a single photo, and any other position
                // opens the full-screen preview.
                if (photoList.size() == position) {
                    selectPictures(1, false, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                } else {
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        ImageListBean bean = photoList.get(i);
                        String path = bean.getImageLocalPath();
                        // For the preview, a library pick ("-1") uses its URL path value, an entry
                        // with no local path uses its server image URL, and any other entry uses
                        // its local file path.
                        if ("-1".equals(path)) {
                            path = bean.getImageUrlPathValue();
                        } else if (TextUtils.isEmpty(path)) {
                            path = photoList.get(i).getImage_url();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(AssetsBusinessExtendAddressEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removing by element and then notifying at the same position keeps the adapter's
                // positions matched to photoList.
                photoList.remove(photoList.get(position));
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });

        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // After an upload succeeds, only that one cell is refreshed.
                mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String message) {
                onFailed(resultCode, message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must equal the same constant. Library picks
        // are added already marked as uploaded, with local path "-1", is_lib set to 1 and the
        // library ids.
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE
                && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> selectList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectList.size(); i++) {
                PictureLib item = selectList.get(i);
                String uuid = item.getImg_path();
                ImageListBean picBean = new ImageListBean();
                picBean.setImageUrlPathValue(uuid);
                picBean.setImageLocalPath("-1");
                picBean.setIs_lib(1);
                picBean.setOrientation(item.getOrientation());
                picBean.setUploadSource(item.getImage_source());
                picBean.setIsUploadSuccess(true);
                picBean.setSource_user_id(selectList.get(i).getUser_id());
                picBean.setLib_id(selectList.get(i).getUid());
                photoList.add(picBean);
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_asset_business_extend_address_submit, R.id.btn_asset_business_extend_address_add_additional_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_asset_business_extend_address_submit:
                submit();
                break;
            case R.id.btn_asset_business_extend_address_add_additional_location:
                // In main mode this reveals the additional section and hides the button that
                // revealed it.
                llAdditionalInfo.setVisibility(View.VISIBLE);
                mBtnAddAdditionalLocation.setVisibility(View.GONE);
                break;
        }
    }

    private void submit() {
        // Any entry whose getIsUploaded is true but which has no URL path value yet blocks
        // submission with a wait message.
        for (int i = 0; i < photoList.size(); i++) {
            UploadBean message = photoList.get(i);
            if (message.getIsUploaded()) {
                if (TextUtils.isEmpty(message.getImageUrlPathValue())) {
                    ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                    return;
                }
            }
        }

        // A dropdown selection is required in both modes, and the location text is required only
        // in additional mode.
        businessId = mSelectLocation.getSelectedValue();
        if (TextUtils.isEmpty(businessId)) {
            ToastUtil.messageToast(this, getString(R.string.plese_input_content));
            return;
        }

        String extendLocation = mEtExtendLocation.getText().toString();

        if (!isEditMainLocation && TextUtils.isEmpty(extendLocation)) {
            ToastUtil.messageToast(this, getString(R.string.plese_input_content));
            return;
        }

        // The button stays disabled until the request fails. Success closes the screen, and the
        // history screen then reloads in its onResume.
        mBtnSub.setEnabled(false);
        clientPresenter.submitAssetBusinessAddress(mAssetId, businessId, mAssetAddressId, extendLocation, photoList, new IHttpEmptyCallback() {
            @Override
            public void onShowing() {
                AssetsBusinessExtendAddressEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsBusinessExtendAddressEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                mBtnSub.setEnabled(true);
                AssetsBusinessExtendAddressEditActivity.this.onFailed(resultCode, message);
            }

            @Override
            public void onSuccess() {
                finish();
            }
        });
    }

    private void getData() {
        clientPresenter.getAssetsBusinessAddressList(mAssetId, mAssetAddressId, new IHttpBeanCallback<AssetBusinessAddressBean>() {
            @Override
            public void onShowing() {
                AssetsBusinessExtendAddressEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                AssetsBusinessExtendAddressEditActivity.this.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String message) {
                AssetsBusinessExtendAddressEditActivity.this.onFailed(resultCode, message);
            }

            @Override
            public void onSuccess(AssetBusinessAddressBean result) {
                // A null result leaves the form as it is.
                if (result == null) {
                    return;
                }

                // The dropdown items are replaced, not appended, so a repeated load does not
                // duplicate them.
                businessList.clear();
                businessList.addAll(result.getBusiness_list());
                mSelectLocation.setTitle(getResources().getString(R.string.select));
                mSelectLocation.setItems(businessList.toArray(new ISelectItem[0]));

                // A saved reference id preselects the dropdown and seeds businessId.
                if (result.getAsset_info() != null && !TextUtils.isEmpty(result.getAsset_info().getAddress_ref_id())) {
                    businessId = result.getAsset_info().getAddress_ref_id();
                    mSelectLocation.setDefaultValue(businessId);
                }

                // The photo list is cleared even when the response has no location info, so photos
                // added before the response arrives are dropped.
                photoList.clear();
                if (result.getAsset_info() != null && result.getAsset_info().getExtend_location_info() != null) {
                    mEtExtendLocation.setText(result.getAsset_info().getExtend_location_info().getExtend_location());
                    if (result.getAsset_info().getExtend_location_info().getImage_list() != null && result.getAsset_info().getExtend_location_info().getImage_list().size() > 0) {
                        photoList.addAll(result.getAsset_info().getExtend_location_info().getImage_list());
                    }
                }

                mPhotosRvSubUpyunAdapter.notifyDataSetChanged();
            }
        });
    }
}
