/*
 * Fills six view fields of ExtendAttachmentListActivity from its layout by id and type. Clicks on
 * the top-bar back button go to the activity's onClick, which finishes the screen. The back button
 * is held only here, in viewTopbarLeft, so that unbind can remove its listener after clearing the
 * activity's fields. unbind throws if it is called a second time.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ExtendAttachmentListActivity_ViewBinding<T extends ExtendAttachmentListActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  @UiThread
  public ExtendAttachmentListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_extend_attachment_list, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_extend_attachment_listview, "field 'mListView'", ListView.class);
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_extend_attachment_no_content, "field 'mTvNotContent'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_income_attachment_total, "field 'mTvAmount'", TextView.class);
    // The back button has no activity field, so the lookup description names only the click
    // method.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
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
    // Guards against a second unbind; this.target is null once the first one starts.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.swipeRefreshLayout = null;
    target.mListView = null;
    target.mTvNotContent = null;
    target.mTvAmount = null;

    // The listener captured target, so removing it stops the button from keeping the activity
    // reachable.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
  }
}
