/*
 * Connects FingerprintSetEnteringActivity's annotated fields to the views of its layout and wires
 * the top bar back button to the activity's onClick. unbind reverses both steps, so the views and
 * listener are not held after the activity is done.
 */
package com.selvovik.co.module.ac.account.password.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class FingerprintSetEnteringActivity_ViewBinding<T extends FingerprintSetEnteringActivity> implements Unbinder {
  protected T target;

  private View viewTopbarLeft;

  @UiThread
  public FingerprintSetEnteringActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    // Kept so unbind can remove the listener from this view.
    viewTopbarLeft = view;
    // DebouncingOnClickListener drops a click that follows another too closely, then forwards the
    // click to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_fingerprint_set2_head, "field 'mIvHead'", ImageView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint_set2_phone, "field 'mTvPhone'", TextView.class);
    target.mTvErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_fingerprint_set2_error_tip, "field 'mTvErrorTip'", TextView.class);
    target.mIvFingerprint = Utils.findRequiredViewAsType(source, R.id.iv_fingerprint_set2_fingerprint, "field 'mIvFingerprint'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvPhone = null;
    target.mTvErrorTip = null;
    target.mIvFingerprint = null;

    // The listener is removed as well as the fields, so the view no longer points back at the
    // activity.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;

    this.target = null;
  }
}
