/*
 * Binds the views of PromotionInformationActivity's layout to its fields and sends clicks on seven
 * views to its one onViewClicked(View) handler, then undoes all of it in unbind. The constructor
 * looks up each view in source by id and stores it on the target. For each clickable view it also
 * keeps the view in a private field so that unbind can later remove the listener. Every listener
 * calls the same method, so the target has to tell clicks apart by view id. unbind may run only
 * once after construction; a second call throws.
 */
package com.selvovik.co.module.fg.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class PromotionInformationActivity_ViewBinding<T extends PromotionInformationActivity> implements Unbinder {
  /**
   * Stays set until unbind clears it; null afterwards is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each private view field keeps a view whose listener this binding set, so that unbind can
   * remove it.
   */
  private View tvClientAddressClick;

  private View tvCountryCodeClick;

  private View checkPendingClick;

  private View checkApproveClick;

  private View checkRejectClick;

  /**
   * btn_topbar_left and btn_submit have no field on the target, so these two fields are the
   * binding's only hold on them.
   */
  private View btnTopbarLeftClick;

  private View btnSubmitClick;

  @UiThread
  public PromotionInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field if the id is
    // missing from source or the view has a different type. The layout and the field types must
    // therefore match.
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.editClientName = Utils.findRequiredViewAsType(source, R.id.edit_client_name, "field 'editClientName'", EditText.class);
        target.editClientPhone = Utils.findRequiredViewAsType(source, R.id.edit_client_phone, "field 'editClientPhone'", EditText.class);
        // A view that is both a field and a click source is found once untyped and then cast. This
        // way the same instance is stored on the target and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_client_address, "field 'tvClientAddress' and method 'onViewClicked'");
        target.tvClientAddress = Utils.castView(view, R.id.tv_client_address, "field 'tvClientAddress'", TextView.class);
        tvClientAddressClick = view;
      // DebouncingOnClickListener ignores further clicks on any debounced view until the main
      // thread runs its reset, so a fast double tap reaches onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });

      target.editClientLoanSize = Utils.findRequiredViewAsType(source, R.id.edit_client_loan_size, "field 'editClientLoanSize'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_country_code, "field 'tvCountryCode' and method 'onViewClicked'");
        target.tvCountryCode = Utils.castView(view, R.id.tv_country_code, "field 'tvCountryCode'", TextView.class);
        tvCountryCodeClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });

      target.downClientCurrency = Utils.findRequiredViewAsType(source, R.id.down_client_currency, "field 'downClientCurrency'", DownSelectEditor.class);
        // A CheckBox toggles its checked state before it calls its listener, so onViewClicked
        // already sees the new state.
        view = Utils.findRequiredView(source, R.id.check_pending, "field 'checkPending' and method 'onViewClicked'");
        target.checkPending = Utils.castView(view, R.id.check_pending, "field 'checkPending'", CheckBox.class);
        checkPendingClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });

      view = Utils.findRequiredView(source, R.id.check_approve, "field 'checkApprove' and method 'onViewClicked'");
        target.checkApprove = Utils.castView(view, R.id.check_approve, "field 'checkApprove'", CheckBox.class);
        checkApproveClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });

      view = Utils.findRequiredView(source, R.id.check_reject, "field 'checkReject' and method 'onViewClicked'");
        target.checkReject = Utils.castView(view, R.id.check_reject, "field 'checkReject'", CheckBox.class);
        checkRejectClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });

      target.editDetail = Utils.findRequiredViewAsType(source, R.id.edit_detail, "field 'editDetail'", EditText.class);
        target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
        // Bound only as a method, with no field on the target; a missing id still makes the lookup
        // throw.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        btnTopbarLeftClick = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });

      view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitClick = view;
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
    // Read into a local so that the null check and all the clears use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity drop the layout's views; the activity must not use them
    // after unbind.
    target.tvTopbarTitle = null;
    target.editClientName = null;
    target.editClientPhone = null;
    target.tvClientAddress = null;
    target.editClientLoanSize = null;
    target.tvCountryCode = null;
    target.downClientCurrency = null;
    target.checkPending = null;
    target.checkApprove = null;
    target.checkReject = null;
    target.editDetail = null;
    target.rvImageShowPhoto = null;

      // Each anonymous listener captured target, so detaching it stops the views from keeping the
      // activity reachable.
      tvClientAddressClick.setOnClickListener(null);
      tvClientAddressClick = null;

      tvCountryCodeClick.setOnClickListener(null);
      tvCountryCodeClick = null;

      checkPendingClick.setOnClickListener(null);
      checkPendingClick = null;

      checkApproveClick.setOnClickListener(null);
      checkApproveClick = null;

      checkRejectClick.setOnClickListener(null);
      checkRejectClick = null;

      btnTopbarLeftClick.setOnClickListener(null);
      btnTopbarLeftClick = null;

      btnSubmitClick.setOnClickListener(null);
      btnSubmitClick = null;

    // Cleared last, so any later unbind hits the check above.
    this.target = null;
  }
}
