/*
 * Connects the views of the sign-in map screen to SignInDetailMapsActivity and routes their clicks
 * to its onClick. The constructor looks up the title TextView and the map-type ImageButton in the
 * source view and fails if either is missing. It installs debouncing click listeners on that
 * button and on the top bar's left button. unbind clears the fields and listeners and may run only
 * once.
 */
package com.selvovik.co.module.ac.task.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SignInDetailMapsActivity_ViewBinding<T extends SignInDetailMapsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener set on this button.
   */
  private View btnShowTypeView;

  private View btnLeftView;

  @UiThread
  public SignInDetailMapsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The description string names both the field and the method, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_sign_in_detail_show_type, "field 'btnShowType' and method 'onClick'");
    target.btnShowType = Utils.castView(view, R.id.btn_sign_in_detail_show_type, "field 'btnShowType'", ImageButton.class);
    btnShowTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    btnLeftView = view;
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
    // target is nulled at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.btnShowType = null;

    btnShowTypeView.setOnClickListener(null);
    btnShowTypeView = null;
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;

    this.target = null;
  }
}
