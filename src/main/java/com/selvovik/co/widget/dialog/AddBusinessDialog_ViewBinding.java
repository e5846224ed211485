/*
 * Binds an AddBusinessDialog's layout to its fields and click handler. The constructor looks up
 * three views by id into the target's fields and wires two clickable views to the target's onClick
 * through debounced listeners. The binding keeps the target and both clicked views so that unbind
 * can later detach the listeners and null the fields. unbind may run once only, and a second call
 * throws.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AddBusinessDialog_ViewBinding<T extends AddBusinessDialog> implements Unbinder {
  protected T target;

  private View view2131297111;

  private View view2131296347;

  @UiThread
  public AddBusinessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type,
    // so a layout change that drops or retypes these views fails here at bind time.
    target.rlAddBusinessDialog = Utils.findRequiredViewAsType(source, R.id.rl_add_business_dialog, "field 'rlAddBusinessDialog'", RelativeLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_add_business_name, "field 'mEtName'", EditText.class);
    target.mEtIncome = Utils.findRequiredViewAsType(source, R.id.et_add_business_income, "field 'mEtIncome'", EditText.class);
    // The cancel icon gets no field on the target; it is held only in this binding so unbind can
    // reach it.
    view = Utils.findRequiredView(source, R.id.iv_add_business_cancel, "method 'onClick'");
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_business_next, "method 'onClick'");
    view2131296347 = view;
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
    // The guard makes unbind one-shot, since target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlAddBusinessDialog = null;
    target.mEtName = null;
    target.mEtIncome = null;

    // Each listener is removed before its view reference is dropped, so the view stops holding the
    // anonymous listener, which in turn holds the target.
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131296347.setOnClickListener(null);
    view2131296347 = null;

    this.target = null;
  }
}
