/*
 * Wires the views of ClientRequestEditAssetActivity to its fields and click handler, and undoes
 * that wiring on unbind. The constructor looks up each view by id in the source view and stores
 * five of them into the activity's fields. Clicks on six views all go to the single onViewClicked
 * method, which has to tell them apart by the view it receives. Each clickable view is also kept
 * in a private field so unbind can detach its listener. unbind may run only once, and afterwards
 * the activity's bound fields are null.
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
import com.selvovik.co.widget.SimpleButton;

/**
 * Generic over the activity type, so a subclass of the activity can use the same binding.
 */
public class ClientRequestEditAssetActivity_ViewBinding<T extends ClientRequestEditAssetActivity> implements Unbinder {
    /**
     * Held until unbind; a null value means the bindings were already cleared.
     */
    protected T target;

    /**
     * These six references exist only so unbind can remove each click listener later.
     */
    private View btnEditAssetView;
    private View btnSubmitView;
    private View btnTopbarLeftView;
    private View llAssetInfoView;
    private View llAssetRelativeView;
    private View llAssetImagesView;

    @UiThread
    public ClientRequestEditAssetActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.btn_client_request_edit_asset, "field 'btnClientRequestEditAsset' and method 'onViewClicked'");
        target.btnClientRequestEditAsset = Utils.castView(view, R.id.btn_client_request_edit_asset, "field 'btnClientRequestEditAsset'", TextView.class);
        btnEditAssetView = view;
        // The debouncing listener ignores rapid repeated clicks, so a double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTitle'", TextView.class);
        target.rvAssetsList = Utils.findRequiredViewAsType(source, R.id.rv_assets_list, "field 'rvAssetsList'", RecyclerView.class);
        target.tvRealEstateSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_real_estate_submit_time, "field 'tvRealEstateSubmitTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The top-bar left button and the three asset sections have no field in the activity and
        // are bound only for clicks.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        btnTopbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_client_request_asset_info, "method 'onViewClicked'");
        llAssetInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_client_request_asset_relative, "method 'onViewClicked'");
        llAssetRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_client_request_asset_images, "method 'onViewClicked'");
        llAssetImagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call fails here rather than calling setOnClickListener on a view reference that
        // is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields drops its references to the views, so they can be
        // collected even if the activity object outlives its layout.
        target.btnClientRequestEditAsset = null;
        target.tvTitle = null;
        target.rvAssetsList = null;
        target.tvRealEstateSubmitTime = null;
        target.btnSubmit = null;

        // Each listener holds a reference to target, so it is removed before the view reference is
        // dropped.
        btnEditAssetView.setOnClickListener(null);
        btnEditAssetView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        llAssetInfoView.setOnClickListener(null);
        llAssetInfoView = null;
        llAssetRelativeView.setOnClickListener(null);
        llAssetRelativeView = null;
        llAssetImagesView.setOnClickListener(null);
        llAssetImagesView = null;

        // Cleared last, which is what makes the check at the top reject a repeat call.
        this.target = null;
    }
}
