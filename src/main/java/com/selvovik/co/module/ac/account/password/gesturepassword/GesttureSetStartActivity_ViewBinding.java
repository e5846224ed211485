/*
 * Connects GesttureSetStartActivity's annotated fields and its onClick handler to the views of an
 * inflated layout, and undoes that in unbind. The constructor looks up each required view in
 * source, casts it to the field's type and assigns it. The five clickable views are also kept in
 * private fields, each with a listener that forwards to target.onClick, which tells them apart by
 * view id. unbind may run only once, and it clears both the activity's view fields and the stored
 * listeners.
 */
package com.selvovik.co.module.ac.account.password.gesturepassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class GesttureSetStartActivity_ViewBinding<T extends GesttureSetStartActivity> implements Unbinder {
  /**
   * Activity being bound. It is nulled last in unbind, so a second unbind call sees null and
   * throws.
   */
  protected T target;

  private View view2131296549;

  private View view2131298510;

  private View view2131298508;

  private View view2131297171;

  private View view2131296512;

  @UiThread
  public GesttureSetStartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.genture_layout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it after the
    // current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_gesture_password_forgot, "field 'mTvForgotPassword' and method 'onClick'");
    target.mTvForgotPassword = Utils.castView(view, R.id.tv_gesture_password_forgot, "field 'mTvForgotPassword'", TextView.class);
    view2131298508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_gesture_password_login_password, "field 'mRlLoginPassword'", RelativeLayout.class);
    target.mEditLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_gesture_password_login_password, "field 'mEditLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_gesture_password_login_password, "field 'mIvLoginPasssword' and method 'onClick'");
    target.mIvLoginPasssword = Utils.castView(view, R.id.iv_gesture_password_login_password, "field 'mIvLoginPasssword'", ImageView.class);
    view2131297171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The set and confirm views only need a click handler, so no activity field receives them.
    // They are still stored here so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.tv_gesture_password_set, "method 'onClick'");
    view2131298510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_login_password_confirm, "method 'onClick'");
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvForgotPassword = null;
    target.mRlLoginPassword = null;
    target.mEditLoginPassword = null;
    target.mIvLoginPasssword = null;

    // Removing the listeners means the views no longer refer to the activity through the anonymous
    // listener classes.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131298508.setOnClickListener(null);
    view2131298508 = null;
    view2131297171.setOnClickListener(null);
    view2131297171 = null;
    view2131298510.setOnClickListener(null);
    view2131298510 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;

    this.target = null;
  }
}
