/*
 * Wires a RequestRegisterAdapter.ViewHolder to its row layout. The constructor looks up each
 * required child view in source and stores it in the holder's fields. It also attaches debounced
 * click listeners to three views, and all three forward to the holder's single onClick. unbind
 * undoes this work; it sets target to null at the end, so a second call throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class RequestRegisterAdapter$ViewHolder_ViewBinding<T extends RequestRegisterAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Holds the delete view only so unbind can later detach its listener; the two fields below do
   * the same for the row container and the submit button.
   */
  private View view2131298755;

  private View view2131297815;

  private View view2131296510;

  @UiThread
  public RequestRegisterAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_request_register_name_item, "field 'mTvName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_request_register_amount_item, "field 'mTvAmount'", TextView.class);
    target.mTvPurpose = Utils.findRequiredViewAsType(source, R.id.tv_request_register_purpose_item, "field 'mTvPurpose'", TextView.class);
    target.mTvAdd = Utils.findRequiredViewAsType(source, R.id.tv_request_register_add_item, "field 'mTvAdd'", TextView.class);
    // The delete view is both a field and a click source. It is fetched as a plain View first,
    // then cast for the holder field, and the uncast reference is kept in view2131298755.
    view = Utils.findRequiredView(source, R.id.tv_request_register_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.tv_request_register_delete, "field 'mTvDelete'", TextView.class);
    view2131298755 = view;
    // DebouncingOnClickListener hands each accepted click to doClick, which passes the view on so
    // the holder can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_register_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_request_register_submit, "field 'mBtnSubmit'", SimpleButton.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The row container has no holder field; it is looked up only to attach the click listener and
    // is kept here so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.rl_request_register_item, "method 'onClick'");
    view2131297815 = view;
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
    // Guards against a second unbind, since target is set to null as the last step below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mTvAmount = null;
    target.mTvPurpose = null;
    target.mTvAdd = null;
    target.mTvDelete = null;
    target.mBtnSubmit = null;

    // Listeners are detached before the references are dropped, because each anonymous listener
    // captures target.
    view2131298755.setOnClickListener(null);
    view2131298755 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131297815.setOnClickListener(null);
    view2131297815 = null;

    this.target = null;
  }
}
