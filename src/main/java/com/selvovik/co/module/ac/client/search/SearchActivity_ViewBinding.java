/*
 * Connects SearchActivity's annotated fields and its onClick handler to the views of an inflated
 * layout, and disconnects them again. The constructor looks up each id in source, casts it to the
 * field's type and stores it on the target. Five of those views also get a debouncing click
 * listener that forwards to target.onClick, and they are kept in private fields so unbind can
 * detach them. unbind may run only once; afterwards the target holds no view references.
 */
package com.selvovik.co.module.ac.client.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * Holds the target between construction and unbind; a null target marks a binding that has been
 * cleared.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View viewBtnTopbarLeft;

  private View viewTvSearchPhoneCode;

  private View viewTvSearchSwitchAccount;

  private View viewTvSearchSwitchPhone;

  private View viewBtnSearch;

  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // absent from source. A layout missing any bound id therefore fails at bind time rather than
    // later through a null field.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    // DebouncingOnClickListener ignores further clicks until the main thread's next frame after
    // one is handled. A rapid double tap therefore triggers one search or one finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views only fill fields and get no listener, so unbind only needs to null the field.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRlSearchAmount = Utils.findRequiredViewAsType(source, R.id.rl_search_account, "field 'mRlSearchAmount'", RelativeLayout.class);
    target.mRlSearchPhone = Utils.findRequiredViewAsType(source, R.id.rl_search_phone, "field 'mRlSearchPhone'", RelativeLayout.class);
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_search_phone, "field 'mEditPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_phone_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_search_phone_code, "field 'mTvCode'", TextView.class);
    viewTvSearchPhoneCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditAccount = Utils.findRequiredViewAsType(source, R.id.edit_search_account, "field 'mEditAccount'", EditText.class);
    // Views bound only for clicks are not stored on the target; the binding keeps them solely so
    // their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.tv_search_switch_account, "method 'onClick'");
    viewTvSearchSwitchAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_switch_phone, "method 'onClick'");
    viewTvSearchSwitchPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    viewBtnSearch = view;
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
    // A second unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRlSearchAmount = null;
    target.mRlSearchPhone = null;
    target.mEditPhone = null;
    target.mTvCode = null;
    target.mEditAccount = null;

    // Removing the listeners drops the views' references back to the activity through target.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewTvSearchPhoneCode.setOnClickListener(null);
    viewTvSearchPhoneCode = null;
    viewTvSearchSwitchAccount.setOnClickListener(null);
    viewTvSearchSwitchAccount = null;
    viewTvSearchSwitchPhone.setOnClickListener(null);
    viewTvSearchSwitchPhone = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;

    this.target = null;
  }
}
