/*
 * Connects the views of the sign-in list screen to SignInListActivity. The constructor finds the
 * layout, the two top-bar buttons, the title, the list, the swipe layout and the empty-state text
 * in the source view, and it casts each one to its field type and fails when one is missing. Only
 * the left button gets a debouncing listener, which forwards to onClick. unbind nulls all seven
 * fields and removes that listener, and a second call throws IllegalStateException because target
 * is cleared last.
 */
package com.selvovik.co.module.ac.task.signin;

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

public class SignInListActivity_ViewBinding<T extends SignInListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the left button.
   */
  private View btnLeftView;

  @UiThread
  public SignInListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_sign_in_list, "field 'mLinearLayout'", LinearLayout.class);
    // The left button is found once and used both for the mBtnLeft field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnLeftView = view;
    // The debouncing listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_sign_in_list, "field 'mListView'", ListView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.sr_sign_in_list_pull_refresh, "field 'mSwipe'", SwipeRefreshLayout.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_list_empty_data, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mListView = null;
    target.mSwipe = null;
    target.mTvEmpty = null;

    // The listener is removed before the reference is dropped, so the view no longer calls back
    // into the activity.
    btnLeftView.setOnClickListener(null);
    btnLeftView = null;

    this.target = null;
  }
}
