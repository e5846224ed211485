/*
 * Connects the activity's view fields and two click handlers to views in its layout by resource
 * id, and disconnects them later. The constructor looks up each required view under source and
 * assigns it to the target's fields. It then wraps the search button and the back button in
 * debouncing listeners that call Onclick and onClick. unbind nulls those fields, removes the
 * listeners, and can succeed only once.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AssetsFileList2Activity_ViewBinding<T extends AssetsFileList2Activity> implements Unbinder {
    protected T target;

    /**
     * Keeps the two clicked views so unbind can remove their listeners.
     */
    private View view2131296549;

    private View view2131297122;

    @UiThread
    public AssetsFileList2Activity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the view is missing or has the wrong type, with a message that
        // names the field.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_assets_search, "field 'etSearch'", EditText.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_assets_file_list, "field 'mRelativeLayout'", RelativeLayout.class);
        target.mTvLoad = Utils.findRequiredViewAsType(source, R.id.tv_main_load, "field 'mTvLoad'", TextView.class);
        target.mPbLoad = Utils.findRequiredViewAsType(source, R.id.pb_main_load, "field 'mPbLoad'", ProgressBar.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.expandableLv = Utils.findRequiredViewAsType(source, R.id.expandable_lv, "field 'expandableLv'", ExpandableListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_assets_file_list, "field 'refreshLayout'", SmartRefreshLayout.class);
        view2131297122 = Utils.findRequiredView(source, R.id.iv_assets_search_btn, "method 'Onclick'");
        // The debouncing listener drops rapid repeat taps before they reach Onclick.
        view2131297122.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.Onclick(p0);
            }
        });
        view2131296549 = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        view2131296549.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // target is nulled at the end, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etSearch = null;
        target.mRelativeLayout = null;
        target.mTvLoad = null;
        target.mPbLoad = null;
        target.mTvTitle = null;
        target.expandableLv = null;
        target.refreshLayout = null;

        view2131297122.setOnClickListener(null);
        view2131297122 = null;
        view2131296549.setOnClickListener(null);
        view2131296549 = null;

        this.target = null;
    }
}
