/*
 * Connects the asset selection screen to its layout. The constructor finds the title, search field
 * and list by id and stores them in target. It sends clicks on the top-bar-left, next and
 * search-icon views to onViewClicked, which chooses the action by view id. unbind clears the
 * fields and listeners, and it throws if called a second time.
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

public class AddNewClientRequestSelectAssetActivity_ViewBinding<T extends AddNewClientRequestSelectAssetActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners; target has no fields
   * for them.
   */
  private View viewTopbarLeft;

  private View viewNext;

  private View viewSearchBtn;

  /**
   * Must run on the UI thread; a missing id throws, and the quoted text names the field or method
   * in the error.
   */
  @UiThread
  public AddNewClientRequestSelectAssetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.etSelectAssets = Utils.findRequiredViewAsType(source, R.id.et_select_assets_search, "field 'etSelectAssets'", EditText.class);
    target.rvAssetSelectList = Utils.findRequiredViewAsType(source, R.id.rv_asset_select_list, "field 'rvAssetSelectList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_assets_search_btn, "method 'onViewClicked'");
    viewSearchBtn = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.etSelectAssets = null;
    target.rvAssetSelectList = null;

    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewSearchBtn.setOnClickListener(null);
    viewSearchBtn = null;

    this.target = null;
  }
}
