/*
 * Connects the activity's views and click handlers by resource id, then undoes the connection on
 * unbind. The constructor finds each required view under source, casts it and stores it in the
 * target's package-visible fields. It routes both clickable views to target.onClick and keeps
 * those two views so their listeners can be detached later. unbind nulls every field, listener and
 * the target itself, so a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class SelectPictureLibActivity_ViewBinding<T extends SelectPictureLibActivity> implements Unbinder {
  protected T target;

  private View leftClickView;
  private View subClickView;

  @UiThread
  public SelectPictureLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message if the view is absent or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    leftClickView = view;

    // Butterknife's debouncing listener filters rapid repeated taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one step and are not kept in this class.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_select_lib_picture_no_data, "field 'mTvNoData'", TextView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_select_lib_picture_list, "field 'mRvShowPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_lib_picture_sub, "field 'mBtnSelectPictureSub' and method 'onClick'");
    target.mBtnSelectPictureSub = Utils.castView(view, R.id.btn_select_lib_picture_sub, "field 'mBtnSelectPictureSub'", SimpleButton.class);
    subClickView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTvNoData = null;
    target.mRvShowPhoto = null;
    target.mBtnSelectPictureSub = null;

    // Listeners are detached before the references are dropped, so the views stop calling into the
    // unbound activity.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    subClickView.setOnClickListener(null);
    subClickView = null;
    this.target = null;
  }
}
