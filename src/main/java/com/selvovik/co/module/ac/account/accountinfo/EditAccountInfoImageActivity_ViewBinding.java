/*
 * Binds the top bar, photo view and submit button of EditAccountInfoImageActivity to its fields
 * and routes their clicks to its onClick. The constructor looks up each view, casts it to the
 * field type and keeps the clickable views so that unbind can later detach their listeners and
 * null every field it set.
 */
package com.selvovik.co.module.ac.account.accountinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.selvovik.co.R;

public class EditAccountInfoImageActivity_ViewBinding<T extends EditAccountInfoImageActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held here only so unbind can remove their listeners.
   */
  private View viewBtnAccInfoImageSub;

  private View viewBtnTopbarLeft;

  private View viewTvTopbarRight;

  /**
   * Each lookup throws if the layout lacks the id, with the quoted text naming the field or method
   * that needed it.
   */
  @UiThread
  public EditAccountInfoImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewBtnTopbarLeft = view;
    // Clicks pass through butterknife's debouncing listener, which drops repeat clicks arriving
    // before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The right image button is bound to a field but gets no click listener.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    viewTvTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.edit_acc_info_image, "field 'mPhotoView'", PhotoView.class);
    // The submit button has no field, only a click route to onClick.
    view = Utils.findRequiredView(source, R.id.btn_acc_info_image_sub, "method 'onClick'");
    viewBtnAccInfoImageSub = view;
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
    // A second unbind call throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mPhotoView = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;
    viewTvTopbarRight.setOnClickListener(null);
    viewTvTopbarRight = null;
    viewBtnAccInfoImageSub.setOnClickListener(null);
    viewBtnAccInfoImageSub = null;

    this.target = null;
  }
}
