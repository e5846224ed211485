/*
 * Shows the location detail records for one member and request in a vertical list. launch passes
 * both IDs as extras, and initData reads them and attaches a LocationDetailAdapter to the
 * RecyclerView. onResume requests the records through TaskPresenter each time the screen returns
 * to the foreground and hands the result to the adapter. Loading and failure callbacks are
 * forwarded to the same-named methods inherited from NetworkBaseActivity.
 */
package com.selvovik.co.module.ac;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.LocationDetailAdapter;
import com.selvovik.co.bean.task.LocationDetailBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.List;

public class LocationDetailActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rcv_location_detail)
    RecyclerView rcvLocationDetail;

    /**
     * Uses startActivity, so no result comes back to the caller; SINGLE_TOP avoids stacking a
     * second copy when one is already on top.
     */
    public static void launch(Context context, String memberID, String requestID) {
        Intent intent = new Intent(context, LocationDetailActivity.class);
        intent.putExtra("memberID", memberID);
        intent.putExtra("requestID", requestID);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    String memberId;
    String requestId;
    LocationDetailAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_detail;
    }

    @Override
    protected void initData() {
        tvTopbarTitle.setText(R.string.location_detail);
        // Either ID is null if the caller did not supply it, and is passed to the request as is.
        memberId = getIntent().getStringExtra("memberID");
        requestId = getIntent().getStringExtra("requestID");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvLocationDetail.setLayoutManager(layoutManager);
        adapter = new LocationDetailAdapter(LocationDetailActivity.this);
        rcvLocationDetail.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Relies on initData having set adapter and both IDs before the first resume. A new
        // TaskPresenter request is made on every resume, so the list is refetched each time the
        // screen comes back.
        new TaskPresenter().getLocationDetailList(memberId, requestId, new IHttpListCallback<LocationDetailBean>() {
            @Override
            public void onSuccess(List<LocationDetailBean> list) {
                // Each successful response hands its list to the adapter.
                adapter.setData(list);
            }

            @Override
            public void onShowing() {
                LocationDetailActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                LocationDetailActivity.this.onHideing();
            }

            @Override
            public void onFailed(int resultCode, String resultMessage) {
                LocationDetailActivity.this.onFailed(resultCode, resultMessage);
            }
        });
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked(View view) {
        // Only the top-bar back button is bound here, and it closes the screen.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }
}
