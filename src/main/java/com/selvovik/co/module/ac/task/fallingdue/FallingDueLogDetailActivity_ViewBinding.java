/*
 * Binds FallingDueLogDetailActivity's annotated view fields and its back-button click to views
 * found in the inflated layout, and undoes that binding on unbind. The constructor looks up each
 * id in source, casts it to the field's type, and fails when a required view is missing. The back
 * button is kept in a field so that unbind can detach its listener. unbind nulls every bound field
 * and the target, so a second call throws.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class FallingDueLogDetailActivity_ViewBinding<T extends FallingDueLogDetailActivity> implements Unbinder {
  /**
   * Stays set until unbind. A null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Keeps the back button so unbind can remove the click listener attached in the constructor.
   */
  private View view2131296549;

  @UiThread
  public FallingDueLogDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_type, "field 'tvType'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_name, "field 'tvName'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.tvInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_input_phone_number, "field 'tvInputPhoneNumber'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_reason, "field 'tvReason'", TextView.class);
    target.tvPromise = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_promise, "field 'tvPromise'", TextView.class);
    target.tvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_promise_paid_amount, "field 'tvPaidAmount'", TextView.class);
    target.tvPossibility = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_possibility, "field 'tvPossibility'", TextView.class);
    target.tvWillPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_will_paid_date, "field 'tvWillPaidDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_status, "field 'tvStatus'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_result, "field 'tvResult'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_remark, "field 'tvRemark'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_location, "field 'tvLocation'", TextView.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_log_detail_image, "field 'rvImageShowPhoto'", RecyclerView.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_log_detail_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
    target.tvOfficer = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_staffs, "field 'tvOfficer'", TextView.class);
    target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_log_detail_additional_field, "field 'rvAdditionalField'", RecyclerView.class);
    // The description names the bound method, so a missing button produces an error that points at
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296549 = view;
    // ButterKnife's debouncing listener drops repeated taps that arrive while one click is still
    // being handled, so finish is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is treated as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvType = null;
    target.tvName = null;
    target.tvPhoneNumber = null;
    target.tvInputPhoneNumber = null;
    target.tvReason = null;
    target.tvPromise = null;
    target.tvPaidAmount = null;
    target.tvPossibility = null;
    target.tvWillPaidDate = null;
    target.tvStatus = null;
    target.tvResult = null;
    target.tvRemark = null;
    target.tvLocation = null;
    target.rvImageShowPhoto = null;
    target.rvUploadFile = null;
    target.tvOfficer = null;
    target.rvAdditionalField = null;

    // The listener is an anonymous class that captures target, so it is detached before the view
    // reference is dropped. Otherwise the button would keep the activity reachable.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;

    this.target = null;
  }
}
