/*
 * Connects NetworkDisActivity to its layout: the constructor puts the root layout into
 * mRelativeLayout and sends refresh clicks to onClick through a debouncing listener, and unbind
 * undoes both. unbind may run only once; a second call throws IllegalStateException because target
 * is already null.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class NetworkDisActivity_ViewBinding<T extends NetworkDisActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the refresh view so that unbind can remove its click listener.
   */
  private View view2131298654;

  @UiThread
  public NetworkDisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_network, "field 'mRelativeLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_network_click_refresh, "method 'onClick'");
    view2131298654 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view reference lets the layout be released along with the activity.
    target.mRelativeLayout = null;

    view2131298654.setOnClickListener(null);
    view2131298654 = null;
  }
}
