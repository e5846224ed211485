/*
 * Shows a paged list of falling-due logs for one scheme and type, fetched 15 at a time through
 * TaskPresenter into mLogList, which the adapter shares. Pull-to-refresh is off. Load-more
 * advances the page, and onResume resets to page 1 and reloads, which also covers the first
 * display. On success the page number is taken from the response, and page 1 clears the list
 * before appending. On failure the page is stepped back. Tapping a row opens the read-only detail
 * screen for state "100" and the add-log editor for any other state.
 */
package com.selvovik.co.module.ac.task.fallingdue;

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
import com.selvovik.co.adapter.FallingDueLogHistoryAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.task.FallingDueLogHistoryWrapper;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FallingDueLogHistoryActivity extends NetworkBaseActivity {

    @BindView(R.id.tv_topbar_title)
    TextView tvTopbarTitle;
    @BindView(R.id.rv_falling_due_log_history)
    RecyclerView rvHistory;
    @BindView(R.id.refresh_layout_falling_due_log_history)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private FallingDueLogHistoryAdapter adapter;
    private String schemeId;
    /**
     * The empty default is overwritten in setupPage by the "memberId" extra, which may be null. It
     * is only forwarded to the editor.
     */
    private String mMemberId = "";
    private String type;
    private TaskPresenter mPresenter = new TaskPresenter();
    /**
     * Shared with the adapter, so it is cleared or appended in place and never reassigned.
     */
    private List<FallingDueLogHistoryWrapper.FallingDueLogDetailBean> mLogList = new ArrayList<>();
    /**
     * The page for the next request. It is 1-based, advanced by load-more, reset in onResume,
     * rolled back on failure and overwritten by the server's page on success.
     */
    private int currentPage = 1;
    private static final int countPerPage = 15;

    public static void launch(Context context, String memberId, String schemeId, String type) {
        Intent intent = new Intent(context, FallingDueLogHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("scheme_id", schemeId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void setupPage() {
        tvTopbarTitle.setText(R.string.log_history);
        schemeId = getIntent().getStringExtra("scheme_id");
        mMemberId = getIntent().getStringExtra("memberId");
        type = getIntent().getStringExtra("type");
        adapter = new FallingDueLogHistoryAdapter(FallingDueLogHistoryActivity.this, mLogList);
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        rvHistory.addItemDecoration(new RvItemDecoration(this, 1));
        rvHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            FallingDueLogHistoryWrapper.FallingDueLogDetailBean bean = mLogList.get(position);
            // Only the exact string "100" opens the detail view. Any other state, including null,
            // opens the editor with the log's uid.
            if ("100".equals(bean.getState())) {
                FallingDueLogDetailActivity.launch(FallingDueLogHistoryActivity.this, bean.getUid());
            } else {
                FallingDueAddLogActivity.launch(FallingDueLogHistoryActivity.this, mMemberId, schemeId, bean.getUid(), 0);
            }
        });
        // The page is advanced before fetching, and onFailed steps it back so the same page is
        // retried next time.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            currentPage += 1;
            getLogList();
        });
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is fetched again from the first page whenever the screen comes back to the
        // foreground, for example after editing a log.
        currentPage = 1;
        getLogList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_falling_due_log_history;
    }

    public void getLogList() {
        // Both type and scheme id are required, so no request is sent and the page counter is left
        // as it is. memberId is not checked.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(schemeId)) {
            ToastUtil.messageToast(this, "Invalid parameter");
            return;
        }
        mPresenter.getFallingDueLogHistoryList(schemeId, type, currentPage, countPerPage, new IHttpBeanCallback<FallingDueLogHistoryWrapper>() {
            @Override
            public void onSuccess(FallingDueLogHistoryWrapper logHistoryWrapper) {
                // The server's page number wins over the requested one. For example, if page 3 is
                // requested and the response reports 1, the list is cleared and rebuilt from that
                // response.
                currentPage = logHistoryWrapper.getCurrentPage();
                if (currentPage == 1) {
                    mLogList.clear();
                }
                // An empty page keeps the rows already loaded and only shows a toast.
                if (logHistoryWrapper.getLogBeans() != null && logHistoryWrapper.getLogBeans().size() > 0) {
                    mLogList.addAll(logHistoryWrapper.getLogBeans());
                } else {
                    ToastUtil.messageToast(FallingDueLogHistoryActivity.this, "no more data");
                }
                adapter.notifyDataSetChanged();
                // The "no data" label follows the total list, not the last page, so an empty later
                // page leaves earlier rows visible without the label.
                if (mLogList.size() > 0) {
                    tvNoData.setVisibility(View.GONE);
                } else {
                    tvNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onShowing() {
                FallingDueLogHistoryActivity.this.onShowing();
            }

            @Override
            public void onHideing() {
                FallingDueLogHistoryActivity.this.onHideing();
                // The load-more spinner is stopped here rather than in onSuccess, so it ends
                // whenever the presenter hides its loading state.
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFailed(int code, String message) {
                // Page 1 is never decremented. A failed load of page 3 returns the counter to 2,
                // so the next load-more asks for 3 again.
                if (currentPage > 1) {
                    currentPage -= 1;
                }
                FallingDueLogHistoryActivity.this.onFailed(code, message);
            }
        });
    }

    @OnClick(R.id.btn_topbar_left)
    public void onViewClicked() {
        finish();
    }
}
