/*
 * Connects CashOnHandActivity to its layout. The constructor looks up each annotated view under
 * the given root, stores it in the activity's fields, and routes clicks on the back, flow, cash-in
 * and cash-out buttons to the activity's onClick, which tells them apart by id. unbind undoes all
 * of this once, nulling the fields and removing the listeners; a second call throws
 * IllegalStateException.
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

public class CashOnHandActivity_ViewBinding<T extends CashOnHandActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listeners; apart from the back button, these views
   * have no field on the activity.
   */
  private View topbarLeftView;
  private View flowView;
  private View cashInView;
  private View cashOutView;

  @UiThread
  public CashOnHandActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, with the quoted text naming
    // what needed it. A layout edit that drops a bound view therefore fails here instead of
    // leaving a null field. The back button's single lookup feeds both the mBtnLeft field and its
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    topbarLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_cash_on_hand_bnlance, "field 'mTvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_cash_on_hand_flow, "method 'onClick'");
    flowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash_on_hand_cash_in, "method 'onClick'");
    cashInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cash_on_hand_cash_out, "method 'onClick'");
    cashOutView = view;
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
    // Reading target once and checking it for null makes a repeated unbind fail at once, before it
    // reaches the nulled fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvBalance = null;

    // Removing each listener drops the anonymous listener's reference to the activity from that
    // view.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    flowView.setOnClickListener(null);
    flowView = null;
    cashInView.setOnClickListener(null);
    cashInView = null;
    cashOutView.setOnClickListener(null);
    cashOutView = null;

    this.target = null;
  }
}
