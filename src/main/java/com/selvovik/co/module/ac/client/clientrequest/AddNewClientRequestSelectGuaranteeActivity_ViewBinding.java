/*
 * Connects the activity's views for ButterKnife. The constructor finds each required view by id
 * and stores the title, the list and the draft button in the activity's fields. It routes clicks
 * on the draft, top-bar back and next buttons to onViewClicked through debouncing listeners.
 * unbind reverses this by nulling the fields and detaching the listeners, and it may run only
 * once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class AddNewClientRequestSelectGuaranteeActivity_ViewBinding<T extends AddNewClientRequestSelectGuaranteeActivity> implements Unbinder {
  protected T target;

  private View viewBtnAssetsOtherImageAddDraft;

  private View viewBtnTopbarLeft;

  private View viewBtnNext;

  /**
   * findRequiredView throws if an id is missing from the layout; each description string names the
   * field or method in that error.
   */
  @UiThread
  public AddNewClientRequestSelectGuaranteeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.rvSelectGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_select_guarantee, "field 'rvSelectGuarantee'", RecyclerView.class);
    // The draft button is both bound to a field and given a click listener, and the view is kept
    // so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.btn_assets_other_image_add_draft, "field 'btn' and method 'onViewClicked'");
    target.btn = Utils.castView(view, R.id.btn_assets_other_image_add_draft, "field 'btn'", SimpleButton.class);
    viewBtnAssetsOtherImageAddDraft = view;
    // DebouncingOnClickListener ignores a further click that arrives before the previous one is
    // released, so one quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewBtnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.rvSelectGuarantee = null;
    target.btn = null;

    viewBtnAssetsOtherImageAddDraft.setOnClickListener(null);
    viewBtnAssetsOtherImageAddDraft = null;
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
