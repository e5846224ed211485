/*
 * Binds FamilyMemberEditActivity's five view fields to the layout given as source and routes
 * clicks on the birthday text, the top-bar back button and the submit button to the activity's
 * onClick. The three clickable views are kept here so unbind can detach their listeners, null the
 * activity's fields and then mark itself cleared; a second unbind throws.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class FamilyMemberEditActivity_ViewBinding<T extends FamilyMemberEditActivity>
    implements Unbinder {
  protected T target;

  private View viewBirthday;

  private View viewTopbarLeft;

  private View viewSubmit;

  @UiThread
  public FamilyMemberEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_edit_family_member_name, "field 'mEtName'", EditText.class);
    target.mDownSelectEditorGender = Utils.findRequiredViewAsType(source, R.id.tv_edit_family_member_gender, "field 'mDownSelectEditorGender'", DownSelectEditor.class);
    // The birthday view serves as both a field and a click target, so it is looked up once as a
    // plain View and cast to TextView for the field while the same reference receives the
    // listener; a view of another type fails the cast with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.tv_edit_family_member_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_edit_family_member_birthday, "field 'mTvBirthday'", TextView.class);
    viewBirthday = view;
    // Debounced like the other two, so repeated taps arriving before the main thread has handled
    // the first reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDownSelectEditorRelationship = Utils.findRequiredViewAsType(source, R.id.tv_edit_family_member_relationship, "field 'mDownSelectEditorRelationship'", DownSelectEditor.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_family_member_submit, "method 'onClick'");
    viewSubmit = view;
    // Debouncing also keeps a quick double tap on submit from reaching onClick twice before the
    // main thread re-enables clicks.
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
    // Unbinding twice is an error, detected by the null target left by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mEtName = null;
    target.mDownSelectEditorGender = null;
    target.mTvBirthday = null;
    target.mDownSelectEditorRelationship = null;

    // Removing the listeners drops their references to the activity, which each anonymous listener
    // captures.
    viewBirthday.setOnClickListener(null);
    viewBirthday = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;

    this.target = null;
  }
}
