/*
 * Connects WriteOffPromiseFragment's view fields and click handling to its inflated layout. The
 * constructor finds each required view, stores it in the fragment, and sends clicks on both date
 * boxes and the search button to onViewClicked through debouncing listeners. unbind reverses all
 * of this and throws if called again after the bindings are gone.
 */
package com.selvovik.co.module.fg.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WriteOffPromiseFragment_ViewBinding<T extends WriteOffPromiseFragment> implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Views kept only so unbind can remove the click listeners set on them.
   */
  private View view2131296830;

  private View view2131296822;

  private View view2131296525;

  @UiThread
  public WriteOffPromiseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, so a layout
    // without these ids fails at bind time rather than later.
    target.rvWriteOffPromise = Utils.findRequiredViewAsType(source, R.id.rv_write_off_promise, "field 'rvWriteOffPromise'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    // This view is both the editFrom field and a click source, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.edit_from, "field 'editFrom' and method 'onViewClicked'");
    target.editFrom = Utils.castView(view, R.id.edit_from, "field 'editFrom'", TextView.class);
    view2131296830 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap does not open two date dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_end, "field 'editEnd' and method 'onViewClicked'");
    target.editEnd = Utils.castView(view, R.id.edit_end, "field 'editEnd'", TextView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The search button is bound only for clicks; no fragment field holds it.
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
    view2131296525 = view;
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
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing these fields keeps the fragment from holding on to views after unbinding.
    target.rvWriteOffPromise = null;
    target.refreshLayout = null;
    target.tvNoData = null;
    target.editFrom = null;
    target.editEnd = null;

    // Removing the listeners stops the views from holding a reference to the fragment.
    view2131296830.setOnClickListener(null);
    view2131296830 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;

    this.target = null;
  }
}
