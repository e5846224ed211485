/*
 * Connects a GuaranteeListActivity to its inflated layout: the constructor looks up five views by
 * id and stores them in the activity's fields, and sends taps on the top-bar left button to the
 * activity's onClick. unbind reverses all of this and may run only once, since a second call
 * throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class GuaranteeListActivity_ViewBinding<T extends GuaranteeListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept here only so unbind can detach the click listener, because the activity has no field for
   * this button.
   */
  private View mBtnTopbarLeftView;

  @UiThread
  public GuaranteeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing from source
    // or the view has another class, so the layout must contain all of these ids.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_land, "field 'mLinearLayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'title'", TextView.class);
    target.mSvGuaranteeList = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view_client_guarantee_list, "field 'mSvGuaranteeList'", NestedScrollView.class);
    target.mRvGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_client_guarantee_recyclerView, "field 'mRvGuarantee'", CustomRecyclerView.class);
    target.mTvAddRelative = Utils.findRequiredViewAsType(source, R.id.tv_client_relative_add, "field 'mTvAddRelative'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    mBtnTopbarLeftView = view;
    // The debouncing listener drops rapid repeat taps and passes the tapped view on to onClick.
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
    // target also marks whether views are still bound: it is nulled at the end, so a repeated
    // unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLinearLayout = null;
    target.title = null;
    target.mSvGuaranteeList = null;
    target.mRvGuarantee = null;
    target.mTvAddRelative = null;

    mBtnTopbarLeftView.setOnClickListener(null);
    mBtnTopbarLeftView = null;

    this.target = null;
  }
}
