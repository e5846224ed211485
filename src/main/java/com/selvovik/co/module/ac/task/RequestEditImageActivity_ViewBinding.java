/*
 * Connects RequestEditImageActivity's title and photo list fields to its layout, and routes clicks
 * on the back and submit buttons to its onClick method. unbind nulls both fields, removes both
 * listeners and drops the target, so a second unbind throws.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class RequestEditImageActivity_ViewBinding<T extends RequestEditImageActivity> implements Unbinder {
  protected T target;

  private View view2131296549;

  /**
   * Holds the submit button so unbind can remove its listener.
   */
  private View view2131296383;

  @UiThread
  public RequestEditImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_assets_other_image_add, "field 'mRvShowPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assets_other_image_add_sub, "method 'onClick'");
    view2131296383 = view;
    // Both buttons forward to the same onClick, which tells them apart by view id.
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
    target.mTvTitle = null;
    target.mRvShowPhoto = null;

    // Removing the listeners stops the buttons from keeping a reference to the finished activity.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;

    this.target = null;
  }
}
