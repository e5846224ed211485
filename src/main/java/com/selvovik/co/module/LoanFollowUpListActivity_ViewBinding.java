package com.selvovik.co.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * Binds the follow-up list's top bar and tabs into target and routes their clicks to
 * target.onViewClicked (the first commit has no binding for this screen).
 */
public class LoanFollowUpListActivity_ViewBinding<T extends LoanFollowUpListActivity> implements Unbinder {
  /**
   * Holds the screen until unbind. Null marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Holds every view that got a listener, including the left button, which has no field on target.
   * Without this array, unbind could not reach that button.
   */
  private View[] clickViews;

  @UiThread
  public LoanFollowUpListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call throws when the id is missing or has the wrong type. The quoted text
    // names the field or method in that error.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.btnTopbarRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'", ImageButton.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'", TextView.class);
    target.viewNew = Utils.findRequiredView(source, R.id.view_pending, "field 'viewNew'");
    target.tvPending = Utils.findRequiredViewAsType(source, R.id.tv_pending, "field 'tvPending' and method 'onViewClicked'", TextView.class);
    target.viewPending = Utils.findRequiredView(source, R.id.view_approve, "field 'viewPending'");
    target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_Agree, "field 'tvAgree' and method 'onViewClicked'", TextView.class);
    target.viewAgree = Utils.findRequiredView(source, R.id.view_reject, "field 'viewAgree'");

    // Looked up only so that clicks on it reach onViewClicked.
    View btnTopbarLeft = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    clickViews = new View[]{btnTopbarLeft, target.btnTopbarRight, target.tvNew, target.tvPending, target.tvAgree};
    for (View view : clickViews) {
      // The debouncing listener drops a click that follows another before its reset runs. A double
      // tap therefore calls onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check makes a second unbind fail loudly instead of clearing nothing.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.btnTopbarRight = null;
    target.tvNew = null;
    target.viewNew = null;
    target.tvPending = null;
    target.viewPending = null;
    target.tvAgree = null;
    target.viewAgree = null;

    // Listeners are removed before the array is dropped, because the array is the only reference
    // to the left button.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    // Cleared last, so a later unbind call hits the IllegalStateException above.
    this.target = null;
  }
}
