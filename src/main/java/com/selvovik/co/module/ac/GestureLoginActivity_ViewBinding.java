/*
 * Wires a GestureLoginActivity to its layout: the constructor fills the layout, top-bar and text
 * fields and routes clicks on the forgot-gesture button to the activity's onClick. That button is
 * kept here so unbind can remove its listener and null every field; unbind may run only once.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class GestureLoginActivity_ViewBinding<T extends GestureLoginActivity> implements Unbinder {
  protected T target;

  /**
   * The forgot-gesture button, held only to detach its click listener in unbind.
   */
  private View view2131296468;

  @UiThread
  public GestureLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.login_gesture_layout, "field 'mLinearLayout'", LinearLayout.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvSystem = Utils.findRequiredViewAsType(source, R.id.tv_login_system, "field 'mTvSystem'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_login_hint, "field 'mTvHint'", TextView.class);
    View view;
    // Looked up only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_login_gesture_forgot, "method 'onClick'");
    view2131296468 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvSystem = null;
    target.mTvHint = null;

    view2131296468.setOnClickListener(null);
    view2131296468 = null;

    this.target = null;
  }
}
