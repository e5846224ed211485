/*
 * Lists loan request registers for the state returned by getState, and lets isShowAdd choose
 * between the editable tab and the read-only tabs. onViewCreated builds the adapter over mList and
 * connects the tap, delete and submit handlers, which act on a register by its uid. getData is
 * public; it asks TaskAPI for the list and refills mList, and showList pushes the rows to the view
 * once the view exists. delete and submit ask for confirmation in a PromptDialog, call TaskAPI,
 * show a toast and reload. The class calls onShowing and onHideing itself around every TaskAPI
 * request.
 */
package com.selvovik.co.module.fg.task;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.RequestRegisterAdapter;
import com.selvovik.co.adapter.rvdecoration.RvItemDecoration;
import com.selvovik.co.bean.RequestRegisterBean;
import com.selvovik.co.http.api.TaskAPI;
import com.selvovik.co.http.listener.commonlistener.OnHttpEmptyListener;
import com.selvovik.co.http.listener.commonlistener.OnHttpListListener;
import com.selvovik.co.module.ac.task.RequestRegisterAddActivity;
import com.selvovik.co.module.ac.task.RequestRegisterDetailActivity;
import com.selvovik.co.module.ac.task.RequestRegisterEditActivity;
import com.selvovik.co.module.base.NetworkBaseFragment;
import com.selvovik.co.utils.ToastUtil;
import com.selvovik.co.widget.dialog.PromptDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of RequestRegisterActivity: the loan request registers in one state. The new tab
 * (isShowAdd) has an add row and lets the officer edit, delete and submit its registers; the
 * other tabs open a read-only detail.
 */
public abstract class RequestRegisterListFragment extends NetworkBaseFragment {

    /**
     * One value per tab, sent as the state of the list request.
     */
    public static final int STATE_NEW = 1;
    public static final int STATE_CHECKING = 2;
    public static final int STATE_APPROVED = 3;
    public static final int STATE_REJECTED = 4;

    /**
     * Shared with the adapter, so it is cleared and refilled in place.
     */
    private final List<RequestRegisterBean> mList = new ArrayList<>();
    private final TaskAPI mTaskAPI = new TaskAPI();
    private RequestRegisterAdapter mAdapter;
    private TextView mTvNoData;
    /** The activity loads the list when it shows the tab; later resumes reload it. */
    private boolean mFirstResume = true;

    /** The state sent with the list request. */
    protected abstract int getState();

    protected abstract boolean isShowAdd();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_request_register_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mTvNoData = view.findViewById(R.id.tv_no_data);
        RecyclerView recyclerView = view.findViewById(R.id.rv_request_register);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new RvItemDecoration(getActivity(), 1));
        // isShowAdd also tells the adapter whether to add the add row after the registers.
        mAdapter = new RequestRegisterAdapter(getActivity(), mList, isShowAdd());
        mAdapter.setOnItemClickListener(position -> {
            // The position just past the last register is the add row: with 3 registers, positions
            // 0 to 2 are registers and position 3 opens the add screen.
            if (position == mList.size()) {
                RequestRegisterAddActivity.launch(getActivity());
            } else if (isShowAdd()) {
                RequestRegisterEditActivity.launch(getActivity(), mList.get(position).getUid());
            } else {
                RequestRegisterDetailActivity.launch(getActivity(), mList.get(position).getUid());
            }
        });
        mAdapter.setOnRequestRegisterLisener(new RequestRegisterAdapter.OnRequestRegisterLisener() {
            @Override
            public void onDeleteClickListener(int position) {
                // Only a result of 1 counts as confirmation; any other result leaves the register
                // alone.
                new PromptDialog(getActivity(), getString(R.string.sure_delete), true, result -> {
                    if (result == 1) {
                        // The uid is read when the user confirms, from the position that was
                        // tapped.
                        delete(mList.get(position).getUid());
                    }
                }).show();
            }

            @Override
            public void onSubmitListener(int position) {
                new PromptDialog(getActivity(), getString(R.string.sure_submit), true, result -> {
                    if (result == 1) {
                        submit(mList.get(position).getUid());
                    }
                }).show();
            }
        });
        recyclerView.setAdapter(mAdapter);
        // Shows rows that getData loaded before the view existed.
        showList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume is skipped; later resumes reload only while the fragment is not hidden
        // by a fragment transaction.
        if (mFirstResume) {
            mFirstResume = false;
        } else if (!isHidden()) {
            getData();
        }
    }

    /**
     * Loads the registers of this tab. May run before the view exists; the rows are shown once it
     * does.
     */
    public void getData() {
        // The dialog opens before the request and is closed on both success and failure.
        onShowing();
        mTaskAPI.getRequestRegisterList(getState(), new OnHttpListListener<RequestRegisterBean>() {
            @Override
            public void onSuccess(List<RequestRegisterBean> list) {
                onHideing();
                // Clearing first means a reload replaces the rows instead of adding to them; a
                // null list leaves the list empty.
                mList.clear();
                if (list != null) {
                    mList.addAll(list);
                }
                showList();
            }

            @Override
            public void onFailed(int code, String msg) {
                onHideing();
                RequestRegisterListFragment.this.onFailed(code, msg);
            }
        });
    }

    private void showList() {
        // Before onViewCreated there is no adapter; the data stays in mList and is shown by the
        // showList call at the end of onViewCreated.
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
        // The no-data text appears only on tabs without the add row, because on the add tab the
        // add row is always present.
        mTvNoData.setVisibility(!isShowAdd() && mList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void delete(String requestId) {
        onShowing();
        mTaskAPI.deleteRequestRegister(requestId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                onHideing();
                // The toast is skipped if the fragment is detached, but the reload still runs.
                if (getActivity() != null) {
                    ToastUtil.messageToast(getActivity(), getString(R.string.delete_success));
                }
                // Reloading removes the deleted register from the rows.
                getData();
            }

            @Override
            public void onFailed(int code, String msg) {
                onHideing();
                RequestRegisterListFragment.this.onFailed(code, msg);
            }
        });
    }

    private void submit(String requestId) {
        onShowing();
        mTaskAPI.submitNewRequestRegister(requestId, new OnHttpEmptyListener() {
            @Override
            public void onSuccess() {
                onHideing();
                if (getActivity() != null) {
                    ToastUtil.messageToast(getActivity(), getString(R.string.success));
                }
                // Reloading shows the list as the server now has it after the submit.
                getData();
            }

            @Override
            public void onFailed(int code, String msg) {
                onHideing();
                RequestRegisterListFragment.this.onFailed(code, msg);
            }
        });
    }
}
