/*
 * Binds TradingSetInputActivity's annotated fields to views inside the given source view and
 * routes clicks on the back and confirm buttons to the activity's onClick. Each lookup goes
 * through Butter Knife's required-view helpers, which throw when an id is absent or the view has
 * the wrong type; the quoted descriptions name the field or method in that error. The two
 * clickable views are kept in private fields so unbind can detach their listeners. unbind works
 * once: it nulls the activity's fields and this binding's references, and a second call throws.
 */
package com.selvovik.co.module.ac.account.password.trading;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.VerificationCodeInput;

public class TradingSetInputActivity_ViewBinding<T extends TradingSetInputActivity> implements Unbinder {
  protected T target;

  private View view2131296549;

  private View view2131296407;

  @UiThread
  public TradingSetInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_trading_set_input, "field 'mLinearLayout'", LinearLayout.class);
    // The back button is both a field and a click target, so it is found once and then cast, and
    // the field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // fast double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditLoginCode = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'mEditLoginCode'", EditText.class);
    target.mEditNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'mEditNewPassword'", VerificationCodeInput.class);
    target.mEditConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'mEditConfirmPassword'", VerificationCodeInput.class);
    // The confirm button has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
    view2131296407 = view;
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

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditLoginCode = null;
    target.mEditNewPassword = null;
    target.mEditConfirmPassword = null;

    // The listeners are removed so these views stop holding the anonymous listeners, which reach
    // back to the activity through target.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296407.setOnClickListener(null);
    view2131296407 = null;

    this.target = null;
  }
}
