/*
 * Binds TestNetActivity to its layout. The three top-bar views are stored in the activity's
 * fields, and the left button and the test button get debouncing click listeners that call the
 * activity's onClick. unbind reverses this by clearing the fields, then detaching both listeners,
 * then clearing target, and it throws if it is called again.
 */
package com.selvovik.co.module.ac.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class TestNetActivity_ViewBinding<T extends TestNetActivity> implements Unbinder {
  protected T target;

  private View btnTopbarLeftView;

  private View btnTestNetView;

  @UiThread
  public TestNetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and cast, so the field and the click listener share a single
    // view.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The test button is bound for clicks only, and the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_test_net, "method 'onClick'");
    btnTestNetView = view;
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
    // target is nulled at the end of a successful unbind, so this check turns a second call into
    // an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;

    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnTestNetView.setOnClickListener(null);
    btnTestNetView = null;

    this.target = null;
  }
}
