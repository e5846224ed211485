/*
 * Connects a ClientRequestAddActivity to its loan request form. The constructor looks up each
 * required view by id, assigns it to the matching activity field, and sends clicks from seven
 * views to the activity's one onClick method. Three of those seven (the map row, the old-loan
 * checkbox and the submit button) are also activity fields; the other four take clicks only. Every
 * clickable view is remembered in a private field here so unbind can detach its listener, and
 * unbind then nulls every activity field it set. Construction must follow inflation of the layout
 * under source, and unbind may run only once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ClientRequestAddActivity_ViewBinding<T extends ClientRequestAddActivity> implements Unbinder {
  /**
   * The activity receiving the views. A null value means unbind has already run, and unbind checks
   * for it before doing anything.
   */
  protected T target;

  /**
   * Kept only so unbind can clear these listeners. Each listener captures target, so a listener
   * left attached would tie the activity to its views.
   */
  private View viewGoogleMap;

  private View viewOldLoan;

  private View viewSubmit;

  private View viewTopbarLeft;

  private View viewAddIncomeAndExpense;

  private View viewUsdFee;

  private View viewKhrFee;

  /**
   * Each required lookup throws if source lacks the id, and each typed lookup also throws when the
   * view's class does not match. The quoted description names the field in that error, so a layout
   * missing any id fails at binding time.
   */
  @UiThread
  public ClientRequestAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with no click handling are found and cast in one call. Views that also take clicks are
    // found untyped first, further down.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_client_request, "field 'mScrollView'", ScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The same DownSelectEditor type serves the two income category pickers, the loan type, the
    // loan product and both purpose pickers. Each is a separate id and a separate field.
    target.downSelectCategory = Utils.findRequiredViewAsType(source, R.id.down_category_income_select, "field 'downSelectCategory'", DownSelectEditor.class);
    target.downSelectSubCategory = Utils.findRequiredViewAsType(source, R.id.down_sub_category_income_select, "field 'downSelectSubCategory'", DownSelectEditor.class);
    target.mDownLoanType = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_loan_type, "field 'mDownLoanType'", DownSelectEditor.class);
    target.mDownLoanProduct = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_loan_product, "field 'mDownLoanProduct'", DownSelectEditor.class);
    target.mDownLoanPurposeType = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_loan_purpose_type, "field 'mDownLoanPurposeType'", DownSelectEditor.class);
    target.mDownSubLoanPurposeType = Utils.findRequiredViewAsType(source, R.id.down_client_request_add_sub_loan_purpose_type, "field 'mDownSubLoanPurposeType'", DownSelectEditor.class);
    target.mEtCreditUsd = Utils.findRequiredViewAsType(source, R.id.edit_client_request_add_credit_usd, "field 'mEtCreditUsd'", EditText.class);
    target.mtvCreditUsd = Utils.findRequiredViewAsType(source, R.id.tv_client_request_add_credit_usd, "field 'mtvCreditUsd'", TextView.class);
    target.mEtCreditKhr = Utils.findRequiredViewAsType(source, R.id.edit_client_request_add_credit_khr, "field 'mEtCreditKhr'", EditText.class);
    target.mtvCreditKhr = Utils.findRequiredViewAsType(source, R.id.tv_client_request_add_credit_khr, "field 'mtvCreditKhr'", TextView.class);
    target.mTvTotalCredit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_add_total_credit, "field 'mTvTotalCredit'", TextView.class);
    target.mEditTerm = Utils.findRequiredViewAsType(source, R.id.edit_client_request_add_term, "field 'mEditTerm'", EditText.class);
    target.mEditPurpose = Utils.findRequiredViewAsType(source, R.id.edit_client_request_add_purpose, "field 'mEditPurpose'", EditText.class);
    target.mCbSlaveProduct = Utils.findRequiredViewAsType(source, R.id.cb_client_request_slave_product, "field 'mCbSlaveProduct'", CheckBox.class);
    target.mRvSlaveProduct = Utils.findRequiredViewAsType(source, R.id.rv_client_request_add_sp, "field 'mRvSlaveProduct'", CustomRecyclerView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_client_request_location, "field 'mTvLocation'", TextView.class);
    // The map row is both a field and a click source. The found view is cast for the field, and
    // the same instance is saved for unbind.
    view = Utils.findRequiredView(source, R.id.ll_client_request_google_map, "field 'mLlGoogleMap' and method 'onClick'");
    target.mLlGoogleMap = Utils.castView(view, R.id.ll_client_request_google_map, "field 'mLlGoogleMap'", LinearLayout.class);
    viewGoogleMap = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so rapid taps produce one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views call the same onClick, which must branch on v's id. A new
        // clickable view needs a matching case there.
        target.onClick(v);
      }
    });
    target.mLlOldLoanContract = Utils.findRequiredViewAsType(source, R.id.ll_client_request_old_loan_contract, "field 'mLlOldLoanContract'", LinearLayout.class);
    // This checkbox uses an OnClickListener rather than a checked-change listener. By the time
    // onClick runs, the tap has already toggled the box. A setChecked call from code does not
    // reach onClick.
    view = Utils.findRequiredView(source, R.id.cb_is_to_paid_off_old_loan, "field 'mCbOldLoan' and method 'onClick'");
    target.mCbOldLoan = Utils.castView(view, R.id.cb_is_to_paid_off_old_loan, "field 'mCbOldLoan'", CheckBox.class);
    viewOldLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvOldLoanContract = Utils.findRequiredViewAsType(source, R.id.rv_old_loan_contract, "field 'mRvOldLoanContract'", CustomRecyclerView.class);
    target.mRvShowIncomeAndExpense = Utils.findRequiredViewAsType(source, R.id.rv_show_income_and_expense, "field 'mRvShowIncomeAndExpense'", RecyclerView.class);
    target.mEditIncome = Utils.findRequiredViewAsType(source, R.id.edit_client_request_total_income, "field 'mEditIncome'", EditText.class);
    target.mEditExpense = Utils.findRequiredViewAsType(source, R.id.edit_client_request_total_expense, "field 'mEditExpense'", EditText.class);
    target.mTvTotalNetProfit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_total_net_profit, "field 'mTvTotalNetProfit'", TextView.class);
    target.llCategoryIncome = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_category_income, "field 'llCategoryIncome'", LinearLayout.class);
    // These views are bound as plain View with no cast, so any class of view at these ids is
    // accepted.
    target.viewCategoryIncome = Utils.findRequiredView(source, R.id.view_client_request_add_category_income, "field 'viewCategoryIncome'");
    target.llSubCategoryIncome = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_sub_category_income, "field 'llSubCategoryIncome'", LinearLayout.class);
    target.viewSubCategoryIncome = Utils.findRequiredView(source, R.id.view_client_request_add_sub_category_income, "field 'viewSubCategoryIncome'");
    target.llLoanPurpose = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_loan_purpose, "field 'llLoanPurpose'", LinearLayout.class);
    target.viewLoanPurpose = Utils.findRequiredView(source, R.id.view_client_request_add_loan_purpose, "field 'viewLoanPurpose'");
    target.llSubLoanPurpose = Utils.findRequiredViewAsType(source, R.id.ll_client_request_add_sub_loan_purpose, "field 'llSubLoanPurpose'", LinearLayout.class);
    target.viewSubLoanPurpose = Utils.findRequiredView(source, R.id.view_client_request_add_sub_loan_purpose, "field 'viewSubLoanPurpose'");
    // The activity field is named btnNext, while the listener reference kept here is viewSubmit;
    // both point to the same button.
    view = Utils.findRequiredView(source, R.id.btn_client_request_add_submit, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_client_request_add_submit, "field 'btnNext'", SimpleButton.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four fee lists are bound without listeners. Only the USD and KHR fee buttons further
    // down take clicks.
    target.mRvUsdFee = Utils.findRequiredViewAsType(source, R.id.rv_credit_usd_fee, "field 'mRvUsdFee'", CustomRecyclerView.class);
    target.mRvKhrFee = Utils.findRequiredViewAsType(source, R.id.rv_credit_khr_fee, "field 'mRvKhrFee'", CustomRecyclerView.class);
    target.mRvUsdServiceFee = Utils.findRequiredViewAsType(source, R.id.rv_credit_usd_service_fee, "field 'mRvUsdServiceFee'", CustomRecyclerView.class);
    target.mRvKhrServiceFee = Utils.findRequiredViewAsType(source, R.id.rv_credit_khr_service_fee, "field 'mRvKhrServiceFee'", CustomRecyclerView.class);
    // The remaining views are bound only for clicks and have no activity field. The private fields
    // here are the only references unbind has to them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_income_and_expense, "method 'onClick'");
    viewAddIncomeAndExpense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_usd_fee, "method 'onClick'");
    viewUsdFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_khr_fee, "method 'onClick'");
    viewKhrFee = view;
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
    // Calling unbind twice fails here, since the first call nulled this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every activity field set in the constructor is cleared. Activity code reading these fields
    // after unbind sees null.
    target.mScrollView = null;
    target.mTvTitle = null;
    target.downSelectCategory = null;
    target.downSelectSubCategory = null;
    target.mDownLoanType = null;
    target.mDownLoanProduct = null;
    target.mDownLoanPurposeType = null;
    target.mDownSubLoanPurposeType = null;
    target.mEtCreditUsd = null;
    target.mtvCreditUsd = null;
    target.mEtCreditKhr = null;
    target.mtvCreditKhr = null;
    target.mTvTotalCredit = null;
    target.mEditTerm = null;
    target.mEditPurpose = null;
    target.mCbSlaveProduct = null;
    target.mRvSlaveProduct = null;
    target.mTvLocation = null;
    target.mLlGoogleMap = null;
    target.mLlOldLoanContract = null;
    target.mCbOldLoan = null;
    target.mRvOldLoanContract = null;
    target.mRvShowIncomeAndExpense = null;
    target.mEditIncome = null;
    target.mEditExpense = null;
    target.mTvTotalNetProfit = null;
    target.llCategoryIncome = null;
    target.viewCategoryIncome = null;
    target.llSubCategoryIncome = null;
    target.viewSubCategoryIncome = null;
    target.llLoanPurpose = null;
    target.viewLoanPurpose = null;
    target.llSubLoanPurpose = null;
    target.viewSubLoanPurpose = null;
    target.btnNext = null;
    target.mRvUsdFee = null;
    target.mRvKhrFee = null;
    target.mRvUsdServiceFee = null;
    target.mRvKhrServiceFee = null;

    // Each listener is removed before its view reference is dropped, because afterwards the
    // binding can no longer reach that view.
    viewGoogleMap.setOnClickListener(null);
    viewGoogleMap = null;
    viewOldLoan.setOnClickListener(null);
    viewOldLoan = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewAddIncomeAndExpense.setOnClickListener(null);
    viewAddIncomeAndExpense = null;
    viewUsdFee.setOnClickListener(null);
    viewUsdFee = null;
    viewKhrFee.setOnClickListener(null);
    viewKhrFee = null;

    // Marks the binding as cleared; the null check at the start of unbind tests this value.
    this.target = null;
  }
}
