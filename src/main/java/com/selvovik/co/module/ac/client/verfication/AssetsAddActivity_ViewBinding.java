/*
 * Binds AssetsAddActivity's views with Butter Knife: the constructor finds every required view in
 * source, stores sixteen of them in the target's fields, and sends clicks on six views to the
 * single onClick method through debouncing listeners. unbind nulls those fields, detaches the six
 * listeners and clears target, so it must follow the constructor and runs once.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class AssetsAddActivity_ViewBinding<T extends AssetsAddActivity> implements Unbinder {
  protected T target;

  /**
   * Left top-bar button, kept so unbind can detach its listener.
   */
  private View view2131296549;

  /**
   * Address text view, clickable, kept for listener removal.
   */
  private View view2131298804;

  /**
   * Submit button, kept for listener removal.
   */
  private View view2131296455;

  /**
   * Map button, kept for listener removal.
   */
  private View view2131296379;

  /**
   * Grade text view, clickable, kept for listener removal.
   */
  private View view2131298179;

  /**
   * The add-other button, which has no field and is reachable only through this reference.
   */
  private View view2131296390;

  @UiThread
  public AssetsAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Buttons that are both field and click target are fetched once as View, cast for the field,
    // then given a listener; the quoted text appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // View-only bindings: a missing id or wrong type throws here, before the activity uses the
    // field.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvCommonData = Utils.findRequiredViewAsType(source, R.id.rv_commonData, "field 'mRvCommonData'", CustomRecyclerView.class);
    target.mLlAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'mLlAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_select_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_select_address, "field 'mTvAddress'", TextView.class);
    view2131298804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View, so no cast and any view type is accepted.
    target.mViewAddress = Utils.findRequiredView(source, R.id.view_select_address, "field 'mViewAddress'");
    target.mRvImageData = Utils.findRequiredViewAsType(source, R.id.rv_imageDate, "field 'mRvImageData'", CustomRecyclerView.class);
    target.mRvAddData = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'mRvAddData'", CustomRecyclerView.class);
    target.mRvRelative = Utils.findRequiredViewAsType(source, R.id.rv_relative, "field 'mRvRelative'", CustomRecyclerView.class);
    target.mLlRelative = Utils.findRequiredViewAsType(source, R.id.ll_relative, "field 'mLlRelative'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_land_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_land_submit, "field 'mBtnSubmit'", SimpleButton.class);
    view2131296455 = view;
    // Every clickable view calls the same onClick, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assets_google_map, "field 'mBtnGoogleMap' and method 'onClick'");
    target.mBtnGoogleMap = Utils.castView(view, R.id.btn_assets_google_map, "field 'mBtnGoogleMap'", SimpleButton.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvGoogleMapHint = Utils.findRequiredViewAsType(source, R.id.tv_assets_google_map_hint, "field 'mTvGoogleMapHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_asset_grade, "field 'mTvGrade' and method 'onClick'");
    target.mTvGrade = Utils.castView(view, R.id.tv_asset_grade, "field 'mTvGrade'", TextView.class);
    view2131298179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLlAssetGrade = Utils.findRequiredViewAsType(source, R.id.ll_asset_grade, "field 'mLlAssetGrade'", LinearLayout.class);
    // Bound for its click only, so unbind clears just the held reference and listener, not a
    // target field.
    view = Utils.findRequiredView(source, R.id.btn_car_add_other, "method 'onClick'");
    view2131296390 = view;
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
    // Guards against a second unbind, since the first sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling fields lets the activity drop its views after the layout is torn down.
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mRvCommonData = null;
    target.mLlAddress = null;
    target.mTvAddress = null;
    target.mViewAddress = null;
    target.mRvImageData = null;
    target.mRvAddData = null;
    target.mRvRelative = null;
    target.mLlRelative = null;
    target.mBtnSubmit = null;
    target.mBtnGoogleMap = null;
    target.mTvGoogleMapHint = null;
    target.mTvGrade = null;
    target.mLlAssetGrade = null;

    // Detaching each listener breaks the path from the views back to target.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131298804.setOnClickListener(null);
    view2131298804 = null;
    view2131296455.setOnClickListener(null);
    view2131296455 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131298179.setOnClickListener(null);
    view2131298179 = null;
    view2131296390.setOnClickListener(null);
    view2131296390 = null;

    this.target = null;
  }
}
