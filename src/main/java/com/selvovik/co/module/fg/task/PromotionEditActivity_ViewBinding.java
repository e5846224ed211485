/*
 * Binds the views of a PromotionEditActivity layout to that activity's fields and sends clicks on
 * ten views to its single onViewClicked method. The constructor looks up each view by id in source
 * and casts it to the field's type. For every view that gets a click listener, it also keeps the
 * view in a private field, so unbind can later detach the listener. unbind clears the activity's
 * fields first, then the listeners, and clears target last, so it may run only once per binding.
 */
package com.selvovik.co.module.fg.task;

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
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * The type parameter lets subclasses of PromotionEditActivity reuse this binding, because the
 * constructor and unbind only touch fields and methods declared on that activity type.
 */
public class PromotionEditActivity_ViewBinding<T extends PromotionEditActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how unbind detects
   * that the bindings are already gone.
   */
  protected T target;

  /**
   * Each private View field below holds a view that received a click listener; they exist only so
   * unbind can remove those listeners.
   */
  private View viewClientAddress;

  private View viewCountryCode;

  private View viewClientCurrency;

  private View viewCheckPending;

  private View viewCheckApprove;

  private View viewCheckReject;

  private View viewAddDetail;

  private View viewTopbarLeft;

  private View viewLogHistory;

  private View viewSubmit;

  /**
   * Every lookup is required: a missing id or a wrong view type raises an error, and the quoted
   * text names the field or method in that error. Must run on the UI thread.
   */
  @UiThread
  public PromotionEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, because the raw view is needed both to cast into the target
    // field and to attach the listener.
    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.editClientName = Utils.findRequiredViewAsType(source, R.id.edit_client_name, "field 'editClientName'", EditText.class);
    target.editClientPhone = Utils.findRequiredViewAsType(source, R.id.edit_client_phone, "field 'editClientPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_client_address, "field 'tvClientAddress' and method 'onViewClicked'");
    target.tvClientAddress = Utils.castView(view, R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
    viewClientAddress = view;
    // DebouncingOnClickListener passes only the first of several rapid clicks to doClick. Every
    // listener here calls the same target.onViewClicked, which must tell the views apart by v's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editClientLoanSize = Utils.findRequiredViewAsType(source, R.id.edit_client_loan_size, "field 'editClientLoanSize'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
    target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
    viewCountryCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.down_client_currency, "field 'downClientCurrency' and method 'onViewClicked'");
    target.downClientCurrency = Utils.castView(view, R.id.down_client_currency, "field 'downClientCurrency'", DownSelectEditor.class);
    viewClientCurrency = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three check boxes are bound like the other clickable views; onViewClicked decides which
    // one stays checked.
    view = Utils.findRequiredView(source, R.id.check_pending, "field 'checkPending' and method 'onViewClicked'");
    target.checkPending = Utils.castView(view, R.id.check_pending, "field 'checkPending'", CheckBox.class);
    viewCheckPending = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_approve, "field 'checkApprove' and method 'onViewClicked'");
    target.checkApprove = Utils.castView(view, R.id.check_approve, "field 'checkApprove'", CheckBox.class);
    viewCheckApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_reject, "field 'checkReject' and method 'onViewClicked'");
    target.checkReject = Utils.castView(view, R.id.check_reject, "field 'checkReject'", CheckBox.class);
    viewCheckReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound without a listener, so they need no private field for unbind.
    target.editDetail = Utils.findRequiredViewAsType(source, R.id.edit_detail, "field 'editDetail'", EditText.class);
    target.tvLogHistory = Utils.findRequiredViewAsType(source, R.id.tv_log_history, "field 'tvLogHistory'", TextView.class);
    target.rvLogHistory = Utils.findRequiredViewAsType(source, R.id.rv_log_history, "field 'rvLogHistory'", RecyclerView.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    target.llShowImage = Utils.findRequiredViewAsType(source, R.id.ll_show_image, "field 'llShowImage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_detail, "field 'llAddDetail' and method 'onViewClicked'");
    target.llAddDetail = Utils.castView(view, R.id.ll_add_detail, "field 'llAddDetail'", LinearLayout.class);
    viewAddDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llSubmit'", LinearLayout.class);
    // The back button, the log-history row and the submit button have no field on the activity.
    // They are only looked up, listened to and remembered here.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_log_history, "method 'onViewClicked'");
    viewLogHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    // Read into a local variable so the null check and the clearing below work on one reference.
    T target = this.target;
    // A second unbind call fails here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields stops it from holding views once the bindings are released.
    target.tvTopbarTitle = null;
    target.editClientName = null;
    target.editClientPhone = null;
    target.tvClientAddress = null;
    target.editClientLoanSize = null;
    target.tvCountryCode = null;
    target.downClientCurrency = null;
    target.checkPending = null;
    target.checkApprove = null;
    target.checkReject = null;
    target.editDetail = null;
    target.tvLogHistory = null;
    target.rvLogHistory = null;
    target.rvImageShowPhoto = null;
    target.llShowImage = null;
    target.llAddDetail = null;
    target.llSubmit = null;

    // Each anonymous listener captures target, so detaching it stops the views from keeping the
    // activity reachable.
    viewClientAddress.setOnClickListener(null);
    viewClientAddress = null;
    viewCountryCode.setOnClickListener(null);
    viewCountryCode = null;
    viewClientCurrency.setOnClickListener(null);
    viewClientCurrency = null;
    viewCheckPending.setOnClickListener(null);
    viewCheckPending = null;
    viewCheckApprove.setOnClickListener(null);
    viewCheckApprove = null;
    viewCheckReject.setOnClickListener(null);
    viewCheckReject = null;
    viewAddDetail.setOnClickListener(null);
    viewAddDetail = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewLogHistory.setOnClickListener(null);
    viewLogHistory = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // Cleared last, so a later call to unbind hits the check above.
    this.target = null;
  }
}
