/*
 * Connects a WriteOffDetailActivity to the views of its inflated layout. The constructor looks up
 * each required view in source by resource id and stores it in the matching activity field. It
 * also hooks six of these views to the activity's single onViewClicked handler through debouncing
 * listeners. The binding keeps the target and those six clickable views as its own state, so that
 * unbind can later clear every activity field, detach each listener and drop the target.
 * Construction needs the layout to be present under source, and unbind can succeed only once per
 * binding.
 */
package com.selvovik.co.module.ac.task.writeoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * Generic in T so that a subclass of WriteOffDetailActivity can be bound by the same code; every
 * bound field must be visible to this class, because it writes them directly.
 */
public class WriteOffDetailActivity_ViewBinding<T extends WriteOffDetailActivity>
    implements Unbinder {
  /**
   * Set in the constructor and cleared as the last step of unbind; a null value here marks the
   * binding as already released.
   */
  protected T target;

  /**
   * Holds the clickable View object itself, not an id, so that unbind can remove its listener; the
   * five fields below work the same way.
   */
  private View topbarRightViewId;
  private View addUploadFileViewId;
  private View addImageViewId;
  private View submitViewId;
  private View topbarLeftViewId;
  private View addLogViewId;

  /**
   * Each lookup fails fast. If an id is absent from source, or the view found has another type,
   * the Utils call throws using the quoted description. A layout change that drops or retypes a
   * view therefore shows up here rather than as a later null. Views bound before the failing one
   * stay assigned on target.
   */
  @UiThread
  public WriteOffDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The quoted text is used only in the error message when the view is missing or has the wrong
    // type.
    target.tvTopbarTitle =
        Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'",
            AutoMarqueeTextView.class);
    // Reused for each view that needs a listener, so the untyped View can be kept for unbinding
    // before it is cast.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_topbar_right,
        "field 'tvTopbarRight' and method 'onViewClicked'");
    // Cast separately from the lookup, so the same View object is both stored as the typed field
    // and kept untyped in topbarRightViewId.
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    topbarRightViewId = view;
    // All six listeners call the same handler with the clicked view, so onViewClicked must tell
    // them apart by the view's id. The debouncing base class ignores a click that follows another
    // too quickly, so a fast double tap does not reach the handler twice.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            // The argument is the view that was tapped, here the same object stored in
            // tvTopbarRight.
            target.onViewClicked(clickedView);
          }
        });
    target.tvContractSn =
        Utils.findRequiredViewAsType(source, R.id.tv_contract_sn, "field 'tvContractSn'",
            TextView.class);
    target.tvProduct =
        Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvMemberName =
        Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'",
            TextView.class);
    target.tvPhone =
        Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPrincipalDistursed =
        Utils.findRequiredViewAsType(source, R.id.tv_principal_distursed, "field 'tvPrincipalDistursed'",
            TextView.class);
    target.tvDistursedDate =
        Utils.findRequiredViewAsType(source, R.id.tv_distursed_date, "field 'tvDistursedDate'",
            TextView.class);
    target.tvWoPrincipal =
        Utils.findRequiredViewAsType(source, R.id.tv_wo_principal, "field 'tvWoPrincipal'",
            TextView.class);
    target.tvCurrency =
        Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvWoInterest =
        Utils.findRequiredViewAsType(source, R.id.tv_wo_interest, "field 'tvWoInterest'",
            TextView.class);
    target.tvCurrency1 =
        Utils.findRequiredViewAsType(source, R.id.tv_currency_1, "field 'tvCurrency1'",
            TextView.class);
    target.tvWoFee =
        Utils.findRequiredViewAsType(source, R.id.tv_wo_fee, "field 'tvWoFee'", TextView.class);
    target.tvCurrency2 =
        Utils.findRequiredViewAsType(source, R.id.tv_currency_2, "field 'tvCurrency2'",
            TextView.class);
    target.tvTotalWo =
        Utils.findRequiredViewAsType(source, R.id.tv_total_wo, "field 'tvTotalWo'", TextView.class);
    target.tvCurrency3 =
        Utils.findRequiredViewAsType(source, R.id.tv_currency_3, "field 'tvCurrency3'",
            TextView.class);
    target.tvWoPenalty =
        Utils.findRequiredViewAsType(source, R.id.tv_wo_penalty, "field 'tvWoPenalty'",
            TextView.class);
    target.tvCurrencyWoPenalty =
        Utils.findRequiredViewAsType(source, R.id.tv_currency_wo_penalty, "field 'tvCurrencyWoPenalty'",
            TextView.class);
    target.tvWoDate =
        Utils.findRequiredViewAsType(source, R.id.tv_wo_date, "field 'tvWoDate'", TextView.class);
    target.tvWoPrincipalCollection =
        Utils.findRequiredViewAsType(source, R.id.tv_wo_principal_collection, "field 'tvWoPrincipalCollection'",
            TextView.class);
    target.tvCurrency4 =
        Utils.findRequiredViewAsType(source, R.id.tv_currency_4, "field 'tvCurrency4'",
            TextView.class);
    target.tvWoInterestCollection =
        Utils.findRequiredViewAsType(source, R.id.tv_wo_interest_collection, "field 'tvWoInterestCollection'",
            TextView.class);
    target.tvCurrency5 =
        Utils.findRequiredViewAsType(source, R.id.tv_currency_5, "field 'tvCurrency5'",
            TextView.class);
    target.tvWoFeeCollection =
        Utils.findRequiredViewAsType(source, R.id.tv_wo_fee_collection, "field 'tvWoFeeCollection'",
            TextView.class);
    target.tvCurrency6 =
        Utils.findRequiredViewAsType(source, R.id.tv_currency_6, "field 'tvCurrency6'",
            TextView.class);
    target.tvTotalWoCollection =
        Utils.findRequiredViewAsType(source, R.id.tv_total_wo_collection, "field 'tvTotalWoCollection'",
            TextView.class);
    target.tvCurrency7 =
        Utils.findRequiredViewAsType(source, R.id.tv_currency_7, "field 'tvCurrency7'",
            TextView.class);
    target.tvPaidPenalty =
        Utils.findRequiredViewAsType(source, R.id.tv_paid_penalty, "field 'tvPaidPenalty'",
            TextView.class);
    target.tvCurrencyPaidPenalty =
        Utils.findRequiredViewAsType(source, R.id.tv_currency_paid_penalty,
            "field 'tvCurrencyPaidPenalty'", TextView.class);
    target.tvWaivedPenalty =
        Utils.findRequiredViewAsType(source, R.id.tv_waived_penalty, "field 'tvWaivedPenalty'",
            TextView.class);
    target.tvCurrencyWaivedPenalty =
        Utils.findRequiredViewAsType(source, R.id.tv_currency_waived_penalty, "field 'tvCurrencyWaivedPenalty'",
            TextView.class);
    target.tvLastRecoveryDate =
        Utils.findRequiredViewAsType(source, R.id.tv_last_recovery_date, "field 'tvLastRecoveryDate'",
            TextView.class);
    target.tvLastRecoveryAmount =
        Utils.findRequiredViewAsType(source, R.id.tv_last_recovery_amount, "field 'tvLastRecoveryAmount'",
            TextView.class);
    target.tvCurrency8 =
        Utils.findRequiredViewAsType(source, R.id.tv_currency_8, "field 'tvCurrency8'",
            TextView.class);
    // DownSelectEditor is an app widget, but it is bound by type like the framework views; a
    // different widget under this id throws here.
    target.downStatus =
        Utils.findRequiredViewAsType(source, R.id.down_status, "field 'downStatus'",
            DownSelectEditor.class);
    target.llStatusArea =
        Utils.findRequiredViewAsType(source, R.id.ll_status_area, "field 'llStatusArea'",
            LinearLayout.class);
    // Both lists are only stored as references here; adapters and layout managers are left to the
    // activity.
    target.rvUploadFile =
        Utils.findRequiredViewAsType(source, R.id.rv_upload_file, "field 'rvUploadFile'",
            RecyclerView.class);
    target.rvUploadImage =
        Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'rvUploadImage'",
            RecyclerView.class);
    target.tvUpdateName =
        Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'",
            TextView.class);
    target.tvUpdateDate =
        Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'",
            TextView.class);
    // The upload, image and submit buttons are stored as fields and also wired to the handler. By
    // contrast, the left top-bar button and the add-log view further down get only a listener.
    view = Utils.findRequiredView(source, R.id.btn_add_upload_file,
        "field 'btnAddUploadFile' and method 'onViewClicked'");
    target.btnAddUploadFile = Utils.castView(view, R.id.btn_add_upload_file, "field 'btnAddUploadFile'", ImageView.class);
    addUploadFileViewId = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_add_image,
        "field 'btnAddImage' and method 'onViewClicked'");
    target.btnAddImage = Utils.castView(view, R.id.btn_add_image, "field 'btnAddImage'", ImageView.class);
    addImageViewId = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    view = Utils.findRequiredView(source, R.id.btn_submit,
        "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitViewId = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    target.editRemark =
        Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.tvWoBalance =
        Utils.findRequiredViewAsType(source, R.id.tv_wo_balance, "field 'tvWoBalance'",
            TextView.class);
    target.tvCurrency9 =
        Utils.findRequiredViewAsType(source, R.id.tv_currency_9, "field 'tvCurrency9'",
            TextView.class);
    target.tvLocationDetail =
        Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'",
            TextView.class);
    // No activity field receives this view; it is kept only in topbarLeftViewId so that unbind can
    // remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left,
        "method 'onViewClicked'");
    topbarLeftViewId = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
    // Like the left top-bar button, this view reaches the activity only through onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_add_log,
        "method 'onViewClicked'");
    addLogViewId = view;
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View clickedView) {
            target.onViewClicked(clickedView);
          }
        });
  }

  /**
   * Releases references in a fixed order. It checks the target, nulls the 47 activity fields, and
   * detaches and drops the six clickable views. It then clears target, so a second call fails at
   * the check.
   */
  @CallSuper
  @Override
  public void unbind() {
    // Copied to a local so the null check and the field clearing both use one reference.
    T target = this.target;
    // A null target means unbind already ran. The throw turns a double release into a clear error,
    // instead of a NullPointerException on the already-nulled listener views below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Drops the activity's references to the views, so any later read of these fields by the
    // activity yields null.
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvContractSn = null;
    target.tvProduct = null;
    target.tvMemberName = null;
    target.tvPhone = null;
    target.tvPrincipalDistursed = null;
    target.tvDistursedDate = null;
    target.tvWoPrincipal = null;
    target.tvCurrency = null;
    target.tvWoInterest = null;
    target.tvCurrency1 = null;
    target.tvWoFee = null;
    target.tvCurrency2 = null;
    target.tvTotalWo = null;
    target.tvCurrency3 = null;
    target.tvWoPenalty = null;
    target.tvCurrencyWoPenalty = null;
    target.tvWoDate = null;
    target.tvWoPrincipalCollection = null;
    target.tvCurrency4 = null;
    target.tvWoInterestCollection = null;
    target.tvCurrency5 = null;
    target.tvWoFeeCollection = null;
    target.tvCurrency6 = null;
    target.tvTotalWoCollection = null;
    target.tvCurrency7 = null;
    target.tvPaidPenalty = null;
    target.tvCurrencyPaidPenalty = null;
    target.tvWaivedPenalty = null;
    target.tvCurrencyWaivedPenalty = null;
    target.tvLastRecoveryDate = null;
    target.tvLastRecoveryAmount = null;
    target.tvCurrency8 = null;
    target.downStatus = null;
    target.llStatusArea = null;
    target.rvUploadFile = null;
    target.rvUploadImage = null;
    target.tvUpdateName = null;
    target.tvUpdateDate = null;
    target.btnAddUploadFile = null;
    target.btnAddImage = null;
    target.btnSubmit = null;
    target.editRemark = null;
    target.tvWoBalance = null;
    target.tvCurrency9 = null;
    target.tvLocationDetail = null;

    // Removing each listener breaks the link from the view to the anonymous listener, and through
    // it to target. Nulling the field then releases the view from this binding.
    topbarRightViewId.setOnClickListener(null);
    topbarRightViewId = null;
    addUploadFileViewId.setOnClickListener(null);
    addUploadFileViewId = null;
    addImageViewId.setOnClickListener(null);
    addImageViewId = null;
    submitViewId.setOnClickListener(null);
    submitViewId = null;
    topbarLeftViewId.setOnClickListener(null);
    topbarLeftViewId = null;
    addLogViewId.setOnClickListener(null);
    addLogViewId = null;

    // Cleared last, so the check at the top passes only until the first complete unbind.
    this.target = null;
  }
}
