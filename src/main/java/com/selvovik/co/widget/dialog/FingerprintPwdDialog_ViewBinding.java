/*
 * Binds FingerprintPwdDialog's message text, image and confirm button from the source view and
 * forwards debounced button clicks to its onClick. The button view is kept so unbind can detach
 * its listener before nulling the three fields and the target; a repeat unbind throws
 * IllegalStateException.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class FingerprintPwdDialog_ViewBinding<T extends FingerprintPwdDialog> implements Unbinder {
  protected T target;

  private View view2131296432;

  @UiThread
  public FingerprintPwdDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint_pwd_msg, "field 'tvMsg'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_fingerprint_pwd, "field 'ivImage'", ImageView.class);
    // The button is both a field and a click target, so it is looked up once as a View and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_fingerprint_pwd_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_fingerprint_pwd_confirm, "field 'btnConfirm'", SimpleButton.class);
    view2131296432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsg = null;
    target.ivImage = null;
    target.btnConfirm = null;

    // Detaching the listener stops the view from calling back into the dialog after unbinding.
    view2131296432.setOnClickListener(null);
    view2131296432 = null;

    this.target = null;
  }
}
