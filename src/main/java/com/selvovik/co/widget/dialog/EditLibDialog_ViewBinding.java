/*
 * Wires EditLibDialog's name, phone-code and phone-number views from the source view and sends
 * clicks on the phone-code text, the cancel image and the confirm button to its onViewClicked.
 * Each clickable view is kept in its own field so unbind can remove its listener. Unbind also
 * nulls the three bound fields and then the target, after which a second call throws
 * IllegalStateException.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class EditLibDialog_ViewBinding<T extends EditLibDialog> implements Unbinder {
  protected T target;

  private View view2131298405;

  private View view2131297114;

  private View view2131296357;

  @UiThread
  public EditLibDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.editLibName = Utils.findRequiredViewAsType(source, R.id.edit_lib_name, "field 'editLibName'", EditText.class);
    // The phone-code text is both a bound field and a click target, so it is fetched once as a
    // View and cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_edit_lib_phone_code, "field 'tvEditLibPhoneCode' and method 'onViewClicked'");
    target.tvEditLibPhoneCode = Utils.castView(view, R.id.tv_edit_lib_phone_code, "field 'tvEditLibPhoneCode'", TextView.class);
    view2131298405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.editLibPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_lib_phone_num, "field 'editLibPhoneNum'", EditText.class);
    // The cancel image and confirm button are click targets only, with no matching dialog field.
    view = Utils.findRequiredView(source, R.id.iv_add_lib_cancel, "method 'onViewClicked'");
    view2131297114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_lib_confirm, "method 'onViewClicked'");
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editLibName = null;
    target.tvEditLibPhoneCode = null;
    target.editLibPhoneNum = null;

    view2131298405.setOnClickListener(null);
    view2131298405 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;

    this.target = null;
  }
}
