/*
 * Connects the login layout's views to LoginActivity's fields and forwards clicks on four views to
 * its onClick method. The constructor looks up each view by id, failing if a required one is
 * absent, and keeps the clickable views so unbind can remove their listeners. unbind clears the
 * activity's view fields, the listeners and the target, so a second call throws
 * IllegalStateException.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is what marks the bindings as cleared.
   */
  protected T target;

  /**
   * Held only so unbind can detach this view's click listener.
   */
  private View btnLoginView;

  private View btnLoginOnOffPasswordView;

  private View forgotPasswordView;

  private View btnChangePwdView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", SimpleButton.class);
    btnLoginView = view;
    // The debouncing listener ignores clicks that come too quickly after the previous one, so a
    // fast double tap cannot start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvErrorHint = Utils.findRequiredViewAsType(source, R.id.tv_login_error_hint, "field 'mTvErrorHint'", TextView.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'mEditCode'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_login_password, "field 'mEditPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_login_on_off_password, "field 'mBtnOnOrOffPassword' and method 'onClick'");
    target.mBtnOnOrOffPassword = Utils.castView(view, R.id.btn_login_on_off_password, "field 'mBtnOnOrOffPassword'", ImageButton.class);
    btnLoginOnOffPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The forgot-password and change-password views have no activity field; they are stored only
    // for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_login_forgot_password, "method 'onClick'");
    forgotPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_pwd, "method 'onClick'");
    btnChangePwdView = view;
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
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLogin = null;
    target.mTvErrorHint = null;
    target.mEditCode = null;
    target.mEditPassword = null;
    target.mBtnOnOrOffPassword = null;

    // Removing the listeners drops their references to the activity along with the view
    // references.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnLoginOnOffPasswordView.setOnClickListener(null);
    btnLoginOnOffPasswordView = null;
    forgotPasswordView.setOnClickListener(null);
    forgotPasswordView = null;
    btnChangePwdView.setOnClickListener(null);
    btnChangePwdView = null;

    this.target = null;
  }
}
