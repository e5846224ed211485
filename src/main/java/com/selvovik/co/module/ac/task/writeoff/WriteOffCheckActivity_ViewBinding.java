/*
 * Binds the views of WriteOffCheckActivity by id into its fields and attaches click listeners that
 * route five of them to onViewClicked. The constructor does every lookup in one pass. unbind
 * reverses it by nulling the target's fields and detaching the listeners. The binding can be
 * cleared only once.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class WriteOffCheckActivity_ViewBinding<T extends WriteOffCheckActivity> implements Unbinder {
    protected T target;

    /**
     * References to the five clickable views, kept only so unbind can detach their listeners.
     */
    private View view2131296549;
    private View view2131298255;
    private View view2131298397;
    private View view2131298873;
    private View view2131298723;

    @UiThread
    public WriteOffCheckActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, with the description string
        // naming the field and method in the message.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
        target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
        view2131296549 = view;
        // DebouncingOnClickListener drops a repeated click that arrives before the previous one
        // has finished, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one step and are not stored here.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_checking, "field 'tvChecking' and method 'onViewClicked'");
        target.tvChecking = Utils.castView(view, R.id.tv_checking, "field 'tvChecking'", TextView.class);
        view2131298255 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
        target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
        view2131298397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewChecking = Utils.findRequiredView(source, R.id.view_checking, "field 'viewChecking'");
        target.viewDone = Utils.findRequiredView(source, R.id.view_done, "field 'viewDone'");
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        view2131298873 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewPromise = Utils.findRequiredView(source, R.id.view_promise, "field 'viewPromise'");
        view = Utils.findRequiredView(source, R.id.tv_promise, "field 'tvPromise' and method 'onViewClicked'");
        target.tvPromise = Utils.castView(view, R.id.tv_promise, "field 'tvPromise'", TextView.class);
        view2131298723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so each binding is cleared at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.btnTopbarLeft = null;
        target.tvTopbarTitle = null;
        target.tvChecking = null;
        target.tvDone = null;
        target.viewChecking = null;
        target.viewDone = null;
        target.tvTopbarRight = null;
        target.viewPromise = null;
        target.tvPromise = null;

        // Detaching listeners stops the views from holding references back to the activity once it
        // is unbound.
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131298255.setOnClickListener(null);
        view2131298255 = null;
        view2131298397.setOnClickListener(null);
        view2131298397 = null;
        view2131298873.setOnClickListener(null);
        view2131298873 = null;
        view2131298723.setOnClickListener(null);
        view2131298723 = null;

        this.target = null;
    }
}
