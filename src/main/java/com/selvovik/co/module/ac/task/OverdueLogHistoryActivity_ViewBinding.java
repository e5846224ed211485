/*
 * Binds the title, list and no-data views of OverdueLogHistoryActivity and forwards back-button
 * clicks to its no-argument onViewClicked. unbind, allowed once, nulls those fields and detaches
 * the listener.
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

public class OverdueLogHistoryActivity_ViewBinding<T extends OverdueLogHistoryActivity> implements Unbinder {
  protected T target;

  private View btnTopbarLeftView;

  @UiThread
  public OverdueLogHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type, so the layout must
    // provide all three.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.rvOverdueLog = Utils.findRequiredViewAsType(source, R.id.rv_overdue_log, "field 'rvOverdueLog'", RecyclerView.class);
    target.tvNoDate = Utils.findRequiredViewAsType(source, R.id.tv_overdue_history_no_data, "field 'tvNoDate'", TextView.class);
    View view;
    // The back button is not a field on the target; it is held here only so unbind can detach its
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // No view is passed because the target handles only this one click.
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopbarTitle = null;
    target.rvOverdueLog = null;
    target.tvNoDate = null;

    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
  }
}
