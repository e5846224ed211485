/*
 * Connects the request-register screen's views and clicks to the activity and undoes that on
 * unbind. The constructor finds each required view by id in source and fills the three view
 * fields. Clicks from the back button and the four page buttons all go to the single onClick,
 * which tells them apart by view id. Those five clickable views are also held here so unbind can
 * detach their listeners; the right top-bar button is bound as a field only and gets no listener.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class RequestRegisterActivity_ViewBinding<T extends RequestRegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Back button, held because it is both an activity field and a click source.
   */
  private View view2131296549;

  /**
   * This and the next three fields hold the new, checking, approved and rejected page buttons, in
   * that order, for unbind.
   */
  private View view2131296507;

  private View view2131296505;

  private View view2131296504;

  private View view2131296509;

  @UiThread
  public RequestRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back button is looked up once and then type-checked with castView, because it serves
    // both the mBtnLeft field and the click handler; a missing view or a wrong type throws with
    // the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    // Each listener ignores a click that arrives in quick succession after another and forwards
    // the clicked view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mBtnRight gets only a field; its clicks are not routed anywhere here.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_request_register_new, "method 'onClick'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_register_checking, "method 'onClick'");
    view2131296505 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_register_approved, "method 'onClick'");
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_register_rejected, "method 'onClick'");
    view2131296509 = view;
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
    // A second call fails here, because the first one sets target to null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;

    // Detaching each listener keeps the views from holding the activity through them once unbound.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296505.setOnClickListener(null);
    view2131296505 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;

    this.target = null;
  }
}
