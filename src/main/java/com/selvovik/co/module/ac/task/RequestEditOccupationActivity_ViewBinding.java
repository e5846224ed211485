/*
 * Connects the occupation screen's views and click handlers to the activity and later undoes that.
 * The constructor looks up each required view by id in source, fills the activity's fields, and
 * sends clicks from both buttons to onClick. The two clickable views are kept here so unbind can
 * remove their listeners. unbind clears every reference and may run only once.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class RequestEditOccupationActivity_ViewBinding<T extends RequestEditOccupationActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, held only so unbind can detach its listener.
   */
  private View view2131296549;

  /**
   * Submit button view, held for the same reason.
   */
  private View view2131296361;

  @UiThread
  public RequestEditOccupationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source or the view has another type; the quoted text names
    // the field in that error.
    target.rlAddOccupation = Utils.findRequiredViewAsType(source, R.id.rl_add_request_occupation, "field 'rlAddOccupation'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvAddBusiness = Utils.findRequiredViewAsType(source, R.id.rv_add_request_occupation, "field 'mRvAddBusiness'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    // The debouncing listener ignores a click that follows too closely on another, so a quick
    // double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_request_occupation_sub, "method 'onClick'");
    view2131296361 = view;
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
    // A second unbind fails here, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlAddOccupation = null;
    target.mTvTitle = null;
    target.mRvAddBusiness = null;

    // Clearing the listeners stops the views from holding the activity through them.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;

    this.target = null;
  }
}
