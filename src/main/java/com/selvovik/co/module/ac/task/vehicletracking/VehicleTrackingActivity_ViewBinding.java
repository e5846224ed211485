/*
 * Wires the vehicle tracking screen's views into fields of the target activity and routes clicks
 * from four views to its single onViewClicked handler. The constructor looks up each view by id in
 * source and casts it to its declared type. It keeps the four clickable views in private fields so
 * that unbind can later detach their listeners. unbind reverses the work: it nulls the activity's
 * view fields, clears those listeners and drops target, so it can succeed only once per binding.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets a subclass of VehicleTrackingActivity reuse this binding. Writing
 * target.tvTopbarTitle and the other fields directly requires them to be non-private and visible
 * from this package.
 */
public class VehicleTrackingActivity_ViewBinding<T extends VehicleTrackingActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared at the end of unbind; the null check in unbind depends on
     * that.
     */
    protected T target;
    /**
     * These four views are held only so unbind can remove their click listeners; the activity's
     * own fields are cleared separately.
     */
    private View viewTopbarRight;
    private View viewToDo;
    private View viewTopbarLeft;
    private View viewSearch;

    /**
     * Must run on the main thread, with source being the inflated layout. If a required id is
     * missing, or its view has another class, the lookup throws IllegalStateException naming the
     * field or method from the description string. Binding therefore fails at once instead of
     * leaving a null field.
     */
    @UiThread
    public VehicleTrackingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // view is reused for each id that both fills a field and takes a listener: it is found
        // once, cast into the field, saved for unbind, then given the listener.
        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        viewTopbarRight = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run on the main thread, so a fast double tap reaches onViewClicked once.
        // Every listener passes the clicked view along, so the activity must tell the views apart
        // by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_vehicle_tracking_visit_todo, "field 'cbToDo' and method 'onViewClicked'");
        target.cbToDo = Utils.castView(view, R.id.cb_vehicle_tracking_visit_todo, "field 'cbToDo'", CheckBox.class);
        viewToDo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvChecking = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_checking, "field 'rvChecking'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_vehicle_tracking, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_no_data, "field 'tvNoData'", TextView.class);
        target.tvPlanLogNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_plan_log_num, "field 'tvPlanLogNum'", TextView.class);
        target.tvRemainingLogNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_remaining_log_num, "field 'tvRemainingLogNum'", TextView.class);
        target.tvActualLogNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_actual_log_num, "field 'tvActualLogNum'", TextView.class);
        target.tvMissingLogNum = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_missing_log_num, "field 'tvMissingLogNum'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvTotalClientCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_total_client_count, "field 'tvTotalClientCount'", TextView.class);
        target.tvTotalGarageCount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_total_garage_count, "field 'tvTotalGarageCount'", TextView.class);
        target.selectPlan = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_plan, "field 'selectPlan'", DownSelectEditor.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_tracking_result, "field 'llResult'", LinearLayout.class);
        target.selectVisitResult = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_visit_result, "field 'selectVisitResult'", DownSelectEditor.class);
        target.selectVehicleResult = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_vehicle_result, "field 'selectVehicleResult'", DownSelectEditor.class);
        target.selectAssetType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_asset_type, "field 'selectAssetType'", DownSelectEditor.class);
        target.selectTrackingCid = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_cid, "field 'selectTrackingCid'", DownSelectEditor.class);
        target.etCidOrContractSn = Utils.findRequiredViewAsType(source, R.id.et_vehicle_tracking_cid, "field 'etCidOrContractSn'", EditText.class);
        // The left top-bar button and the search button have no field in the activity; only a
        // listener is bound, and the view is kept just for unbind.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_vehicle_tracking_search, "method 'onViewClicked'");
        viewSearch = view;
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After this the activity's view fields are null, so any later activity code that uses
        // them without a check will fail.
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.cbToDo = null;
        target.rvChecking = null;
        target.refreshLayout = null;
        target.tvNoData = null;
        target.tvPlanLogNum = null;
        target.tvRemainingLogNum = null;
        target.tvActualLogNum = null;
        target.tvMissingLogNum = null;
        target.tvTotalCount = null;
        target.tvTotalClientCount = null;
        target.tvTotalGarageCount = null;
        target.selectPlan = null;
        target.llResult = null;
        target.selectVisitResult = null;
        target.selectVehicleResult = null;
        target.selectAssetType = null;
        target.selectTrackingCid = null;
        target.etCidOrContractSn = null;

        // Each anonymous listener captured target, so detaching them stops the views from keeping
        // the activity reachable through their listeners.
        viewTopbarRight.setOnClickListener(null);
        viewTopbarRight = null;
        viewToDo.setOnClickListener(null);
        viewToDo = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;

        // Cleared last so that a repeated unbind trips the check at the top of this method.
        this.target = null;
    }
}
