/*
 * Connects an ImageViewHolder to the views of its item layout and releases them. The constructor
 * assigns five required views to the holder's fields. Clicks on the two image views are routed
 * through debouncing listeners into the holder's single onClick, which tells them apart by view
 * id. unbind clears the fields, detaches both click listeners through the views saved here, and
 * then refuses any further call.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;

public class AddAssetsImageDataAdapter$ImageViewHolder_ViewBinding<T extends AddAssetsImageDataAdapter.ImageViewHolder> implements Unbinder {
  protected T target;

  /**
   * Saved so unbind can detach the click listener even after the holder's mIvImage field is
   * nulled.
   */
  private View ivImageView;

  private View ivShowPictureView;

  @UiThread
  public AddAssetsImageDataAdapter$ImageViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the mIvImage field and its click handler, and the cast checks it is a
    // ProgressImageView.
    view = Utils.findRequiredView(source, R.id.iv_add_asset_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_add_asset_image, "field 'mIvImage'", ProgressImageView.class);
    ivImageView = view;
    // The debouncing wrapper suppresses rapid repeated clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_asset_show_picture, "field 'mIvDisplayPicture' and method 'onClick'");
    target.mIvDisplayPicture = Utils.castView(view, R.id.iv_add_asset_show_picture, "field 'mIvDisplayPicture'", ImageView.class);
    ivShowPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvImageName = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_image_name, "field 'mTvImageName'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_image_hint, "field 'mTvHint'", TextView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.ll_add_asset_image_item, "field 'llItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already released, so a repeated call throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mIvDisplayPicture = null;
    target.mTvImageName = null;
    target.mTvHint = null;
    target.llItem = null;

    // Listeners are detached through the saved views, because the holder's fields were cleared
    // just above.
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    ivShowPictureView.setOnClickListener(null);
    ivShowPictureView = null;


    this.target = null;
  }
}
