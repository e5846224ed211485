/*
 * Connects the activity's fields and click handling to the views under a given root view. The
 * constructor looks up each view by ID, fails on a missing one with a message naming the field or
 * method, assigns the typed fields, and gives five views a debouncing click listener that forwards
 * to the activity's onClick. Those five views are kept so unbind can remove their listeners;
 * unbind clears every field and works only once, since a second call finds target null and throws.
 */
package com.selvovik.co.module.ac.task;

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
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class RequestRegisterAddActivity_ViewBinding<T extends RequestRegisterAddActivity> implements Unbinder {
  /**
   * Activity that receives the views; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener installed on this view; the same holds for
   * the four fields below.
   */
  private View view2131298761;

  private View view2131298760;

  private View view2131296549;

  private View view2131296508;

  private View view2131297212;

  @UiThread
  public RequestRegisterAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llRequestRegisterAdd = Utils.findRequiredViewAsType(source, R.id.ll_request_register_add, "field 'llRequestRegisterAdd'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_name, "field 'mEditName'", EditText.class);
    // A view that is both a field and a click target is found once, cast to the field's type, then
    // given a listener; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_request_register_new_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_request_register_new_phone_code, "field 'mTvPhoneCode'", TextView.class);
    view2131298761 = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted to the main
    // thread, so a rapid double tap forwards one click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_amount, "field 'mEditAmount'", EditText.class);
    target.mDownCurrency = Utils.findRequiredViewAsType(source, R.id.down_request_register_new_currency, "field 'mDownCurrency'", DownSelectEditor.class);
    target.mEditPurpose = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_purpose, "field 'mEditPurpose'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_request_register_new_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_request_register_new_address, "field 'mTvAddress'", TextView.class);
    view2131298760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditIdSn = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_id_sn, "field 'mEditIdSn'", EditText.class);
    target.mRvAddBusiness = Utils.findRequiredViewAsType(source, R.id.rv_request_register_new_business, "field 'mRvAddBusiness'", RecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_request_register_new_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    // The back, submit and add-business views are click targets only, with no activity field, so
    // their references live only in this class.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_register_new_sub, "method 'onClick'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_request_register_new_business, "method 'onClick'");
    view2131297212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one ends by setting target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRequestRegisterAdd = null;
    target.mTvTitle = null;
    target.mEditName = null;
    target.mTvPhoneCode = null;
    target.mEtPhoneNumber = null;
    target.mEditAmount = null;
    target.mDownCurrency = null;
    target.mEditPurpose = null;
    target.mTvAddress = null;
    target.mEditIdSn = null;
    target.mRvAddBusiness = null;
    target.mRvPhoto = null;

    // Listeners are removed so these views no longer reference the activity through the forwarding
    // listener.
    view2131298761.setOnClickListener(null);
    view2131298761 = null;
    view2131298760.setOnClickListener(null);
    view2131298760 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297212.setOnClickListener(null);
    view2131297212 = null;

    this.target = null;
  }
}
