/*
 * Shows a read-only list of overdue log entries supplied by the caller, with a no-data label when
 * the list is empty. launch puts the list into the intent as a Serializable extra under
 * "log_list", and initViews reads it back into mLogList and hands that list to the adapter. The
 * back button only finishes the activity.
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
import com.selvovik.co.module.base.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OverdueLogHistoryActivity extends BaseActivity {
    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_overdue_log)
    RecyclerView rvOverdueLog;
    @BindView(R.id.tv_overdue_history_no_data)
    TextView tvNoDate;

    private List<OverdueLogBean> mLogList = new ArrayList<>();

    OverdueLogRvAdapter adapter;

    /**
     * The cast requires the list's runtime class to be Serializable, as ArrayList is;
     * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already on top instead of stacking a new one.
     */
    public static void launch(Context context, List<OverdueLogBean> logBeans) {
        Intent intent = new Intent(context, OverdueLogHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("log_list", (Serializable) logBeans);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overdue_log_history;
    }

    @Override
    protected void initViews() {
        tvTopbarTitle.setText(R.string.log_history);
        // Clearing first keeps entries from doubling if initViews runs again on the same instance.
        mLogList.clear();
        mLogList.addAll((List<OverdueLogBean>) getIntent().getSerializableExtra("log_list"));
        // An empty list shows the label, but the RecyclerView is still set up below.
        if (mLogList.size() == 0) {
            tvNoDate.setVisibility(View.VISIBLE);
        } else {
            tvNoDate.setVisibility(View.GONE);
        }
        rvOverdueLog.setLayoutManager(new LinearLayoutManager(this));
        rvOverdueLog.addItemDecoration(new RvItemDecoration(this, 1));
        // The adapter is given mLogList itself.
        adapter = new OverdueLogRvAdapter(this, mLogList);
        rvOverdueLog.setAdapter(adapter);
    }


    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
