/*
 * Binds SignUpActivity's top bar and its four step images by id from source, and forwards clicks
 * on the left top-bar button to the activity's onClick. unbind clears those fields, detaches that
 * one listener, and may succeed only once.
 */
package com.selvovik.co.module.ac.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SignUpActivity_ViewBinding<T extends SignUpActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener, which captures target.
   */
  private View view2131296549;

  @UiThread
  public SignUpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Any of these lookups throws if the id is missing from source or the view has the wrong
    // class.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    // A debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so one tap produces only one back step in onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvSignUp1 = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_1, "field 'mIvSignUp1'", ImageView.class);
    target.mIvSignUp2 = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_2, "field 'mIvSignUp2'", ImageView.class);
    target.mIvSignUp3 = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_3, "field 'mIvSignUp3'", ImageView.class);
    target.mIvSignUp4 = Utils.findRequiredViewAsType(source, R.id.iv_sign_up_4, "field 'mIvSignUp4'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mIvSignUp1 = null;
    target.mIvSignUp2 = null;
    target.mIvSignUp3 = null;
    target.mIvSignUp4 = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;

    this.target = null;
  }
}
