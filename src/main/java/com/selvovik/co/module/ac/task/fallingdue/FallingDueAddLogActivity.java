/*
 * Builds and submits a follow-up log entry: relation type and person, contact phone, late reason,
 * payment promise, expected paid date, status, result, photos, file attachments, joined officers,
 * custom fields and GPS position. initViews sets up the three lists and the selector listeners,
 * starts a location lookup, then loads the officer list, whose success chains into getPageData to
 * fill the form from the server. The fields relativeId, relativeName and isInputName are written
 * by the type and name selectors and by getPageData, and read by confirmSubmit. Submission runs
 * submitLog first (upload and location checks), then confirmSubmit (field checks and the
 * TaskPresenter call), and a successful call returns RESULT_OK to the launcher.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;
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
import cn.finalteam.galleryfinal.bean.WatermarkBean;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.FallingDueLogBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.utils.UriUtils;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.PromptDialog;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.selvovik.co.widget.editor.ISelectItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FallingDueAddLogActivity extends NetworkBaseActivity {

    /**
     * Single presenter used for all three network calls on this screen: the officer search, the
     * log detail load and the final submit.
     */
    private TaskPresenter mPresenter = new TaskPresenter();

    /**
     * memberId and schemeId come from the launch intent; coord_x holds longitude and coord_y
     * latitude once a location result arrives, and 0/0 is read by submitLog as "no position yet".
     */
    private String mMemberId = "";
    private String schemeId = "";
    private double coord_x = 0;
    private double coord_y = 0;
    private String locationStr = "";

    private final int PHOTOS = 1000;
    /**
     * Index of the photo cell last tapped; it equals photosShowList.size() when the trailing add
     * tile was tapped.
     */
    private int addPhotoPosition;
    /**
     * Request code for the system file picker, matched in onActivityResult to add an attachment.
     */
    private static final int FILE_SELECT_FILE_REQUEST = 20001;

    /**
     * Relation type values compared with the strings in relativeTypeList: "none" switches the name
     * field to free text, and "borrower" lets getPageData auto-pick the first matching relative.
     */
    private static final String RELATION_TYPE_BORROWER = "borrower";
    private static final String RELATION_TYPE_NONE = "none";

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_falling_due_add_log_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.ll_falling_due_add_log_phone_number)
    LinearLayout llPhoneNumber;
    @BindView(R.id.et_falling_due_add_log_input_phone_number)
    EditText etInputPhoneNumber;
    @BindView(R.id.et_falling_due_add_log_reason)
    EditText etReason;
    @BindView(R.id.et_falling_due_add_log_promise)
    EditText etPromise;
    @BindView(R.id.et_falling_due_add_log_promise_paid_amount)
    EditText etPaidAmount;
    @BindView(R.id.et_falling_due_add_log_possibility)
    EditText etPossibility;
    @BindView(R.id.tv_falling_due_add_log_will_paid_date)
    TextView tvWillPaidDate;
    @BindView(R.id.et_falling_due_add_log_remark)
    EditText etRemark;
    @BindView(R.id.rv_falling_due_add_log_image)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.rv_falling_due_add_log_attachment_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.select_falling_due_add_log_type)
    DownSelectEditor selectType;
    @BindView(R.id.select_falling_due_add_log_name)
    DownSelectEditor selectName;
    @BindView(R.id.et_falling_due_add_log_name)
    EditText etName;
    @BindView(R.id.select_falling_due_add_log_status)
    DownSelectEditor selectStatus;
    @BindView(R.id.select_falling_due_add_log_result)
    DownSelectEditor selectResult;
    @BindView(R.id.tv_falling_due_add_log_location)
    TextView tvLocation;
    @BindView(R.id.select_falling_due_add_log_staffs)
    DownMultiSelectEditor selectOfficer;
    @BindView(R.id.rv_falling_due_add_log_additional_field)
    RecyclerView rvAdditionalField;

    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Backs the photo grid and is passed unchanged to the submit call; pathList is rebuilt on
     * every photo tap so the viewer gets one path per grid cell.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    private List<String> pathList = new ArrayList<>();

    private UploadFileRvAdapter fileAdapter;
    /**
     * Backs the attachment grid and is also passed unchanged to the submit call.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();

    /**
     * relativeTypeList feeds selectType, so a selector position indexes straight into it;
     * relativeList holds every relative from the server, and selectRelativeList is the subset of
     * one type whose positions match the selectName items.
     */
    private List<String> relativeTypeList = new ArrayList<>();
    private List<FallingDueLogBean.RelativeListBean> relativeList = new ArrayList<>();
    private List<FallingDueLogBean.RelativeListBean> selectRelativeList = new ArrayList<>();

    private List<FallingDueLogBean.StatusListBean> statusList = new ArrayList<>();
    private List<FallingDueLogBean.ResultListBean> resultList = new ArrayList<>();
    /**
     * When empty, getPageData pre-fills the reason from the last recorded late reason instead of
     * this log's own reason.
     */
    private String logId;
    /**
     * True means the name is typed into etName and relativeId stays empty; false means a relative
     * must be picked in selectName before submit.
     */
    private boolean isInputName = true;
    private CustomContractInfoRvAdapter additionalAdapter;
    /**
     * Custom fields shown in rvAdditionalField; the adapter validates them and builds their submit
     * payload.
     */
    private List<CustomDataBean> additionalFieldList = new ArrayList<>();

    /**
     * Extra keys written here must match the keys read in initViews; the launcher receives
     * RESULT_OK on requestCode only after a successful submit.
     */
    public static void launch(Activity mAc, String memberId, String schemeId, String logId, int requestCode) {
        Intent intent = new Intent(mAc, FallingDueAddLogActivity.class);
        intent.putExtra("memberId", memberId);
        intent.putExtra("schemeId", schemeId);
        intent.putExtra("log_id", logId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mAc.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_falling_due_add_log;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.add_log);
        mMemberId = getIntent().getStringExtra("memberId");
        schemeId = getIntent().getStringExtra("schemeId");
        logId = getIntent().getStringExtra("log_id");

        // Adapters are created before any data arrives, because getPageData later clears their
        // backing lists and calls notifyDataSetChanged on them.
        initFileAdapter();
        initImageAdapter();
        initAdditionalAdapter();
        initOther();
        checkLocation();

        // Starts the load chain: the officer list is fetched first and getPageData runs only after
        // it succeeds, so the officer selector has items before default officer ids are applied to
        // it.
        getSearchOfficerList();
    }

    private void initAdditionalAdapter() {
        additionalAdapter = new CustomContractInfoRvAdapter(this, additionalFieldList);
        rvAdditionalField.setLayoutManager(new LinearLayoutManager(this));
        rvAdditionalField.setAdapter(additionalAdapter);
    }

    /**
     * Wires the relation type and name selectors so that picking a type swaps between free-text
     * name entry and choosing from the relatives of that type.
     */
    private void initOther() {

        selectType.addChangedListener((oldPosition, position) -> {
            // The position indexes relativeTypeList because getPageData fills selectType from that
            // same list in the same order.
            if (RELATION_TYPE_NONE.equals(relativeTypeList.get(position))) {
                selectName.setVisibility(View.GONE);
                etName.setVisibility(View.VISIBLE);
                llPhoneNumber.setVisibility(View.GONE);
                tvPhoneNumber.setText("");
                isInputName = true;
            } else {
                selectName.setVisibility(View.VISIBLE);
                etName.setVisibility(View.GONE);
                llPhoneNumber.setVisibility(View.VISIBLE);
                isInputName = false;

                // The filtered list must be rebuilt before setItems so that later selectName
                // positions line up with selectRelativeList; the previous selection and phone are
                // then cleared.
                getRelativeListByType(relativeTypeList.get(position));
                selectName.setTitle(getResources().getString(R.string.select));
                selectName.setItems(selectRelativeList.toArray(new ISelectItem[selectRelativeList.size()]));
                selectName.setDefaultValue(null);
                tvPhoneNumber.setText("");
            }

            // Both branches clear the chosen relative, so switching type always forces a new
            // choice; for "none", confirmSubmit later reads the name from etName.
            relativeId = "";
            relativeName = "";
        });

        selectName.addChangedListener((oldPosition, position) -> {
            // Position indexes the filtered selectRelativeList, and the chosen relative's id, name
            // and contact phone become the submitted values.
            FallingDueLogBean.RelativeListBean item = selectRelativeList.get(position);
            relativeId = item.getRelative_id();
            relativeName = item.getName();
            tvPhoneNumber.setText(item.getContact_phone());
        });
    }

    private void initFileAdapter() {
        // Three-column grid with spacing 2 and no edge spacing, the same layout as the photo grid.
        rvUploadFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(
                3, 2,
                false));
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        rvUploadFile.setAdapter(fileAdapter);

        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UploadFileBean bean = fileList.get(position);
                // Only remote attachments with no local copy react to a tap: a prompt asks to
                // download, and choosing button index 1 starts the adapter's download for that
                // position; local files do nothing.
                if (bean.isOnlineRes() && TextUtils.isEmpty(bean.getFileLocalPath())) {
                    new PromptDialog(FallingDueAddLogActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int index) {
                            if (index == 1) {
                                fileAdapter.downloadFile(position);
                            }
                        }
                    }).show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                // Removing an attachment drops it from fileList, so it is no longer sent on
                // submit.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });

        // A finished upload refreshes only its own cell; an upload error goes to the base
        // activity's onFailed.
        fileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                fileAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int errorCode, String msg) {
                onFailed(errorCode, msg);
            }
        });
    }

    private void initImageAdapter() {
        rvImageShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(
                3, 2,
                false));
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
        // Shows the cancel badge on each photo, which calls OnItemClickCancelListener below.
        mPhotosShowRvAdapter.setIsShowCancal(true);
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                // A position equal to the list size is the add tile after the last photo; it is
                // ignored while any photo is still uploading, and otherwise opens the picker,
                // whose results arrive in mOnHanlderResultCallback.
                if (photosShowList.size() == position) {
                    if (mPhotosShowRvAdapter.isUploadings()) {
                        return;
                    }
                    selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_TRACELOG, false, mMemberId, "0", 1000, mOnHanlderResultCallback);
                } else {
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean bean = photosShowList.get(i);
                        String imageUrl = bean.getImage_url();
                        // The viewer gets the remote URL when there is one; an empty URL or the
                        // literal text "null" falls back to the local path, so newly picked photos
                        // still display.
                        if (TextUtils.isEmpty(imageUrl) || "null".equalsIgnoreCase(imageUrl)) {
                            imageUrl = bean.getImageLocalPath();
                        }
                        pathList.add(imageUrl);
                    }
                    ImageShowActivity.launch(FallingDueAddLogActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removing a photo also removes it from the submission and may drop the count to
                // zero, which confirmSubmit rejects.
                photosShowList.remove(position);
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }
        });

        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int errorCode, String msg) {
                onFailed(errorCode, msg);
            }
        });

    }

    /**
     * Turns each picked photo into an ImageListBean carrying uid "-1", its local path,
     * orientation, the picker mode as upload source and file type "member_residence", then appends
     * it to the grid; a null result list adds nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int mode) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo mPhotoInfo = resultList.get(i);
                    ImageListBean bean = new ImageListBean();
                    bean.setUid("-1");
                    bean.setImageLocalPath(mPhotoInfo.getPhotoPath());
                    bean.setOrientation(mPhotoInfo.getOrientation());
                    bean.setUploadSource(mode);
                    bean.setFileType("member_residence");
                    photosShowList.add(bean);
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            // Picker failures are only shown as a toast; the photo list is left unchanged.
            ToastUtil.messageToast(FallingDueAddLogActivity.this, errorMsg);
        }
    };

    @OnClick({R.id.btn_topbar_left, R.id.tv_falling_due_add_log_will_paid_date,
            R.id.btn_falling_due_add_log_add_file, R.id.btn_falling_due_add_log_submit,
            R.id.tv_falling_due_add_log_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_falling_due_add_log_will_paid_date:
                // 预计支付日期
                DateSelectDialog dateDialog = new DateSelectDialog(
                        this, false, 2);
                dateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String date, String time) {
                        // The current time is passed through DateUtil format and parse so it has
                        // the same form as the picked date; a picked date earlier than that is
                        // rejected with a toast and the dialog stays open.
                        Date nowDate = DateUtil.parse(DateUtil.format(new Date()));
                        Date selectDate = DateUtil.parse(date);
                        if (selectDate.before(nowDate)) {
                            ToastUtil.messageToast(FallingDueAddLogActivity.this, "illegal date");
                        } else {
                            if (dateDialog != null && dateDialog.isShowing()) {
                                dateDialog.dismiss();
                            }
                            // Only a valid date closes the dialog, and it is re-formatted through
                            // DateUtil before display, which is the text confirmSubmit later
                            // sends.
                            String date1 = DateUtil.format(DateUtil.parse(date));
                            tvWillPaidDate.setText(date1);
                        }
                    }
                });
                dateDialog.show();
                break;
            case R.id.btn_falling_due_add_log_add_file:
                // A new file cannot be picked while another attachment is uploading.
                if (fileAdapter.isUploadings()) {
                    return;
                }
                // Any MIME type that can be opened as a stream is accepted; the chosen Uri is
                // handled under FILE_SELECT_FILE_REQUEST.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);

                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(intent, FILE_SELECT_FILE_REQUEST);
                break;
            case R.id.btn_falling_due_add_log_submit:
                // 提交按钮
                submitLog("100");
                break;
            case R.id.tv_falling_due_add_log_location:
                // Opens the map with the current coordinates and address; while no location has
                // arrived these are 0, 0 and an empty string.
                LocationMapActivity.launch(this, mMemberId, coord_x, coord_y, locationStr, 0, false, false);
                break;
            default:
                break;
        }
    }


    /**
     * With the GPS provider on, PhotoLocationActivity is started with a fresh WatermarkBean just
     * to fetch an address, and the result is read in onActivityResult; otherwise a toast is shown
     * and the location settings screen is opened, falling back to the general settings screen, and
     * a failure of that fallback is ignored.
     */
    private void checkLocation() {
        LocationManager alm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            //获取位置信息
            bean = new WatermarkBean();
            Intent intent = new Intent(this, PhotoLocationActivity.class);
            intent.putExtra("WatermarkBean", bean);
            startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
        } else {
            ToastUtil.messageToast(this, "Check your GPS is on, otherwise you can't get your position");
            Intent locationIntent = new Intent();
            locationIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            locationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(locationIntent);
            } catch (ActivityNotFoundException activityNotFoundException) {
                locationIntent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(locationIntent);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Sent to PhotoLocationActivity and replaced by the bean it returns, from which the
     * coordinates and address are copied.
     */
    private WatermarkBean bean;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is ignored for every request code, so a cancelled picker or
        // location lookup changes nothing.
        if (null != data) {
            if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS) {
                bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
                // Longitude goes to coord_x and latitude to coord_y; the label shows latitude
                // first, so latitude 6.5 and longitude 3.4 display as "(6.5,3.4)".
                coord_x = bean.getLongitude();
                coord_y = bean.getLatitude();
                locationStr = bean.getAddress();
                tvLocation.setText("(" + coord_y + "," + coord_x + ")");
            } else if (requestCode == FILE_SELECT_FILE_REQUEST) {
                if (data == null || data.getData() == null) {
                    ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
                    return;
                }

                Uri uri = data.getData();
                // The Uri is turned into a file path; if none can be resolved a toast is shown and
                // nothing is added.
                String fileLocalPath = new UriUtils(this).getFilePathByUri(uri);
                if (TextUtils.isEmpty(fileLocalPath)) {
                    ToastUtil.messageToast(this, getString(R.string.get_file_path_failed));
                    return;
                }

                fileList.add(UploadFileBean.createLocalEntity(fileLocalPath));
                fileAdapter.notifyDataSetChanged();
            } else if (requestCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE && resultCode == Constants.SELECT_PICTURE_LIB_RESULT_CODE) {
                //选择照片库图片
                List<PictureLib> selectPhotoList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
                // Library photos count as already uploaded: local path "-1", is_lib 1, upload
                // success true, keeping the source user and library id, and the image URL is set
                // so the viewer can show them.
                for (int i = 0; i < selectPhotoList.size(); i++) {
                    PictureLib lib = selectPhotoList.get(i);
                    String img_path = lib.getImg_path();
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setImageUrlPathValue(img_path);
                    imageListBean.setImageLocalPath("-1");
                    imageListBean.setIs_lib(1);
                    imageListBean.setOrientation(lib.getOrientation());
                    imageListBean.setUploadSource(lib.getImage_source());
                    imageListBean.setIsUploadSuccess(true);
                    imageListBean.setUid("-1");
                    imageListBean.setImage_url(img_path);
                    imageListBean.setSource_user_id(selectPhotoList.get(i).getUser_id());
                    imageListBean.setLib_id(selectPhotoList.get(i).getUid());
                    photosShowList.add(imageListBean);
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 提交贷后跟踪日志
     *
     * @param submitType 操作标志 ：提交完成：100
     */
    private void submitLog(String submitType) {

        // Submit is refused while any photo or attachment is still uploading, because the submit
        // call reads both lists as they are.
        if (fileAdapter.isUploadings() || mPhotosShowRvAdapter.isUploadings()) {
            ToastUtil.messageToast(this, "Wait upload finish, then try again.");
            return;
        }

        // Exactly 0/0 counts as "no location": button index 1 retries checkLocation without
        // submitting, and any other button submits without coordinates.
        if (coord_x == 0 && coord_y == 0) {
            new PromptDialog(this, getString(R.string.submit_without_map_info), false, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int index) {
                    if (index == 1) {
                        checkLocation();
                    } else {
                        confirmSubmit(submitType);
                    }
                }
            }).show();
        } else {
            confirmSubmit(submitType);
        }
    }

    private void confirmSubmit(String submitType) {
        // The raw selected type value is sent; the name comes from etName in free-text mode, while
        // picker mode requires a chosen relativeId.
        String relative_type = selectType.getSelectedValue();
        if (isInputName) {
            relativeName = etName.getText().toString();
        } else {
            if (TextUtils.isEmpty(relativeId)) {
                ToastUtil.messageToast(this, "Please select name");
                return;
            }
        }

        String inputPhone = etInputPhoneNumber.getText().toString();
        String remark = etRemark.getText().toString();
        int photosSize = photosShowList.size();

        String reason = etReason.getText().toString();
        String promise = etPromise.getText().toString();
        String paidAmount = etPaidAmount.getText().toString();
        String possibility = etPossibility.getText().toString();
        String willPaidDate = tvWillPaidDate.getText().toString();
        String status = selectStatus.getSelectedValue();
        String result = selectResult.getSelectedValue();

        // Required fields are the name, the typed phone, the remark, at least one photo and a
        // passing custom field check; reason, promise, amount, possibility, date, status and
        // result may be empty.
        if (TextUtils.isEmpty(relativeName) || TextUtils.isEmpty(inputPhone) ||
                TextUtils.isEmpty(remark) || photosSize <= 0
                || !additionalAdapter.valueCheck()) {
            ToastUtil.messageToast(this, "Check your input");
            return;
        }

        // The selected officers are sent as a list of ids, and the custom fields are sent in the
        // form built by the adapter.
        mPresenter.submitFallingDueLog(submitType, schemeId, logId, relativeId, relative_type,
                relativeName, inputPhone, reason, promise, paidAmount, willPaidDate, remark,
                coord_x, coord_y, possibility, status, result, additionalAdapter.generateSubmit(),
                photosShowList, fileList, selectOfficer.getValueList(), new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        // Loading and error callbacks are forwarded to the base activity; success
                        // shows a toast, sets RESULT_OK and closes the screen, which the launcher
                        // sees on its request code.
                        FallingDueAddLogActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        FallingDueAddLogActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int messageId, String message) {
                        FallingDueAddLogActivity.this.onFailed(messageId, message);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(FallingDueAddLogActivity.this, "submit success");
                        setResult(RESULT_OK);
                        finish();
                    }
                });
    }

    private void getSearchOfficerList() {
        // The empty keyword loads the officer list with no loading indicator; on failure the chain
        // stops and getPageData never runs, so the form stays unfilled.
        mPresenter.getSearchOfficerList("", new IHttpListCallback<OfficerBean>() {
            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int messageId, String message) {
                FallingDueAddLogActivity.this.onFailed(messageId, message);
            }

            @Override
            public void onSuccess(List<OfficerBean> list) {
                selectOfficer.setTitle(getString(R.string.select));
                selectOfficer.setIsShowSearch(true);
                selectOfficer.setItems(list.toArray(new ISelectItem[list.size()]));

                // Page data loads only now, after the officer items exist, so the default officer
                // ids can be matched against them.
                getPageData();
            }
        });
    }

    /**
     * relativeName and relativeId carry the chosen relative between the selector listeners,
     * getPageData and confirmSubmit.
     */
    private int relativeTypeSize;
    String relativeName;
    String relativeId;

    /**
     * Loads the log detail plus the option lists for type, relatives, status and result, then
     * fills every field; each list is cleared first, so a repeat load replaces rather than
     * appends.
     */
    private void getPageData() {
        // 从后台读取日志信息和关联人列表，结果、状态下拉框选项
        mPresenter.getFallingDueLogDetail(logId, mMemberId, schemeId, new IHttpBeanCallback<FallingDueLogBean>() {
            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int messageId, String message) {
                FallingDueAddLogActivity.this.onFailed(messageId, message);
            }

            @Override
            public void onSuccess(FallingDueLogBean bean) {
                // 选项列表
                relativeTypeList.clear();
                relativeTypeList.addAll(bean.getRelative_type_list());
                relativeList.clear();
                relativeList.addAll(bean.getRelative_list());
                statusList.clear();
                statusList.addAll(bean.getStatus_list());
                resultList.clear();
                resultList.addAll(bean.getResult_list());
                relativeTypeSize = relativeTypeList.size();

                selectType.setTitle(getResources().getString(R.string.select));
                // Type items are the raw strings, so a selector position maps directly to
                // relativeTypeList.
                selectType.setItems(relativeTypeList.toArray(new String[relativeTypeSize]));

                selectStatus.setTitle(getResources().getString(R.string.select));
                selectStatus.setItems(statusList.toArray(new ISelectItem[statusList.size()]));

                selectResult.setTitle(getResources().getString(R.string.select));
                selectResult.setItems(resultList.toArray(new ISelectItem[resultList.size()]));

                tvPhoneNumber.setText(bean.getRelation_phone_number());

                // 默认值
                String relationType = TextUtils.isEmpty(bean.getRelation_type()) ? "borrower" : bean.getRelation_type();
                selectType.setDefaultValue(relationType);

                if (RELATION_TYPE_NONE.equals(relationType)) {
                    selectName.setVisibility(View.GONE);
                    etName.setVisibility(View.VISIBLE);
                    llPhoneNumber.setVisibility(View.GONE);
                    tvPhoneNumber.setText("");
                    isInputName = true;
                    relativeId = "";
                    relativeName = "";
                    etName.setText(bean.getRelation_name());
                } else {
                    selectName.setVisibility(View.VISIBLE);
                    etName.setVisibility(View.GONE);
                    llPhoneNumber.setVisibility(View.VISIBLE);
                    isInputName = false;
                    // A stored relation id is preselected; with none, the borrower type
                    // auto-selects the first filtered relative, for example the first of two
                    // borrowers, while other types stay unselected and confirmSubmit then asks for
                    // a name.
                    relativeId = bean.getRelation_id();
                    relativeName = bean.getRelation_name();

                    getRelativeListByType(relationType);
                    selectName.setTitle(getResources().getString(R.string.select));
                    selectName.setItems(selectRelativeList.toArray(new ISelectItem[selectRelativeList.size()]));

                    if (!TextUtils.isEmpty(relativeId)) {
                        selectName.setDefaultValue(relativeId);
                    } else {
                        if (RELATION_TYPE_BORROWER.equals(relationType)) {
                            if (selectRelativeList.size() > 0) {
                                FallingDueLogBean.RelativeListBean item = selectRelativeList.get(0);
                                selectName.setDefaultValue(item.getRelative_id());
                                relativeId = item.getRelative_id();
                                relativeName = item.getName();
                                tvPhoneNumber.setText(item.getContact_phone());
                            }
                        }
                    }
                }

                etInputPhoneNumber.setText(bean.getInput_phone_number());
                // A new log (empty logId) starts from the last late reason, while an existing log
                // shows its own reason.
                etReason.setText(TextUtils.isEmpty(logId) ? bean.getLast_reason_late() : bean.getReason_late());
                etPromise.setText(bean.getPromise());
                etPaidAmount.setText(bean.getPromise_paid_amount());
                etPossibility.setText(bean.getPossibility());

                String willPaidDate = bean.getPromise_paid_date();
                // The stored promise date is re-formatted for display; an empty one leaves the
                // field blank.
                tvWillPaidDate.setText(TextUtils.isEmpty(willPaidDate) ? "" : DateUtil.parseAndFormat(bean.getPromise_paid_date()));
                etRemark.setText(TextUtils.isEmpty(bean.getRemark()) ? "" : bean.getRemark());

                // Missing status and result ids become empty defaults.
                String status = TextUtils.isEmpty(bean.getStatus_id()) ? "" : bean.getStatus_id();
                selectStatus.setDefaultValue(status);

                String result = TextUtils.isEmpty(bean.getResult_id()) ? "" : bean.getResult_id();
                selectResult.setDefaultValue(result);

                // Photos loaded from the server are marked uploaded with uid "-1", and any photos
                // added before this response are cleared from the grid.
                photosShowList.clear();
                if (bean.getImage_list() != null && bean.getImage_list().size() > 0) {
                    for (FallingDueLogBean.ImageListBean temp : bean.getImage_list()) {
                        ImageListBean imageListBean = new ImageListBean();
                        imageListBean.setImageUrlPathValue(temp.getPath());
                        imageListBean.setImage_url(temp.getPath());
                        imageListBean.setIsUploaded(true);
                        imageListBean.setIsUploadSuccess(true);
                        imageListBean.setUid("-1");
                        photosShowList.add(imageListBean);
                    }
                }
                mPhotosShowRvAdapter.notifyDataSetChanged();

                fileList.clear();
                if (bean.getAttachment_list() != null && bean.getAttachment_list().size() > 0) {
                    for (FallingDueLogBean.AttachmentListBean item : bean.getAttachment_list()) {
                        // Stored attachments become online entries, so tapping one offers a
                        // download.
                        fileList.add(UploadFileBean.createOnlineEntity(item.getPath()));
                    }
                }
                fileAdapter.notifyDataSetChanged();

                // Joined users are preselected by user id, and only when the server sends at least
                // one.
                if (bean.getJoin_user_list() != null && bean.getJoin_user_list().size() > 0) {
                    List<String> defaultOfficerIds = new ArrayList<>();
                    for (FallingDueLogBean.JoinUserListBean joinUserListBean : bean.getJoin_user_list()) {
                        defaultOfficerIds.add(joinUserListBean.getUser_id());
                    }
                    selectOfficer.setValueList(defaultOfficerIds);
                }

                // Custom fields are replaced by the server's list, or cleared when it sends none.
                additionalFieldList.clear();
                if (bean.getCustom_code_list() != null && bean.getCustom_code_list().size() > 0) {
                    additionalFieldList.addAll(bean.getCustom_code_list());
                }
                additionalAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Refills selectRelativeList with the relatives whose type equals the given one exactly,
     * keeping the server's order; a type with no matches leaves it empty.
     */
    private void getRelativeListByType(String type) {
        selectRelativeList.clear();
        for (int i = 0; i < relativeList.size(); i++) {
            FallingDueLogBean.RelativeListBean bean = relativeList.get(i);
            if (bean.getRelation_type().equals(type)) {
                selectRelativeList.add(bean);
            }
        }
    }
}
