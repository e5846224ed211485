/*
 * Connects the views in ReceiveHistoryActivity's layout to its annotated fields and routes clicks
 * on the back button to onClick; unbind undoes all of this. Each lookup throws when its id is
 * missing or the view has the wrong type, so the constructor must run after the layout is in
 * place.
 */
package com.selvovik.co.module.ac.account.receive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ReceiveHistoryActivity_ViewBinding<T extends ReceiveHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the back button so unbind can detach the listener it set.
   */
  private View view2131296549;

  @UiThread
  public ReceiveHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    // The debouncing listener drops clicks that arrive while an earlier one is still pending, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_receive_history_listView, "field 'mListView'", ListView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_receive_history_no_content, "field 'mTips'", TextView.class);
  }

  /**
   * Nulls every bound field and removes the click listener so the activity no longer holds the
   * views. A second call throws, because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mListView = null;
    target.mSwipe = null;
    target.mTips = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;

    this.target = null;
  }
}
