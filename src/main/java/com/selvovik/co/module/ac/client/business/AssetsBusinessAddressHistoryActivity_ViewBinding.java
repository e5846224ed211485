/*
 * Connects the history activity's annotated fields to views in its layout and sends clicks from
 * three buttons to its onClick method. The constructor finds each view by id, assigns the five
 * fields and attaches a debouncing click listener to each of the three buttons. It keeps those
 * buttons in fields so unbind can detach the listeners, and unbind also clears the target's
 * fields. unbind can run only once per binding.
 */
package com.selvovik.co.module.ac.client.business;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssetsBusinessAddressHistoryActivity_ViewBinding<T extends AssetsBusinessAddressHistoryActivity> implements Unbinder {
    /**
     * This is set to null by unbind, and that null marks the binding as already cleared.
     */
    protected T target;

    /**
     * These three views are held only so unbind can remove the click listeners it attached.
     */
    private View view2131296366;
    private View view2131296549;
    private View view2131296550;

    @UiThread
    public AssetsBusinessAddressHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        // The top-right button is both a bound field and a click source, so it is looked up once
        // and then cast to ImageButton.
        view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
        target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        view2131296550 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mMainLocation = Utils.findRequiredViewAsType(source, R.id.tv_asset_business_address_history_location, "field 'mMainLocation'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_asset_business_address_history, "field 'mRecyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_asset_business_address_history, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The back button has no field, so it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        view2131296549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_asset_business_address_history_edit_main_location, "method 'onClick'");
        view2131296366 = view;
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
        // A second call to unbind fails here instead of dereferencing the nulled views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mBtnRight = null;
        target.mMainLocation = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;

        // Removing the listeners drops the anonymous listeners that still refer to the target.
        view2131296366.setOnClickListener(null);
        view2131296366 = null;
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131296550.setOnClickListener(null);
        view2131296550 = null;

        this.target = null;
    }
}
