/*
 * Shows the signed-in user's transfer history as a paged list, loading 20 rows per request through
 * TransferPresenter, which reports back through the IHttpListPageCallback methods.
 * Pull-to-refresh, returning to the screen and a finished transfer each reset paging to page 1;
 * scrolling to the footer asks for the next page. The onShowing/onHideing pair brackets each
 * request, and the loading flag it clears keeps two requests from overlapping. Tapping a row
 * either shows a toast or opens a TellerScanDialog for that row, depending on its state.
 */
package com.selvovik.co.module.ac.account.transfer;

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
import com.selvovik.co.adapter.TellerHistoryAdapter;
import com.selvovik.co.bean.TellerHistory;
import com.selvovik.co.common.GlobalModel;
import com.selvovik.co.module.base.BaseActivity;
import com.selvovik.co.presenter.TransferPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListPageCallback;
import com.selvovik.co.utils.AppUtil;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.TellerScanDialog;

import java.util.ArrayList;
import java.util.List;

public class TransferHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, AbsListView.OnScrollListener, AdapterView.OnItemClickListener, IHttpListPageCallback<TellerHistory> {
    private String TAG = "MessageActivity";
    @BindView(R.id.btn_topbar_left)
    ImageButton          mBtnLeft;
    @BindView(R.id.btn_topbar_right)
    ImageButton          mBtnRight;
    @BindView(R.id.tv_topbar_title)
    TextView             mTvTitle;
    @BindView(R.id.lv_teller_history_listView)
    ListView             mListView;
    @BindView(R.id.swipe)
    SwipeRefreshLayout   mSwipe;
    @BindView(R.id.tv_teller_history_no_content)
    TextView             mTips;

    private TellerHistoryAdapter       mAdapter;
    private List<TellerHistory>        mListData           = new ArrayList<>();
    private int                        mListVisibleLastIndex;
    private View                       mListFooterView;

    private ProgressBar                mFooterProgressView;
    private TextView                   mFooterMsgTextview;
    private boolean                    mIsLoadingDataFromServer     = false;
    /**
     * Next page to request, starting at 1; it only advances after a successful page with a
     * non-null list, so a failed page is asked for again on the next attempt.
     */
    private int                        mPageNumberIndex          = 1;
    /**
     * When true, reaching the list footer no longer triggers a load; only a reset to page 1 clears
     * it.
     */
    private boolean                    mAllLoaded           = false;

    private TellerScanDialog mTellerScanDialog;
    private TellerHistory mTellerScanBean;

