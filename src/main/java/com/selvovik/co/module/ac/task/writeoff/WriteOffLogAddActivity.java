/*
 * Collects one write-off log entry for a contract and sends it through
 * TaskPresenter.addWriteOffLog. The entry holds a reason, promise, log text, possibility, an
 * optional prepaid amount and paid-on date, photos and a location. On start it reads the contract
 * id and a prefilled reason from the launching intent and builds the photo grid. It then either
 * sends the user to location settings when GPS is off, or starts PhotoLocationActivity to fetch an
 * address. onActivityResult stores the returned longitude and latitude in coord_x and coord_y, and
 * submitLog branches on them: any nonzero coordinate submits at once, while both zero first asks
 * whether to fetch a location or submit without one. Photos picked through the gallery callback
 * are appended to photosShowList, which the grid adapter renders and the submit call sends.
 */
package com.selvovik.co.module.ac.task.writeoff;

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

public class WriteOffLogAddActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.edit_log)
    EditText editLog;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.tv_topbar_right)
    TextView tvTopBarRight;
    private GridLayoutManager mGridViewLayoutManger;
    private PhotosRvSubShowMultipleAdapter mPhotosShowRvAdapter;
    /**
     * Index of the grid cell most recently tapped, recorded before the click handler decides
     * between picking photos and previewing.
     */
    private int addPhotoPosition;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    /**
     * Stays null until a location request is started, and initData starts one only while it is
     * null; it is replaced by the bean returned in onActivityResult.
     */
    private WatermarkBean bean;
    /**
     * coord_x holds longitude and coord_y latitude, both set only in onActivityResult; both being
     * 0 is how submitLog recognises that no location has been fetched yet.
     */
    private double coord_x = 0;
    private double coord_y = 0;
    private String locationStr = "";
    /**
     * Set true at the start of initData and cleared whenever the user is sent to the location
     * settings screen.
     */
    private boolean checkGPS;
    /**
     * Request code handed to selectPictures for the gallery pick.
     */
    private final int PHOTOS = 1000;
    /**
     * Backing list of the photo grid adapter and the photo list sent on submit; entries with uid
     * "-1" are photos picked on this screen, any other uid came with the item.
     */
    private List<ImageListBean> photosShowList = new ArrayList<>();
    /**
     * Rebuilt on every preview tap with one path per photo, in grid order, for ImageShowActivity.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * Comma-separated uids of removed photos whose uid is not "-1"; removing uids 12 then 15 gives
     * "12,15".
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

    private int retryTimes;
    /**
     * Filled from the "contract_id" extra and sent as the first argument of addWriteOffLog.
     */
    private String mContractID = "";

    /**
     * FLAG_ACTIVITY_SINGLE_TOP keeps a second instance from being stacked when this screen is
     * already on top; the "contract_id" and "reason" extras are read back in initData.
     */
    public static void launch(final Context context, final String contractId, final String reason) {
        Intent intent = new Intent(context, WriteOffLogAddActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract_id", contractId);
        intent.putExtra("reason", reason);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off_add_log;
    }

    @Override
    protected void initData() {
        checkGPS = true;
        retryTimes = 0;
        tvTopbarTitle.setText(R.string.add_log);
        Intent intent = getIntent();
        mContractID = intent.getStringExtra("contract_id");
        // A launch without the "reason" extra leaves the field empty, so the user must type a
        // reason before submit accepts the form.
        editReason.setText(intent.getStringExtra("reason"));

        // The grid and its listeners are built before any location work, so photos can be picked
        // whether or not a location is ever fetched.
        showNetworkPhoto();

        LocationManager alm = (LocationManager)
                this.getSystemService(Context.LOCATION_SERVICE);
        // With the GPS provider disabled, only the settings screen is opened and no location
        // request starts on this pass; with it enabled, a request starts only if none has been
        // made yet.
        if (!(alm.isProviderEnabled(LocationManager.GPS_PROVIDER)) && checkGPS) {
            ToastUtil.messageToast(this, "Check your GPS is on, otherwise you can't get your position");
            Intent intent1 = new Intent();
            intent1.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // NEW_TASK opens the settings screen in its own task rather than on top of this
            // screen.
            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                startActivity(intent1);
            } catch (ActivityNotFoundException e) {
                intent1.setAction(Settings.ACTION_SETTINGS);
                try {
                    startActivity(intent1);
                } catch (Exception ignored) {
                }
            }
            // bean stays null here, so the location can still be requested later from the submit
            // prompt.
            checkGPS = false;
        } else if (bean == null) {
            bean = new WatermarkBean();
            Intent intent2 = new Intent(this, PhotoLocationActivity.class);
            intent2.putExtra("WatermarkBean", bean);
            // The result comes back in onActivityResult under INTENT_JUST_GET_ADDRESS and fills
            // coord_x, coord_y and locationStr.
            startActivityForResult(intent2, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
        }
    }

    private void showNetworkPhoto() {
        // Three-column grid whose cells are the photos in photosShowList plus a trailing add cell.
        mGridViewLayoutManger = new GridLayoutManager(this, 3);
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvImageShowPhoto.setLayoutManager(mGridViewLayoutManger);
        mPhotosShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, photosShowList, rvImageShowPhoto);
        mPhotosShowRvAdapter.setIsShowCancal(true);
        mPhotosShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {
                addPhotoPosition = position;
                // A position equal to the list size is the cell after the last photo; with two
                // photos, tapping position 2 opens the picker instead of the preview.
                if (photosShowList.size() == position) {
                    // Picking is blocked while the adapter reports uploads in progress; the tap is
                    // silently dropped.
                    if (!mPhotosShowRvAdapter.isUploadings()) {
                        // Picked photos arrive in mOnHanlderResultCallback, which appends them to
                        // photosShowList.
                        selectPictures(2,
                                false, GlobalModel.getInstance().getCurUser().getUid(),
                                "0", PHOTOS, mOnHanlderResultCallback);
                    }
                } else {
                    pathList.clear();
                    for (int pos = 0; pos < photosShowList.size(); pos++) {
                        ImageListBean bean = photosShowList.get(pos);
                        String image_url = bean.getImage_url();
                        // A photo picked on this screen has no image_url (empty or the literal
                        // "null"), so its local path is previewed instead; the list keeps grid
                        // order so position picks the tapped photo.
                        if (TextUtils.isEmpty(image_url) || "null".equalsIgnoreCase(image_url)) {
                            image_url = bean.getImageLocalPath();
                        }
                        pathList.add(image_url);
                    }
                    ImageShowActivity.launch(WriteOffLogAddActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE,
                            false, 0, false, false, position, pathList);
                }
            }

            @Override
            public void OnItemClickCancelListener(int position) {
                // The item is read before removal so its uid can be recorded; uid "-1" marks a
                // photo picked here, which is dropped without being recorded.
                ImageListBean bean = photosShowList.get(position);
                if (!"-1".equals(bean.getUid())) {
                    if (deletePhotoStringBuilder.length() == 0) {
                        deletePhotoStringBuilder.append(bean.getUid());
                    } else {
                        deletePhotoStringBuilder.append("," + bean.getUid());
                    }
                }
                photosShowList.remove(bean);
                // notifyItemRemoved shifts the later cells, including the add cell, down by one
                // without rebuilding the grid.
                mPhotosShowRvAdapter.notifyItemRemoved(position);
            }
        });

        // A finished upload redraws only that cell; an upload failure goes to the same onFailed
        // handler used for network errors.
        mPhotosShowRvAdapter.setOnUpyunUploadListener(new BaseRvAdapter.OnUpyunUploadListener() {
            @Override
            public void onUpyunUploadSuccess(int position) {
                mPhotosShowRvAdapter.notifyItemChanged(position);
            }

            @Override
            public void onUpyunUploadFailure(int code, String message) {
                onFailed(code, message);
            }
        });
        rvImageShowPhoto.setAdapter(mPhotosShowRvAdapter);
    }

    /**
     * Each picked photo becomes an ImageListBean with uid "-1", its local path, orientation,
     * upload source and file type "member_residence", and is appended with its own insert
     * notification at the end of the grid; a null result list adds nothing.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList, int uploadSource) {
            if (resultList != null) {
                for (int i = 0; i < resultList.size(); i++) {
                    PhotoInfo photoInfo = resultList.get(i);
                    ImageListBean imageBean = new ImageListBean();
                    imageBean.setUid("-1");
                    imageBean.setImageLocalPath(photoInfo.getPhotoPath());
                    imageBean.setOrientation(photoInfo.getOrientation());
                    imageBean.setUploadSource(uploadSource);
                    imageBean.setFileType("member_residence");
                    photosShowList.add(imageBean);
                    mPhotosShowRvAdapter.notifyItemInserted(photosShowList.size() - 1);
                }
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            ToastUtil.messageToast(WriteOffLogAddActivity.this, errorMsg);
        }
    };

    /**
     * Receives the clicks wired in WriteOffLogAddActivity_ViewBinding; back closes the screen,
     * submit validates and sends, location opens the map, and paid-on opens a date picker.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_topbar_right, R.id.btn_submit,
            R.id.tv_location, R.id.tv_paid_on})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_submit:
                //submit
                submitLog();
                break;
            case R.id.tv_location:
                // launch map location
                LocationMapActivity.launch(this,
                        GlobalModel.getInstance().getCurUser().getUid(), coord_x, coord_y,
                        locationStr, 0, false, false);
                break;
            case R.id.tv_paid_on:
                final DateSelectDialog selectDialog = new DateSelectDialog(this,
                        false, 2);
                selectDialog.setOnSelectDateComplete(new DateSelectDialog.OnSelectDateComplete() {
                    @Override
                    public void onSelectDateComplete(String data, String show_data) {
                        // Today's date goes through the same DateUtil format/parse round trip as
                        // the picked date, so both are compared in the same form.
                        Date ss = DateUtil.parse(DateUtil.format(new Date()));
                        Date selectDate = DateUtil.parse(data);
                        // before is strict, so today is accepted; an earlier date shows a toast
                        // and leaves the dialog open for another pick.
                        if (selectDate.before(ss)) {
                            ToastUtil.messageToast(WriteOffLogAddActivity.this, "illegal date");
                            return;
                        }
                        if (null != selectDialog && selectDialog.isShowing()) {
                            selectDialog.dismiss();
                        }
                        // The label shows the picked date reformatted by DateUtil, and submitLog
                        // sends that label text as paid-on.
                        String showDate = DateUtil.format(DateUtil.parse(data));
                        tvPaidOn.setText(showDate);
                    }
                });
                selectDialog.show();
                break;
        }
    }

    // 提交loging
    private void submitLog() {
        // Reason, promise and log text must be non-blank after trimming; possibility, amount and
        // paid-on may be empty.
        if (0 != coord_x || 0 != coord_y) {// coordinates known: submit directly
            if (!editReason.getText().toString().trim().isEmpty()
                    && !editPromise.getText().toString().trim().isEmpty()
                    && !editLog.getText().toString().trim().isEmpty()) {
                String reason = editReason.getText().toString().trim();
                String promise = editPromise.getText().toString().trim();
                // Sent exactly as shown in the label, so it is empty when no date was picked.
                String paidOn = tvPaidOn.getText().toString().trim();
                String prepaidAmountStr = editPaidAmount.getText().toString().trim();
                BigDecimal money = null;
                try {
                    // A blank amount is sent as "0"; commas are stripped, so "1,250.50" becomes
                    // 1250.50, while text BigDecimal rejects, such as "12a", shows a toast and
                    // nothing is submitted.
                    if (prepaidAmountStr.isEmpty()) {
                        money = new BigDecimal("0");
                    } else {
                        String amountCleanedStr = prepaidAmountStr.replace(",", "");
                        money = new BigDecimal(amountCleanedStr);
                    }
                } catch (Exception e) {
                    ToastUtil.messageToast(this, "illegal amount input");
                    return;
                }
                // On success a toast is shown and the screen closes; progress and failure
                // callbacks go to the activity's own onShowing, onHideing and onFailed.
                TaskPresenter presenter = new TaskPresenter();
                presenter.addWriteOffLog(mContractID, reason, promise, money.toString(),
                        paidOn, editLog.getText().toString().trim(), String.valueOf(coord_x),
                        String.valueOf(coord_y),
                        editPossibility.getText().toString().trim(),
                        photosShowList,
                        new IHttpEmptyCallback() {
                            @Override
                            public void onSuccess() {
                                ToastUtil.messageToast(WriteOffLogAddActivity.this,
                                        getString(R.string.success));
                                finish();
                            }

                            @Override
                            public void onShowing() {
                                WriteOffLogAddActivity.this.onShowing();
                            }

                            @Override
                            public void onHideing() {
                                WriteOffLogAddActivity.this.onHideing();
                            }

                            @Override
                            public void onFailed(int code, String message) {
                                WriteOffLogAddActivity.this.onFailed(code, message);
                            }
                        });
            } else {
                ToastUtil.messageToast(this, "check your input");
            }
        } else {
            // Shown only when both coordinates are 0.
            new PromptDialog(this, getString(R.string.submit_without_map_info),
                    false, new PromptDialog.PromptDialogButtonListener() {
                @Override
                public void onResult(int confirmOrCancel) {
                    // Result 1 starts fetching a location; any other result submits the entry with
                    // zero coordinates.
                    if (confirmOrCancel == 1) {
                        //检查是否打开了GPS，未打开则提示
                        LocationManager alm = (LocationManager)
                                WriteOffLogAddActivity.this.getSystemService(Context.LOCATION_SERVICE);
                        if (!(alm.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
                            ToastUtil.messageToast(WriteOffLogAddActivity.this,
                                    "Check your GPS is on, otherwise you can't get your position");
                            Intent intent1 = new Intent();
                            intent1.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(intent1);
                            } catch (ActivityNotFoundException e) {
                                intent1.setAction(Settings.ACTION_SETTINGS);
                                try {
                                    startActivity(intent1);
                                } catch (Exception ignored) {
                                }
                            }
                            // No location request starts here, so after turning GPS on the user
                            // must tap submit again to reach this prompt once more.
                            checkGPS = false;
                        } else {
                            // A fresh bean replaces any earlier one; the coordinates arrive in
                            // onActivityResult, and the user must tap submit again to send them.
                            bean = new WatermarkBean();
                            Intent intent2 = new Intent(WriteOffLogAddActivity.this,
                                    PhotoLocationActivity.class);
                            intent2.putExtra("WatermarkBean", bean);
                            startActivityForResult(intent2, PhotoLocationActivity.INTENT_JUST_GET_ADDRESS);
                        }
                    } else {
                        // Same validation, amount parsing and submit as the direct path, but with
                        // coordinates still 0.
                        if (!editReason.getText().toString().trim().isEmpty()
                                && !editPromise.getText().toString().trim().isEmpty()
                                && !editLog.getText().toString().trim().isEmpty()) {
                            String reason = editReason.getText().toString().trim();
                            String promise = editPromise.getText().toString().trim();
                            String paidOn = tvPaidOn.getText().toString().trim();
                            String prepaidAmountStr = editPaidAmount.getText().toString().trim();
                            BigDecimal money = null;
                            try {
                                if (prepaidAmountStr.isEmpty()) {
                                    money = new BigDecimal("0");
                                } else {
                                    String amountCleanedStr = prepaidAmountStr.replace(",", "");
                                    money = new BigDecimal(amountCleanedStr);
                                }
                            } catch (Exception e) {
                                ToastUtil.messageToast(WriteOffLogAddActivity.this,
                                        "illegal amount input");
                                return;
                            }
                            TaskPresenter presenter = new TaskPresenter();
                            presenter.addWriteOffLog(mContractID, reason, promise, money.toString(),
                                    paidOn, editLog.getText().toString().trim(), String.valueOf(coord_x),
                                    String.valueOf(coord_y),
                                    editPossibility.getText().toString().trim(),
                                    photosShowList,
                                    new IHttpEmptyCallback() {
                                        @Override
                                        public void onSuccess() {
                                            ToastUtil.messageToast(WriteOffLogAddActivity.this,
                                                    getString(R.string.success));
                                            finish();
                                        }

                                        @Override
                                        public void onShowing() {
                                            WriteOffLogAddActivity.this.onShowing();
                                        }

                                        @Override
                                        public void onHideing() {
                                            WriteOffLogAddActivity.this.onHideing();
                                        }

                                        @Override
                                        public void onFailed(int code, String message) {
                                            WriteOffLogAddActivity.this.onFailed(code, message);
                                        }
                                    });
                        } else {
                            ToastUtil.messageToast(WriteOffLogAddActivity.this, "check your input");
                        }
                    }
                }
            }).show();
        }
    }

    // 取坐标
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only location results with data are used; a result without data leaves the earlier
        // coordinates and label unchanged.
        if (requestCode == PhotoLocationActivity.INTENT_JUST_GET_ADDRESS && data != null) {
            bean = (WatermarkBean) data.getSerializableExtra("WatermarkBean");
            coord_x = bean.getLongitude();
            coord_y = bean.getLatitude();
            locationStr = bean.getAddress();
            // The label shows latitude first, so latitude 31.2 and longitude 121.5 display as
            // "(31.2,121.5)".
            tvLocation.setText("(" + coord_y + "," + coord_x + ")");
            Logger.d("OverdueAddActivity", "-----address-----" + bean);
        }
    }
}
