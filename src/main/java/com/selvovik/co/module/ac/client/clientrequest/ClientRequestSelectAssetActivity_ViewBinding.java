/*
 * Connects the asset selection screen's layout to its activity. The constructor finds the search
 * field, list and no-data text by id, and routes the submit, back and search-icon buttons to
 * onViewClicked through debouncing listeners. unbind nulls the fields and detaches all three
 * listeners, and a second call throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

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

public class ClientRequestSelectAssetActivity_ViewBinding<T extends ClientRequestSelectAssetActivity> implements Unbinder {
  /**
   * Nulled by unbind; the null check there depends on this field.
   */
  protected T target;

  /**
   * The three button views are kept only so unbind can remove their listeners, since none of them
   * is an activity field.
   */
  private View viewSubmit;

  private View viewBack;

  private View viewSearch;

  @UiThread
  public ClientRequestSelectAssetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once if the id is missing from the layout or the view has another type.
    target.etSelectAssets = Utils.findRequiredViewAsType(source, R.id.et_select_assets_search, "field 'etSelectAssets'", EditText.class);
    target.rvAssetSelectList = Utils.findRequiredViewAsType(source, R.id.rv_asset_select_list, "field 'rvAssetSelectList'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    // Debouncing keeps quick repeat taps on submit from sending the selection more than once in a
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_assets_search_btn, "method 'onViewClicked'");
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.etSelectAssets = null;
    target.rvAssetSelectList = null;
    target.tvNoData = null;

    // Removing the listeners breaks the link from the views back to the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    this.target = null;
  }
}
