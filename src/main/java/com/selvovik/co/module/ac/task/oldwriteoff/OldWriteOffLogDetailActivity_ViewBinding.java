/*
 * Connects OldWriteOffLogDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each required view by id in source and assigns it to the target, then
 * attaches debouncing click listeners to the location text and the back button, both calling
 * onViewClicked(View) with the clicked view. unbind undoes this: it nulls the fields, detaches
 * both listeners and drops the target, and a second call throws IllegalStateException. source must
 * contain every id listed, as each lookup is a required one.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class OldWriteOffLogDetailActivity_ViewBinding<T extends OldWriteOffLogDetailActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Holds the location view only so unbind can remove its listener.
     */
    private View view2131298601;

    private View view2131296549;

    @UiThread
    public OldWriteOffLogDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
        target.tvPromise = Utils.findRequiredViewAsType(source, R.id.tv_promise, "field 'tvPromise'", TextView.class);
        target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'tvPaidAmount'", TextView.class);
        target.tvPaidOn = Utils.findRequiredViewAsType(source, R.id.tv_paid_on, "field 'tvPaidOn'", TextView.class);
        target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
        target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
        // tvLocation is both a field and a click source, so it is looked up once as a plain View
        // and then cast.
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        view2131298601 = view;
        // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPossibility = Utils.findRequiredViewAsType(source, R.id.tv_possibility, "field 'tvPossibility'", TextView.class);
        // The back button has no field; it is looked up only to receive the click listener.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131296549 = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.tvReason = null;
        target.tvPromise = null;
        target.tvPaidAmount = null;
        target.tvPaidOn = null;
        target.tvLog = null;
        target.rvImageShowPhoto = null;
        target.tvLocation = null;
        target.tvPossibility = null;

        // Listeners are detached so the views no longer call into the activity after unbinding.
        view2131298601.setOnClickListener(null);
        view2131298601 = null;
        view2131296549.setOnClickListener(null);
        view2131296549 = null;

        this.target = null;
    }
}
