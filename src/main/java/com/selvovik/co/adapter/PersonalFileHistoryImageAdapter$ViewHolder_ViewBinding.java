/*
 * Binds the three views of a history-image row holder by id into its fields, and attaches a
 * debouncing click listener to the main image that forwards to the holder's onClick. Each required
 * lookup throws, naming the field, when the view is missing or of another type. unbind nulls the
 * fields, takes the click listener off, and clears the target, so a second call throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PersonalFileHistoryImageAdapter$ViewHolder_ViewBinding<T extends PersonalFileHistoryImageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable image view so unbind can remove its listener after the holder's fields are
   * cleared.
   */
  private View view2131297196;

  @UiThread
  public PersonalFileHistoryImageAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_personal_file_history_image_item_image, "field 'mIvImage' and method 'onClick'");
    target.mIvImage = Utils.castView(view, R.id.iv_personal_file_history_image_item_image, "field 'mIvImage'", ImageView.class);
    view2131297196 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvSource = Utils.findRequiredViewAsType(source, R.id.iv_personal_file_history_image_item_source, "field 'mIvSource'", ImageView.class);
    target.mTvImage = Utils.findRequiredViewAsType(source, R.id.tv_personal_file_history_image_item_image, "field 'mTvImage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mIvSource = null;
    target.mTvImage = null;

    view2131297196.setOnClickListener(null);
    view2131297196 = null;

    this.target = null;
  }
}
