/*
 * Lists the promotions of the state returned by getType. onViewCreated builds the RecyclerView
 * over mList, which the adapter shares. Each onResume asks ClientPresenter.getPromotionList for
 * that state and refills mList in place. The loading dialog and errors go through
 * NetworkBaseFragment. Every tap, on any tab, opens PromotionEditActivity with the promotion's
 * uid.
 */
package com.selvovik.co.module.fg.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.PromotionRvAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.PromotionListBean;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.presenter.ClientPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of PromotionListActivity: the promotions in one state, reloaded on every resume; a tap
 * opens the promotion's edit screen.
 */
public abstract class PromotionStateFragment extends NetworkBaseFragment {

    /** The list keys of ClientAPI.getPromotionList: 1 pending, 2 approve, 3 reject. */
    public static final int TYPE_PENDING = 1;
    public static final int TYPE_APPROVE = 2;
    public static final int TYPE_REJECT = 3;

    /**
     * Shared with the adapter, so it is cleared and refilled rather than reassigned.
     */
    private final List<PromotionListBean> mList = new ArrayList<>();
    private final ClientPresenter mClientPresenter = new ClientPresenter();
    private PromotionRvAdapter mAdapter;
    private TextView mTvNoData;

    protected abstract int getType();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_promotion_state;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvNoData = view.findViewById(R.id.tv_no_data);
        RecyclerView recyclerView = view.findViewById(R.id.rv_promotion);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RvItemDecoration(getActivity(), 1));
        mAdapter = new PromotionRvAdapter(getActivity(), mList);
        // The position indexes mList; all three tabs go to the same edit screen.
        mAdapter.setOnItemClickListener(position -> PromotionEditActivity.launch(mList.get(position).getUid(), getActivity()));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    private void getData() {
        // Sends the getType value. Because this runs on each resume, coming back from the edit
        // screen shows the list as the server now has it.
        mClientPresenter.getPromotionList(getType(), new IHttpListCallback<PromotionListBean>() {
            @Override
            public void onSuccess(List<PromotionListBean> list) {
                // Clearing first stops repeated resumes from duplicating rows; a null list leaves
                // the list empty with the no-data text shown.
                mList.clear();
                if (list != null) {
                    mList.addAll(list);
                }
                // Without an adapter, the rows are still stored and appear once the adapter is
                // built over mList.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                    mTvNoData.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onShowing() {
                // Forwards to the fragment's dialog and error handling from NetworkBaseFragment.
                PromotionStateFragment.this.onShowing();
            }

            @Override
            public void onHideing() {
                PromotionStateFragment.this.onHideing();
            }

            @Override
            public void onFailed(int code, String msg) {
                PromotionStateFragment.this.onFailed(code, msg);
            }
        });
    }
}
