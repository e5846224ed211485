/*
 * Binds the top bar and edit box of EditAccountInfoOtherActivity to its fields and sends
 * back-button and submit clicks to its onClick. The constructor finds and casts each required
 * view, and unbind nulls those fields and detaches the two click listeners it added.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class EditAccountInfoOtherActivity_ViewBinding<T extends EditAccountInfoOtherActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View viewBtnAccountOtherSub;

  private View viewBtnTopbarLeft;

  /**
   * A missing id throws at construction, with the message naming the field or method that needed
   * it.
   */
  @UiThread
  public EditAccountInfoOtherActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The right image button is bound but not made clickable.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditOther = Utils.findRequiredViewAsType(source, R.id.edit_account_other, "field 'mEditOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_account_other_sub, "method 'onClick'");
    viewBtnAccountOtherSub = view;
    // Submit has no field of its own; its debounced clicks go straight to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditOther = null;

    // Detaching listeners drops their references to the activity.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewBtnAccountOtherSub.setOnClickListener(null);
    viewBtnAccountOtherSub = null;

    this.target = null;
  }
}
