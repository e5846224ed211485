/*
 * Connects PortfolioVisitDetailActivity's annotated fields and click handler to its layout. The
 * constructor looks up each view in source by id, assigns it to the matching field on the target,
 * and routes clicks on the back and edit buttons to onViewClicked. unbind undoes all of this: it
 * nulls the fields, removes both click listeners and drops the target. A second call to unbind
 * throws, because the target is then null.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class PortfolioVisitDetailActivity_ViewBinding<T extends PortfolioVisitDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can remove the listener it was given.
   */
  private View view2131296549;

  private View view2131296417;

  @UiThread
  public PortfolioVisitDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the layout lacks that id or the view
    // has another type.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.tvRequestedInstitution = Utils.findRequiredViewAsType(source, R.id.tv_requested_institution, "field 'tvRequestedInstitution'", TextView.class);
    target.tvVisitDate = Utils.findRequiredViewAsType(source, R.id.tv_visit_date, "field 'tvVisitDate'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvResultStatus = Utils.findRequiredViewAsType(source, R.id.tv_result_status, "field 'tvResultStatus'", TextView.class);
    target.tvSurveyCategory = Utils.findRequiredViewAsType(source, R.id.tv_survey_category, "field 'tvSurveyCategory'", TextView.class);
    target.tvReviewedStatus = Utils.findRequiredViewAsType(source, R.id.tv_reviewed_status, "field 'tvReviewedStatus'", TextView.class);
    target.tvReviewedBy = Utils.findRequiredViewAsType(source, R.id.tv_reviewed_by, "field 'tvReviewedBy'", TextView.class);
    target.tvQueryStatus = Utils.findRequiredViewAsType(source, R.id.tv_query_status, "field 'tvQueryStatus'", TextView.class);
    target.tvHitBy = Utils.findRequiredViewAsType(source, R.id.tv_hit_by, "field 'tvHitBy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296549 = view;
    // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked, which
    // then tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'onViewClicked'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise dereference a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.tvTopbarTitle = null;
    target.tvRequestedInstitution = null;
    target.tvVisitDate = null;
    target.tvReason = null;
    target.tvRemark = null;
    target.rvPhoto = null;
    target.tvResultStatus = null;
    target.tvSurveyCategory = null;
    target.tvReviewedStatus = null;
    target.tvReviewedBy = null;
    target.tvQueryStatus = null;
    target.tvHitBy = null;

    // Removing the listener breaks the view's reference to the activity before the field itself is
    // cleared.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;

    this.target = null;
  }
}
