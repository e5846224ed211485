/*
 * Wires a ClientDetailInfoActivity to its inflated layout through Butter Knife helpers. The
 * constructor looks up each required view under source, stores the typed ones into the activity's
 * fields, and attaches debounced click listeners that all forward to the activity's single
 * onClick(View). Views that only need a listener are kept in private fields of this binder so that
 * unbind can detach them later. The constructor must run on the UI thread after the layout exists,
 * and unbind may run once afterwards: it clears the activity's fields, removes all twelve
 * listeners and drops the target.
 */
package com.selvovik.co.module.ac.client;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.CustomRecyclerView;

/**
 * T lets a subclass binder target a subclass of the activity; such a subclass that overrides
 * unbind must call this one, as CallSuper marks.
 */
public class ClientDetailInfoActivity_ViewBinding<T extends ClientDetailInfoActivity> implements Unbinder {
  /**
   * Held from construction until unbind and null afterwards, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Each viewXxx field keeps a clicked view so unbind can remove its listener; only the two top
   * bar buttons are also stored in fields of the activity.
   */
  private View viewBtnTopbarLeft;

  private View viewBtnTopbarRight;

  private View viewCustomContractCode;

  private View viewProfile;

  private View viewPersonalFile;

  private View viewFamilySurvey;

  private View viewClientRequest;

  private View viewAssetsInfo;

  private View viewCreditReport;

  private View viewClientInfo;

  private View viewCustomCode;

  private View viewRelative;

  @UiThread
  public ClientDetailInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCustomContractCount = Utils.findRequiredViewAsType(source, R.id.tv_custom_contract_count, "field 'tvCustomContractCount'", TextView.class);
    target.mScContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'mScContent'", NestedScrollView.class);
    // One lookup serves both the mBtnLeft field and the click binding; the view is cast to
    // ImageButton for the field but kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main looper
    // re-enables clicking after the current one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    viewBtnTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_client_detail_head, "field 'mIvHead'", ImageView.class);
    target.mTvLoginCodeOrId = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_login_code_or_id, "field 'mTvLoginCodeOrId'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_phone, "field 'mTvPhone'", TextView.class);
    target.mTvNameEnKh = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_name_en_kh, "field 'mTvNameEnKh'", TextView.class);
    // The layout must declare an AutoMarqueeTextView, or a subclass of it, at this id; a plain
    // TextView fails the typed lookup.
    target.mTvBanlance = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_credit_banlance, "field 'mTvBanlance'", AutoMarqueeTextView.class);
    target.mIvInformation = Utils.findRequiredViewAsType(source, R.id.iv_client_detail_profile, "field 'mIvInformation'", ImageView.class);
    target.mTvProfileRight = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_profile_right, "field 'mTvProfileRight'", TextView.class);
    target.mTvPersonalFile = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_credit_personal_file, "field 'mTvPersonalFile'", TextView.class);
    target.mTvClientRequest = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_client_request, "field 'mTvClientRequest'", TextView.class);
    target.mTvAssets = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_credit_assets_number, "field 'mTvAssets'", TextView.class);
    target.mTvRelative = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_credit_relative, "field 'mTvRelative'", TextView.class);
    // Only the field is set for the contact list; no click handler is attached to it.
    target.mRvContactList = Utils.findRequiredViewAsType(source, R.id.rv_contact_list, "field 'mRvContactList'", CustomRecyclerView.class);
    target.mTvMemberState = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_state, "field 'mTvMemberState'", TextView.class);
    target.mTvFamilySurvey = Utils.findRequiredViewAsType(source, R.id.tv_client_detail_family_survey, "field 'mTvFamilySurvey'", TextView.class);
    // From here on, views are bound for clicks only and not stored on the activity; they all call
    // the same onClick, so the View passed in is the only thing telling them apart there.
    view = Utils.findRequiredView(source, R.id.ll_custom_contract_code, "method 'onClick'");
    viewCustomContractCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_profile, "method 'onClick'");
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_personal_file, "method 'onClick'");
    viewPersonalFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_family_survey, "method 'onClick'");
    viewFamilySurvey = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_client_request, "method 'onClick'");
    viewClientRequest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_assets_info, "method 'onClick'");
    viewAssetsInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client_detail_credit_report, "method 'onClick'");
    viewCreditReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rv_client_info is looked up as a plain View, so the listener goes on the view itself
    // whatever its concrete class.
    view = Utils.findRequiredView(source, R.id.rv_client_info, "method 'onClick'");
    viewClientInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom_code, "method 'onClick'");
    viewCustomCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_client_detail_relative, "method 'onClick'");
    viewRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reading the target into a local keeps the null check and the clearing on the same reference.
    T target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's view fields lets the views be collected even while the activity
    // object stays reachable.
    target.tvCustomContractCount = null;
    target.mScContent = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvLoginCodeOrId = null;
    target.mTvPhone = null;
    target.mTvNameEnKh = null;
    target.mTvBanlance = null;
    target.mIvInformation = null;
    target.mTvProfileRight = null;
    target.mTvPersonalFile = null;
    target.mTvClientRequest = null;
    target.mTvAssets = null;
    target.mTvRelative = null;
    target.mRvContactList = null;
    target.mTvMemberState = null;
    target.mTvFamilySurvey = null;

    // Listeners are removed before the references are dropped; each anonymous listener captures
    // target, so a view that outlived the binding would otherwise keep the activity reachable.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewBtnTopbarRight.setOnClickListener(null);
    viewBtnTopbarRight = null;
    viewCustomContractCode.setOnClickListener(null);
    viewCustomContractCode = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewPersonalFile.setOnClickListener(null);
    viewPersonalFile = null;
    viewFamilySurvey.setOnClickListener(null);
    viewFamilySurvey = null;
    viewClientRequest.setOnClickListener(null);
    viewClientRequest = null;
    viewAssetsInfo.setOnClickListener(null);
    viewAssetsInfo = null;
    viewCreditReport.setOnClickListener(null);
    viewCreditReport = null;
    viewClientInfo.setOnClickListener(null);
    viewClientInfo = null;
    viewCustomCode.setOnClickListener(null);
    viewCustomCode = null;
    viewRelative.setOnClickListener(null);
    viewRelative = null;

    // Cleared last, which makes the check at the top reject any later call.
    this.target = null;
  }
}
