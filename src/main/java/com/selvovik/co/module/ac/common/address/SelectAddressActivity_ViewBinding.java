/*
 * Attaches SelectAddressActivity's three view fields to the views with matching ids under source,
 * and sends back-arrow taps to its onClick through a debouncing listener. Each lookup is a
 * required lookup, so binding fails when a view is missing. unbind undoes all of this.
 */
package com.selvovik.co.module.ac.common.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SelectAddressActivity_ViewBinding<T extends SelectAddressActivity> implements Unbinder {
  protected T target;

  private View viewBack;

  @UiThread
  public SelectAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_select_address_page, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_select_address_title, "field 'mTvTitle'", TextView.class);
    target.mRvSelectAddress = Utils.findRequiredViewAsType(source, R.id.rv_select_address, "field 'mRvSelectAddress'", RecyclerView.class);
    viewBack = Utils.findRequiredView(source, R.id.iv_select_address_back, "method 'onClick'");
    viewBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Call this once. The target is cleared last, so a second call throws IllegalStateException. The
   * back arrow's listener is removed so that the view no longer holds a reference to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mRvSelectAddress = null;

    viewBack.setOnClickListener(null);
    viewBack = null;

    this.target = null;
  }
}
