/*
 * Shows the detail of one write-off log, whose ID arrives as the "log_id" extra set by launch.
 * initViews reads that ID and sets up a three-column photo grid backed by imageList. onResume
 * calls getData, which asks TaskPresenter for the detail. On success it fills the text views,
 * keeps the coordinates, and rebuilds imageList before refreshing the adapter. Tapping a photo
 * opens the image viewer at that index, tapping the location opens the map with the stored
 * coordinates, and loading and failure callbacks go to the base activity's own handlers.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.WriteOffLogDetailBean;
import com.selvovik.co.common.Constants;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.ac.LocationMapActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * Display The Write-off Log Detail
 * */

public class WriteOffLogDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_promise)
    TextView tvPromise;
    @BindView(R.id.tv_paid_amount)
    TextView tvPaidAmount;
    @BindView(R.id.tv_paid_on)
    TextView tvPaidOn;
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.rv_image_show_photo)
    RecyclerView rvImageShowPhoto;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_possibility)
    TextView tvPossibility;

    /**
     * Read once in initViews from the "log_id" extra, and null if the activity was started without
     * it; every fetch in getData reuses it.
     */
    private String mLogID;
    /**
     * coordX and coordY hold the coordinates from the last successful load and stay 0.0 until
     * then, so tapping the location before data arrives passes 0.0 and 0.0 to the map.
     */
    private double coordX;
    private double coordY;

    /**
     * imageList is the list given to the adapter; getData clears and refills this same instance
     * rather than assigning a new one. pathList is rebuilt on each photo tap.
     */
    private List<String> pathList = new ArrayList<>();
    private List<ImageListBean> imageList = new ArrayList<>();

    private PhotosRvSubShowMultipleAdapter adapter;

    private TaskPresenter mPresenter = new TaskPresenter();

    /**
     * The extra key must match the one read in initViews; FLAG_ACTIVITY_SINGLE_TOP reuses the
     * instance if it is already on top of the task instead of stacking a new one.
     */
    public static void launch(Context context, String logID) {
        Intent intent = new Intent(context, WriteOffLogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("log_id", logID);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off_log_detail;
    }

    @Override
    protected void initViews() {
        mLogID = getIntent().getStringExtra("log_id");

        tvTopbarTitle.setText(R.string.log_detail);

        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));        // 指定间距
        rvImageShowPhoto.setLayoutManager(layoutManager);
        adapter = new PhotosRvSubShowMultipleAdapter(this, imageList, rvImageShowPhoto);
        adapter.setIsShowCancal(false);
        adapter.setIsShowAdd(false);
        adapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int index) {
                // pathList is rebuilt from imageList in the same order on every tap, so the tapped
                // index points at the same photo in the viewer.
                pathList.clear();
                for (int i = 0; i < imageList.size(); i++) {
                    ImageListBean imageListBean = imageList.get(i);
                    String imageUrl = imageListBean.getImage_url();
                    // When the remote URL is empty or is the text "null" in any letter case, for
                    // example "NULL", the local path is used instead.
                    if (TextUtils.isEmpty(imageUrl) || "null".equalsIgnoreCase(imageUrl)) {
                        imageUrl = imageListBean.getImageLocalPath();
                    }
                    pathList.add(imageUrl);
                }

                ImageShowActivity.launch(WriteOffLogDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, index, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {
            }
        });
        rvImageShowPhoto.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is fetched on every resume, so returning from the image viewer or the map loads it
        // again.
        getData();
    }

    private void getData() {
        mPresenter.getWriteOffLogHistoryDetail(mLogID, new IHttpBeanCallback<WriteOffLogDetailBean>() {
            @Override
            public void onSuccess(WriteOffLogDetailBean writeOffLogDetailBean) {
                // Kept in fields because the map click in onViewClicked needs them after this
                // callback has returned.
                coordX = writeOffLogDetailBean.getCoordX();
                coordY = writeOffLogDetailBean.getCoordY();

                tvReason.setText(writeOffLogDetailBean.getReason());
                tvPromise.setText(writeOffLogDetailBean.getPromise());
                tvPaidAmount.setText(writeOffLogDetailBean.getAmount());
                tvPaidOn.setText(writeOffLogDetailBean.getPaidDate());
                tvLog.setText(writeOffLogDetailBean.getRemark());
                // Shows both coordinates inside parentheses, separated by a comma with no space.
                tvLocation.setText(String.format("(%s,%s)", String.valueOf(writeOffLogDetailBean.getCoordX()), String.valueOf(writeOffLogDetailBean.getCoordY())));
                tvPossibility.setText(writeOffLogDetailBean.getPossibility());

                // Cleared first so repeated resumes do not pile up duplicate photos; a null or
                // empty list from the server leaves the grid empty.
                imageList.clear();
                if (writeOffLogDetailBean.getImageList() != null && writeOffLogDetailBean.getImageList().size() > 0) {
                    for (String path : writeOffLogDetailBean.getImageList()) {
                        // Each server path is wrapped as an already uploaded, successful image
                        // with uid "-1", so the adapter shows it as an existing remote photo.
                        ImageListBean imageListBean = new ImageListBean();
                        imageListBean.setImageUrlPathValue(path);
                        imageListBean.setIsUploaded(true);
                        imageListBean.setIsUploadSuccess(true);
                        imageListBean.setUid("-1");
                        imageList.add(imageListBean);
                    }
                }
                // Called only after imageList is fully rebuilt, so the grid redraws once with the
                // final contents.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                WriteOffLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffLogDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errID, String errorMsg) {
                WriteOffLogDetailActivity.this.onFailed(errID, errorMsg);
            }
        });
    }

    /**
     * One handler serves both the back button and the location text, told apart by view ID.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_location:
                // Passes the current user's uid from GlobalModel along with the coordinates from
                // the last successful load.
                LocationMapActivity.launch(this, GlobalModel.getInstance().getCurUser().getUid(), coordX, coordY, "", 0, false, false);
                break;
        }
    }
}
