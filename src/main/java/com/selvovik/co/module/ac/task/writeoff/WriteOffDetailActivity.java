/*
 * Shows one contract's write-off figures, lets the user set a status, write a remark and attach
 * images and files, then submits them. The contract id and an editable flag arrive as intent
 * extras; initData builds both grids, applies the editable flag and fetches the detail through
 * TaskPresenter. A successful fetch stores the reason, member id and request id, then fills the
 * views and appends the server's images and attachments to imageList and fileList. The two
 * adapters are built on those same lists, so every add or remove edits the list first and then
 * notifies its adapter. Submit sends the current lists and is refused while either adapter is
 * still uploading.
 */
package com.selvovik.co.module.ac.task.writeoff;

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
import com.selvovik.co.module.ac.LocationDetailActivity;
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

public class WriteOffDetailActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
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
    @BindView(R.id.tv_wo_penalty)
    TextView tvWoPenalty;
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
    @BindView(R.id.tv_paid_penalty)
    TextView tvPaidPenalty;
    @BindView(R.id.tv_waived_penalty)
    TextView tvWaivedPenalty;
    @BindView(R.id.tv_last_recovery_date)
    TextView tvLastRecoveryDate;
    @BindView(R.id.tv_last_recovery_amount)
    TextView tvLastRecoveryAmount;
    @BindView(R.id.ll_status_area)
    LinearLayout llStatusArea;
    @BindView(R.id.down_status)
    DownSelectEditor downStatus;
    @BindView(R.id.edit_remark)
    EditText editRemark;
    @BindView(R.id.btn_add_image)
    ImageView btnAddImage;
    @BindView(R.id.rv_upload_image)
    RecyclerView rvUploadImage;
    @BindView(R.id.btn_add_upload_file)
    ImageView btnAddUploadFile;
    @BindView(R.id.rv_upload_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_update_date)
    TextView tvUpdateDate;
    @BindView(R.id.tv_update_name)
    TextView tvUpdateName;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_currency_wo_penalty)
    TextView tvCurrencyWoPenalty;
    @BindView(R.id.tv_currency_paid_penalty)
    TextView tvCurrencyPaidPenalty;
    @BindView(R.id.tv_currency_waived_penalty)
    TextView tvCurrencyWaivedPenalty;
    @BindView(R.id.tv_location_detail)
    TextView tvLocationDetail;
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
    @BindView(R.id.tv_topbar_right)
    TextView tvTopbarRight;
    /**
     * The same list object is handed to UploadFileRvAdapter, so rows change only by editing this
     * list and then notifying fileAdapter; it is also what submit sends.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();
    /**
     * Shared with imageAdapter and sent on submit; entries come from three places: server URLs in
     * refreshDisplay, gallery picks in mOnHanlderResultCallback and picture-library picks in
     * onActivityResult.
     */
    private List<ImageListBean> imageList = new ArrayList<>();
    private UploadFileRvAdapter fileAdapter;
    private PhotosRvSubShowMultipleAdapter imageAdapter;
    /**
     * Read from the "contract_id" extra; used for the fetch, the submit and both log screens.
     */
    private String mContractID;
    /**
     * Read from the "editable" extra, which defaults to true when the extra is absent.
     */
    private boolean mEditable;
    /**
     * Scratch list that is cleared and rebuilt on every image click before it is passed to the
     * full-screen viewer.
     */
    private List<String> imagePathList = new ArrayList<>();
    private List<String> filePathList = new ArrayList<>();
    /**
     * Request code that onActivityResult matches to recognise a result from the system file
     * picker.
     */
    private final static int FILE_SELECT_REQUEST = 20001;
    /**
     * Filled from the fetched detail and passed to the add-log screen; it stays null until the
     * fetch succeeds.
     */
    private String reason;
    /**
     * Stays null until the fetch succeeds, so until then the location link does nothing and the
     * image picker gets a null member id.
     */
    private String mMemberID;
    private String mRequestId;

    /**
     * Starts this screen with the contract id and editable flag as extras;
     * FLAG_ACTIVITY_SINGLE_TOP stops a second copy from being stacked when this screen is already
     * on top.
     */
    public static void launch(Context context, String contractID, boolean editable) {
        Intent intent = new Intent(context, WriteOffDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract_id", contractID);
        intent.putExtra("editable", editable);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off_detail;
    }

    @Override
    protected void initData() {
        // The adapters are built before the fetch starts, because the fetch callback notifies them
        // through refreshDisplay.
        initImageAdapter();
        initFileAdapter();
        tvTopbarTitle.setText(R.string.write_off);
        tvTopbarRight.setText(R.string.wo_history);
        mContractID = getIntent().getStringExtra("contract_id");
        mEditable = getIntent().getBooleanExtra("editable", true);
        // The editable flag must be read before this call, since it only hides and disables
        // widgets when the flag is false.
        setWidgetEditableState();
        getData();
        tvLocationDetail.setOnClickListener(v -> {
            // Both ids come from the fetch; if either is still empty the click is ignored.
            if (!TextUtils.isEmpty(mMemberID)&&!TextUtils.isEmpty(mRequestId)) {
                LocationDetailActivity.launch(this, mMemberID, mRequestId);
            }
        });
    }

    /**
     * One handler for the top-bar buttons, the two add buttons, the log button and submit,
     * dispatched on the clicked view's id.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_add_image, R.id.btn_add_upload_file, R.id.btn_submit, R.id.tv_topbar_right,R.id.btn_add_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                WriteOffLogHistoryActivity.launch(this, mContractID);
                break;
            case R.id.btn_add_log:
                WriteOffLogAddActivity.launch(this, mContractID, reason);
                break;
            case R.id.btn_add_image:
                // A new selection is refused while earlier images are still uploading, and a long
                // toast explains why.
                if (imageAdapter.isUploadings()) {
                    ToastUtil.messageToastLong(this, getString(R.string.image_uploading_wait_select_multiple_image));
                    return;
                }
                // The picked photos come back through mOnHanlderResultCallback, not through
                // onActivityResult.
                selectPictures(2, true, mMemberID, "0", 10000, mOnHanlderResultCallback);
                break;
            case R.id.btn_add_upload_file:
                // File picking is refused silently while a file upload is in progress.
                if (fileAdapter.isUploadings()) {
                    return;
                }
                // Asks the system for any openable content; the chosen Uri comes back in
                // onActivityResult under FILE_SELECT_REQUEST.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, FILE_SELECT_REQUEST);
                break;
            case R.id.btn_submit:
                // Submit waits until both adapters have finished uploading, so the lists are not
                // sent while items are still mid-upload.
                if (fileAdapter.isUploadings() || imageAdapter.isUploadings()) {
                    ToastUtil.messageToast(this, "Wait update finish, then try again.");
                    return;
                }

                String status = downStatus.getSelectedValue();

                // A selected value of "0" is sent as an empty status; any other value is sent as
                // it stands.
                status = status.equals("0") ? "" : downStatus.getSelectedValue();

                // The remark is trimmed before sending; on success a toast is shown and the screen
                // closes, while failures go to the base activity's onFailed.
                new TaskPresenter().submitWriteOffDetailInfo(mContractID, status, editRemark.getText().toString().trim(), imageList, fileList, new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        WriteOffDetailActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        WriteOffDetailActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        WriteOffDetailActivity.this.onFailed(code, message);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(WriteOffDetailActivity.this, getString(R.string.success));
                        finish();
                    }
                });
                break;
        }
    }


    /**
     * Lays out the images in a three-column grid; the adapter's own add tile is hidden because
     * btnAddImage is used instead, and each tile shows a cancel control.
     */
    private void initImageAdapter() {
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
        rvUploadImage.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvUploadImage.setLayoutManager(layoutManager1);
        imageAdapter = new PhotosRvSubShowMultipleAdapter(this, imageList, rvUploadImage);
        imageAdapter.setIsShowAdd(false);
        imageAdapter.setIsShowCancal(true);
        // After an upload succeeds only that row is redrawn; a failure is reported through the
        // activity's onFailed.
        imageAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(final int position) {
                imageAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int code, String message) {
                WriteOffDetailActivity.this.onFailed(code, message);
            }
        });
        imageAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Each image's URL is used, falling back to its local path when the URL is empty
                // or the text "null"; for example, a gallery pick that has not been uploaded yet
                // is shown from its file path.
                imagePathList.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageListBean imageBean = imageList.get(i);
                    String path = imageBean.getImage_url();
                    if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                        path = imageBean.getImageLocalPath();
                    }
                    imagePathList.add(path);
                }
                // The position of the tapped tile is passed so the viewer opens on that image
                // within the full list.
                ImageShowActivity.launch(WriteOffDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, imagePathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The removal from the shared list must happen before notifyItemRemoved with the
                // same index, or the adapter and list fall out of step.
                imageList.remove(position);
                imageAdapter.notifyItemRemoved(position);
            }
        });
        rvUploadImage.setAdapter(imageAdapter);
    }

    /**
     * Same three-column grid as the images, backed by fileList.
     */
    private void initFileAdapter() {
        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 3);
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvUploadFile.setLayoutManager(layoutManager1);
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        fileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(final int position) {
                fileAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int code, String message) {
                WriteOffDetailActivity.this.onFailed(code, message);
            }
        });
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Only server attachments without a local copy react to a click: a confirmation
                // dialog opens, and an answer of 1 starts fileAdapter's download for that
                // position.
                UploadFileBean bean = fileList.get(position);
                if (bean.isOnlineRes()) {
                    if (bean.getFileLocalPath() == null || bean.getFileLocalPath().isEmpty()) {
                        PromptDialog dialog = new PromptDialog(WriteOffDetailActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                            @Override
                            public void onResult(int input) {
                                if (input == 1) {
                                    fileAdapter.downloadFile(position);
                                }
                            }
                        });
                        dialog.show();
                    }
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                // Removes the file from the shared list, then tells the adapter which row
                // disappeared.
                fileList.remove(position);
                fileAdapter.notifyItemRemoved(position);
            }
        });
        rvUploadFile.setAdapter(fileAdapter);
    }


    /**
     * Receives gallery picks; a null result list is ignored, and each photo becomes an
     * ImageListBean with uid "-1", its local path, orientation, upload source and file type
     * "member_residence".
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo info = resultList.get(i);
                    ImageListBean bean = new ImageListBean();
                    bean.setUid("-1");
                    bean.setImageLocalPath(info.getPhotoPath());
                    bean.setOrientation(info.getOrientation());
                    bean.setUploadSource(uploadSource);
                    bean.setFileType("member_residence");
                    imageList.add(bean);
                }
                // One full refresh is done after the loop rather than one insert per photo.
                imageAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // A failed pick only shows the picker's error message, and imageList is left as it
            // was.
            ToastUtil.messageToast(WriteOffDetailActivity.this, errorMsg);
        }
    };

    /**
     * Copies the fetched values into the labels and fills the status picker; server images and
     * files are appended to the existing lists, not swapped in, so calling this twice would show
     * every item twice.
     */
    private void refreshDisplay(WriteOffDetailBean bean) {
        setCurrency(bean.getCurrency());
        tvContractSn.setText(bean.getContractSN());
        tvProduct.setText(bean.getProductName());
        tvMemberName.setText(bean.getDisplayName());
        tvPhone.setText(bean.getPhone());
        tvPrincipalDistursed.setText(bean.getDisbursedPrincipal());
        tvDistursedDate.setText(bean.getDisbursedDate());
        tvWoPrincipal.setText(bean.getLossPrincipal());
        tvWoInterest.setText(bean.getLossAir());
        tvWoFee.setText(bean.getLossAfr());
        tvTotalWo.setText(bean.getWoTotal());
        tvWoPenalty.setText(bean.getLossPenalty());
        tvWoBalance.setText(bean.getWoBalance());
        tvWoDate.setText(bean.getWoDate());
        tvWoPrincipalCollection.setText(bean.getWoCollectPrincipal());
        tvWoInterestCollection.setText(bean.getWoCollectInterest());
        tvWoFeeCollection.setText(bean.getWoCollectFee());
        tvTotalWoCollection.setText(bean.getWoCollectTotal());
        tvPaidPenalty.setText(bean.getWoCollectPenalty());
        tvWaivedPenalty.setText(bean.getDeductionPenalty());
        tvLastRecoveryDate.setText(bean.getLastCollectTime());
        tvLastRecoveryAmount.setText(bean.getLastCollectAmount());
        tvUpdateDate.setText(bean.getUpdateTime());
        tvUpdateName.setText(bean.getUpdateUserName());
        editRemark.setText(bean.getRemark());
        // When the server sends no states, the whole status area is hidden instead of showing an
        // empty picker.
        if (bean.getStateList() != null && bean.getStateList().size() > 0) {
            // The state list is copied into an ISelectItem array of the same size for the picker.
            downStatus.setItems(bean.getStateList().toArray(new ISelectItem[bean.getStateList().size()]));
            // The current state id is turned into a string so it can match a picker item's value.
            downStatus.setDefaultValue(String.valueOf(bean.getStateID()));
            downStatus.setText(bean.getStateTitle());
        } else {
            llStatusArea.setVisibility(View.GONE);
        }
        // Server images are marked as already uploaded and successful, with uid "-1" like the
        // gallery picks.
        if (bean.getImageList() != null && bean.getImageList().size() > 0) {
            for (String imagePath : bean.getImageList()) {
                ImageListBean stuff = new ImageListBean();
                stuff.setImageUrlPathValue(imagePath);
                stuff.setIsUploaded(true);
                stuff.setIsUploadSuccess(true);
                stuff.setUid("-1");
                imageList.add(stuff);
            }
        }
        imageAdapter.notifyDataSetChanged();
        if (bean.getAttachmentFiles() != null && bean.getAttachmentFiles().size() > 0) {
            for (String fileName : bean.getAttachmentFiles()) {
                // Server attachments are built as online entities, which is what makes the
                // item-click download prompt apply to them.
                fileList.add(UploadFileBean.createOnlineEntity(fileName));
            }
        }
        fileAdapter.notifyDataSetChanged();
    }

    /**
     * Only switches widgets off; when editable is true the layout's defaults stay as they are.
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

    /**
     * Writes the same currency text into all thirteen currency labels.
     */
    private void setCurrency(String currency) {
        tvCurrency.setText(currency);
        tvCurrency1.setText(currency);
        tvCurrency2.setText(currency);
        tvCurrency3.setText(currency);
        tvCurrency4.setText(currency);
        tvCurrency5.setText(currency);
        tvCurrency6.setText(currency);
        tvCurrency7.setText(currency);
        tvCurrency8.setText(currency);
        tvCurrency9.setText(currency);
        tvCurrencyWoPenalty.setText(currency);
        tvCurrencyPaidPenalty.setText(currency);
        tvCurrencyWaivedPenalty.setText(currency);
    }

    /**
     * Fetches the write-off detail for mContractID; the loading indicator and failures are passed
     * on to the base activity.
     */
    private void getData() {
        new TaskPresenter().getWriteOffDetail(mContractID, new IHttpBeanCallback<WriteOffDetailBean>() {
            @Override
            public void onSuccess(WriteOffDetailBean bean) {
                // The reason and the ids are stored before refreshDisplay so that the log and
                // location actions work once the screen is filled; String.valueOf turns the
                // numeric ids into text.
                reason = bean.getReason();
                mMemberID = String.valueOf(bean.getMemberID());
                mRequestId = String.valueOf(bean.getCreditRequestId());
                refreshDisplay(bean);
            }

            @Override
            public void onShowing() {
                WriteOffDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String message) {
                WriteOffDetailActivity.this.onFailed(code, message);
            }
        });
    }

    /**
     * Handles two separate results in turn: picture-library picks, and files from the system
     * picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A library result counts only when both the request code and the result code equal
        // SELECT_PICTURE_LIB_RESULT_CODE and data is present.
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && data != null) {
            List<PictureLib> mList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            if (mList != null) {
                for (int i = 0; i < mList.size(); i++) {
                    PictureLib lib = mList.get(i);
                    ImageListBean bean = new ImageListBean();
                    // Library images already have a URL, so the local path is set to "-1", is_lib
                    // to 1 and the upload is marked successful.
                    bean.setImageUrlPathValue(lib.getImg_path());
                    bean.setImageLocalPath("-1");
                    bean.setIs_lib(1);
                    bean.setOrientation(lib.getOrientation());
                    bean.setUploadSource(lib.getImage_source());
                    bean.setIsUploadSuccess(true);
                    bean.setSource_user_id(mList.get(i).getUser_id());
                    bean.setLib_id(mList.get(i).getUid());
                    imageList.add(bean);
                    // Each item is inserted at the list's last index; with two images already
                    // present, three library picks insert at positions 2, 3 and 4.
                    imageAdapter.notifyItemInserted(imageList.size() - 1);
                }
            }
        }
        // For the file branch only a non-null data intent is checked, not the result code.
        if (data != null) {
            switch (requestCode) {
                case FILE_SELECT_REQUEST:
                    Uri uri = data.getData();
                    if (uri != null) {
                        UriUtils utils = new UriUtils(this);
                        // UriUtils turns the content Uri into a file path; a null or empty path
                        // ends in a failure toast and no row is added.
                        String path = utils.getFilePathByUri(uri);
                        if (path == null || path.isEmpty()) {
                            ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
                        } else {
                            // The file is added as a local entity and the whole file grid is
                            // refreshed.
                            fileList.add(UploadFileBean.createLocalEntity(path));
                            fileAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
                    }
                    break;
            }
        }
    }
}
