/*
 * Connects the views of a vehicle tracking log detail screen to fields on the target activity and
 * sends two kinds of clicks back to it. The constructor looks up each view by resource id inside
 * the source view, checks its type and stores it on the target. A missing view or a view of the
 * wrong type makes that lookup throw, and the quoted field description appears in the error. The
 * original image and the top bar's left button also get debouncing click listeners. Both listeners
 * call the target's single onViewClicked with the clicked view. unbind undoes all of this in one
 * pass, and calling it a second time throws.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * The type parameter lets this binding serve the activity or any subclass of it, because it only
 * touches the fields and the handler that T inherits.
 */
public class VehicleTrackingLogDetailActivity_ViewBinding<T extends VehicleTrackingLogDetailActivity> implements Unbinder {
  /**
   * Stays set from construction until unbind; the null check at the start of unbind uses it to
   * detect a second call.
   */
  protected T target;

  /**
   * Holds its own reference to the image view because unbind nulls the target's ivOriginalImage
   * field before it detaches the listener.
   */
  private View viewIvOriginalImage;

  /**
   * The left button has no field on the target, so this is the only reference unbind can use to
   * detach its listener.
   */
  private View viewBtnTopbarLeft;

  /**
   * Runs on the UI thread; source is the root that every id below is searched under, so each id
   * must exist somewhere in that view tree.
   */
  @UiThread
  public VehicleTrackingLogDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that need click listeners, which are looked up as plain views
    // first.
    View view;
    // The title uses the shared top bar id rather than one named for this screen, so the layout
    // must include the common top bar.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.tvAssetsSn = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_assets_sn, "field 'tvAssetsSn'", TextView.class);
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_assets_name, "field 'tvAssetsName'", TextView.class);
    target.tvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_certification_type, "field 'tvCertificationType'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_year, "field 'tvYear'", TextView.class);
    target.tvOwnerPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_owner_price, "field 'tvOwnerPrice'", TextView.class);
    target.tvOnlinePrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_online_price, "field 'tvOnlinePrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_market_price, "field 'tvMarketPrice'", TextView.class);
    target.tvEvaluationPrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_evaluation_price, "field 'tvEvaluationPrice'", TextView.class);
    target.tvForcePrice = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_force_price, "field 'tvForcePrice'", TextView.class);
    target.tvDisburseDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_disburse_date, "field 'tvDisburseDate'", TextView.class);
    target.tvAddLogDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_add_log_date, "field 'tvAddLogDate'", TextView.class);
    target.tvCurrentKilometerCounterLogMile = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_current_kilometer_counter_log_mile, "field 'tvCurrentKilometerCounterLogMile'", TextView.class);
    target.tvVehicleLocation = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_vehicle_location, "field 'tvVehicleLocation'", TextView.class);
    target.tvVehicleResult = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_vehicle_result, "field 'tvVehicleResult'", TextView.class);
    target.tvNumberOfVisited = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_number_of_visited, "field 'tvNumberOfVisited'", TextView.class);
    target.tvVisitRemark = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_visit_remark, "field 'tvVisitRemark'", TextView.class);
    target.tvAddLogJoinBy = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_add_log_join_by, "field 'tvAddLogJoinBy'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_plan, "field 'tvPlan'", TextView.class);
    target.tvNextVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_next_visit_date, "field 'tvNextVisitDate'", TextView.class);
    target.tvTakeOutDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_take_out_date, "field 'tvTakeOutDate'", TextView.class);
    target.tvTakeInDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_take_in_date, "field 'tvTakeInDate'", TextView.class);
    target.tvTakeOutByContract = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_take_out_by_contract, "field 'tvTakeOutByContract'", TextView.class);
    target.tvTakeOutByVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_take_out_by_vehicle, "field 'tvTakeOutByVehicle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_reason, "field 'tvReason'", TextView.class);
    target.tvTotalVehicle = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_total_vehicle, "field 'tvTotalVehicle'", TextView.class);
    target.tvTotalRisk = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_total_risk, "field 'tvTotalRisk'", TextView.class);
    // The only RecyclerView among these text fields; its type is checked the same way, so a
    // different widget under this id fails at bind time.
    target.rvCustom = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_custom, "field 'rvCustom'", RecyclerView.class);
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_current_balance, "field 'tvCurrentBalance'", TextView.class);
    target.tvSettlementBalance = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_settlement_balance, "field 'tvSettlementBalance'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_currency, "field 'tvCurrency'", TextView.class);
    target.tvCoCode = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_co_code, "field 'tvCoCode'", TextView.class);
    target.tvCoName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_co_name, "field 'tvCoName'", TextView.class);
    target.tvAddLogLocation = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_add_log_location, "field 'tvAddLogLocation'", TextView.class);
    target.tvNearestClientAddress = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_nearest_client_address, "field 'tvNearestClientAddress'", TextView.class);
    target.tvUpdateBy = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_update_by, "field 'tvUpdateBy'", TextView.class);
    target.tvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_update_time, "field 'tvUpdateTime'", TextView.class);
    // findRequiredView returns the untyped view, which is needed for the listener; the description
    // names both the field and the method, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.iv_vehicle_tracking_log_detail_original_image, "field 'ivOriginalImage' and method 'onViewClicked'");
    // castView performs the type check that findRequiredViewAsType does for the other fields; a
    // view that is not an ImageView throws here.
    target.ivOriginalImage = Utils.castView(view, R.id.iv_vehicle_tracking_log_detail_original_image, "field 'ivOriginalImage'", ImageView.class);
    viewIvOriginalImage = view;
    // The debouncing listener drops a click that arrives before it is re-enabled on the main
    // thread, so a quick double tap triggers the handler at most once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so the activity's single handler can tell this image
        // apart from the top bar button by its id.
        target.onViewClicked(v);
      }
    });
    // A separate list of original images, distinct from the single ivOriginalImage view above.
    target.rvOriginalImage = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_original_image, "field 'rvOriginalImage'", RecyclerView.class);
    target.rvLogImage = Utils.findRequiredViewAsType(source, R.id.rv_vehicle_tracking_log_detail_log_image, "field 'rvLogImage'", RecyclerView.class);
    target.tvVerify = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_verify, "field 'tvVerify'", TextView.class);
    target.tvComments = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_log_detail_comment, "field 'tvComments'", TextView.class);
    // This view is bound only for its click, so nothing is stored on the target; the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewBtnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Goes to the same handler as the image click; the two cases differ only in the view
        // passed in.
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise null the fields again and call methods
    // on view references that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing every field releases the views, and any later use of these fields fails with a null
    // reference rather than reaching a detached layout.
    target.tvTopbarTitle = null;
    target.tvAssetsSn = null;
    target.tvAssetsName = null;
    target.tvCertificationType = null;
    target.tvYear = null;
    target.tvOwnerPrice = null;
    target.tvOnlinePrice = null;
    target.tvMarketPrice = null;
    target.tvEvaluationPrice = null;
    target.tvForcePrice = null;
    target.tvDisburseDate = null;
    target.tvAddLogDate = null;
    target.tvCurrentKilometerCounterLogMile = null;
    target.tvVehicleLocation = null;
    target.tvVehicleResult = null;
    target.tvNumberOfVisited = null;
    target.tvVisitRemark = null;
    target.tvAddLogJoinBy = null;
    target.tvPlan = null;
    target.tvNextVisitDate = null;
    target.tvTakeOutDate = null;
    target.tvTakeInDate = null;
    target.tvTakeOutByContract = null;
    target.tvTakeOutByVehicle = null;
    target.tvReason = null;
    target.tvTotalVehicle = null;
    target.tvTotalRisk = null;
    target.rvCustom = null;
    target.tvCurrentBalance = null;
    target.tvSettlementBalance = null;
    target.tvCurrency = null;
    target.tvCoCode = null;
    target.tvCoName = null;
    target.tvAddLogLocation = null;
    target.tvNearestClientAddress = null;
    target.tvUpdateBy = null;
    target.tvUpdateTime = null;
    target.ivOriginalImage = null;
    target.rvOriginalImage = null;
    target.rvLogImage = null;
    target.tvVerify = null;
    target.tvComments = null;

    // Each anonymous listener captures the target, so detaching them stops the views from keeping
    // the activity reachable.
    viewIvOriginalImage.setOnClickListener(null);
    viewIvOriginalImage = null;
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;

    // Cleared last so the guard at the start of unbind trips on any later call.
    this.target = null;
  }
}
