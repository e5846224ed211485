/*
 * Binds the views of a ClientRequestEditActivity layout into the activity's fields and sends
 * clicks from ten views to the activity's single onClick method. The constructor looks up every
 * view in the source tree and fills the target fields. It keeps each clickable view in a private
 * field so that unbind can later detach its listener. unbind then clears the target fields,
 * removes those listeners and drops the target. It must follow the constructor and may run only
 * once, because a second call finds the target already null and throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ClientRequestEditActivity_ViewBinding<T extends ClientRequestEditActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the bindings as cleared, and that is
   * how unbind detects a repeated call.
   */
  protected T target;

  /**
   * Each of these private View fields keeps one view that received a click listener, so unbind can
   * still reach it after the target's own fields are nulled. Views bound only into target fields
   * need no such slot.
   */
  private View topbarLeftView;

  private View topbarRightView;

  private View editButtonView;

  private View relativeView;

  private View imagesView;

  private View googleMapView;

  private View addButtonView;

  private View oldLoanCheckView;

  private View assetsView;

  private View addIncomeButtonView;

  @UiThread
  public ClientRequestEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRlClientRequest = Utils.findRequiredViewAsType(source, R.id.rl_client_request_edit, "field 'mRlClientRequest'", RelativeLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_client_request, "field 'mScrollView'", NestedScrollView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The view is looked up once and used for three things: it is cast into the target field, kept
    // in topbarRightView for unbind, and given the listener below.
    View view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mImBtnRight' and method 'onClick'");
    target.mImBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mImBtnRight'", ImageButton.class);
    topbarRightView = view;
    // DebouncingOnClickListener drops a click that follows too closely on an earlier one, so a
    // fast double tap calls target.onClick once. Every listener in this constructor forwards to
    // that same method, which must tell the views apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_client_request_no_content, "field 'mTvNotContent'", TextView.class);
    target.downSelectCategory = Utils.findRequiredViewAsType(source, R.id.down_category_income_select, "field 'downSelectCategory'", DownSelectEditor.class);
    target.downSelectSubCategory = Utils.findRequiredViewAsType(source, R.id.down_sub_category_income_select, "field 'downSelectSubCategory'", DownSelectEditor.class);
    target.mDownLoanProduct = Utils.findRequiredViewAsType(source, R.id.down_client_request_edit_loan_product, "field 'mDownLoanProduct'", DownSelectEditor.class);
    target.mDownLoanType = Utils.findRequiredViewAsType(source, R.id.down_client_request_edit_loan_type, "field 'mDownLoanType'", DownSelectEditor.class);
    target.mDownLoanPurposeType = Utils.findRequiredViewAsType(source, R.id.down_client_request_edit_loan_purpose_type, "field 'mDownLoanPurposeType'", DownSelectEditor.class);
    target.mDownSubLoanPurposeType = Utils.findRequiredViewAsType(source, R.id.down_client_request_edit_sub_loan_purpose_type, "field 'mDownSubLoanPurposeType'", DownSelectEditor.class);
    target.mEtCreditUsd = Utils.findRequiredViewAsType(source, R.id.et_client_request_credit_usd, "field 'mEtCreditUsd'", EditText.class);
    target.mTvCreditUsd = Utils.findRequiredViewAsType(source, R.id.tv_client_request_credit_usd, "field 'mTvCreditUsd'", TextView.class);
    target.mEtCreditKhr = Utils.findRequiredViewAsType(source, R.id.et_client_request_credit_khr, "field 'mEtCreditKhr'", EditText.class);
    target.mTvCreditKhr = Utils.findRequiredViewAsType(source, R.id.tv_client_request_credit_khr, "field 'mTvCreditKhr'", TextView.class);
    target.mTvCredit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_credit, "field 'mTvCredit'", TextView.class);
    target.mEditTerm = Utils.findRequiredViewAsType(source, R.id.edit_client_request_term, "field 'mEditTerm'", EditText.class);
    target.mEditPurpose = Utils.findRequiredViewAsType(source, R.id.edit_client_request_purpose, "field 'mEditPurpose'", EditText.class);
    target.mTvOperatorName = Utils.findRequiredViewAsType(source, R.id.edit_client_request_operator_name, "field 'mTvOperatorName'", TextView.class);
    target.mTvCreatorName = Utils.findRequiredViewAsType(source, R.id.edit_client_request_creator_name, "field 'mTvCreatorName'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.edit_client_request_state, "field 'mTvState'", TextView.class);
    target.mTvCreateDate = Utils.findRequiredViewAsType(source, R.id.edit_client_request_date, "field 'mTvCreateDate'", TextView.class);
    target.mTvUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_client_request_update_time, "field 'mTvUpdateTime'", TextView.class);
    // The local view variable is reused for each click-bound lookup. Its value is stored in a
    // dedicated field before the next reassignment; without that, unbind would lose the earlier
    // view and could not clear its listener.
    view = Utils.findRequiredView(source, R.id.btn_client_request_edit, "field 'mBtnEdit' and method 'onClick'");
    target.mBtnEdit = Utils.castView(view, R.id.btn_client_request_edit, "field 'mBtnEdit'", SimpleButton.class);
    editButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_client_request_location, "field 'mTvLocation'", TextView.class);
    target.mRvGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_client_request_recyclerView, "field 'mRvGuarantee'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_client_request_add, "field 'mTvClientRequestAdd' and method 'onClick'");
    target.mTvClientRequestAdd = Utils.castView(view, R.id.tv_client_request_add, "field 'mTvClientRequestAdd'", TextView.class);
    addButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCbSlaveProduct = Utils.findRequiredViewAsType(source, R.id.cb_client_request_edit_slave_product, "field 'mCbSlaveProduct'", CheckBox.class);
    target.mRvSlaveProduct = Utils.findRequiredViewAsType(source, R.id.rv_client_request_edit_sp, "field 'mRvSlaveProduct'", CustomRecyclerView.class);
    target.mLlOldLoanContract = Utils.findRequiredViewAsType(source, R.id.ll_client_request_old_loan_contract, "field 'mLlOldLoanContract'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_is_to_paid_off_old_loan, "field 'mCbOldLoan' and method 'onClick'");
    target.mCbOldLoan = Utils.castView(view, R.id.cb_is_to_paid_off_old_loan, "field 'mCbOldLoan'", CheckBox.class);
    oldLoanCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvOldLoanContract = Utils.findRequiredViewAsType(source, R.id.rv_old_loan_contract, "field 'mRvOldLoanContract'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_income_and_expense, "field 'btnAddIncomeAndExpense' and method 'onClick'");
    target.btnAddIncomeAndExpense = Utils.castView(view, R.id.btn_add_income_and_expense, "field 'btnAddIncomeAndExpense'", ImageView.class);
    addIncomeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvShowIncomeAndExpense = Utils.findRequiredViewAsType(source, R.id.rv_show_income_and_expense, "field 'mRvShowIncomeAndExpense'", RecyclerView.class);
    target.mEditIncome = Utils.findRequiredViewAsType(source, R.id.edit_client_request_total_income, "field 'mEditIncome'", EditText.class);
    target.mEditExpense = Utils.findRequiredViewAsType(source, R.id.edit_client_request_total_expense, "field 'mEditExpense'", EditText.class);
    target.mTvTotalNetProfit = Utils.findRequiredViewAsType(source, R.id.tv_client_request_total_net_profit, "field 'mTvTotalNetProfit'", TextView.class);
    target.llCategoryIncome = Utils.findRequiredViewAsType(source, R.id.ll_client_request_edit_category_income, "field 'llCategoryIncome'", LinearLayout.class);
    // These views are bound with findRequiredView and no class, so they stay plain View fields and
    // any view type in the layout is accepted.
    target.viewCategoryIncome = Utils.findRequiredView(source, R.id.view_client_request_edit_category_income, "field 'viewCategoryIncome'");
    target.llSubCategoryIncome = Utils.findRequiredViewAsType(source, R.id.ll_client_request_edit_sub_category_income, "field 'llSubCategoryIncome'", LinearLayout.class);
    target.viewSubCategoryIncome = Utils.findRequiredView(source, R.id.view_client_request_edit_sub_category_income, "field 'viewSubCategoryIncome'");
    target.llLoanPurpose = Utils.findRequiredViewAsType(source, R.id.ll_client_request_edit_loan_purpose, "field 'llLoanPurpose'", LinearLayout.class);
    target.viewLoanPurpose = Utils.findRequiredView(source, R.id.view_client_request_edit_loan_purpose, "field 'viewLoanPurpose'");
    target.llSubLoanPurpose = Utils.findRequiredViewAsType(source, R.id.ll_client_request_edit_sub_loan_purpose, "field 'llSubLoanPurpose'", LinearLayout.class);
    target.viewSubLoanPurpose = Utils.findRequiredView(source, R.id.view_client_request_edit_sub_loan_purpose, "field 'viewSubLoanPurpose'");
    target.mRvUsdFee = Utils.findRequiredViewAsType(source, R.id.rv_client_request_edit_credit_usd_fee, "field 'mRvUsdFee'", CustomRecyclerView.class);
    target.mRvKhrFee = Utils.findRequiredViewAsType(source, R.id.rv_client_request_edit_credit_khr_fee, "field 'mRvKhrFee'", CustomRecyclerView.class);
    // The remaining five click targets (left top bar button, relative, assets, images and map
    // rows) get a listener but no target field. The private View fields are the only references
    // this binding keeps to them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    topbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_request_edit_relative, "method 'onClick'");
    relativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_request_edit_assets, "method 'onClick'");
    assetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_request_edit_images, "method 'onClick'");
    imagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_request_google_map, "method 'onClick'");
    googleMapView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point, code in the activity that reads any of these fields sees null, so it must
    // not touch the views once bindings are cleared.
    target.mRlClientRequest = null;
    target.mScrollView = null;
    target.mTvTitle = null;
    target.mImBtnRight = null;
    target.mTvNotContent = null;
    target.downSelectCategory = null;
    target.downSelectSubCategory = null;
    target.mDownLoanProduct = null;
    target.mDownLoanType = null;
    target.mDownLoanPurposeType = null;
    target.mDownSubLoanPurposeType = null;
    target.mEtCreditUsd = null;
    target.mTvCreditUsd = null;
    target.mEtCreditKhr = null;
    target.mTvCreditKhr = null;
    target.mTvCredit = null;
    target.mEditTerm = null;
    target.mEditPurpose = null;
    target.mTvOperatorName = null;
    target.mTvCreatorName = null;
    target.mTvState = null;
    target.mTvCreateDate = null;
    target.mTvUpdateTime = null;
    target.mBtnEdit = null;
    target.mTvLocation = null;
    target.mRvGuarantee = null;
    target.mTvClientRequestAdd = null;
    target.mCbSlaveProduct = null;
    target.mRvSlaveProduct = null;
    target.mLlOldLoanContract = null;
    target.mCbOldLoan = null;
    target.mRvOldLoanContract = null;
    target.btnAddIncomeAndExpense = null;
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
    target.mRvUsdFee = null;
    target.mRvKhrFee = null;

    // Each anonymous listener captured the final target, so a view that outlives this binding
    // would otherwise keep the activity reachable and keep forwarding clicks to it. Nulling the
    // listener breaks that link.
    topbarRightView.setOnClickListener(null);
    topbarRightView = null;
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    oldLoanCheckView.setOnClickListener(null);
    oldLoanCheckView = null;
    addIncomeButtonView.setOnClickListener(null);
    addIncomeButtonView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    relativeView.setOnClickListener(null);
    relativeView = null;
    assetsView.setOnClickListener(null);
    assetsView = null;
    imagesView.setOnClickListener(null);
    imagesView = null;
    googleMapView.setOnClickListener(null);
    googleMapView = null;

    // Done last, after every reference has been released. From here on, the null check at the top
    // of unbind rejects any later call.
    this.target = null;
  }
}
