/*
 * Binds the views of one upload-photo grid cell onto its holder's fields and sends taps on the
 * photo to the holder's onClick. unbind undoes all of this, so the constructor must run first and
 * unbind may run only once.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;

public class PhotosRvSubShowMultipleAdapter$ViewHolder_ViewBinding<T extends PhotosRvSubShowMultipleAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener set below.
   */
  private View photoUrlView;

  @UiThread
  public PhotosRvSubShowMultipleAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when its ID is missing from the inflated row, so the layout must contain
    // all four views.
    target.mRlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_rv_photo_item, "field 'mRlPhoto'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_item_photo_show_photo_url, "field 'mIvPhoto' and method 'onClick'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_item_photo_show_photo_url, "field 'mIvPhoto'", ProgressImageView.class);
    photoUrlView = view;
    // The debouncing listener ignores repeat clicks until the next frame is posted, so a double
    // tap starts one retry or open, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvSource = Utils.findRequiredViewAsType(source, R.id.iv_item_photo_show_photo_source, "field 'mIvSource'", ImageView.class);
    target.mIvPhotoCancel = Utils.findRequiredViewAsType(source, R.id.iv_item_photo_show_cancel, "field 'mIvPhotoCancel'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call fails here because target was set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlPhoto = null;
    target.mIvPhoto = null;
    target.mIvSource = null;
    target.mIvPhotoCancel = null;

    photoUrlView.setOnClickListener(null);
    photoUrlView = null;

    this.target = null;
  }
}
