/*
 * Connects SignUp1Fragment's layout to its fields and handlers. The constructor looks up each
 * required view, stores it in the fragment's field, and attaches listeners: debounced clicks on
 * the country code and Next views go to target.onClick, and text edits on the phone field go to
 * target.onTextChanged. The view fields keep references so unbind can detach those listeners and
 * clear the fragment's fields.
 */
package com.selvovik.co.module.ac.register.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class SignUp1Fragment_ViewBinding<T extends SignUp1Fragment> implements Unbinder {
  protected T target;

  private View view2131296535;

  private View view2131298707;

  private View view2131296905;

  private TextWatcher view2131296905TextWatcher;

  @UiThread
  public SignUp1Fragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with the given description if the layout lacks this view or it has another type.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_sign_up1, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_phone_code, "field 'mTvPhoneCode'", TextView.class);
    view2131298707 = view;
    // The debouncing listener ignores further clicks that arrive in quick succession before
    // passing one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sign_up1_phone, "field 'mEditPhoneNumber' and method 'onTextChanged'");
    target.mEditPhoneNumber = Utils.castView(view, R.id.edit_sign_up1_phone, "field 'mEditPhoneNumber'", EditText.class);
    view2131296905 = view;
    // Only onTextChanged is forwarded; the other two callbacks do nothing.
    view2131296905TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131296905TextWatcher);
    target.mTvPhoneUserTextHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_up1_phone_user_text_hint, "field 'mTvPhoneUserTextHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up1_next, "field 'mBtnNext' and method 'onClick'");
    target.mBtnNext = Utils.castView(view, R.id.btn_sign_up1_next, "field 'mBtnNext'", SimpleButton.class);
    view2131296535 = view;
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
    // A second call throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvPhoneCode = null;
    target.mEditPhoneNumber = null;
    target.mTvPhoneUserTextHint = null;
    target.mBtnNext = null;

    view2131298707.setOnClickListener(null);
    view2131298707 = null;
    ((TextView) view2131296905).removeTextChangedListener(view2131296905TextWatcher);
    view2131296905TextWatcher = null;
    view2131296905 = null;
    view2131296535.setOnClickListener(null);
    view2131296535 = null;

    this.target = null;
  }
}
