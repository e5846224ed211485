/*
 * Binds the activity's interest-charge list and title views by id and sends taps on the left
 * top-bar button and the add-fee row to the activity's single onViewClicked, which must tell them
 * apart by view id. unbind later clears those fields and listeners, and it can run only once.
 */
package com.selvovik.co.module.ac.client.interest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class InterestFeeChargeListActivity_ViewBinding<T extends InterestFeeChargeListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the left top-bar button's click listener.
   */
  private View view2131296549;

  /**
   * Kept so unbind can detach the add-fee row's click listener.
   */
  private View view2131297776;

  @UiThread
  public InterestFeeChargeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvInterestCharge = Utils.findRequiredViewAsType(source, R.id.rv_interest_charge, "field 'rvInterestCharge'", RecyclerView.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296549 = view;
    // ButterKnife's debouncing listener drops a repeated tap that arrives in quick succession
    // before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_fee, "method 'onViewClicked'");
    view2131297776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first call sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvInterestCharge = null;
    target.tvTopbarTitle = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131297776.setOnClickListener(null);
    view2131297776 = null;

    this.target = null;
  }
}
