/*
 * Attaches LocationLibActivity's views through ButterKnife. The constructor fills five activity
 * fields from source and routes the back and add buttons to the activity's onClick, and unbind
 * reverses all of it. Only those two clickable views are kept in private fields, because they are
 * the only ones whose listeners must be cleared.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class LocationLibActivity_ViewBinding<T extends LocationLibActivity> implements Unbinder {
    protected T target;
    private View btnTopbarLeftView;
    private View btnLibLocationAddView;

    @UiThread
    public LocationLibActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredView throws when the layout lacks the id and includes the description in its
        // message, so layout ids and field names must stay in step.
        View view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvLocationList = Utils.findRequiredViewAsType(source, R.id.rv_lib_Location_list, "field 'mRvLocationList'", RecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_lib_Location_no_data, "field 'mTvNoData'", TextView.class);

        view = Utils.findRequiredView(source, R.id.btn_lib_Location_add, "method 'onClick'");
        btnLibLocationAddView = view;
        // The debouncing listener drops repeat taps that arrive before the first one is handled,
        // so a double tap on add starts one location check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Unbinding twice throws, because the first call sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mRvLocationList = null;
        target.mTvNoData = null;

        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;

        btnLibLocationAddView.setOnClickListener(null);
        btnLibLocationAddView = null;

        this.target = null;
    }
}
