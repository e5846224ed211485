/*
 * Binds the vehicle tracking add-log screen. The constructor looks up each view by id in the
 * inflated layout, casts it into the matching field of the target activity, and gives eight views
 * a listener that forwards every click to the activity's single onViewClicked method. Six of those
 * eight also fill an activity field; the top-bar left button and the take-out date row are bound
 * for clicks only. The clickable views are also kept here. unbind first nulls the activity's
 * fields, then detaches those listeners, then drops target, so a second call throws.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * The type parameter lets a subclass of VehicleTrackingAddLogActivity reuse this binding. Because
 * fields are written as target.x, they must be non-private and visible from this package.
 */
public class VehicleTrackingAddLogActivity_ViewBinding<T extends VehicleTrackingAddLogActivity> implements Unbinder {
    /**
     * Non-null from construction until the end of unbind; unbind's guard checks exactly this.
     */
    protected T target;
    /**
     * Each of these eight fields holds a view whose listener unbind must remove; none of them is
     * nulled until unbind runs.
     */
    private View viewAssetInfo;
    private View viewNextVisitDate;
    private View viewTakeInDate;
    private View viewOriginalImage;
    private View viewGoogleMap;
    private View viewSubmit;
    private View viewTopbarLeft;
    private View viewTakeOutDate;

