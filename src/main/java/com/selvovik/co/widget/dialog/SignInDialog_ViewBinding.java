/*
 * Connects a SignInDialog to its inflated views. The constructor fills the two text fields and
 * makes the confirm button forward clicks to the dialog's onClick, and unbind undoes all of it.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SignInDialog_ViewBinding<T extends SignInDialog> implements Unbinder {
  protected T target;

  private View confirmButton;

  @UiThread
  public SignInDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or has another type, so the
    // layout must contain both text views.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_location, "field 'tvLocation'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_sign_in_confirm, "method 'onClick'");
    confirmButton = view;
    // The debouncing listener drops rapid repeat clicks before calling the dialog's onClick.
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
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTime = null;
    target.tvLocation = null;

    confirmButton.setOnClickListener(null);
    confirmButton = null;

    this.target = null;
  }
}
