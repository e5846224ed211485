/*
 * Connects UpdateActivity to its layout. The constructor finds the seven views the activity reads:
 * the title, the hint and progress panels, the progress bar and its text, and the version and
 * remark. It also sends the top-bar back button and the confirm button to the shared onClick
 * through debouncing listeners. Each findRequired lookup throws if its view is missing or has
 * another type. unbind clears every field and listener once and throws IllegalStateException on a
 * repeat call.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.selvovik.co.R;

public class UpdateActivity_ViewBinding<T extends UpdateActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the top-bar back button so that unbind can detach its listener.
   */
  private View view2131296549;

  /**
   * Holds the confirm button for the same reason.
   */
  private View view2131296555;

  @UiThread
  public UpdateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRlProgress = Utils.findRequiredViewAsType(source, R.id.rl_update_progress, "field 'mRlProgress'", RelativeLayout.class);
    target.mRlHint = Utils.findRequiredViewAsType(source, R.id.rl_update_hint, "field 'mRlHint'", RelativeLayout.class);
    target.mNumberProgress = Utils.findRequiredViewAsType(source, R.id.pb_update_progress, "field 'mNumberProgress'", NumberProgressBar.class);
    target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_update_progress, "field 'mTvProgress'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_update_version, "field 'mTvVersion'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_update_remark, "field 'mTvRemark'", TextView.class);
    // No field is bound for this button; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_confirm, "method 'onClick'");
    view2131296555 = view;
    // Confirm and back both forward to one onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.mRlProgress = null;
    target.mRlHint = null;
    target.mNumberProgress = null;
    target.mTvProgress = null;
    target.mTvVersion = null;
    target.mTvRemark = null;

    // Removing the listeners keeps later clicks from reaching an activity whose view fields are
    // now null.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296555.setOnClickListener(null);
    view2131296555 = null;
  }
}
