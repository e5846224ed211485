/*
 * Fills the activity's view fields from the inflated layout by resource id and routes taps on the
 * left top-bar button to its onClick through a debouncing listener. unbind reverses this: it nulls
 * each field, removes the click listener and drops the target, so it can run only once.
 */
package com.selvovik.co.module.ac.account.transfer;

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

public class TransferHistoryActivity_ViewBinding<T extends TransferHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable button so unbind can detach its listener after the activity fields are
   * cleared.
   */
  private View view2131296549;

  @UiThread
  public TransferHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text names the field and
    // method that needed it.
    target.mBtnLeft = Utils.castView(view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'"), R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_teller_history_listView, "field 'mListView'", ListView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mTips = Utils.findRequiredViewAsType(source, R.id.tv_teller_history_no_content, "field 'mTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, since the first one set target to null.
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
