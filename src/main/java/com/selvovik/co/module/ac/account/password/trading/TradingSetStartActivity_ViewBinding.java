/*
 * Binds TradingSetStartActivity's annotated fields to views inside the source view and routes five
 * clickable views to the activity's single onClick, which switches on the view id: the back
 * button, forgot link, eye icon, set option and confirm button. Views come from Butter Knife's
 * required-view helpers, which fail with the quoted field or method description when an id is
 * absent or the view has the wrong type. Each view that gets a listener is also kept in a private
 * field so unbind can remove it. unbind clears the activity's fields, detaches those listeners and
 * finally drops its target, after which any further call throws.
 */
package com.selvovik.co.module.ac.account.password.trading;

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

public class TradingSetStartActivity_ViewBinding<T extends TradingSetStartActivity> implements Unbinder {
  protected T target;

  private View view2131296549;

  private View view2131298880;

  private View view2131297256;

  private View view2131298882;

  private View view2131296512;

  @UiThread
  public TradingSetStartActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.trading_layout, "field 'mLinearLayout'", LinearLayout.class);
    // A view that is both a field and a click target is found once and then cast, so the field and
    // the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_trading_password_forgot, "field 'mTvForgotPassword' and method 'onClick'");
    target.mTvForgotPassword = Utils.castView(view, R.id.tv_trading_password_forgot, "field 'mTvForgotPassword'", TextView.class);
    view2131298880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlLoginPassword = Utils.findRequiredViewAsType(source, R.id.rl_trading_password_login_password, "field 'mRlLoginPassword'", RelativeLayout.class);
    target.mEditLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_trading_password_login_password, "field 'mEditLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_trading_password_login_password, "field 'mIvLoginPasssword' and method 'onClick'");
    target.mIvLoginPasssword = Utils.castView(view, R.id.iv_trading_password_login_password, "field 'mIvLoginPasssword'", ImageView.class);
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The set option and the confirm button have no fields; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_trading_password_set, "method 'onClick'");
    view2131298882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset_login_password_confirm, "method 'onClick'");
    view2131296512 = view;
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
    // A null target means unbind already ran; the check stops a second call from dereferencing the
    // already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvForgotPassword = null;
    target.mRlLoginPassword = null;
    target.mEditLoginPassword = null;
    target.mIvLoginPasssword = null;

    // The listeners are detached after the activity's fields are cleared; this binding's own view
    // references remain usable until each is nulled here.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131298880.setOnClickListener(null);
    view2131298880 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131298882.setOnClickListener(null);
    view2131298882 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;

    this.target = null;
  }
}
