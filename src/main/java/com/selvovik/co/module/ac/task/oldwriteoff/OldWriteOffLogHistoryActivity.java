/*
 * Lists the write-off log entries for one contract. launch stores the contract id as
 * "contract_id", initViews reads it and builds a vertical list with dividers over logHistoryList,
 * and each onResume calls getData, which requests the entries from TaskPresenter and refills that
 * list. Tapping a row opens OldWriteOffLogDetailActivity for that row's log id. logHistoryList is
 * shared with the adapter, so it is cleared and refilled in place rather than replaced.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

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

public class OldWriteOffLogHistoryActivity extends NetworkBaseActivity {
    @BindView(R.id.tv_topbar_title)
    AutoMarqueeTextView tvTopbarTitle;
    @BindView(R.id.rv_write_off_log)
    RecyclerView rvWriteOffLog;

    private List<WriteOffLogHistoryBean> logHistoryList = new ArrayList<>();
    private WriteOffLogHistoryRvAdapter adapter;
    private TaskPresenter mPresenter = new TaskPresenter();

    /**
     * Read from the intent in initViews; getData sends whatever this holds, and it is null when
     * the extra was never set.
     */
    private String mContractID;

    public static void launch(Context context, String contractId) {
        Intent intent = new Intent(context, OldWriteOffLogHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("contract_id", contractId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_old_write_off_log_history;
    }

    @Override
    protected void initViews() {
        mContractID = getIntent().getStringExtra("contract_id");
        tvTopbarTitle.setText(R.string.log_history);

        rvWriteOffLog.setLayoutManager(new LinearLayoutManager(this));
        rvWriteOffLog.addItemDecoration(new RvItemDecoration(this, LinearLayoutManager.VERTICAL));
        adapter = new WriteOffLogHistoryRvAdapter(this, logHistoryList);
        // position indexes logHistoryList directly; the numeric log id is turned into text, so for
        // example 42 is passed as "42".
        adapter.setOnItemClickListener(position -> {
            OldWriteOffLogDetailActivity.launch(OldWriteOffLogHistoryActivity.this,
                    String.valueOf(logHistoryList.get(position).getLogID()));
        });
        rvWriteOffLog.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows the list again after returning from the detail screen.
        getData();
    }

    private void getData() {
        // Asks for page 1 with a page size of 100, so entries past the first 100 are not requested
        // by this call.
        mPresenter.getOldWriteOffLogHistoryList(mContractID, 1, 100,
                new IHttpBeanCallback<WriteOffLogHistoryWrapper>() {
            @Override
            public void onSuccess(WriteOffLogHistoryWrapper wrapper) {
                // Cleared before the refill so repeated resumes do not duplicate rows.
                logHistoryList.clear();
                if (wrapper.getLogHistorys() != null && wrapper.getLogHistorys().size() > 0) {
                    logHistoryList.addAll(wrapper.getLogHistorys());
                } else {
                    // A null or empty result leaves the list empty and shows a no-data toast.
                    ToastUtil.messageToast(OldWriteOffLogHistoryActivity.this,
                            getString(R.string.no_data));
                }
                // Called in both branches, so rows from an earlier load are removed when the new
                // result is empty.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
                OldWriteOffLogHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                OldWriteOffLogHistoryActivity.this.onHideing();
            }

            @Override
            public void onFailed(int errCode, String message) {
                OldWriteOffLogHistoryActivity.this.onFailed(errCode, message);
            }
        });
    }

    /**
     * Closes the screen from the top bar's back button.
     */
    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }

}
