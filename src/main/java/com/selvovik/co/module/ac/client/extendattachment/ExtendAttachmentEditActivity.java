/*
 * Edits one extend attachment record handed over in the launch intent, then saves or deletes it on
 * the server. initData fills the title, type and relative dropdowns, the amount and remark fields,
 * the custom code rows, a grid of images already on the server, a grid of newly picked photos and
 * a grid of files. Pictures arrive through the GalleryFinal callback or the picture library
 * result, and files through the system picker; both paths end in onActivityResult or the callback.
 * editData checks the input and sends it all through ClientPresenter, and subCallback then returns
 * ASK_FOR_REFRESH with the position and uid and closes the screen.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ExtendAttachment;
import com.selvovik.co.bean.ExtendAttachmentFileBean;
import com.selvovik.co.bean.ExtendAttachmentTitleListBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impupload.IUpLoadFileCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.utils.UriUtils;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.List;

public class ExtendAttachmentEditActivity extends NetworkBaseUploadActivity {
    /**
     * Created in initData and used for the relative list, the edit request and the delete request.
     */
    private ClientPresenter mClientPresenter;
    private String TAG = "ExtendAttachmentEditActivity";
    private String mMemberId;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.down_extend_attachment_title)
    DownSelectEditor mDownSelectTitle;
    @BindView(R.id.et_edit_extend_attachment_relative)
    DownSelectEditor mDownRelative;
    @BindView(R.id.down_extend_attachment_type)
    DownSelectEditor mDownSelectType;
    @BindView(R.id.edit_extend_attachment_amount)
    EditText mEditAmount;
    @BindView(R.id.edit_extend_attachment_remark)
    EditText mEditRemark;
    @BindView(R.id.ll_extend_attachment_amount)
    LinearLayout mLlAmount;
    @BindView(R.id.view_extend_attachment_amount)
    View mViewAmount;
    @BindView(R.id.rv_extend_attachment_photo)
    CustomRecyclerView mRvPhoto;
    @BindView(R.id.rv_extend_attachment_photo_show)
    CustomRecyclerView mRvPhotoShow;
    /**
     * Newly added photos: gallery picks carry a local path, while picture library picks carry a
     * URL with local path "-1". Backs mPhotosRvSubUpyunAdapter and is sent whole with the edit.
     */
    private List<ImageListBean> upyunUploadBeanList = new ArrayList<>();
    /**
     * Shared by showPhoto and showNetWorkPhoto, which each assign a new manager. Because initData
     * calls showNetWorkPhoto second, this ends up holding the manager of the server image grid.
     */
    private GridLayoutManager mGridViewLayoutManger;
    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    /**
     * Index supplied by the caller of the four-argument launch, 0 otherwise, and echoed back
     * unchanged in the success result so the caller can find its row.
     */
    private int position = 0;
    private ExtendAttachment mExtendAttachment;
    @BindView(R.id.btn_extend_attachment_sub)
    SimpleButton mBtnSub;
    /**
     * Images already stored on the server, copied from the record's image list. Removing one
     * records its uid in stringBuilder.
     */
    private List<ImageListBean> photoShowList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private int mRequestCode = 0;
    /**
     * Delete confirmation, built on first use and reused by later delete taps.
     */
    private PromptDialog mPromptDialog;
    /**
     * Request code handed to selectPictures for the photo grid's add tile.
     */
    private final int PHOTOS = 1000;
    @BindView(R.id.rv_contract_info_code)
    CustomRecyclerView rvContractInfo;
    private StringBuilder stringBuilder = new StringBuilder();
    /**
     * Options for the relative dropdown, rebuilt on each successful fetch with a synthetic "own"
     * entry of uid "0" first.
     */
    private List<Relative> mRelativeList = new ArrayList<>();
    private List<ExtendAttachmentTitleListBean> titleListBeans = new ArrayList<>();
    @BindView(R.id.rv_attachment_file)
    RecyclerView rvUploadFile;
    private CustomContractInfoRvAdapter adapter;
    private UploadFileRvAdapter fileAdapter;
    /**
     * Files shown by fileAdapter: online entries built from the record's attachment list plus
     * local entries from the system picker. Passed whole to the edit request.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();
    /**
     * Scratch list of image paths for the viewer, cleared and refilled on each tap in either photo
     * grid.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Request code that onActivityResult uses to route the system file picker's answer.
     */
    private static final int FILE_SELECT_FILE_REQUEST = 2001;

    /**
     * Starts the editor without asking for a result. No position extra is put, so initData falls
     * back to 0.
     */
    public static void launch(Context context, String memberId, ExtendAttachment extendAttachment) {
        Intent mIntent = new Intent(context, ExtendAttachmentEditActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.putExtra("memberId", memberId);
        mIntent.putExtra("extendAttachment", extendAttachment);
        context.startActivity(mIntent);
    }

    /**
     * Starts the editor for a result with request code 10001. After a successful edit the caller
     * receives ASK_FOR_REFRESH carrying this position and the record uid.
     */
    public static void launch(Activity context, String memberId, ExtendAttachment extendAttachment, int position) {
        Intent mIntent = new Intent(context, ExtendAttachmentEditActivity.class);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mIntent.putExtra("memberId", memberId);
        mIntent.putExtra("position", position);
        mIntent.putExtra("extendAttachment", extendAttachment);
        context.startActivityForResult(mIntent, 10001);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_extend_attachment_edit;
    }

    @Override
    protected void initData() {
        // Reads the record and ids from the intent and builds every section. The relative list
        // loads asynchronously, so that dropdown fills later than the rest.
        mTvTitle.setText(getString(R.string.extend_attachment));
        mMemberId = getIntent().getStringExtra("memberId");
        mExtendAttachment = (ExtendAttachment) getIntent().getSerializableExtra("extendAttachment");
        position = getIntent().getIntExtra("position", 0);
        mClientPresenter = new ClientPresenter();
        mRvPhoto.setNestedScrollingEnabled(false);
        mRvPhotoShow.setNestedScrollingEnabled(false);
        if (mExtendAttachment != null) {
            mDownSelectTitle.setTitle(getString(R.string.title));
            if (mExtendAttachment.getTitle_list() != null) {
                titleListBeans.addAll(mExtendAttachment.getTitle_list());
                // Each title whose uid matches the record's title_id sets the default, so with
                // duplicate matches the last one wins.
                mDownSelectTitle.setItems(titleListBeans.toArray(new ISelectItem[0]));
                for (ExtendAttachmentTitleListBean bean : mExtendAttachment.getTitle_list()) {
                    if (bean.getUid().equals(mExtendAttachment.getTitle_id())) {
                        mDownSelectTitle.setDefaultValue(bean.getUid());
                    }
                }
            }
        }
        List<String> strings = new ArrayList<>();
        strings.add(getString(R.string.file_photo));
        strings.add(getString(R.string.income));
        strings.add(getString(R.string.expense));
        mDownSelectType.setItems(strings.toArray(new String[strings.size()]));
        mDownSelectType.setDefaultValue(strings.get(mExtendAttachment.getExt_type()));
        mDownSelectType.setTitle(getString(R.string.type));
        // Shows the amount row only for income or expense. For example, switching to index 2 makes
        // it visible and switching back to 0 hides it again.
        mDownSelectType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int index, int newIndex) {
                if (newIndex == 0) {
                    mLlAmount.setVisibility(View.GONE);
                    mViewAmount.setVisibility(View.GONE);
                } else {
                    mLlAmount.setVisibility(View.VISIBLE);
                    mViewAmount.setVisibility(View.VISIBLE);
                }
            }
        });
        // The listener is attached after the default is set, so the starting visibility for a
        // file/photo record has to be applied here directly.
        if (mExtendAttachment.getExt_type() == 0) {
            mLlAmount.setVisibility(View.GONE);
            mViewAmount.setVisibility(View.GONE);
        }
        mEditRemark.setText(mExtendAttachment.getRemark());
        mEditAmount.setText(mExtendAttachment.getExt_amount());
        showPhoto();
        showNetWorkPhoto();
        // Must run after the fields are set, because its success handler reads the record's
        // relative_id to pick the default.
        getRelativeData();
        getCustomData();
        initFileAdapter();
    }

    private void initFileAdapter() {
        // Three-column grid matching the two photo grids, with the same 2-unit spacing.
        rvUploadFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(3,
                2, false));
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        rvUploadFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int itemPosition) {
                UploadFileBean fileBean = fileList.get(itemPosition);
                // Only online files not yet saved locally offer a download. A result of 1 from the
                // dialog is treated as confirmation, and any other result does nothing.
                if (fileBean.isOnlineRes() && TextUtils.isEmpty(fileBean.getFileLocalPath())) {
                    new PromptDialog(ExtendAttachmentEditActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int result) {
                            if (result == 1) {
                                fileAdapter.downloadFile(itemPosition);
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                // Removal is local to the list; the edit request later receives the remaining
                // fileList.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });

        fileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws just the finished item so its upload state updates without rebuilding
                // the grid.
                fileAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int infoCode, String errorMessage) {

            }
        });
        // Cleared first so the list holds exactly one online entry per server attachment.
        fileList.clear();
        if (mExtendAttachment.getAttachment_list() != null && mExtendAttachment.getAttachment_list().size() > 0) {
            for (ExtendAttachmentFileBean bean : mExtendAttachment.getAttachment_list()) {
                fileList.add(UploadFileBean.createOnlineEntity(bean.getAttachment_file()));
            }
        }
        fileAdapter.notifyDataSetChanged();
    }

    private void getRelativeData() {
        // The presenter reports progress, success and failure back through this callback. Failures
        // reuse the upload failure handler.
        mClientPresenter.getRelativeList(mMemberId, new IHttpListCallback<Relative>() {
            @Override
            public void onShowing() {
                ExtendAttachmentEditActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                ExtendAttachmentEditActivity.this.onHideing();
            }

            @Override
            public void onSuccess(List<Relative> relativeList) {
                mRelativeList.clear();
                // Synthetic "own" option with uid "0", always first. A null list from the server
                // leaves only this entry.
                Relative it = new Relative();
                it.setName(getString(R.string.own));
                it.setUid("0");
                mRelativeList.add(it);
                if (relativeList != null) {
                    mRelativeList.addAll(relativeList);
                }
                ISelectItem[] items = mRelativeList.toArray(new ISelectItem[0]);
                mDownRelative.setItems(items);
                mDownRelative.setTitle(getString(R.string.relative));
                // Defaults to "own", then switches to the record's relative when one is stored. An
                // empty relative_id keeps "own".
                mDownRelative.setDefaultValue("0");
                if (!TextUtils.isEmpty(mExtendAttachment.getRelative_id())) {
                    mDownRelative.setDefaultValue(mExtendAttachment.getRelative_id());
                }
            }

            @Override
            public void onFailed(int errorCode, String failedMsg) {
                onUploadFailed(errorCode, failedMsg);
            }
        });
    }

    public void getCustomData(){
        // Copies the custom code list, so row edits made in the adapter change this copy rather
        // than the record's own list. editData later calls valueCheck and generateSubmit on this
        // adapter.
        ArrayList mData =  new ArrayList<>(mExtendAttachment.getCustom_code_list());
        adapter =  new CustomContractInfoRvAdapter(this,mData);
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));
        rvContractInfo.addItemDecoration(new RvItemDecoration(this, 1));
        rvContractInfo.setAdapter(adapter);
    }

    private void showNetWorkPhoto() {
        photoShowList.clear();
        if (mExtendAttachment.getImage_list() != null) {
            photoShowList.addAll(mExtendAttachment.getImage_list());
        }
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(ExtendAttachmentEditActivity.this, photoShowList, mRvPhotoShow);
        // Server images can be removed but not added here; new photos go to the other grid, which
        // keeps its add tile.
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhotoShow.setLayoutManager(mGridViewLayoutManger);
        mRvPhotoShow.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhotoShow.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.notifyDataSetChanged();
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Builds viewer paths from server URLs. An entry whose URL is "-1" uses its path
                // value instead, and the viewer opens at the tapped index.
                pathList.clear();
                for (int i = 0; i < photoShowList.size(); i++) {
                    String image_path = photoShowList.get(i).getImage_url();
                    if ("-1".equals(image_path)) {
                        image_path = photoShowList.get(i).getImageUrlPathValue();
                    }
                    pathList.add(image_path);
                }

                ImageShowActivity.launch(ExtendAttachmentEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                ImageListBean imageListBean = photoShowList.get(position);
                // Collects the uids of server images the user has removed, joined by commas with
                // no trailing comma. Removing uid 12 and then uid 15 gives "12,15". editData sends
                // this string as the first argument of the edit request, and it is emptied once
                // the edit succeeds.
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(imageListBean.getUid());
                } else {
                    stringBuilder.append("," + imageListBean.getUid());
                }
                // Removed by object, and the uid is recorded above so the server deletes the image
                // once the edit is saved.
                photoShowList.remove(imageListBean);
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showPhoto() {
        // Grid for newly added photos. The add-tile flag is not set here, so the adapter's own
        // default applies.
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(ExtendAttachmentEditActivity.this, upyunUploadBeanList, mRvPhoto);
        mPhotosRvSubUpyunAdapter.setIsShowCancal(true);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // Positions 0 to size-1 are photos, so a tap at index size is the trailing add
                // tile. With 2 photos, a tap at position 2 opens the picker, unless an upload is
                // still running.
                if (upyunUploadBeanList.size() == position) {
                    if (!mPhotosRvSubUpyunAdapter.isUploadings()) {
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT, true, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {
                    pathList.clear();
                    // Local path first, falling back to the URL for picture library entries, which
                    // store "-1" as their local path.
                    for (int i = 0; i < upyunUploadBeanList.size(); i++) {
                        String image_path = upyunUploadBeanList.get(i).getImageLocalPath();
                        if ("-1".equals(image_path)) {
                            image_path = upyunUploadBeanList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(image_path);

                    }
                    ImageShowActivity.launch(ExtendAttachmentEditActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);

                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removed by index, so the position must match the list as it was drawn.
                upyunUploadBeanList.remove(position);
                mPhotosRvSubUpyunAdapter.notifyDataSetChanged();

            }
        });
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int infoCode, String errorMessage) {
                // Upload failures are reported through the same handler the network requests use.
                onUploadFailed(infoCode, errorMessage);
            }
        });
    }

    /**
     * Turns each gallery pick into an ImageListBean with its local path, orientation, source and
     * the "member_attachment" file type. Each one is appended and announced at its new index, and
     * a null result list adds nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int iconType) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    String image_path = photoInfo.getPhotoPath();
                    int orientation = photoInfo.getOrientation();
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setImageLocalPath(image_path);
                    imageListBean.setOrientation(orientation);
                    imageListBean.setUploadSource(iconType);
                    imageListBean.setFileType("member_attachment");
                    upyunUploadBeanList.add(imageListBean);
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(upyunUploadBeanList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {

        }
    };

    @OnClick({R.id.btn_topbar_left, R.id.btn_extend_attachment_sub, R.id.btn_extend_attachment_delete, R.id.btn_overdue_add_log_add_file})
    public void onClick(View v) {
        // Back closes the screen, submit runs editData, delete asks for confirmation. The add-file
        // button opens the system picker for any openable content, but only while no file upload
        // is in progress.
        switch (v.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_extend_attachment_sub:
                editData();
                break;
            case R.id.btn_extend_attachment_delete:
                deleteExtendAttachmentSalary();
                break;
            case R.id.btn_overdue_add_log_add_file: {
                if (!fileAdapter.isUploadings()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, FILE_SELECT_FILE_REQUEST);
                }
            }
            break;
        }
    }

    /**
     * The dialog is created once. Confirming with result 1 deletes the record by uid, and any
     * other result just dismisses it.
     */
    private void deleteExtendAttachmentSalary() {
        if (mPromptDialog == null) {
            mPromptDialog = new PromptDialog(ExtendAttachmentEditActivity.this, getString(R.string.delete_hint), true, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int result) {
                    if (result == 1) {
                        mClientPresenter.deleteExtendAttachment(mExtendAttachment.getUid(), deleteCallback);
                    } else {
                        mPromptDialog.dismiss();
                    }
                }
            });
        }
        mPromptDialog.show();
    }

    private IHttpEmptyCallback deleteCallback = new IHttpEmptyCallback() {
        @Override
        public void onShowing() {
            // Closes the confirmation before the progress indicator appears, so the two never show
            // together.
            if (mPromptDialog != null && mPromptDialog.isShowing()) {
                mPromptDialog.dismiss();
            }
            onShowProgressLoading();
        }

        @Override
        public void onHideing() {
            onHideProgressLoading();
        }

        @Override
        public void onSuccess() {
            // After a successful delete the screen closes without putting a result of its own.
            ToastUtil.messageToastLong(ExtendAttachmentEditActivity.this, getString(R.string.delete_success));
            finish();
        }

        @Override
        public void onFailed(int errorCode, String failedMsg) {
            onUploadFailed(errorCode, failedMsg);
        }
    };

    private void editData() {
        //judge adapter
        if (!adapter.valueCheck()){
            ToastUtil.messageToast(this,"Check you input!");
            return;
        }
        for (int index = 0; index < upyunUploadBeanList.size(); index++) {
            UploadBean uploadBean = upyunUploadBeanList.get(index);
            if (uploadBean.getIsUploaded() && TextUtils.isEmpty(uploadBean.getImageUrlPathValue())) {
                ToastUtil.messageToast(ExtendAttachmentEditActivity.this, getString(R.string.image_loading_please_wait));
                return;
            }
        }
        // The title and relative come back as the selected items' values, i.e. their uids.
        String title = mDownSelectTitle.getSelectedValue();
        String et = mEditAmount.getText().toString().trim();
        String remarks = mEditRemark.getText().toString().trim();
        String relativeId = mDownRelative.getSelectedValue();
        // For file/photo records only a title is required, and the amount is sent as "0" whatever
        // the field holds. The other types need both a title and an amount.
        if (mDownSelectType.getSelectedIndex() == 0) {
            if (!TextUtils.isEmpty(title)) {
                // Disabled to block duplicate submits. subCallback re-enables it on failure and
                // closes the screen on success.
                mBtnSub.setEnabled(false);
                mClientPresenter.editExtendAttachmentSalary(stringBuilder.toString(), mExtendAttachment.getUid(), mMemberId, title, mDownSelectType.getSelectedIndex(),
                        relativeId, "0", remarks, upyunUploadBeanList, fileList, adapter.generateSubmit(), subCallback);
            } else {
                ToastUtil.messageToast(ExtendAttachmentEditActivity.this, getString(R.string.plese_input_content));
            }
        } else {
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(et)) {
                mBtnSub.setEnabled(false);
                mClientPresenter.editExtendAttachmentSalary(stringBuilder.toString(), mExtendAttachment.getUid(), mMemberId, title, mDownSelectType.getSelectedIndex(),
                        relativeId, et, remarks, upyunUploadBeanList, fileList, adapter.generateSubmit(), subCallback);
            } else {
                ToastUtil.messageToast(ExtendAttachmentEditActivity.this, getString(R.string.plese_input_content));
            }
        }
    }

    private IUpLoadFileCallback subCallback = new IUpLoadFileCallback() {
        @Override public void onShowProgressLoading() {
            ExtendAttachmentEditActivity.this.onShowProgressLoading();
        }

        @Override public void onHideProgressLoading() {
            ExtendAttachmentEditActivity.this.onHideProgressLoading();
        }

        @Override
        public void onLoadSuccess() {
            ToastUtil.messageToast(ExtendAttachmentEditActivity.this, getString(R.string.success));
            // The removed-image uids are cleared only once the edit succeeds.
            stringBuilder.delete(0, stringBuilder.length());
            Intent intent = new Intent();
            // Returns the caller's index and the record uid with ASK_FOR_REFRESH, so the list that
            // opened this screen can refresh that entry.
            intent.putExtra("position", position);
            intent.putExtra("uid", mExtendAttachment.getUid());
            setResult(Constants.ASK_FOR_REFRESH, intent);
            finish();
        }

        @Override
        public void onUploadFailed(int errorCode, String failedMsg) {
            // Lets the user resubmit after a failed save. The removed-image uids are kept, so a
            // retry sends them again.
            mBtnSub.setEnabled(true);
            ExtendAttachmentEditActivity.this.onUploadFailed(errorCode, failedMsg);
        }

        @Override
        public void onUploadProgress(long uploaded, long total) {
            // Progress is forwarded to the base upload activity's display.
            ExtendAttachmentEditActivity.this.onUploadProgress(uploaded, total);
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Remembers the last request code received, whichever branch runs.
        mRequestCode = requestCode;
        // The address branch requires result code 1. It passes RESELECT_ADDRESS back to this
        // screen's caller and closes.
        if (requestCode == Constants.SELECT_ADDRESS_REQUEST_CODE && resultCode == 1) {
            setResult(Constants.RESELECT_ADDRESS);
            finish();
        } else if (requestCode == FILE_SELECT_FILE_REQUEST) {
            // the picker returns no intent when it is cancelled
            Uri uri = data == null ? null : data.getData();
            if (null != uri) {
                // Turns the content URI into a file path. A null or empty path is reported the
                // same way as a missing URI.
                UriUtils uriUtils = new UriUtils(this);
                String path = uriUtils.getFilePathByUri(uri);
                if (path == null || path.isEmpty()) {
                    ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
                } else {
                    fileList.add(UploadFileBean.createLocalEntity(path));
                    fileAdapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
            }
        } else if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            List<PictureLib> pictureLibList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < pictureLibList.size(); i++) {
                PictureLib pictureLib = pictureLibList.get(i);
                String path = pictureLib.getImg_path();
                int orientation = pictureLib.getOrientation();
                int imageSource = pictureLib.getImage_source();
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setImageUrlPathValue(path);
                imageListBean.setImageLocalPath("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setOrientation(orientation);
                imageListBean.setUploadSource(imageSource);
                imageListBean.setIsUploadSuccess(true);
                upyunUploadBeanList.add(imageListBean);
                mPhotosRvSubUpyunAdapter.notifyItemInserted(upyunUploadBeanList.size() - 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the photo adapter's worker thread once the activity is torn down.
        super.onDestroy();
        mPhotosRvSubUpyunAdapter.stopWorkThread();
    }
}
