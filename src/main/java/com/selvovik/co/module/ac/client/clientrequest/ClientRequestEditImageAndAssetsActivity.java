/*
 * Shows and edits one request's asset list and image grid, then reports back to the screen that
 * opened it. launch packs the request id, member id, both lists and a mode into the intent, and
 * initData reads them back. In view-only mode initData hides the add and submit controls, then
 * builds the asset list and the three-column image grid. Images come from the gallery picker
 * callback and from picture-library results in onActivityResult, and assets come back from the
 * add-asset screen. Submit, deletes and the section links set a result carrying "IsFresh"
 * (hasChanged), and most of them then close the screen.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetsRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.AssetsAddRequset;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.common.Constants;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.UpLoadFilePresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑Request 中的 --Assets And Image
 * <p>
 * Modify Request
 */
public class ClientRequestEditImageAndAssetsActivity extends NetworkBaseUploadActivity {
    @BindView(R.id.rl_add_request_assets)
    LinearLayout rlAddAssets;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.rv_assets_other_image_add)
    CustomRecyclerView mRvShowPhoto;
    /**
     * Request id passed to both adapters and to every TaskAPI and presenter call.
     */
    private String mRequestId;
    /**
     * Starts from the "asset_list" extra, grows with each asset returned by the add-asset screen,
     * and is sent in full on submit.
     */
    private List<AssetsAddRequset> mAssetsList;
    @BindView(R.id.add_request_assets)
    ImageView mIvAddAssets;
    @BindView(R.id.rv_add_request_assets)
    CustomRecyclerView mRvAddAssets;
    @BindView(R.id.tv_assets_null_notify)
    TextView mTvNotify;
    private AssetsRvAdapter addAssetsAdapter;
    @BindView(R.id.btn_assets_and_image_add_sub)
    SimpleButton mBtnSubmit;


    /**
     * Taken from the "image_list" extra. It mixes server images, which have a uid, with new picks,
     * which do not, and an empty uid means removal needs no server call.
     */
    private List<ImageListBean> photosShowList;
    private PromptDialog promptDialog;
    /**
     * Request code handed to selectPictures for the gallery picker.
     */
    private final int PHOTOS = 1000; // Photo
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private UpLoadFilePresenter mUploadPresenter = new UpLoadFilePresenter();
    /**
     * initData reads this with a default of 1, so a caller that omits "type" gets the view-only
     * screen.
     */
    private int type = 0;// 0 编辑   1默认为详情
    private List<ImageListBean> photoAddList = new ArrayList<>();
    /**
     * Rebuilt on each preview open, with one display path per image in grid order, so the clicked
     * position indexes it directly.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Only ever 0 or 1. It is sent to the caller as "IsFresh" to say whether the request data
     * should be reloaded.
     */
    private int hasChanged = 0;
    private String memberID = "";

    /**
     * Starts this screen for result with request code 999. The casts need the passed lists to be
     * Serializable at runtime, or a ClassCastException is thrown here.
     */
    public static void launch(Activity activity, String requestId, List<AssetsAddRequset> assetsAddRequsets, List<ImageListBean> imagelist, int type,
                              String memberID) {
        Intent intent = new Intent(activity, ClientRequestEditImageAndAssetsActivity.class);
        // SINGLE_TOP reuses this activity if it is already on top instead of stacking a second
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("member_id", memberID);
        intent.putExtra("mRequestId", requestId);
        intent.putExtra("asset_list", (Serializable) assetsAddRequsets);
        intent.putExtra("image_list", (Serializable) imagelist);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, 999);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_client_request_edit_image_and_assets;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Reads all extras before building adapters, because both adapters are built from
        // mRequestId, type and the two lists.
        mTvTitle.setText("Assets And Image");
        mAssetsList = new ArrayList<>();
        memberID = getIntent().getStringExtra("member_id");
        mRequestId = getIntent().getStringExtra("mRequestId");
        type = getIntent().getIntExtra("type", 1);
        photosShowList = (List<ImageListBean>) getIntent().getSerializableExtra("image_list");
        mAssetsList.clear();
        // A missing asset list leaves mAssetsList empty, so the notice reads "No Assets Record"
        // instead of being hidden.
        if (getIntent().getSerializableExtra("asset_list") != null) {
            mAssetsList.addAll((List<AssetsAddRequset>) getIntent().getSerializableExtra("asset_list"));
        }

        if (mAssetsList.isEmpty()) {
            mTvNotify.setText("No Assets Record");
        } else {
            mTvNotify.setVisibility(View.GONE);
        }
        // Mode 1 is details only: adding assets and submitting are both hidden.
        if (type == 1) { // 详情
            mIvAddAssets.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.GONE);
        }


        // 设置两个adapter
        setAddAssetsAdapter();
        showNetWorkPhoto();
    }

    /**
     * 设置添加assets adapter
     */
    private void setAddAssetsAdapter() {
        // The asset adapter shares mAssetsList. Its cancel callback only marks the data as
        // changed, and any list change is left to the adapter.
        addAssetsAdapter = new AssetsRvAdapter(this, mAssetsList, mRequestId, type);
        mRvAddAssets.setLayoutManager(new LinearLayoutManager(this));
        mRvAddAssets.setAdapter(addAssetsAdapter);
        addAssetsAdapter.setListener(new AssetsRvAdapter.OnRvItemsClickListener() {
            @Override
            public void OnCancleClick() {
                hasChanged = 1;

            }
        });
    }

    /**
     * 展示网络图片
     */
    private void showNetWorkPhoto() {

        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, mRequestId, photosShowList, mRvShowPhoto);
        // View-only mode turns off both the remove and add cells. Edit mode enables removal and
        // keeps the adapter's own setting for the add cell.
        if (type == 1) {
            mPhotosShowRvAdapter.setIsShowCancal(false);
            mPhotosShowRvAdapter.setIsShowAdd(false);
        } else {
            mPhotosShowRvAdapter.setIsShowCancal(true);
        }

        // Three columns with spacing 2 and no outer edge spacing.
        mRvShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        mRvShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Images take positions 0 to size-1, so a click at position == size is the
                // trailing add cell. With 4 images, position 4 opens the picker.
                if (photosShowList.size() == position) {
                    // The picker stays closed while the adapter reports an upload in progress,
                    // which keeps new picks from joining a running batch.
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_CREDIT_REQUEST, true, memberID, "0", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        String url = photosShowList.get(i).getImageLocalPath();
                        // A local path is shown when present. "-1" marks library images added in
                        // onActivityResult, which have no local file, so their server URL is used.
                        if (TextUtils.isEmpty(url) || "-1".equals(url)) {
                            url = photosShowList.get(i).getImage_url();
                        }
                        pathList.add(url);
                        photoAddList.add(photosShowList.get(i));
                    }
                    ImageShowActivity.launch(ClientRequestEditImageAndAssetsActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                hasChanged = 1;
                // An image without a uid exists only on the device, so it is dropped from the list
                // at once with no confirmation or server call.
                if (TextUtils.isEmpty(photosShowList.get(position).getUid())) {
                    photosShowList.remove(position);
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                    return;
                }
                // a new dialog each time, so it acts on the position just clicked
                {
                    // The dialog is built again on every click so its listener captures the
                    // position that was just clicked.
                    promptDialog = new PromptDialog(ClientRequestEditImageAndAssetsActivity.this, "Are you sure to delete it?", true,
                            new PromptDialog.PromptDialogButtonListener() {
                                @Override
                                public void onResult(int which) {
                                    // 1 is the confirm button. Any other value just dismisses the
                                    // dialog.
                                    if (which == 1) {
                                        PhotosRvSubShowMultipleAdapter.ViewHolder viewHolder =
                                                (PhotosRvSubShowMultipleAdapter.ViewHolder) mRvShowPhoto.findViewHolderForAdapterPosition(position);
                                        // Stops the progress display on the tapped cell before the
                                        // delete request starts.
                                        viewHolder.mIvPhoto.closeProgress();

                                        // Shows the loading state, and both the success and
                                        // failure paths hide it again.
                                        onShowing();
                                        new TaskAPI().deleteClientRequestImage(mRequestId,
                                                photosShowList.get(position).getUid(),
                                                new OnHttpEmptyListener() {

                                                    @Override
                                                    public void onSuccess() {
                                                        // The list entry is removed only after the server
                                                        // confirms the delete, so a failed delete leaves the
                                                        // grid unchanged.
                                                        photosShowList.remove(position);
                                                        mPhotosShowRvAdapter.notifyDataSetChanged();
                                                        onHideing();
                                                        ToastUtil.messageToast(ClientRequestEditImageAndAssetsActivity.this, "submit success");
                                                    }

                                                    @Override
                                                    public void onFailed(int code, String msg) {
                                                        onHideing();
                                                        AppUtil.errorHint(ClientRequestEditImageAndAssetsActivity.this, code, msg, getWindow().getDecorView());
                                                    }
                                                });
                                    } else {
                                        promptDialog.dismiss();
                                    }
                                }
                            });
                }
                if (promptDialog != null) {
                    promptDialog.show();
                }
            }
        });
        // An adapter-driven delete sets a refresh result with flag 999 but does not finish. The
        // caller receives it when the screen later closes, unless a later setResult replaces it.
        mPhotosShowRvAdapter.setCallback(new PhotosRvSubShowMultipleAdapter.DeleteCallback() {
            @Override
            public void deleteSuccess(int pos) {
                hasChanged = 1;
                Intent intent = new Intent();
                intent.putExtra("IsFresh", hasChanged);
                intent.putExtra("flag", 999);
                setResult(RESULT_OK, intent);
            }

            @Override
            public void deleteFailed(String msg) {
                ToastUtil.messageToastLong(ClientRequestEditImageAndAssetsActivity.this, "Delete Failed");
            }
        });

        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the uploaded cell so its progress state updates.
                if (mPhotosShowRvAdapter != null) {
                    mPhotosShowRvAdapter.notifyItemChanged(position);
                }
            }

            @Override
            public void onUpyunUploadFailure(int postion, String errorMessage) {
                // Upload errors go to the base class's onUploadFailed handling.
                onUploadFailed(postion, errorMessage);
            }
        });

    }

    /*    选择图片的回调   */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        // Each picked photo becomes an ImageListBean with its local path, orientation, source and
        // the "member_request_register" file type. It is appended and announced one insert at a
        // time, and a null result list adds nothing.
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean bean = new ImageListBean();
                    bean.setOrientation(photoInfo.getOrientation());
                    bean.setImageLocalPath(photoInfo.getPhotoPath());
                    bean.setUploadSource(uploadSource);
                    bean.setFileType("member_request_register");
                    photosShowList.add(bean);
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }

        // Picker failures are ignored and the grid stays as it was.
        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Library picks return with request and result code both equal to
        // SELECT_PICTURE_LIB_RESULT_CODE. Each one is stored with its server path, a local path of
        // "-1", is_lib 1, and marked as already uploaded.
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {//选择预览图片回传
            List<PictureLib> list = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < list.size(); i++) {
                PictureLib lib = list.get(i);
                ImageListBean bean = new ImageListBean();
                bean.setImageUrlPathValue(lib.getImg_path());
                bean.setImageLocalPath("-1");
                bean.setIs_lib(1);
                bean.setOrientation(lib.getOrientation());
                bean.setUploadSource(lib.getImage_source());
                bean.setIsUploadSuccess(true);
                photosShowList.add(bean);
                mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
            }

        } else if (requestCode == 10001 && resultCode == 10002) {// Add Assets
            if (data != null) {
                AssetsAddRequset assetsAddRequset = (AssetsAddRequset) data.getSerializableExtra("assets");
                mAssetsList.add(assetsAddRequset);
                mTvNotify.setVisibility(View.GONE);
                addAssetsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives the presenter's submit outcome. Success marks the data changed, returns "IsFresh" 1
     * and closes the screen, and loading is shown and hidden through this activity.
     */
    private IHttpEmptyCallback callback = new IHttpEmptyCallback() {
        @Override
        public void onSuccess() {
            hasChanged = 1;
            ToastUtil.messageToast(ClientRequestEditImageAndAssetsActivity.this, " Submit success");
            Intent intent = new Intent();
            intent.putExtra("IsFresh", hasChanged);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onShowing() {
            ClientRequestEditImageAndAssetsActivity.this.onShowing();
        }

        @Override
        public void onHideing() {
            ClientRequestEditImageAndAssetsActivity.this.onHideing();
        }

        @Override
        public void onFailed(int code, String errorMessage) {
            // Code -2 shows the server message as a long toast. Other codes go to
            // AppUtil.errorHint anchored on the asset layout.
            if (code == -2) {
                ToastUtil.messageToastLong(ClientRequestEditImageAndAssetsActivity.this, errorMessage);
            } else {
                AppUtil.errorHint(ClientRequestEditImageAndAssetsActivity.this, code, errorMessage, rlAddAssets);
            }
        }
    };

    /**
     * Submit Image
     */
    private void submitImage() {
        // Sends the whole image list in one TaskAPI call. On success it returns "IsFresh" 1 and
        // closes, and on failure it hides loading and reports the error.
        onShowing();
        new TaskAPI().subAddClientReuqestImage(mRequestId, photosShowList, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                hasChanged = 1;
                onHideing();
                ToastUtil.messageToastLong(ClientRequestEditImageAndAssetsActivity.this, "Add Image Success");
                Intent intent = new Intent();
                intent.putExtra("IsFresh", hasChanged);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                onHideing();
                if (code == -2) {
                    ToastUtil.messageToastLong(ClientRequestEditImageAndAssetsActivity.this, errorMessage);
                } else {
                    // Codes other than -2 go to the base class's onUploadFailed, called through
                    // super so it runs the inherited version.
                    ClientRequestEditImageAndAssetsActivity.super.onUploadFailed(code, errorMessage);
                }
            }
        });
    }

    @OnClick({R.id.btn_topbar_left, R.id.ll_edit_image_and_assets_information, R.id.ll_edit_image_and_assets_assets
            , R.id.ll_edit_image_and_assets_relative, R.id.add_request_assets, R.id.btn_assets_and_image_add_sub})
    public void onClick(View view) {
        // One intent is shared by the three section-link branches, which each add their own flag.
        Intent intent = new Intent();
        switch (view.getId()) {

            case R.id.add_request_assets:
                ClientRequestAddAssetsActivity.launch(this);
                break;
            case R.id.btn_assets_and_image_add_sub:
                // Any exception from building or sending the submit, not only JSON errors, ends
                // here and shows the "JSONException" toast.
                try {
                    mUploadPresenter.clientRequestAddAssetsAndImage(mRequestId, mAssetsList, photosShowList, callback);
                } catch (Exception e) {
                    ToastUtil.messageToastLong(ClientRequestEditImageAndAssetsActivity.this, "JSONException");
                }
                break;
            // Flags 777, 666 and 888 tell the caller which section to open next. 777 and 888 pass
            // hasChanged, while 666 always passes 0.
            case R.id.ll_edit_image_and_assets_information:
                intent.putExtra("flag", 777);
                intent.putExtra("IsFresh", hasChanged);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_edit_image_and_assets_assets:
                intent.putExtra("flag", 666);
                intent.putExtra("IsFresh", 0);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ll_edit_image_and_assets_relative:
                intent.putExtra("flag", 888);
                intent.putExtra("IsFresh", hasChanged);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Back closes without a new setResult, so the caller gets whatever result was set
            // earlier, such as one from a delete, or RESULT_CANCELED if none was set.
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

}