    public static void launch(Context context) {
        Intent i = new Intent(context, TransferHistoryActivity.class);
        // SINGLE_TOP reuses the activity when it is already on top instead of stacking a second
        // copy.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_teller_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void setupViews() {
        mTvTitle.setText(getString(R.string.teller_history));
        if(GlobalModel.getInstance().isLogined()){
            // The footer is inflated here but only attached to the list after the first successful
            // load.
            mListFooterView = getLayoutInflater().inflate(R.layout.layout_loading_list_footer, null);
            mFooterProgressView = (ProgressBar) mListFooterView.findViewById(R.id.footer_progress);
            mFooterMsgTextview = (TextView) mListFooterView.findViewById(R.id.footer_msg);
            mAdapter = new TellerHistoryAdapter(this, mListData);
            mListView.setAdapter(mAdapter);
            initListener();
        }else{
            AppUtil.login(this,false);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen restarts from page 1, and onSuccess then clears the old rows
        // before adding the new ones.
        mPageNumberIndex = 1;
        mAllLoaded = false;
        if(GlobalModel.getInstance().isLogined()){
            // The request is posted 300 ms later on a Handler created on the main thread, so the
            // callbacks update views from that thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatafromServer();
                }
            },300);
        }else{
            AppUtil.login(this,false);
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

    private void getDatafromServer() {
        // Only onHideing clears this flag, so refresh, scroll and resume requests are dropped
        // until the presenter has called it.
        if(!mIsLoadingDataFromServer){
            mIsLoadingDataFromServer = true;
            new TransferPresenter().getHistoryList(mPageNumberIndex,20,this);
        }
    }

    @Override
    public void onSuccess(int page, int totalPages, List<TellerHistory> list) {
        Log.d(TAG, "-----messages-----" + list);
        if(list != null){
            // Page 1 replaces the list rather than extending it, so a refresh does not duplicate
            // rows.
            if (mPageNumberIndex == 1) {
                mListData.clear();
            }
            mListData.addAll(list);
            mPageNumberIndex+=1;
            mAdapter.notifyDataSetChanged();

        }
        // When the reported page does not exceed totalPages, the footer switches to the
        // no-more-data text and scroll loading stops.
        if(page <= totalPages){
            //数据已加载完成隐藏footer view
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.no_more_data);
            mAllLoaded = true;
        }
        mTips.setVisibility(View.GONE);
        if(mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mListFooterView);//防止addFooterView多次导致报错
        }
    }

    @Override
    public void onFailed(int code, String message) {
        // Page index 1 means nothing has loaded yet, so the empty tip is shown; otherwise the
        // existing rows stay and the footer shows the failure text.
        if (mPageNumberIndex == 1) {
            mTips.setVisibility(View.VISIBLE);
        } else {
            mFooterProgressView.setVisibility(View.GONE);
            mFooterMsgTextview.setText(R.string.load_failed_1);
        }
    }

    @Override
    public void onShowing() {
        // The first page uses the swipe spinner; later pages use the footer spinner.
        if (mPageNumberIndex == 1) {
            mSwipe.setRefreshing(true);
        } else {
            mFooterProgressView.setVisibility(View.VISIBLE);
            mFooterMsgTextview.setText(R.string.loading_more);
        }
    }

    @Override
    public void onHideing() {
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
        if(!mAllLoaded){
            // The footer sits just after the adapter's rows, at position getCount(), so this
            // matches once the footer is the last visible item and scrolling has stopped.
            if(mListVisibleLastIndex == mAdapter.getCount() && scrollState == SCROLL_STATE_IDLE){
                getDatafromServer();
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Position of the last visible item; for example first 5 and 8 visible gives 12.
        mListVisibleLastIndex = firstVisibleItem + visibleItemCount - 1;
        // EnableListViewSwipeUpAndDown:判断是否可以上下滚动
        boolean EnableListViewSwipeUpAndDown = false;
        // With no children, such as an empty list, the flag stays false and pull-to-refresh is
        // disabled.
        if (mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE) {
            // 如果第一个item的position 为0
            boolean firstScroll = mListView.getFirstVisiblePosition() == 0;
            // 如果第一个item可见top为0
            boolean firstItemTopPos = mListView.getChildAt(0).getTop() == 0;
            if (firstScroll && firstItemTopPos){
                EnableListViewSwipeUpAndDown = true; // 可以下拉刷新
            }else{
                EnableListViewSwipeUpAndDown = false;
            }
        }
        // 手势下拉刷新控制
        mSwipe.setEnabled(EnableListViewSwipeUpAndDown);
    }

    @OnClick(R.id.btn_topbar_left)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_topbar_left :
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap on the footer arrives with position equal to the row count, so it is ignored here.
        if(position >= mListData.size()){
            return;
        }
        TellerHistory bean = mListData.get(position);
        int state = bean.getState();
        // States 10 and 100 only show a toast, 0 and 101 open the dialog, and any other state does
        // nothing.
        switch (state){
            case 10:
                ToastUtil.messageToast(this,getString(R.string.turn_down_not_qr));
                break;
            case 100:
                ToastUtil.messageToast(this,getString(R.string.success_not_qr));
                break;
            case 0:
            case 101:
                // The dialog keeps the row data it was built with. It is rebuilt when another row
                // is tapped or after a completed transfer clears it.
                if(mTellerScanDialog == null || mTellerScanBean != bean){
                    mTellerScanBean = bean;
                    mTellerScanDialog = new TellerScanDialog(this, bean.getQrcode_content(), bean.getAmount()+"", bean.getCurrency(), new TellerScanDialog.OnTransferComplete() {
                        @Override
                        public void onTransferComplete() {
                            mTellerScanDialog.dismiss();
                            mTellerScanDialog = null;
                            // After a completed transfer the list is reloaded from page 1 so the
                            // row's new state shows.
                            mPageNumberIndex = 1;
                            mAllLoaded = false;
                            getDatafromServer();
                        }
                    });
                }
                mTellerScanDialog.show();
                break;
        }
    }
}
