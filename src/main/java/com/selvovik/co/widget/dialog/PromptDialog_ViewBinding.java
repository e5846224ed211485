/*
 * Binds a PromptDialog's message view and two buttons to its layout. Clicks on both buttons are
 * debounced and routed to the dialog's onClick, which tells them apart by id. Missing views fail
 * at bind time. unbind clears the fields, removes both listeners, and may run only once.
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
import com.selvovik.co.widget.SimpleButton;

public class PromptDialog_ViewBinding<T extends PromptDialog> implements Unbinder {
  protected T target;

  /**
   * The negative button, held so that unbind can remove its listener.
   */
  private View view2131296483;

  /**
   * The positive button, held for the same reason.
   */
  private View view2131296498;

  @UiThread
  public PromptDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // tvMsg is only a field and has no click handler.
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_negative, "field 'btnNegative' and method 'onClick'");
    target.btnNegative = Utils.castView(view, R.id.btn_negative, "field 'btnNegative'", SimpleButton.class);
    view2131296483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_positive, "field 'btnPositive' and method 'onClick'");
    target.btnPositive = Utils.castView(view, R.id.btn_positive, "field 'btnPositive'", SimpleButton.class);
    view2131296498 = view;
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
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMsg = null;
    target.btnNegative = null;
    target.btnPositive = null;

    // Removing the listeners releases the anonymous listeners that hold the dialog.
    view2131296483.setOnClickListener(null);
    view2131296483 = null;
    view2131296498.setOnClickListener(null);
    view2131296498 = null;

    this.target = null;
  }
}
