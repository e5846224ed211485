/*
 * Wires ClientRequestEditAssetsActivity's title, asset container and list views to its fields.
 * Clicks on the back button, the submit button and the add button all go to its onClick method.
 * Each clickable view is kept so unbind can remove its listener, and unbind nulls the fields and
 * may run only once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ClientRequestEditAssetsActivity_ViewBinding<T extends ClientRequestEditAssetsActivity> implements Unbinder {
    protected T target;

    /**
     * These views have no field in the activity and are held only so their listeners can be
     * removed in unbind.
     */
    private View btnTopbarLeftView;
    private View btnSubmitRequestAssetsSubView;
    private View addRequestAssetsView;

    @UiThread
    public ClientRequestEditAssetsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the string describes the field in that error.
        target.rlAddAssets = Utils.findRequiredViewAsType(source, R.id.rl_add_request_assets, "field 'rlAddAssets'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mRvAddAssets = Utils.findRequiredViewAsType(source, R.id.rv_add_request_assets, "field 'mRvAddAssets'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        btnTopbarLeftView = view;
        // Debounced, so rapid repeated taps reach onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_submit_request_assets_sub, "method 'onClick'");
        btnSubmitRequestAssetsSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_request_assets, "method 'onClick'");
        addRequestAssetsView = view;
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
        // A null target means unbind already ran; this guard stops the calls below from running on
        // view references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlAddAssets = null;
        target.mTvTitle = null;
        target.mRvAddAssets = null;

        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        btnSubmitRequestAssetsSubView.setOnClickListener(null);
        btnSubmitRequestAssetsSubView = null;
        addRequestAssetsView.setOnClickListener(null);
        addRequestAssetsView = null;

        // Cleared last, so a repeated call trips the guard above.
        this.target = null;
    }
}
