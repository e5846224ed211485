/*
 * Connects the write-off history screen's layout to the activity. The constructor finds the title
 * and list views by ID, assigns them to target, and adds a debounced back-button listener that
 * calls the no-argument onViewClicked. unbind nulls those fields, removes the listener and clears
 * target.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class WriteOffLogHistoryActivity_ViewBinding<T extends WriteOffLogHistoryActivity> implements Unbinder {
  protected T target;

  private View viewBtnTopbarLeft;

  @UiThread
  public WriteOffLogHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvWriteOffLog = Utils.findRequiredViewAsType(source, R.id.rv_write_off_log, "field 'rvWriteOffLog'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewBtnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the no-argument onViewClicked, since the history screen handles only one clickable
        // view.
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rvWriteOffLog = null;

    // Removing the listener drops the button's reference back to target.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;

    this.target = null;
  }
}
