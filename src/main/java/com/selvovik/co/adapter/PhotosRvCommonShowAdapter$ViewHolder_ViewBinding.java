/*
 * Binds the photo view and name text of a photo-list row holder by id into its fields, and puts a
 * debouncing click listener on the photo that forwards to the holder's onClick. Lookups throw,
 * naming the field, if a view is missing or of another type. unbind nulls both fields, removes the
 * photo's click listener and clears the target; a second call throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;

public class PhotosRvCommonShowAdapter$ViewHolder_ViewBinding<T extends PhotosRvCommonShowAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Photo view kept so unbind can take its click listener off.
   */
  private View view2131297178;

  @UiThread
  public PhotosRvCommonShowAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_item_photo_show_photo_url, "field 'mIvPhoto' and method 'onClick'");
    target.mIvPhoto = Utils.castView(view, R.id.iv_item_photo_show_photo_url, "field 'mIvPhoto'", ProgressImageView.class);
    view2131297178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_photo_show_photo_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvPhoto = null;
    target.mTvName = null;

    view2131297178.setOnClickListener(null);
    view2131297178 = null;

    this.target = null;
  }
}
