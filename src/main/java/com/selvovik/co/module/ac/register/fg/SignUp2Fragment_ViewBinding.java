/*
 * Wires the confirm button of SignUp2Fragment to its onClick through a debounced click listener.
 * unbind removes that listener and clears the target; calling it twice throws.
 */
package com.selvovik.co.module.ac.register.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SignUp2Fragment_ViewBinding<T extends SignUp2Fragment> implements Unbinder {
  protected T target;

  private View view2131296536;

  @UiThread
  public SignUp2Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // No field is assigned here; the view is kept only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_sign_up2_confirm, "method 'onClick'");
    view2131296536 = view;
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

    view2131296536.setOnClickListener(null);
    view2131296536 = null;

    this.target = null;
  }
}
