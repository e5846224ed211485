/*
 * Binds a LocationMapActivity to the views of its map-location screen. The constructor finds each
 * view by id under the given root, stores thirteen of them in the activity's fields, and attaches
 * one debouncing listener to each of nine clickable views, all calling the activity's single
 * onClick. Four clickable views are stored both on the activity and here; five are stored only
 * here. The private fields exist so that unbind can detach every listener and then clear both the
 * activity's fields and its own. unbind may run only once after construction.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class LocationMapActivity_ViewBinding<T extends LocationMapActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these nine fields keeps a clickable view so unbind can call setOnClickListener(null)
   * on it.
   */
  private View viewTopbarRight;

  private View viewTopbarLeft;

  private View viewLibTitleBack;

  private View viewLibTitleConfirm;

  private View viewLocationLast;

  private View viewLocationSub;

  private View viewLocationCancel;

  private View viewLibReLoad;

  private View viewLocationCur;

  @UiThread
  public LocationMapActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    // One lookup serves both the mTvRight field and the click listener, so the error text names
    // both uses if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    // castView only checks the type of the view already found, so no second search by id is
    // needed.
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    viewTopbarRight = view;
    // All nine listeners call the same target.onClick, so the activity has to tell the sources
    // apart from the passed view; the debouncing wrapper drops a click that arrives while an
    // earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRlLocatiion = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocatiion'", RelativeLayout.class);
    target.mIvLocation = Utils.findRequiredViewAsType(source, R.id.iv_map_location, "field 'mIvLocation'", ImageView.class);
    target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_location_address, "field 'mTvLocationAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_photo_upload_location_last, "field 'mTvLocationLast' and method 'onClick'");
    target.mTvLocationLast = Utils.castView(view, R.id.tv_photo_upload_location_last, "field 'mTvLocationLast'", TextView.class);
    viewLocationLast = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_upload_location_sub, "field 'mBtnLocationSub' and method 'onClick'");
    // A layout element with this id that is not a SimpleButton makes binding fail here rather than
    // at first use.
    target.mBtnLocationSub = Utils.castView(view, R.id.btn_photo_upload_location_sub, "field 'mBtnLocationSub'", SimpleButton.class);
    viewLocationSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlLocationButton = Utils.findRequiredViewAsType(source, R.id.ll_map_location_button, "field 'mLlLocationButton'", LinearLayout.class);
    target.mRlLib = Utils.findRequiredViewAsType(source, R.id.rl_map_location_lib, "field 'mRlLib'", RelativeLayout.class);
    target.mRvLocationList = Utils.findRequiredViewAsType(source, R.id.rv_map_location_lib_list, "field 'mRvLocationList'", RecyclerView.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_map_location_lib_no_data, "field 'mTvNoData'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_map_location_lib_re_load, "field 'mTvReLoad' and method 'onClick'");
    target.mTvReLoad = Utils.castView(view, R.id.tv_map_location_lib_re_load, "field 'mTvReLoad'", TextView.class);
    viewLibReLoad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here on, views are bound only for clicks; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map_location_lib_title_back, "method 'onClick'");
    viewLibTitleBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_map_location_lib_title_confirm, "method 'onClick'");
    viewLibTitleConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo_upload_location_cancel, "method 'onClick'");
    viewLocationCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_photo_upload_location_cur, "method 'onClick'");
    viewLocationCur = view;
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
    // A null target means unbind already ran, so a repeat call throws instead of clearing
    // already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the activity's view fields are null, and any code in the activity that still
    // reads them after unbind sees null.
    target.mTvTitle = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mRlLocatiion = null;
    target.mIvLocation = null;
    target.mTvLocationAddress = null;
    target.mTvLocationLast = null;
    target.mBtnLocationSub = null;
    target.mLlLocationButton = null;
    target.mRlLib = null;
    target.mRvLocationList = null;
    target.mTvNoData = null;
    target.mTvReLoad = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable after unbind.
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewLocationLast.setOnClickListener(null);
    viewLocationLast = null;
    viewLocationSub.setOnClickListener(null);
    viewLocationSub = null;
    viewLibReLoad.setOnClickListener(null);
    viewLibReLoad = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewLibTitleBack.setOnClickListener(null);
    viewLibTitleBack = null;
    viewLibTitleConfirm.setOnClickListener(null);
    viewLibTitleConfirm = null;
    viewLocationCancel.setOnClickListener(null);
    viewLocationCancel = null;
    viewLocationCur.setOnClickListener(null);
    viewLocationCur = null;

    // Cleared last, so the null check above applies only after every step has run.
    this.target = null;
  }
}
