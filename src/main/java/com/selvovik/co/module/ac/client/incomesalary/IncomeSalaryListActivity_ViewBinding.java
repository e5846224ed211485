/*
 * Connects an IncomeSalaryListActivity to its layout. The constructor looks up six required views
 * by id into the activity's fields and puts a debouncing click listener on the top-bar back button
 * that forwards to the activity's onClick. unbind undoes this by nulling the fields and detaching
 * the listener, and it throws if called a second time.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class IncomeSalaryListActivity_ViewBinding<T extends IncomeSalaryListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the button's listener, since the activity has no field for this
   * button.
   */
  private View viewTopbarLeft;

  @UiThread
  public IncomeSalaryListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws an exception naming the quoted field, at bind
    // time.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_income_salary, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_salary_total, "field 'mTvAmount'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_income_salary_listview, "field 'mListView'", ListView.class);
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_income_salary_no_content, "field 'mTvNotContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    // Debouncing ignores a click that comes right after another, so a double tap on back calls
    // onClick once.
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
    // target is cleared at the end of unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.swipeRefreshLayout = null;
    target.mTvAmount = null;
    target.mListView = null;
    target.mTvNotContent = null;

    // Detaching the listener drops the view's reference back to the activity.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
