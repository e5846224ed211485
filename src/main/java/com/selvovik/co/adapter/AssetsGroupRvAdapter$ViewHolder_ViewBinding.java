/*
 * Connects an AssetsGroupRvAdapter.ViewHolder to its group layout by filling the type label and
 * the nested asset RecyclerView. Clicks on the group title container, which has no holder field,
 * go to onViewClicked. unbind clears the two fields and removes the title's click listener, and it
 * throws IllegalStateException on a second call.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AssetsGroupRvAdapter$ViewHolder_ViewBinding<T extends AssetsGroupRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View groupTitleView;

  @UiThread
  public AssetsGroupRvAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvAssetGroupType = Utils.findRequiredViewAsType(source, R.id.tv_asset_group_type, "field 'tvAssetGroupType'", TextView.class);
    target.rvAssetsList = Utils.findRequiredViewAsType(source, R.id.rv_assets_list, "field 'rvAssetsList'", RecyclerView.class);
    // The title view is kept only in groupTitleView, because unbind needs it to remove the
    // listener set here.
    view = Utils.findRequiredView(source, R.id.ll_group_title, "method 'onViewClicked'");
    groupTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAssetGroupType = null;
    target.rvAssetsList = null;

    groupTitleView.setOnClickListener(null);
    groupTitleView = null;

    this.target = null;
  }
}
