/*
 * Connects an OldWriteOffDetailActivity to the views of its layout and later releases them. The
 * constructor looks up each view by resource id inside the given source view and stores it in the
 * matching field of the target. For six clickable views it also installs a debouncing listener
 * that forwards to target.onViewClicked, and keeps those six views in private fields. unbind must
 * run once, after the constructor: it nulls every bound field, detaches the six listeners, and
 * clears target so that a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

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
 * The bound type may be the activity or any subclass of it, since the bound fields and
 * onViewClicked are reached through the type parameter.
 */
public class OldWriteOffDetailActivity_ViewBinding<T extends OldWriteOffDetailActivity> implements Unbinder {
  /**
   * Holds the activity until unbind runs, where a null value marks bindings as already cleared.
   */
  protected T target;

  /**
   * These six private view references exist so that unbind can detach the click listeners. The
   * top-bar left button and the add-log button have no field on the activity, so these references
   * are the only way back to them.
   */
  private View topbarRightView;

  private View addUploadFileView;

  private View addImageView;

  private View submitView;

  private View topbarLeftView;

  private View addLogView;

  /**
   * Must run on the UI thread because it touches views and sets listeners. The quoted description
   * in each lookup names the field or method in the error raised when a required id is absent or
   * has the wrong type.
   */
  @UiThread
  public OldWriteOffDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable for views that need both a field and a listener, since the raw view is
    // needed again after the cast.
    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    // The lookup and the cast are separate steps here, unlike plain fields, because the uncast
    // view is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    topbarRightView = view;
    // All six clickable views share target.onViewClicked, so that method must tell them apart by
    // the clicked view. The debouncing listener suppresses a rapid second click, so a quick double
    // tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The anonymous listener captures target, which is why unbind later removes it from the
        // view.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views use a combined find-and-cast. A layout view of a different class fails
    // here at bind time rather than later in the activity.
    target.tvContractSn = Utils.findRequiredViewAsType(source, R.id.tv_contract_sn, "field 'tvContractSn'", TextView.class);
    target.tvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvPrincipalDistursed = Utils.findRequiredViewAsType(source, R.id.tv_principal_distursed, "field 'tvPrincipalDistursed'", TextView.class);
    target.tvDistursedDate = Utils.findRequiredViewAsType(source, R.id.tv_distursed_date, "field 'tvDistursedDate'", TextView.class);
    target.tvWoPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_wo_principal, "field 'tvWoPrincipal'", TextView.class);
    // The unsuffixed tvCurrency binds tv_currency, while tvCurrency1 through tvCurrency9 bind the
    // ids with the matching numeric suffix.
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvWoInterest = Utils.findRequiredViewAsType(source, R.id.tv_wo_interest, "field 'tvWoInterest'", TextView.class);
    target.tvCurrency1 = Utils.findRequiredViewAsType(source, R.id.tv_currency_1, "field 'tvCurrency1'", TextView.class);
    target.tvWoFee = Utils.findRequiredViewAsType(source, R.id.tv_wo_fee, "field 'tvWoFee'", TextView.class);
    target.tvCurrency2 = Utils.findRequiredViewAsType(source, R.id.tv_currency_2, "field 'tvCurrency2'", TextView.class);
    target.tvTotalWo = Utils.findRequiredViewAsType(source, R.id.tv_total_wo, "field 'tvTotalWo'", TextView.class);
    target.tvCurrency3 = Utils.findRequiredViewAsType(source, R.id.tv_currency_3, "field 'tvCurrency3'", TextView.class);
    target.tvWoDate = Utils.findRequiredViewAsType(source, R.id.tv_wo_date, "field 'tvWoDate'", TextView.class);
    target.tvWoPrincipalCollection = Utils.findRequiredViewAsType(source, R.id.tv_wo_principal_collection, "field 'tvWoPrincipalCollection'", TextView.class);
    target.tvCurrency4 = Utils.findRequiredViewAsType(source, R.id.tv_currency_4, "field 'tvCurrency4'", TextView.class);
    target.tvWoInterestCollection = Utils.findRequiredViewAsType(source, R.id.tv_wo_interest_collection, "field 'tvWoInterestCollection'", TextView.class);
    target.tvCurrency5 = Utils.findRequiredViewAsType(source, R.id.tv_currency_5, "field 'tvCurrency5'", TextView.class);
    target.tvWoFeeCollection = Utils.findRequiredViewAsType(source, R.id.tv_wo_fee_collection, "field 'tvWoFeeCollection'", TextView.class);
    target.tvCurrency6 = Utils.findRequiredViewAsType(source, R.id.tv_currency_6, "field 'tvCurrency6'", TextView.class);
    target.tvTotalWoCollection = Utils.findRequiredViewAsType(source, R.id.tv_total_wo_collection, "field 'tvTotalWoCollection'", TextView.class);
    target.tvCurrency7 = Utils.findRequiredViewAsType(source, R.id.tv_currency_7, "field 'tvCurrency7'", TextView.class);
    target.tvLastRecoveryDate = Utils.findRequiredViewAsType(source, R.id.tv_last_recovery_date, "field 'tvLastRecoveryDate'", TextView.class);
    target.tvLastRecoveryAmount = Utils.findRequiredViewAsType(source, R.id.tv_last_recovery_amount, "field 'tvLastRecoveryAmount'", TextView.class);
    target.tvCurrency8 = Utils.findRequiredViewAsType(source, R.id.tv_currency_8, "field 'tvCurrency8'", TextView.class);
    // Bound as the custom DownSelectEditor type, so the layout must declare that widget under
    // down_status.
    target.downStatus = Utils.findRequiredViewAsType(source, R.id.down_status, "field 'downStatus'", DownSelectEditor.class);
    target.llStatusArea = Utils.findRequiredViewAsType(source, R.id.ll_status_area, "field 'llStatusArea'", LinearLayout.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_upload_file, "field 'rvUploadFile'", RecyclerView.class);
    target.rvUploadImage = Utils.findRequiredViewAsType(source, R.id.rv_upload_image, "field 'rvUploadImage'", RecyclerView.class);
    target.tvUpdateName = Utils.findRequiredViewAsType(source, R.id.tv_update_name, "field 'tvUpdateName'", TextView.class);
    target.tvUpdateDate = Utils.findRequiredViewAsType(source, R.id.tv_update_date, "field 'tvUpdateDate'", TextView.class);
    // Same find, cast, store and listen sequence as the top-bar right view, applied to the
    // add-file button.
    view = Utils.findRequiredView(source, R.id.btn_add_upload_file, "field 'btnAddUploadFile' and method 'onViewClicked'");
    target.btnAddUploadFile = Utils.castView(view, R.id.btn_add_upload_file, "field 'btnAddUploadFile'", ImageView.class);
    addUploadFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_image, "field 'btnAddImage' and method 'onViewClicked'");
    target.btnAddImage = Utils.castView(view, R.id.btn_add_image, "field 'btnAddImage'", ImageView.class);
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound after the submit button, but no order dependency exists between these lookups because
    // each reads only source.
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.tvWoBalance = Utils.findRequiredViewAsType(source, R.id.tv_wo_balance, "field 'tvWoBalance'", TextView.class);
    target.tvCurrency9 = Utils.findRequiredViewAsType(source, R.id.tv_currency_9, "field 'tvCurrency9'", TextView.class);
    // This button binds no activity field, only a click handler, so its description mentions the
    // method alone.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    topbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Like the top-bar left button, the add-log button is reachable only through the private
    // reference stored below.
    view = Utils.findRequiredView(source, R.id.btn_add_log, "method 'onViewClicked'");
    addLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Subclasses of this binding that override unbind must call through to it, or the fields and
   * listeners stay attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first so the null check guards against a second unbind.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's view fields stops it from holding the view hierarchy after unbind.
    // Any activity code touching these fields afterwards sees null.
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
    target.tvWoDate = null;
    target.tvWoPrincipalCollection = null;
    target.tvCurrency4 = null;
    target.tvWoInterestCollection = null;
    target.tvCurrency5 = null;
    target.tvWoFeeCollection = null;
    target.tvCurrency6 = null;
    target.tvTotalWoCollection = null;
    target.tvCurrency7 = null;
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

    // Detaching each listener breaks the link from the view back to the captured activity. The
    // private reference is then dropped.
    topbarRightView.setOnClickListener(null);
    topbarRightView = null;
    addUploadFileView.setOnClickListener(null);
    addUploadFileView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    addLogView.setOnClickListener(null);
    addLogView = null;

    // Done last, after all fields and listeners are cleared, so that a later unbind call hits the
    // IllegalStateException above.
    this.target = null;
  }
}
