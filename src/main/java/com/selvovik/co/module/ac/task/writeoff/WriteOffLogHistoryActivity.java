/*
 * Lists the write-off log entries for a contract whose ID arrives as the "contract_id" extra.
 * initViews reads that ID and sets up a vertical list backed by logHistoryList. A row tap opens
 * WriteOffLogDetailActivity with that row's log ID. On every resume getData asks TaskPresenter for
 * the list, replaces the contents of logHistoryList, and shows a no-data toast when nothing comes
 * back.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.WriteOffLogHistoryWrapper;
import com.selvovik.co.adapter.WriteOffLogHistoryRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.WriteOffLogHistoryBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.AutoMarqueeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Display Task Write-off History
 * */

public class WriteOffLogHistoryActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_write_off_log)
    RecyclerView rvWriteOffLog;

    /**
     * Read in initViews and sent unchanged on every fetch; it is null if launch was not used.
     */
    private String mContractID;

    /**
     * Shared with the adapter and with the row click handler, which indexes into it; getData
     * clears and refills this same instance.
     */
    private List<WriteOffLogHistoryBean> logHistoryList = new ArrayList<>();

    private WriteOffLogHistoryRvAdapter adapter;

    private TaskPresenter mPresenter = new TaskPresenter();

    /**
     * The extra key must match the one read in initViews.
     */
    public static void launch(Context context, String contractID) {
        Intent intent = new Intent(context, WriteOffLogHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract_id", contractID);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_write_off_log_history;
    }

    @Override
    protected void initViews() {
        mContractID = getIntent().getStringExtra("contract_id");
        tvTopbarTitle.setText(R.string.log_history);

        rvWriteOffLog.setLayoutManager(new LinearLayoutManager(this));
        rvWriteOffLog.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new WriteOffLogHistoryRvAdapter(this, logHistoryList);
        // The row index is used against logHistoryList directly, and the log ID is turned into a
        // String because WriteOffLogDetailActivity.launch takes a String.
        adapter.setOnItemClickListener(i -> {
            WriteOffLogDetailActivity.launch(WriteOffLogHistoryActivity.this, String.valueOf(logHistoryList.get(i).getLogID()));
        });
        rvWriteOffLog.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // The same fixed arguments, 1 and 100, are sent on every call, and nothing here asks for
        // further entries.
        mPresenter.getWriteOffLogHistoryList(mContractID, 1, 100, new IHttpBeanCallback<WriteOffLogHistoryWrapper>() {
            @Override
            public void onSuccess(WriteOffLogHistoryWrapper writeOffLogHistoryWrapper) {
                // The list is cleared before the result is checked, so a null or empty response
                // still removes rows shown earlier once the adapter is notified.
                logHistoryList.clear();
                if (writeOffLogHistoryWrapper.getLogHistorys() != null && writeOffLogHistoryWrapper.getLogHistorys().size() > 0) {
                    logHistoryList.addAll(writeOffLogHistoryWrapper.getLogHistorys());
                } else {
                    ToastUtil.messageToast(WriteOffLogHistoryActivity.this, getString(R.string.no_data));
                }

                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                WriteOffLogHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                WriteOffLogHistoryActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errID, String errorMsg) {
                WriteOffLogHistoryActivity.this.onFailed(errID, errorMsg);
            }
        });
    }

    /**
     * The top-bar back button closes the screen.
     */
    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
