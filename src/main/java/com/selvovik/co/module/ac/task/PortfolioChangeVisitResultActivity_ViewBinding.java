/*
 * Connects the activity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each required view by id, checks its type and stores it on the target. It
 * then attaches a debouncing click listener to the back, save and reset buttons that forwards to
 * onViewClicked. The button views are kept so unbind can detach their listeners; unbind then
 * clears every bound field and the target.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class PortfolioChangeVisitResultActivity_ViewBinding<T extends PortfolioChangeVisitResultActivity> implements Unbinder {
  protected T target;

  /**
   * References to the back, save and reset buttons, in that order, kept only so unbind can remove
   * their listeners.
   */
  private View view2131296549;

  private View view2131296523;

  private View view2131296511;

  @UiThread
  public PortfolioChangeVisitResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the layout or the view has another
    // type, naming the field in the message.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.downSelectInstitution = Utils.findRequiredViewAsType(source, R.id.down_select_institution, "field 'downSelectInstitution'", DownSelectEditor.class);
    target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.downSelectCategory = Utils.findRequiredViewAsType(source, R.id.down_select_category, "field 'downSelectCategory'", DownMultiSelectEditor.class);
    target.downSelectResult = Utils.findRequiredViewAsType(source, R.id.down_select_result, "field 'downSelectResult'", DownSelectEditor.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvQueryStatus = Utils.findRequiredViewAsType(source, R.id.tv_query_status, "field 'tvQueryStatus'", TextView.class);
    target.tvHitBy = Utils.findRequiredViewAsType(source, R.id.tv_hit_by, "field 'tvHitBy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296549 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the first one's handling has
    // finished on the main thread, which damps rapid repeat taps on save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClicked'");
    view2131296523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onViewClicked'");
    view2131296511 = view;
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
    // A second unbind throws, since target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.downSelectInstitution = null;
    target.editReason = null;
    target.editRemark = null;
    target.downSelectCategory = null;
    target.downSelectResult = null;
    target.rvPhoto = null;
    target.tvDate = null;
    target.tvQueryStatus = null;
    target.tvHitBy = null;

    // Detaching the listeners drops their references to the target.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296523.setOnClickListener(null);
    view2131296523 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;

    this.target = null;
  }
}
