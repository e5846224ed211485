/*
 * Connects RequestRegisterEditActivity's view fields and its onClick handler to the views under a
 * given root, and can later undo that. The constructor looks up each required view by id, casts it
 * and assigns it to the activity field. For five ids it also installs a click listener that
 * forwards to the activity's onClick. Those five views are kept in fields so unbind can detach
 * their listeners. unbind may run once only: target is cleared at its end, and a second call
 * throws.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class RequestRegisterEditActivity_ViewBinding<T extends RequestRegisterEditActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Views that received click listeners, kept only so unbind can remove them. Three of these are
   * also stored in activity fields.
   */
  private View view2131296550;

  private View view2131298761;

  private View view2131298760;

  private View view2131296549;

  private View view2131296508;

  /**
   * Must run on the main thread. A missing required view or a view of the wrong type makes the
   * Utils lookups fail, and the quoted field description is used in the error.
   */
  @UiThread
  public RequestRegisterEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.llRequestRegisterAdd = Utils.findRequiredViewAsType(source, R.id.ll_request_register_add, "field 'llRequestRegisterAdd'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The same view serves as both field and click source, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view2131296550 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls the activity's single
    // onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_name, "field 'mEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_request_register_new_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_request_register_new_phone_code, "field 'mTvPhoneCode'", TextView.class);
    view2131298761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEditIdSn = Utils.findRequiredViewAsType(source, R.id.edit_request_register_new_id_sn, "field 'mEditIdSn'", EditText.class);
    target.mRvAddBusiness = Utils.findRequiredViewAsType(source, R.id.rv_request_register_new_business, "field 'mRvAddBusiness'", RecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_request_register_new_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    // The left top-bar button and the submit button have no activity field. Only their listeners
    // are wired and remembered.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_request_register_new_sub, "method 'onClick'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Sets all thirteen view fields on the activity to null and detaches the five listeners, then
   * drops target. The check at the start makes a second call throw instead of working on
   * already-cleared state.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llRequestRegisterAdd = null;
    target.mTvTitle = null;
    target.mBtnRight = null;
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

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131298761.setOnClickListener(null);
    view2131298761 = null;
    view2131298760.setOnClickListener(null);
    view2131298760 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;

    this.target = null;
  }
}
