/*
 * Shows one overdue-collection log entry, read-only, identified by a log id passed through the
 * launching Intent. initData reads the id, builds the three list adapters over lists owned by the
 * activity, then asks ClientPresenter for the detail. The success callback stores the returned
 * bean, writes its text fields into the views, and refills the photo, attachment and custom-field
 * lists in place before notifying each adapter. Taps on a photo open a full-screen viewer over all
 * photo paths. Taps on an online attachment offer a download. Taps on the location open a map, but
 * only once the bean has loaded.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CustomContractInfoRvAdapter;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.UploadFileRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.bean.UploadFileBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.bean.task.AttachmentBean;
import com.selvovik.co.bean.task.JoinUserBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

public class OverdueLogDetailActivity extends NetworkBaseActivity {

    /**
     * These views stay at their layout defaults until getLogDetail's success callback fills them.
     */
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.tv_paid_amount)
    TextView tvPaidAmount;
    @BindView(R.id.tv_overdue_log_detail_paid_date)
    TextView tvPaidDate;
    @BindView(R.id.tv_overdue_log_detail_remark)
    TextView tvRemark;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.rv_overdue_log_detail_additional_field)
    RecyclerView rvAdditionalField;
    @BindView(R.id.tv_possibility)
    TextView tvPossibility;
    @BindView(R.id.tv_overdue_log_detail_result)
    TextView tvResult;
    @BindView(R.id.tv_overdue_log_detail_status)
    TextView tvStatus;
    @BindView(R.id.rv_overdue_log_detail_attachment_file)
    RecyclerView rvFile;
    @BindView(R.id.tv_overdue_log_detail_staffs)
    TextView tvOfficer;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;

    private ClientPresenter mClientPresenter = new ClientPresenter();
    /**
     * Handed to the photo adapter in initImageAdapter and later cleared and refilled in place, so
     * later changes need only notifyDataSetChanged.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Rebuilt from photosShowList on every photo tap rather than kept in step with it.
     */
    private List<String> pathList = new ArrayList<>();
    private List<UploadFileBean> fileList = new ArrayList<>();
    private UploadFileRvAdapter fileAdapter;
    private CustomContractInfoRvAdapter additionalAdapter;
    private List<CustomDataBean> additionalFieldList = new ArrayList<>();
    private String logId;
    /**
     * Null until the detail request succeeds; the location click handler checks this before
     * reading coordinates.
     */
    private OverdueLogBean bean;


    /**
     * Callers pass the log id; initData reads it back from the "logId" extra, so both places must
     * use the same key.
     */
    public static void launch(Context context, String logId) {
        Intent intent = new Intent(context, OverdueLogDetailActivity.class);
        // SINGLE_TOP reuses an instance already at the top of the task instead of stacking a
        // second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("logId", logId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_log_detail;
    }

    @Override
    protected void initData() {
        tvTopbarTitle.setText(R.string.log_detail);
        logId = getIntent().getStringExtra("logId");
        Logger.e("ss",logId);
        // The adapters must exist before getLogDetail runs, because its success callback calls
        // notifyDataSetChanged on all three.
        initFileAdapter();
        initImageAdapter();
        initAdditionalAdapter();

        getLogDetail();
    }

    @OnClick({R.id.btn_topbar_left, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                this.finish();
                break;
            case R.id.tv_location:
                // the detail may not be loaded yet
                if (bean == null || TextUtils.isEmpty(bean.getCoord_x()) || TextUtils.isEmpty(bean.getCoord_y())) {
                    break;
                }
                // Launched only with both coordinates present; x and y are parsed to doubles and
                // passed in that order, with the remaining map options fixed.
                LocationMapActivity.launch(this, "0", Double.parseDouble(bean.getCoord_x()), Double.parseDouble(bean.getCoord_y()), "", 0, false, false);
                break;
        }
    }

    /**
     * Loads the overdue log detail and fills the views.
     */
    private void getLogDetail() {
        // onShowing, onHideing and onFailed are forwarded unchanged to the activity's own handlers
        // of the same names; only onSuccess is handled here.
        mClientPresenter.getOverdueLogDetail(logId, new IHttpBeanCallback<OverdueLogBean>() {
            @Override
            public void onSuccess(OverdueLogBean obj) {
                // Stored before the views are filled, so the location tap works as soon as this
                // callback has run.
                bean = obj;
                tvReason.setText(obj.getReason_late());//reason late
                tvPromise.setText(obj.getClient_promise());//client promise
                tvPaidAmount.setText(obj.getPromise_paid_amount());//paid amount
                String paid_date = obj.getPaid_date();
                // An empty or null paid date is shown as blank instead of being passed to
                // DateUtil.parseAndFormat.
                tvPaidDate.setText(TextUtils.isEmpty(paid_date) ? "" : DateUtil.parseAndFormat(paid_date));//paid date
                tvRemark.setText(obj.getDun_response());//remark
                tvPossibility.setText(obj.getPossibility());//possibility
                tvStatus.setText(obj.getStatus_title());//status
                tvResult.setText(obj.getResult_title());//result
                // The label shows y first, then x, e.g. x "106.7" and y "10.8" display as
                // "(10.8,106.7)".
                tvLocation.setText(String.format("(%s,%s)", obj.getCoord_y(), obj.getCoord_x()));
                //gain focus
                tvLocation.setFocusable(true);
                tvLocation.setFocusableInTouchMode(true);
                tvLocation.requestFocus();

                //photo
                photosShowList.clear();
                // Clearing first keeps a repeated success from duplicating photos; a null or empty
                // image list leaves the grid empty.
                if (obj.getImage_list() != null && !obj.getImage_list().isEmpty()) {
                    photosShowList.addAll(obj.getImage_list());
                }
                mPhotosShowRvAdapter.notifyDataSetChanged();

                //file
                fileList.clear();
                // Each attachment path becomes an online entry without a local path, which is the
                // state in which the file click handler offers a download.
                if (obj.getAttachment_list() != null && obj.getAttachment_list().size() > 0) {
                    for (AttachmentBean attachmentBean : obj.getAttachment_list()) {
                        fileList.add(UploadFileBean.createOnlineEntity(attachmentBean.getPath()));
                    }
                }
                fileAdapter.notifyDataSetChanged();
                //join user
                StringBuilder stringBuilder = new StringBuilder();
                // Every name is prefixed with a comma, so the result always starts with one when
                // any user is present.
                if (obj.getJoin_user_list() != null && obj.getJoin_user_list().size() > 0) {
                    for (JoinUserBean joinUserBean : obj.getJoin_user_list()) {
                        stringBuilder.append(",");
                        stringBuilder.append(joinUserBean.getUser_name());
                    }
                }
                if (stringBuilder.toString().isEmpty()) {
                    tvOfficer.setText("");
                } else {
                    // Only the leading comma is removed, e.g. users "Ann" and "Bo" build
                    // ",Ann,Bo", which displays as "Ann,Bo".
                    tvOfficer.setText(stringBuilder.toString().replaceFirst(",", ""));
                }
                //custom fields
                additionalFieldList.clear();
                // Replaces the custom-field rows from the bean, then notifies the read-only
                // adapter.
                additionalFieldList.addAll(obj.getCustom_code_list());
                additionalAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                OverdueLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverdueLogDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                OverdueLogDetailActivity.this.onFailed(code, msg);
            }
        });
    }

    private void initFileAdapter() {
        // A 3-column grid; the spacing decoration is given the same span count of 3 and no edge
        // spacing.
        rvFile.setLayoutManager(new GridLayoutManager(this, 3));
        int spanCount = 3;
        int spacing = 2;
        boolean includeEdge = false;
        rvFile.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        // The adapter is built over fileList, which the success callback refills in place.
        fileAdapter = new UploadFileRvAdapter(this, fileList, rvFile);
        // Turns off the adapter's cancel control, so onItemCancelClick below is left empty.
        fileAdapter.setIsShowCancal(false);
        rvFile.setAdapter(fileAdapter);
        fileAdapter.setOnClickListener(new UploadFileRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                final UploadFileBean bean = fileList.get(position);
                // Only online files with no local path prompt for a download; other taps do
                // nothing.
                if (bean.isOnlineRes() && TextUtils.isEmpty(bean.getFileLocalPath())) {
                    //can download
                    PromptDialog promptDialog = new PromptDialog(OverdueLogDetailActivity.this, "Do you want to download this file ?", true, new PromptDialog.PromptDialogButtonListener() {
                        @Override
                        public void onResult(int res) {
                            // Only a dialog result of 1 starts the download, which the adapter
                            // performs for that position.
                            if (res == 1) {
                                fileAdapter.downloadFile(position);
                            }
                        }
                    });
                    promptDialog.show();
                }
            }

            @Override
            public void onItemCancelClick(int position) {
            }
        });
    }

    private void initImageAdapter() {

        rvImageShowPhoto.setLayoutManager(new GridLayoutManager(this, 3));
        int spanCount = 3;
        int spacing = 2;
        boolean includeEdge = false;
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(false);
        mPhotosShowRvAdapter.setIsShowAdd(false);
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickCancelListener(int position) {

            }

            @Override
            public void OnItemClickListener(int position) {
                // Every photo is included, so the tapped position is also the right index into
                // pathList.
                pathList.clear();
                for (int i = 0; i < photosShowList.size(); i++) {
                    ImageListBean bean = photosShowList.get(i);
                    String path = bean.getImage_url();
                    // Falls back to the local image path when the URL is empty or is the literal
                    // text "null", in any letter case.
                    if (TextUtils.isEmpty(path)||"null".equalsIgnoreCase(path)){
                        path=bean.getImageLocalPath();
                    }
                    pathList.add(path);
                }
                // The tapped position tells the viewer which image in pathList to open first.
                ImageShowActivity.launch(OverdueLogDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);
            }
        });
    }

    private void initAdditionalAdapter() {
        additionalAdapter = new CustomContractInfoRvAdapter(this, additionalFieldList);
        // Display only: custom fields are listed for reading, not editing, in a vertical list.
        additionalAdapter.setOnlyShow(true);
        rvAdditionalField.setLayoutManager(new LinearLayoutManager(this));
        rvAdditionalField.addItemDecoration(new RvItemDecoration(this, 1));
        rvAdditionalField.setAdapter(additionalAdapter);
    }
}
