/*
 * Connects VehicleTrackingDialog's view fields to the views under a given root, and can disconnect
 * them again. The constructor looks up each field's view by id and writes it straight into the
 * target's fields, so those fields must be visible from this package. unbind nulls the same fields
 * and drops the target. A second unbind after that throws.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * Binds the fields of VehicleTrackingDialog (no annotation processor runs in this build).
 */
public class VehicleTrackingDialog_ViewBinding<T extends VehicleTrackingDialog> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public VehicleTrackingDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.etFrameNo = Utils.findRequiredViewAsType(source, R.id.et_search_frame_no, "field 'etFrameNo'", EditText.class);
    target.etAssetSn = Utils.findRequiredViewAsType(source, R.id.et_search_assets_sn, "field 'etAssetSn'", EditText.class);
    target.etAssetName = Utils.findRequiredViewAsType(source, R.id.et_search_assets_name, "field 'etAssetName'", EditText.class);
    target.etClientCid = Utils.findRequiredViewAsType(source, R.id.et_search_client_cid, "field 'etClientCid'", EditText.class);
    target.etContractNo = Utils.findRequiredViewAsType(source, R.id.et_search_contract_no, "field 'etContractNo'", EditText.class);
    target.etClientName = Utils.findRequiredViewAsType(source, R.id.et_search_client_name, "field 'etClientName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_search_phone, "field 'etPhone'", EditText.class);
    target.etCoName = Utils.findRequiredViewAsType(source, R.id.et_search_co_name, "field 'etCoName'", EditText.class);
    target.etBusinessName = Utils.findRequiredViewAsType(source, R.id.et_search_business_name, "field 'etBusinessName'", EditText.class);
    target.etBusinessLocation = Utils.findRequiredViewAsType(source, R.id.et_search_business_location, "field 'etBusinessLocation'", EditText.class);
    target.downBranchName = Utils.findRequiredViewAsType(source, R.id.select_search_branch_name, "field 'downBranchName'", DownSelectEditor.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etFrameNo = null;
    target.etAssetSn = null;
    target.etAssetName = null;
    target.etClientCid = null;
    target.etContractNo = null;
    target.etClientName = null;
    target.etPhone = null;
    target.etCoName = null;
    target.etBusinessName = null;
    target.etBusinessLocation = null;
    target.downBranchName = null;
    target.btnBack = null;
    target.btnSearch = null;

    this.target = null;
  }
}
