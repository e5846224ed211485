/*
 * Binds FallingDueLogHistoryActivity's title, list, refresh layout and empty-state label, plus the
 * back-button click, to views in the inflated layout. unbind reverses this in the same way as the
 * detail screen's binding. It clears each field, detaches the button listener and nulls the
 * target, so a second call throws.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FallingDueLogHistoryActivity_ViewBinding<T extends FallingDueLogHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener that captures target.
   */
  private View view2131296549;

  @UiThread
  public FallingDueLogHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rv_falling_due_log_history, "field 'rvHistory'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_falling_due_log_history, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296549 = view;
    // Debounced, so rapid repeated taps call onViewClicked only once while a click is in progress.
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
    // A cleared binding cannot be unbound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rvHistory = null;
    target.refreshLayout = null;
    target.tvNoData = null;

    // The listener is removed before the reference is dropped so the button no longer holds the
    // activity.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;

    this.target = null;
  }
}
