/*
 * Connects a HintDialog's annotated fields and its click handler to views in the inflated layout,
 * and undoes that in unbind. The constructor fills tvTitle, tvMsg and btnSubmit and fails if any
 * required view is missing or has the wrong type. Clicks on the submit button go through a
 * debouncing listener to the dialog's onClick. unbind clears the fields and the listener and may
 * run only once.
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

public class HintDialog_ViewBinding<T extends HintDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the click listener from the submit button.
   */
  private View view2131296542;

  @UiThread
  public HintDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    // The description string goes into the error message when the view is not found.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
    view2131296542 = view;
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
    // A null target means unbind has already run, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvMsg = null;
    target.btnSubmit = null;

    // Removing the listener drops the anonymous listener's reference to the dialog.
    view2131296542.setOnClickListener(null);
    view2131296542 = null;

    this.target = null;
  }
}
