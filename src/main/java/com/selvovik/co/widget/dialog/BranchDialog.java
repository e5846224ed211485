/*
 * Shows Branch items in a ListView backed by DialogBranchCodeAdapter. mBranches is the list used
 * by the adapter, the click handler and the load callback. onCreate builds the views and the
 * adapter. onStart runs on every show after that, asks TaskPresenter for the branch list and
 * refills mBranches on success; once mBranches has items, later shows skip the fetch.
 */
package com.selvovik.co.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.selvovik.co.R;
import com.selvovik.co.adapter.DialogBranchCodeAdapter;
import com.selvovik.co.bean.Branch;
import com.selvovik.co.presenter.TaskPresenter;
import com.selvovik.co.presenter.imp.impcommon.IHttpListCallback;
import com.selvovik.co.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The bank's branches, loaded from the back office when first shown; a tap hands the branch to the
 * listener and closes the dialog.
 */
public class BranchDialog extends Dialog {

    /**
     * Filled only by the load callback; the adapter and the click handler both read it.
     */
    private final List<Branch> mBranches = new ArrayList<>();
    private DialogBranchCodeAdapter mAdapter;
    private DialogBranchCodeAdapter.BranchListener mListener;

    public BranchDialog(Context context) {
        super(context, R.style.dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setOnBranchListener(DialogBranchCodeAdapter.BranchListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_w_branch);
        ((TextView) findViewById(R.id.tv_w_branch_title)).setText(R.string.widget_branch);
        findViewById(R.id.iv_w_branch_back).setOnClickListener(v -> dismiss());
        ListView listView = findViewById(R.id.lv_w_branch);
        mAdapter = new DialogBranchCodeAdapter(getContext(), mBranches);
        listView.setAdapter(mAdapter);
        // The position indexes mBranches, so the rows and that list must stay in the same order.
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (mListener != null) {
                mListener.BranchCode(mBranches.get(position));
            }
            // Dismisses whether or not a listener is set.
            dismiss();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The dialog is kept and shown again; the list is fetched until it has been loaded once.
        if (!mBranches.isEmpty()) {
            return;
        }
        new TaskPresenter().getBranchList("1", new IHttpListCallback<Branch>() {
            @Override
            public void onSuccess(List<Branch> list) {
                // Replaces the contents rather than appending. A null result leaves the list
                // empty, so the next show fetches again.
                mBranches.clear();
                if (list != null) {
                    mBranches.addAll(list);
                }
                // mAdapter is created in onCreate, which runs before the first onStart, so it is
                // set by the time this runs.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onShowing() {
            }

            @Override
            public void onHideing() {
            }

            @Override
            public void onFailed(int code, String message) {
                // Only the message is shown; the list stays empty, so the next show tries again.
                ToastUtil.messageToast(getContext(), message);
            }
        });
    }
}
