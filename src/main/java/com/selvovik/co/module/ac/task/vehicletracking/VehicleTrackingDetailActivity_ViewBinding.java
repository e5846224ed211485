/*
 * Connects VehicleTrackingDetailActivity's annotated view fields and its onViewClicked handler to
 * the views inside a given source view. The constructor looks up each view by id, stores it on the
 * target, and attaches a DebouncingOnClickListener to the seven clickable views, each forwarding
 * to target.onViewClicked. unbind() undoes this: it clears the target's view fields, removes the
 * seven listeners and drops the target, and a second call throws.
 */
package com.selvovik.co.module.ac.task.vehicletracking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * The type parameter lets the same binding serve a subclass of the activity as its target.
 */
public class VehicleTrackingDetailActivity_ViewBinding<T extends VehicleTrackingDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * These seven fields keep the views that got a click listener, so unbind can detach exactly
   * those listeners.
   */
  private View view2131298873;

  private View view2131296559;

  private View view2131297591;

  private View view2131297590;

  private View view2131296560;

  private View view2131296558;

  private View view2131296549;

  /**
   * Has to run on the UI thread, and every lookup fails with an exception naming the field or
   * method if the id is missing from the source view or has the wrong type.
   */
  @UiThread
  public VehicleTrackingDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that is both looked up and given a listener.
    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    // The top bar right text is both a field and a click source, so it is found once and then
    // cast, which makes the stored field and the listener use the same view.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    view2131298873 = view;
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields: these get a reference on the target but no listener.
    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_contract_sn, "field 'tvContractSn'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_product, "field 'tvProduct'", TextView.class);
    target.tvDisburseDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_disburse_date, "field 'tvDisburseDate'", TextView.class);
    target.tvMaturityDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_maturity_date, "field 'tvMaturityDate'", TextView.class);
    target.tvDisburseAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_disburse_amount, "field 'tvDisburseAmount'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_client_name, "field 'tvClientName'", TextView.class);
    target.tvCurrentBalance = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_current_balance, "field 'tvCurrentBalance'", TextView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_currency, "field 'tvCurrency'", TextView.class);
    target.tvPaidPeriodTotalPeriod = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_paid_period_total_period, "field 'tvPaidPeriodTotalPeriod'", TextView.class);
    target.tvLoanAge = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_loan_age, "field 'tvLoanAge'", TextView.class);
    target.tvTotalOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_total_overdue_amount, "field 'tvTotalOverdueAmount'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_due_date, "field 'tvDueDate'", TextView.class);
    target.tvDueAmount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_due_amount, "field 'tvDueAmount'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvSupportBy = Utils.findRequiredViewAsType(source, R.id.tv_support_by, "field 'tvSupportBy'", TextView.class);
    target.tvSupportExpired = Utils.findRequiredViewAsType(source, R.id.tv_support_expired, "field 'tvSupportExpired'", TextView.class);
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
    target.tvLastLogAddUserName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_last_log_add_user_name, "field 'tvLastLogAddUserName'", TextView.class);
    target.tvLastLogAddDate = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_tracking_detail_last_log_add_date, "field 'tvLastLogAddDate'", TextView.class);
    // Each action button is, like the top bar text, a field and a click source in one lookup.
    view = Utils.findRequiredView(source, R.id.btn_vehicle_tracking_detail_add_log, "field 'btnAddLog' and method 'onViewClicked'");
    target.btnAddLog = Utils.castView(view, R.id.btn_vehicle_tracking_detail_add_log, "field 'btnAddLog'", Button.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vehicle_tracking_detail_add_overdue_log, "field 'btnAddOverDueLog' and method 'onViewClicked'");
    target.btnAddOverDueLog = Utils.castView(view, R.id.btn_vehicle_tracking_detail_add_overdue_log, "field 'btnAddOverDueLog'", Button.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_vehicle_tracking_detail_add_falling_due_log, "field 'btnAddFallingDueLog' and method 'onViewClicked'");
    target.btnAddFallingDueLog = Utils.castView(view, R.id.btn_vehicle_tracking_detail_add_falling_due_log, "field 'btnAddFallingDueLog'", Button.class);
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views only take clicks; the target has no field for them, so only the binding
    // keeps them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vehicle_tracking_detail_contract_sn, "method 'onViewClicked'");
    view2131297591 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vehicle_tracking_detail_client_name, "method 'onViewClicked'");
    view2131297590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice hits this check, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears every view field, so the activity keeps no view references after unbinding.
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvContractSn = null;
    target.tvProduct = null;
    target.tvDisburseDate = null;
    target.tvMaturityDate = null;
    target.tvDisburseAmount = null;
    target.tvClientName = null;
    target.tvCurrentBalance = null;
    target.tvCurrency = null;
    target.tvPaidPeriodTotalPeriod = null;
    target.tvLoanAge = null;
    target.tvTotalOverdueAmount = null;
    target.tvDueDate = null;
    target.tvDueAmount = null;
    target.tvPhoneNumber = null;
    target.tvSupportBy = null;
    target.tvSupportExpired = null;
    target.tvLocationDetail = null;
    target.tvLastLogAddUserName = null;
    target.tvLastLogAddDate = null;
    target.btnAddLog = null;
    target.btnAddOverDueLog = null;
    target.btnAddFallingDueLog = null;

    // Removing the listeners breaks the link from each view back to the target through the
    // anonymous listener objects.
    view2131298873.setOnClickListener(null);
    view2131298873 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131297591.setOnClickListener(null);
    view2131297591 = null;
    view2131297590.setOnClickListener(null);
    view2131297590 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;

    // Marks this binding as cleared for the check at the top of unbind.
    this.target = null;
  }
}
