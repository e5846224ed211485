/*
 * Connects TaskActivity's annotated fields and click handler to the views in an inflated layout.
 * The constructor looks up each view by id, checks its type and stores it in the target. Each
 * clickable view gets a debouncing listener that calls target.onClick and is kept in a private
 * field. unbind reverses this by clearing the target's fields, removing every stored listener and
 * then dropping the target, after which the binding cannot be used again.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class TaskActivity_ViewBinding<T extends TaskActivity> implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses a null value here to detect a second
     * call.
     */
    protected T target;

    /**
     * References to each view that received a click listener, kept only so unbind can remove the
     * listener later; views that are only fields are not kept here.
     */
    private View view2131296549;

    private View view2131297569;

    private View view2131297573;

    private View view2131297571;

    private View view2131297568;

    private View view2131297570;

    private View view2131297574;

    private View view2131297575;

    /**
     * findRequiredView throws with the quoted description if the id is missing from source, and
     * castView throws if the view is not the expected class. Any layout change that drops or
     * retypes one of these views therefore fails here, while the screen is being set up.
     */
    @UiThread
    public TaskActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight'");
        target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.tv_topbar_title, "field 'mTvTitle'");
        target.mTvTitle = Utils.castView(view, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_task_check_overdue, "field 'mTvCheckOverdue'");
        target.mTvCheckOverdue = Utils.castView(view, R.id.tv_task_check_overdue, "field 'mTvCheckOverdue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_task_falling_due_add_log, "field 'mTvFallingDueAddLog'");
        target.mTvFallingDueAddLog = Utils.castView(view, R.id.tv_task_falling_due_add_log, "field 'mTvFallingDueAddLog'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_task_check_write_off, "field 'mTvCheckWriteOff'");
        target.mTvCheckWriteOff = Utils.castView(view, R.id.tv_task_check_write_off, "field 'mTvCheckWriteOff'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_task_check_old_write_off, "field 'mTvCheckOldWriteOff'");
        target.mTvCheckOldWriteOff = Utils.castView(view, R.id.tv_task_check_old_write_off, "field 'mTvCheckOldWriteOff'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_task_check_vehicle_tracking_log, "field 'mTvCheckVehicleTracking'");
        target.mTvCheckVehicleTracking = Utils.castView(view, R.id.tv_task_check_vehicle_tracking_log, "field 'mTvCheckVehicleTracking'", TextView.class);
        // This view is both stored in a field and made clickable, so it is cast, assigned,
        // remembered for unbind and given a listener, in that order.
        view = Utils.findRequiredView(source, R.id.ll_task_check_old_write_off, "field 'mLlOldWriteOff' and method 'onClick'");
        target.mLlOldWriteOff = Utils.castView(view, R.id.ll_task_check_old_write_off, "field 'mLlOldWriteOff'", LinearLayout.class);
        view2131297568 = view;
        // The listener passes the clicked view through unchanged, so the id switch in
        // TaskActivity.onClick decides what happens. DebouncingOnClickListener collapses rapid
        // repeated taps into one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_task_request_portfolio, "field 'llPortfolio' and method 'onClick'");
        target.llPortfolio = Utils.castView(view, R.id.ll_task_request_portfolio, "field 'llPortfolio'", LinearLayout.class);
        view2131297574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fg_task_request_portfolio, "field 'mTvPortfolioCount'");
        target.mTvPortfolioCount = Utils.castView(view, R.id.tv_fg_task_request_portfolio, "field 'mTvPortfolioCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_task_supporting_task, "field 'llSupportingTask' and method 'onClick'");
        target.llSupportingTask = Utils.castView(view, R.id.ll_task_supporting_task, "field 'llSupportingTask'", LinearLayout.class);
        view2131297575 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_task_supporting_task, "field 'mTvSupportingTask'");
        target.mTvSupportingTask = Utils.castView(view, R.id.tv_task_supporting_task, "field 'mTvSupportingTask'", TextView.class);
        // The left top-bar button has no field in TaskActivity, so only its listener is attached
        // and remembered.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        view2131296549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_task_check_overdue, "method 'onClick'");
        view2131297569 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_task_falling_due_add_log, "method 'onClick'");
        view2131297573 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_task_check_write_off, "method 'onClick'");
        view2131297571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_task_check_vehicle_tracking_log, "method 'onClick'");
        view2131297570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call, or a call after the target was cleared, ends here with an exception
        // instead of dereferencing null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields lets the activity stop holding views from the layout.
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mTvCheckOverdue = null;
        target.mTvFallingDueAddLog = null;
        target.mTvCheckWriteOff = null;
        target.mTvCheckOldWriteOff = null;
        target.mTvCheckVehicleTracking = null;
        target.mLlOldWriteOff = null;
        target.llPortfolio = null;
        target.mTvPortfolioCount = null;
        target.llSupportingTask = null;
        target.mTvSupportingTask = null;

        // Each listener captures target, so removing the listeners stops the views from keeping
        // the activity reachable through its click handler.
        view2131297568.setOnClickListener(null);
        view2131297568 = null;
        view2131297574.setOnClickListener(null);
        view2131297574 = null;
        view2131297575.setOnClickListener(null);
        view2131297575 = null;
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131297569.setOnClickListener(null);
        view2131297569 = null;
        view2131297573.setOnClickListener(null);
        view2131297573 = null;
        view2131297571.setOnClickListener(null);
        view2131297571 = null;
        view2131297570.setOnClickListener(null);
        view2131297570 = null;

        // Cleared last, because the checks above read this field and a later unbind depends on it
        // being null.
        this.target = null;
    }
}
