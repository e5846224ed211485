/*
 * Pages through the balance flows of the currency held by the CashOnHandActivity host, for the
 * type given by getFlowType. onViewCreated sets up the list and loads page 1. A pull calls
 * onRefresh, which loads page 1 again, and the scroll listener asks for the next page when the
 * list stops at its last row while pages remain. loadPage sends currency, page, PAGE_SIZE and type
 * to AccountPresenter. mLoading allows one request at a time and is cleared in onHideing. Page 1
 * replaces the rows and later pages are appended.
 */
package com.selvovik.co.module.fg.cashonhand;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.CashOnHandFlowRvAdapter;
import com.selvovik.co.bean.CashOnHandBalance;
import com.selvovik.co.bean.CashOnHandBalanceFlow;
import com.selvovik.co.module.ac.account.CashOnHandActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.AccountPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of CashOnHandActivity: the flows of the shown currency of one type, 20 a page. Pull
 * reloads page 1; scrolling to the end loads the next page.
 */
public abstract class FlowListFragment extends NetworkBaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /** The back office's flow types. */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_CASH_IN = 1;
    public static final int TYPE_CASH_OUT = 2;

    /**
     * Number of rows asked for in each request.
     */
    private static final int PAGE_SIZE = 20;

    SwipeRefreshLayout mSwipe;
    RecyclerView mRvFlow;
    TextView mTvNoData;

    private final List<CashOnHandBalanceFlow> mFlowList = new ArrayList<>();
    private CashOnHandFlowRvAdapter mAdapter;
    private AccountPresenter mPresenter = new AccountPresenter();
    /**
     * mPageNum is the last page loaded successfully and mPageCount is the server's total; both
     * start at 1, so no next page is asked for before the first answer.
     */
    private int mPageNum = 1;
    private int mPageCount = 1;
    /**
     * Set when a request starts and cleared only in onHideing.
     */
    private boolean mLoading = false;

    /** TYPE_ALL, TYPE_CASH_IN or TYPE_CASH_OUT. */
    protected abstract int getFlowType();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_flow_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSwipe = view.findViewById(R.id.swipe_flow_list);
        mRvFlow = view.findViewById(R.id.rv_flow_list);
        mTvNoData = view.findViewById(R.id.tv_flow_list_no_data);
        mAdapter = new CashOnHandFlowRvAdapter(getActivity(), mFlowList);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRvFlow.setLayoutManager(layoutManager);
        mRvFlow.setAdapter(mAdapter);
        mSwipe.setOnRefreshListener(this);
        mRvFlow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Example: with pageCount 3 and page 1 loaded (20 rows), stopping with row 19 as
                // the last visible row loads page 2; once page 3 has loaded, mPageNum equals
                // mPageCount and scrolling loads nothing more.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mPageNum < mPageCount
                        && layoutManager.findLastVisibleItemPosition() == mFlowList.size() - 1) {
                    loadPage(mPageNum + 1);
                }
            }
        });
        loadPage(1);
    }

    @Override
    public void onRefresh() {
        loadPage(1);
    }

    private void loadPage(final int pageNum) {
        // The cast requires the host to be CashOnHandActivity.
        CashOnHandBalance balance = ((CashOnHandActivity) getActivity()).getBanlance();
        if (mLoading) {
            // The running request ends the spinner.
            return;
        }
        if (balance == null) {
            // With no balance yet, no request is sent, and the spinner is stopped so a pull does
            // not spin without end.
            mSwipe.setRefreshing(false);
            return;
        }
        mLoading = true;
        mPresenter.getBalanceFlowDescription(balance.getCurrency(), pageNum, PAGE_SIZE, getFlowType(),
                new IHttpListPageCallback<CashOnHandBalanceFlow>() {
                    @Override
                    public void onSuccess(int pageCount, int currentPage, List<CashOnHandBalanceFlow> list) {
                        // mPageNum changes only on success, so a page that failed is asked for
                        // again on the next scroll.
                        mPageCount = pageCount;
                        mPageNum = pageNum;
                        if (pageNum == 1) {
                            // A refresh after three pages leaves only the 20 new rows of page 1.
                            mFlowList.clear();
                        }
                        if (list != null) {
                            mFlowList.addAll(list);
                        }
                        mAdapter.notifyDataSetChanged();
                        mTvNoData.setVisibility(mFlowList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onShowing() {
                        // The same spinner shows for pull refreshes and for next-page loads.
                        mSwipe.setRefreshing(true);
                    }

                    @Override
                    public void onHideing() {
                        mSwipe.setRefreshing(false);
                        // Clearing the flag here lets the next pull or scroll start a new request.
                        mLoading = false;
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // Errors are anchored on the list view rather than on the decor view used
                        // by NetworkBaseFragment.onFailed.
                        AppUtil.errorHint(getActivity(), code, msg, mRvFlow);
                    }
                });
    }
}
