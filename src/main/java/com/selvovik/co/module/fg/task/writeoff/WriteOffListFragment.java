/*
 * Shows one state's write-off contracts in a paged RecyclerView; subclasses supply only the
 * request (load) and the row action (open). Every request, whether from onResume, search or a
 * load-more pull, goes through the private load(), which sends mCurrentPage and the stored
 * filters. The page number the server sends back decides whether the list is replaced or appended
 * to. mList is the list handed to the adapter, so it is changed in place and then followed by
 * notifyDataSetChanged.
 */
package com.selvovik.co.module.fg.task.writeoff;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.WriteOffListWrapper;
import com.selvovik.co.adapter.WriteOffRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.WriteOffBean;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpBeanCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of (old) write-off contracts in one state; a row opens the contract's detail.
 */
public abstract class WriteOffListFragment extends NetworkBaseFragment {

    /**
     * The page size sent with every request; subclasses pass it through to the presenter.
     */
    protected static final int countPerPage = 15;

    private RecyclerView mRvList;
    private SmartRefreshLayout mRefreshLayout;
    private TextView mTvNoData;

    /**
     * Cleared or appended to in place by onSuccess; it is the instance given to the adapter and
     * used for row clicks.
     */
    private List<WriteOffBean> mList = new ArrayList<>();
    private WriteOffRvAdapter mAdapter;
    protected TaskPresenter mPresenter = new TaskPresenter();
    /**
     * The 1-based page of the latest request. It goes up before a load-more, is reset to 1 by
     * onResume and search, and is overwritten by the page the server reports.
     */
    private int mCurrentPage = 1;
    /**
     * The filters start as empty strings, so a load before any search sends empty filters.
     */
    private String mCoNameID = "";
    private String mBranchName = "";
    private String mClientName = "";
    private String mPhone = "";
    private String mCid = "";
    private String mCno = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_write_off_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvList = view.findViewById(R.id.rv_write_off_list);
        mRefreshLayout = view.findViewById(R.id.refresh_layout_write_off_list);
        mTvNoData = view.findViewById(R.id.tv_write_off_list_no_data);
        mRvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvList.addItemDecoration(new RvItemDecoration(getActivity(), 1));
        mAdapter = new WriteOffRvAdapter(mContext, mList);
        // Reads the contract id from mList by adapter position, so this relies on the adapter
        // showing mList in the same order.
        mAdapter.setOnItemClickListener(position -> open(mList.get(position).getContractID()));
        mRvList.setAdapter(mAdapter);
        mRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Raised before the request is made; onFailed lowers it again if the request fails.
            mCurrentPage++;
            load();
        });
        // Pull-to-refresh is off, so only onResume and search restart the list from page 1.
        mRefreshLayout.setEnableRefresh(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 with the last filters, e.g. after a detail was edited.
        mCurrentPage = 1;
        load();
    }

    /**
     * Runs a new search from page 1 (called by the search dialog of the host).
     */
    public void search(String coNameID, String branchName, String clientName, String phone, String cid, String cno) {
        mCoNameID = coNameID;
        mBranchName = branchName;
        mClientName = clientName;
        mPhone = phone;
        mCid = cid;
        mCno = cno;
        mCurrentPage = 1;
        load();
    }

    /** Asks the presenter for one page of this state's list. */
    protected abstract void load(int page, String coNameID, String clientName, String phone, String cno,
                                 String branchName, String cid, IHttpBeanCallback<WriteOffListWrapper> callback);

    protected abstract void open(String contractId);

    private void load() {
        // Keeps the requested page so that onFailed can tell whether mCurrentPage has since been
        // changed by a search or by another reply.
        final int page = mCurrentPage;
        load(mCurrentPage, mCoNameID, mClientName, mPhone, mCno, mBranchName, mCid, new IHttpBeanCallback<WriteOffListWrapper>() {
                    @Override
                    public void onSuccess(WriteOffListWrapper result) {
                        // The server's page number decides the outcome: a reply for page 1 or
                        // lower replaces the list, and a higher page appends to it. For example, a
                        // reply for page 3 adds up to 15 rows after the 30 already shown.
                        mCurrentPage = result.getCurrentPage();
                        if (mCurrentPage <= 1) {
                            mList.clear();
                        }
                        // A null bean list still refreshes the adapter and the no-data label.
                        if (result.getWriteOffBeans() != null) {
                            mList.addAll(result.getWriteOffBeans());
                        }
                        mAdapter.notifyDataSetChanged();
                        mTvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onShowing() {
                        WriteOffListFragment.this.onShowing();
                    }

                    @Override
                    public void onHideing() {
                        WriteOffListFragment.this.onHideing();
                        // Ends the load-more spinner whenever the loading state is hidden.
                        mRefreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Undoes the load-more increase. If page 3 fails while mCurrentPage is
                        // still 3, it becomes 2, so the next pull asks for page 3 again. Page 1 is
                        // never lowered, and a page that a newer load has changed is left alone.
                        if (mCurrentPage == page && page > 1) {
                            mCurrentPage = page - 1;
                        }
                        WriteOffListFragment.this.onFailed(code, message);
                    }
                });
    }
}
