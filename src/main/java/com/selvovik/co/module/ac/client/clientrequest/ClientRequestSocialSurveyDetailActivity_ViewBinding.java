/*
 * Binds the detail activity's eight labels to their layout views. It also routes the back button,
 * through a debouncing listener, to the activity's onViewClicked, which takes no arguments. unbind
 * nulls those fields, removes the back button's listener and clears the target, after which
 * another unbind throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ClientRequestSocialSurveyDetailActivity_ViewBinding<T extends ClientRequestSocialSurveyDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Only the back button is kept, because it is the only view whose listener unbind has to remove.
   */
  private View viewTopbarLeft;

  @UiThread
  public ClientRequestSocialSurveyDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its id is missing or the view has another type, so all eight ids
    // must exist in the detail layout.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvSurveyName = Utils.findRequiredViewAsType(source, R.id.tv_survey_name, "field 'tvSurveyName'", TextView.class);
    target.tvSurveyType = Utils.findRequiredViewAsType(source, R.id.tv_survey_type, "field 'tvSurveyType'", TextView.class);
    target.tvSurveyPhoneCode = Utils.findRequiredViewAsType(source, R.id.tv_survey_phone_code, "field 'tvSurveyPhoneCode'", TextView.class);
    target.tvSurveyPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_survey_phone_number, "field 'tvSurveyPhoneNumber'", TextView.class);
    target.tvClientAttitube = Utils.findRequiredViewAsType(source, R.id.tv_client_attitube, "field 'tvClientAttitube'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'tvEvaluation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, so the clicked view v is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeat unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.tvSurveyName = null;
    target.tvSurveyType = null;
    target.tvSurveyPhoneCode = null;
    target.tvSurveyPhoneNumber = null;
    target.tvClientAttitube = null;
    target.tvRemark = null;
    target.tvEvaluation = null;

    // The listener is removed first so that it no longer holds the target once the reference is
    // cleared.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
