/*
 * Lists the follow-up logs of the tab returned by getTab. onViewCreated builds the RecyclerView
 * over mList, which the adapter shares. Each onResume asks ClientPresenter.getFollowUpList for
 * that tab and refills mList in place. The loading dialog and errors go through
 * NetworkBaseFragment. A tap opens FollowUpDetailActivity by the log's uid: for editing on TAB_NEW
 * and read-only on the other tabs.
 */
package com.selvovik.co.module.fg;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.FollowUpRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.IFollowUp;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of LoanFollowUpListActivity: the follow-up logs in one state, reloaded on every resume.
 * New logs open for editing, the others read-only.
 */
public abstract class FollowUpListFragment extends NetworkBaseFragment {

    /** The tabs of ClientAPI.getFollowUpList: 1 new, 2 pending, 3 agreed. */
    public static final int TAB_NEW = 1;
    public static final int TAB_PENDING = 2;
    public static final int TAB_AGREE = 3;

    /**
     * The adapter holds this same list object, so it is cleared and refilled rather than
     * reassigned.
     */
    private final List<IFollowUp> mList = new ArrayList<>();
    private final ClientPresenter mClientPresenter = new ClientPresenter();
    private FollowUpRvAdapter mAdapter;
    private TextView mTvNoData;

    protected abstract int getTab();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow_up_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvNoData = view.findViewById(R.id.tv_no_data);
        RecyclerView recyclerView = view.findViewById(R.id.rv_follow_up);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RvItemDecoration(getActivity(), 1));
        mAdapter = new FollowUpRvAdapter(getActivity(), mList);
        // The adapter position indexes mList directly to find the uid.
        mAdapter.setOnItemClickListener(position -> {
            String uid = mList.get(position).getUid();
            if (getTab() == TAB_NEW) {
                FollowUpDetailActivity.launchEdit(getActivity(), uid);
            } else {
                FollowUpDetailActivity.launchReadOnly(getActivity(), uid);
            }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // The getTab value is sent as the tab, and every successful answer replaces the whole
        // list.
        mClientPresenter.getFollowUpList(getTab(), new IHttpListCallback<IFollowUp>() {
            @Override
            public void onSuccess(List<IFollowUp> list) {
                // Clearing first stops a reload from duplicating rows; a null list leaves the list
                // empty and shows the no-data text.
                mList.clear();
                if (list != null) {
                    mList.addAll(list);
                }
                // The adapter exists only after onViewCreated; it is built over mList, so rows
                // filled earlier still show.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                    mTvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onShowing() {
                // Forwards to the fragment's own dialog and error handling from
                // NetworkBaseFragment.
                FollowUpListFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                FollowUpListFragment.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                FollowUpListFragment.this.onFailed(code, msg);
            }
        });
    }
}
