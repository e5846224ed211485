/*
 * Screen where a collector records a follow-up log for an overdue task and submits it. initData
 * reads the launch extras and sets up grids for attachments, photos and custom fields. It then
 * asks for the current location and chains two network loads: the officer list first, then the
 * status, result and custom-field options. Photos arrive through the gallery callback or
 * onActivityResult, and files and the location arrive through onActivityResult; all of them build
 * up the activity's shared lists and coordinates. On submit, confirmSubmit reads that state
 * together with the form fields and sends it in one ClientPresenter call.
 */
package com.selvovik.co.module.ac.task;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.PictureLib;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.OfficerBean;
import com.selvovik.co.bean.task.ResultBean;
import com.selvovik.co.bean.task.StatusBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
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

public class OverdueAddLogActivity extends NetworkBaseActivity {
    /**
     * Request code for the system file picker; onActivityResult matches it to add an attachment.
     */
    private static final int FILE_SELECT_FILE_REQUEST = 2001;
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.edit_promise)
    EditText editPromise;
    @BindView(R.id.edit_remark)
    EditText etRemark;
    @BindView(R.id.edit_paid_amount)
    EditText editPaidAmount;
    @BindView(R.id.edit_possibility)
    EditText editPossibility;
    @BindView(R.id.select_overdue_add_log_status)
    DownSelectEditor selectStatus;
    @BindView(R.id.select_overdue_add_log_result)
    DownSelectEditor selectResult;
    @BindView(R.id.tv_paid_date)
    TextView tvPaidDate;
    @BindView(R.id.select_overdue_add_log_staffs)
    DownMultiSelectEditor selectOfficer;
    @BindView(R.id.rv_overdue_add_log_additional_field)
    RecyclerView rvAdditionalField;
    @BindView(R.id.rv_overdue_add_log_attachment_file)
    RecyclerView rvUploadFile;
    /**
     * Starts as "" but initData overwrites it with the extra, so it is null if the caller passed
     * none.
     */
    private String mMemberId = "";
    private String task_id = "";
    private String reason = ""; // 记录逾期跟进单原因
    /**
     * Only 1 or 2 change the title and the close-after-success path; any other value keeps the
     * layout's title and only toasts on success.
     */
    private int type; // 1 = add follow up log 2 = done
    private TaskPresenter mPresenter = new TaskPresenter();
    private ClientPresenter mClientPresenter = new ClientPresenter(); // 进行跟进日志提交
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * coord_x holds longitude and coord_y latitude; the pair (0, 0) is read by submitLog as "no
     * location yet", so a genuine fix at exactly 0,0 also triggers the prompt.
     */
    private double coord_x = 0; // 经度
    private double coord_y = 0; // 纬度
    private String locationStr = "";
    /**
     * Sent empty to PhotoLocationActivity and replaced by the filled instance it returns.
     */
    private WatermarkBean bean; // 经纬度定位

    @BindView(R.id.tv_location)
    TextView tvLocation; // 地址

    private final int PHOTOS = 1000;
    /**
     * Backs the photo grid; a tap at index size() is the add cell, so the adapter shows one cell
     * beyond this list.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();// 显示Rv

    /**
     * Rebuilt on every photo tap so its indexes match photosShowList for the full-screen viewer.
     */
    private List<String> pathList = new ArrayList<>();
    private List<UploadFileBean> fileList = new ArrayList<>(); // 文件集合
    private UploadFileRvAdapter fileAdapter;// 附件适配器
    private List<CustomDataBean> additionalFieldList = new ArrayList<>();
    private CustomContractInfoRvAdapter additionalAdapter;
    private List<StatusBean> statusList = new ArrayList<>(); // 跟进状态列表
    private List<ResultBean> resultList = new ArrayList<>(); // 结果

    /**
     * Started for result so a caller using type 2 receives result code 3001 once the log is
     * submitted.
     */
    public static void launch(Activity activity, String memberId, String taskId, int type, int requestCode, String reason) {
        Intent intent = new Intent(activity, OverdueAddLogActivity.class);
        intent.putExtra("member_id", memberId);
        intent.putExtra("task_id", taskId);
        intent.putExtra("reason", reason);
        intent.putExtra("type", type);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initData() {
        // getStringExtra returns null for a missing key, so callers must pass member_id, task_id
        // and reason.
        mMemberId = getIntent().getStringExtra("member_id");
        task_id = getIntent().getStringExtra("task_id");
        reason = getIntent().getStringExtra("reason");
        editReason.setText(reason);
        // Defaults to 1 (add log) when the extra is absent.
        type = getIntent().getIntExtra("type", 1);
        if (type == 1) {
            tvTopbarTitle.setText(R.string.add_log);
        } else if (type == 2) {
            tvTopbarTitle.setText(R.string.done);
        }
        // Adapters are created before the network loads and location lookup because their
        // callbacks write into the lists these adapters display.
        initFileAdapter();
        initImageAdapter();
        initAdditionalAdapter();
        checkLocation();
        // Only the officer request is started here; getPageData runs from its success callback, so
        // a failed officer load leaves the status, result and custom fields empty.
        getSearchOfficerList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_add_log;
    }

    /**
     * The list is empty until getPageData fills it; at submit, generateSubmit turns the entered
     * values into the payload.
     */
    private void initAdditionalAdapter() {
        additionalAdapter = new CustomContractInfoRvAdapter(this, additionalFieldList);
        rvAdditionalField.setLayoutManager(new LinearLayoutManager(this));
        rvAdditionalField.setAdapter(additionalAdapter);
    }

    private void initFileAdapter() {
        // Three-column grid with 2 spacing, the same layout as the photo grid.
        rvUploadFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        rvUploadFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UploadFileBean bean = fileList.get(position);
                // Taps on local files, which are not yet online, do nothing.
                if (!bean.isOnlineRes()) {
                    return;
                }
                // Offers a download only while no local copy exists; an already downloaded file
                // ignores the tap. A dialog result of 1 is the confirm button.
                if (TextUtils.isEmpty(bean.getFileLocalPath())) {
                    PromptDialog promptDialog = new PromptDialog(OverdueAddLogActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int b) {
                            if (b == 1) {
                                fileAdapter.downloadFile(position);
                            }
                        }
                    });
                    promptDialog.show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
                // Index-based removal followed by a full refresh, because every later item shifts
                // down by one.
                fileList.remove(position);
                fileAdapter.notifyDataSetChanged();
            }
        });
        // A finished upload redraws just that row; failures go to the activity's shared onFailed
        // handler.
        fileAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int itemPosition) {
                // 刷新上传完成的条目
                fileAdapter.notifyItemChanged(itemPosition);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String message) {
                onFailed(resultCode, message);
            }
        });
    }

    private void initImageAdapter() {
        rvImageShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                // Index equal to the list size is the add cell; the picker is not opened while any
                // photo is still uploading.
                if (photosShowList.size() == position) {
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        // Picked photos come back through mOnHanlderResultCallback, not
                        // onActivityResult.
                        selectPictures(Constants.CHOOSE_PICTURE_MODE_TYPE_TRACELOG, false, mMemberId, "0", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {
                    pathList.clear();
                    // 没有联网路径才取本地路径
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean imageListBean = photosShowList.get(i);
                        String url = imageListBean.getImage_url();
                        // Uses the uploaded URL when there is one; an empty value or the literal
                        // text "null" falls back to the local path. For example, image_url "null"
                        // with local path /sdcard/a.jpg puts /sdcard/a.jpg into pathList.
                        if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {
                            url = imageListBean.getImageLocalPath();
                        }
                        pathList.add(url);
                    }
                    // position opens the viewer on the tapped photo, which works because pathList
                    // has exactly one entry per photosShowList item.
                    ImageShowActivity.launch(OverdueAddLogActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // Removes by index and redraws everything, as in the attachment grid.
                photosShowList.remove(position);
                mPhotosShowRvAdapter.notifyDataSetChanged();
            }
        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int itemPosition) {
                mPhotosShowRvAdapter.notifyItemChanged(itemPosition);
            }

            @Override
            public void onUpyunUploadFailure(int resultCode, String message) {
                onFailed(resultCode, message);
            }
        });
    }

    @OnClick({R.id.tv_location, R.id.btn_overdue_add_log_add_file, R.id.btn_submit, R.id.tv_paid_date, R.id.btn_topbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                LocationMapActivity.launch(this, mMemberId, coord_x, coord_y, locationStr, 0, false, false);
                break;
            case R.id.btn_overdue_add_log_add_file:
                // Adding files is ignored while an attachment upload runs; any MIME type is
                // accepted, limited to openable content so the returned URI can be read.
                if (!fileAdapter.isUploadings()) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("*/*");
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    startActivityForResult(intent, FILE_SELECT_FILE_REQUEST);
                }
                break;
            case R.id.tv_paid_date:
                {
                    final DateSelectDialog dateDialog = new DateSelectDialog(this, false, 2);
                    dateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                        @Override
                        public void onSelectDateComplete(String startDate, String endDate) {
                            // Passes the current time through DateUtil format and parse so today
                            // compares at the same precision as the picked date. A date before
                            // that is rejected and the dialog stays open.
                            Date today = DateUtil.parse(DateUtil.format(new Date()));
                            // 这里设置不能选择今天之前的日期
                            if (DateUtil.parse(startDate).before(today)) {
                                ToastUtil.messageToast(OverdueAddLogActivity.this, "illegal date");
                            } else {
                                // The dialog is dismissed only after a valid date, so the user can
                                // pick again after an "illegal date" toast.
                                if (dateDialog != null && dateDialog.isShowing()) {
                                    dateDialog.dismiss();
                                }
                                // Parse then format normalises the picked string into DateUtil's
                                // display format before it is shown and later submitted.
                                String startDt = DateUtil.format(DateUtil.parse(startDate));
                                tvPaidDate.setText(startDt);
                            }
                        }
                    });
                    dateDialog.show();
                }
                break;
            case R.id.btn_submit:
                submitLog();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    private void submitLog() {
        // Submitting is refused while either grid still has an upload running, so the photo and
        // file lists are not sent half-uploaded.
        if (fileAdapter.isUploadings() || mPhotosShowRvAdapter.isUploadings()) {
            ToastUtil.messageToast(this, "Wait upload finish, then try again.");
            return;
        }
        // With no location, a dialog result of 1 retries the location lookup; any other result
        // submits without coordinates.
        if (coord_x == 0 && coord_y == 0) {
            PromptDialog promptDialog = new PromptDialog(this, getString(R.string.submit_without_map_info), false, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int b) {
                    if (b == 1) {
                        checkLocation();
                    } else {
                        confirmSubmit();
                    }
                }
            });
            promptDialog.show();
        } else {
            confirmSubmit();
        }
    }

    private void confirmSubmit() {
        String txtReason = editReason.getText().toString().trim();
        String promise = editPromise.getText().toString().trim();
        String remark = etRemark.getText().toString().trim();
        String paidDate = tvPaidDate.getText().toString().trim();
        // Only reason, promise and remark are required here; paid amount, paid date, possibility,
        // status and result may be empty.
        if (TextUtils.isEmpty(txtReason) || TextUtils.isEmpty(promise) || TextUtils.isEmpty(remark)) {
            ToastUtil.messageToast(this, "Check your input");
            return;
        }
        String paidAmount = editPaidAmount.getText().toString().trim();
        String possibility = editPossibility.getText().toString().trim();
        String status = selectStatus.getSelectedValue();
        String result = selectResult.getSelectedValue();

        // The photo and file lists go to the presenter as they are; selected officers come from
        // the multi-select's value list, and custom fields from the adapter's generated payload.
        mClientPresenter.submitOverdueLog(task_id, type, txtReason, promise, paidAmount, paidDate,
                remark, photosShowList, coord_x, coord_y, possibility, status, result,
                additionalAdapter.generateSubmit(), fileList, selectOfficer.getValueList(), new IHttpEmptyCallback() {
                    @Override
                    public void onShowing() {
                        OverdueAddLogActivity.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        OverdueAddLogActivity.this.onHideing();
                    }

                    @Override
                    public void onFailed(int resultCode, String message) {
                        OverdueAddLogActivity.this.onFailed(resultCode, message);
                    }

                    @Override
                    public void onSuccess() {
                        ToastUtil.messageToast(OverdueAddLogActivity.this, "submit success");
                        // Type 1 just closes; type 2 also sets result code 3001 so the launching
                        // screen can react.
                        if (type == 1) {
                            finish();
                        } else if (type == 2) {
                            setResult(3001);
                            finish();
                        }
                    }
                });

    }

    private void getSearchOfficerList() {
        // An empty search term is passed. onShowing and onHideing are left empty here and in
        // getPageData, so neither load shows the loading state.
        mPresenter.getSearchOfficerList("", new IHttpListCallback<OfficerBean>() {
            @Override
            public void onFailed(int errorCode, String msg) {
                OverdueAddLogActivity.this.onFailed(errorCode, msg);
            }

            @Override
            public void onSuccess(List<OfficerBean> dataBean) {
                selectOfficer.setTitle(getString(R.string.select));
                selectOfficer.setIsShowSearch(true);
                // toArray into ISelectItem[0] requires every OfficerBean to be an ISelectItem,
                // otherwise the array store fails at runtime.
                selectOfficer.setItems(dataBean.toArray(new ISelectItem[0]));
                // 接着请求页面数据
                getPageData();
            }

            @Override
            public void onShowing() {

            }

            @Override
            public void onHideing() {

            }
        });
    }

    private void getPageData() {
        // Requested with an empty id; the response supplies the option lists and the custom
        // fields.
        mClientPresenter.getOverdueLogDetail("", new IHttpBeanCallback<OverdueLogBean>() {
            @Override
            public void onFailed(int errorCode, String msg) {
                OverdueAddLogActivity.this.onFailed(errorCode, msg);
            }

            @Override
            public void onSuccess(OverdueLogBean bean) {
                // Each list is cleared before refilling so a repeated load does not duplicate
                // options. The status and result lists are used without a null check, while the
                // custom-field list is checked first.
                statusList.clear();
                statusList.addAll(bean.getStatus_list());
                resultList.clear();
                resultList.addAll(bean.getResult_list());
                selectStatus.setTitle(getResources().getString(R.string.select));
                selectStatus.setItems(statusList.toArray(new ISelectItem[0]));
                selectResult.setTitle(getResources().getString(R.string.select));
                selectResult.setItems(resultList.toArray(new ISelectItem[0]));
                additionalFieldList.clear();
                if (bean.getCustom_code_list() != null && bean.getCustom_code_list().size() > 0) {
                    additionalFieldList.addAll(bean.getCustom_code_list());
                }
                // Called even when no custom fields came back, so an earlier set is cleared from
                // the screen.
                additionalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {

            }

            @Override
            public void onHideing() {

            }
        });
    }

    private int addPhotoPosition;
    /**
     * Each picked photo becomes a local-only entry with uid "-1" and a local path. The grid
     * redraws after every photo.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList, int choose_picture_mode_type) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setUid("-1");
                    imageListBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageListBean.setOrientation(photoInfo.getOrientation());
                    imageListBean.setUploadSource(choose_picture_mode_type);
                    imageListBean.setFileType("member_residence");
                    photosShowList.add(imageListBean);
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(OverdueAddLogActivity.this, errorMsg);
        }
    };


    /**
     * GPS 未开启时打开定位设置，否则打开定位页面获取当前位置
     */
    private void checkLocation() {
        LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked; a device with network location alone still goes to the
        // settings screen.
        boolean gpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsEnable) {
            ToastUtil.messageToast(this, "Check your GPS is on, otherwise you can't get your position");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // NEW_TASK is set for the settings screen. If location settings cannot be opened,
            // general settings are tried, and a second failure is swallowed.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Location settings not found, fall back to the general settings.
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        } else {
            // A fresh bean is sent each time, so a retry from submitLog never reuses old
            // coordinates.
            bean = new WatermarkBean();
            Intent Intent = new Intent(this, PhotoLocationActivity.class);
            Intent.putExtra("WatermarkBean", bean);
            startActivityForResult(Intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch needs a result intent; a return with no data, such as a cancelled picker,
        // changes nothing.
        if (data != null) {
            if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS) {
                // Coordinates and address come from the returned bean. The label shows latitude
                // first, for example "(1.5,103.8)".
                bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
                coord_x = bean.getLongitude();
                coord_y = bean.getLatitude();
                locationStr = bean.getAddress();
                tvLocation.setText("(" + coord_y + "," + coord_x + ")");
            } else if (requestCode == FILE_SELECT_FILE_REQUEST) {
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    // The content URI is resolved to a file path; a null or empty result leaves
                    // the attachment list unchanged and shows a toast.
                    String path = new UriUtils(this).getFilePathByUri(uri);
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
                // 从图库选择的图片
                List<PictureLib> pictureLibList = (List<PictureLib>) data.getSerializableExtra("selectPhotoList");
                // Library pictures already exist on the server, so each one is stored with its
                // URL, upload marked successful and a local path of "-1". The photo viewer then
                // opens the URL instead of a local file.
                for (int i = 0; i < pictureLibList.size(); i++) {
                    PictureLib pictureLib = pictureLibList.get(i);
                    String img_path = pictureLib.getImg_path();
                    ImageListBean imageListBean = new ImageListBean();
                    imageListBean.setImageUrlPathValue(img_path);
                    imageListBean.setImageLocalPath("-1");
                    imageListBean.setIs_lib(1);
                    imageListBean.setOrientation(pictureLib.getOrientation());
                    imageListBean.setUploadSource(pictureLib.getImage_source());
                    imageListBean.setIsUploadSuccess(true);
                    imageListBean.setUid("-1");
                    imageListBean.setImage_url(img_path);
                    imageListBean.setSource_user_id(pictureLibList.get(i).getUser_id());
                    imageListBean.setLib_id(pictureLibList.get(i).getUid());
                    photosShowList.add(imageListBean);
                    mPhotosShowRvAdapter.notifyDataSetChanged();
                }
            }
        }
    }

}
