/*
 * Connects the activity's five annotated view fields to the views in the layout and sends clicks
 * on the back and submit buttons to target.onClick through DebouncingOnClickListener, which
 * filters rapid repeat clicks. The two clickable views are kept in fields so unbind can detach
 * their listeners. unbind clears the view fields, removes both listeners and drops the target, and
 * a second call throws IllegalStateException.
 */
package com.selvovik.co.module.ac.client.infomation;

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

public class PlaceOfResidenceHouseImageActivity_ViewBinding<T extends PlaceOfResidenceHouseImageActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View view2131296549;

  private View view2131296514;

  @UiThread
  public PlaceOfResidenceHouseImageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without these views fails at bind
    // time rather than later on a null field.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.rvSampleImage = Utils.findRequiredViewAsType(source, R.id.rv_sample_image, "field 'rvSampleImage'", RecyclerView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_residence_address_image_show_photo, "field 'mRvShowPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_residence_address_image_sub, "method 'onClick'");
    view2131296514 = view;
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
    PlaceOfResidenceHouseImageActivity target = this.target;
    // A null target means unbind already ran, so repeated calls fail loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.rvSampleImage = null;
    target.mRvShowPhoto = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;

    this.target = null;
  }
}
