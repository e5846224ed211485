/*
 * Attaches ForgotPasswordActivity's five view fields to views found by id under source. It also
 * wires three clickable views to the activity's single onClick through debouncing listeners, and
 * onClick tells them apart by view id. It keeps each clickable view so unbind can detach its
 * listener later. unbind clears the fields, the listeners and the target, in that order.
 */
package com.selvovik.co.module.ac.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class ForgotPasswordActivity_ViewBinding<T extends ForgotPasswordActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  private View viewPhoneCode;

  private View viewGetCode;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click listener. The quoted description names both
    // of them so that a missing view can be reported clearly.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The right top-bar button and the title are bound as fields only, so they get no click
    // handling here.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_forgot_password_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_forgot_password_phone_code, "field 'mTvPhoneCode'", TextView.class);
    viewPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_forgot_password_confirm, "field 'mBtnConfirm'", SimpleButton.class);
    // The get-code button has a listener but no field, so it is kept only in viewGetCode for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.btn_sign_up1_get_code, "method 'onClick'");
    viewGetCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call this once. The target is nulled last, so a second call throws IllegalStateException. Each
   * listener is set to null so that the views stop referencing the activity once the bindings are
   * gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvPhoneCode = null;
    target.mBtnConfirm = null;

    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewPhoneCode.setOnClickListener(null);
    viewPhoneCode = null;
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;

    this.target = null;
  }
}
