/*
 * Connects ClientRequestAssetsActivity's four view fields to views in a given root view and sends
 * clicks on the top bar's left and right items to onViewClicked. unbind clears the fields and both
 * listeners and may be called only once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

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

/**
 * The type parameter lets the same binding serve subclasses of the activity.
 */
public class ClientRequestAssetsActivity_ViewBinding<T extends ClientRequestAssetsActivity> implements Unbinder {

    protected T target;

    private View viewTopbarRight;
    private View viewTopbarLeft;

    @UiThread
    public ClientRequestAssetsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);

        View view;
        // Looked up once, then used both as the tvTopbarRight field and as a click source.
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        viewTopbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        
        target.rvAssetsList = Utils.findRequiredViewAsType(source, R.id.rv_assets_list, "field 'rvAssetsList'", RecyclerView.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_assets_list_no_data, "field 'tvNoData'", TextView.class);

        // The back button has no field on the activity, so only its click is bound.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target has already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.rvAssetsList = null;
        target.tvNoData = null;

        // Each listener is removed before its reference is dropped, so the views no longer point
        // back to the activity.
        viewTopbarRight.setOnClickListener(null);
        viewTopbarRight = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;

        // Clearing target marks the binding as released for the check above.
        this.target = null;
    }
}
