/*
 * Connects IncomeBusinessListActivity's view fields to views looked up by id in the given source
 * view, and routes back-button clicks to its onClick. The constructor resolves every field and
 * attaches the listener; unbind nulls those fields and detaches the listener, and may be called
 * only once.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;

public class IncomeBusinessListActivity_ViewBinding<T extends IncomeBusinessListActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so that unbind can remove its click listener.
   */
  private View view2131296549;

  @UiThread
  public IncomeBusinessListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type throws, and the quoted field name
    // appears in the error.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_income_business_list, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mSuperSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSuperSwipeRefreshLayout'", SuperSwipeRefreshLayout.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_total, "field 'mTvAmount'", TextView.class);
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_no_content, "field 'mTvNotContent'", TextView.class);
    target.mLvIncomeBusiness = Utils.findRequiredViewAsType(source, R.id.lv_income_business, "field 'mLvIncomeBusiness'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    // Butter Knife's DebouncingOnClickListener filters out rapid repeat clicks before calling
    // onClick.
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
    // A second call fails fast instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mSuperSwipeRefreshLayout = null;
    target.mTvAmount = null;
    target.mTvNotContent = null;
    target.mLvIncomeBusiness = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;

    this.target = null;
  }
}
