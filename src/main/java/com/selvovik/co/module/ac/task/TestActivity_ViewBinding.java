/*
 * Binds TestActivity's three top-bar fields and its back-button click to the inflated layout, and
 * unbind reverses this. The left button is the only clickable view, so it is the only one
 * remembered for listener removal.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class TestActivity_ViewBinding<T extends TestActivity> implements Unbinder {
    protected T target;

    private View view2131296549;

    @UiThread
    public TestActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The left button is both a field and the click source, so it is cast, stored, remembered
        // and given a debouncing listener that forwards to target.onClick.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        view2131296549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight'");
        target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        view = Utils.findRequiredView(source, R.id.tv_topbar_title, "field 'mTvTitle'");
        target.mTvTitle = Utils.castView(view, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;

        // Removing the listener stops the button from holding the activity through the captured
        // target.
        view2131296549.setOnClickListener(null);
        view2131296549 = null;

        this.target = null;
    }
}
