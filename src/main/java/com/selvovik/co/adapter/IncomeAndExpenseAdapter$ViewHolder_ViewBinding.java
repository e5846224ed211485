/*
 * Connects the IncomeAndExpenseAdapter.ViewHolder fields to the views of its item layout. It
 * routes debounced clicks on the delete button to the holder's no-argument onViewClicked. unbind
 * clears the holder's view fields, detaches the delete listener and drops the target, and a second
 * call throws IllegalStateException.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class IncomeAndExpenseAdapter$ViewHolder_ViewBinding<T extends IncomeAndExpenseAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the delete button's click listener.
   */
  private View viewBtnDelete;

  @UiThread
  public IncomeAndExpenseAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", ImageView.class);
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target method takes no arguments.
        target.onViewClicked();
      }
    });
    target.tvRelativeName = Utils.findRequiredViewAsType(source, R.id.tv_relative_name, "field 'tvRelativeName'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    target.tvIncomeAndExpense = Utils.findRequiredViewAsType(source, R.id.tv_income_and_expense, "field 'tvIncomeAndExpense'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btnDelete = null;
    target.tvRelativeName = null;
    target.tvName = null;
    target.tvTerms = null;
    target.tvIncomeAndExpense = null;

    // The listener is removed before the reference is dropped, because the view is needed to
    // detach it.
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;

    this.target = null;
  }
}
