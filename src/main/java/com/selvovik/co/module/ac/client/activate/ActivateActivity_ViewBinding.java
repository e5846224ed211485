/*
 * Connects an ActivateActivity to its layout with Butter Knife helpers. The constructor fills the
 * activity's eleven view fields from source and sets debounced click listeners on seven views, all
 * forwarding to onViewClicked(View). The clicked views are also kept in this binder's private
 * fields, because unbind needs them to detach the listeners after it has nulled the activity's
 * fields. Construction happens on the UI thread once the layout is inflated; unbind may run once,
 * and a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.activate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ActivateActivity_ViewBinding<T extends ActivateActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; its null state marks the binding as cleared.
   */
  protected T target;

  private View viewBtnTopbarLeft;

  private View viewActivateAccount;

  private View viewActivateAvatar;

  private View viewActivateIdCard;

  private View viewActivateTradingPwd;

  private View viewActivatePhone;

  private View viewActivateFingerprint;

  /**
   * Each required lookup throws IllegalStateException, quoting its description string, when source
   * lacks the id or the view has another class, so every id below must exist in the layout.
   */
  @UiThread
  public ActivateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRlActivate = Utils.findRequiredViewAsType(source, R.id.rl_activate_page, "field 'mRlActivate'", RelativeLayout.class);
    target.ivAccountState = Utils.findRequiredViewAsType(source, R.id.iv_activate_account_state, "field 'ivAccountState'", ImageView.class);
    target.ivAvatarState = Utils.findRequiredViewAsType(source, R.id.iv_activate_avatar_state, "field 'ivAvatarState'", ImageView.class);
    target.ivIdCardState = Utils.findRequiredViewAsType(source, R.id.iv_activate_id_card_state, "field 'ivIdCardState'", ImageView.class);
    target.ivTradingPwdState = Utils.findRequiredViewAsType(source, R.id.iv_activate_trading_pwd_state, "field 'ivTradingPwdState'", ImageView.class);
    target.ivPhoneState = Utils.findRequiredViewAsType(source, R.id.iv_activate_phone_number_state, "field 'ivPhoneState'", ImageView.class);
    target.ivFingerprintState = Utils.findRequiredViewAsType(source, R.id.iv_activate_fingerprint_state, "field 'ivFingerprintState'", ImageView.class);
    target.ivIdCardFront = Utils.findRequiredViewAsType(source, R.id.iv_activate_id_card_front, "field 'ivIdCardFront'", ImageView.class);
    target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_activate_id_card_back, "field 'ivIdCardBack'", ImageView.class);
    target.ivIdCardHandheld = Utils.findRequiredViewAsType(source, R.id.iv_activate_id_card_handheld, "field 'ivIdCardHandheld'", ImageView.class);
    // btn_topbar_left is looked up only for its click handler; the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewBtnTopbarLeft = view;
    // The debounced listener drops clicks that arrive before the main looper re-enables clicking,
    // so a quick double tap on the left button calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The row views are bound the same way; each passes itself as v, and the activity's switch on
    // v.getId() decides what happens.
    view = Utils.findRequiredView(source, R.id.ll_activate_account, "method 'onViewClicked'");
    viewActivateAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activate_avatar, "method 'onViewClicked'");
    viewActivateAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_activate_id_card, "method 'onViewClicked'");
    viewActivateIdCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last three rows use rl_ ids while the first three use ll_ ids, and the layout must
    // declare these exact ids.
    view = Utils.findRequiredView(source, R.id.rl_activate_trading_pwd, "method 'onViewClicked'");
    viewActivateTradingPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activate_phone, "method 'onViewClicked'");
    viewActivatePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_activate_fingerprint, "method 'onViewClicked'");
    viewActivateFingerprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The local copy keeps the checked reference for the whole method.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the activity's fields first lets its views be released even if the activity object
    // stays reachable.
    target.mTvTitle = null;
    target.mRlActivate = null;
    target.ivAccountState = null;
    target.ivAvatarState = null;
    target.ivIdCardState = null;
    target.ivTradingPwdState = null;
    target.ivPhoneState = null;
    target.ivFingerprintState = null;
    target.ivIdCardFront = null;
    target.ivIdCardBack = null;
    target.ivIdCardHandheld = null;

    // Each anonymous listener captures target, so removing it stops a surviving view from holding
    // the activity.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewActivateAccount.setOnClickListener(null);
    viewActivateAccount = null;
    viewActivateAvatar.setOnClickListener(null);
    viewActivateAvatar = null;
    viewActivateIdCard.setOnClickListener(null);
    viewActivateIdCard = null;
    viewActivateTradingPwd.setOnClickListener(null);
    viewActivateTradingPwd = null;
    viewActivatePhone.setOnClickListener(null);
    viewActivatePhone = null;
    viewActivateFingerprint.setOnClickListener(null);
    viewActivateFingerprint = null;

    // Set last, so any later unbind fails the check at the top.
    this.target = null;
  }
}
