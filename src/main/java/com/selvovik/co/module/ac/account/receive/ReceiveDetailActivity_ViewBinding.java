/*
 * Binds ReceiveDetailActivity's fourteen annotated fields to views in source, using ButterKnife
 * required lookups that throw on a missing ID or a wrong type. Only the top-bar left button and
 * the submit button get debouncing click listeners, and both forward to target.onClick. The right
 * text is bound as a plain field, so tapping it reaches no handler through this class. unbind
 * nulls every bound field, detaches the two listeners and clears target, which makes a repeated
 * unbind throw.
 */
package com.selvovik.co.module.ac.account.receive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ReceiveDetailActivity_ViewBinding<T extends ReceiveDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove this listener after the target's own field has been nulled.
   */
  private View btnTopbarLeftView;

  /**
   * Held for the same reason as the back button: the submit listener must be removed during
   * unbind.
   */
  private View btnReceiveDetailSubView;

  @UiThread
  public ReceiveDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_receive_detail, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // Debouncing collapses a quick double tap on back into a single finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Looked up by type only, with no click listener attached to it.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_receive_detail_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_receive_detail_name, "field 'mTvName'", TextView.class);
    target.mTvKHName = Utils.findRequiredViewAsType(source, R.id.tv_receive_detail_kh_name, "field 'mTvKHName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_receive_detail_phone, "field 'mTvPhone'", TextView.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_receive_detail_contract_sn, "field 'mTvSn'", TextView.class);
    target.mTvOverdueTime = Utils.findRequiredViewAsType(source, R.id.tv_receive_detail_overdue_time, "field 'mTvOverdueTime'", TextView.class);
    target.mTvOverdueAmount = Utils.findRequiredViewAsType(source, R.id.tv_receive_detail_overdue_amount, "field 'mTvOverdueAmount'", TextView.class);
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_receive_detail_amount, "field 'mEditAmount'", EditText.class);
    // The lookup checks the view against the custom DownSelectEditor type, so the layout must
    // declare that widget under this ID.
    target.mSelectCurrency = Utils.findRequiredViewAsType(source, R.id.select_currency, "field 'mSelectCurrency'", DownSelectEditor.class);
    view = Utils.findRequiredView(source, R.id.btn_receive_detail_sub, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_receive_detail_sub, "field 'mBtnSubmit'", SimpleButton.class);
    btnReceiveDetailSubView = view;
    // Collapsing repeat taps here keeps one fast double tap from running the submit branch twice,
    // which would show the password or prompt dialog twice.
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
    // target is cleared at the end of a successful unbind, so a second call stops here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvKHName = null;
    target.mTvPhone = null;
    target.mTvSn = null;
    target.mTvOverdueTime = null;
    target.mTvOverdueAmount = null;
    target.mEditAmount = null;
    target.mSelectCurrency = null;
    // Every field set in the constructor is nulled, so the activity holds no views after unbind.
    target.mBtnSubmit = null;

    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    // Removing the submit listener stops a late click from calling onClick on a target whose views
    // are already null.
    btnReceiveDetailSubView.setOnClickListener(null);
    btnReceiveDetailSubView = null;

    // Setting target to null is what the guard at the top of unbind checks.
    this.target = null;
  }
}
