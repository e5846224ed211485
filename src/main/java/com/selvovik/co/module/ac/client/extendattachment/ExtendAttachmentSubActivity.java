/*
 * Collects and submits one extra attachment record for a member: a title chosen from the list
 * passed in at launch, a type (file/photo, income or expense), an amount for the last two types, a
 * remark, a relative, extra custom fields, photos and arbitrary files. launch packs the member id,
 * request id and both lists into the intent. initData reads them back and wires the type selector,
 * photo grid, relative selector, custom-field list and file grid. Photos come from the gallery
 * callback or the picture-library result, and files come from the system chooser in
 * onActivityResult; they fill photoList and fileList. onClick hands these lists and the form
 * values to ClientPresenter, and subCallback then either closes the screen or re-enables the
 * button.
 */
package com.selvovik.co.module.ac.client.extendattachment;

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

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ExtendAttachmentTitleListBean;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.Relative;
import com.selvovik.co.bean.UploadBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseUploadActivity;
import com.selvovik.co.presenter.ClientPresenter;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExtendAttachmentSubActivity extends NetworkBaseUploadActivity {

    /**
     * Request code for the system file chooser; onActivityResult matches it to turn the returned
     * Uri into a file entry.
     */
    private static final int FILE_SELECT_FILE_REQUEST = 2001;

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.down_extend_attachment_title)
    DownSelectEditor mDownSelectTitle;
    @BindView(R.id.down_extend_attachment_type)
    DownSelectEditor mDownSelectType;
    @BindView(R.id.rv_extend_attachment_photo)
    CustomRecyclerView mRvPhoto;
    @BindView(R.id.btn_extend_attachment_sub)
    SimpleButton mBtnSub;
    @BindView(R.id.edit_extend_attachment_remark)
    EditText mEditRemark;
    @BindView(R.id.ll_extend_attachment_amount)
    LinearLayout mLlAmount;
    @BindView(R.id.view_extend_attachment_amount)
    View mViewAmount;
    @BindView(R.id.edit_extend_attachment_amount)
    EditText mEditAmount;
    @BindView(R.id.et_extend_attachment_relative)
    DownSelectEditor mDownRelative;

    private PhotosRvSubShowMultipleAdapter mPhotosRvSubUpyunAdapter;
    /**
     * Selected photos in grid order. The grid shows one more cell than this list holds: the
     * trailing add cell sits at index photoList.size().
     */
    private List<ImageListBean> photoList = new ArrayList<>();
    private GridLayoutManager mGridViewLayoutManger;
    private String mMemberId;
    private int mRequestCode = 0;
    private String mRequestId;
    /**
     * Request code passed to selectPictures for gallery picks, together with
     * mOnHanlderResultCallback, which appends the picked photos.
     */
    private final int PHOTOS = 1000;
    /**
     * Both lists are replaced in initData by the lists from the launch intent; either becomes null
     * if its extra is absent.
     */
    List<ExtendAttachmentTitleListBean> attachmentTitleList = new ArrayList<>();
    List<CustomDataBean> customDataList = new ArrayList<>();
    @BindView(R.id.rv_contract_info_code)
    CustomRecyclerView rvContractInfo;
    private CustomContractInfoRvAdapter adapter;
    private ClientPresenter mClientPresenter;
    /**
     * Relative choices for mDownRelative. Each successful fetch rebuilds the list and puts the
     * "own" entry with uid "0" first.
     */
    private List<Relative> mRelativeList = new ArrayList<>();
    @BindView(R.id.rv_attachment_file)
    RecyclerView rvUploadFile;
    /**
     * Non-image attachments. onActivityResult appends local entries, the cancel action removes
     * them, and the whole list goes to the submit call.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();
    private UploadFileRvAdapter fileAdapter;
    /**
     * Scratch list reused for each full-size preview; it is cleared and refilled before every
     * ImageShowActivity launch.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * Starts the screen with FLAG_ACTIVITY_SINGLE_TOP, so an instance already on top is reused
     * rather than stacked. Both lists are cast to Serializable, so a list type that is not
     * serializable throws here. The extra keys must match the ones initData reads.
     */
    public static void launch(Context context, String mMemId, String reqId, List<ExtendAttachmentTitleListBean> list, List<CustomDataBean> dataList) {
        Intent intent = new Intent(context, ExtendAttachmentSubActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", mMemId);
        intent.putExtra("request_id", reqId);
        intent.putExtra("extendAttachmentTitleListBeanList", (Serializable) list);
        intent.putExtra("customDataBeanList", (Serializable) dataList);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.extend_attachment));
        mMemberId = getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        // These are unchecked casts of whatever launch stored, so a mismatched element type is not
        // detected at this point.
        attachmentTitleList = (List<ExtendAttachmentTitleListBean>) getIntent().getSerializableExtra("extendAttachmentTitleListBeanList");
        customDataList = (List<CustomDataBean>) getIntent().getSerializableExtra("customDataBeanList");

        mClientPresenter = new ClientPresenter();

        // Order matters: the submit code sends the selected index as the type, so 0 is file/photo
        // with no amount, 1 is income and 2 is expense.
        List<String> typeList = new ArrayList<>();
        typeList.add(getString(R.string.file_photo));
        typeList.add(getString(R.string.income));
        typeList.add(getString(R.string.expense));

        mRvPhoto.setNestedScrollingEnabled(false);
        // With no titles passed in, the title editor gets neither items nor a heading, and the
        // title read on submit comes from an editor with no items.
        if (attachmentTitleList != null && attachmentTitleList.size() > 0) {
            mDownSelectTitle.setTitle(getString(R.string.title));
            mDownSelectTitle.setItems(attachmentTitleList.toArray(new ISelectItem[0]));
        }
        mDownSelectType.setItems(typeList.toArray(new String[typeList.size()]));
        mDownSelectType.setDefaultValue(getString(R.string.income));
        mDownSelectType.setTitle(getString(R.string.type));

        // Hides the amount row and its divider for the file/photo entry (id 0) and shows them for
        // income and expense; the check uses id, not position.
        mDownSelectType.addChangedListener(new DownSelectEditor.ChangedListener() {
            @Override
            public void onChanged(int position, int id) {
                if (id == 0) {
                    mLlAmount.setVisibility(View.GONE);
                    mViewAmount.setVisibility(View.GONE);
                } else {
                    mLlAmount.setVisibility(View.VISIBLE);
                    mViewAmount.setVisibility(View.VISIBLE);
                }
            }
        });

        // These four setups are independent. Only getRelativeData goes to the network, and its
        // reply fills mDownRelative later.
        showPhoto();

        getRelativeData();
        getCustomData();
        initFileAdapter();

    }

    /**
     * Three-column grid of attached files. Tapping a file that exists only online and has no local
     * path yet asks before downloading it; tapping any other file does nothing.
     */
    private void initFileAdapter() {
        rvUploadFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvUploadFile.addItemDecoration(
                new GridSpacingItemDecoration(3, 2, false));
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        rvUploadFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UploadFileBean entity = fileList.get(position);
                if (entity.isOnlineRes() && TextUtils.isEmpty(entity.getFileLocalPath())) {
                    new PromptDialog(ExtendAttachmentSubActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int result) {
                            // Only a result of 1 starts the download; any other result leaves the
                            // file as it is.
                            if (result == 1) {
                                fileAdapter.downloadFile(position);
                            }
                        }
                    }).show();

                }
            }

            @Override
            public void onItemCancelClick(int position) {
                // Removing shifts every later item down by one, so the whole grid is redrawn
                // rather than a single cell.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        // A finished upload only redraws its cell; failures get no handling here, unlike in the
        // photo grid.
        fileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                fileAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String msg) {
            }
        });
    }

    /**
     * Loads the member's relatives and rebuilds the selector. An entry for the member with uid "0"
     * is placed first and preselected, so the selector has a choice even when the server returns
     * null or no relatives. Loading state goes to onShowing and onHideing, and errors go to
     * onUploadFailed.
     */
    private void getRelativeData() {
        new ClientPresenter().getRelativeList(mMemberId, new IHttpListCallback<Relative>() {
            @Override
            public void onSuccess(List<Relative> data) {
                mRelativeList.clear();
                Relative relative = new Relative();
                relative.setName(getString(R.string.own));
                relative.setUid("0");
                mRelativeList.add(relative);
                if (data != null) {
                    mRelativeList.addAll(data);
                }
                ISelectItem[] relativeArray = mRelativeList.toArray(new ISelectItem[0]);
                mDownRelative.setItems(relativeArray);
                mDownRelative.setSelectedIndex(0);
                mDownRelative.setDefaultValue("0");
                mDownRelative.setTitle(getString(R.string.relative));
            }

            @Override
            public void onShowing() {
                ExtendAttachmentSubActivity.this.onShowing();
            }

            @Override
            public void onHideing() {

                ExtendAttachmentSubActivity.this.onHideing();
            }

            @Override
            public void onFailed(int err, String msg) {
                ExtendAttachmentSubActivity.this.onUploadFailed(err, msg);
            }
        });
    }

    /**
     * Shows the custom fields passed in at launch as a single-column list. On submit, this adapter
     * validates them through valueCheck and builds their payload through generateSubmit.
     */
    public void getCustomData(){
        adapter = new CustomContractInfoRvAdapter(this, customDataList);
        rvContractInfo.setLayoutManager(new LinearLayoutManager(this));
        rvContractInfo.addItemDecoration(new RvItemDecoration(this, 1));
        rvContractInfo.setAdapter(adapter);
    }

    /**
     * Three-column photo grid. Tapping the add cell opens the picker, tapping a photo opens the
     * full-size preview, and the cancel action removes that photo.
     */
    private void showPhoto() {
        mPhotosRvSubUpyunAdapter = new PhotosRvSubShowMultipleAdapter(this, photoList, mRvPhoto);
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        mRvPhoto.setLayoutManager(mGridViewLayoutManger);
        mRvPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mRvPhoto.setAdapter(mPhotosRvSubUpyunAdapter);
        mPhotosRvSubUpyunAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // A position equal to the list size is the add cell. Picking is blocked while the
                // adapter reports an upload in progress.
                if (photoList.size() == position) {
                    if (!mPhotosRvSubUpyunAdapter.isUploadings()) {
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_ATTACHMENT, true, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {
                    // Library photos carry "-1" as their local path, so their remote URL is shown
                    // instead. Example: with three photos whose second came from the library,
                    // pathList is local, URL, local, and the preview opens at the tapped index.
                    pathList.clear();
                    for (int i = 0; i < photoList.size(); i++) {
                        String path = photoList.get(i).getImageLocalPath();
                        if ("-1".equals(path)) {
                            path = photoList.get(i).getImageUrlPathValue();
                        }
                        pathList.add(path);
                    }
                    ImageShowActivity.launch(ExtendAttachmentSubActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // remove(Object) drops the first element equal to the tapped one; after that, only
                // that cell is animated out.
                photoList.remove(photoList.get(position));
                mPhotosRvSubUpyunAdapter.notifyItemRemoved(position);
            }
        });
        mPhotosRvSubUpyunAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosRvSubUpyunAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int position, String msg) {
                // Passes the grid position where onUploadFailed takes an error number.
                ExtendAttachmentSubActivity.this.onUploadFailed(position, msg);
            }
        });
    }

    /**
     * Handles gallery picks. Each photo becomes a local ImageListBean tagged "member_attachment",
     * with its orientation and the source the picker reports. A null result adds nothing, and
     * failures are ignored.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photo = resultList.get(i);
                    String path = photo.getPhotoPath();
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setImageLocalPath(path);
                    imageListBean.setOrientation(photo.getOrientation());
                    imageListBean.setUploadSource(uploadSource);
                    imageListBean.setFileType("member_attachment");
                    photoList.add(imageListBean);
                    // The new photo is inserted at the index the trailing add cell held before,
                    // which moves down by one.
                    mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
        }
    };

    @OnClick({R.id.btn_extend_attachment_sub, R.id.btn_topbar_left, R.id.btn_overdue_add_log_add_file})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_overdue_add_log_add_file:// 叠加附件上传按钮
                // No new file can be picked while the file adapter reports an upload in progress.
                if (!fileAdapter.isUploadings()) {
                    // 打开文件选择器
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    // Accepts any MIME type, but only openable content, so the returned Uri can be
                    // read as a stream.
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, FILE_SELECT_FILE_REQUEST);
                }
                break;
            case R.id.btn_extend_attachment_sub:
                // Custom fields are validated before every other check, and a failure stops the
                // submit.
                if (!adapter.valueCheck()){
                    ToastUtil.messageToast(this, "Check you input!");
                    return;
                }
                String title = mDownSelectTitle.getSelectedValue();
                String amount = mEditAmount.getText().toString().trim();
                String remark = mEditRemark.getText().toString().trim();
                String relativeId = mDownRelative.getSelectedValue();
                // A photo whose getIsUploaded flag is set while its URL is still empty blocks the
                // submit with a wait message. Library photos already carry a URL and pass this
                // check.
                for (int i = 0; i < photoList.size(); i++) {
                    UploadBean uploadBean = photoList.get(i);
                    if (uploadBean.getIsUploaded() && TextUtils.isEmpty(uploadBean.getImageUrlPathValue())) {
                        ToastUtil.messageToast(this, getString(R.string.image_loading_please_wait));
                        return;
                    }
                }
                // 文件/照片类型，不需要金额
                if (mDownSelectType.getSelectedIndex() == 0) {
                    // A title is required. The button is disabled before the request and
                    // re-enabled only by subCallback on failure, and the amount is sent as "0".
                    if (!TextUtils.isEmpty(title)) {
                        mBtnSub.setEnabled(false);
                        mClientPresenter.subExtendAttachmentSalary(mRequestId, mMemberId, title, mDownSelectType.getSelectedIndex(), relativeId, "0", remark, photoList, fileList, adapter.generateSubmit(), subCallback);
                    } else {
                        ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                    }
                } else {
                    // Income and expense need both a title and an amount; the type is sent as the
                    // selected index, 1 or 2.
                    if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(amount)) {
                        mClientPresenter.subExtendAttachmentSalary(mRequestId, mMemberId, title, mDownSelectType.getSelectedIndex(), relativeId, amount, remark, photoList, fileList, adapter.generateSubmit(), subCallback);
                    } else {
                        ToastUtil.messageToast(this, getString(R.string.plese_input_content));
                    }
                }

                break;

            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    /**
     * Presenter callback for the submit. Progress and loading state go to the activity, a failure
     * re-enables the submit button so the user can retry, and success shows a toast and closes the
     * screen.
     */
    private IUpLoadFileCallback subCallback = new IUpLoadFileCallback() {
        @Override
        public void onUploadProgress(long progress, long maxSize) {
            ExtendAttachmentSubActivity.this.onUploadProgress(progress, maxSize);
        }

        @Override
        public void onUploadFailed(int errorNo, String errorInfo) {
            mBtnSub.setEnabled(true);
            ExtendAttachmentSubActivity.this.onUploadFailed(errorNo, errorInfo);
        }

        @Override
        public void onLoadSuccess() {
            ToastUtil.messageToast(ExtendAttachmentSubActivity.this, getString(R.string.success));
            ExtendAttachmentSubActivity.this.finish();
        }

        @Override
        public void onShowProgressLoading() {
            ExtendAttachmentSubActivity.this.onShowProgressLoading();
        }

        @Override
        public void onHideProgressLoading() {
            ExtendAttachmentSubActivity.this.onHideProgressLoading();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mRequestCode = requestCode;
        // A result of 1 from the address screen is passed up as RESELECT_ADDRESS, and this screen
        // closes.
        if (requestCode == Constants.SELECT_ADDRESS_REQUEST_CODE && resultCode == 1) {
            setResult(Constants.RESELECT_ADDRESS);
            finish();
        } else if (requestCode == FILE_SELECT_FILE_REQUEST) {
            // The chosen Uri is resolved to a file path. If the chooser returns no data, for
            // example when it is cancelled, or the path cannot be resolved, a toast says so and
            // fileList stays unchanged.
            if (data != null && data.getData() != null) {
                Uri uri = data.getData();
                UriUtils uriUtils = new UriUtils(this);
                String path = uriUtils.getFilePathByUri(uri);
                if (path != null && !path.isEmpty()) {
                    fileList.add(UploadFileBean.createLocalEntity(path));
                    fileAdapter.notifyDataSetChanged();
                } else {
                    ToastUtil.messageToast(ExtendAttachmentSubActivity.this, getString(R.string.get_file_path_failed));
                }
            } else {
                ToastUtil.messageToast(ExtendAttachmentSubActivity.this, getString(R.string.get_file_path_failed));
            }
        }
        // 从图片库选择的照片
        if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
            // Each library picture is already on the server. It stores the URL, "-1" as its local
            // path and the success flag, so it needs no upload and the preview falls back to its
            // URL.
            List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
            for (int i = 0; i < selectPhotoList.size(); i++) {
                PictureLib pictureLib = selectPhotoList.get(i);
                String path = pictureLib.getImg_path();
                ImageListBean imageListBean = new ImageListBean();
                imageListBean.setImageUrlPathValue(path);
                imageListBean.setImageLocalPath("-1");
                imageListBean.setIs_lib(1);
                imageListBean.setOrientation(pictureLib.getOrientation());
                imageListBean.setUploadSource(pictureLib.getImage_source());
                imageListBean.setIsUploadSuccess(true);
                photoList.add(imageListBean);
                // Same index handling as the gallery callback: the new library photo is inserted
                // where the add cell was.
                mPhotosRvSubUpyunAdapter.notifyItemInserted(photoList.size() - 1);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the photo adapter's worker thread when the screen is destroyed; the adapter must
        // already exist, since showPhoto builds it in initData.
        mPhotosRvSubUpyunAdapter.stopWorkThread();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_extend_attachment_sub;
    }
}
