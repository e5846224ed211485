/*
 * Wires the views of AssetsOtherImageAddActivity into its fields and routes clicks back to it. The
 * constructor looks up each required view by id in the source view and stores it in the target's
 * field. It attaches debouncing click listeners to the submit button and the top bar left button,
 * and both forward to target.onClick. unbind undoes all of this: it nulls the fields, detaches the
 * listeners and drops the target, and a second call throws.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class AssetsOtherImageAddActivity_ViewBinding<T extends AssetsOtherImageAddActivity> implements Unbinder {
  /**
   * Held until unbind sets it to null; that null is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Keeps the submit button so unbind can remove its click listener.
   */
  private View view2131296383;

  private View view2131296549;

  @UiThread
  public AssetsOtherImageAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_assets_other_image_add, "field 'mRvShowPhoto'", RecyclerView.class);
    View view;
    // This view is both a field and a click source, so it is looked up once and then cast to
    // SimpleButton.
    view = Utils.findRequiredView(source, R.id.btn_assets_other_image_add_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_assets_other_image_add_sub, "field 'mBtnSub'", SimpleButton.class);
    view2131296383 = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSampleImage = Utils.findRequiredViewAsType(source, R.id.rv_sample_image, "field 'rvSampleImage'", RecyclerView.class);
    // The top bar left button has no field on the target; only this reference is kept, for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mRvShowPhoto = null;
    target.mBtnSub = null;
    target.rvSampleImage = null;

    // Clearing the listener drops the anonymous class, so the view no longer holds a reference to
    // the target.
    view2131296383.setOnClickListener(null);
    view2131296383 = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;

    this.target = null;
  }
}
