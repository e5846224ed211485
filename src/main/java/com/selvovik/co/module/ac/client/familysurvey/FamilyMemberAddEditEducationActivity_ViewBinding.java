/*
 * Connects FamilyMemberAddEditEducationActivity's fields to views found under the given source
 * view, and routes clicks on the delete, back and submit buttons to the activity's onClick. The
 * constructor does all the lookups and keeps the three clickable views, so that unbind can remove
 * their listeners and clear every field it set.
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
import com.selvovik.co.widget.editor.DownSelectEditor;

public class FamilyMemberAddEditEducationActivity_ViewBinding<T extends FamilyMemberAddEditEducationActivity> implements Unbinder {
  protected T target;

  /**
   * view2131296549, view2131296349 and view2131296348 keep the back, submit and delete button
   * views so unbind can detach their listeners.
   */
  private View view2131296549;

  private View view2131296349;

  private View view2131296348;

  @UiThread
  public FamilyMemberAddEditEducationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.llEducationPage = Utils.findRequiredViewAsType(source, R.id.ll_add_family_member_education_page, "field 'llEducationPage'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mDownSelectEditorDegree = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_education_degree, "field 'mDownSelectEditorDegree'", DownSelectEditor.class);
    target.mDownSelectEditorSchoolType = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_education_school_type, "field 'mDownSelectEditorSchoolType'", DownSelectEditor.class);
    target.mEtSchool = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_education_school, "field 'mEtSchool'", EditText.class);
    target.mEtTuitionFee = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_education_tuition_fee, "field 'mEtTuitionFee'", EditText.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_education_remark, "field 'mEtRemark'", EditText.class);
    // The delete button is both a bound field and a click target, so it is looked up once, cast to
    // SimpleButton and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_add_family_member_education_delete, "field 'mBtnDelete' and method 'onClick'");
    target.mBtnDelete = Utils.castView(view, R.id.btn_add_family_member_education_delete, "field 'mBtnDelete'", SimpleButton.class);
    view2131296348 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding one to doClick, which
    // calls the activity's shared onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_family_member_education_submit, "method 'onClick'");
    view2131296349 = view;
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
    // A second unbind finds target already null and throws, so unbind must run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llEducationPage = null;
    target.mTvTitle = null;
    target.mDownSelectEditorDegree = null;
    target.mDownSelectEditorSchoolType = null;
    target.mEtSchool = null;
    target.mEtTuitionFee = null;
    target.mEtRemark = null;
    target.mBtnDelete = null;

    // Listeners are removed before the view references are dropped, so the buttons stop holding
    // the listeners that point at the activity.
    view2131296348.setOnClickListener(null);
    view2131296348 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296349.setOnClickListener(null);
    view2131296349 = null;

    // Clearing target last is what makes the check at the top reject a repeated unbind.
    this.target = null;
  }
}