    /**
     * Must run on the main thread with source holding every id below. A missing id, or a view of
     * another class, throws IllegalStateException with the quoted description, so no field is left
     * half-bound.
     */
    @UiThread
    public VehicleTrackingAddLogActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The title must be an AutoMarqueeTextView in the layout; a plain TextView at this id
        // would fail the cast check.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        // For views that need both a field and a click, the pattern is: find once, cast into the
        // field, keep the view for unbind, then attach the listener. The same order repeats for
        // the other five such views.
        view = Utils.findRequiredView(source, R.id.iv_fvehicle_tracking_add_log_asset_info, "field 'ivShowOrHideAssetInfo' and method 'onViewClicked'");
        target.ivShowOrHideAssetInfo = Utils.castView(view, R.id.iv_fvehicle_tracking_add_log_asset_info, "field 'ivShowOrHideAssetInfo'", ImageView.class);
        viewAssetInfo = view;
        // The debouncing listener ignores a click that arrives before the previous one's re-enable
        // has run on the main thread, so a rapid double tap yields one onViewClicked call. All
        // eight listeners pass the view itself, so the activity dispatches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAssetInfo = Utils.findRequiredViewAsType(source, R.id.ll_fvehicle_tracking_add_log_asset_info, "field 'llAssetInfo'", LinearLayout.class);
        target.tvAssetSn = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_asset_sn, "field 'tvAssetSn'", TextView.class);
        target.tvAssetName = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_asset_name, "field 'tvAssetName'", TextView.class);
        target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_branch, "field 'tvBranch'", TextView.class);
        // rvExtendField, rvOriginalImage and rvNewImage are cast to CustomRecyclerView, while
        // rvContractInfo stays a plain RecyclerView. The activity's field types have to match each
        // of these casts.
        target.rvExtendField = Utils.findRequiredViewAsType(source, R.id.rv_fvehicle_tracking_add_log_extend_field, "field 'rvExtendField'", CustomRecyclerView.class);
        target.tvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_certification_type, "field 'tvCertificationType'", TextView.class);
        target.tvAssetsLocation = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_assets_location, "field 'tvAssetsLocation'", TextView.class);
        target.tvLongitudeAndLatitude = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_longitude_and_latitude, "field 'tvLongitudeAndLatitude'", TextView.class);
        target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info, "field 'rvContractInfo'", RecyclerView.class);
        target.etCurrentKilometerCounterLogMile = Utils.findRequiredViewAsType(source, R.id.et_fvehicle_tracking_add_log_current_kilometer_counter_log_mile, "field 'etCurrentKilometerCounterLogMile'", EditText.class);
        target.selectVehicleLocation = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_vehicle_location, "field 'selectVehicleLocation'", DownSelectEditor.class);
        target.selectVehicleResult = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_vehicle_result, "field 'selectVehicleResult'", DownSelectEditor.class);
        target.tvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_next_visit_date, "field 'tvNextVisitDate'", TextView.class);
        target.tvTakeInDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_in_date, "field 'tvTakeInDate'", TextView.class);
        target.tvTakeOutDate = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_out_date, "field 'tvTakeOutDate'", TextView.class);
        target.tvTakeOutByContract = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_out_by_contract, "field 'tvTakeOutByContract'", TextView.class);
        target.tvTakeOutByVehicle = Utils.findRequiredViewAsType(source, R.id.tv_fvehicle_tracking_add_log_take_out_by_vehicle, "field 'tvTakeOutByVehicle'", TextView.class);
        // The id carries an et_ prefix but the view is cast to TextView; since EditText extends
        // TextView, the cast succeeds whichever of the two the layout holds.
        target.tvTotalVehicle = Utils.findRequiredViewAsType(source, R.id.et_fvehicle_tracking_add_total_vehicle, "field 'tvTotalVehicle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_next_visit_date, "field 'llNextVisitDate' and method 'onViewClicked'");
        target.llNextVisitDate = Utils.castView(view, R.id.ll_fvehicle_tracking_add_log_next_visit_date, "field 'llNextVisitDate'", LinearLayout.class);
        viewNextVisitDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The take-in row gets its own field, llTackInDate. The matching take-out row bound
        // further down has no field, so the activity holds only its text view, tvTakeOutDate.
        view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_take_in_date, "field 'llTackInDate' and method 'onViewClicked'");
        target.llTackInDate = Utils.castView(view, R.id.ll_fvehicle_tracking_add_log_take_in_date, "field 'llTackInDate'", LinearLayout.class);
        viewTakeInDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llRequestVehicleOut = Utils.findRequiredViewAsType(source, R.id.ll_fvehicle_tracking_add_log_request_vehicle_out, "field 'llRequestVehicleOut'", LinearLayout.class);
        target.rvOriginalImage = Utils.findRequiredViewAsType(source, R.id.rv_fvehicle_tracking_add_log_original_image, "field 'rvOriginalImage'", CustomRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_fvehicle_tracking_add_log_original_image, "field 'ivShowOrHideOriginalImage' and method 'onViewClicked'");
        target.ivShowOrHideOriginalImage = Utils.castView(view, R.id.iv_fvehicle_tracking_add_log_original_image, "field 'ivShowOrHideOriginalImage'", ImageView.class);
        viewOriginalImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvNewImage = Utils.findRequiredViewAsType(source, R.id.rv_fvehicle_tracking_add_log_new_image, "field 'rvNewImage'", CustomRecyclerView.class);
        // The map text view is stored in tvGoogleMap as well as made clickable, so the activity
        // can both update it and react to taps on it.
        view = Utils.findRequiredView(source, R.id.tv_fvehicle_tracking_add_log_google_map, "field 'tvGoogleMap' and method 'onViewClicked'");
        target.tvGoogleMap = Utils.castView(view, R.id.tv_fvehicle_tracking_add_log_google_map, "field 'tvGoogleMap'", TextView.class);
        viewGoogleMap = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.selectOfficer = Utils.findRequiredViewAsType(source, R.id.select_fvehicle_tracking_add_log_staffs, "field 'selectOfficer'", DownMultiSelectEditor.class);
        // The submit button is kept in btnSubmit as well, so the activity can reach it directly
        // besides handling its clicks.
        view = Utils.findRequiredView(source, R.id.btn_fvehicle_tracking_add_log_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_fvehicle_tracking_add_log_submit, "field 'btnSubmit'", Button.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two remaining bindings have no activity field: only the listener is attached, and
        // the view is kept here solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fvehicle_tracking_add_log_take_out_date, "method 'onViewClicked'");
        viewTakeOutDate = view;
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
        // Every field assigned in the constructor is nulled here, including the six clickable
        // ones, so the activity keeps no view references after unbind.
        target.tvTopbarTitle = null;
        target.ivShowOrHideAssetInfo = null;
        target.llAssetInfo = null;
        target.tvAssetSn = null;
        target.tvAssetName = null;
        target.tvBranch = null;
        target.rvExtendField = null;
        target.tvCertificationType = null;
        target.tvAssetsLocation = null;
        target.tvLongitudeAndLatitude = null;
        target.rvContractInfo = null;
        target.etCurrentKilometerCounterLogMile = null;
        target.selectVehicleLocation = null;
        target.selectVehicleResult = null;
        target.tvNextVisitDate = null;
        target.tvTakeInDate = null;
        target.tvTakeOutDate = null;
        target.tvTakeOutByContract = null;
        target.tvTakeOutByVehicle = null;
        target.tvTotalVehicle = null;
        target.llNextVisitDate = null;
        target.llTackInDate = null;
        target.llRequestVehicleOut = null;
        target.rvOriginalImage = null;
        target.ivShowOrHideOriginalImage = null;
        target.rvNewImage = null;
        target.tvGoogleMap = null;
        target.selectOfficer = null;
        target.btnSubmit = null;

        // Each anonymous listener captured target, so removing them stops the views from keeping
        // the activity reachable. Nulling the fields also releases the views from this binding.
        viewAssetInfo.setOnClickListener(null);
        viewAssetInfo = null;
        viewNextVisitDate.setOnClickListener(null);
        viewNextVisitDate = null;
        viewTakeInDate.setOnClickListener(null);
        viewTakeInDate = null;
        viewOriginalImage.setOnClickListener(null);
        viewOriginalImage = null;
        viewGoogleMap.setOnClickListener(null);
        viewGoogleMap = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;
        viewTakeOutDate.setOnClickListener(null);
        viewTakeOutDate = null;

        // Cleared last so that a repeated unbind hits the guard at the top of this method.
        this.target = null;
    }
}
