/*
 * Connects an asset-business address edit screen to its layout. The constructor looks up each
 * required view in source by id and stores it in the matching field of target. It routes clicks on
 * the add-location, submit and top-bar-left views to the target's onClick, which tells them apart
 * by the view passed in. unbind undoes all of this once and refuses a second call.
 */
package com.selvovik.co.module.ac.client.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class AssetsBusinessExtendAddressEditActivity_ViewBinding<T extends AssetsBusinessExtendAddressEditActivity> implements Unbinder {
  /**
   * Screen whose fields are filled here; it stays set until unbind, where null marks the bindings
   * as cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here rather than read back from target, so unbind can detach its
   * listener, including the top-bar-left view, which has no field in target.
   */
  private View viewAddAdditionalLocation;

  private View viewSubmit;

  private View viewTopbarLeft;

  /**
   * Runs on the UI thread; each findRequired call throws if the id is missing from source, and the
   * quoted text names the field or method in the error message.
   */
  @UiThread
  public AssetsBusinessExtendAddressEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mSelectLocation = Utils.findRequiredViewAsType(source, R.id.select_asset_business_extend_address_main_location, "field 'mSelectLocation'", DownSelectEditor.class);
    target.mEtExtendLocation = Utils.findRequiredViewAsType(source, R.id.et_asset_business_extend_address_location, "field 'mEtExtendLocation'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_asset_business_extend_address_image, "field 'mRecyclerView'", RecyclerView.class);
    // The same view serves three uses: it is cast into the typed field, kept for unbinding, and
    // given a listener that drops rapid repeat clicks.
    view = Utils.findRequiredView(source, R.id.btn_asset_business_extend_address_add_additional_location, "field 'mBtnAddAdditionalLocation' and method 'onClick'");
    target.mBtnAddAdditionalLocation = Utils.castView(view, R.id.btn_asset_business_extend_address_add_additional_location, "field 'mBtnAddAdditionalLocation'", SimpleButton.class);
    viewAddAdditionalLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_asset_business_extend_address_submit, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_asset_business_extend_address_submit, "field 'mBtnSub'", SimpleButton.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAdditionalInfo = Utils.findRequiredViewAsType(source, R.id.ll_asset_business_extend_address_additional_info, "field 'llAdditionalInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of reaching the already nulled views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mSelectLocation = null;
    target.mEtExtendLocation = null;
    target.mRecyclerView = null;
    target.mBtnAddAdditionalLocation = null;
    target.mBtnSub = null;
    target.llAdditionalInfo = null;

    // Listeners are removed so the views no longer reference target through the anonymous listener
    // classes.
    viewAddAdditionalLocation.setOnClickListener(null);
    viewAddAdditionalLocation = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
