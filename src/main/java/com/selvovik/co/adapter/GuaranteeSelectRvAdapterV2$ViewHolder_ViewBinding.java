/*
 * Wires a GuaranteeSelectRvAdapterV2.ViewHolder to its item layout. The constructor looks up each
 * required child view in source, casts it and stores it in the holder's fields. It also attaches
 * debounced click listeners to the row container and to the checkbox, and both forward to the
 * holder's onViewClicked. unbind reverses this: it clears the holder fields, detaches both
 * listeners and drops the target, so it can run only once and a second call throws
 * IllegalStateException.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CircleImageView;

public class GuaranteeSelectRvAdapterV2$ViewHolder_ViewBinding<T extends GuaranteeSelectRvAdapterV2.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can still reach the row container and remove its click listener after the
   * holder's own field has been cleared.
   */
  private View viewRlGuaranteeItem;

  private View viewSelectCb;

  @UiThread
  public GuaranteeSelectRvAdapterV2$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.rl_guarantee_item, "field 'mRelativeLayout' and method 'onViewClicked'");
    target.mRelativeLayout = Utils.castView(view, R.id.rl_guarantee_item, "field 'mRelativeLayout'", RelativeLayout.class);
    viewRlGuaranteeItem = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous one has
    // been handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_guarantee_head_item, "field 'mCivHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_name_item, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_phone_item, "field 'mTvPhone'", TextView.class);
    target.mTvRelation = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_relation_item, "field 'mTvRelation'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_guarantee_time_item, "field 'mTvTime'", TextView.class);
    // The checkbox is both the mIsSelected field and a click source, so a tap on it reaches
    // onViewClicked carrying this view's id.
    view = Utils.findRequiredView(source, R.id.tv_guarantee_select_cb, "field 'mIsSelected' and method 'onViewClicked'");
    target.mIsSelected = Utils.castView(view, R.id.tv_guarantee_select_cb, "field 'mIsSelected'", CheckBox.class);
    viewSelectCb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since the target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelativeLayout = null;
    target.mCivHead = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mTvRelation = null;
    target.mTvTime = null;
    target.mIsSelected = null;

    // Listeners are detached before the view references are nulled; the other order would lose the
    // views needed to detach them.
    viewRlGuaranteeItem.setOnClickListener(null);
    viewRlGuaranteeItem = null;
    viewSelectCb.setOnClickListener(null);
    viewSelectCb = null;

    this.target = null;
  }
}
