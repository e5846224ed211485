/*
 * Binds LoanSlaveProductRvAdapter.ViewHolder: it finds the product selector and the credit
 * EditText. It then attaches a TextWatcher to the credit field: onTextChanged forwards all four
 * arguments to the holder's onTextChanged, while the before and after callbacks do nothing. unbind
 * clears both fields, removes that same watcher from the EditText and drops the target; calling it
 * twice throws IllegalStateException.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class LoanSlaveProductRvAdapter$ViewHolder_ViewBinding<T extends LoanSlaveProductRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View viewEditSpCredit;

  /**
   * Keeps the exact watcher instance, because removeTextChangedListener needs the same object that
   * was added.
   */
  private TextWatcher viewEditSpCreditWatcher;

  @UiThread
  public LoanSlaveProductRvAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mDownLoanSPProduct = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_sp_loan_product_item, "field 'mDownLoanSPProduct'", DownSelectEditor.class);
    view = Utils.findRequiredView(source, R.id.edit_client_request_sp_add_credit_item, "field 'mEditSPCredit' and method 'onTextChanged'");
    target.mEditSPCredit = Utils.castView(view, R.id.edit_client_request_sp_add_credit_item, "field 'mEditSPCredit'", EditText.class);
    viewEditSpCredit = view;
    viewEditSpCreditWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEditSpCreditWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls the target, so a second call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mDownLoanSPProduct = null;
    target.mEditSPCredit = null;

    ((TextView) viewEditSpCredit).removeTextChangedListener(viewEditSpCreditWatcher);
    viewEditSpCreditWatcher = null;
    viewEditSpCredit = null;

    this.target = null;
  }
}
