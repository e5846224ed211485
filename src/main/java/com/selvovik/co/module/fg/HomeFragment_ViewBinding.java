/*
 * Connects HomeFragment's four home rows to its onClick handler. The constructor finds each row in
 * source, keeps it in a private field and attaches a debouncing listener that passes the tapped
 * view to target.onClick. unbind later detaches those listeners and drops the references. It runs
 * once after the constructor, and a second call throws.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  private View registryView;

  private View verifyView;

  private View receiveView;

  private View checkView;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an error naming method 'onClick' if the layout lacks this id, so all
    // four rows must be present for binding to succeed.
    view = Utils.findRequiredView(source, R.id.ll_fg_home_registry, "method 'onClick'");
    registryView = view;
    // Rapid repeat taps within one main-thread pass are dropped, so onClick sees one call per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_home_verify, "method 'onClick'");
    verifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_home_receive, "method 'onClick'");
    receiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_home_check, "method 'onClick'");
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this check makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The listeners hold the fragment through target, so clearing them stops the row views from
    // keeping it reachable.
    registryView.setOnClickListener(null);
    registryView = null;
    verifyView.setOnClickListener(null);
    verifyView = null;
    receiveView.setOnClickListener(null);
    receiveView = null;
    checkView.setOnClickListener(null);
    checkView = null;

    this.target = null;
  }
}
