/*
 * Wires the views of ImageShowActivity's layout into the activity's fields and routes their clicks
 * to its onClick. The constructor looks up each view by ID in source, failing at once if a
 * required view is missing or of the wrong type. It gives the six clickable views a
 * DebouncingOnClickListener that forwards to target.onClick, and keeps those six views in fields
 * so unbind can remove their listeners. unbind clears all eleven bound fields of the target,
 * detaches the listeners and drops the target; a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageSwitcher;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.finalteam.galleryfinal.widget.zoonview.PhotoView;

import com.selvovik.co.R;

/**
 * Generic in T so the same binding serves subclasses of the activity.
 */
public class ImageShowActivity_ViewBinding<T extends ImageShowActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Click-target views are kept only so unbind can detach their listeners.
   */
  private View leftButtonView;

  private View rightButtonView;

  private View rightTextView;

  private View loadingTextView;

  private View previousButtonView;

  private View nextButtonView;

  /**
   * Must run on the main thread, after the layout has been inflated into source.
   */
  @UiThread
  public ImageShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message when the view is missing or has the
    // wrong type.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_show_image, "field 'mLinearLayout'", LinearLayout.class);
    // Views that are both fields and click targets are found once, cast, remembered and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    leftButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to the shared
    // onClick, which tells the buttons apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    rightButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    rightTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.isImage = Utils.findRequiredViewAsType(source, R.id.is_image, "field 'isImage'", ImageSwitcher.class);
    target.mPbShowPhotoLoading = Utils.findRequiredViewAsType(source, R.id.pb_show_photo_loading, "field 'mPbShowPhotoLoading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tv_show_photo_loading, "field 'mTvShowPhotoLoading' and method 'onClick'");
    target.mTvShowPhotoLoading = Utils.castView(view, R.id.tv_show_photo_loading, "field 'mTvShowPhotoLoading'", TextView.class);
    loadingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvShowImage = Utils.findRequiredViewAsType(source, R.id.iv_show_image, "field 'mIvShowImage'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.ib_show_photo_previous, "field 'mIbPrevious' and method 'onClick'");
    target.mIbPrevious = Utils.castView(view, R.id.ib_show_photo_previous, "field 'mIbPrevious'", ImageButton.class);
    previousButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_show_photo_next, "field 'mIbNext' and method 'onClick'");
    target.mIbNext = Utils.castView(view, R.id.ib_show_photo_next, "field 'mIbNext'", ImageButton.class);
    nextButtonView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the views be released while the activity object lives on.
    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mTvRight = null;
    target.isImage = null;
    target.mPbShowPhotoLoading = null;
    target.mTvShowPhotoLoading = null;
    target.mIvShowImage = null;
    target.mIbPrevious = null;
    target.mIbNext = null;

    // Listeners are removed before the references are dropped; otherwise the views would still
    // hold the forwarding listeners and, through them, the target.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
    rightTextView.setOnClickListener(null);
    rightTextView = null;
    loadingTextView.setOnClickListener(null);
    loadingTextView = null;
    previousButtonView.setOnClickListener(null);
    previousButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;

    this.target = null;
  }
}
