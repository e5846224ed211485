/*
 * Connects AssetSurveyAddActivity's fields and its onViewClicked handler to the views of an
 * inflated layout, and disconnects them in unbind. Each required id is looked up in source and
 * cast to the field's type. The delete button is both stored on the target and given a click
 * listener. Submit and back only get listeners and are remembered here so unbind can detach them.
 * All three listeners are debouncing and forward to target.onViewClicked, which switches on the
 * view id.
 */
package com.selvovik.co.module.ac.client.verfication;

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
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class AssetSurveyAddActivity_ViewBinding<T extends AssetSurveyAddActivity> implements Unbinder {
  protected T target;

  private View viewBtnSurveyDelete;

  private View viewBtnSurveySubmit;

  private View viewBtnTopbarLeft;

  @UiThread
  public AssetSurveyAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of the wrong class, throws IllegalStateException naming the field,
    // so layout mismatches surface as soon as the screen binds.
    target.editSurveyName = Utils.findRequiredViewAsType(source, R.id.edit_survey_name, "field 'editSurveyName'", EditText.class);
    target.downSelectSurveyType = Utils.findRequiredViewAsType(source, R.id.down_select_survey_type, "field 'downSelectSurveyType'", DownSelectEditor.class);
    target.editEvaluation = Utils.findRequiredViewAsType(source, R.id.edit_evaluate, "field 'editEvaluation'", EditText.class);
    target.editComment = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'editComment'", EditText.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_name_title, "field 'tvNameTitle'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    target.tvCommentTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvCommentTitle'", TextView.class);
    target.tvEvaluationTitle = Utils.findRequiredViewAsType(source, R.id.tv_evaluation_title, "field 'tvEvaluationTitle'", TextView.class);
    // The delete button needs both a field, so initView can show it in edit mode, and a click
    // route to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_survey_delete, "field 'btnSurveyDelete' and method 'onViewClicked'");
    target.btnSurveyDelete = Utils.castView(view, R.id.btn_survey_delete, "field 'btnSurveyDelete'", SimpleButton.class);
    viewBtnSurveyDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Submit and back are looked up only for clicks, so they are stored in this binding and not on
    // the target.
    view = Utils.findRequiredView(source, R.id.btn_survey_submit, "method 'onViewClicked'");
    viewBtnSurveySubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewBtnTopbarLeft = view;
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
    // Unbinding a second time throws instead of clearing released views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editSurveyName = null;
    target.downSelectSurveyType = null;
    target.editEvaluation = null;
    target.editComment = null;
    target.tvTopbarTitle = null;
    target.tvNameTitle = null;
    target.tvTypeTitle = null;
    target.tvCommentTitle = null;
    target.tvEvaluationTitle = null;
    target.btnSurveyDelete = null;

    // Detaching the listeners drops the views' references back to the activity through target.
    viewBtnSurveyDelete.setOnClickListener(null);
    viewBtnSurveyDelete = null;
    viewBtnSurveySubmit.setOnClickListener(null);
    viewBtnSurveySubmit = null;
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;

    this.target = null;
  }
}
