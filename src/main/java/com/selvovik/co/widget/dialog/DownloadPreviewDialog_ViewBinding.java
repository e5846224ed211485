/*
 * Binds DownloadPreviewDialog's title, message and submit-button views from the given source view
 * and routes submit clicks to its onClick through a debouncing listener. The button view is kept
 * so unbind can detach the listener and clear the dialog's view fields; a second unbind throws
 * IllegalStateException.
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

public class DownloadPreviewDialog_ViewBinding<T extends DownloadPreviewDialog> implements Unbinder {
  protected T target;

  private View view2131296542;

  @UiThread
  public DownloadPreviewDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
    view2131296542 = view;
    // The debouncing listener ignores repeat taps that arrive before the previous one has been
    // handled.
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
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvMsg = null;
    target.btnSubmit = null;

    view2131296542.setOnClickListener(null);
    view2131296542 = null;

    this.target = null;
  }
}
