/*
 * Shows the signed-in user's receive history as a paged list with pull-to-refresh and load-more.
 * Each load goes through getDatafromServer, which asks ReceiveContractPresenter for a page of 20
 * rows. The results come back through this class's own IHttpListPageCallback methods.
 * mPageNumberIndex, mAllLoaded and mIsLoadingDataFromServer are shared by all of these methods:
 * onResume and onRefresh reset to page 1, onSuccess appends rows and advances the page, and
 * onHideing releases the busy flag. A footer view, attached after the first success, shows
 * load-more progress, a failure, or the end of the list.
 */
package com.selvovik.co.module.ac.account.receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.adapter.ReceiveHistoryAdapter;
import com.selvovik.co.bean.ReceiveContractHistory;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.presenter.ReceiveContractPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class ReceiveHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        AbsListView.OnScrollListener, AdapterView.OnItemClickListener, IHttpListPageCallback<ReceiveContractHistory> {

    @BindView(R.id.btn_topbar_left)
    ImageButton mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.lv_receive_history_listView)
    ListView mListView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout mSwipe;
    @BindView(R.id.tv_receive_history_no_content)
    TextView mTips;

    private String TAG = "ReceiveHistoryActivity";

    private TextView mFooterMsgTextview;
    private ProgressBar mFooterProgressView;
    private View mListFooterView;

    private ReceiveHistoryAdapter mAdapter;
    private List<ReceiveContractHistory> mListData = new ArrayList();
    /**
     * Adapter position of the last visible row, set in onScroll and compared with the data row
     * count to tell when the footer is on screen.
     */
    private int mListVisibleLastIndex = 0; //可视最后一个显示的item位置
    /**
     * Keeps requests from overlapping; set in getDatafromServer and cleared only in onHideing.
     */
    private boolean mIsLoadingDataFromServer = false; //是否正在从服务器取数据
    /**
     * Next page to request, starting at 1. Page 1 also means a success replaces the old rows, and
     * progress or failure is shown by the swipe spinner or the empty tip instead of the footer.
     */
    private int mPageNumberIndex = 1;
    private boolean mAllLoaded = false; //所有的数据已经加载完成

    /**
     * SINGLE_TOP reuses an instance that is already at the top of the task instead of stacking a
     * second copy.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ReceiveHistoryActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId(){
        return R.layout.activity_layout_receive_history;
    }

    @Override
    protected void initView(){

        mTvTitle.setText(getString(R.string.receive_history));
        // Users who are not signed in are sent to login and this screen closes, so the footer,
        // adapter and listeners exist only for signed-in users.
        if (GlobalModel.getInstance().isLogined()) {
            // Inflated with no parent; it is attached to the list only in onSuccess, once data has
            // arrived.
            mListFooterView = getLayoutInflater().inflate(R.layout.layout_loading_list_footer, null);
            mFooterProgressView = (ProgressBar) mListFooterView.findViewById(R.id.footer_progress);
            mFooterMsgTextview = (TextView) mListFooterView.findViewById(R.id.footer_msg);

            // The adapter wraps mListData itself, so changing that list and then calling
            // notifyDataSetChanged updates the rows.
            mAdapter = new ReceiveHistoryAdapter(this, mListData);
            mListView.setAdapter(mAdapter);
            initListener();
        } else {
            AppUtil.login(this, false);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every return to the screen reloads from page 1. The request is posted 300 ms later, and
        // getDatafromServer drops it if a load is still running.
        mPageNumberIndex = 1;
        mAllLoaded = false;
        if (GlobalModel.getInstance().isLogined()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatafromServer();
                }
            }, 300);
        } else {
            AppUtil.login(this, false);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initListener() {
        mSwipe.setOnRefreshListener(this);
        mListView.setOnScrollListener(this);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Sends at most one request at a time, for the current page and 20 rows per page.
     */
    private void getDatafromServer() {
        if (!mIsLoadingDataFromServer) {
            mIsLoadingDataFromServer = true;
            new ReceiveContractPresenter().getHistoryList(mPageNumberIndex, 20, this);
        }
    }

    @Override
    public void onSuccess(int page, int pages, List<ReceiveContractHistory> data) {
        Log.d(TAG, "-----messages-----" + data);

        // A null page leaves the rows and the page index unchanged. On page 1 the old rows are
        // replaced; later pages are appended. Example: after pages 1 and 2 the index is 3; a
        // refresh resets it to 1, so the next success clears the 40 rows before adding the new
        // ones.
        if (data != null) {
            if (mPageNumberIndex == 1) {
                mListData.clear();
            }

            mListData.addAll(data);
            mPageNumberIndex++;
            mAdapter.notifyDataSetChanged();
        }

        // When this holds, the footer switches to the no-more-data text, and mAllLoaded stops
        // scroll-triggered loads until a refresh or resume resets it.
        if (page <= pages) {
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.no_more_data);
            mAllLoaded = true;
        }

        mTips.setVisibility(View.GONE);
        // The footer is added only once; the count check keeps repeated successes from stacking
        // copies of it.
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mListFooterView);
        }
    }

    @Override
    public void onFailed(int code, String message) {
        // Before any page has loaded, the no-content tip is shown. Once rows exist, the error goes
        // to the footer and the page index stays the same, so the next load asks for that page
        // again.
        if (mPageNumberIndex == 1) {
            mTips.setVisibility(View.VISIBLE);
        } else {
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.load_failed_1);
        }
    }

    @Override
    public void onShowing() {
        // Page 1 uses the swipe spinner; later pages use the footer spinner and text.
        if (mPageNumberIndex == 1) {
            mSwipe.setRefreshing(true);
        } else {
            mFooterProgressView.setVisibility(View.VISIBLE);
            mFooterMsgTextview.setText(R.string.loading_more);
        }
    }

    @Override
    public void onHideing() {
        // Ends both the spinner and the busy flag, which lets the next request through.
        mSwipe.setRefreshing(false);
        mIsLoadingDataFromServer = false;
    }

    @Override
    public void onRefresh() {
        mPageNumberIndex = 1;
        mAllLoaded = false;
        getDatafromServer();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Loads the next page when scrolling stops with the footer in view. The footer's position
        // equals the adapter's row count: with 20 rows the footer is position 20, so a last
        // visible index of 20 matches. Without the footer the index reaches at most 19.
        if (!mAllLoaded && mListVisibleLastIndex == mAdapter.getCount()
                && scrollState == SCROLL_STATE_IDLE) {
            getDatafromServer();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mListVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
        boolean enable = false;
        // Pull-to-refresh is enabled only when the first row sits fully at the top; otherwise a
        // downward drag scrolls the list instead.
        if (mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE) {
            boolean listViewOnTop = mListView.getFirstVisiblePosition() == 0;
            boolean firstItemFullVisible = mListView.getChildAt(0).getTop() == 0;
            enable = listViewOnTop && firstItemFullVisible;
        }
        mSwipe.setEnabled(enable);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_topbar_left) {
            finish();
        }
    }
}
