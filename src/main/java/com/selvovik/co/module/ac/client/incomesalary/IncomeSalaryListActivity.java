/*
 * Shows a member's income salary records for one request as a list with a formatted total. The
 * list reloads from ClientPresenter each time the screen resumes, on pull-to-refresh and on return
 * from a launched screen. initViews reads the member and request ids from the launch intent and
 * wires the adapter, a footer row and the listeners, so loading depends on it having run.
 * mIncomeSalaryList is the adapter's backing list: the HTTP callback replaces its contents, and
 * item clicks index into it. The swipe spinner follows the callback's show and hide events, and
 * onScroll allows pull-to-refresh only at the list top.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.IncomeSalaryAdapter;
import com.selvovik.co.bean.IncomeSalary;
import com.selvovik.co.common.Constants;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListTypeCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Income salary list
 */
public class IncomeSalaryListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener  {

    @BindView(R.id.ll_income_salary)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_topbar_title) TextView mTvTitle;
    @BindView(R.id.swipe) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_income_salary_total) TextView mTvAmount;
    @BindView(R.id.lv_income_salary_listview) ListView mListView;
    @BindView(R.id.tv_income_salary_no_content) TextView mTvNotContent;

    private ClientPresenter mClientPresenter;
    private IncomeSalaryAdapter mAdapter;
    private String mMemberId;
    private String mRequestId;
    /**
     * Handed to the adapter by reference in initViews, so it is changed in place with clear and
     * addAll rather than reassigned.
     */
    private List<IncomeSalary> mIncomeSalaryList = new ArrayList<>();

    /**
     * The extras are stored under the keys that initViews reads back; FLAG_ACTIVITY_SINGLE_TOP
     * reuses an instance already at the top instead of stacking a second copy.
     */
    public static void launch(Context context, String memberId, String amount, String request_id) {
        Intent intent = new Intent(context, IncomeSalaryListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("memberId", memberId);
        intent.putExtra("amount", amount);
        intent.putExtra("request_id", request_id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        mMemberId = getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");

        mTvTitle.setText(getString(R.string.income_salary));
        mClientPresenter = new ClientPresenter();

        // The footer adds one row after the data rows, so its position equals the list size;
        // onItemClick relies on this to tell the footer apart.
        View foot = LayoutInflater.from(this).inflate(R.layout.layout_headerview, null);
        mListView.addFooterView(foot);

        mAdapter = new IncomeSalaryAdapter(this, mIncomeSalaryList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);

        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_income_salary_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here covers both the first display and every return from the add or edit
        // screens.
        getData();
    }

    private void getData() {
        // Results and errors come back through listCallback, which also drives the refresh
        // spinner.
        mClientPresenter.getClientIncomeSalaryList(mMemberId, mRequestId, listCallback);
    }

    @OnClick({R.id.btn_topbar_left})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        }
    }

    /**
     * http callback
     */
    private IHttpListTypeCallback<IncomeSalary> listCallback = new IHttpListTypeCallback<IncomeSalary>() {
        @Override
        public void onSuccess(List<IncomeSalary> list, String amount) {
            // Clearing and notifying before the null check means a null or empty result leaves no
            // stale rows and shows the no-content hint.
            mTvAmount.setText(AppUtil.formatAmountString(amount));
            mIncomeSalaryList.clear();
            mAdapter.notifyDataSetChanged();

            if (list != null && !list.isEmpty()) {
                mTvNotContent.setVisibility(View.GONE);
                mIncomeSalaryList.addAll(list);
                mAdapter.notifyDataSetChanged();
            } else {
                mTvNotContent.setVisibility(View.VISIBLE);
            }
            // A callback registered in onActivityResult is told about the first load that succeeds
            // after it was set.
            if (refreshCallback != null) {
                refreshCallback.refreshSuccess();
            }
        }

        @Override
        public void onShowing() {
            swipeRefreshLayout.setRefreshing(true);
        }

        @Override
        public void onHideing() {
            swipeRefreshLayout.setRefreshing(false);
        }

        @Override
        public void onFailed(int code, String msg) {
            // Error display is left to AppUtil.errorHint, with mLinearLayout passed as the view
            // for the hint.
            AppUtil.errorHint(IncomeSalaryListActivity.this, code, msg, mLinearLayout);
        }
    };

    /**
     * Pull-to-refresh
     */
    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * Item click: the footer opens the add screen, other items open the edit screen
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mIncomeSalaryList != null) {
            // Example: with 3 records, positions 0 to 2 open the edit screen for that record, and
            // position 3, the footer, opens the add screen.
            if (position == mIncomeSalaryList.size()) {
                IncomeSalarySubActivity.launch(this, mMemberId, mRequestId);
            } else {
                IncomeSalaryEditActivity.launch(this, mIncomeSalaryList.get(position), mMemberId, position);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Enables pull-to-refresh only when the list is at its top or the empty hint is shown
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Falls back to 0 when the list has no children; the flag below is then false unless the
        // empty hint is visible.
        int topRowVerticalPosition =
                (mListView == null || mListView.getChildCount() == 0) ?
                        0 : mListView.getChildAt(0).getTop();

        // Refresh is enabled only when the first row is fully at the top; a first child with top
        // of -40 disables it, so a downward drag scrolls the list instead.
        boolean flag = mListView.getChildCount() > 0
                && mListView.getVisibility() == View.VISIBLE
                && mListView.getFirstVisiblePosition() == 0
                && topRowVerticalPosition == 0;
        // With the empty hint showing there may be no rows to measure, so refresh is forced on to
        // let the user retry.
        if (mTvNotContent.getVisibility() == View.VISIBLE) {
            flag = true;
        }
        swipeRefreshLayout.setEnabled(flag);
    }

    /**
     * One-shot hook run after the next successful load; null when nothing is waiting.
     */
    private RefreshCallback refreshCallback = null;
    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    private interface RefreshCallback {
        void refreshSuccess();;
    }

    /**
     * Reloads the list when returning from another screen
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The list reloads on every return, whatever the request and result codes; the branch
        // below only handles request 10001 with Constants.ASK_FOR_REFRESH.
        onRefresh();
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == Constants.ASK_FOR_REFRESH) {
            // position and uid default to 0 when absent; the record stored at position must still
            // carry that uid, or a long toast is shown.
            int position = data.getIntExtra("position", 0);
            long uid = data.getLongExtra("uid", 0);
            if (mIncomeSalaryList.get(position) != null && mIncomeSalaryList.get(position).getUid() == uid) {
                // The callback unregisters itself when it first runs, so it fires once.
                setRefreshCallback(new RefreshCallback() {
                    @Override
                    public void refreshSuccess() {
                        setRefreshCallback(null);
                    }
                });
            } else {
                ToastUtil.messageToastLong(IncomeSalaryListActivity.this, "Automatic jump failed");
            }
        }
    }
}
