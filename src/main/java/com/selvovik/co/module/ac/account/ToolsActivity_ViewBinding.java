/*
 * Binds ToolsActivity to its layout. The constructor stores the three top-bar views in the
 * activity's fields and attaches debouncing click listeners to the left button and the installment
 * schema entry, both calling the activity's onClick. unbind clears those fields, detaches the two
 * listeners, drops the stored views and nulls target, so it succeeds only once.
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

public class ToolsActivity_ViewBinding<T extends ToolsActivity> implements Unbinder {
  protected T target;

  private View btnTopbarLeftView;

  private View tvToolLoanInstallmentSchemaView;

  @UiThread
  public ToolsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and then cast, so mBtnLeft and btnTopbarLeftView hold the same
    // instance.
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
    // The schema entry is bound for clicks only and has no field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_tool_loan_installment_schema, "method 'onClick'");
    tvToolLoanInstallmentSchemaView = view;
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
    // After a successful unbind target is null, so a second call throws here instead of
    // dereferencing the already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;

    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    tvToolLoanInstallmentSchemaView.setOnClickListener(null);
    tvToolLoanInstallmentSchemaView = null;

    this.target = null;
  }
}
