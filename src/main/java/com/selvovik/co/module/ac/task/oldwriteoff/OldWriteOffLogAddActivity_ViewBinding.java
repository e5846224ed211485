/*
 * Connects OldWriteOffLogAddActivity's annotated fields to views under the given root and routes
 * clicks on five views to its onViewClicked. The constructor looks each view up by id, failing
 * through Utils when one is missing or of the wrong type. It keeps the clickable views so that
 * unbind can later detach their listeners. unbind must run only once, and afterwards the
 * activity's view fields are null.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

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

public class OldWriteOffLogAddActivity_ViewBinding<T extends OldWriteOffLogAddActivity> implements Unbinder {
  /**
   * Activity being bound; unbind clears it, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners.
   */
  private View viewTopbarRight;

  private View viewLocation;

  private View viewPaidOn;

  private View viewTopbarLeft;

  private View viewSubmit;

  @UiThread
  public OldWriteOffLogAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.editLog = Utils.findRequiredViewAsType(source, R.id.edit_log, "field 'editLog'", EditText.class);
    target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
    // findRequiredView followed by castView is used where the same view needs both a field and a
    // click listener, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopBarRight' and method 'onViewClicked'");
    target.tvTopBarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopBarRight'", TextView.class);
    viewTopbarRight = view;
    // DebouncingOnClickListener drops rapid repeat clicks; each listener here forwards the clicked
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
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
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and submit buttons have no field in the activity, only a click listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws because target is already null.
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

    // Listeners are removed before the references are dropped, so the views no longer hold
    // listeners that reference the activity.
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewPaidOn.setOnClickListener(null);
    viewPaidOn = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
