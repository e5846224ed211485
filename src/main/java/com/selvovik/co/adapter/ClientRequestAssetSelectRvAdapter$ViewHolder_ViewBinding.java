/*
 * Binds the asset-select row: the name and serial text views and the checkbox into the holder, and
 * wires both the checkbox and the surrounding row layout to the holder's onViewClicked. The tapped
 * view itself is passed on, so the holder can tell the two apart by id. unbind nulls the fields,
 * detaches both click listeners and clears the target, and throws if called a second time.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ClientRequestAssetSelectRvAdapter$ViewHolder_ViewBinding<T extends ClientRequestAssetSelectRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the checkbox; the row layout has no
   * field of its own, so the reference below serves the same purpose.
   */
  private View viewCheckSelect;

  private View viewSelectRequestAsset;

  @UiThread
  public ClientRequestAssetSelectRvAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_name, "field 'tvAssetsName'", TextView.class);
    target.tvAssetsSn = Utils.findRequiredViewAsType(source, R.id.tv_assets_sn, "field 'tvAssetsSn'", TextView.class);
    // One lookup serves both the checkBox field and the click wiring; castView throws if the view
    // at that id is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.check_select, "field 'checkSelect' and method 'onViewClicked'");
    target.checkSelect = Utils.castView(view, R.id.check_select, "field 'checkSelect'", CheckBox.class);
    viewCheckSelect = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_request_asset, "method 'onViewClicked'");
    viewSelectRequestAsset = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAssetsName = null;
    target.tvAssetsSn = null;
    target.checkSelect = null;

    // Removing the listeners releases the anonymous classes, which capture target.
    viewCheckSelect.setOnClickListener(null);
    viewCheckSelect = null;
    viewSelectRequestAsset.setOnClickListener(null);
    viewSelectRequestAsset = null;

    this.target = null;
  }
}
