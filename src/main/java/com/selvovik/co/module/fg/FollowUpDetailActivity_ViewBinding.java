/*
 * Binds FollowUpDetailActivity's views with ButterKnife. The constructor looks up each view the
 * activity uses by resource id in source, casts it to the field's type and stores it in the
 * activity's fields. It also hooks six clickable views to the activity's single onViewClicked
 * handler. Those six views are kept in private fields here as well, because unbind needs them to
 * remove the listeners after it has cleared the activity's fields. The constructor runs first and
 * unbind at most once after it; a null target is how a repeat unbind is detected.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * T lets this binder serve FollowUpDetailActivity or a subclass; target stays set from
 * construction until unbind nulls it.
 */
public class FollowUpDetailActivity_ViewBinding<T extends FollowUpDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener; the activity also holds this same view as
   * tvLocation.
   */
  private View locationView;

  private View addressView;

  private View addImageView;

  private View editView;

  private View submitView;

  /**
   * The back button has no activity field, so this is the only reference unbind has for clearing
   * its listener.
   */
  private View topbarLeftView;

  /**
   * Any id missing from source makes the lookup throw, and the quoted description names the field
   * in that error. Every id used here must therefore exist in the layout being bound.
   */
  @UiThread
  public FollowUpDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, so the raw view can both be cast into the activity's field
    // and receive a listener.
    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    target.editContractSn = Utils.findRequiredViewAsType(source, R.id.edit_contract_sn, "field 'editContractSn'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.downSelectFollowUpType = Utils.findRequiredViewAsType(source, R.id.down_follow_up_type, "field 'downSelectFollowUpType'", DownSelectEditor.class);
    target.downSelectType = Utils.findRequiredViewAsType(source, R.id.down_identity, "field 'downSelectType'", DownSelectEditor.class);
    target.downFamilySituation = Utils.findRequiredViewAsType(source, R.id.down_family_situation, "field 'downFamilySituation'", DownMultiSelectEditor.class);
    target.downDebtSituation = Utils.findRequiredViewAsType(source, R.id.down_debt_situation, "field 'downDebtSituation'", DownMultiSelectEditor.class);
    target.downCollateralSituation = Utils.findRequiredViewAsType(source, R.id.down_collateral_situation, "field 'downCollateralSituation'", DownMultiSelectEditor.class);
    target.downIncomeSituation = Utils.findRequiredViewAsType(source, R.id.down_income_situation, "field 'downIncomeSituation'", DownMultiSelectEditor.class);
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    // castView throws if the found view is not a TextView, so the layout's view type must match
    // the field type.
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    locationView = view;
    // The debouncing listener drops a click that comes while an earlier debounced click is still
    // being handled in the same main-thread pass, so a quick double tap reaches onViewClicked
    // once. All six views share that handler, which has to tell them apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    addressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_image, "field 'btnAddImage' and method 'onViewClicked'");
    target.btnAddImage = Utils.castView(view, R.id.btn_add_image, "field 'btnAddImage'", ImageView.class);
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The RecyclerView is only stored here; its adapter and layout manager are not set by this
    // binder.
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onViewClicked'");
    target.btnEdit = Utils.castView(view, R.id.btn_edit, "field 'btnEdit'", SimpleButton.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", SimpleButton.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.editFamily = Utils.findRequiredViewAsType(source, R.id.edit_family, "field 'editFamily'", EditText.class);
    target.editDebt = Utils.findRequiredViewAsType(source, R.id.edit_debt, "field 'editDebt'", EditText.class);
    target.editCollateral = Utils.findRequiredViewAsType(source, R.id.edit_collateral, "field 'editCollateral'", EditText.class);
    target.editIncome = Utils.findRequiredViewAsType(source, R.id.edit_income, "field 'editIncome'", EditText.class);
    target.llDownFollowUpType = Utils.findRequiredViewAsType(source, R.id.ll_down_follow_up_type, "field 'llDownFollowUpType'", LinearLayout.class);
    target.llDownFamilySituation = Utils.findRequiredViewAsType(source, R.id.ll_down_family_situation, "field 'llDownFamilySituation'", LinearLayout.class);
    target.llDownDebtSituation = Utils.findRequiredViewAsType(source, R.id.ll_down_debt_situation, "field 'llDownDebtSituation'", LinearLayout.class);
    target.llDownCollateralSituation = Utils.findRequiredViewAsType(source, R.id.ll_down_collateral_situation, "field 'llDownCollateralSituation'", LinearLayout.class);
    target.llDownIncomeSituation = Utils.findRequiredViewAsType(source, R.id.ll_down_income_situation, "field 'llDownIncomeSituation'", LinearLayout.class);
    // These three are looked up as plain View with no cast, so any view type in the layout is
    // accepted.
    target.viewFamily = Utils.findRequiredView(source, R.id.view_family, "field 'viewFamily'");
    target.viewDebt = Utils.findRequiredView(source, R.id.view_debt, "field 'viewDebt'");
    target.viewCollateral = Utils.findRequiredView(source, R.id.view_collateral, "field 'viewCollateral'");
    target.llFamily = Utils.findRequiredViewAsType(source, R.id.ll_family, "field 'llFamily'", LinearLayout.class);
    target.llDebt = Utils.findRequiredViewAsType(source, R.id.ll_debt, "field 'llDebt'", LinearLayout.class);
    target.llCollateral = Utils.findRequiredViewAsType(source, R.id.ll_collateral, "field 'llCollateral'", LinearLayout.class);
    target.llIncome = Utils.findRequiredViewAsType(source, R.id.ll_income, "field 'llIncome'", LinearLayout.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    // Only a click handler is bound for this id, with no activity field, which is why the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    topbarLeftView = view;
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
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After these assignments any use of these fields in the activity sees null, so the activity
    // must not touch its views after unbinding.
    target.tvTopbarTitle = null;
    target.editContractSn = null;
    target.editName = null;
    target.downSelectFollowUpType = null;
    target.downSelectType = null;
    target.downFamilySituation = null;
    target.downDebtSituation = null;
    target.downCollateralSituation = null;
    target.downIncomeSituation = null;
    target.tvLocation = null;
    target.tvAddress = null;
    target.btnAddImage = null;
    target.rvImage = null;
    target.editRemark = null;
    target.btnEdit = null;
    target.btnSubmit = null;
    target.editFamily = null;
    target.editDebt = null;
    target.editCollateral = null;
    target.editIncome = null;
    target.llDownFollowUpType = null;
    target.llDownFamilySituation = null;
    target.llDownDebtSituation = null;
    target.llDownCollateralSituation = null;
    target.llDownIncomeSituation = null;
    target.viewFamily = null;
    target.viewDebt = null;
    target.viewCollateral = null;
    target.llFamily = null;
    target.llDebt = null;
    target.llCollateral = null;
    target.llIncome = null;
    target.llName = null;

    // Each anonymous listener holds target, so clearing them stops the views from keeping the
    // activity reachable. These fields are used without null checks, which holds because the
    // constructor set all six.
    locationView.setOnClickListener(null);
    locationView = null;
    addressView.setOnClickListener(null);
    addressView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    editView.setOnClickListener(null);
    editView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;

    // Cleared last so the check at the top rejects any later call.
    this.target = null;
  }
}
