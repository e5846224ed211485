/*
 * Wires ClientRequestEditImageActivity's title, image-add button and two lists to its fields.
 * Clicks on the add button and the top-bar back button go to its onClick method. unbind nulls
 * those fields and detaches both listeners, and it may run only once.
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
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class ClientRequestEditImageActivity_ViewBinding<T extends ClientRequestEditImageActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the same view as btnAssetsOtherImageAddSub, so unbind can still detach the listener
     * after the activity's field is nulled.
     */
    private View addImageView;
    private View btnTopbarLeftView;

    @UiThread
    public ClientRequestEditImageActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        // The add button is both a bound field and a click source, so it is looked up once and
        // then cast to SimpleButton.
        view = Utils.findRequiredView(source, R.id.btn_assets_other_image_add_sub, "field 'btnAssetsOtherImageAddSub' and method 'onClick'");
        target.btnAssetsOtherImageAddSub = Utils.castView(view, R.id.btn_assets_other_image_add_sub, "field 'btnAssetsOtherImageAddSub'", SimpleButton.class);
        addImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_assets_other_image_add, "field 'mRvShowPhoto'", RecyclerView.class);
        // Bound as CustomRecyclerView, so the view under rv_imageDate in the layout must be of
        // that class or the lookup throws.
        target.mRvImageData = Utils.findRequiredViewAsType(source, R.id.rv_imageDate, "field 'mRvImageData'", CustomRecyclerView.class);

        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        btnTopbarLeftView = view;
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
        // Stops a second unbind, when the saved views would already be null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.btnAssetsOtherImageAddSub = null;
        target.mRvShowPhoto = null;
        target.mRvImageData = null;

        addImageView.setOnClickListener(null);
        addImageView = null;
        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;

        this.target = null;
    }
}
