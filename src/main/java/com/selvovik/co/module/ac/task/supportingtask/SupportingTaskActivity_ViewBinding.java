/*
 * Connects SupportingTaskActivity's annotated fields and click handler to its layout for
 * ButterKnife. The constructor looks up each view by id in the source view and assigns it to the
 * matching activity field. It also routes both buttons to the activity's onClick through
 * debouncing listeners. unbind reverses this by nulling every bound field and removing the two
 * listeners, and it throws if called a second time.
 */
package com.selvovik.co.module.ac.task.supportingtask;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SupportingTaskActivity_ViewBinding<T extends SupportingTaskActivity> implements Unbinder {
    /**
     * Held until unbind, which sets it to null to mark the bindings as cleared.
     */
    protected T target;

    /**
     * The button views are kept only so that unbind can remove their click listeners.
     */
    private View topbarLeftView;

    private View searchView;

    @UiThread
    public SupportingTaskActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the given description, which names the field, when the
        // id is absent from the layout or the view has a different type.
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.llBranch = Utils.findRequiredViewAsType(source, R.id.ll_supporting_task_branch, "field 'llBranch'", LinearLayout.class);
        target.llMainBranch = Utils.findRequiredViewAsType(source, R.id.ll_body_supporting_task_main_branch, "field 'llMainBranch'", LinearLayout.class);
        target.dmseMainBranch = Utils.findRequiredViewAsType(source, R.id.dmse_supporting_task_main_branch, "field 'dmseMainBranch'", DownMultiSelectEditor.class);
        target.llSubBranch = Utils.findRequiredViewAsType(source, R.id.ll_supporting_task_sub_branch, "field 'llSubBranch'", LinearLayout.class);
        target.tvSubBranch = Utils.findRequiredViewAsType(source, R.id.tv_supporting_task_sub_branch, "field 'tvSubBranch'", TextView.class);
        target.dmseSubBranch = Utils.findRequiredViewAsType(source, R.id.dmse_supporting_task_sub_branch, "field 'dmseSubBranch'", DownMultiSelectEditor.class);
        target.llTaskType = Utils.findRequiredViewAsType(source, R.id.ll_supporting_task_type, "field 'llTaskType'", LinearLayout.class);
        target.dmseTaskType = Utils.findRequiredViewAsType(source, R.id.dmse_supporting_task_type, "field 'dmseTaskType'", DownMultiSelectEditor.class);
        target.llTaskStatus = Utils.findRequiredViewAsType(source, R.id.ll_supporting_task_status, "field 'llTaskStatus'", LinearLayout.class);
        target.dmseTaskStatus = Utils.findRequiredViewAsType(source, R.id.dmse_supporting_task_status, "field 'dmseTaskStatus'", DownMultiSelectEditor.class);
        target.tvTotalClient = Utils.findRequiredViewAsType(source, R.id.tv_total_client, "field 'tvTotalClient'", TextView.class);
        target.tvTotalAcc = Utils.findRequiredViewAsType(source, R.id.tv_total_acc, "field 'tvTotalAcc'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvSupportingTask = Utils.findRequiredViewAsType(source, R.id.rv_supporting_task, "field 'rvSupportingTask'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        topbarLeftView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks that arrive before the
        // previous one has been dispatched, so a rapid double tap triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
        searchView = view;
        // The search button gets its own debounced listener that calls the same onClick, which
        // tells the two buttons apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind fails here because target was cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each bound field is set to null so the activity holds no views after unbinding.
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.llBranch = null;
        target.llMainBranch = null;
        target.dmseMainBranch = null;
        target.llSubBranch = null;
        target.tvSubBranch = null;
        target.dmseSubBranch = null;
        target.llTaskType = null;
        target.dmseTaskType = null;
        target.llTaskStatus = null;
        target.dmseTaskStatus = null;
        target.tvTotalClient = null;
        target.tvTotalAcc = null;
        target.etSearch = null;
        target.refreshLayout = null;
        target.rvSupportingTask = null;

        // Removing the listeners drops their references to the activity.
        topbarLeftView.setOnClickListener(null);
        topbarLeftView = null;
        searchView.setOnClickListener(null);
        searchView = null;

        this.target = null;
    }
}
