/*
 * Binds the work-entry screen's layout to fields of a FamilyMemberAddEditWorkActivity and sends
 * clicks on five of its views to that activity's single onClick method. The constructor looks up
 * each required view in source and writes it into the target's fields. It also keeps every clicked
 * view in a private field, so that unbind can later detach those listeners. After construction,
 * unbind may run only once, because a second call finds target already null and throws.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class FamilyMemberAddEditWorkActivity_ViewBinding<T extends FamilyMemberAddEditWorkActivity> implements Unbinder {
  protected T target;

  /**
   * Each view that gets a click listener is also kept in its own field, so that unbind can remove
   * the listener. This includes the top-bar left and submit views, which have no field on the
   * target.
   */
  private View viewStartDate;

  private View viewEndDate;

  private View viewDelete;

  private View viewTopbarLeft;

  private View viewSubmit;

  @UiThread
  public FamilyMemberAddEditWorkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is absent from source or the view has a different type. The
    // quoted text names the field in that failure message.
    target.llWorkPage = Utils.findRequiredViewAsType(source, R.id.ll_add_family_member_work_page, "field 'llWorkPage'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_work_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyPhone = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_work_company_phone, "field 'etCompanyPhone'", EditText.class);
    target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_work_position, "field 'etPosition'", EditText.class);
    target.etSalary = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_work_salary, "field 'etSalary'", EditText.class);
    // This view is needed both as a field and as a click source, so it is found once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_add_family_member_work_start_date, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tv_add_family_member_work_start_date, "field 'tvStartDate'", TextView.class);
    viewStartDate = view;
    // Each of the five listeners forwards to the same target.onClick, which tells the views apart
    // by v's id. DebouncingOnClickListener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_family_member_work_end_date, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tv_add_family_member_work_end_date, "field 'tvEndDate'", TextView.class);
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_family_member_work_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_add_family_member_work_delete, "field 'mBtnDelete'", SimpleButton.class);
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The top-bar left and submit views only route clicks, so nothing is written into the target
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_family_member_work_submit, "method 'onClick'");
    viewSubmit = view;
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
    // Reading target into a local and checking it for null makes a second unbind throw instead of
    // failing on the already cleared view fields.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llWorkPage = null;
    target.mTvTitle = null;
    target.etCompanyName = null;
    target.etCompanyPhone = null;
    target.etPosition = null;
    target.etSalary = null;
    target.tvStartDate = null;
    target.tvEndDate = null;
    target.mBtnDelete = null;

    // The anonymous listeners capture target, so each one is removed before its view reference is
    // dropped.
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    // A null target is what marks this binding as cleared for the check above.
    this.target = null;
  }
}
