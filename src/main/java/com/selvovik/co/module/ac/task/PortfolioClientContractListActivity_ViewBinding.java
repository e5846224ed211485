/*
 * Connects the fields and the onViewClicked handler of PortfolioClientContractListActivity to
 * views in the inflated layout. The constructor looks up each required view by id and assigns it
 * into the target. For the back, add-result and result-detail ids it also sets a listener that
 * calls target.onViewClicked, and keeps that view in a private field. unbind undoes both steps and
 * may run only once per instance.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class PortfolioClientContractListActivity_ViewBinding<T extends PortfolioClientContractListActivity> implements Unbinder {
  /**
   * This is set to null by unbind, and that null also marks the bindings as already cleared.
   */
  protected T target;

  /**
   * These three view fields exist only so that unbind can remove the listeners it set.
   */
  private View view2131296549;

  private View view2131296362;

  private View view2131296515;

  @UiThread
  public PortfolioClientContractListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // If the id is missing or the view has the wrong type, the lookup throws. The quoted text
    // names the field in that error.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvContactList = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'rvContactList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'btnTopbarLeft' and method 'onViewClicked'");
    target.btnTopbarLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'btnTopbarLeft'", ImageButton.class);
    view2131296549 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a double
    // tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are bound to fields but get no listener, so the activity's switch never sees
    // their ids.
    target.btnTopbarRight2 = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right2, "field 'btnTopbarRight2'", ImageButton.class);
    target.btnTopbarRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    target.tvTopbarRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_result, "field 'btnAddResult' and method 'onViewClicked'");
    target.btnAddResult = Utils.castView(view, R.id.btn_add_result, "field 'btnAddResult'", TextView.class);
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_result_detail, "field 'btnResultDetail' and method 'onViewClicked'");
    target.btnResultDetail = Utils.castView(view, R.id.btn_result_detail, "field 'btnResultDetail'", TextView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlArea = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rlArea'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field resets, so the binding itself stops holding the
    // activity.
    this.target = null;

    target.tvTopbarTitle = null;
    target.rvContactList = null;
    target.btnTopbarLeft = null;
    target.btnTopbarRight2 = null;
    target.btnTopbarRight = null;
    target.tvTopbarRight = null;
    target.btnAddResult = null;
    target.btnResultDetail = null;
    target.rlArea = null;

    // Removing each listener drops the views' references to the target through the anonymous
    // listener classes.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
  }
}
