/*
 * Binds a RelativeDialog's title and list views. Clicks on the submit button and the back icon are
 * debounced and routed to the dialog's onClick. The dialog stores neither clickable view, so this
 * binding keeps them in order to detach their listeners in unbind. unbind may run only once, and a
 * repeat throws IllegalStateException.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class RelativeDialog_ViewBinding<T extends RelativeDialog> implements Unbinder {
  protected T target;

  /**
   * The submit button, held only for unbind.
   */
  private View view2131296500;

  /**
   * The back icon, held only for unbind.
   */
  private View view2131297211;

  @UiThread
  public RelativeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_relative_title, "field 'mTvTitle'", TextView.class);
    target.relativeListView = Utils.findRequiredViewAsType(source, R.id.lv_relative_listView, "field 'relativeListView'", ListView.class);
    // The description names only the method because the dialog has no field for this view.
    view = Utils.findRequiredView(source, R.id.btn_relative_submit, "method 'onClick'");
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_relative_back, "method 'onClick'");
    view2131297211 = view;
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
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.relativeListView = null;

    // Removing the listeners drops the anonymous listeners' references to the dialog.
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131297211.setOnClickListener(null);
    view2131297211 = null;

    this.target = null;
  }
}
