/*
 * Binds a VideoLibShowDeleteAdapter.ViewHolder to its video item layout. The constructor finds the
 * four required views and fills the holder's fields. It attaches debounced click listeners to the
 * container, the play icon and the select icon, and each forwards to the holder's onClick. unbind
 * clears those fields, removes the three listeners and sets target to null, after which a further
 * unbind throws.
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

public class VideoLibShowDeleteAdapter$ViewHolder_ViewBinding<T extends VideoLibShowDeleteAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * This field and the next two keep the three clickable views so unbind can remove their
   * listeners.
   */
  private View view2131297800;

  private View view2131297183;

  private View view2131297262;

  @UiThread
  public VideoLibShowDeleteAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The container is fetched as a plain View so the same reference can serve as the field value
    // and as the listener source.
    view = Utils.findRequiredView(source, R.id.rl_lib_video_item, "field 'mRlLibVideo' and method 'onClick'");
    target.mRlLibVideo = Utils.castView(view, R.id.rl_lib_video_item, "field 'mRlLibVideo'", RelativeLayout.class);
    view2131297800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cover image is the only view bound without a listener, so it needs no kept reference
    // here.
    target.mIvCover = Utils.findRequiredViewAsType(source, R.id.iv_lib_video_cover_item, "field 'mIvCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_lib_video_play_item, "field 'mIvPlay' and method 'onClick'");
    target.mIvPlay = Utils.castView(view, R.id.iv_lib_video_play_item, "field 'mIvPlay'", ImageView.class);
    view2131297183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_select_item, "field 'mIvVideoSelect' and method 'onClick'");
    target.mIvVideoSelect = Utils.castView(view, R.id.iv_video_select_item, "field 'mIvVideoSelect'", ImageView.class);
    view2131297262 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlLibVideo = null;
    target.mIvCover = null;
    target.mIvPlay = null;
    target.mIvVideoSelect = null;

    // Listeners are removed before the references are cleared, because each anonymous listener
    // captures target.
    view2131297800.setOnClickListener(null);
    view2131297800 = null;
    view2131297183.setOnClickListener(null);
    view2131297183 = null;
    view2131297262.setOnClickListener(null);
    view2131297262 = null;

    this.target = null;
  }
}
