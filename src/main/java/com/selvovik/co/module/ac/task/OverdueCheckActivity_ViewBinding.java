/*
 * Binds the overdue-check screen's views to fields of an OverdueCheckActivity, and sends clicks on
 * ten of those views to the activity's single onViewClicked(View) handler. The constructor looks
 * up each view by id in source, casting it where the target field has a specific type. It keeps
 * every clickable view in a private field, so unbind can later detach the listeners. Construction
 * must come before unbind, and unbind works only once: it nulls target, so a second call throws
 * IllegalStateException. Each lookup is required and receives a description string naming the
 * field or method, which appears in the error raised when the id is absent or the view has the
 * wrong type.
 */
package com.selvovik.co.module.ac.task;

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
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type parameter lets the same binding fill the fields of OverdueCheckActivity or of any
 * subclass.
 */
public class OverdueCheckActivity_ViewBinding<T extends OverdueCheckActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its "already cleared" marker.
   */
  protected T target;

  /**
   * Kept separately from the target's own fields because unbind clears those first and still needs
   * these views to remove their listeners.
   */
  private View tvTopbarRightView;

  private View tvCheckingView;

  private View tvDoneView;

  private View tvPromiseView;

  private View editFromView;

  private View editEndView;

  /**
   * The four views from here down are bound for clicks only and have no field on the target, so
   * these fields are the only references this class keeps to them.
   */
  private View btnTopbarLeftView;

  private View btnOverdueSearchView;

  private View btnBackView;

  private View btnNextView;

  /**
   * Must run on the UI thread, because it sets listeners on live views.
   */
  @UiThread
  public OverdueCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field assignment and a click
    // listener.
    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    // The description names both the field and the method, because this one view supplies both
    // bindings.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    tvTopbarRightView = view;
    // ButterKnife's DebouncingOnClickListener collapses rapid repeat taps, so onViewClicked is not
    // invoked several times for one burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checking, "field 'tvChecking' and method 'onViewClicked'");
    target.tvChecking = Utils.castView(view, R.id.tv_checking, "field 'tvChecking'", TextView.class);
    tvCheckingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onViewClicked'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    tvDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are plain View fields, so findRequiredView's result is assigned without a cast.
    target.viewChecking = Utils.findRequiredView(source, R.id.view_checking, "field 'viewChecking'");
    target.viewDone = Utils.findRequiredView(source, R.id.view_done, "field 'viewDone'");
    target.viewPromise = Utils.findRequiredView(source, R.id.view_promise, "field 'viewPromise'");
    view = Utils.findRequiredView(source, R.id.tv_promise, "field 'tvPromise' and method 'onViewClicked'");
    target.tvPromise = Utils.castView(view, R.id.tv_promise, "field 'tvPromise'", TextView.class);
    tvPromiseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDateSearch = Utils.findRequiredViewAsType(source, R.id.ll_overdue_date_search, "field 'llDateSearch'", LinearLayout.class);
    // The edit_from and edit_end views are cast to TextView, so they act as tappable labels that
    // route to onViewClicked rather than as typing fields.
    view = Utils.findRequiredView(source, R.id.edit_from, "field 'editFromDate' and method 'onViewClicked'");
    target.editFromDate = Utils.castView(view, R.id.edit_from, "field 'editFromDate'", TextView.class);
    editFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end, "field 'editEndDate' and method 'onViewClicked'");
    target.editEndDate = Utils.castView(view, R.id.edit_end, "field 'editEndDate'", TextView.class);
    editEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvOverdue = Utils.findRequiredViewAsType(source, R.id.rv_overdue_checking, "field 'rvOverdue'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.dseBranch = Utils.findRequiredViewAsType(source, R.id.dse_branch, "field 'dseBranch'", DownSelectEditor.class);
    target.dseDayLate = Utils.findRequiredViewAsType(source, R.id.dse_day_late, "field 'dseDayLate'", DownSelectEditor.class);
    target.dseFallingDueFullyPaid = Utils.findRequiredViewAsType(source, R.id.dse_falling_due_fully_paid, "field 'dseFallingDueFullyPaid'", DownMultiSelectEditor.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // Binds a method only, so the description string mentions just onViewClicked and no target
    // field is assigned.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overdue_search, "method 'onViewClicked'");
    btnOverdueSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    btnNextView = view;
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
    // Guards against a double unbind; the exception is thrown before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if a later step failed, a retry would be rejected rather
    // than partly repeated.
    this.target = null;

    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvChecking = null;
    target.tvDone = null;
    target.viewChecking = null;
    target.viewDone = null;
    target.viewPromise = null;
    target.tvPromise = null;
    target.llDateSearch = null;
    target.editFromDate = null;
    target.editEndDate = null;
    target.rvOverdue = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.dseBranch = null;
    target.dseDayLate = null;
    target.dseFallingDueFullyPaid = null;
    target.etSearch = null;

    // Removing each listener drops the anonymous listener's reference to target, so the clicked
    // views no longer keep the activity reachable.
    tvTopbarRightView.setOnClickListener(null);
    tvTopbarRightView = null;
    tvCheckingView.setOnClickListener(null);
    tvCheckingView = null;
    tvDoneView.setOnClickListener(null);
    tvDoneView = null;
    tvPromiseView.setOnClickListener(null);
    tvPromiseView = null;
    editFromView.setOnClickListener(null);
    editFromView = null;
    editEndView.setOnClickListener(null);
    editEndView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnOverdueSearchView.setOnClickListener(null);
    btnOverdueSearchView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
