/*
 * Fills the view fields of a SupportingTaskAdapter row holder from its inflated row and clears
 * them again on unbind. The constructor looks up each id in the source view and casts it to the
 * field's type. It fails at once, with the quoted field name in the error, if a view is missing or
 * has another type. Unbind works only once: it nulls the nine fields and then the target, so a
 * second call throws.
 */
package com.selvovik.co.adapter.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

/**
 * Binds the row views of SupportingTaskAdapter (no annotation processor runs in this build).
 */
public class SupportingTaskAdapter$ViewHolder_ViewBinding<T extends SupportingTaskAdapter.ViewHolder> implements Unbinder {
  /**
   * Kept until unbind. A null here is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public SupportingTaskAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class. The quoted name is what that error reports.
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tvDisplayName'", TextView.class);
    target.tvPhoneID = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhoneID'", TextView.class);
    target.tvListBranchCode = Utils.findRequiredViewAsType(source, R.id.tv_list_branch_code, "field 'tvListBranchCode'", TextView.class);
    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_contract_sn, "field 'tvContractSn'", TextView.class);
    target.tvSettlementBalance = Utils.findRequiredViewAsType(source, R.id.tv_settlement_balance, "field 'tvSettlementBalance'", TextView.class);
    target.tvPrimaryCo = Utils.findRequiredViewAsType(source, R.id.tv_primary_co, "field 'tvPrimaryCo'", TextView.class);
    target.tvSupportStaff = Utils.findRequiredViewAsType(source, R.id.tv_support_staff, "field 'tvSupportStaff'", TextView.class);
    target.tvSupportExpire = Utils.findRequiredViewAsType(source, R.id.tv_support_expire, "field 'tvSupportExpire'", TextView.class);
    // This is the only field that is not a TextView; it is cast to CustomRecyclerView.
    target.crvTaskTypeList = Utils.findRequiredViewAsType(source, R.id.crv_task_type_list, "field 'crvTaskTypeList'", CustomRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so that the check and the clearing below act on the same holder.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDisplayName = null;
    target.tvPhoneID = null;
    target.tvListBranchCode = null;
    target.tvContractSn = null;
    target.tvSettlementBalance = null;
    target.tvPrimaryCo = null;
    target.tvSupportStaff = null;
    target.tvSupportExpire = null;
    target.crvTaskTypeList = null;

    // Cleared last, so any later unbind hits the exception above rather than passing silently.
    this.target = null;
  }
}
