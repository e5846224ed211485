/*
 * Binds FamilyMemberAddActivity's annotated fields to views under a given root and sends clicks on
 * the birthday text, the submit button and the back button to the activity's onClick. unbind must
 * follow exactly once: it clears the seven fields and detaches the three listeners, and a second
 * call throws IllegalStateException.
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
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class FamilyMemberAddActivity_ViewBinding<T extends FamilyMemberAddActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are held only so unbind can detach their click listeners.
   */
  private View birthdayView;

  private View submitView;

  private View leftButtonView;

  @UiThread
  public FamilyMemberAddActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_add_family_member_name, "field 'mEtName'", EditText.class);
    target.mDownSelectEditorGender = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_gender, "field 'mDownSelectEditorGender'", DownSelectEditor.class);
    // The birthday text is both a field and a click target, so one lookup serves both; its click
    // reaches onClick, which opens the date dialog.
    view = Utils.findRequiredView(source, R.id.tv_add_family_member_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_add_family_member_birthday, "field 'mTvBirthday'", TextView.class);
    birthdayView = view;
    // Debounced, so a second rapid tap is dropped before it reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mDownSelectEditorRelationship = Utils.findRequiredViewAsType(source, R.id.tv_add_family_member_relationship, "field 'mDownSelectEditorRelationship'", DownSelectEditor.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_add_family_member_photo, "field 'rvPhoto'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_family_member_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_add_family_member_submit, "field 'mBtnSubmit'", SimpleButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The back button has no field on the activity, only the click route, so the view is kept here
    // only for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    leftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means an earlier call already cleared the bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mEtName = null;
    target.mDownSelectEditorGender = null;
    target.mTvBirthday = null;
    target.mDownSelectEditorRelationship = null;
    target.rvPhoto = null;
    target.mBtnSubmit = null;

    birthdayView.setOnClickListener(null);
    birthdayView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;

    // Clearing the target last is what lets a repeated call be rejected by the check above.
    this.target = null;
  }
}
