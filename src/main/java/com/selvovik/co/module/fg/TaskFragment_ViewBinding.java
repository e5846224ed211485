/*
 * Connects TaskFragment's annotated fields to views in the inflated layout and sends row clicks to
 * its onClick. The constructor looks up each view by id, and ButterKnife's Utils throws if a
 * required view is missing or has the wrong type. Each clickable view is also kept in a field of
 * its own, so unbind can detach its listener. unbind nulls the fragment's fields, removes the
 * listeners and drops the target, and a second call throws.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;

/**
 * T extends TaskFragment, so the same binding works for a subclass of the fragment.
 */
public class TaskFragment_ViewBinding<T extends TaskFragment> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the bindings as cleared.
   */
  protected T target;

  /**
   * Each view field below holds one clickable view, so unbind can remove its listener.
   */
  private View view2131297452;

  private View view2131297455;

  private View view2131298482;

  private View view2131297453;

  private View view2131297457;

  private View view2131297454;

  private View view2131297456;

  private View view2131297458;

  @UiThread
  public TaskFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable lookup before being copied into its own field.
    View view;
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SuperSwipeRefreshLayout.class);
    target.mLlTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'mLlTask'", RelativeLayout.class);
    // This row is both a field and a click source, so it is looked up as a plain View, then cast
    // for the field, and the uncast view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.ll_fg_task_check_application, "field 'mLlCheckApplication' and method 'onClick'");
    target.mLlCheckApplication = Utils.castView(view, R.id.ll_fg_task_check_application, "field 'mLlCheckApplication'", LinearLayout.class);
    view2131297452 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so fast taps open only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvCheckApplication = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_check_application, "field 'mTvCheckApplication'", TextView.class);
    target.mTvTaskCount = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_task_log, "field 'mTvTaskCount'", TextView.class);
    target.mTvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_promotion, "field 'mTvPromotion'", TextView.class);
    target.mTvDocumentTitile = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_request_document_with_pic, "field 'mTvDocumentTitile'", TextView.class);
    target.mTvPortfolioCount = Utils.findRequiredViewAsType(source, R.id.tv_fg_task_request_portfolio, "field 'mTvPortfolioCount'", TextView.class);
    // The spacer needs only the base View type, so no cast is done.
    target.view = Utils.findRequiredView(source, R.id.view_space, "field 'view'");
    view = Utils.findRequiredView(source, R.id.tv_fg_task_sign_in, "field 'tvSignUpTitle' and method 'onClick'");
    target.tvSignUpTitle = Utils.castView(view, R.id.tv_fg_task_sign_in, "field 'tvSignUpTitle'", TextView.class);
    view2131298482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_promotion, "field 'llPromotion' and method 'onClick'");
    target.llPromotion = Utils.castView(view, R.id.ll_fg_task_promotion, "field 'llPromotion'", LinearLayout.class);
    view2131297453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_request_register, "field 'llRegister' and method 'onClick'");
    target.llRegister = Utils.castView(view, R.id.ll_fg_task_request_register, "field 'llRegister'", LinearLayout.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_request_document, "field 'llDocument' and method 'onClick'");
    target.llDocument = Utils.castView(view, R.id.ll_fg_task_request_document, "field 'llDocument'", LinearLayout.class);
    view2131297454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_request_loan_follow_up, "field 'llFollowUp' and method 'onClick'");
    target.llFollowUp = Utils.castView(view, R.id.ll_fg_task_request_loan_follow_up, "field 'llFollowUp'", LinearLayout.class);
    view2131297455 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_fg_task_request_portfolio, "field 'llPortfolio' and method 'onClick'");
    target.llPortfolio = Utils.castView(view, R.id.ll_fg_task_request_portfolio, "field 'llPortfolio'", LinearLayout.class);
    view2131297456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The task log row is bound only for clicks; the fragment has no field for it, and unbind has
    // nothing to clear on the fragment for it.
    view = Utils.findRequiredView(source, R.id.ll_fg_task_task_log, "method 'onClick'");
    view2131297458 = view;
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
    // Stops a second unbind, since the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its views once its view is gone.
    target.mSwipe = null;
    target.mLlTask = null;
    target.mLlCheckApplication = null;
    target.mTvCheckApplication = null;
    target.mTvTaskCount = null;
    target.mTvPromotion = null;
    target.mTvDocumentTitile = null;
    target.mTvPortfolioCount = null;
    target.view = null;
    target.tvSignUpTitle = null;
    target.llPromotion = null;
    target.llRegister = null;
    target.llDocument = null;
    target.llFollowUp = null;
    target.llPortfolio = null;

    // Removing the listeners means the views no longer hold the fragment through these anonymous
    // classes.
    view2131297452.setOnClickListener(null);
    view2131297452 = null;
    view2131298482.setOnClickListener(null);
    view2131298482 = null;
    view2131297453.setOnClickListener(null);
    view2131297453 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297454.setOnClickListener(null);
    view2131297454 = null;
    view2131297455.setOnClickListener(null);
    view2131297455 = null;
    view2131297456.setOnClickListener(null);
    view2131297456 = null;
    view2131297458.setOnClickListener(null);
    view2131297458 = null;

    // A null target makes the check at the top of unbind throw on any later call.
    this.target = null;
  }
}
