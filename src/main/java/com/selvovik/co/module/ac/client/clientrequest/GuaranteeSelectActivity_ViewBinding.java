/*
 * Binds GuaranteeSelectActivity to its layout. Seven views are looked up by id into the activity's
 * fields, and seven views get a click listener that forwards to the activity's single onClick,
 * which tells them apart by id. Three views, the edit link, submit and return, are both stored and
 * clickable, so one lookup serves both roles. Each clickable view is also kept here so that unbind
 * can detach its listener afterwards.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class GuaranteeSelectActivity_ViewBinding<T extends GuaranteeSelectActivity> implements Unbinder {
    protected T target;

    /**
     * These references are used only by unbind to remove listeners; the top-bar button and the
     * three section rows are held nowhere else.
     */
    private View mTvClientGoToEditView;
    private View mTvClientSelectSubmitView;
    private View mTvClientReturnView;
    private View mBtnTopbarLeftView;
    private View mLlGuaranteeSelectInfoView;
    private View mLlGuaranteeSelectAssetsView;
    private View mLlGuaranteeSelectImagesView;

    @UiThread
    public GuaranteeSelectActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Required lookups throw an error naming the field when the id is absent or the view is of
        // another class, so every id used here must exist in the layout.
        target.mSvGuaranteeList = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view_client_guarantee_select_list, "field 'mSvGuaranteeList'", NestedScrollView.class);
        target.mRvGuaranteeSelected = Utils.findRequiredViewAsType(source, R.id.rv_client_request_recyclerView, "field 'mRvGuaranteeSelected'", CustomRecyclerView.class);
        target.mRvGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_client_guarantee_select_recyclerView, "field 'mRvGuarantee'", CustomRecyclerView.class);
        // Found once as a plain View, then cast to TextView for the field. The same instance
        // receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_client_go_to_edit, "field 'mTvEditRelative' and method 'onClick'");
        target.mTvEditRelative = Utils.castView(view, R.id.tv_client_go_to_edit, "field 'mTvEditRelative'", TextView.class);
        mTvClientGoToEditView = view;
        // The debouncing listener drops rapid repeat taps, so one quick double tap reaches onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_client_select_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_client_select_submit, "field 'mTvSubmit'", TextView.class);
        mTvClientSelectSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_client_return, "field 'mTvReturn' and method 'onClick'");
        target.mTvReturn = Utils.castView(view, R.id.tv_client_return, "field 'mTvReturn'", TextView.class);
        mTvClientReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining four views are only clickable, and the activity has no fields for them.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        mBtnTopbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guarantee_select_info, "method 'onClick'");
        mLlGuaranteeSelectInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guarantee_select_assets, "method 'onClick'");
        mLlGuaranteeSelectAssetsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_guarantee_select_images, "method 'onClick'");
        mLlGuaranteeSelectImagesView = view;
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
        // A repeated unbind throws here, because target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing these fields drops the activity's view references. The listeners below are
        // removed as well, so these views no longer call back into the activity.
        target.mSvGuaranteeList = null;
        target.mRvGuaranteeSelected = null;
        target.mRvGuarantee = null;
        target.mTvEditRelative = null;
        target.title = null;
        target.mTvSubmit = null;
        target.mTvReturn = null;

        mTvClientGoToEditView.setOnClickListener(null);
        mTvClientGoToEditView = null;
        mTvClientSelectSubmitView.setOnClickListener(null);
        mTvClientSelectSubmitView = null;
        mTvClientReturnView.setOnClickListener(null);
        mTvClientReturnView = null;
        mBtnTopbarLeftView.setOnClickListener(null);
        mBtnTopbarLeftView = null;
        mLlGuaranteeSelectInfoView.setOnClickListener(null);
        mLlGuaranteeSelectInfoView = null;
        mLlGuaranteeSelectAssetsView.setOnClickListener(null);
        mLlGuaranteeSelectAssetsView = null;
        mLlGuaranteeSelectImagesView.setOnClickListener(null);
        mLlGuaranteeSelectImagesView = null;

        this.target = null;
    }
}
