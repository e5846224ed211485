/*
 * Connects the activity's annotated fields to the views in its layout and routes clicks on five
 * views to onViewClicked. Each field is looked up in the source view by id and cast to its
 * declared type. Every click listener is a debouncing listener that forwards the clicked view. The
 * five clickable views are also kept in private fields so unbind can detach their listeners.
 * unbind nulls every bound field and listener and then clears target, so the instance is used
 * once.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class WriteOffLogAddActivity_ViewBinding<T extends WriteOffLogAddActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null marks bindings as already
   * cleared.
   */
  protected T target;

  private View viewTopBarRight;

  private View viewLocation;

  private View viewPaidOn;

  private View viewTopBarLeft;

  private View viewSubmit;

  /**
   * The layout must already be inflated into source, since the findRequired lookups throw when an
   * id is missing from it.
   */
  @UiThread
  public WriteOffLogAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.editLog = Utils.findRequiredViewAsType(source, R.id.edit_log, "field 'editLog'", EditText.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    // tv_topbar_right is both a field and a click source, so the view is found once, cast for the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopBarRight' and method 'onViewClicked'");
    target.tvTopBarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopBarRight'", TextView.class);
    viewTopBarRight = view;
    // Butterknife's debouncing listener drops a click that arrives before the previous click has
    // been handled, across all bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editPossibility = Utils.findRequiredViewAsType(source, R.id.edit_possibility, "field 'editPossibility'", EditText.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.editPromise = Utils.findRequiredViewAsType(source, R.id.edit_promise, "field 'editPromise'", EditText.class);
    target.editPaidAmount = Utils.findRequiredViewAsType(source, R.id.edit_paid_amount, "field 'editPaidAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_paid_on, "field 'tvPaidOn' and method 'onViewClicked'");
    target.tvPaidOn = Utils.castView(view, R.id.tv_paid_on, "field 'tvPaidOn'", TextView.class);
    viewPaidOn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // btn_topbar_left and btn_submit have no field in the activity; they are kept here only so
    // unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopBarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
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
    // A second call to unbind fails here instead of dereferencing the already nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.editLog = null;
    target.rvImageShowPhoto = null;
    target.tvTopBarRight = null;
    target.tvLocation = null;
    target.editPossibility = null;
    target.editReason = null;
    target.editPromise = null;
    target.editPaidAmount = null;
    target.tvPaidOn = null;

    // Each listener is removed before its reference is dropped, so a view that outlives the
    // activity no longer calls onViewClicked.
    viewTopBarRight.setOnClickListener(null);
    viewTopBarRight = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewPaidOn.setOnClickListener(null);
    viewPaidOn = null;
    viewTopBarLeft.setOnClickListener(null);
    viewTopBarLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // Cleared last so any later unbind call hits the guard above.
    this.target = null;
  }
}
