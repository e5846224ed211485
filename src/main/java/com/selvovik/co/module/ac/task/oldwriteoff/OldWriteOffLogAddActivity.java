/*
 * Screen for adding a follow-up log to a write-off contract. It collects a reason, a promise, a
 * free-text log, a possibility, an optional paid amount and paid-on date, photos and a GPS
 * position, then sends them through TaskPresenter.addOldWriteOffLog. launch passes the contract id
 * and a prefilled reason as extras, which initData reads before it sets up the photo grid and
 * either sends the user to location settings or starts PhotoLocationActivity for a position. That
 * position comes back in onActivityResult and fills coord_x, coord_y and locationStr, which
 * submitLog and the map button later read. photosShowList is shared by the grid adapter, the
 * gallery callback, the delete handler and the submit call, so all of them see the same photos.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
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
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.adapter.base.BaseRvAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.ac.PhotoLocationActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpEmptyCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.utils.Logger;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;
import com.selvovik.co.widget.dialog.DateSelectDialog;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class OldWriteOffLogAddActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.edit_log)
    EditText editLog;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    private GridLayoutManager mGridViewLayoutManger;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopBarRight;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Longitude (coord_x) and latitude (coord_y) are filled from PhotoLocationActivity's result;
     * both still being 0 is how submitLog tells that no position has been obtained.
     */
    private double coord_x = 0, coord_y = 0;
    /**
     * Address text from the same result, handed to LocationMapActivity when the location label is
     * tapped.
     */
    private String locationStr = "";
    private int retryTimes;
    /**
     * WatermarkBean sent to PhotoLocationActivity and replaced by the one it returns; while it is
     * non-null, initData does not start another lookup.
     */
    private WatermarkBean bean;
    /**
     * Set true at the start of initData and set false after the user is sent to location settings.
     */
    private boolean checkGPS;
    /**
     * Request code passed to selectPictures when photos are added.
     */
    private final int PHOTOS = 1000;
    private int addPhotoPosition;
    /**
     * Photos shown in the grid and sent on submit; entries with uid "-1" were picked on this
     * device, and the others carry a server uid.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Scratch list, rebuilt on each photo tap, that holds the paths handed to ImageShowActivity.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Uids of removed server photos, comma separated
     */
    private StringBuilder deletePhotoStringBuilder = new StringBuilder();
    @BindView(R.id.edit_possibility)
    EditText editPossibility;
    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.edit_promise)
    EditText editPromise;
    @BindView(R.id.edit_paid_amount)
    EditText editPaidAmount;
    @BindView(R.id.tv_paid_on)
    TextView tvPaidOn;
    /**
     * Contract id from the launch extra, sent with the log; it stays "" only until initData
     * overwrites it, and it becomes null if the extra is missing.
     */
    private String mContractID = "";

    /**
     * Starts this screen for one contract. The "contract_id" and "reason" extras are read back in
     * initData, and FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task
     * instead of stacking a second one.
     */
    public static void launch(Context context, String contractId, String reason) {
        Intent intent = new Intent(context, OldWriteOffLogAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("reason", reason);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_write_off_add_log;
    }


    @Override
    protected void initData() {
        checkGPS = true;
        retryTimes = 0;
        tvTopbarTitle.setText(R.string.add_log);
        // The reason field starts with the text passed to launch, so the user edits it rather than
        // typing it from scratch.
        mContractID = getIntent().getStringExtra("contract_id");
        editReason.setText(getIntent().getStringExtra("reason"));
        // The grid and its adapter must exist before any gallery or upload callback touches
        // photosShowList.
        showNetworkPhoto();
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With GPS off, the user is sent to settings instead of starting a lookup, so coord_x and
        // coord_y stay 0 until the user asks again from submitLog.
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) && checkGPS) {
            ToastUtil.messageToast(this, "Check your GPS is on, otherwise you can't get your position");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                // Location settings may be missing; fall back to the general settings.
                intent.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
            checkGPS = false;
        } else {
            // Only the first lookup per instance starts here; the result arrives in
            // onActivityResult under INTENT_JUST_GET_ADDRESS.
            if (bean == null) {
                bean = new WatermarkBean();
                Intent intent = new Intent(this, PhotoLocationActivity.class);
                intent.putExtra("WatermarkBean", bean);
                startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
            }
        }
    }

    /**
     * Builds a three-column grid with spacing decoration over photosShowList and wires the tap,
     * delete and upload listeners to it.
     */
    private void showNetworkPhoto() {
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvImageShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);//设置是否显示删除
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                // A position equal to the list size is the slot after the last photo and is
                // treated as the add-photo cell; for example, with 3 photos, position 3 opens the
                // picker while positions 0 to 2 open the viewer.
                if (photosShowList.size() == position) {
                    // New photos are refused while the adapter reports an upload in progress.
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        selectPictures(2, false, GlobalModel.getInstance().getCurUser().getUid(), "0", PHOTOS, mOnHanlderResultCallback);
                    } else {
                        ToastUtil.messageToastLong(OldWriteOffLogAddActivity.this, getString(R.string.image_uploading_wait_select_multiple_image));
                    }
                } else {
                    pathList.clear();
                    for (int i = 0; i < photosShowList.size(); i++) {
                        ImageListBean bean = photosShowList.get(i);
                        String path = bean.getImage_url();
                        // A server url that is empty or the literal text "null" falls back to the
                        // local file path, so photos not yet uploaded still show.
                        if (TextUtils.isEmpty(path) || "null".equalsIgnoreCase(path)) {
                            path = bean.getImageLocalPath();
                        }
                        pathList.add(path);
                    }
                    // The viewer opens at the tapped position over the full path list, so indexes
                    // in pathList must match those in photosShowList.
                    ImageShowActivity.launch(OldWriteOffLogAddActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position, pathList);

                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                ImageListBean bean = photosShowList.get(position);
                // Photos marked "-1" exist only on this device, so only server photos are
                // recorded; removing uids 7 and then 9 builds "7,9".
                if (!"-1".equals(bean.getUid())) {
                    if (deletePhotoStringBuilder.length() == 0) {
                        deletePhotoStringBuilder.append(bean.getUid());
                    } else {
                        deletePhotoStringBuilder.append("," + bean.getUid());
                    }
                }
                // Removing by object and then notifying with the same position keeps the grid in
                // step with the list.
                photosShowList.remove(bean);
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }
        });
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                // Redraws only the cell whose upload finished.
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int code, String str) {
                // Upload errors are passed to the activity's onFailed, the same handler the submit
                // request uses.
                onFailed(code, str);
            }
        });
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
    }

    /**
     * Adds the selected photos to the photo list
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int source) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);

                    ImageListBean bean = new ImageListBean();
                    bean.setUid("-1");
                    bean.setImageLocalPath(photoInfo.getPhotoPath());
                    bean.setOrientation(photoInfo.getOrientation());
                    bean.setUploadSource(source);
                    bean.setFileType("member_residence");
                    photosShowList.add(bean);
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(OldWriteOffLogAddActivity.this, errorMsg);
        }
    };

    /**
     * Dispatches clicks from the views bound in the view binding, by their id.
     */
    @OnClick({R.id.btn_topbar_left, R.id.btn_submit, R.id.tv_topbar_right, R.id.tv_location, R.id.tv_paid_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_topbar_right:
                break;
            case R.id.tv_location:
                // Opens the map on the current coordinates and address, which are 0, 0 and ""
                // until a position has come back.
                LocationMapActivity.launch(this, GlobalModel.getInstance().getCurUser().getUid(), coord_x, coord_y, locationStr, 0, false, false);
                break;
            case R.id.btn_submit:
                submitLog();
                break;
            case R.id.tv_paid_on:
                final DateSelectDialog dateDialog = new DateSelectDialog(this, false, 2);
                dateDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String str, String ag) {
                        // Today is formatted and parsed back so that it passes through the same
                        // DateUtil format as the picked date before the two are compared.
                        Date nowDate = DateUtil.parse(DateUtil.format(new Date()));
                        // A date before today is rejected with a toast, and the dialog stays open
                        // so another date can be chosen.
                        if (DateUtil.parse(str).before(nowDate)) {
                            ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "illegal date");
                            return;
                        }
                        if (dateDialog != null && dateDialog.isShowing())
                            dateDialog.dismiss();
                        // The chosen text is normalised through DateUtil before it is shown, and
                        // the label text is later sent as the paid-on date.
                        str = DateUtil.format(DateUtil.parse(str));
                        tvPaidOn.setText(str);
                    }
                });
                dateDialog.show();
                break;
        }
    }

    /**
     * Validates the form and sends it; when no position has been obtained (both coordinates 0), a
     * PromptDialog lets the user fetch one first or submit without it.
     */
    private void submitLog() {
        if (coord_x == 0 && coord_y == 0) {
            PromptDialog dialog = new PromptDialog(this, getString(R.string.submit_without_map_info), false, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int result) {
                    // Result 1 means get a position: either open location settings when GPS is
                    // off, or start a fresh PhotoLocationActivity lookup; nothing is submitted on
                    // this path.
                    if (result == 1) {
                        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "Check your GPS is on, otherwise you can't get your position");
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                // Location settings may be missing; fall back to the general settings.
                                intent.setAction(Settings.ACTION_SETTINGS);
                                try {
                                    startActivity(intent);
                                } catch (Exception e) {
                                }
                            }
                            checkGPS = false;
                        } else {
                            // A new WatermarkBean is used each time so the lookup starts empty.
                            bean = new WatermarkBean();
                            Intent intent = new Intent(OldWriteOffLogAddActivity.this, PhotoLocationActivity.class);
                            intent.putExtra("WatermarkBean", bean);
                            startActivityForResult(intent, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
                        }
                    } else {
                        // Any other result submits without a location, sending "0.0" for both
                        // coordinates. Reason, promise and log must be non-blank after trimming,
                        // while possibility, amount and date may be empty.
                        if (editReason.getText().toString().trim().isEmpty() || editPromise.getText().toString().trim().isEmpty() || editLog.getText().toString().trim().isEmpty()) {
                            ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "check your input");
                        } else {
                            String reason = editReason.getText().toString().trim();
                            String promise = editPromise.getText().toString().trim();
                            String possibleDate = tvPaidOn.getText().toString().trim();
                            String amount = editPaidAmount.getText().toString().trim();
                            BigDecimal paidAmount = new BigDecimal("0");
                            try {
                                // An empty amount leaves paidAmount at zero, which is sent as "0".
                                // Otherwise thousands commas are stripped first, so "1,250.50"
                                // becomes 1250.50. Text that BigDecimal cannot parse, such as
                                // "12a", shows a toast and stops before any request is made.
                                if (amount.isEmpty()){
                                    amount = "0";
                                }else{
                                    amount = amount.replace(",","");
                                    paidAmount = new BigDecimal(amount);
                                }
                            } catch (Exception e) {
                                ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "illegal amount input");
                                return;
                            }
                            // Sends the log with the shared photo list. onShowing and onHideing
                            // are passed to the activity, a success shows a toast and closes the
                            // screen, and a failure goes to the activity's onFailed.
                            new TaskPresenter().addOldWriteOffLog(mContractID, reason, promise, paidAmount.toString(), possibleDate,
                                    editLog.getText().toString().trim(), String.valueOf(coord_x), String.valueOf(coord_y), editPossibility.getText().toString().trim(), photosShowList, new IHttpEmptyCallback() {
                                        @Override
                                        public void onSuccess() {
                                            ToastUtil.messageToast(OldWriteOffLogAddActivity.this, getString(R.string.success));
                                            finish();
                                        }

                                        @Override
                                        public void onShowing() {
                                            OldWriteOffLogAddActivity.this.onShowing();
                                        }

                                        @Override
                                        public void onHideing() {
                                            OldWriteOffLogAddActivity.this.onHideing();
                                        }

                                        @Override
                                        public void onFailed(int errCode, String errDesc) {
                                            OldWriteOffLogAddActivity.this.onFailed(errCode, errDesc);
                                        }
                                    });
                        }
                    }
                }
            });
            dialog.show();
        } else {
            // Same checks and request as the no-location branch above, but with the coordinates
            // from the last lookup.
            if (editReason.getText().toString().trim().isEmpty() || editPromise.getText().toString().trim().isEmpty() || editLog.getText().toString().trim().isEmpty()) {
                ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "check your input");
            } else {
                String reason = editReason.getText().toString().trim();
                String promise = editPromise.getText().toString().trim();
                String possibleDate = tvPaidOn.getText().toString().trim();
                String amount = editPaidAmount.getText().toString().trim();
                BigDecimal paidAmount = new BigDecimal("0");
                try {
                    if (amount.isEmpty()){
                        amount = "0";
                    }else{
                        amount = amount.replace(",","");
                        paidAmount = new BigDecimal(amount);
                    }
                } catch (Exception e) {
                    ToastUtil.messageToast(OldWriteOffLogAddActivity.this, "illegal amount input");
                    return;
                }
                new TaskPresenter().addOldWriteOffLog(mContractID, reason, promise, paidAmount.toString(), possibleDate,
                        editLog.getText().toString().trim(), String.valueOf(coord_x), String.valueOf(coord_y), editPossibility.getText().toString().trim(), photosShowList, new IHttpEmptyCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.messageToast(OldWriteOffLogAddActivity.this, getString(R.string.success));
                                finish();
                            }

                            @Override
                            public void onShowing() {
                                OldWriteOffLogAddActivity.this.onShowing();
                            }

                            @Override
                            public void onHideing() {
                                OldWriteOffLogAddActivity.this.onHideing();
                            }

                            @Override
                            public void onFailed(int errCode, String errDesc) {
                                OldWriteOffLogAddActivity.this.onFailed(errCode, errDesc);
                            }
                        });
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address lookup result is handled, and a null data intent leaves the earlier
        // position in place.
        if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS) {
            if (data != null) {
                bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
                coord_x = bean.getLongitude();
                coord_y = bean.getLatitude();
                locationStr = bean.getAddress();
                // The label shows latitude first: longitude 106.8 and latitude -6.2 display as
                // "(-6.2,106.8)".
                tvLocation.setText("(" + coord_y + "," + coord_x + ")");
                Logger.d("OverdueAddActivity", "-----address-----" + bean);
            }
        }
    }
}
