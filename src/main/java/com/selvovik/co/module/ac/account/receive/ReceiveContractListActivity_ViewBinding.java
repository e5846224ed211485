/*
 * Binds ReceiveContractListActivity's annotated fields to views found in source, using ButterKnife
 * required lookups that throw when an ID is absent or has the wrong type. The top-bar left button
 * and right text each get a debouncing click listener that forwards to target.onClick. Both views
 * are also kept in fields so unbind can detach them. unbind nulls the bound fields and those view
 * references, and a second call throws.
 */
package com.selvovik.co.module.ac.account.receive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ReceiveContractListActivity_ViewBinding<T extends ReceiveContractListActivity> implements Unbinder {
  /**
   * Cleared at the end of unbind, so its null value is what marks the bindings as released.
   */
  protected T target;

  private View btnTopbarLeftView;

  private View tvTopbarRightView;

  @UiThread
  public ReceiveContractListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_receive_contract, "field 'mLinearLayout'", LinearLayout.class);
    // A single lookup supplies both the field and the click source for the back button.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap cannot run finish or launch
    // the history screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    tvTopbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_receive_list, "field 'mListView'", ListView.class);
    target.mTvContract = Utils.findRequiredViewAsType(source, R.id.tv_receive_not_contract, "field 'mTvContract'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After a first unbind target is null, so calling unbind again fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mSwipe = null;
    target.mListView = null;
    target.mTvContract = null;

    // Detaching the listeners stops these views from calling back into an activity whose fields
    // are now null.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    tvTopbarRightView.setOnClickListener(null);
    tvTopbarRightView = null;

    this.target = null;
  }
}
