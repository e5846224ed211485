/*
 * Binds the views of VideoLibActivity's layout into the activity's fields and sends clicks on four
 * of those views to its onClick method. The constructor finds each view by id inside source, and
 * the lookup fails if the view is missing or of the wrong type. It keeps the four clickable views
 * in private fields so that unbind can remove their listeners later. unbind clears the activity's
 * fields and those listeners, and it may run only once per binding.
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

import com.github.nuptboyzhb.lib.SuperSwipeRefreshLayout;
import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class VideoLibActivity_ViewBinding<T extends VideoLibActivity> implements Unbinder {
  /**
   * Set from construction until unbind; unbind uses null here to detect a second call.
   */
  protected T target;

  private View viewTopbarLeft;

  private View viewTopbarRight;

  private View viewVideoDelete;

  private View viewVideoSub;

  @UiThread
  public VideoLibActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is not found; this one
    // view is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    viewTopbarLeft = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mBtnRight is bound as a field only and gets no click listener, unlike the top-bar text view
    // bound next.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    viewTopbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mSwipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'mSwipe'", SuperSwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_lib_video_delete, "field 'mTvPictureDelete' and method 'onClick'");
    target.mTvPictureDelete = Utils.castView(view, R.id.tv_lib_video_delete, "field 'mTvPictureDelete'", TextView.class);
    viewVideoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_lib_video_list, "field 'mRvShowPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_lib_video_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_lib_video_sub, "field 'mBtnSub'", SimpleButton.class);
    viewVideoSub = view;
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
    // A repeated unbind fails here rather than running the null assignments below again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked spent before the fields are cleared, so a later failing step still
    // counts as unbound.
    this.target = null;

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mSwipe = null;
    target.mTvPictureDelete = null;
    target.mRvShowPhoto = null;
    target.mBtnSub = null;

    // The anonymous listeners captured target, so removing them stops these views from holding the
    // activity.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewVideoDelete.setOnClickListener(null);
    viewVideoDelete = null;
    viewVideoSub.setOnClickListener(null);
    viewVideoSub = null;
  }
}
