/*
 * Connects the request-history screen's layout to its activity. The constructor looks up each
 * required view by id, stores it in the matching field, and sends both top-bar buttons to the
 * activity's onClick through debouncing listeners. unbind undoes this by nulling the fields and
 * detaching the listeners, and it can only succeed once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ClientRequestListOrHistoryActivity_ViewBinding<T extends ClientRequestListOrHistoryActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  protected T target;

  /**
   * The two button views are kept so unbind can detach their click listeners.
   */
  private View viewTopbarRight;

  private View viewTopbarLeft;

  @UiThread
  public ClientRequestListOrHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at once if the view is missing or of another type, rather than
    // leaving a null field.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_client_request_list, "field 'mLinearLayout'", LinearLayout.class);
    // The right button is looked up once and used both as the mBtnRight field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    viewTopbarRight = view;
    // DebouncingOnClickListener drops quick repeat taps, so one burst of taps starts at most one
    // add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_client_request_listview, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_client_request_no_content, "field 'mTvNotContent'", TextView.class);
    target.selectState = Utils.findRequiredViewAsType(source, R.id.down_select_client_request_state, "field 'selectState'", DownSelectEditor.class);
    // The left button gets a click handler only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLinearLayout = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTvNotContent = null;
    target.selectState = null;

    // Detaching the listeners stops the views from holding a reference to the finished activity
    // through the anonymous listeners.
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
