/*
 * Final step of editing a client loan request. It takes every value entered in earlier screens
 * from the launch intent, lets the user fill fixed image slots and a free grid of extra photos,
 * and then submits everything through ClientPresenter. launch packs the extras and initData
 * unpacks them into fields. setImageAdapter loads the slot list from system init data, and
 * showNetWorkPhoto wires up the three-column grid. Gallery picks come back through
 * mOnHanlderResultCallback and picture-library picks through onActivityResult; the shared fields
 * imagePosition and mPictureType decide which slot or list a returned picture lands in. Leaving
 * without submitting returns the selected asset and guarantee IDs with RESULT_CANCELED; a
 * successful submit returns RESULT_OK.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AddAssetsImageDataAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AllAssUploadImageBean;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.GuaranteeRelativeV2;
import com.selvovik.co.bean.IClientRequestAsset;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.IncomeExpenseInterf;
import com.selvovik.co.bean.LoanSlaveProductBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.db.DbAnalysis;
import com.selvovik.co.http.api.InitAPI;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnImageDateListener so the slot adapter can report two kinds of tap on a slot row: on
 * its picture area, and on its sample image.
 */
public class ClientRequestEditImageActivity extends NetworkBaseUploadActivity
        implements AddAssetsImageDataAdapter.OnImageDateListener {

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_assets_other_image_add)
    RecyclerView mRvShowPhoto;
    @BindView(R.id.rv_imageDate)
    CustomRecyclerView mRvImageData;
    @BindView(R.id.btn_assets_other_image_add_sub)
    SimpleButton btnAssetsOtherImageAddSub;

    private static final String TAG = "ClientRequestEditImageActivity";
    /**
     * Request code for multi-select gallery picks into the extra-photo grid; the gallery callback
     * treats any request code other than IMAGE_DATA as a grid pick.
     */
    private final int PHOTOS = 1000;
    /**
     * Extra photos shown in the grid, with a trailing add cell after the last entry. At submit
     * they are appended after the slot images; entries with an empty uid exist only locally and
     * are dropped without a server call.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Scratch list rebuilt on every grid photo click to feed the full-screen viewer.
     */
    private List<String> pathList = new ArrayList<>();
    private String mRequestId;
    private String purposeType;
    private int is_repay_old_loan;
    private String repay_contract_id;
    private String loan_cycle_type;
    private String memberCategoryId;
    private String categoryName;
    private String mMemberId;
    private String uid;
    private String creditUsd;
    private String creditKhr;
    private String term;
    private String interestRate;
    private String purpose;
    private List<AssetsAddRequset> mAssetsList = new ArrayList<>();
    private double coord_x;
    private double coord_y;
    private String location;
    /**
     * Index of the slot being filled. It stays -1 until a slot is tapped or a preview returns
     * resultCode 12000, and both the gallery callback and the library result index uploadImageList
     * with it.
     */
    private int imagePosition = -1;
    /**
     * One entry per image slot taken from system init data; each carries a required flag, a field
     * name used as image_key at submit, and a sample image.
     */
    private List<AllAssUploadImageBean> uploadImageList;
    private AddAssetsImageDataAdapter imageDataAdapter;
    /**
     * Request code for single-slot picks; it also marks mPictureType so library results go to the
     * slot at imagePosition.
     */
    private final int IMAGE_DATA = 1001;
    private final int IMAGE_LOOK_UP_REQUEST = 12001;
    /**
     * Only ever assigned IMAGE_DATA, when a slot pick starts; onActivityResult compares against it
     * to route library pictures to a slot instead of the grid.
     */
    private int mPictureType;
    private String total_income;
    private String total_expense;
    private List<LoanSlaveProductBean> loanSlaveProductBeanList = new ArrayList<>();
    private boolean isSlave;
    private List<IClientRequestAsset> assetsList = new ArrayList<>();
    /**
     * Selected asset IDs, handed back to the caller on leave and sent with the request at submit.
     */
    private List<String> selected = new ArrayList<>();
    private List<GuaranteeRelativeV2> guaranteeList = new ArrayList<>();
    /**
     * Selected guarantee IDs, handled the same way as selected.
     */
    private List<String> selectedGuarantee = new ArrayList<>();
    private List<IncomeExpenseInterf> incomeExpenseInterfList = new ArrayList<>();
    private PromptDialog promptDialog;
    private String feeList;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private String category_id;
    private String sub_category_id;
    private String loan_purpose_id;
    private String sub_loan_purpose_id;

    /**
     * Packs every argument into intent extras under string keys that initData reads back, so a key
     * renamed here must be renamed there too. Lists are cast to Serializable, so the concrete list
     * types passed in must be serializable. The context is cast to Activity, so it must be one.
     */
    public static void launch(Context context,
                              String mRequestId, String purposeType,
                              int is_repay_old_loan,
                              String repay_contract_id,
                              String loan_cycle_type,
                              boolean isSlave,
                              List<LoanSlaveProductBean> loanSlaveProductBeanList,
                              String memberCategoryId,
                              String categoryName,
                              String mMemberId,
                              String uid,
                              String creditUsd,
                              String creditKhr,
                              String term,
                              String interestRate,
                              String purpose,
                              List<AssetsAddRequset> mAssetsList,
                              double coord_x,
                              double coord_y,
                              String location,
                              String total_income,
                              String total_expense,
                              List<IncomeExpenseInterf> incomeExpenseInterfList,
                              List<IClientRequestAsset> assetToSelectList,
                              List<String> selectedAssets,
                              List<GuaranteeRelativeV2> guaranteeList,
                              List<String> selectedGuarantee,
                              String incomeSourceId,
                              String subIncomeSourceId,
                              String purposeTypeId,
                              String subPurposeTypeId,
                              String feeList) {

        Intent intent = new Intent(context, ClientRequestEditImageActivity.class);
        // With SINGLE_TOP, an instance already on top of the task receives the intent through
        // onNewIntent instead of a new instance being created.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("mRequestId", mRequestId);
        intent.putExtra("assets_list", (Serializable) mAssetsList);
        intent.putExtra("purposeType", purposeType);
        intent.putExtra("is_repay_old_loan", is_repay_old_loan);
        intent.putExtra("repay_contract_id", repay_contract_id);
        intent.putExtra("loan_cycle_type", loan_cycle_type);
        intent.putExtra("isSlave", isSlave);
        intent.putExtra("loanSlaveProductBeanList", (Serializable) loanSlaveProductBeanList);
        intent.putExtra("memberCategoryId", memberCategoryId);
        intent.putExtra("categoryName", categoryName);
        intent.putExtra("mMemberId", mMemberId);
        intent.putExtra("uid", uid);
        intent.putExtra("creditUsd", creditUsd);
        intent.putExtra("creditKhr", creditKhr);
        intent.putExtra("term", term);
        intent.putExtra("feeList", feeList);
        intent.putExtra("interestRate", interestRate);
        intent.putExtra("purpose", purpose);
        intent.putExtra("coord_x", coord_x);
        intent.putExtra("coord_y", coord_y);
        intent.putExtra("location", location);
        intent.putExtra("total_income", total_income);
        intent.putExtra("total_expense", total_expense);
        // The income/expense list travels under "income_list", the key initData reads it from.
        intent.putExtra("income_list", (Serializable) incomeExpenseInterfList);

        intent.putExtra("asset_to_select_list", (Serializable) assetToSelectList);
        intent.putExtra("selected_assets", (Serializable) selectedAssets);
        intent.putExtra("guarantee_list", (Serializable) guaranteeList);
        intent.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
        intent.putExtra("income_source_id", incomeSourceId);
        intent.putExtra("sub_income_source_id", subIncomeSourceId);
        intent.putExtra("purpose_type_id", purposeTypeId);
        intent.putExtra("sub_purpose_type_id", subPurposeTypeId);

        ((Activity) context).startActivityForResult(intent, 909);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_client_request_edit_image;
    }

    @Override
    protected void initData() {

        // Created before setImageAdapter, because the slot adapter keeps this same list reference
        // and the list is filled in place afterwards.
        uploadImageList = new ArrayList<>();

        mTvTitle.setText(getString(R.string.image));

        // Missing string extras come back as null; the coordinates default to 0 and
        // is_repay_old_loan defaults to 0.
        mRequestId = getIntent().getStringExtra("mRequestId");
        purposeType = getIntent().getStringExtra("purposeType");
        repay_contract_id = getIntent().getStringExtra("repay_contract_id");
        loan_cycle_type = getIntent().getStringExtra("loan_cycle_type");
        memberCategoryId = getIntent().getStringExtra("memberCategoryId");
        categoryName = getIntent().getStringExtra("categoryName");
        mMemberId = getIntent().getStringExtra("mMemberId");
        uid = getIntent().getStringExtra("uid");
        creditUsd = getIntent().getStringExtra("creditUsd");
        creditKhr = getIntent().getStringExtra("creditKhr");
        term = getIntent().getStringExtra("term");
        feeList = getIntent().getStringExtra("feeList");
        interestRate = getIntent().getStringExtra("interestRate");
        purpose = getIntent().getStringExtra("purpose");
        coord_x = getIntent().getDoubleExtra("coord_x",0);
        coord_y = getIntent().getDoubleExtra("coord_y",0);
        location = getIntent().getStringExtra("location");
        total_income = getIntent().getStringExtra("total_income");
        total_expense = getIntent().getStringExtra("total_expense");
        is_repay_old_loan = getIntent().getIntExtra("is_repay_old_loan", 0);
        // The income-source and purpose-type IDs are stored under category and loan-purpose names
        // and passed to changeClientRequest in that order.
        category_id = getIntent().getStringExtra("income_source_id");
        sub_category_id = getIntent().getStringExtra("sub_income_source_id");
        loan_purpose_id = getIntent().getStringExtra("purpose_type_id");
        sub_loan_purpose_id = getIntent().getStringExtra("sub_purpose_type_id");

        // Each list field is cleared and then copied into, so the fields keep their own instances.
        // A missing extra leaves an empty list rather than null.
        loanSlaveProductBeanList.clear();
        if (((List<LoanSlaveProductBean>) getIntent().getSerializableExtra("loanSlaveProductBeanList")) != null) {
            loanSlaveProductBeanList.addAll(((List<LoanSlaveProductBean>) getIntent().getSerializableExtra("loanSlaveProductBeanList")));
        }

        incomeExpenseInterfList.clear();
        if (getIntent().getSerializableExtra("income_list") != null) {
            incomeExpenseInterfList.addAll((List<IncomeExpenseInterf>) getIntent().getSerializableExtra("income_list"));
        }

        isSlave = getIntent().getBooleanExtra("isSlave", false);

        assetsList.clear();
        if (getIntent().getSerializableExtra("asset_to_select_list") != null) {
            assetsList.addAll((List<IClientRequestAsset>) getIntent().getSerializableExtra("asset_to_select_list"));
        }
        selected.clear();
        if (getIntent().getSerializableExtra("selected_assets") != null) {
            selected.addAll((List<String>) getIntent().getSerializableExtra("selected_assets"));
        }
        guaranteeList.clear();
        if (getIntent().getSerializableExtra("guarantee_list") != null) {
            guaranteeList.addAll((List<GuaranteeRelativeV2>) getIntent().getSerializableExtra("guarantee_list"));
        }
        selectedGuarantee.clear();
        if (getIntent().getSerializableExtra("selected_guarantee") != null) {
            selectedGuarantee.addAll((List<String>) getIntent().getSerializableExtra("selected_guarantee"));
        }

        // Binds both lists to their views: the slot list is filled from init data, while the grid
        // starts empty until the user adds photos.
        setImageAdapter();
        showNetWorkPhoto();
    }

    /**
     * The adapter receives uploadImageList before the list is cleared and refilled below; because
     * it holds the same reference, the refill becomes what it displays.
     */
    private void setImageAdapter() {//引入图片
        imageDataAdapter = new AddAssetsImageDataAdapter(this, uploadImageList);
        if (uploadImageList != null) {
            mRvImageData.setLayoutManager(new LinearLayoutManager(this));
            mRvImageData.setAdapter(imageDataAdapter);
            mRvImageData.setHasFixedSize(true);
            mRvImageData.setNestedScrollingEnabled(false);
            imageDataAdapter.setImageDateListener(this);
        }
        // On a successful upload only that slot row is redrawn; failures go to the base class's
        // onUploadFailed with the slot position.
        imageDataAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (imageDataAdapter != null)
                    imageDataAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String errorInfo) {
                onUploadFailed(position, errorInfo);
            }
        });

        uploadImageList.clear();
        InitAPI initAPI = new InitAPI();
        initAPI.setContext(this);
        // Slot definitions come from the system data loaded by InitAPI, replacing whatever the
        // list held.
        uploadImageList.addAll(initAPI.jsonSystemDataInit().getAllAssUploadImageBeanList());

        Logger.d(TAG, "--getUpload_image_list---" + uploadImageList);
    }

    /**
     * Chooses a display address for the tapped slot. A local path of "-1" marks a library picture,
     * so the remote path is used instead; otherwise the local path is used. Example: local "-1"
     * with remote "a.jpg" previews a.jpg. A non-empty address opens a preview; an empty one starts
     * a single gallery pick for this slot.
     */
    @Override
    public void onSelectImageDateListener(int position) {
        // Stored before any launch so the gallery callback or a later preview result knows which
        // slot to fill.
        imagePosition = position;
        String loanPhoto = uploadImageList.get(position).getImageLocalPath();
        loanPhoto = AppUtil.loadPictureUrlOrSize(loanPhoto, "");
        String imageUrl = "-1".equals(uploadImageList.get(position).getImageLocalPath()) ?
                AppUtil.loadPictureUrlOrSize(uploadImageList.get(position).getImageUrlPathValue(), "") : loanPhoto;
        if (!TextUtils.isEmpty(imageUrl)) {

            // Preview opened with IMAGE_LOOK_UP_REQUEST and the slot position; onActivityResult
            // reacts to resultCode 12000 from a preview by starting a new pick for a slot.
            ImageShowActivity.launch(this,IMAGE_LOOK_UP_REQUEST,false, imageUrl , 0,
                    true, position);
        } else {
            // Marks the pick as slot-bound so a picture-library result is written into the slot
            // rather than the grid.
            mPictureType = IMAGE_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, false, mMemberId,
                    "0", IMAGE_DATA, mOnHanlderResultCallback);
        }
    }

    @Override
    public void onDisplayImageDateListener(int position) {
        // Shows the slot's sample picture, if it has one; request code 0 is not handled in
        // onActivityResult, so nothing comes back.
        String image_url = uploadImageList.get(position).getSample_image();
        if (!TextUtils.isEmpty(image_url)) {

            ImageShowActivity.launch(this, 0, false, image_url, 0,
                    false, position);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves like the top-bar back button: current selections are returned with
        // RESULT_CANCELED, and then the key is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent i = new Intent();
            i.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
            i.putExtra("selected", (Serializable) selected);
            setResult(RESULT_CANCELED, i);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showNetWorkPhoto() {
        // The grid adapter gets the request ID and the RecyclerView itself along with the photo
        // list; setIsShowCancal enables each photo's delete control.
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, mRequestId, photosShowList, mRvShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mRvShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns with 2-pixel spacing and no outer edge spacing.
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3,2,false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size is the add cell after the last photo; with 2
                // photos, position 2 opens the picker. Picking is blocked while the adapter
                // reports uploads in progress.
                if (photosShowList.size() == position) {
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, true, mMemberId,
                                "0", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {
                    // For the viewer, each photo uses its local path unless that is empty or the
                    // "-1" library marker, in which case image_url is used.
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        String imageLocalPath = photosShowList.get(i).getImageLocalPath();
                        if (TextUtils.isEmpty(imageLocalPath) || "-1".equals(imageLocalPath)) {
                            imageLocalPath = photosShowList.get(i).getImage_url();
                        }
                        pathList.add(imageLocalPath);
                    }

                    ImageShowActivity.launch(ClientRequestEditImageActivity.this,
                            Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                            false, 0, false,
                            false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The size check excludes the add cell. A photo without a uid has no server
                // record, so it is removed at once with no confirmation or request.
                if (position < photosShowList.size()) {
                    if (TextUtils.isEmpty(photosShowList.get(position).getUid())) {
                        photosShowList.remove(position);
                        mPhotosShowRvAdapter.notifyDataSetChanged();
                        return;
                    }
                    // A new confirmation dialog is built for each delete, so its listener captures
                    // this position.
                    promptDialog = null;
                    if (promptDialog == null) {
                        promptDialog = new PromptDialog(ClientRequestEditImageActivity.this,
                                "Are you sure to delete it?", true,
                                new PromptDialog.PromptDialogButtonListener() {
                                    @Override
                                    public void onResult(int which) {
                                        // which == 1 is the confirm choice. It closes the cell's
                                        // progress indicator, shows the loading state and asks the
                                        // server to delete the image by request ID and photo uid.
                                        if (which == 1) {
                                            PhotosRvSubShowMultipleAdapter.ViewHolder viewHolder =
                                                    (PhotosRvSubShowMultipleAdapter.ViewHolder)
                                                            mRvShowPhoto.findViewHolderForAdapterPosition(position);
                                            viewHolder.mIvPhoto.closeProgress();
                                            //请求网络删除图片
                                            onShowing();
                                            TaskAPI taskAPI = new TaskAPI();
                                            taskAPI.deleteClientRequestImage(mRequestId, photosShowList.get(position).getUid(),
                                                    new OnHttpEmptyListener() {
                                                        @Override
                                                        public void onSuccess() {
                                                            // Removal happens only after the server confirms, so
                                                            // a failed delete leaves the photo in the grid.
                                                            photosShowList.remove(position);
                                                            mPhotosShowRvAdapter.notifyDataSetChanged();
                                                            onHideing();
                                                            ToastUtil.messageToast(ClientRequestEditImageActivity.this, "submit success");
                                                        }

                                                        @Override
                                                        public void onFailed(int code, String error) {
                                                            onHideing();
                                                            AppUtil.errorHint(ClientRequestEditImageActivity.this, code, error,
                                                                    ClientRequestEditImageActivity.this.getWindow().getDecorView());
                                                        }

                                                    }
                                            );
                                        } else {
                                            // Any other choice just closes the dialog and keeps
                                            // the photo.
                                            promptDialog.dismiss();
                                        }
                                    }
                                });
                    }
                    if (promptDialog != null) {
                        promptDialog.show();
                    }

                }
            }
        });

        // Same upload handling as the slot adapter: redraw the cell on success, delegate failure
        // to onUploadFailed.
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                if (mPhotosShowRvAdapter != null)
                    mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String errorInfo) {
                onUploadFailed(position, errorInfo);
            }
        });
    }


    /**
     * 回调结果
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            if (resultList != null) {
                // Grid pick: each photo becomes a new ImageListBean tagged
                // "member_request_register" and is inserted at the end. With 3 photos and 2
                // results, inserts are signalled at 3 and then 4.
                if (reqeustCode != IMAGE_DATA) {
                    for (int i = 0; i < resultList.size(); i++) {
                        PhotoInfo photoInfo = resultList.get(i);

                        ImageListBean image = new ImageListBean();
                        image.setOrientation(photoInfo.getOrientation());
                        image.setImageLocalPath(photoInfo.getPhotoPath());
                        image.setUploadSource(uploadSource);
                        image.setFileType("member_request_register");

                        photosShowList.add(image);
                        mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                    }
                } else {
                    // Slot pick uses only the first result. Upload flags and the remote path are
                    // reset and is_lib is set to 0, so the adapter treats the slot as a fresh
                    // local file to upload, tagged "member_assets".
                    PhotoInfo photoInfo = resultList.get(0);
                    AllAssUploadImageBean image = uploadImageList.get(imagePosition);
                    image.setImageLocalPath(photoInfo.getPhotoPath());
                    image.setOrientation(photoInfo.getOrientation());
                    image.setUploadSource(uploadSource);
                    image.setFileType("member_assets");
                    image.setIsUploaded(false);
                    image.setIsUploadSuccess(false);
                    image.setImageUrlPathValue(null);
                    image.setIs_lib(0);
                    imageDataAdapter.notifyItemChanged(imagePosition);
                }
            }
        }

        @Override
        public void onHanlderFailure(int reqeustCode, String errorMsg) {}
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picture-library result needs both the request code and the result code to equal
        // SELECT_PICTURE_LIB_RESULT_CODE.
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            if (resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
                List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");

                for (int i = 0; i < selectPhotoList.size(); i++) {

                    PictureLib pictureLib = selectPhotoList.get(i);
                    // Library pictures already live on the server, so they get local path "-1",
                    // is_lib 1 and upload success true, along with the library ID and source user.
                    // In slot mode every selected item overwrites the same slot, so picking 3
                    // leaves the third in it.
                    if (mPictureType == IMAGE_DATA) {
                        AllAssUploadImageBean image = uploadImageList.get(imagePosition);
                        image.setImageUrlPathValue(pictureLib.getImg_path());
                        image.setImageLocalPath("-1");
                        image.setIs_lib(1);
                        image.setOrientation(pictureLib.getOrientation());
                        image.setUploadSource(pictureLib.getImage_source());
                        image.setIsUploadSuccess(true);
                        image.setSource_user_id(selectPhotoList.get(i).getUser_id());
                        image.setLib_id(selectPhotoList.get(i).getUid());
                        imageDataAdapter.notifyItemChanged(imagePosition);

                    } else {
                        ImageListBean image = new ImageListBean();
                        image.setImageUrlPathValue(pictureLib.getImg_path());
                        image.setImageLocalPath("-1");
                        image.setIs_lib(1);
                        image.setOrientation(pictureLib.getOrientation());
                        image.setUploadSource(pictureLib.getImage_source());
                        image.setIsUploadSuccess(true);
                        image.setSource_user_id(selectPhotoList.get(i).getUser_id());
                        image.setLib_id(selectPhotoList.get(i).getUid());
                        photosShowList.add(image);
                        mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                    }


                }
            }
        }
        // Checked for any request code: resultCode 12000 starts a new pick for the slot given by
        // singlePicOutPosition (default 0); "position" is only logged.
        if (resultCode == 12000) {
            int position = data.getIntExtra("position", 0);
            int singlePoc = data.getIntExtra("singlePicOutPosition", 0);
            Log.d("result position", "onActivityResult: " + position + " " + singlePoc);
            imagePosition = singlePoc;

            mPictureType = IMAGE_DATA;
            selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, true, mMemberId,
                    "0", IMAGE_DATA, mOnHanlderResultCallback);

        }
    }

    @OnClick({R.id.btn_assets_other_image_add_sub, R.id.btn_topbar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            // Top-bar back mirrors the back key: current selections are returned with
            // RESULT_CANCELED.
            case R.id.btn_topbar_left: {
                Intent i = new Intent();
                i.putExtra("selected_guarantee", (Serializable) selectedGuarantee);
                i.putExtra("selected", (Serializable) selected);
                setResult(RESULT_CANCELED, i);
                finish();
                break;
            }
            case R.id.btn_assets_other_image_add_sub: {
                submit();
                break;
            }
        }
    }

    /**
     * 校验必填图片后提交客户申请
     */
    private void submit() {

        // Stops at the first slot that fails a check. Required slots need a non-empty local path;
        // library slots carry "-1" and pass. A slot marked uploaded whose remote path is still
        // empty means its upload has not finished.
        if (uploadImageList.size() > 0) {
            for (int i = 0; i < uploadImageList.size(); i++) {
                AllAssUploadImageBean bean = uploadImageList.get(i);
                if (bean.getIs_required() == 1 && TextUtils.isEmpty(uploadImageList.get(i).getImageLocalPath())) {
                    ToastUtil.messageToast(this, getString(R.string.please_add_photos_info));
                    return;
                }
                if (bean.getIsUploaded() && TextUtils.isEmpty(bean.getImageUrlPathValue())) {
                    ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                    return;
                }
            }
        }
        List<ImageListBean> imgList = new ArrayList<>();
        Logger.d(TAG, "---photosShowList---" + photosShowList);
        Logger.d(TAG, "---uploadImageList---" + uploadImageList);
        // Every slot becomes an ImageListBean, even one with no picture. Its remote path fills
        // both URL fields, its upload source becomes image_source and its field name becomes
        // image_key. Grid photos follow unchanged.
        for (AllAssUploadImageBean bean : uploadImageList) {
            ImageListBean imageListBean = new ImageListBean();
            imageListBean.setImageUrlPathValue(bean.getImageUrlPathValue());
            imageListBean.setImage_url(bean.getImageUrlPathValue());
            imageListBean.setImage_source(bean.getUploadSource());
            imageListBean.setImage_key(bean.getField_name());
            imgList.add(imageListBean);
        }
        imgList.addAll(photosShowList);

        // The request is sent only when a credit amount in either currency, a term and a purpose
        // are all non-empty; otherwise submit returns with no message.
        if (!TextUtils.isEmpty(creditUsd) || !TextUtils.isEmpty(creditKhr)) {
            if (!TextUtils.isEmpty(term)) {
                if (!TextUtils.isEmpty(purpose)) {
                    try {
                        ClientPresenter clientPresenter = new ClientPresenter();
                                clientPresenter.changeClientRequest(purposeType, is_repay_old_loan, repay_contract_id,
                                loan_cycle_type,
                                isSlave,
                                loanSlaveProductBeanList,
                                memberCategoryId,
                                categoryName,
                                mMemberId,
                                uid,
                                creditUsd,
                                creditKhr,
                                term,
                                interestRate,
                                purpose,
                                mAssetsList,
                                imgList,
                                coord_x,
                                coord_y,
                                location,
                                total_income,
                                total_expense,
                                incomeExpenseInterfList,
                                selected,
                                selectedGuarantee, category_id, sub_category_id, loan_purpose_id, sub_loan_purpose_id,feeList,  subCallback);
                    } catch (Exception e) {
                        // An exception thrown while building or sending the request is reported,
                        // and hide and failure are routed through subCallback so the submit button
                        // is enabled again.
                        ToastUtil.messageToastLong(this, "Submit Error");
                        subCallback.onHideing();
                        subCallback.onFailed(0, "error");
                    }
                }
            }
        }
    }
    /**
     * onShowing disables the submit button to stop duplicate submits, and onFailed and onSuccess
     * enable it again. On success the member's local draft is deleted, which requires mMemberId to
     * parse as an int.
     */
    private IHttpEmptyCallback subCallback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            ToastUtil.messageToast(ClientRequestEditImageActivity.this,
                    getString(R.string.success));
            DbAnalysis.getInstance()
                    .deleteClientAddDraftData(Integer.parseInt(mMemberId));
            btnAssetsOtherImageAddSub.setEnabled(true);
            // RESULT_OK tells the launcher, under request code 909, that the request was saved.
            setResult(RESULT_OK);
            finish();
        }

        @Override
        public void onShowing() {
            btnAssetsOtherImageAddSub.setEnabled(false);
            ClientRequestEditImageActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientRequestEditImageActivity.this.onHideing();
        }

        @Override
        public void onFailed(final int code, final String error) {
            // Failure goes to the base class's onUploadFailed with the error code in its first
            // argument.
            ClientRequestEditImageActivity.this.onUploadFailed(code, error);
            btnAssetsOtherImageAddSub.setEnabled(true);
        }
    };
}
