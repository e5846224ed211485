/*
 * Connects a SettingActivity to its inflated layout through ButterKnife. The constructor looks up
 * every required view in source, stores six of them in the activity's fields, and attaches a
 * debouncing click listener to six clickable views, all of which forward to the activity's single
 * onClick. The clickable views are also kept in private fields so that unbind can later detach
 * their listeners and drop the references. unbind may run only once after construction, because a
 * second call finds target already null and throws.
 */
package com.selvovik.co.module.ac.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * Views kept only so that unbind can remove their click listeners; btnTopbarLeftView is also the
   * same object stored in the activity's mBtnLeft.
   */
  private View btnTopbarLeftView;

  private View tvSettingPasswordView;

  private View llSettingLangeuageView;

  private View tvSettingClearCacheView;

  private View llSettingCheckForUpdatesView;

  private View tvSettingLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each findRequired lookup fails with the quoted description in its message when the id is
    // missing or the view has another type, so a layout lacking any of these ids cannot bind.
    target.mSettingLayout = Utils.findRequiredViewAsType(source, R.id.setting_layout, "field 'mSettingLayout'", LinearLayout.class);
    // The left top-bar button is looked up once and then cast, so one view instance serves both
    // the mBtnLeft field and the click listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // DebouncingOnClickListener drops further taps that arrive before the previous one is handled,
    // then passes the clicked view on so that onClick can tell the sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvLangeuage = Utils.findRequiredViewAsType(source, R.id.tv_setting_langeuage, "field 'mTvLangeuage'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_setting_check_for_updates_version, "field 'mTvVersion'", TextView.class);
    // The remaining five clickable views are bound for clicks only, and the activity gets no field
    // for them.
    view = Utils.findRequiredView(source, R.id.tv_setting_password, "method 'onClick'");
    tvSettingPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_langeuage, "method 'onClick'");
    llSettingLangeuageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_clear_cache, "method 'onClick'");
    tvSettingClearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_check_for_updates, "method 'onClick'");
    llSettingCheckForUpdatesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting_Logout, "method 'onClick'");
    tvSettingLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields, then removes each listener set in the constructor and nulls
   * the stored view, and finally clears target so that a repeat call is rejected.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSettingLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvLangeuage = null;
    target.mTvVersion = null;

    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    tvSettingPasswordView.setOnClickListener(null);
    tvSettingPasswordView = null;
    llSettingLangeuageView.setOnClickListener(null);
    llSettingLangeuageView = null;
    tvSettingClearCacheView.setOnClickListener(null);
    tvSettingClearCacheView = null;
    llSettingCheckForUpdatesView.setOnClickListener(null);
    llSettingCheckForUpdatesView = null;
    tvSettingLogoutView.setOnClickListener(null);
    tvSettingLogoutView = null;

    this.target = null;
  }
}
