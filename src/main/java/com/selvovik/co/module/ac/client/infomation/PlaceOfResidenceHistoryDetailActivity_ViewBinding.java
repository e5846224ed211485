/*
 * Connects the fields of PlaceOfResidenceHistoryDetailActivity to views in the inflated layout and
 * sends left-button clicks to its onClick. The constructor looks up the title, both grids and both
 * no-data panels by id, and each lookup fails if a view is missing or has the wrong type. unbind
 * clears those fields and the click listener, and it throws if called twice.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class PlaceOfResidenceHistoryDetailActivity_ViewBinding<T extends PlaceOfResidenceHistoryDetailActivity> implements Unbinder {
  protected T target;

  private View viewBtnTopbarLeft;

  @UiThread
  public PlaceOfResidenceHistoryDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without one of these ids fails while the binding is
    // being built rather than later in initData.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_place_of_residence_history_detail_image, "field 'mRvImage'", CustomRecyclerView.class);
    target.mRlImageNoData = Utils.findRequiredViewAsType(source, R.id.rl_place_of_residence_history_detail_image_no_data, "field 'mRlImageNoData'", RelativeLayout.class);
    target.mRvVideo = Utils.findRequiredViewAsType(source, R.id.rv_place_of_residence_history_detail_video, "field 'mRvVideo'", CustomRecyclerView.class);
    target.mRlVideoNoData = Utils.findRequiredViewAsType(source, R.id.rl_place_of_residence_history_detail_video_no_data, "field 'mRlVideoNoData'", RelativeLayout.class);
    // Only the click method uses this view, so it is fetched without a type cast and stored in no
    // activity field, only in viewBtnTopbarLeft for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewBtnTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mRvImage = null;
    target.mRlImageNoData = null;
    target.mRvVideo = null;
    target.mRlVideoNoData = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // class.
    viewBtnTopbarLeft.setOnClickListener(null);
    viewBtnTopbarLeft = null;

    this.target = null;
  }
}
