/*
 * Connects ClientRequestAddAssetsActivity's annotated fields to views in a given root view and
 * routes four clicks to its onClick. The constructor looks up each view by id and fails if it is
 * missing or of the wrong type. unbind reverses this by clearing the fields and listeners, and it
 * may be called only once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * The type parameter lets the same binding serve subclasses of the activity.
 */
public class ClientRequestAddAssetsActivity_ViewBinding<T extends ClientRequestAddAssetsActivity> implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the activity's
     * fields are cleared.
     */
    private View viewAddressSelect;
    private View viewGoogleMap;
    private View viewTopbarLeft;
    private View viewNext;

    @UiThread
    public ClientRequestAddAssetsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The string argument names the field in the error thrown when the view is missing or of
        // another type.
        target.mLlAssets = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_assets, "field 'mLlAssets'", LinearLayout.class);
        target.mEditName = Utils.findRequiredViewAsType(source, R.id.et_client_request_add_assets_name, "field 'mEditName'", EditText.class);
        target.mSelectType =
                Utils.findRequiredViewAsType(source, R.id.select_client_request_add_assets_type, "field 'mSelectType'", DownSelectEditor.class);
        target.mSelectCertType =
                Utils.findRequiredViewAsType(source, R.id.select_client_request_add_assets_cert_type, "field 'mSelectCertType'", DownSelectEditor.class);
        target.mEditSize = Utils.findRequiredViewAsType(source, R.id.et_client_request_add_assets_size, "field 'mEditSize'", EditText.class);
        target.mEditEvaluation = Utils.findRequiredViewAsType(source, R.id.et_client_request_add_assets_evaluation, "field 'mEditEvaluation'", EditText.class);
        target.mEditSN = Utils.findRequiredViewAsType(source, R.id.et_client_request_add_assets_sn, "field 'mEditSN'", EditText.class);

        View view;

        // This view is both a bound field and a click source, so it is looked up once and then
        // cast, instead of being found twice.
        view = Utils.findRequiredView(source, R.id.tv_client_request_add_assets_address_select, "field 'mTvAddress' and method 'onClick'");
        target.mTvAddress = Utils.castView(view, R.id.tv_client_request_add_assets_address_select, "field 'mTvAddress'", TextView.class);
        viewAddressSelect = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being dispatched. All four views route to the same onClick, which switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_client_request_google_map, "field 'mTvGoogleMap' and method 'onClick'");
        target.mTvGoogleMap = Utils.castView(view, R.id.tv_client_request_google_map, "field 'mTvGoogleMap'", TextView.class);
        viewGoogleMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // Bound only for the click, with no field on the activity.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_client_request_add_assets_next, "method 'onClick'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second call, because the fields have already been cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.mLlAssets = null;
        target.mEditName = null;
        target.mSelectType = null;
        target.mSelectCertType = null;
        target.mEditSize = null;
        target.mEditEvaluation = null;
        target.mEditSN = null;
        target.mTvAddress = null;
        target.mTvGoogleMap = null;

        // Removing the listeners drops their references to the activity so it can be
        // garbage-collected after the views are released.
        viewAddressSelect.setOnClickListener(null);
        viewAddressSelect = null;
        viewGoogleMap.setOnClickListener(null);
        viewGoogleMap = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;
        viewNext.setOnClickListener(null);
        viewNext = null;

        this.target = null;
    }
}
