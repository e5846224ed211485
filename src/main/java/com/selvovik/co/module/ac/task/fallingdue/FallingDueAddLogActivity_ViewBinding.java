/*
 * Binds the add-log form screen's views to its activity using the Butter Knife library. The
 * constructor finds each widget by resource id in the root view, casts it to the type the activity
 * expects, and stores it in the activity's fields. Five clickable views get debounced listeners
 * that all forward to the activity's onViewClicked, and those views are kept here so unbind can
 * detach the listeners. Call the constructor on the UI thread before unbind; unbind works only
 * once.
 */
package com.selvovik.co.module.ac.task.fallingdue;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class FallingDueAddLogActivity_ViewBinding<T extends FallingDueAddLogActivity> implements Unbinder {
  /**
   * The form activity; it is null once unbind has run, which unbind uses to reject a repeat call.
   */
  protected T target;

  /**
   * The five click-view fields are kept solely to clear listeners in unbind.
   */
  private View willPaidDateClickView;

  private View locationClickView;

  /**
   * Back, submit and add-file have no matching activity field, so these references are the only
   * ones this binding keeps for them.
   */
  private View backClickView;

  private View submitClickView;

  private View addFileClickView;

  /**
   * A missing id or a mismatched widget type makes Butter Knife throw partway through. Earlier
   * fields and listeners then stay attached, and no binder is returned.
   */
  @UiThread
  public FallingDueAddLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Here the title must be an AutoMarqueeTextView, unlike a plain TextView lookup, so the layout
    // must use that widget at this id.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.selectType = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_type, "field 'selectType'", DownSelectEditor.class);
    target.selectName = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_name, "field 'selectName'", DownSelectEditor.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_name, "field 'etName'", EditText.class);
    target.llPhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_falling_due_add_log_phone_number, "field 'llPhoneNumber'", LinearLayout.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_add_log_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.etInputPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_input_phone_number, "field 'etInputPhoneNumber'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_reason, "field 'etReason'", EditText.class);
    target.etPromise = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_promise, "field 'etPromise'", EditText.class);
    target.etPaidAmount = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_promise_paid_amount, "field 'etPaidAmount'", EditText.class);
    target.etPossibility = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_possibility, "field 'etPossibility'", EditText.class);
    // This view is both stored and made clickable, so the lookup and the cast are split to reuse
    // the same view for the listener.
    view = Utils.findRequiredView(source, R.id.tv_falling_due_add_log_will_paid_date, "field 'tvWillPaidDate' and method 'onViewClicked'");
    target.tvWillPaidDate = Utils.castView(view, R.id.tv_falling_due_add_log_will_paid_date, "field 'tvWillPaidDate'", TextView.class);
    willPaidDateClickView = view;
    // Debouncing ignores repeat clicks until the current click has been handled, which guards
    // actions such as opening a date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_status, "field 'selectStatus'", DownSelectEditor.class);
    target.selectResult = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_result, "field 'selectResult'", DownSelectEditor.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_falling_due_add_log_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_falling_due_add_log_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_falling_due_add_log_location, "field 'tvLocation'", TextView.class);
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Three RecyclerViews are bound for images, files and extra fields. Their adapters are not set
    // here.
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_add_log_image, "field 'rvImageShowPhoto'", RecyclerView.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_add_log_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
    target.selectOfficer = Utils.findRequiredViewAsType(source, R.id.select_falling_due_add_log_staffs, "field 'selectOfficer'", DownMultiSelectEditor.class);
    target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_add_log_additional_field, "field 'rvAdditionalField'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button forwards to the same onViewClicked as every other clickable view, so the
    // handler must identify it by the view passed in.
    view = Utils.findRequiredView(source, R.id.btn_falling_due_add_log_submit, "method 'onViewClicked'");
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_falling_due_add_log_add_file, "method 'onViewClicked'");
    addFileClickView = view;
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
    // A second call throws here before it can reach the already-cleared click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // All twenty activity fields are nulled so the activity no longer references views after
    // unbinding.
    target.tvTopbarTitle = null;
    target.selectType = null;
    target.selectName = null;
    target.etName = null;
    target.llPhoneNumber = null;
    target.tvPhoneNumber = null;
    target.etInputPhoneNumber = null;
    target.etReason = null;
    target.etPromise = null;
    target.etPaidAmount = null;
    target.etPossibility = null;
    target.tvWillPaidDate = null;
    target.selectStatus = null;
    target.selectResult = null;
    target.etRemark = null;
    target.tvLocation = null;
    target.rvImageShowPhoto = null;
    target.rvUploadFile = null;
    target.selectOfficer = null;
    target.rvAdditionalField = null;

    // Each listener holds the activity, so it is detached before the view reference is dropped.
    willPaidDateClickView.setOnClickListener(null);
    willPaidDateClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    addFileClickView.setOnClickListener(null);
    addFileClickView = null;

    // Nulling the target last marks the binding as cleared for the check above.
    this.target = null;
  }
}
