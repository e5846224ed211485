/*
 * Binds the five views of OverduePromiseListActivity and routes clicks from four of them, the two
 * date fields, the search button and the back button, through debouncing listeners to the single
 * onViewClicked(View), which switches on the view id. unbind, allowed once, nulls the fields and
 * detaches all four listeners.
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

public class OverduePromiseListActivity_ViewBinding<T extends OverduePromiseListActivity> implements Unbinder {
  protected T target;

  /**
   * Each stored view is kept only so unbind can remove the listener set on it.
   */
  private View editFromView;

  private View editEndView;

  private View btnSearchView;

  private View btnTopbarLeftView;

  @UiThread
  public OverduePromiseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The date fields are both bound fields and click sources, so each is found once, cast, and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.edit_from, "field 'editFrom' and method 'onViewClicked'");
    target.editFrom = Utils.castView(view, R.id.edit_from, "field 'editFrom'", TextView.class);
    editFromView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end, "field 'editEnd' and method 'onViewClicked'");
    target.editEnd = Utils.castView(view, R.id.edit_end, "field 'editEnd'", TextView.class);
    editEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three are fields only, with no click binding.
    target.rvOverdue = Utils.findRequiredViewAsType(source, R.id.rv_overdue, "field 'rvOverdue'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTitle'", TextView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // Search and back have no field on the target; only their clicks are bound.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same method, so the clicked view must be passed for the id
        // switch to work.
        target.onViewClicked(v);
      }
    });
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
    // A second unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editFrom = null;
    target.editEnd = null;
    target.rvOverdue = null;
    target.tvTitle = null;
    target.tvNoData = null;

    // Detaching every listener stops the views from keeping the target alive through the anonymous
    // listeners.
    editFromView.setOnClickListener(null);
    editFromView = null;
    editEndView.setOnClickListener(null);
    editEndView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
  }
}
