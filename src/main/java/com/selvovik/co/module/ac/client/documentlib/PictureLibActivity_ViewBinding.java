/*
 * Binds PictureLibActivity's views and click handling to a root view, and undoes that in unbind.
 * The constructor finds each view by id and stores it in the activity's fields. Four clickable
 * views (the left top-bar button, the right top-bar text, the delete text and the add button) get
 * a listener that forwards to the activity's onClick. Those four views are also kept here so
 * unbind can detach their listeners.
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

public class PictureLibActivity_ViewBinding<T extends PictureLibActivity> implements Unbinder {
  protected T target;

  /**
   * The left top-bar button, kept only so unbind can remove its listener; the next three fields do
   * the same for the right text, the delete text and the add button.
   */
  private View view2131296549;

  private View view2131298873;

  private View view2131298594;

  private View view2131296462;

  @UiThread
  public PictureLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field or method, if the layout lacks that id, and
    // castView throws if the view has a different type.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    // DebouncingOnClickListener ignores a click that follows another too closely before forwarding
    // it to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    view2131298873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_lib_picture_delete, "field 'mTvPictureDelete' and method 'onClick'");
    target.mTvPictureDelete = Utils.castView(view, R.id.tv_lib_picture_delete, "field 'mTvPictureDelete'", TextView.class);
    view2131298594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_lib_picture_no_data, "field 'mTvNoData'", TextView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_lib_picture_list, "field 'mRvShowPhoto'", RecyclerView.class);
    // The add button is bound for its click only; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.btn_lib_picture_sub, "method 'onClick'");
    view2131296462 = view;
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
    // Calling unbind a second time throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTvPictureDelete = null;
    target.mTvNoData = null;
    target.mRvShowPhoto = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131298873.setOnClickListener(null);
    view2131298873 = null;
    view2131298594.setOnClickListener(null);
    view2131298594 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;

    this.target = null;
  }
}
