/*
 * Connects the views of the detail layout to the fields of a FallingDueDetailActivity and routes
 * clicks on five views to its onViewClicked. The constructor looks up each view by id, casts it to
 * the field's type and assigns it. For clickable views it also keeps the view in a private field
 * and attaches a DebouncingOnClickListener. unbind reverses all of this, nulling every target
 * field, detaching the listeners and dropping the target, and it may run only once per binding.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * The type parameter lets a subclass of the activity use the same binding.
 */
public class FallingDueDetailActivity_ViewBinding<T extends FallingDueDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value here is how unbind rejects a second
   * call.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener it attached; the same holds for the four view
   * fields below.
   */
  private View viewTopbarRight;

  private View viewAddLog;

  private View viewTopbarLeft;

  private View viewContractSn;

  private View viewClientName;

  /**
   * source is the root the ids are searched in. findRequiredView and findRequiredViewAsType throw
   * if an id is missing or the view has another type, and the quoted text names the field or
   * method in that message.
   */
  @UiThread
  public FallingDueDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which must be both cast into its field and kept for its
    // listener.
    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    viewTopbarRight = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession after one it has
    // handled, so a fast double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_contract_sn, "field 'tvContractSn'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_product, "field 'tvProduct'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_due_date, "field 'tvDueDate'", TextView.class);
    target.tvClientName = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_client_name, "field 'tvClientName'", TextView.class);
    target.tvPrinciple = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_principle, "field 'tvPrinciple'", TextView.class);
    target.tvInterest = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_interest, "field 'tvInterest'", TextView.class);
    target.tvOperationFee = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_operation_fee, "field 'tvOperationFee'", TextView.class);
    target.tvPenalty = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_penalty, "field 'tvPenalty'", TextView.class);
    target.tvTotalInstallmentAmount = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_total_installment_amount, "field 'tvTotalInstallmentAmount'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_period, "field 'tvPeriod'", TextView.class);
    target.tvLoanBalance = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_loan_balance, "field 'tvLoanBalance'", TextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_phone_number, "field 'tvPhoneNumber'", TextView.class);
    // A plain View is enough for the dividers, because only their visibility changes.
    target.viewSupportBy = Utils.findRequiredView(source, R.id.view_support_by, "field 'viewSupportBy'");
    target.llSupportBy = Utils.findRequiredViewAsType(source, R.id.ll_support_by, "field 'llSupportBy'", LinearLayout.class);
    target.tvSupportBy = Utils.findRequiredViewAsType(source, R.id.tv_support_by, "field 'tvSupportBy'", TextView.class);
    target.viewSupportExpired = Utils.findRequiredView(source, R.id.view_support_expired, "field 'viewSupportExpired'");
    target.llSupportExpired = Utils.findRequiredViewAsType(source, R.id.ll_support_expired, "field 'llSupportExpired'", LinearLayout.class);
    target.tvSupportExpired = Utils.findRequiredViewAsType(source, R.id.tv_support_expired, "field 'tvSupportExpired'", TextView.class);
    target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
    target.tvLastLogAddUserName = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_last_log_add_user_name, "field 'tvLastLogAddUserName'", TextView.class);
    target.tvLastLogAddDate = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_detail_last_log_add_date, "field 'tvLastLogAddDate'", TextView.class);
    target.llFullPaidDate = Utils.findRequiredViewAsType(source, R.id.ll_falling_due_full_paid_date, "field 'llFullPaidDate'", LinearLayout.class);
    target.tvFullPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_full_paid_date, "field 'tvFullPaidDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_falling_due_detail_add_log, "field 'btnAddLog' and method 'onViewClicked'");
    target.btnAddLog = Utils.castView(view, R.id.btn_falling_due_detail_add_log, "field 'btnAddLog'", Button.class);
    viewAddLog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_topbar_left and the two rows below have no field in the activity, so only their listener
    // is attached and kept.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_falling_due_detail_contract_sn, "method 'onViewClicked'");
    viewContractSn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_falling_due_detail_client_name, "method 'onViewClicked'");
    viewClientName = view;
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
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvContractSn = null;
    target.tvProduct = null;
    target.tvDueDate = null;
    target.tvClientName = null;
    target.tvPrinciple = null;
    target.tvInterest = null;
    target.tvOperationFee = null;
    target.tvPenalty = null;
    target.tvTotalInstallmentAmount = null;
    target.tvPeriod = null;
    target.tvLoanBalance = null;
    target.tvPhoneNumber = null;
    target.viewSupportBy = null;
    target.llSupportBy = null;
    target.tvSupportBy = null;
    target.viewSupportExpired = null;
    target.llSupportExpired = null;
    target.tvSupportExpired = null;
    target.tvLocationDetail = null;
    target.tvLastLogAddUserName = null;
    target.tvLastLogAddDate = null;
    target.llFullPaidDate = null;
    target.tvFullPaidDate = null;
    target.btnAddLog = null;

    // Each listener is removed before its reference is dropped, so the views no longer hold a
    // callback into the activity.
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewAddLog.setOnClickListener(null);
    viewAddLog = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewContractSn.setOnClickListener(null);
    viewContractSn = null;
    viewClientName.setOnClickListener(null);
    viewClientName = null;

    // Cleared last, so a later unbind call fails at the check above.
    this.target = null;
  }
}
