/*
 * Butter Knife style binding for GesttureSetInputActivity. The constructor finds each required
 * view in the inflated source and stores it in the activity's fields. Clicks on the back button
 * and the cancel-or-again button go to onClick through debouncing listeners. unbind nulls the
 * fields, detaches both listeners and can be called only once.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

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
import com.selvovik.co.widget.SimpleButton;

public class GesttureSetInputActivity_ViewBinding<T extends GesttureSetInputActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listeners set on them.
   */
  private View btnLeftView;
  private View setButtonView;

  @UiThread
  public GesttureSetInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type, naming
    // the field in the message.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvGestureTitle = Utils.findRequiredViewAsType(source, R.id.tv_set_gesture2_title, "field 'mTvGestureTitle'", TextView.class);
    // One lookup serves both the field and the click handler, since the same view is the button
    // and the click source.
    view = Utils.findRequiredView(source, R.id.tv_set_gesture2_button, "field 'mBtnCancalOrAgain' and method 'onClick'");
    target.mBtnCancalOrAgain = Utils.castView(view, R.id.tv_set_gesture2_button, "field 'mBtnCancalOrAgain'", SimpleButton.class);
    setButtonView = view;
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
    // target is nulled at the end, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvGestureTitle = null;
    target.mBtnCancalOrAgain = null;

    // Clearing the listeners means these views no longer reference the activity through the
    // anonymous classes.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    setButtonView.setOnClickListener(null);
    setButtonView = null;

    this.target = null;
  }
}
