/*
 * Binds the activity's annotated fields and its click handler to views in the inflated layout, and
 * undoes that again. The constructor looks up the title, the list and the two update labels by id.
 * It then wires the back and submit buttons to onViewClicked through debouncing listeners. It
 * keeps both button views in fields so unbind can remove their listeners. unbind clears the
 * target's view fields and the button references, then drops the target; a second call throws.
 */
package com.selvovik.co.module.ac.client.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;

/**
 * Typed on T so that a subclass of the activity can be bound through the same code.
 */
public class CustomCodeEditActivity_ViewBinding<T extends CustomCodeEditActivity> implements Unbinder {
  protected T target;

  /**
   * Button view kept only so unbind can detach its click listener.
   */
  private View view2131296542;

  private View view2131296549;

  @UiThread
  public CustomCodeEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has a different type.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info, "field 'rvContractInfo'", CustomRecyclerView.class);
    target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'", TextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296549 = view;
    // The debouncing listener ignores repeat clicks that come in before the current one is
    // handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296542 = view;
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
    // A null target means unbind has already run, so calling it again is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.rvContractInfo = null;
    target.tvUpdateName = null;
    target.tvUpdateDate = null;

    // Removing the listeners drops their captured reference to the activity, so the views no
    // longer hold it.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;

    this.target = null;
  }
}
