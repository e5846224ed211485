/*
 * Binds the list screen's title and RecyclerView fields and routes the back button to
 * onViewClicked through a debouncing listener. It keeps the button view so unbind can remove that
 * listener. unbind clears both fields and the button reference, then drops the target, and it
 * throws if called a second time.
 */
package com.selvovik.co.module.ac.client.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class CustomContractListActivity_ViewBinding<T extends CustomContractListActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept only so unbind can remove its click listener.
   */
  private View view2131296549;

  @UiThread
  public CustomContractListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvContractList = Utils.findRequiredViewAsType(source, R.id.rv_contract_list, "field 'rvContractList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no parameter on this screen, so the clicked view is not passed
        // along.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks bindings that have already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rvContractList = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;

    this.target = null;
  }
}
