/*
 * Connects the survey form activity to its layout views and its click handling. The constructor
 * finds each required view in the source view and stores it in the matching target field. It also
 * routes the phone code label, the submit button and the back button to onViewClicked through
 * debouncing listeners. unbind reverses this: it nulls every field, removes the three listeners
 * and drops the target, so a second call throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * The type parameter lets the same binding serve this activity or any subclass of it.
 */
public class ClientRequestSocialSurveyActivity_ViewBinding<T extends ClientRequestSocialSurveyActivity> implements Unbinder {
  protected T target;

  /**
   * The three clickable views are kept here so that unbind can detach their listeners after the
   * target fields are cleared.
   */
  private View viewSurveyPhoneCode;

  private View viewTopbarLeft;

  private View viewSurveySubmit;

  @UiThread
  public ClientRequestSocialSurveyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, when the id is missing or the view has another class,
    // so the layout must contain every one of these ids.
    target.editSurveyName = Utils.findRequiredViewAsType(source, R.id.edit_survey_name, "field 'editSurveyName'", EditText.class);
    target.downSelectSurveyType = Utils.findRequiredViewAsType(source, R.id.down_select_survey_type, "field 'downSelectSurveyType'", DownSelectEditor.class);
    target.editSurveyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_survey_phone_number, "field 'editSurveyPhoneNumber'", EditText.class);
    target.editEvaluation = Utils.findRequiredViewAsType(source, R.id.edit_evaluation, "field 'editEvaluation'", EditText.class);
    // This id is both a field and a click target. The view is found once, cast to TextView for the
    // field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_survey_phone_code, "field 'tvSurveyPhoneCode' and method 'onViewClicked'");
    target.tvSurveyPhoneCode = Utils.castView(view, R.id.tv_survey_phone_code, "field 'tvSurveyPhoneCode'", TextView.class);
    viewSurveyPhoneCode = view;
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editClientAttitube = Utils.findRequiredViewAsType(source, R.id.edit_client_attitube, "field 'editClientAttitube'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_title, "field 'tvEvaluationTitle'", TextView.class);
    // The submit and back buttons have no field on the target; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.btn_survey_submit, "method 'onViewClicked'");
    viewSurveySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind the target is null, so a repeat call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editSurveyName = null;
    target.downSelectSurveyType = null;
    target.editSurveyPhoneNumber = null;
    target.editEvaluation = null;
    target.tvSurveyPhoneCode = null;
    target.editClientAttitube = null;
    target.editRemark = null;
    target.tvTopbarTitle = null;
    target.tvNameTitle = null;
    target.tvTypeTitle = null;
    target.tvEvaluationTitle = null;

    // Each listener holds the target, so the listeners are removed before the references are
    // dropped; otherwise the views would keep the activity reachable.
    viewSurveyPhoneCode.setOnClickListener(null);
    viewSurveyPhoneCode = null;
    viewSurveySubmit.setOnClickListener(null);
    viewSurveySubmit = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
