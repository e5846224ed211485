/*
 * Binds the activity's views by resource id onto its fields and routes clicks on five of them to
 * onViewClicked, following the Butter Knife binding pattern. The constructor finds and casts each
 * view, and unbind later clears those fields, detaches the listeners and drops the target. It
 * holds each clickable view so the listeners can be removed without looking the views up again.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class OldWriteOffCheckActivity_ViewBinding<T extends OldWriteOffCheckActivity> implements Unbinder {
    /**
     * Stays non-null until unbind, which uses the null value to detect a second call.
     */
    protected T target;

    /**
     * Views that received click listeners, kept only so unbind can detach them.
     */
    private View viewBtnTopbarLeft;
    private View viewTvChecking;
    private View viewTvDone;
    private View viewTvTopbarRight;
    private View viewTvPromise;

    @UiThread
    public OldWriteOffCheckActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the inflated layout; the description
        // string is used in that error message. The same view is then cast and assigned to the
        // field.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        viewBtnTopbarLeft = view;
        // Butter Knife's debouncing listener filters repeated clicks in quick succession before
        // calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_checking, "field 'tvChecking' and method 'onViewClicked'");
        target.tvChecking = Utils.castView(view, R.id.tv_checking, "field 'tvChecking'", TextView.class);
        viewTvChecking = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
        target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
        viewTvDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Plain View fields need no cast and get no click handler.
        target.viewChecking = Utils.findRequiredView(source, R.id.view_checking, "field 'viewChecking'");
        target.viewDone = Utils.findRequiredView(source, R.id.view_done, "field 'viewDone'");
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        viewTvTopbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.viewPromise = Utils.findRequiredView(source, R.id.view_promise, "field 'viewPromise'");
        view = Utils.findRequiredView(source, R.id.tv_promise, "field 'tvPromise' and method 'onViewClicked'");
        target.tvPromise = Utils.castView(view, R.id.tv_promise, "field 'tvPromise'", TextView.class);
        viewTvPromise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.btnTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.tvChecking = null;
        target.tvDone = null;
        target.viewChecking = null;
        target.viewDone = null;
        target.tvTopbarRight = null;
        target.viewPromise = null;
        target.tvPromise = null;

        // Removing the listeners breaks the reference from the views to the activity, so the views
        // no longer hold it after unbinding.
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewTvChecking.setOnClickListener(null);
        viewTvChecking = null;
        viewTvDone.setOnClickListener(null);
        viewTvDone = null;
        viewTvTopbarRight.setOnClickListener(null);
        viewTvTopbarRight = null;
        viewTvPromise.setOnClickListener(null);
        viewTvPromise = null;

        this.target = null;
    }
}
