/*
 * Lists overdue log entries for one task, optionally filtered by a from and to date picked in
 * dialogs, loading them from the server through ClientPresenter. launch passes the task id under
 * "task_id", and initViews reads it and attaches an adapter over overdueLogBeans. The list is
 * requested on every onResume and on each search tap, using whatever fromDateStr and endDateStr
 * hold at that moment; picking a date only updates the text and the field and does not fetch.
 * Loading, hiding and failure callbacks are forwarded to the activity's own handlers.
 */
package com.selvovik.co.module.ac.task;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.OverdueLogRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.OverdueLogBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.DateUtil;
import com.selvovik.co.widget.dialog.DateSelectDialog;

import java.util.ArrayList;
import java.util.List;

public class OverduePromiseListActivity extends NetworkBaseActivity {
    @BindView(R.id.edit_from)
    TextView editFrom;
    @BindView(R.id.edit_end)
    TextView editEnd;
    @BindView(R.id.rv_overdue)
    RecyclerView rvOverdue;
    @BindView(R.id.tv_topbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
    /**
     * Replaced in initViews by the intent extra; getStringExtra returns null when the extra is
     * absent.
     */
    private String taskId = "";

    private List<OverdueLogBean> overdueLogBeans = new ArrayList<>();
    private ClientPresenter mClientPresenter = new ClientPresenter();
    private DateSelectDialog fromDialog;
    private DateSelectDialog endDialog;
    /**
     * Both dates stay empty strings, and are sent that way, until the user picks one.
     */
    private String fromDateStr = "";
    private String endDateStr = "";

    private OverdueLogRvAdapter adapter;

    public static void launch(Context context, String taskId) {
        Intent intent = new Intent(context, OverduePromiseListActivity.class);
        intent.putExtra("task_id", taskId);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_overdue_promise;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.log_history);
        taskId = getIntent().getStringExtra("task_id");
        rvOverdue.setLayoutManager(linearLayoutManager);
        rvOverdue.addItemDecoration(new RvItemDecoration(this, 1));
        adapter = new OverdueLogRvAdapter(this, overdueLogBeans, true);
        rvOverdue.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getLogHistoryList();
    }

    @OnClick({R.id.btn_search, R.id.edit_from, R.id.edit_end, R.id.btn_topbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search:
                getLogHistoryList();
                break;
            case R.id.btn_topbar_left:
                finish();
                break;
            case R.id.edit_end:
                // A new dialog is made on each tap; the field holds the latest one so the callback
                // can dismiss it.
                endDialog = new DateSelectDialog(this, false);
                endDialog.setOnSelectDateComplete((date, extra) -> {
                    // Parsing and re-formatting through DateUtil makes the displayed text and the
                    // value later sent as the filter the same string.
                    endDateStr = DateUtil.format(DateUtil.parse(date));
                    editEnd.setText(endDateStr);
                    endDialog.dismiss();
                });
                endDialog.show();
                break;
            case R.id.edit_from:
                fromDialog = new DateSelectDialog(this, false);
                fromDialog.setOnSelectDateComplete((date, extra) -> {
                    fromDateStr = DateUtil.format(DateUtil.parse(date));
                    editFrom.setText(fromDateStr);
                    fromDialog.dismiss();
                });
                fromDialog.show();
                break;
        }
    }

    private void getLogHistoryList() {
        // Each response replaces the whole list rather than appending to it.
        mClientPresenter.getOverdueLogListByDate(taskId, fromDateStr, endDateStr, new IHttpListCallback<OverdueLogBean>() {
            @Override
            public void onSuccess(List<OverdueLogBean> bean) {
                // Clearing before the empty check means an empty or null response wipes the
                // previous results; the notify in that branch makes the RecyclerView drop the old
                // rows.
                overdueLogBeans.clear();
                if (bean == null||bean.isEmpty()) {
                    tvNoData.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    return;
                }
                tvNoData.setVisibility(View.GONE);
                overdueLogBeans.addAll(bean);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                OverduePromiseListActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OverduePromiseListActivity.this.onHideing();
            }

            @Override
            public void onFailed(int code, String text) {
                // Failure leaves the current list and no-data label unchanged and defers to the
                // activity's handler.
                OverduePromiseListActivity.this.onFailed(code, text);
            }
        });
    }
}
