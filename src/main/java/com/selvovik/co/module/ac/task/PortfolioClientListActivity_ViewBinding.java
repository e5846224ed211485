/*
 * Connects PortfolioClientListActivity's fields and its four click targets to views in the
 * inflated layout. The constructor assigns each required view into the target. edit_from and
 * edit_end are bound both as fields and as click sources, while btn_topbar_left and btn_search get
 * only a listener. unbind clears the fields and detaches the listeners, and may run only once.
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

public class PortfolioClientListActivity_ViewBinding<T extends PortfolioClientListActivity> implements Unbinder {
  protected T target;

  /**
   * These view fields exist only so that unbind can detach the listeners.
   */
  private View view2131296830;

  private View view2131296822;

  private View view2131296549;

  private View view2131296525;

  @UiThread
  public PortfolioClientListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvClientList = Utils.findRequiredViewAsType(source, R.id.rv_client_list, "field 'rvClientList'", RecyclerView.class);
    target.tvNoContext = Utils.findRequiredViewAsType(source, R.id.tv_no_context, "field 'tvNoContext'", TextView.class);
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", TextView.class);
    target.editSearchAccount = Utils.findRequiredViewAsType(source, R.id.edit_search_account, "field 'editSearchAccount'", EditText.class);
    // The message names both the field and the method, because this view feeds both and the error
    // text should point at both.
    view = Utils.findRequiredView(source, R.id.edit_from, "field 'editFrom' and method 'onViewClicked'");
    target.editFrom = Utils.castView(view, R.id.edit_from, "field 'editFrom'", TextView.class);
    view2131296830 = view;
    // Each listener calls onViewClicked, and that method's switch on the view id chooses the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end, "field 'editEnd' and method 'onViewClicked'");
    target.editEnd = Utils.castView(view, R.id.edit_end, "field 'editEnd'", TextView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No target field is assigned because the activity declares none for this id. The view is kept
    // only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296525 = view;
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
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClientList = null;
    target.tvNoContext = null;
    target.tvTopbarTitle = null;
    target.editSearchAccount = null;
    target.editFrom = null;
    target.editEnd = null;

    // Removing the listeners drops the views' references to the activity held through the listener
    // classes.
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
  }
}
