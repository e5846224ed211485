/*
 * Connects IncomeBusinessSubActivity's view fields to views looked up by id in the given source
 * view, and attaches click listeners that all call the target's single onClick. Five views get a
 * listener: the right and left top-bar buttons, the map button, the submit button and the
 * relative-select row. Three of these are also stored in fields, and the back button and the row
 * are click-only. Every clicked view is kept in a private field so that unbind can detach its
 * listener. unbind nulls every bound field, removes the five listeners and clears target, and a
 * second call throws.
 */
package com.selvovik.co.module.ac.client.incomebusiness;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class IncomeBusinessSubActivity_ViewBinding<T extends IncomeBusinessSubActivity> implements Unbinder {
  protected T target;

  /**
   * Each of the five view fields holds a view with a click listener, so that unbind can set its
   * listener back to null.
   */
  private View view2131296549;

  private View view2131296550;

  private View view2131296447;

  private View view2131296448;

  private View view2131297525;

  @UiThread
  public IncomeBusinessSubActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required view that is missing or of the wrong type throws, and the quoted field name
    // appears in the error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast into the field,
    // stored for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view2131296550 = view;
    // Butter Knife's DebouncingOnClickListener filters out rapid repeat clicks before calling
    // onClick, so onClick must tell the five sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The plain display and input fields below have no listeners, so unbind only has to null them.
    target.mTvBusinessName = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_sub_name, "field 'mTvBusinessName'", TextView.class);
    target.mEditIndustryPlace = Utils.findRequiredViewAsType(source, R.id.edit_income_bussiness_sub_industry_place, "field 'mEditIndustryPlace'", EditText.class);
    target.mEditBusinessEmployees = Utils.findRequiredViewAsType(source, R.id.edit_income_bussiness_sub_business_employees, "field 'mEditBusinessEmployees'", EditText.class);
    target.mTvLabelLeft = Utils.findRequiredViewAsType(source, R.id.tv_income_business_label_left, "field 'mTvLabelLeft'", TextView.class);
    target.mTvLabelRight = Utils.findRequiredViewAsType(source, R.id.tv_income_business_label_right, "field 'mTvLabelRight'", TextView.class);
    target.mTvBusinessIncome = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_sub_business_income, "field 'mTvBusinessIncome'", TextView.class);
    target.mTvBusinessExpense = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_sub_business_expense, "field 'mTvBusinessExpense'", TextView.class);
    target.mTvBusinessProfit = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_sub_business_profit, "field 'mTvBusinessProfit'", TextView.class);
    target.mEditBusinessTerm = Utils.findRequiredViewAsType(source, R.id.edit_income_bussiness_sub_business_term, "field 'mEditBusinessTerm'", EditText.class);
    target.mRvIndustry = Utils.findRequiredViewAsType(source, R.id.rv_income_bussiness_sub_industry, "field 'mRvIndustry'", RecyclerView.class);
    // The photo list uses the app's CustomRecyclerView, while the industry list above is a
    // standard RecyclerView.
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_income_bussiness_sub_show_photo, "field 'mRvShowPhoto'", CustomRecyclerView.class);
    target.mLlRelative = Utils.findRequiredViewAsType(source, R.id.ll_income_bussiness_sub_relative, "field 'mLlRelative'", LinearLayout.class);
    target.mTvLocationHint = Utils.findRequiredViewAsType(source, R.id.tv_income_bussiness_location_hint, "field 'mTvLocationHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_income_bussiness_google_map, "field 'mBtnGoogleMap' and method 'onClick'");
    target.mBtnGoogleMap = Utils.castView(view, R.id.btn_income_bussiness_google_map, "field 'mBtnGoogleMap'", SimpleButton.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_bussiness_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_income_bussiness_sub, "field 'mBtnSub'", SimpleButton.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvRelativeSelect = Utils.findRequiredViewAsType(source, R.id.tv_relative_select, "field 'mTvRelativeSelect'", TextView.class);
    // The back button and the relative-select row get a click handler but no field in the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_relative_select, "method 'onClick'");
    view2131297525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails fast instead of working on fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from keeping references to the views after
    // unbind.
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mTvBusinessName = null;
    target.mEditIndustryPlace = null;
    target.mEditBusinessEmployees = null;
    target.mTvLabelLeft = null;
    target.mTvLabelRight = null;
    target.mTvBusinessIncome = null;
    target.mTvBusinessExpense = null;
    target.mTvBusinessProfit = null;
    target.mEditBusinessTerm = null;
    target.mRvIndustry = null;
    target.mRvShowPhoto = null;
    target.mLlRelative = null;
    target.mTvLocationHint = null;
    target.mBtnGoogleMap = null;
    target.mBtnSub = null;
    target.mTvRelativeSelect = null;

    // Each listener is removed before its reference is dropped, so the views no longer call back
    // into the target.
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131297525.setOnClickListener(null);
    view2131297525 = null;

    this.target = null;
  }
}
