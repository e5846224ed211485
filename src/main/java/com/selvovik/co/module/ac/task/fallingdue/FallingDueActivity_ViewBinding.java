/*
 * Connects a falling-due list screen to its layout using the Butter Knife library: the constructor
 * looks up each view by its resource id in the given root view, stores it in the activity's
 * fields, and attaches debounced click listeners that all forward to the activity's single
 * onViewClicked handler. The eight views that receive listeners are also kept in private fields
 * here so that unbind can detach them later. The constructor must run first, on the UI thread.
 * unbind may then be called exactly once, clearing both the activity's fields and the listeners.
 */
package com.selvovik.co.module.ac.task.fallingdue;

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
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FallingDueActivity_ViewBinding<T extends FallingDueActivity> implements Unbinder {
  /**
   * The bound activity; it becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * These view fields exist only so unbind can remove the click listeners, including on views the
   * activity keeps no field for.
   */
  private View topbarRightClickView;

  private View checkingClickView;

  private View doneClickView;

  private View promiseClickView;

  private View fromDateClickView;

  private View endDateClickView;

  /**
   * The back and search buttons get a listener but no activity field, so this class holds the only
   * reference kept for them.
   */
  private View backClickView;

  private View searchClickView;

  /**
   * Every lookup is required: if the layout lacks an id or the view has the wrong type, Butter
   * Knife throws. Fields assigned before the failure stay set, and no binding object is returned.
   */
  @UiThread
  public FallingDueActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    // The description string is only used in the exception message when the view is missing or of
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    topbarRightClickView = view;
    // A debouncing listener drops further clicks until the current one has been handled, so a
    // double tap cannot call onViewClicked twice. Every click funnels into the same handler, which
    // can only tell the sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checking, "field 'tvChecking' and method 'onViewClicked'");
    target.tvChecking = Utils.castView(view, R.id.tv_checking, "field 'tvChecking'", TextView.class);
    checkingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    doneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_promise, "field 'tvPromise' and method 'onViewClicked'");
    target.tvPromise = Utils.castView(view, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    promiseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three views are stored without a listener or a cast, so the activity sees them only as
    // plain View.
    target.viewChecking = Utils.findRequiredView(source, R.id.view_checking, "field 'viewChecking'");
    target.viewDone = Utils.findRequiredView(source, R.id.view_done, "field 'viewDone'");
    target.viewPromise = Utils.findRequiredView(source, R.id.view_promise, "field 'viewPromise'");
    target.rvChecking = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_checking, "field 'rvChecking'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Custom selector widgets are cast to their concrete classes, so the layout must declare
    // exactly these widget types at these ids.
    target.selectProLogDue = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_pro_log_due, "field 'selectProLogDue'", DownSelectEditor.class);
    target.etDueDays = Utils.findRequiredViewAsType(source, R.id.et_falling_due_due_days, "field 'etDueDays'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_falling_due_from_date, "field 'tvFromDate' and method 'onViewClicked'");
    target.tvFromDate = Utils.castView(view, R.id.tv_falling_due_from_date, "field 'tvFromDate'", TextView.class);
    fromDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_falling_due_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_falling_due_end_date, "field 'tvEndDate'", TextView.class);
    endDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.selectLastRepaymentBehavior = Utils.findRequiredViewAsType(source, R.id.tv_falling_due_last_repayment_behavior, "field 'selectLastRepaymentBehavior'", DownSelectEditor.class);
    target.cbDate = Utils.findRequiredViewAsType(source, R.id.cb_falling_due_date, "field 'cbDate'", CheckBox.class);
    target.llDueDays = Utils.findRequiredViewAsType(source, R.id.ll_falling_due_due_days, "field 'llDueDays'", LinearLayout.class);
    target.llFromEndDays = Utils.findRequiredViewAsType(source, R.id.ll_falling_due_from_end_date, "field 'llFromEndDays'", LinearLayout.class);
    target.dseFallingDueFullyPaid = Utils.findRequiredViewAsType(source, R.id.dse_falling_due_fully_paid, "field 'dseFallingDueFullyPaid'", DownMultiSelectEditor.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // No field is assigned here; the view is bound for its click only.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_falling_due_search, "method 'onViewClicked'");
    searchClickView = view;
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
    // Calling unbind twice fails fast instead of hitting the already-nulled click-view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the activity's view fields keeps the activity from holding the view tree after
    // unbinding.
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvChecking = null;
    target.tvDone = null;
    target.tvPromise = null;
    target.viewChecking = null;
    target.viewDone = null;
    target.viewPromise = null;
    target.rvChecking = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.selectProLogDue = null;
    target.etDueDays = null;
    target.tvFromDate = null;
    target.tvEndDate = null;
    target.selectLastRepaymentBehavior = null;
    target.cbDate = null;
    target.llDueDays = null;
    target.llFromEndDays = null;
    target.dseFallingDueFullyPaid = null;
    target.etSearch = null;

    // The anonymous listeners capture the activity, so each one is removed from its view before
    // the reference here is dropped.
    topbarRightClickView.setOnClickListener(null);
    topbarRightClickView = null;
    checkingClickView.setOnClickListener(null);
    checkingClickView = null;
    doneClickView.setOnClickListener(null);
    doneClickView = null;
    promiseClickView.setOnClickListener(null);
    promiseClickView = null;
    fromDateClickView.setOnClickListener(null);
    fromDateClickView = null;
    endDateClickView.setOnClickListener(null);
    endDateClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;

    // The target is cleared last, so a failure earlier in this method leaves it set.
    this.target = null;
  }
}
