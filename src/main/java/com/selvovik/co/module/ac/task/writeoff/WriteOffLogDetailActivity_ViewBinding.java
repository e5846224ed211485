/*
 * Connects the write-off detail screen's layout to the activity. The constructor finds each
 * required view in source by ID, casts it to the field's type and assigns it to target. It also
 * attaches debounced click listeners to the location text and the back button, and both call
 * onViewClicked with the clicked view. unbind undoes this by nulling target's view fields,
 * detaching both listeners and clearing target.
 */
package com.selvovik.co.module.ac.task.writeoff;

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

public class WriteOffLogDetailActivity_ViewBinding<T extends WriteOffLogDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewTvLocation;

  private View viewBtnTopbarLeft;

  @UiThread
  public WriteOffLogDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvPromise = Utils.findRequiredViewAsType(source, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_paid_amount, "field 'tvPaidAmount'", TextView.class);
    target.tvPaidOn = Utils.findRequiredViewAsType(source, R.id.tv_paid_on, "field 'tvPaidOn'", TextView.class);
    target.tvLog = Utils.findRequiredViewAsType(source, R.id.tv_log, "field 'tvLog'", TextView.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    // The location view is looked up once as a plain View and then cast, so the same reference
    // becomes the field, the listener holder and viewTvLocation.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewTvLocation = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not open the
    // map twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvPossibility = Utils.findRequiredViewAsType(source, R.id.tv_possibility, "field 'tvPossibility'", TextView.class);
    // The back button has no field on the activity; only its click listener is bound.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewBtnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvReason = null;
    target.tvPromise = null;
    target.tvPaidAmount = null;
    target.tvPaidOn = null;
    target.tvLog = null;
    target.rvImageShowPhoto = null;
    target.tvLocation = null;
    target.tvPossibility = null;

    // Removing the listeners drops the views' references back to target.
    viewTvLocation.setOnClickListener(null);
    viewTvLocation = null;
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;

    this.target = null;
  }
}
