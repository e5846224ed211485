/*
 * Wires the views of PersonalFileAddActivity into its fields and routes clicks back to it. The
 * constructor finds each required view by id in the source view and stores it on the target. The
 * top bar left button and the submit button get debouncing listeners that call target.onClick.
 * unbind nulls every field, detaches both listeners and drops the target, and throws if it is
 * called again.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class PersonalFileAddActivity_ViewBinding<T extends PersonalFileAddActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind checks that null and throws.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the left button's listener.
   */
  private View view2131296549;

  private View view2131296495;

  @UiThread
  public PersonalFileAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The left button is both a field and a click source, so it is looked up once and then cast to
    // ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The right button is only stored; no click listener is attached to it.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvCommonData = Utils.findRequiredViewAsType(source, R.id.rv_commonData, "field 'mRvCommonData'", CustomRecyclerView.class);
    target.mRvImageData = Utils.findRequiredViewAsType(source, R.id.rv_imageDate, "field 'mRvImageData'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_personal_file_submit, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_personal_file_submit, "field 'mBtnSub'", SimpleButton.class);
    view2131296495 = view;
    // Repeat taps in quick succession are dropped, which helps against double submits before the
    // activity disables the button.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvCommonData = null;
    target.mRvImageData = null;
    target.mBtnSub = null;

    // Detaching the listeners releases the anonymous classes that hold the target.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;

    view2131296495.setOnClickListener(null);
    view2131296495 = null;

    this.target = null;
  }
}
