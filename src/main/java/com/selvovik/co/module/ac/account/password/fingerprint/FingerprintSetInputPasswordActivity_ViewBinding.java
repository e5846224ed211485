/*
 * Connects FingerprintSetInputPasswordActivity's annotated fields to the views of its layout, and
 * sends clicks on the back and confirm buttons to the activity's onClick. unbind clears the fields
 * and both listeners.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class FingerprintSetInputPasswordActivity_ViewBinding<T extends FingerprintSetInputPasswordActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  private View viewConfirm;

  @UiThread
  public FingerprintSetInputPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.fingerprint_set1_layout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewTopbarLeft = view;
    // DebouncingOnClickListener drops a click that follows another too closely before forwarding
    // it to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditLoginPassword = Utils.findRequiredViewAsType(source, R.id.edit_fingerprint_set1_pass, "field 'mEditLoginPassword'", EditText.class);
    // The confirm button has no field, only a listener, so it is kept in viewConfirm to be cleared
    // in unbind.
    view = Utils.findRequiredView(source, R.id.btn_fingerprint_set1_comfirm, "method 'onClick'");
    viewConfirm = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditLoginPassword = null;

    // Both listeners are removed, so neither view keeps a reference to the activity.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
