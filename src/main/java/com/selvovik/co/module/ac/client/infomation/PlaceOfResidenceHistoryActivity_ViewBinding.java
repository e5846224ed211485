/*
 * Connects the fields of PlaceOfResidenceHistoryActivity to views in the inflated layout and sends
 * left-button clicks to its onClick. The constructor looks up each view by id and fails if a view
 * is missing or has the wrong type. unbind clears every field and the click listener, and it
 * throws if called a second time.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PlaceOfResidenceHistoryActivity_ViewBinding<T extends PlaceOfResidenceHistoryActivity> implements Unbinder {
  protected T target;

  private View viewBtnTopbarLeft;

  @UiThread
  public PlaceOfResidenceHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The left button serves both a field and a click method. The view is kept in
    // viewBtnTopbarLeft so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    // DebouncingOnClickListener drops rapid repeat taps before it calls target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'mRvHistory'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_history_no_data, "field 'mTvNoData'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvHistory = null;
    target.mTvNoData = null;

    // Removes the listener so the view no longer keeps a reference to the activity through the
    // anonymous class.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;

    this.target = null;
  }
}
