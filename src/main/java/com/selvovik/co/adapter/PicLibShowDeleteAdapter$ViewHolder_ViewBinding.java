/*
 * Binds the four views of a picture-library grid cell onto its holder and sends taps on the
 * picture to the holder's onClick. unbind clears the fields and the listener and throws if called
 * twice.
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

public class PicLibShowDeleteAdapter$ViewHolder_ViewBinding<T extends PicLibShowDeleteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener from the picture view.
   */
  private View libPhotoView;

  @UiThread
  public PicLibShowDeleteAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup throws when its ID is missing from the row layout.
    target.mRlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_lib_photo_item, "field 'mRlPhoto'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_lib_photo_item, "field 'mIvPhoto' and method 'onClick'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_lib_photo_item, "field 'mIvPhoto'", ImageView.class);
    libPhotoView = view;
    // Repeat clicks that land before the next frame is posted are ignored by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvType = Utils.findRequiredViewAsType(source, R.id.iv_lib_photo_type_item, "field 'mIvType'", ImageView.class);
    target.mIvPhotoSelect = Utils.findRequiredViewAsType(source, R.id.iv_lib_select_item, "field 'mIvPhotoSelect'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlPhoto = null;
    target.mIvPhoto = null;
    target.mIvType = null;
    target.mIvPhotoSelect = null;

    libPhotoView.setOnClickListener(null);
    libPhotoView = null;

    // Setting target to null here is what makes a later unbind call throw.
    this.target = null;
  }
}
