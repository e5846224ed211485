/*
 * Wires ResetLoginPasswordActivity's view fields and click handler to an inflated layout and
 * reverses that in unbind. The constructor finds each required view in source, checks its type and
 * stores it on target. The back button, the three eye icons and the confirm button also get
 * listeners that all call target.onClick, which picks the action from the view id. Those five
 * views are kept here so unbind can detach their listeners, and unbind may be called only once.
 */
package com.selvovik.co.module.ac.account.password.loginpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ResetLoginPasswordActivity_ViewBinding<T extends ResetLoginPasswordActivity> implements Unbinder {
  /**
   * Activity receiving the views. unbind clears it last, and a second call then fails with
   * IllegalStateException.
   */
  protected T target;

  private View view2131296549;

  private View view2131297193;

  private View view2131297191;

  private View view2131297143;

  private View view2131296512;

  @UiThread
  public ResetLoginPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The panel, right button, title and text fields are bound to the activity but get no listener
    // here.
    target.mRlResetLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_reset_login_password, "field 'mRlResetLoginPassword'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so two
    // quick taps on one of these views give a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'mEditOldPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_old_password, "field 'mIvOldPassword' and method 'onClick'");
    target.mIvOldPassword = Utils.castView(view, R.id.iv_old_password, "field 'mIvOldPassword'", ImageView.class);
    view2131297193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'mEditNewPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_new_password, "field 'mIvNewPassword' and method 'onClick'");
    target.mIvNewPassword = Utils.castView(view, R.id.iv_new_password, "field 'mIvNewPassword'", ImageView.class);
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'mEditConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_password, "field 'mIvConfirmPassword' and method 'onClick'");
    target.mIvConfirmPassword = Utils.castView(view, R.id.iv_confirm_password, "field 'mIvConfirmPassword'", ImageView.class);
    view2131297143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Only the click handler uses the confirm button, so it has no field on the activity, but it
    // is kept here so unbind can detach it.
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
    // Checked first, so a repeated call throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlResetLoginPassword = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditOldPassword = null;
    target.mIvOldPassword = null;
    target.mEditNewPassword = null;
    target.mIvNewPassword = null;
    target.mEditConfirmPassword = null;
    target.mIvConfirmPassword = null;

    // Listeners are detached after the activity's fields are nulled, so the views stop referring
    // to target through the anonymous classes.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131297193.setOnClickListener(null);
    view2131297193 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297143.setOnClickListener(null);
    view2131297143 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;

    this.target = null;
  }
}
