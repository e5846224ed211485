/*
 * Binds the views of TCVideoChooseListActivity by id and routes clicks on the top bar right text,
 * the OK button and the top bar left button to its onClick. The constructor keeps each clicked
 * view so unbind can remove its listener later. unbind clears the target's fields and listeners
 * and may run only once: a second call finds target null and throws IllegalStateException.
 */
package com.selvovik.co.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class TCVideoChooseListActivity_ViewBinding<T extends TCVideoChooseListActivity> implements Unbinder {
  protected T target;

  private View viewTvTopbarRight;

  private View viewBtnOk;

  /**
   * Kept only so unbind can detach its listener, since the activity has no field for the left
   * button.
   */
  private View viewBtnTopbarLeft;

  @UiThread
  public TCVideoChooseListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws with the quoted description when the layout lacks the id.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    viewTvTopbarRight = view;
    // DebouncingOnClickListener drops a repeat click that arrives in quick succession, so a double
    // tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'mBtnOk' and method 'onClick'");
    target.mBtnOk = Utils.castView(view, R.id.btn_ok, "field 'mBtnOk'", Button.class);
    viewBtnOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewBtnTopbarLeft = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mBtnOk = null;
    target.mRecyclerView = null;

    viewTvTopbarRight.setOnClickListener(null);
    viewTvTopbarRight = null;
    viewBtnOk.setOnClickListener(null);
    viewBtnOk = null;
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;

    this.target = null;
  }
}
