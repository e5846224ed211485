/*
 * Shows the social surveys recorded for one asset in a pull-to-refresh list and opens the survey
 * entry screen from it. launch puts the asset id into the intent, and initViews reads it back,
 * builds the top-bar popup entries and wires the adapter to the shared assetSocialSurveyList. Both
 * onResume and a swipe gesture call getSurveyList, which refills that same list in place and tells
 * the adapter to redraw. Tapping a row opens AssetSurveyAddActivity with that survey, and the
 * popup's first entry opens it with only the asset id.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.AssetSurveyAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.IAssetSocialSurvey;
import com.selvovik.co.bean.PopupWindowBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

public class AssetSurveyListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_survey_item)
    RecyclerView rvSurveyItem;
    @BindView(R.id.btn_topbar_right)
    ImageButton btnTopbarRight;
    @BindView(R.id.swipe_survey_list)
    SwipeRefreshLayout swipeListRefresh;

    /**
     * Rows of the top-right popup; an entry's index in this list is the position later passed to
     * clickPosition.
     */
    private List<PopupWindowBean> popupWindowBeanList = new ArrayList<>();

    private String asset_id = "";

    /**
     * Backing list shared with the adapter; getSurveyList clears and refills it rather than
     * replacing it, so the adapter keeps reading the same instance.
     */
    private List<IAssetSocialSurvey> assetSocialSurveyList = new ArrayList<>();
    private AssetSurveyAdapter adapter;

    /**
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top of the task instead of stacking a
     * second list screen.
     */
    public static void launch(Context context, String asset_id) {
        Intent intent = new Intent(context, AssetSurveyListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("asset_id", asset_id);
        context.startActivity(intent);
    }


    @Override
    protected void initViews() {
        asset_id = getIntent().getStringExtra("asset_id") + asset_id;

        tvTopbarTitle.setText(R.string.asset_social_survey);
        btnTopbarRight.setImageResource(R.drawable.more);

        // First popup row, position 0, which is the only position clickPosition acts on.
        addPopupWindowBean(popupWindowBeanList, R.drawable.client_request_social_survey, R.string.add_new_survey, 0);

        swipeListRefresh.setOnRefreshListener(AssetSurveyListActivity.this::onRefresh);
        rvSurveyItem.setLayoutManager(new LinearLayoutManager(this));
        rvSurveyItem.addItemDecoration(new RvItemDecoration(this, 1));
        adapter = new AssetSurveyAdapter(this, assetSocialSurveyList);
        // The clicked position indexes assetSocialSurveyList directly, so it stays valid only
        // while the adapter shows that list.
        adapter.setOnItemClickListener(position -> AssetSurveyAddActivity.launch(AssetSurveyListActivity.this, asset_id, assetSocialSurveyList.get(position)));
        rvSurveyItem.setAdapter(adapter);

        // Second popup row, added after the adapter setup, so it sits at position 1.
        addPopupWindowBean(popupWindowBeanList, R.drawable.icon_social_survey, R.string.add, 0);
    }


    /**
     * Reloading on every resume picks up surveys added or changed on the entry screen once the
     * user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getSurveyList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_asset_survey_list;
    }

    @OnClick({R.id.btn_topbar_left, R.id.btn_topbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.btn_topbar_right:
                // Shows the popup anchored under the right top-bar button; the callback receives
                // the tapped row's index.
                switchUnitWindow(btnTopbarRight, popupWindowBeanList, new OnClickPopupWindowListener() {
                    @Override
                    public void clickPosition(int position) {
                        if (position == 0) {
                            AssetSurveyAddActivity.launch(AssetSurveyListActivity.this, asset_id);
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void onRefresh() {
        getSurveyList();
    }

    /**
     * A new presenter is built per request; onShowing and onHideing drive the swipe spinner, so a
     * resume-triggered load also shows it.
     */
    private void getSurveyList() {
        ClientPresenter presenter = new ClientPresenter();
        presenter.getAssetSurveyList(asset_id, new IHttpListCallback<IAssetSocialSurvey>() {
            @Override
            public void onSuccess(List<IAssetSocialSurvey> result) {
                // A null result keeps the current rows, but the adapter is still notified.
                if (result != null) {
                    assetSocialSurveyList.clear();
                    assetSocialSurveyList.addAll(result);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                swipeListRefresh.setRefreshing(true);
            }

            @Override
            public void onHideing() {
                swipeListRefresh.setRefreshing(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                // Qualified call so the failure goes to the activity's own onFailed rather than
                // recursing into this callback.
                AssetSurveyListActivity.this.onFailed(code, msg);
            }
        });
    }
}
