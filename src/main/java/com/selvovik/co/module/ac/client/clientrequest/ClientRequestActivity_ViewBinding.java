/*
 * Connects a ClientRequestActivity to the views of its inflated layout. The constructor looks up
 * each required view by resource id, stores it in the activity's fields, and sends the clicks of
 * twelve views to the activity's single onClick method. Each clickable view is also kept in a
 * private field of this binding so that unbind can later detach its listener. The constructor must
 * run on the UI thread once the layout exists under source. unbind reverses the binding, may be
 * called only once, and afterwards the activity's view fields are null again.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class ClientRequestActivity_ViewBinding<T extends ClientRequestActivity> implements Unbinder {
  /**
   * The activity whose fields are filled in. It also serves as the bound flag: unbind sets it to
   * null and refuses to run when it already is.
   */
  protected T target;

  /**
   * These views are kept only so unbind can remove their click listeners. Each listener captures
   * target, so a listener left attached would keep the activity reachable from the view tree.
   */
  private View viewSubmitToAudit;

  private View viewCancelSubmit;

  private View viewRequestForCredit;

  private View viewCreditToBm;

  private View viewTopbarLeft;

  private View viewAssets;

  private View viewIncomeSalary;

  private View viewSocialSurvey;

  private View viewIncomeBusiness;

  private View viewExtendAttachment;

  private View viewRequestInterestCharge;

  private View viewAddRequestDraft;

  /**
   * Each lookup throws if source has no view with that id. The typed lookups also throw if the
   * view is of another class, and the quoted text names the field or method in that error message.
   * A layout missing any one of these ids therefore fails here during binding, not later on first
   * use.
   */
  @UiThread
  public ClientRequestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for every view that takes clicks: the view is found once, cast for
    // its field if it has one, then given a listener.
    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_client_request_page, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_client_request, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_client_request, "field 'mRecyclerView'", CustomRecyclerView.class);
    target.mLlRequestProgress = Utils.findRequiredViewAsType(source, R.id.ll_client_request_progress, "field 'mLlRequestProgress'", LinearLayout.class);
    target.mRvRequestProgress = Utils.findRequiredViewAsType(source, R.id.rv_client_request_progress, "field 'mRvRequestProgress'", CustomRecyclerView.class);
    // Found untyped first so that the same instance can be cast to SimpleButton for the field and
    // also saved for unbind.
    view = Utils.findRequiredView(source, R.id.btn_client_request_submit_to_audit, "field 'mBtnSubmitToAudit' and method 'onClick'");
    target.mBtnSubmitToAudit = Utils.castView(view, R.id.btn_client_request_submit_to_audit, "field 'mBtnSubmitToAudit'", SimpleButton.class);
    viewSubmitToAudit = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a fast double tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view shares this one handler, so onClick must tell the views apart by
        // v's id. Adding a clickable view here means adding a matching case there.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_client_request_cancel_submit, "field 'mBtnCancelSubmit' and method 'onClick'");
    target.mBtnCancelSubmit = Utils.castView(view, R.id.btn_client_request_cancel_submit, "field 'mBtnCancelSubmit'", SimpleButton.class);
    viewCancelSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAssetAndIncome = Utils.findRequiredViewAsType(source, R.id.ll_asset_and_income, "field 'llAssetAndIncome'", LinearLayout.class);
    target.mLlIsShowPart = Utils.findRequiredViewAsType(source, R.id.ll_is_show_part, "field 'mLlIsShowPart'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_client_detail_request_for_credit, "field 'llSuggestForCredit' and method 'onClick'");
    target.llSuggestForCredit = Utils.castView(view, R.id.ll_client_detail_request_for_credit, "field 'llSuggestForCredit'", LinearLayout.class);
    viewRequestForCredit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client_detail_credit_to_bm, "field 'tvSubmitToApprover' and method 'onClick'");
    target.tvSubmitToApprover = Utils.castView(view, R.id.tv_client_detail_credit_to_bm, "field 'tvSubmitToApprover'", TextView.class);
    viewCreditToBm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, the views are bound only for clicks and have no activity field. This binding's
    // own field is the only reference used to unhook them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_assets, "method 'onClick'");
    viewAssets = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_income_salary, "method 'onClick'");
    viewIncomeSalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_social_survey, "method 'onClick'");
    viewSocialSurvey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_income_business, "method 'onClick'");
    viewIncomeBusiness = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_extend_attachment, "method 'onClick'");
    viewExtendAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_request_interest_charge, "method 'onClick'");
    viewRequestInterestCharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_is_show_add_request_draft, "method 'onClick'");
    viewAddRequestDraft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here, because the first call set this.target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments, any activity code that touches these fields gets null, so such code
    // must not run after unbind.
    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mLlRequestProgress = null;
    target.mRvRequestProgress = null;
    target.mBtnSubmitToAudit = null;
    target.mBtnCancelSubmit = null;
    target.llAssetAndIncome = null;
    target.mLlIsShowPart = null;
    target.llSuggestForCredit = null;
    target.tvSubmitToApprover = null;

    // Listeners are removed before the references are dropped, since afterwards the binding has no
    // other way to reach these views.
    viewSubmitToAudit.setOnClickListener(null);
    viewSubmitToAudit = null;
    viewCancelSubmit.setOnClickListener(null);
    viewCancelSubmit = null;
    viewRequestForCredit.setOnClickListener(null);
    viewRequestForCredit = null;
    viewCreditToBm.setOnClickListener(null);
    viewCreditToBm = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewAssets.setOnClickListener(null);
    viewAssets = null;
    viewIncomeSalary.setOnClickListener(null);
    viewIncomeSalary = null;
    viewSocialSurvey.setOnClickListener(null);
    viewSocialSurvey = null;
    viewIncomeBusiness.setOnClickListener(null);
    viewIncomeBusiness = null;
    viewExtendAttachment.setOnClickListener(null);
    viewExtendAttachment = null;
    viewRequestInterestCharge.setOnClickListener(null);
    viewRequestInterestCharge = null;
    viewAddRequestDraft.setOnClickListener(null);
    viewAddRequestDraft = null;

    // Marks the binding as cleared; the null check at the top of this method tests this value.
    this.target = null;
  }
}
