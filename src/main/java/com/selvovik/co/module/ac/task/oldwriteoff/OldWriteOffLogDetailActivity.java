/*
 * Shows one write-off log entry, fetched by its id. launch puts the id into the intent as
 * "log_id", initViews reads it back and builds a read-only three-column photo grid, and every
 * onResume calls getData, which asks TaskPresenter for the detail and fills the text views,
 * coordinates and photo list. imageList is the list the adapter draws from and also what the
 * photo-tap handler reads, so it is refilled in place. Tapping a photo opens the full-screen
 * viewer over all photos; tapping the location opens the map at the last loaded coordinates.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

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

public class OldWriteOffLogDetailActivity extends NetworkBaseActivity {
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
     * Taken from the intent's "log_id" extra; getData sends whatever this holds, and it is null
     * when the extra was never set.
     */
    private String mLogID;
    /**
     * Together with coordY, set only in onSuccess, so a location tap before the first response
     * reaches the map as (0.0, 0.0).
     */
    private double coordX;
    private double coordY;

    /**
     * Rebuilt on every photo tap so it follows the current order of imageList, one entry per bean.
     */
    private List<String> pathList = new ArrayList<>();
    /**
     * The same list instance is handed to the adapter, so it must be cleared and refilled rather
     * than replaced, or the adapter would keep showing the old list.
     */
    private List<ImageListBean> imageList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter adapter;
    private TaskPresenter mPresenter = new TaskPresenter();

    /**
     * With FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task is reused instead
     * of stacking a second one.
     */
    public static void launch(Context context, String logID) {
        Intent intent = new Intent(context, OldWriteOffLogDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("log_id", logID);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_write_off_log_detail;
    }

    @Override
    protected void initViews() {
        mLogID = getIntent().getStringExtra("log_id");
        tvTopbarTitle.setText(R.string.log_detail);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvImageShowPhoto.addItemDecoration(new GridSpacingItemDecoration(3, 2, false));
        rvImageShowPhoto.setLayoutManager(gridLayoutManager);
        adapter = new PhotosRvSubShowMultipleAdapter(this, imageList, rvImageShowPhoto);
        // Both the remove and the add controls are hidden, which leaves the grid display-only.
        adapter.setIsShowCancal(false);
        adapter.setIsShowAdd(false);
        adapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(final int position) {
                // Prefer the remote URL, fall back to the local path
                pathList.clear();
                // Example: image URLs "a.jpg" and the literal string "null" give pathList =
                // ["a.jpg", second bean's local path], so a tapped position still lines up with
                // its path.
                for (int i = 0; i < imageList.size(); i++) {
                    ImageListBean bean = imageList.get(i);
                    String url = bean.getImage_url();
                    if (TextUtils.isEmpty(url) || "null".equalsIgnoreCase(url)) {
                        url = bean.getImageLocalPath();
                    }
                    pathList.add(url);
                }
                // position indexes imageList, and pathList has one entry per bean in the same
                // order, so the viewer opens on the tapped photo.
                ImageShowActivity.launch(OldWriteOffLogDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false, false, position,
                        pathList);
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
        // Refetching on every resume reloads the screen after returning from the photo viewer or
        // the map.
        getData();
    }

    private void getData() {
        mPresenter.getOldWriteOffLogHistoryDetail(mLogID, new IHttpBeanCallback<WriteOffLogDetailBean>() {
            @Override
            public void onSuccess(WriteOffLogDetailBean detail) {
                coordX = detail.getCoordX();
                coordY = detail.getCoordY();
                tvReason.setText(detail.getReason());
                tvPromise.setText(detail.getPromise());
                tvPaidAmount.setText(detail.getAmount());
                tvPaidOn.setText(detail.getPaidDate());
                tvLog.setText(detail.getRemark());
                // Example: coordX 30.5 and coordY 104.1 are shown as "(30.5,104.1)".
                tvLocation.setText(String.format("(%s,%s)", String.valueOf(detail.getCoordX()),
                        String.valueOf(detail.getCoordY())));
                tvPossibility.setText(detail.getPossibility());

                // Clearing first keeps repeated resumes from duplicating photos, and a response
                // with no images empties the grid.
                imageList.clear();
                if (detail.getImageList() != null && detail.getImageList().size() > 0) {
                    for (String url : detail.getImageList()) {
                        ImageListBean bean = new ImageListBean();
                        // Each returned URL becomes a bean already marked as uploaded
                        // successfully, with uid "-1".
                        bean.setImageUrlPathValue(url);
                        bean.setIsUploaded(true);
                        bean.setIsUploadSuccess(true);
                        bean.setUid("-1");
                        imageList.add(bean);
                    }
                }
                // Called even when the list stayed empty, so photos from an earlier load
                // disappear.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                // Loading indicator and error handling are delegated to the base activity's
                // methods of the same names.
                OldWriteOffLogDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OldWriteOffLogDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errCode, String message) {
                OldWriteOffLogDetailActivity.this.onFailed(errCode, message);
            }
        });
    }

    /**
     * One handler serves both views, told apart by view id.
     */
    @OnClick({R.id.btn_topbar_left, R.id.tv_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.tv_location:
                // Passes the current user's uid and the stored coordinates; the remaining
                // arguments are fixed values.
                LocationMapActivity.launch(this, GlobalModel.getInstance().getCurUser().getUid(),
                        coordX, coordY, "", 0, false, false);
                break;
            default:
                break;
        }
    }

}
