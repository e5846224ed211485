/*
 * Binds CoAccountInfoActivity to its layout. The constructor stores eight views in the activity's
 * fields: three top-bar views and five profile views. It also attaches debouncing listeners to
 * five clickable views, all forwarding to the activity's single onClick, which switches on the
 * view id. The clickable views are kept in private fields so that unbind can detach the listeners
 * later. unbind clears the activity's fields, the listeners and then target, so calling it a
 * second time throws.
 */
package com.selvovik.co.module.ac.account.accountinfo;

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

public class CoAccountInfoActivity_ViewBinding<T extends CoAccountInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so that unbind can remove the listener; btnTopbarLeftView is also the instance
   * stored in mBtnLeft.
   */
  private View btnTopbarLeftView;

  private View llUserInfoUserPhotoView;

  private View llUserInfoPhoneView;

  private View llUserInfoEmailView;

  private View btnUserInfoLogoutView;

  @UiThread
  public CoAccountInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and cast, so the same view backs both the field and the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // Rapid repeat taps are dropped by the debouncing listener, so one tap on the back button
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The five profile views are display-only: they are stored in fields that initData fills, and
    // they get no listeners.
    target.mIvUserInfoPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_info_user_photo, "field 'mIvUserInfoPhoto'", ImageView.class);
    target.mTvUserInfoLoginCode = Utils.findRequiredViewAsType(source, R.id.tv_user_info_login_code, "field 'mTvUserInfoLoginCode'", TextView.class);
    target.mTvUserInfoName = Utils.findRequiredViewAsType(source, R.id.tv_user_info_name, "field 'mTvUserInfoName'", TextView.class);
    target.mTvUserInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_info_phone, "field 'mTvUserInfoPhone'", TextView.class);
    target.mTvUserInfoEmail = Utils.findRequiredViewAsType(source, R.id.tv_user_info_email, "field 'mTvUserInfoEmail'", TextView.class);
    // The photo, phone and email rows and the logout button are bound for clicks only, and the
    // activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.ll_user_info_user_photo, "method 'onClick'");
    llUserInfoUserPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_phone, "method 'onClick'");
    llUserInfoPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_info_email, "method 'onClick'");
    llUserInfoEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_info_logout, "method 'onClick'");
    btnUserInfoLogoutView = view;
    // A tap on logout reaches onClick, which starts the logout request; it is debounced like the
    // other views so that quick double taps send one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so this check turns a second call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the activity's view references go before the views' listeners are
    // detached below.
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mIvUserInfoPhoto = null;
    target.mTvUserInfoLoginCode = null;
    target.mTvUserInfoName = null;
    target.mTvUserInfoPhone = null;
    target.mTvUserInfoEmail = null;

    // Each listener is removed before its reference is dropped, because the view may outlive this
    // binding and its listener still refers to target.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    llUserInfoUserPhotoView.setOnClickListener(null);
    llUserInfoUserPhotoView = null;
    llUserInfoPhoneView.setOnClickListener(null);
    llUserInfoPhoneView = null;
    llUserInfoEmailView.setOnClickListener(null);
    llUserInfoEmailView = null;
    btnUserInfoLogoutView.setOnClickListener(null);
    btnUserInfoLogoutView = null;

    // Clearing target last marks the binding as finished for the check above.
    this.target = null;
  }
}
