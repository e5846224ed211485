/*
 * Shows one visit record read-only and lets the user open its photos or move on to editing it.
 * launch passes the visit id and alert data id as extras, and initData reads them back and sets up
 * a photo list with its add and delete controls hidden. onResume calls getData on every resume, so
 * the screen is fetched again after returning from the edit screen. The success callback stores
 * the response in detail, fills the text views and refills the photo list. The edit button hands
 * that stored detail to PortfolioChangeVisitResultActivity and does nothing until a request has
 * succeeded.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PhotosRvSubShowMultipleAdapter;
import com.selvovik.co.bean.ImageListBean;
import com.selvovik.co.bean.portfolio.VisitDetail;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.ac.ImageShowActivity;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PortfolioVisitDetailActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.tv_requested_institution)
    TextView tvRequestedInstitution;
    @BindView(R.id.tv_visit_date)
    TextView tvVisitDate;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_photo)
    RecyclerView rvPhoto;
    @BindView(R.id.tv_result_status)
    TextView tvResultStatus;
    @BindView(R.id.tv_survey_category)
    TextView tvSurveyCategory;
    @BindView(R.id.tv_reviewed_status)
    TextView tvReviewedStatus;
    @BindView(R.id.tv_reviewed_by)
    TextView tvReviewedBy;
    @BindView(R.id.tv_query_status)
    TextView tvQueryStatus;
    @BindView(R.id.tv_hit_by)
    TextView tvHitBy;


    private String visitId;
    private String dataId;
    /**
     * Null until the first successful response; onViewClicked checks it before opening the edit
     * screen.
     */
    private VisitDetail detail;

    /**
     * Filled in place with clear and addAll rather than reassigned, since this instance is the one
     * passed to the adapter in initData.
     */
    private List<ImageListBean> showList = new ArrayList<>();
    private PhotosRvSubShowMultipleAdapter photoShowRvAdapter;
    /**
     * Rebuilt from showList on each photo click so the viewer gets every image URL in display
     * order.
     */
    private List<String> pathList = new ArrayList<>();

    /**
     * The extra keys here must match the ones initData reads; a missing extra comes back as null
     * there.
     */
    public static void launch(Context context, String visitId, String dataId) {
        Intent intent = new Intent(context, PortfolioVisitDetailActivity.class);
        intent.putExtra("visit_id", visitId);
        intent.putExtra("alert_data_id", dataId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        visitId = getIntent().getStringExtra("visit_id");
        dataId = getIntent().getStringExtra("alert_data_id");

        tvTopbarTitle.setText(R.string.visit_detail);
        photoShowRvAdapter = new PhotosRvSubShowMultipleAdapter(this, showList, rvPhoto);
        photoShowRvAdapter.setIsShowCancal(false);
        photoShowRvAdapter.setIsShowAdd(false);
        // A span count of 1 lays the photos out as a single vertical column; the decoration adds
        // zero spacing.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvPhoto.setLayoutManager(gridLayoutManager);
        rvPhoto.addItemDecoration(new GridSpacingItemDecoration(1, 0, false));
        rvPhoto.setAdapter(photoShowRvAdapter);

        photoShowRvAdapter.setOnRvItemListeners(new PhotosRvSubShowMultipleAdapter.OnRvItemListeners() {
            @Override
            public void OnItemClickListener(int position) {

                // Cleared first so repeated clicks don't pile up: with 3 photos, two clicks still
                // pass 3 paths, not 6.
                pathList.clear();
                for (int i = 0; i < showList.size(); i++) {
                    String path = showList.get(i).getImage_url();
                    pathList.add(path);
                }
                // position indexes into pathList to pick the first image shown, which works
                // because pathList follows showList's order.
                ImageShowActivity.launch(PortfolioVisitDetailActivity.this, Constants.SHOW_BIG_IMAGE_REQUEST_CODE, false, 0, false,
                        false, position, pathList);
            }

            @Override
            public void OnItemClickCancelListener(int position) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_portfolio_visit_detail;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so edits made on the next screen show up when
        // the user comes back.
        getData();
    }

    private void getData() {
        TaskPresenter presenter = new TaskPresenter();
        presenter.getVisitRecordDetail(visitId, new IHttpBeanCallback<VisitDetail>() {
            @Override
            public void onShowing() {
                PortfolioVisitDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                PortfolioVisitDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                PortfolioVisitDetailActivity.this.onFailed(errorCode, message);
            }

            @Override
            public void onSuccess(VisitDetail data) {
                // Stored before the views are filled so the edit button can use the same object
                // the screen shows.
                detail = data;
                tvRequestedInstitution.setText(data.getInstitutionName());//机构
                tvVisitDate.setText(data.getVisitDate());//日期
                tvReason.setText(data.getReason());//reason
                tvRemark.setText(data.getRemark());//备注

                // Replaces the old images instead of appending, so a refetch on resume doesn't
                // duplicate them.
                showList.clear();
                showList.addAll(data.getImageList());
                photoShowRvAdapter.notifyDataSetChanged();

                tvResultStatus.setText(data.getVisitResult());//实地勘察结果
                tvSurveyCategory.setText(data.getSurveyCategory());
                tvReviewedStatus.setText(data.getReviewStatus());//ReviewStatus
                tvReviewedBy.setText(data.getCreatorName());//creatorName
                tvHitBy.setText(data.getHitByAll());//hitByAll
                tvQueryStatus.setText(data.getQueryStatusAll());//queryStatusAll

            }

        });

    }


    @OnClick({R.id.btn_topbar_left, R.id.btn_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;

            case R.id.btn_edit:
                // the detail is not there until the request has succeeded
                if (detail == null) {
                    break;
                }
                // The hit-by and query-status values go in as separate arguments even though they
                // come from the same detail.
                PortfolioChangeVisitResultActivity.LaunchEdit(this, visitId, detail, dataId, detail.getHitByAll(), detail.getQueryStatusAll());


                break;
        }
    }
}
