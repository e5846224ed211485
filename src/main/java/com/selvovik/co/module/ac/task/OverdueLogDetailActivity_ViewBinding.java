/*
 * Binds the overdue log detail screen's views from a root view into the fields of an
 * OverdueLogDetailActivity and connects two click handlers, then undoes both on unbind. The
 * constructor finds each required id under source, checks that the view has the expected type, and
 * assigns it to the matching target field. Clicks on the location text and on the top-bar left
 * button both go through debouncing listeners to target.onViewClicked(View). unbind may run only
 * once after construction: it drops the target reference, nulls every bound field and detaches
 * both listeners.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * The type parameter lets a subclass of OverdueLogDetailActivity use this binding; the fields it
 * assigns must be visible to this package.
 */
public class OverdueLogDetailActivity_ViewBinding<T extends OverdueLogDetailActivity> implements Unbinder {
  /**
   * Set for the life of the binding; null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  private View tvLocationView;

  private View btnTopbarLeftView;

  @UiThread
  public OverdueLogDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the layout or the view has a different type, so the layout must contain every id bound here.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvPromise = Utils.findRequiredViewAsType(source, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'tvPaidAmount'", TextView.class);
    target.tvPossibility = Utils.findRequiredViewAsType(source, R.id.tv_possibility, "field 'tvPossibility'", TextView.class);
    target.tvPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_paid_date, "field 'tvPaidDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_status, "field 'tvStatus'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_result, "field 'tvResult'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_remark, "field 'tvRemark'", TextView.class);
    // This view is both a bound field and a click source, so it is found once and then cast, and
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeat clicks before forwarding one to
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so the target can tell the location text from the
        // back button by its id.
        target.onViewClicked(v);
      }
    });
    target.rvFile = Utils.findRequiredViewAsType(source, R.id.rv_overdue_log_detail_attachment_file, "field 'rvFile'", RecyclerView.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    target.tvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_overdue_log_detail_staffs, "field 'tvOfficer'", TextView.class);
    target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_overdue_log_detail_additional_field, "field 'rvAdditionalField'", RecyclerView.class);
    // The back button has no field on the target; only its click is bound, and the view is kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopbarTitle = null;
    target.tvReason = null;
    target.tvPromise = null;
    target.tvPaidAmount = null;
    target.tvPossibility = null;
    target.tvPaidDate = null;
    target.tvStatus = null;
    target.tvResult = null;
    target.tvRemark = null;
    target.tvLocation = null;
    target.rvFile = null;
    target.rvImageShowPhoto = null;
    target.tvOfficer = null;
    target.rvAdditionalField = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the target, alive.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
  }
}
