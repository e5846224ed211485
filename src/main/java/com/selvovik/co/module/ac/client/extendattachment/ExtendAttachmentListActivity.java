/*
 * Shows the extend attachments of one member and request as a list with a total amount. It reloads
 * the list from ClientPresenter on every resume, on pull-to-refresh and when a started activity
 * returns a result. Each successful load replaces the list contents, stores the title and custom
 * code lists used for creating an attachment, and toggles a no-content label. The list carries one
 * footer row: tapping it opens the creation screen with those lists, and tapping an item opens the
 * edit screen for that attachment. Pull-to-refresh is enabled only when the list is at its top or
 * the no-content label is showing.
 */
package com.selvovik.co.module.ac.client.extendattachment;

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
import com.selvovik.co.adapter.ExtendAttachmentAdapter;
import com.selvovik.co.bean.ExtendAttachment;
import com.selvovik.co.bean.ExtendAttachmentDataBean;
import com.selvovik.co.bean.ExtendAttachmentTitleListBean;
import com.selvovik.co.bean.custom.CustomDataBean;
import com.selvovik.co.module.base.NetworkBaseActivity;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.selvovik.co.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 延伸附件列表
 */
public class ExtendAttachmentListActivity extends NetworkBaseActivity implements SwipeRefreshLayout.OnRefreshListener,AbsListView.OnScrollListener ,
        AdapterView.OnItemClickListener {

    /**
     * Read from the launch intent in initView, then sent with every list request and with both
     * child screen launches.
     */
    private String mMemberId;

    @BindView(R.id.tv_topbar_title)
    TextView mTvTitle;
    @BindView(R.id.ll_extend_attachment_list)
    LinearLayout mLinearLayout;
    @BindView(R.id.tv_extend_attachment_no_content)
    TextView mTvNotContent;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.lv_extend_attachment_listview)
    ListView mListView;
    @BindView(R.id.tv_income_attachment_total)
    TextView mTvAmount;

    private ExtendAttachmentAdapter mAdapter;
    /**
     * Shared with the adapter and changed in place, never reassigned, so the adapter always sees
     * the current contents.
     */
    private List<ExtendAttachment> mExtendAttachmentList = new ArrayList<>();
    private ClientPresenter mClientPresenter;
    private String mRequestId;
    /**
     * Replaced by each successful load and handed to the creation screen; they stay empty until a
     * load succeeds.
     */
    List<ExtendAttachmentTitleListBean> titleList = new ArrayList<>();
    List<CustomDataBean> customCodeList = new ArrayList<>();

    /**
     * Null unless setRefreshCallback was called; it is notified at the end of each successful
     * load.
     */
    private RefreshCallback refreshCallback = null;

    /**
     * Passes the three strings as extras; SINGLE_TOP reuses an instance already on top of the task
     * instead of stacking a second one.
     */
    public static void launch(Context context, String memberId,String amount,String request_id) {
        Intent intent = new Intent(context, ExtendAttachmentListActivity.class);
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
    protected int getLayoutResId() {
        return R.layout.activity_layout_extend_attachment_list;
    }

    @Override
    protected void initView() {
        mMemberId = getIntent().getStringExtra("memberId");
        mRequestId = getIntent().getStringExtra("request_id");
        mTvTitle.setText(getString(R.string.extend_attachment));
        // getData relies on this presenter and on the extras read above.
        mClientPresenter = new ClientPresenter();

        // The footer is added before setAdapter because older platform versions only accept
        // footers added before the adapter is set; its position is checked in onItemClick.
        mListView.addFooterView(LayoutInflater.from(this).inflate(R.layout.layout_headerview, null));
        mAdapter = new ExtendAttachmentAdapter(this, mExtendAttachmentList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(this);
        mListView.setOnScrollListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading on each resume means returning from the edit or create screen shows current
        // data.
        getData();
    }

    private void getData() {
        mClientPresenter.getExtendAttachmentList(mMemberId,mRequestId, new IHttpBeanCallback<ExtendAttachmentDataBean>() {
            @Override
            public void onSuccess(ExtendAttachmentDataBean dataBean) {
                mTvAmount.setText(AppUtil.formatAmountString(dataBean.getTotal_income()));
                titleList = dataBean.getTitle_list();
                customCodeList = dataBean.getCustom_code_list();
                // Clearing and notifying before the emptiness check means that an empty response
                // removes rows left from an earlier load.
                mExtendAttachmentList.clear();
                mAdapter.notifyDataSetChanged();
                // A null or empty list shows the no-content label.
                if (dataBean.getList()!=null && !dataBean.getList().isEmpty()){
                    mTvNotContent.setVisibility(View.GONE);
                    mExtendAttachmentList.addAll(dataBean.getList());
                    mAdapter.notifyDataSetChanged();
                }else {
                    mTvNotContent.setVisibility(View.VISIBLE);
                }

                if (refreshCallback != null) {
                    refreshCallback.refreshSuccess();
                }
            }

            @Override
            public void onShowing() {
                // The presenter drives the spinner, so loads started by resume and by a pull both
                // show it.
                swipeRefreshLayout.setRefreshing(true);
            }

            @Override
            public void onHideing() {
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailed(int code, String msg) {
                // On failure the previous rows and label stay as they were; the hint is shown
                // against mLinearLayout.
                AppUtil.errorHint(ExtendAttachmentListActivity.this, code, msg, mLinearLayout);
            }
        });
    }

    @OnClick(R.id.btn_topbar_left)
    public void onClick(View view) {
        // Only the back button is routed here, so any other id falls through without action.
        switch (view.getId()) {
            case R.id.btn_topbar_left:
                finish();
                break;
        }
    }

    @Override
    public void onRefresh() {
        getData();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Refresh starts disabled and is enabled only by one of the checks below.
        boolean enable = false;
        if (mListView.getChildCount() > 0 && mListView.getVisibility() == View.VISIBLE) {
            //判断ListView是否滑动到顶部
            boolean firstItemVisible = mListView.getFirstVisiblePosition() == 0;
            // Example: first position 0 but child top at -20 pixels means the list is partly
            // scrolled, so refresh stays off and an upward drag scrolls the list instead.
            boolean topOfFirstItemVisible = mListView.getChildAt(0).getTop() == 0;
            enable = firstItemVisible && topOfFirstItemVisible;
        }
        // When the no-content label shows, refresh is forced on so that an empty screen can still
        // be pulled to reload.
        if (mTvNotContent.getVisibility() == View.VISIBLE) {
            enable = true;
        }
        swipeRefreshLayout.setEnabled(enable);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (mExtendAttachmentList != null) {
            // The footer sits just past the last item: with 3 attachments, positions 0 to 2 are
            // items and 3 is the footer.
            if (position == mExtendAttachmentList.size()) {
                //跳转新建
                ExtendAttachmentSubActivity.launch(this,mMemberId,mRequestId,titleList,customCodeList);
            } else {
                //编辑
                ExtendAttachment attachment = mExtendAttachmentList.get(position);
                // The edit screen receives the attachment together with its index in the list.
                ExtendAttachmentEditActivity.launch(this,mMemberId,attachment,position);
            }
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    /**
     * Only one callback is kept: a later call replaces the earlier one, and null turns it off.
     */
    public void setRefreshCallback(RefreshCallback refreshCallback) {
        this.refreshCallback = refreshCallback;
    }

    private interface RefreshCallback {
        void refreshSuccess();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned result reloads the list, whatever its request or result code.
        onRefresh();
    }
}
