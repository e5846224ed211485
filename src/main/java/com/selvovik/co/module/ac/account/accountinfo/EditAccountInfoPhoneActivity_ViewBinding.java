/*
 * Connects the activity's annotated fields and handlers to views found under a root view. The
 * constructor looks up each required view, casts it and assigns it to the target's field. It then
 * routes clicks through debounced listeners to target.onClick, and text changes through a watcher
 * that forwards only onTextChanged. unbind undoes this: it nulls the fields, detaches each
 * listener from the view it was set on and clears the target, so a second call throws.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class EditAccountInfoPhoneActivity_ViewBinding<T extends EditAccountInfoPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * The bound views are kept so unbind can detach their listeners later.
   */
  private View viewBtnTopbarLeft;

  private View viewTvPhoneCode;

  private View viewEditPhone;

  private TextWatcher viewEditPhoneTextWatcher;

  private View viewBtnSub;

  @UiThread
  public EditAccountInfoPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception if the view is absent or of another type, naming the field in the
    // message.
    target.mLlSignUp1 = Utils.findRequiredViewAsType(source, R.id.ll_edit_account, "field 'mLlSignUp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    // The debouncing listener filters rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_account_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_edit_account_phone_code, "field 'mTvPhoneCode'", TextView.class);
    viewTvPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_edit_account_phone, "field 'mEditPhoneNumber' and method 'onTextChanged'");
    target.mEditPhoneNumber = Utils.castView(view, R.id.edit_edit_account_phone, "field 'mEditPhoneNumber'", EditText.class);
    viewEditPhone = view;
    // Stored in a field because removeTextChangedListener needs this same instance; only
    // onTextChanged reaches the activity.
    viewEditPhoneTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(viewEditPhoneTextWatcher);
    // The submit button has no field on the activity, only a click route.
    view = Utils.findRequiredView(source, R.id.btn_edit_account_sub, "method 'onClick'");
    viewBtnSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlSignUp1 = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvPhoneCode = null;
    target.mEditPhoneNumber = null;

    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewTvPhoneCode.setOnClickListener(null);
    viewTvPhoneCode = null;
    ((TextView)viewEditPhone).removeTextChangedListener(viewEditPhoneTextWatcher);
    viewEditPhoneTextWatcher = null;
    viewEditPhone = null;
    viewBtnSub.setOnClickListener(null);
    viewBtnSub = null;

    // Clearing the target makes any later unbind call throw.
    this.target = null;
  }
}
