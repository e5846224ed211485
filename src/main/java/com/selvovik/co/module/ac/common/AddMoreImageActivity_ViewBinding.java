/*
 * Connects AddMoreImageActivity to its layout. The constructor finds the title and grid views by
 * ID and stores them in the activity's fields, then sends clicks on the back and submit buttons to
 * the activity's onClick through debouncing listeners. unbind undoes this by clearing the fields
 * and the listeners, and it may run only once.
 */
package com.selvovik.co.module.ac.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class AddMoreImageActivity_ViewBinding<T extends AddMoreImageActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are kept only so that unbind can remove their listeners.
   */
  private View view2131296549;

  private View view2131296359;

  @UiThread
  public AddMoreImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvAddImage = Utils.findRequiredViewAsType(source, R.id.rv_add_more_image, "field 'mRvAddImage'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_more_image_submit, "method 'onClick'");
    view2131296359 = view;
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
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mRvAddImage = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;

    this.target = null;
  }
}
