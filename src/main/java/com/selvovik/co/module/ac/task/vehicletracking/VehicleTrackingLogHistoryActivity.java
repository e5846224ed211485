/*
 * Shows a paged list of tracking logs for one asset and contract, loading 20 entries per request
 * through TaskPresenter. Tapping an item opens that entry's detail screen. initViews reads the two
 * ids from the launch intent, connects the adapter to the shared mLogList and loads the first
 * page. Pulling up for more increments currentPage and loads again; pull to refresh is switched
 * off. A failed request moves the counter back so the next pull asks for the same page.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.adapter.task.VehicleTrackingLogHistoryAdapter;
import com.selvovik.co.bean.task.VehicleTrackingLogDetailBean;
import com.selvovik.co.bean.task.VehicleTrackingLogHistoryWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class VehicleTrackingLogHistoryActivity extends NetworkBaseActivity {

  @BindView(R.id.tv_topbar_title)
  TextView tvTopbarTitle;
  @BindView(R.id.rv_vehicle_tracking_log_history)
  RecyclerView rvHistory;
  @BindView(R.id.refresh_layout_vehicle_tracking_log_history)
  SmartRefreshLayout refreshLayout;
  @BindView(R.id.tv_vehicle_tracking_log_history_no_data)
  TextView tvNoData;

  private VehicleTrackingLogHistoryAdapter adapter;
  private TaskPresenter mPresenter = new TaskPresenter();

  /**
   * With the single-top flag, Android reuses the instance already on top instead of stacking a new
   * one. The taskId argument is stored under the key "contractId", which initViews reads back.
   */
  public static void launch(Context context, String assetId, String taskId) {
    Intent intent = new Intent(context, VehicleTrackingLogHistoryActivity.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    intent.putExtra("assetId", assetId);
    intent.putExtra("contractId", taskId);
    context.startActivity(intent);
  }

  /**
   * Overwritten in initViews; getStringExtra gives null for a missing extra, and getLogList
   * rejects that through TextUtils.isEmpty.
   */
  private String assetId = "";
  private String contractId = "";
  /**
   * One-based page counter; it is incremented before a load-more request and then replaced by the
   * page number in the server's reply.
   */
  private int currentPage = 1;
  /**
   * The same list instance is handed to the adapter, so it must be changed in place, never
   * reassigned, or the adapter would keep showing the old list.
   */
  private List<VehicleTrackingLogDetailBean> mLogList = new ArrayList<>();


  @Override
  protected int getLayoutId() {
    return R.layout.activity_vehicle_tracking_log_history;
  }

  @Override
  protected void initViews() {
    tvTopbarTitle.setText(R.string.log_history);
    assetId = getIntent().getStringExtra("assetId");
    contractId = getIntent().getStringExtra("contractId");
    adapter = new VehicleTrackingLogHistoryAdapter(this, mLogList);
    rvHistory.setLayoutManager(new LinearLayoutManager(this));
    rvHistory.addItemDecoration(new RvItemDecoration(this, 1));
    rvHistory.setAdapter(adapter);
    // position indexes mLogList directly, which matches the adapter because both share this list.
    adapter.setOnItemClickListener(position -> VehicleTrackingLogDetailActivity.launch(this, mLogList.get(position).getUid()));
    refreshLayout.setOnLoadMoreListener(refreshlayout -> {
      currentPage++;
      getLogList();
    });
    // With refresh off, page 1 is requested only by the first load in initViews.
    refreshLayout.setEnableRefresh(false);
    getLogList();
  }

  @OnClick(R.id.btn_topbar_left)
  public void onViewClicked() {
    finish();
  }

  public void getLogList() {
    // A null or empty id shows a toast and sends no request, so the list stays as it is.
    if (TextUtils.isEmpty(contractId) || TextUtils.isEmpty(assetId)) {
      ToastUtil.messageToast(this, "Invalid parameter");
      return;
    }
    mPresenter.getVehicleTrackingLogHistoryList(contractId, assetId, "0", currentPage, 20, new IHttpBeanCallback<VehicleTrackingLogHistoryWrapper>() {
      @Override
      public void onSuccess(VehicleTrackingLogHistoryWrapper bean) {
        // Trusts the server's page number; when it is 1 the list is rebuilt from scratch,
        // otherwise entries are appended.
        currentPage = bean.getPageNumber();
        if (currentPage == 1) mLogList.clear();
        // An empty page leaves the list untouched and only shows a toast.
        if (bean.getList() != null && bean.getList().size() > 0) mLogList.addAll(bean.getList());
        else ToastUtil.messageToast(VehicleTrackingLogHistoryActivity.this, "no more data");
        adapter.notifyDataSetChanged();
        // The empty-state text is shown only when no entries have been collected across all pages.
        if (mLogList.size() > 0) tvNoData.setVisibility(View.GONE);
        else tvNoData.setVisibility(View.VISIBLE);
      }

      @Override
      public void onShowing() {
        VehicleTrackingLogHistoryActivity.this.onShowing();
      }

      @Override
      public void onHideing() {
        VehicleTrackingLogHistoryActivity.this.onHideing();
        // Stops the load-more indicator when the loading state ends, so the next pull can fire.
        refreshLayout.finishLoadMore();
      }

      @Override
      public void onFailed(int errNo, String msg) {
        // Undoes the increment made for load-more. For example, a failed request for page 3 sets
        // the counter back to 2, so the next pull asks for page 3 again. The guard keeps the
        // counter from dropping below 1.
        if (currentPage > 1) currentPage--;
        VehicleTrackingLogHistoryActivity.this.onFailed(errNo, msg);
      }
    });
  }

}
