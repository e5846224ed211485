/*
 * Connects IncomeSalarySubActivity's view fields to the layout and sends its clickable views to
 * the activity's onClick. The constructor finds each required view in the source view, casts it
 * where a field needs it, and gives five of the views a debouncing click listener, keeping them in
 * fields. unbind() reverses this by clearing the activity's fields and removing those listeners.
 * Only one unbind() can succeed, because a second call finds target null and throws.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.selvovik.co.widget.editor.DownSelectEditor;

public class IncomeSalarySubActivity_ViewBinding<T extends IncomeSalarySubActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept so unbind() can detach their listeners; the map and video buttons have no
   * activity field, so these fields are the only references to them.
   */
  private View view2131296549;

  private View view2131298550;

  private View view2131296451;

  private View view2131296450;

  private View view2131296452;

  @UiThread
  public IncomeSalarySubActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is absent; the same view is
    // then cast for the field and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    // DebouncingOnClickListener drops clicks that follow one another too closely, then forwards to
    // the activity's shared onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_name, "field 'mEditCompanyName'", EditText.class);
    target.mEditCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_phone, "field 'mEditCompanyPhone'", EditText.class);
    target.mEditCompanyPosition = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_position, "field 'mEditCompanyPosition'", EditText.class);
    target.mEditCompanySalary = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_salary, "field 'mEditCompanySalary'", EditText.class);
    target.mEditServiceMonth = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_service_month, "field 'mEditServiceMonth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_income_salary_company_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_income_salary_company_address, "field 'mTvAddress'", TextView.class);
    view2131298550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_income_salary_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    target.mLlRelative = Utils.findRequiredViewAsType(source, R.id.ll_income_salary_relative, "field 'mLlRelative'", LinearLayout.class);
    target.mDownRelative = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_relative, "field 'mDownRelative'", DownSelectEditor.class);
    target.mTvLocationHint = Utils.findRequiredViewAsType(source, R.id.tv_income_salary_current_location, "field 'mTvLocationHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_income_salary_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_income_salary_sub, "field 'mBtnSub'", SimpleButton.class);
    view2131296451 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The map and video buttons only need a listener, so no activity field is set for them.
    view = Utils.findRequiredView(source, R.id.btn_income_salary_google_map, "method 'onClick'");
    view2131296450 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_salary_video, "method 'onClick'");
    view2131296452 = view;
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
    // The target is cleared before any field, so a repeated unbind() throws instead of nulling
    // fields a second time.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditCompanyName = null;
    target.mEditCompanyPhone = null;
    target.mEditCompanyPosition = null;
    target.mEditCompanySalary = null;
    target.mEditServiceMonth = null;
    target.mTvAddress = null;
    target.mRvPhoto = null;
    target.mLlRelative = null;
    target.mDownRelative = null;
    target.mTvLocationHint = null;
    target.mBtnSub = null;

    // Listeners are detached too, so the views no longer reach the activity through these click
    // closures.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131298550.setOnClickListener(null);
    view2131298550 = null;
    view2131296451.setOnClickListener(null);
    view2131296451 = null;
    view2131296450.setOnClickListener(null);
    view2131296450 = null;
    view2131296452.setOnClickListener(null);
    view2131296452 = null;
  }
}
