/*
 * Binds the eight views of a client request row into the fields of a
 * ClientRequestAdapter.RequestViewHolder and later clears them. The constructor looks up each view
 * by id in the inflated row and casts it to its declared type, so a missing id or wrong widget
 * type fails at bind time rather than when the row is filled. unbind nulls the same fields and
 * then drops its own target, so each binding can be released exactly once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ClientRequestAdapter$RequestViewHolder_ViewBinding<T extends ClientRequestAdapter.RequestViewHolder> implements Unbinder {
  /**
   * Holds the holder while bindings are live; null marks them as cleared, which is the state
   * unbind checks.
   */
  protected T target;

  @UiThread
  public ClientRequestAdapter$RequestViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field description only feeds the exception message that findRequiredViewAsType
    // throws when the id is missing from the layout or the view is not a RelativeLayout.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_client_request_all_item, "field 'mRelativeLayout'", RelativeLayout.class);
    target.tvLoanProduct = Utils.findRequiredViewAsType(source, R.id.tv_client_request_Loan_product_item, "field 'tvLoanProduct'", TextView.class);
    target.tvLoanSnNo = Utils.findRequiredViewAsType(source, R.id.tv_client_request_list_sn_no, "field 'tvLoanSnNo'", TextView.class);
    target.tvLoanCurrency = Utils.findRequiredViewAsType(source, R.id.tv_client_request_currency_item, "field 'tvLoanCurrency'", TextView.class);
    target.tvCredit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_amount_item, "field 'tvCredit'", TextView.class);
    target.tvTerms = Utils.findRequiredViewAsType(source, R.id.tv_client_request_terms_item, "field 'tvTerms'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_client_request_state_item, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_client_request_time_item, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already nulled by the first call and throws here instead of
    // touching the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelativeLayout = null;
    target.tvLoanProduct = null;
    target.tvLoanSnNo = null;
    target.tvLoanCurrency = null;
    target.tvCredit = null;
    target.tvTerms = null;
    target.tvState = null;
    target.tvTime = null;

    // Clearing the reference lets the holder be collected independently of this binding and arms
    // the check above.
    this.target = null;
  }
}
