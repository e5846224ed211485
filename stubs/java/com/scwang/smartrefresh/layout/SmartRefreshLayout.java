// Stand-in for SmartRefreshLayout 1.x: the served SwipeRefreshLayout does the pull-down refresh; a
// scroll that runs past the end of the list (a nested scroll the list leaves unconsumed) asks for the
// next page once, until finishLoadMore().
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private boolean mEnableRefresh = true;
    private boolean mLoading;
    private boolean mNoMoreData;
    private OnLoadMoreListener mLoadMoreListener;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
    }

    // With refresh off the layout treats the list as never at its top, so a pull does nothing.
    @Override
    public boolean canChildScrollUp() {
        return !mEnableRefresh || super.canChildScrollUp();
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishRefresh(int delayed) {
        postDelayed(() -> setRefreshing(false), delayed);
    }

    @Override
    public void finishLoadMore() {
        mLoading = false;
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mLoading = false;
        mNoMoreData = true;
    }

    public void resetNoMoreData() {
        mNoMoreData = false;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        boolean atEnd = dyUnconsumed > 0 || (dyConsumed > 0 && !target.canScrollVertically(1));
        if (atEnd && !mLoading && !mNoMoreData && mLoadMoreListener != null && !isRefreshing()) {
            mLoading = true;
            mLoadMoreListener.onLoadMore(this);
        }
    }
}
