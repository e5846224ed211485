/*
 * Butter Knife style binding for GesttureConfirmActivity. The constructor looks up each required
 * view in the inflated source and assigns it to the activity's package-visible fields. It also
 * routes clicks on the back and forgot buttons to onClick. unbind reverses all of this and may run
 * only once.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class GesttureConfirmActivity_ViewBinding<T extends GesttureConfirmActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listeners set on them.
   */
  private View btnLeftView;
  private View btnForgotView;

  @UiThread
  public GesttureConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent; the quoted text names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnLeftView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'mTvHint'", TextView.class);
    target.gestureConfirmLayout = Utils.findRequiredViewAsType(source, R.id.rl_gesture_confirm, "field 'rl'",RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_login_gesture_forgot, "method 'onClick'");
    btnForgotView = view;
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
    // A second call fails here because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvHint = null;
    target.gestureConfirmLayout = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through these
    // views.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnForgotView.setOnClickListener(null);
    btnForgotView = null;

    this.target = null;
  }
}
