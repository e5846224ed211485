/*
 * Lists the user's sign-in days page by page, with pull-to-refresh and load-more when scrolling
 * reaches the end, and opens the map screen for a tapped day. initData sets up the adapter over
 * mItemList and requests page 1 after a 300 ms delay. Each request goes through SignInPresenter,
 * and results come back through the callback methods below. mIsLoadingDataFromServer allows one
 * request at a time, mPageNumberIndex holds the next page, and mAllLoaded stops paging. A tapped
 * row requests that day's details, and the list form of onSuccess passes them to
 * SignInDetailMapsActivity.launch.
 */
package com.selvovik.co.module.ac.task.signin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.SignInListAdapter;
import com.selvovik.co.bean.SignInDetail;
import com.selvovik.co.bean.SignInListItem;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.SignInPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class SignInListActivity extends NetworkBaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener,
        IHttpListCallback<SignInDetail>, IHttpListPageCallback<SignInListItem> {

    @BindView(R.id.ll_sign_in_list)
    LinearLayout mLinearLayout;
    @BindView(R.id.btn_topbar_left)         ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)        ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)         TextView    mTvTitle;
    @BindView(R.id.lv_sign_in_list)         ListView mListView;
    @BindView(R.id.sr_sign_in_list_pull_refresh) SwipeRefreshLayout mSwipe;
    @BindView(R.id.tv_sign_in_list_empty_data)TextView mTvEmpty;

    private String TAG = "SignInListActivity";

    private SignInListAdapter mAdapter;

    private View mListFooterView;
    private ProgressBar mFooterProgressView;
    private TextView mFooterMsgTextview;
    /**
     * Position of the last visible row, updated in onScroll and compared with the adapter count to
     * detect the end of the list.
     */
    private int mListVisibleLastIndex = 0 ;

    /**
     * Set by getData and cleared only in onHideing; while it is true, getData and onRefresh start
     * nothing.
     */
    private boolean mIsLoadingDataFromServer = false;
    /**
     * Next page to request, starting at 1; onSuccess increments it and onRefresh resets it.
     */
    private int mPageNumberIndex = 1;
    private boolean mAllLoaded = false;

    private List<SignInListItem> mItemList = new ArrayList<>();

    public static void launch(Context activity) {
        Intent intent = new Intent(activity, SignInListActivity.class);
        // SINGLE_TOP reuses this activity when it is already on top instead of stacking another
        // copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        mTvTitle.setText(getString(R.string.sign_in_recode));
        // The footer holds a progress bar and a message, and it is attached to the list only after
        // a successful load.
        mListFooterView = getLayoutInflater().inflate(R.layout.layout_loading_list_footer, null);
        mFooterProgressView = (ProgressBar) mListFooterView.findViewById(R.id.footer_progress);
        mFooterMsgTextview = (TextView) mListFooterView.findViewById(R.id.footer_msg);
        mAdapter = new SignInListAdapter(this, mItemList);
        mListView.setAdapter(mAdapter);

        initListener();

        // The first page is requested 300 ms after setup rather than immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 300);
    }

    private void initListener(){
        mSwipe.setOnRefreshListener((SwipeRefreshLayout.OnRefreshListener)this);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
    }

    private void getData(){
        if(mIsLoadingDataFromServer){
            return;
        }

        mIsLoadingDataFromServer = true;

        SignInPresenter loginPresenter = new SignInPresenter();
        // Passing this as the callback routes the page result to onSuccess(int, int, List) or
        // onFailed.
        loginPresenter.signInList(mPageNumberIndex, this);

    }

    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(int current, int total, List<SignInListItem> list) {
        //刷新页面
        if(mPageNumberIndex == 1){
            // Page 1 means a first load or a refresh, so old rows are dropped before the new ones
            // are appended.
            mItemList.clear();
        }
        mItemList.addAll(list);
        mPageNumberIndex = mPageNumberIndex + 1;
        mAdapter.notifyDataSetChanged();

        //判断是否已llist加载完成
        // The presenter passes the page count first and the page number second, so current holds
        // the page count and total the page just loaded.
        if(current <= total){
            // With a page count of 3, loading page 3 gives 3 <= 3 and ends paging, while loading
            // page 2 gives 3 <= 2 and leaves it on.
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.no_more_data);
            mAllLoaded = true;
        }

        mTvEmpty.setVisibility(View.GONE);
        // The footer is added only once and stays attached for later pages.
        if(mListView.getFooterViewsCount() == 0){
            mListView.addFooterView(mListFooterView);
        }
    }

    @Override
    public void onFailed(int code, String desc) {
        //获取失败，页面显示为空
        if(mPageNumberIndex == 1){
            // A failed first page shows the empty message; later failures only change the footer
            // text, and mPageNumberIndex is unchanged, so the next load-more asks for the same
            // page.
            mTvEmpty.setVisibility(View.VISIBLE);
        }else{
            //load next page data failed
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.load_failed_1);
        }
    }

    @Override
    public void onShowing() {
        // The swipe spinner is shown only for page 1; later pages rely on the footer progress bar.
        if(mPageNumberIndex == 1){
            mSwipe.setRefreshing(true);
        }

    }

    @Override
    public void onHideing() {
        mSwipe.setRefreshing(false);
        // Clearing the flag here is what lets the next getData go ahead.
        mIsLoadingDataFromServer = false;
    }

    @Override
    public void onRefresh() {
        // A pull while a request is running is dropped and its spinner is stopped.
        if(mIsLoadingDataFromServer){
            mSwipe.setRefreshing(false);
            return;
        }
        mPageNumberIndex = 1;
        mAllLoaded = false;
        getData();
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        //判断是否滑动到最后一条

        if(!mAllLoaded){
            // Loads more only when scrolling stops with the last visible position equal to the
            // item count, which is the footer row; for example, with 10 items, the footer sits at
            // position 10.
            if((mListVisibleLastIndex == mAdapter.getCount()) && i == SCROLL_STATE_IDLE){
                getData();
            }
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        // i is the first visible position and i1 is the visible row count, so 5 + 6 - 1 = 10.
        mListVisibleLastIndex = i+i1-1;

        boolean enable = false;
        // Pull-to-refresh is enabled only when the first row sits exactly at the top, so scrolling
        // up inside the list is not treated as a refresh.
        if(mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE){
            boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
            boolean topOfListItemVisible = mListView.getChildAt(0).getTop() == 0;

            enable = firstItemVisible && topOfListItemVisible ;
        }
        mSwipe.setEnabled(enable);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        //显示数据信息

        Logger.d(TAG, "-------" + mItemList.size());

        Logger.d(TAG, "-------" + i);
        // Clicks on the footer, whose position equals the item count, are ignored.
        if(i >= mItemList.size()){
            return ;
        }

        String signInDay = mItemList.get(i).getSignInDay();

        SignInPresenter loginPresenter = new SignInPresenter();
        // The day's details arrive in onSuccess(List), which opens the map screen.
        loginPresenter.signInDetail(signInDay, this);
    }

    @Override
    public void onSuccess(List<SignInDetail> t) {
        // Hands the detail list to the map screen, which needs at least one entry to place its
        // camera.
        SignInDetailMapsActivity.launch(this, t);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_sign_in_list;
    }
}
