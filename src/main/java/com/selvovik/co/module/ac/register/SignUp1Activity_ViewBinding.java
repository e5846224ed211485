/*
 * Butter Knife binding for SignUp1Activity: the constructor looks up each view by id in the source
 * view and assigns it to the activity's fields. It routes clicks on the top-bar left button, the
 * country-code label and Next to onClick, and forwards the phone field's text changes to
 * onTextChanged. unbind reverses all of this by clearing the fields and detaching every listener
 * it added.
 */
package com.selvovik.co.module.ac.register;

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
import com.selvovik.co.widget.SimpleButton;

public class SignUp1Activity_ViewBinding<T extends SignUp1Activity> implements Unbinder {
  protected T target;

  /**
   * View references kept only so unbind can detach the listeners set on them.
   */
  private View viewBtnTopbarLeft;

  private View viewTvPhoneCode;

  private View viewEditPhone;

  /**
   * Held so unbind can remove exactly this watcher from the phone field.
   */
  private TextWatcher viewEditPhoneTextWatcher;

  private View viewBtnNext;

  @UiThread
  public SignUp1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with the quoted field description if the layout lacks the id,
    // instead of leaving a field null.
    target.mLlSignUp1 = Utils.findRequiredViewAsType(source, R.id.ll_sign_up1, "field 'mLlSignUp1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    // The debouncing listener ignores a click that arrives before the previous click's debounce
    // has reset, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_phone_code, "field 'mTvPhoneCode'", TextView.class);
    viewTvPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sign_up1_phone, "field 'mEditPhoneNumber' and method 'onTextChanged'");
    target.mEditPhoneNumber = Utils.castView(view, R.id.edit_sign_up1_phone, "field 'mEditPhoneNumber'", EditText.class);
    viewEditPhone = view;
    // Only onTextChanged is forwarded, matching the TEXT_CHANGED callback declared on the
    // activity. The other two methods are no-ops.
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
    target.mTvPhoneUserTextHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_up1_phone_user_text_hint, "field 'mTvPhoneUserTextHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up1_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_sign_up1_next, "field 'mBtnNext'", SimpleButton.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlSignUp1 = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvPhoneCode = null;
    target.mEditPhoneNumber = null;
    target.mTvPhoneUserTextHint = null;
    target.mBtnNext = null;

    // Listeners are detached before the references are dropped, so views that outlive the binding
    // no longer call into the activity.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewTvPhoneCode.setOnClickListener(null);
    viewTvPhoneCode = null;
    ((TextView) viewEditPhone).removeTextChangedListener(viewEditPhoneTextWatcher);
    viewEditPhoneTextWatcher = null;
    viewEditPhone = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;

    this.target = null;
  }
}
