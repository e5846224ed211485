/*
 * Shows one falling-due log record, read-only, fetched by the id passed to launch. setupPage reads
 * the "log_id" extra, sets up three RecyclerViews (attachments, images, additional fields) over
 * lists the activity owns, and only then asks TaskPresenter for the record. The success callback
 * fills the text views and refills each list in place before notifying its adapter, so the
 * adapters must exist before getPageData runs. Loading and failure states are handed back to the
 * base activity's onShowing, onHideing and onFailed.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.FallingDueLogBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class FallingDueLogDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;

    @BindView(R.id.tv_falling_due_add_log_type)
    TextView tvType;
    @BindView(R.id.tv_falling_due_add_log_name)
    TextView tvName;
    @BindView(R.id.tv_falling_due_add_log_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_falling_due_add_log_input_phone_number)
    TextView tvInputPhoneNumber;
    @BindView(R.id.tv_falling_due_add_log_reason)
    TextView tvReason;
    @BindView(R.id.tv_falling_due_add_log_promise)
    TextView tvPromise;
    @BindView(R.id.tv_falling_due_add_log_promise_paid_amount)
    TextView tvPaidAmount;
    @BindView(R.id.tv_falling_due_add_log_possibility)
    TextView tvPossibility;
    @BindView(R.id.tv_falling_due_add_log_will_paid_date)
    TextView tvWillPaidDate;
    @BindView(R.id.tv_falling_due_add_log_status)
    TextView tvStatus;
    @BindView(R.id.tv_falling_due_add_log_result)
    TextView tvResult;
    @BindView(R.id.tv_falling_due_add_log_remark)
    TextView tvRemark;
    @BindView(R.id.tv_falling_due_add_log_location)
    TextView tvLocation;

    @BindView(R.id.rv_falling_due_log_detail_image)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.rv_falling_due_log_detail_attachment_file)
    RecyclerView rvUploadFile;
    @BindView(R.id.tv_falling_due_add_log_staffs)
    TextView tvOfficer;
    @BindView(R.id.rv_falling_due_log_detail_additional_field)
    RecyclerView rvAdditionalField;

    /**
     * One presenter per screen instance; its only call is the detail request in getPageData.
     */
    private TaskPresenter mPresenter = new TaskPresenter();

    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;

    /**
     * Shared by reference with mPhotosShowRvAdapter, so it is cleared and refilled rather than
     * replaced, or the adapter would keep showing the old list.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Scratch list rebuilt on every image tap and handed to ImageShowActivity; its order matches
     * photosShowList so a tapped position indexes the same image.
     */
    private List<String> pathList = new ArrayList<>();

    private UploadFileRvAdapter fileAdapter;
    /**
     * Shared with fileAdapter in the same way; click positions from the adapter index directly
     * into this list.
     */
    private List<UploadFileBean> fileList = new ArrayList<>();

    private CustomContractInfoRvAdapter additionalAdapter;
    /**
     * Backing list for the read-only additional-field adapter, replaced wholesale on each
     * successful load.
     */
    private List<CustomDataBean> additionalFieldList = new ArrayList<>();

    private String logId;

    /**
     * The extra key "log_id" must match the one read in setupPage. FLAG_ACTIVITY_SINGLE_TOP reuses
     * an instance already at the top of the task instead of stacking a second one.
     */
    public static void launch(Context context, String logId) {
        Intent intent = new Intent(context, FallingDueLogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("log_id", logId);
        context.startActivity(intent);
    }

    @Override
    protected void setupPage() {
        tvTopbarTitle.setText(R.string.log_detail);
        logId = getIntent().getStringExtra("log_id");
        // The adapters are created before getPageData because its callback calls
        // notifyDataSetChanged on all three.
        initFileAdapter();
        initImageAdapter();
        initAdditionalAdapter();
        getPageData();
    }

    private void initFileAdapter() {
        // Three columns, matching the span count given to the spacing decoration on the next line.
        rvUploadFile.setLayoutManager(new GridLayoutManager(this, 3));
        rvUploadFile.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvUploadFile);
        // Cancel is switched off because this screen only displays attachments.
        fileAdapter.setIsShowCancal(false);
        rvUploadFile.setAdapter(fileAdapter);

        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                UploadFileBean bean = fileList.get(position);
                /**
                 * we download the file only if :
                 * 1. it is online resource
                 * 2. the file path has not value
                 */
                if (bean.isOnlineRes() && TextUtils.isEmpty(bean.getFileLocalPath())) {
                    PromptDialog d = new PromptDialog(FallingDueLogDetailActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int result) {
                            // Only a result of 1 starts the download; any other result closes the
                            // dialog and leaves the file as it is.
                            if (result == 1) {
                                // download
                                fileAdapter.downloadFile(position);
                            }
                        }
                    });
                    d.show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {

            }
        });
    }

    private void initImageAdapter() {
        rvImageShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(FallingDueLogDetailActivity.this, photosShowList, rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(false);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                // The path list is rebuilt on every tap. Each image uses its remote URL unless
                // that is empty or the literal text "null" in any case, in which case it falls
                // back to the local path. For example, a URL of "NULL" yields the local path.
                pathList.clear();
                for (int i = 0; i < photosShowList.size(); i++) {
                    ImageListBean bean = photosShowList.get(i);
                    String image_url = bean.getImage_url();
                    if (TextUtils.isEmpty(image_url) || "null".equalsIgnoreCase(image_url)) {
                        image_url = bean.getImageLocalPath();
                    }
                    pathList.add(image_url);
                }
                // The tapped position is passed along so the viewer opens on that image within the
                // full list.
                ImageShowActivity.launch(FallingDueLogDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });
    }

    private void initAdditionalAdapter() {
        additionalAdapter = new CustomContractInfoRvAdapter(this, additionalFieldList);
        // Read-only mode, so the custom fields show values without allowing edits.
        additionalAdapter.setOnlyShow(true);
        rvAdditionalField.setLayoutManager(new LinearLayoutManager(this));
        rvAdditionalField.addItemDecoration(new RvItemDecoration(this, 1));
        rvAdditionalField.setAdapter(additionalAdapter);
    }

    private void getPageData() {
        // The two empty strings fill the request's extra parameters, and only the log id selects
        // the record.
        mPresenter.getFallingDueLogDetail(logId, "", "", new IHttpBeanCallback<FallingDueLogBean>() {
            @Override
            public void onSuccess(FallingDueLogBean bean) {
                tvType.setText(bean.getRelation_type());
                tvName.setText(bean.getRelation_name());
                tvPhoneNumber.setText(bean.getRelation_phone_number());
                tvInputPhoneNumber.setText(bean.getInput_phone_number());
                tvReason.setText(bean.getReason_late());
                tvPromise.setText(bean.getPromise());
                tvPaidAmount.setText(bean.getPromise_paid_amount());
                // The percent sign is appended to the raw value, so 80 shows as "80%".
                tvPossibility.setText(bean.getPossibility() + "%");
                String promise_paid_date = bean.getPromise_paid_date();
                // An empty date is shown blank rather than parsed, so DateUtil.parseAndFormat
                // never receives an empty string.
                tvWillPaidDate.setText(TextUtils.isEmpty(promise_paid_date) ? "" : DateUtil.parseAndFormat(promise_paid_date));
                tvStatus.setText(bean.getStatus_title());
                tvResult.setText(bean.getResult_title());
                tvRemark.setText(bean.getRemark());
                // Both coordinates go through String.valueOf and are joined as "(x,y)". For
                // example, 1.5 and 2.0 display as "(1.5,2.0)".
                tvLocation.setText(String.format("(%s,%s)", String.valueOf(bean.getCoord_x()), String.valueOf(bean.getCoord_y())));

                //images
                photosShowList.clear();
                // With a null or empty list the photo list stays empty, but the adapter is still
                // notified below so images from an earlier load disappear.
                if (bean.getImage_list() != null && bean.getImage_list().size() > 0) {
                    for (FallingDueLogBean.ImageListBean i : bean.getImage_list()) {
                        ImageListBean b = new ImageListBean();
                        // Server images are marked as uploaded and successful, so the adapter
                        // shows them as finished remote images.
                        b.setImageUrlPathValue(i.getPath());
                        b.setIsUploaded(true);
                        b.setIsUploadSuccess(true);
                        b.setUid(b.getUid());
                        photosShowList.add(b);
                    }
                }
                mPhotosShowRvAdapter.notifyDataSetChanged();

                //files
                fileList.clear();
                if (bean.getAttachment_list() != null && bean.getAttachment_list().size() > 0) {
                    for (FallingDueLogBean.AttachmentListBean i : bean.getAttachment_list()) {
                        // createOnlineEntity produces the online entries that the click handler in
                        // initFileAdapter offers to download.
                        fileList.add(UploadFileBean.createOnlineEntity(i.getPath()));
                    }
                }
                fileAdapter.notifyDataSetChanged();

                //officer join
                StringBuilder builder = new StringBuilder();
                // Each name is written with a leading comma, and the first comma is removed
                // afterwards. Users "A" and "B" build ",A,B", which displays as "A,B".
                if (bean.getJoin_user_list() != null && bean.getJoin_user_list().size() > 0) {
                    for (FallingDueLogBean.JoinUserListBean i :
                            bean.getJoin_user_list()) {
                        builder.append(",");
                        builder.append(i.getUser_name());
                    }
                }
                // No joined users leave an empty builder, and the field is cleared to "".
                if (builder.toString().isEmpty()) {
                    tvOfficer.setText("");
                } else {
                    tvOfficer.setText(builder.toString().replaceFirst(",", ""));
                }

                //additional field
                additionalFieldList.clear();
                // The whole custom-field list from the response replaces the previous one.
                additionalFieldList.addAll(bean.getCustom_code_list());
                additionalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailed(int code, String message) {
                // Failure is forwarded to the base activity's handler with the same code and
                // message.
                FallingDueLogDetailActivity.this.onFailed(code, message);
            }

            @Override
            public void onShowing() {
                FallingDueLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FallingDueLogDetailActivity.this.onHideing();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_falling_due_log_detail;
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        // The top-bar back button simply closes this screen.
        finish();
    }
}
