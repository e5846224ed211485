/*
 * Binds nine views of the asset dialog's layout to fields of an AddAssetsDialog, and sends clicks
 * on three of them to the dialog's onClick method. The constructor looks up each view by id in
 * source and casts it to the field's type, and it keeps every clickable view in a field here so
 * that its listener can be removed later. unbind sets every bound field to null, detaches the
 * listeners and clears target, and a second call throws IllegalStateException.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class AddAssetsDialog_ViewBinding<T extends AddAssetsDialog> implements Unbinder {
  /**
   * The bound dialog; it is null once unbind has run.
   */
  protected T target;

  private View viewNext;

  private View viewCancel;

  private View viewAddressSelect;

  @UiThread
  public AddAssetsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The lookups fail with the description string when an id is missing from the layout or the
    // view has a different type.
    target.mRlAssetDialog = Utils.findRequiredViewAsType(source, R.id.rl_add_assets_dialog, "field 'mRlAssetDialog'", RelativeLayout.class);
    target.mSelectType = Utils.findRequiredViewAsType(source, R.id.select_assets_type, "field 'mSelectType'", DownSelectEditor.class);
    target.mSelectCertType = Utils.findRequiredViewAsType(source, R.id.select_assets_cert_type, "field 'mSelectCertType'", DownSelectEditor.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.et_add_asset_name, "field 'mEditName'", EditText.class);
    target.mEditEvaluation = Utils.findRequiredViewAsType(source, R.id.et_add_asset_evaluation, "field 'mEditEvaluation'", EditText.class);
    target.mEditSize = Utils.findRequiredViewAsType(source, R.id.et_add_asset_size, "field 'mEditSize'", EditText.class);
    target.mEditSN = Utils.findRequiredViewAsType(source, R.id.et_add_asset_sn, "field 'mEditSN'", EditText.class);
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLayoutAddress'", LinearLayout.class);
    // The address text view is both a field and a click source, so it is found once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.tv_address_select, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_address_select, "field 'mTvAddress'", TextView.class);
    viewAddressSelect = view;
    // Every listener calls the same onClick, which uses the clicked view's id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The cancel and next views are bound only for clicks, so no dialog field is set for them.
    view = Utils.findRequiredView(source, R.id.iv_add_assets_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_assests_next, "method 'onClick'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so that the null check and the clearing act on a single
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlAssetDialog = null;
    target.mSelectType = null;
    target.mSelectCertType = null;
    target.mEditName = null;
    target.mEditEvaluation = null;
    target.mEditSize = null;
    target.mEditSN = null;
    target.mLayoutAddress = null;
    target.mTvAddress = null;

    // The listeners capture target, so removing them stops the views from holding on to the
    // dialog.
    viewAddressSelect.setOnClickListener(null);
    viewAddressSelect = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    // Clearing target is what makes a second unbind call fail the null check.
    this.target = null;
  }
}
