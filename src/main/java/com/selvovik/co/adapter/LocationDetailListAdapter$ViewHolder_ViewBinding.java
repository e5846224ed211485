/*
 * Copies four child views of a location row into the holder's fields when the binding is
 * constructed, and clears them again in unbind so the holder no longer references those views. The
 * target field doubles as the "still bound" flag, so unbind can run once per binding.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Binds a location row's top line, title, coordinate code and copy button.
 */
public class LocationDetailListAdapter$ViewHolder_ViewBinding<T extends LocationDetailListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LocationDetailListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated row, so a layout without any of the
    // four views fails when the holder is created rather than later.
    target.viewLineTop = Utils.findRequiredView(source, R.id.view_line_top, "field 'viewLineTop'");
    target.tvShowTitle = Utils.findRequiredViewAsType(source, R.id.tv_show_title, "field 'tvShowTitle'", TextView.class);
    target.tvShowCoordCode = Utils.findRequiredViewAsType(source, R.id.tv_show_coord_code, "field 'tvShowCoordCode'", TextView.class);
    target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewLineTop = null;
    target.tvShowTitle = null;
    target.tvShowCoordCode = null;
    target.tvCopy = null;

    this.target = null;
  }
}
