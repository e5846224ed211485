/*
 * Shows the write-off details of one loan contract fetched from the server, and lets the user pick
 * a state, edit a remark, attach images and files, and submit them back. initData sets up both
 * grid adapters, then reads the intent extras and calls getData, whose success callback stores the
 * reason and member id and fills every view through refreshDisplay. imageList and fileList are
 * shared by the adapters, by the pickers that append to them (onActivityResult and the
 * GalleryFinal callback) and by the submit request that sends them. Adding items and submitting
 * are refused while the matching adapter reports an upload in progress. In read-only mode the add
 * and submit buttons are hidden and the state and remark inputs are locked.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.WriteOffDetailBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.utils.UriUtils;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen built on the network base activity, whose onShowing, onHideing and onFailed are reused by
 * every request callback here.
 */
public class OldWriteOffDetailActivity extends NetworkBaseActivity {


    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    @BindView(R.id.tv_contract_sn)
    TextView tvContractSn;
    @BindView(R.id.tv_product)
    TextView tvProduct;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_principal_distursed)
    TextView tvPrincipalDistursed;
    @BindView(R.id.tv_distursed_date)
    TextView tvDistursedDate;
    @BindView(R.id.tv_wo_principal)
    TextView tvWoPrincipal;
    @BindView(R.id.tv_wo_interest)
    TextView tvWoInterest;
    @BindView(R.id.tv_wo_fee)
    TextView tvWoFee;
    @BindView(R.id.tv_total_wo)
    TextView tvTotalWo;
    @BindView(R.id.tv_wo_balance)
    TextView tvWoBalance;
    @BindView(R.id.tv_wo_date)
    TextView tvWoDate;
    @BindView(R.id.tv_wo_principal_collection)
    TextView tvWoPrincipalCollection;
    @BindView(R.id.tv_wo_interest_collection)
    TextView tvWoInterestCollection;
    @BindView(R.id.tv_wo_fee_collection)
    TextView tvWoFeeCollection;
    @BindView(R.id.tv_total_wo_collection)
    TextView tvTotalWoCollection;
    @BindView(R.id.tv_last_recovery_date)
    TextView tvLastRecoveryDate;
    @BindView(R.id.tv_last_recovery_amount)
    TextView tvLastRecoveryAmount;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.down_status)
    DownSelectEditor downStatus;
    @BindView(R.id.edit_remark)
    EditText editRemark;

    @BindView(R.id.rv_upload_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.btn_add_upload_file)
    ImageView btnAddUploadFile;
    @BindView(R.id.rv_upload_image)
    RecyclerView rvUploadImage;
    @BindView(R.id.btn_add_image)
    ImageView btnAddImage;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_currency_1)
    TextView tvCurrency1;
    @BindView(R.id.tv_currency_2)
    TextView tvCurrency2;
    @BindView(R.id.tv_currency_3)
    TextView tvCurrency3;
    @BindView(R.id.tv_currency_4)
    TextView tvCurrency4;
    @BindView(R.id.tv_currency_5)
    TextView tvCurrency5;
    @BindView(R.id.tv_currency_6)
    TextView tvCurrency6;
    @BindView(R.id.tv_currency_7)
    TextView tvCurrency7;
    @BindView(R.id.tv_currency_8)
    TextView tvCurrency8;
    @BindView(R.id.tv_currency_9)
    TextView tvCurrency9;
    @BindView(R.id.ll_status_area)
    LinearLayout llStatusArea;

    /**
     * Image grid adapter; it holds imageList itself, so any change to that list must be followed
     * by a notify call on this adapter.
     */
    private PhotosRvSubShowMultipleAdapter imageAdapter;
    /**
     * File grid adapter backed by fileList, with the same notify rule as the image adapter.
     */
    private UploadFileRvAdapter fileAdapter;
    /**
     * Request code for the system file picker, matched again in onActivityResult.
     */
    private static final int FILE_SELECT_REQUEST = 20001;
    private String mContractID;
    /**
     * Filled only when getData succeeds, so it is still null if the add-image button is tapped
     * before the detail has loaded.
     */
    private String mMemberID;
    /**
     * Defaults to true when the launching intent carries no "editable" extra.
     */
    private boolean mEditable;

    /**
     * Starts empty and is replaced by the server's reason; it is forwarded to the add-log screen.
     */
    private String reason = "";
    /**
     * Shared list instances: the adapters, the pickers and the submit call all read or change
     * these same objects, so they are never reassigned.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();
    private List<ImageListBean> imageList = new ArrayList<>();
    /**
     * Rebuilt on every image tap so that its positions match imageList one for one.
     */
    private List<String> imagePathList = new ArrayList<>();
    private List<String> filePathList = new ArrayList<>();

    /**
     * The extra keys written here must match the ones read in initData. SINGLE_TOP means no second
     * copy of the screen is created if it is already on top of the stack.
     */
    public static void launch(Context context, String contractID, boolean editable) {
        Intent intent = new Intent(context, OldWriteOffDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract_id", contractID);
        intent.putExtra("editable", editable);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_write_off_detail;
    }

    @Override
    protected void initData() {

        // Both adapters must exist before getData runs, because its callback calls notify on them.
        initImageAdapter();
        initFileAdapter();
        tvTopbarTitle.setText(R.string.write_off);
        tvTopbarRight.setText(R.string.wo_history);
        mContractID = getIntent().getStringExtra("contract_id");
        // mEditable must be read before setWidgetEditableState, which acts on its value.
        mEditable = getIntent().getBooleanExtra("editable", true);
        setWidgetEditableState();
        getData();
    }

    /**
     * One click handler covers all top-bar and action buttons; it branches on the id of the view
     * that was clicked.
     */
    @OnClick({R.id.tv_topbar_right, R.id.btn_add_log, R.id.btn_add_image, R.id.btn_submit, R.id.btn_topbar_left, R.id.btn_add_upload_file})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                this.finish();
                break;
            case R.id.tv_topbar_right:
                OldWriteOffLogHistoryActivity.launch(this, mContractID);
                break;
            case R.id.btn_add_log:
                OldWriteOffLogAddActivity.launch(this, mContractID, reason);
                break;
            case R.id.btn_add_image:
                // New pictures can only be added when no image upload is running; otherwise the
                // tap is ignored without a message.
                if (!imageAdapter.isUploadings()) {
                    selectPictures(2, true, mMemberID, "0", 10000, mOnHanlderResultCallback);
                }
                break;
            case R.id.btn_add_upload_file:
                if (!fileAdapter.isUploadings()) {
                    Intent getfiles = new Intent(Intent.ACTION_GET_CONTENT);
                    getfiles.setType("*/*");
                    getfiles.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(getfiles, FILE_SELECT_REQUEST);
                }
                break;
            case R.id.btn_submit:
                // Submitting is refused while either adapter is still uploading, so neither list
                // is sent with an unfinished item.
                if (fileAdapter.isUploadings() || imageAdapter.isUploadings()) {
                    ToastUtil.messageToast(this, "Wait update finish, then try again.");
                    return;
                }
                // A selected value of "0" is sent as an empty state id; any other value is sent as
                // it is, so "3" is sent as "3".
                String stateID = downStatus.getSelectedValue().equals("0") ? "" : downStatus.getSelectedValue();
                // Sends the trimmed remark together with both shared lists. On success it shows a
                // toast and closes the screen; progress and failure events go to the base
                // activity.
                new TaskPresenter().submitOldWriteOffDetailInfo(mContractID, stateID, editRemark.getText().toString().trim(), imageList, fileList, new IHttpEmptyCallback() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(OldWriteOffDetailActivity.this, OldWriteOffDetailActivity.this.getString(R.string.success));
                        OldWriteOffDetailActivity.this.finish();
                    }

                    @Override
                    public void onShowing() {
                        OldWriteOffDetailActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        OldWriteOffDetailActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        OldWriteOffDetailActivity.this.onFailed(code, message);
                    }
                });
                break;
        }
    }

    private void initImageAdapter() {
        // Three columns with spacing 2 and no edge spacing; the file grid uses the same layout.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvUploadImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvUploadImage.setLayoutManager(layoutManager);
        imageAdapter = new PhotosRvSubShowMultipleAdapter(this, imageList, rvUploadImage);
        // The adapter's own add cell is turned off because new pictures come from the separate
        // btnAddImage button, while each item still shows a cancel control.
        imageAdapter.setIsShowAdd(false);
        imageAdapter.setIsShowCancal(true);
        imageAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int index) {
                // Only the cell at the reported index is redrawn once its upload finishes.
                imageAdapter.notifyItemChanged(index);
            }

            @Override
            public void onUpyunUploadFailure(int index, String errPrompt) {
                // The failing item's index is passed to onFailed in the slot for a code.
                OldWriteOffDetailActivity.this.onFailed(index, errPrompt);
            }
        });
        imageAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                imagePathList.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageListBean imageListBean = imageList.get(i);
                    String path = imageListBean.getImage_url();
                    // Uses the remote URL unless it is empty or the literal text "null", and then
                    // falls back to the local path. This way both server images and new photos can
                    // be shown in the viewer.
                    if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                        path = imageListBean.getImageLocalPath();
                    }
                    imagePathList.add(path);
                }
                // The tapped position is passed on, and it lines up with imagePathList because
                // that list was just built in imageList order.
                ImageShowActivity.launch(OldWriteOffDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, imagePathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removing from the shared list before notifyItemRemoved keeps the adapter's
                // positions matched to its data.
                imageList.remove(position);
                imageAdapter.notifyItemRemoved(position);
            }
        });
        rvUploadImage.setAdapter(imageAdapter);
    }


    private void initFileAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvUploadFile.setLayoutManager(layoutManager);
        // fileList is handed to the adapter, so later appends to it show up after a notify call.
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        fileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int index) {
                fileAdapter.notifyItemChanged(index);
            }

            @Override
            public void onUpyunUploadFailure(int index, String errPrompt) {
                OldWriteOffDetailActivity.this.onFailed(index, errPrompt);
            }
        });
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UploadFileBean uploadFileBean = fileList.get(position);
                // A download prompt only appears for server files that have no local copy yet; a
                // tap on any other file does nothing.
                if (uploadFileBean.isOnlineRes() && (uploadFileBean.getFileLocalPath() == null || uploadFileBean.getFileLocalPath().isEmpty())) {
                    new PromptDialog(OldWriteOffDetailActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int which) {
                            // Only a result of 1 starts the download; any other result just closes
                            // the prompt.
                            if (which == 1) {
                                fileAdapter.downloadFile(position);
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                // Same order as for images: remove from the list first, then notify the removal at
                // that position.
                fileList.remove(position);
                fileAdapter.notifyItemRemoved(position);
            }
        });
        rvUploadFile.setAdapter(fileAdapter);
    }

    private void refreshDisplay(WriteOffDetailBean writeOffDetailbean) {
        // The same currency string is put next to all ten amount labels.
        setCurrency(writeOffDetailbean.getCurrency());
        tvContractSn.setText(writeOffDetailbean.getContractSN());
        tvProduct.setText(writeOffDetailbean.getProductName());
        tvMemberName.setText(writeOffDetailbean.getDisplayName());
        tvPhone.setText(writeOffDetailbean.getPhone());
        tvPrincipalDistursed.setText(writeOffDetailbean.getDisbursedPrincipal());
        tvDistursedDate.setText(writeOffDetailbean.getDisbursedDate());
        tvWoPrincipal.setText(writeOffDetailbean.getLossPrincipal());
        tvWoInterest.setText(writeOffDetailbean.getLossAir());
        tvWoFee.setText(writeOffDetailbean.getLossAfr());
        tvTotalWo.setText(writeOffDetailbean.getWoTotal());
        tvWoBalance.setText(writeOffDetailbean.getWoBalance());
        tvWoDate.setText(writeOffDetailbean.getWoDate());
        tvWoPrincipalCollection.setText(writeOffDetailbean.getWoCollectPrincipal());
        tvWoInterestCollection.setText(writeOffDetailbean.getWoCollectInterest());
        tvWoFeeCollection.setText(writeOffDetailbean.getWoCollectFee());
        tvTotalWoCollection.setText(writeOffDetailbean.getWoCollectTotal());
        tvLastRecoveryDate.setText(writeOffDetailbean.getLastCollectTime());
        tvLastRecoveryAmount.setText(writeOffDetailbean.getLastCollectAmount());
        tvUpdateDate.setText(writeOffDetailbean.getUpdateTime());
        tvUpdateName.setText(writeOffDetailbean.getUpdateUserName());
        editRemark.setText(writeOffDetailbean.getRemark());

        // When the server sends states, the dropdown is filled and the server's numeric state id
        // is preselected as a string, with its title shown. A null or empty state list hides the
        // whole status area.
        if (writeOffDetailbean.getStateList() != null && writeOffDetailbean.getStateList().size() > 0) {
            downStatus.setItems(writeOffDetailbean.getStateList().toArray(new ISelectItem[writeOffDetailbean.getStateList().size()]));
            downStatus.setDefaultValue(String.valueOf(writeOffDetailbean.getStateID()));
            downStatus.setText(writeOffDetailbean.getStateTitle());
        } else {
            llStatusArea.setVisibility(View.GONE);
        }


        // Server images are appended as entries already marked uploaded and successful, with uid
        // "-1", the same uid the gallery callback gives to new photos. This method appends and
        // does not clear, and getData is called once, from initData.
        if (writeOffDetailbean.getImageList() != null && writeOffDetailbean.getImageList().size() > 0) {
            for (String url : writeOffDetailbean.getImageList()) {
                ImageListBean bean = new ImageListBean();
                bean.setImageUrlPathValue(url);
                bean.setIsUploaded(true);
                bean.setIsUploadSuccess(true);
                bean.setUid("-1");
                imageList.add(bean);
            }
        }
        imageAdapter.notifyDataSetChanged();

        if (writeOffDetailbean.getAttachmentFiles() != null && writeOffDetailbean.getAttachmentFiles().size() > 0) {

            for (String url : writeOffDetailbean.getAttachmentFiles()) {
                // These entries count as online resources, so tapping them offers the download
                // prompt set up in initFileAdapter.
                fileList.add(UploadFileBean.createOnlineEntity(url));
            }
        }
        // The whole grid is redrawn once after all server files have been appended.
        fileAdapter.notifyDataSetChanged();
    }


    /**
     * Does nothing when the screen is editable; in read-only mode it hides the three action
     * buttons and blocks the state and remark inputs.
     */
    private void setWidgetEditableState() {
        if (!mEditable) {
            btnAddImage.setVisibility(View.GONE);
            btnAddUploadFile.setVisibility(View.GONE);
            btnSubmit.setVisibility(View.GONE);
            downStatus.setClickable(false);
            editRemark.setEnabled(false);
        }
    }


    private void setCurrency(String str) {
        tvCurrency.setText(str);
        tvCurrency1.setText(str);
        tvCurrency2.setText(str);
        tvCurrency3.setText(str);
        tvCurrency4.setText(str);
        tvCurrency5.setText(str);
        tvCurrency6.setText(str);
        tvCurrency7.setText(str);
        tvCurrency8.setText(str);
        tvCurrency9.setText(str);
    }


    /**
     * Loads the detail for mContractID. reason and mMemberID are stored before refreshDisplay, so
     * the add-log and add-image actions can use them once loading has finished.
     */
    private void getData() {
        new TaskPresenter().getOldWriteOffDetail(mContractID, new IHttpBeanCallback<WriteOffDetailBean>() {
            @Override
            public void onSuccess(WriteOffDetailBean writeOffDetailBean) {
                reason = writeOffDetailBean.getReason();
                mMemberID = String.valueOf(writeOffDetailBean.getMemberID());
                refreshDisplay(writeOffDetailBean);
            }

            @Override
            public void onShowing() {
                OldWriteOffDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OldWriteOffDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                OldWriteOffDetailActivity.this.onFailed(code, message);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pictures picked from the photo library
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            if (data != null) {
                List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
                if (selectPhotoList != null) {
                    for (int i = 0; i < selectPhotoList.size(); i++) {
                        PictureLib photosRvbean = selectPhotoList.get(i);
                        ImageListBean bean = new ImageListBean();
                        bean.setImageUrlPathValue(photosRvbean.getImg_path());
                        // A library item keeps its server path as the URL value and "-1" as its
                        // local path. It is flagged as a library image and already successful, and
                        // keeps the source user and library ids.
                        bean.setImageLocalPath("-1");
                        bean.setIs_lib(1);
                        bean.setOrientation(photosRvbean.getOrientation());
                        bean.setUploadSource(photosRvbean.getImage_source());
                        bean.setIsUploadSuccess(true);
                        bean.setSource_user_id(selectPhotoList.get(i).getUser_id());
                        bean.setLib_id(selectPhotoList.get(i).getUid());
                        imageList.add(bean);
                        // Each picture is announced on its own, at the last index right after it
                        // is added.
                        imageAdapter.notifyItemInserted(imageList.size() - 1);
                    }
                }
            }
        }

        // A result with no intent, as a cancelled picker usually returns, is ignored without a
        // message.
        if (data != null && requestCode == FILE_SELECT_REQUEST) {
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                // The chosen content URI is turned into a file path; a null or empty path shows a
                // toast and adds nothing.
                String path = new UriUtils(this).getFilePathByUri(uri);
                if (path == null || path.isEmpty()) {
                    ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
                } else {
                    // The new local file goes to the end of the shared list, and the whole grid is
                    // redrawn.
                    fileList.add(UploadFileBean.createLocalEntity(path));
                    fileAdapter.notifyDataSetChanged();
                }
            } else {
                // Reached when the picker returned an intent that holds no URI.
                ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
            }


        }
    }


    /**
     * Called by GalleryFinal after a camera or album pick, which starts from the add-image button
     * through selectPictures.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {

        @Override
        public void onHanlderSuccess(int requestCode
                , List<PhotoInfo> resultList, int from) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photos = resultList.get(i);
                    ImageListBean bean = new ImageListBean();
                    // New photos get uid "-1", keep their local path and orientation, and take the
                    // pick source from the from argument. Unlike server and library images they
                    // are not marked uploaded.
                    bean.setUid("-1");
                    bean.setImageLocalPath(photos.getPhotoPath());
                    bean.setOrientation(photos.getOrientation());//设置图片的方向值
                    bean.setUploadSource(from);
                    bean.setFileType("member_residence");
                    imageList.add(bean);
                }
                // A null result list adds nothing and skips the redraw; otherwise the grid is
                // redrawn once after all photos are appended.
                imageAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // The picker's error text is shown to the user unchanged.
            ToastUtil.messageToast(OldWriteOffDetailActivity.this, errorMsg);
        }
    };

}
