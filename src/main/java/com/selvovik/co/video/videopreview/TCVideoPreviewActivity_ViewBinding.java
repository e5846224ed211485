/*
 * Connects the views of an inflated layout to fields of a TCVideoPreviewActivity and sends clicks
 * on five of those views to the activity's single onClick method. The constructor looks up each
 * view by id in source and casts it to TextView or RoundProgressBar. Every view that gets a click
 * listener is also kept in a field of this class, so that unbind can later remove each listener.
 * unbind clears all bound fields and listeners, and it throws if it is called again after that.
 */
package com.selvovik.co.video.videopreview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.RoundProgressBar;

public class TCVideoPreviewActivity_ViewBinding<T extends TCVideoPreviewActivity> implements Unbinder {
  /**
   * The bound activity, which is null after unbind; unbind checks for null to reject a second
   * call.
   */
  protected T target;

  private View viewTopbarRight;

  private View viewRecordDelete;

  private View viewRecordUpload;

  private View viewTopbarLeft;

  private View viewRecordPreview;

  @UiThread
  public TCVideoPreviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with the given description string when the layout lacks the id or
    // the view has a different type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // A single lookup serves both the field and the click listener, so the view is found once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    viewTopbarRight = view;
    // Every listener forwards to the same onClick, so the activity tells the clicks apart by the
    // view's id; the debouncing listener filters repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_delete, "field 'mTvDelete' and method 'onClick'");
    target.mTvDelete = Utils.castView(view, R.id.record_delete, "field 'mTvDelete'", TextView.class);
    viewRecordDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_upload, "field 'mTvUpload' and method 'onClick'");
    target.mTvUpload = Utils.castView(view, R.id.record_upload, "field 'mTvUpload'", TextView.class);
    viewRecordUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mRPBProgressBar = Utils.findRequiredViewAsType(source, R.id.rpb_progress, "field 'mRPBProgressBar'", RoundProgressBar.class);
    // The left top-bar button and the preview view are bound only for clicks, so no activity field
    // is set for them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.record_preview, "method 'onClick'");
    viewRecordPreview = view;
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
    // The field is read into a local so that the null check and the clearing use the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mTvDelete = null;
    target.mTvUpload = null;
    target.mRPBProgressBar = null;

    // Each anonymous listener captures target, so it has to be removed for the views to stop
    // referring to the activity.
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewRecordDelete.setOnClickListener(null);
    viewRecordDelete = null;
    viewRecordUpload.setOnClickListener(null);
    viewRecordUpload = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewRecordPreview.setOnClickListener(null);
    viewRecordPreview = null;

    this.target = null;
  }
}
