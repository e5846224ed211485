/*
 * Connects the view fields of a ContactRvAdatper.ViewHodler to the views inside its row, and later
 * releases them. The constructor looks up each id under source through ButterKnife's Utils and
 * stores the result on target. unbind then nulls every field and the target reference, so it can
 * succeed only once per binding.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ContactRvAdatper$ViewHodler_ViewBinding<T extends ContactRvAdatper.ViewHodler> implements Unbinder {
  protected T target;

  @UiThread
  public ContactRvAdatper$ViewHodler_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if the id is absent or the view
    // has another type. The row layout must therefore contain all nine ids with these view
    // classes.
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'mTvPhone'", TextView.class);
    target.mLayoutPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone_number, "field 'mLayoutPhone'", LinearLayout.class);
    target.mTvOverDays = Utils.findRequiredViewAsType(source, R.id.tv_over_days, "field 'mTvOverDays'", TextView.class);
    target.mViewPhone = Utils.findRequiredView(source, R.id.view_phone_number, "field 'mViewPhone'");
    target.mTvStartdate = Utils.findRequiredViewAsType(source, R.id.tv_contact_start_date, "field 'mTvStartdate'", TextView.class);
    target.mTvProduct = Utils.findRequiredViewAsType(source, R.id.tv_product, "field 'mTvProduct'", TextView.class);
    target.mTvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'mTvState'", TextView.class);
    target.mTvAmountTips = Utils.findRequiredViewAsType(source, R.id.tv_amount_tips, "field 'mTvAmountTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAmount = null;
    target.mTvPhone = null;
    target.mLayoutPhone = null;
    target.mTvOverDays = null;
    target.mViewPhone = null;
    target.mTvStartdate = null;
    target.mTvProduct = null;
    target.mTvState = null;
    target.mTvAmountTips = null;

    this.target = null;
  }
}
