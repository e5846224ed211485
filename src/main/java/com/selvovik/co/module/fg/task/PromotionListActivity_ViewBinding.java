/*
 * Binds PromotionListActivity's top bar title, three tab labels, their underline views and the
 * right button to its fields, and wires five views to its onViewClicked handler. Each clickable
 * view is also kept in a private field so that unbind can detach its listener. unbind clears the
 * target's fields and those listeners, and throws if it is called again.
 */
package com.selvovik.co.module.fg.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class PromotionListActivity_ViewBinding<T extends PromotionListActivity> implements Unbinder {
  protected T target;

  private View tvPendingClick;

  private View tvApproveClick;

  private View tvRejectClick;

  private View btnTopbarRightClick;

  private View btnTopbarLeftClick;

  @UiThread
  public PromotionListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException with the quoted description if an id is missing
    // or the view's type does not match the field.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        // The view is found once and then cast, so the field and the click source are the same
        // view.
        view = Utils.findRequiredView(source, R.id.tv_pending, "field 'tvPending' and method 'onViewClicked'");
        target.tvPending = Utils.castView(view, R.id.tv_pending, "field 'tvPending'", TextView.class);
        tvPendingClick = view;
      // Debounced: after one click, further clicks on any debounced view are ignored until the
      // main thread runs the reset.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });

      view = Utils.findRequiredView(source, R.id.tv_approve, "field 'tvApprove' and method 'onViewClicked'");
        target.tvApprove = Utils.castView(view, R.id.tv_approve, "field 'tvApprove'", TextView.class);
        tvApproveClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });

      view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onViewClicked'");
        target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
        tvRejectClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });

      // Underline views are typed View, so no cast is needed, and they get no listener.
      target.viewPending = Utils.findRequiredView(source, R.id.view_pending, "field 'viewPending'");
        target.viewApprove = Utils.findRequiredView(source, R.id.view_approve, "field 'viewApprove'");
        target.viewReject = Utils.findRequiredView(source, R.id.view_reject, "field 'viewReject'");
        view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
        target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
        btnTopbarRightClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });

      // The left button has no field on the target, so this private field is the binding's only
      // reference to it.
      view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        btnTopbarLeftClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });

  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Any unbind after the first finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvPending = null;
    target.tvApprove = null;
    target.tvReject = null;
    target.viewPending = null;
    target.viewApprove = null;
    target.viewReject = null;
    target.btnTopbarRight = null;

      // Each listener captured target, so detaching it stops the views from keeping the activity
      // reachable.
      tvPendingClick.setOnClickListener(null);
      tvPendingClick = null;

      tvApproveClick.setOnClickListener(null);
      tvApproveClick = null;

      tvRejectClick.setOnClickListener(null);
      tvRejectClick = null;

      btnTopbarRightClick.setOnClickListener(null);
      btnTopbarRightClick = null;

      btnTopbarLeftClick.setOnClickListener(null);
      btnTopbarLeftClick = null;

    this.target = null;
  }
}
