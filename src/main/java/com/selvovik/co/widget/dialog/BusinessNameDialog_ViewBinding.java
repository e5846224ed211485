/*
 * Fills BusinessNameDialog's edit field and next button from the source view. Debounced clicks on
 * next and on the cancel icon are forwarded to the target's onClick. The next button is looked up
 * once and serves as both the field and a click source. Both clicked views are kept so unbind can
 * detach their listeners before nulling the fields and the target; a second unbind throws.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class BusinessNameDialog_ViewBinding<T extends BusinessNameDialog> implements Unbinder {
  protected T target;

  private View view2131296387;

  private View view2131297125;

  @UiThread
  public BusinessNameDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This is a required lookup: it throws at bind time if the layout lacks this id or the view is
    // not an EditText.
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_business_name, "field 'mEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_business_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_business_next, "field 'btnNext'", SimpleButton.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel icon has no field on the target; it is held here only so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_business_cancel, "method 'onClick'");
    view2131297125 = view;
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

    target.mEditName = null;
    target.btnNext = null;

    // Clearing each listener drops its reference to the target, so the views no longer keep the
    // dialog reachable.
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131297125.setOnClickListener(null);
    view2131297125 = null;

    this.target = null;
  }
}
