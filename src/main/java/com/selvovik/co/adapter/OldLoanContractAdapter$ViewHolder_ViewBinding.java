/*
 * Looks up the four row views of an old-loan-contract holder by id in the source view and stores
 * them in the holder's fields. Each lookup throws, naming the field, when the view is missing or
 * of another type. unbind nulls those fields and the target, so it may run only once per binding.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class OldLoanContractAdapter$ViewHolder_ViewBinding<T extends OldLoanContractAdapter.ViewHolder> implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null to mark the binding as cleared.
   */
  protected T target;

  @UiThread
  public OldLoanContractAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_old_loan_contract_sn, "field 'tvSn'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_old_loan_contract_name, "field 'tvName'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_old_loan_contract_balance, "field 'tvBalance'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_old_loan_contract, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSn = null;
    target.tvName = null;
    target.tvBalance = null;
    target.checkBox = null;

    this.target = null;
  }
}
