/*
 * Connects an AssetDetailInformationActivity to its inflated layout by looking up each view in
 * source by id and storing the typed views in the activity's fields. Six of those views also get a
 * debouncing click listener that forwards to target.onViewClicked. Each clickable view is also
 * kept in a private field of this binder so unbind can detach its listener. The top-bar left
 * button and the map row are kept only here and have no field in the activity. The constructor has
 * to finish before the activity reads its view fields, and unbind may be called once, after which
 * those fields are null.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * Binds the views of AssetDetailInformationActivity into its fields and routes six clicks to
 * target.onViewClicked; unbind undoes this once.
 */
public class AssetDetailInformationActivity_ViewBinding<T extends AssetDetailInformationActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * This field and the five below it hold the clickable views only so that unbind can clear their
   * listeners and drop the references.
   */
  private View viewAssetsMortgageState;

  private View viewAssetsRelative;

  private View viewAssetsAddress;

  private View viewTopbarLeft;

  private View viewTopbarRight;

  private View viewGoogleMap;

  /**
   * Every lookup is required, and the description string passed with it names the field or method,
   * so a view that is missing or of the wrong type is reported by that name.
   */
  @UiThread
  public AssetDetailInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    // A view that is both a field and a click target is looked up once as a plain View and kept
    // for unbind. It is then cast to its declared type for the activity field.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
    target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
    viewTopbarRight = view;
    // The debouncing listener collapses rapid repeated taps, so onViewClicked is not fired several
    // times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_name, "field 'tvAssetsName'", TextView.class);
    target.tvAssetsCertType = Utils.findRequiredViewAsType(source, R.id.tv_assets_cert_type, "field 'tvAssetsCertType'", TextView.class);
    target.tvAssetsCertSn = Utils.findRequiredViewAsType(source, R.id.tv_assets_cert_sn, "field 'tvAssetsCertSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assets_mortgage_state, "field 'tvAssetsMortgageState' and method 'onViewClicked'");
    target.tvAssetsMortgageState = Utils.castView(view, R.id.tv_assets_mortgage_state, "field 'tvAssetsMortgageState'", TextView.class);
    viewAssetsMortgageState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAssetsFileDetailAssetsState = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_assets_state, "field 'tvAssetsFileDetailAssetsState'", TextView.class);
    target.tvAssetsGrade = Utils.findRequiredViewAsType(source, R.id.tv_assets_grade, "field 'tvAssetsGrade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assets_relative, "field 'tvAssetsRelative' and method 'onViewClicked'");
    target.tvAssetsRelative = Utils.castView(view, R.id.tv_assets_relative, "field 'tvAssetsRelative'", TextView.class);
    viewAssetsRelative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_address, "field 'tvAssetsAddress' and method 'onViewClicked'");
    target.tvAssetsAddress = Utils.castView(view, R.id.tv_assets_address, "field 'tvAssetsAddress'", TextView.class);
    viewAssetsAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAssetsGoogleMap = Utils.findRequiredViewAsType(source, R.id.tv_assets_google_map, "field 'tvAssetsGoogleMap'", TextView.class);
    // The left top-bar button has no field in the activity, so only its listener is wired and the
    // view is remembered here.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_google_map, "method 'onViewClicked'");
    viewGoogleMap = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // The target is read into a local first, so a repeated call fails fast with
    // IllegalStateException before any field is touched.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields releases the views, so the activity keeps no references into a
    // layout that is no longer bound.
    target.tvTopbarTitle = null;
    target.tvTopbarRight = null;
    target.tvAssetsName = null;
    target.tvAssetsCertType = null;
    target.tvAssetsCertSn = null;
    target.tvAssetsMortgageState = null;
    target.tvAssetsFileDetailAssetsState = null;
    target.tvAssetsGrade = null;
    target.tvAssetsRelative = null;
    target.tvAssetsAddress = null;
    target.tvAssetsGoogleMap = null;

    // Each listener is detached before its reference is dropped, so these views can no longer call
    // onViewClicked on the target.
    viewAssetsMortgageState.setOnClickListener(null);
    viewAssetsMortgageState = null;
    viewAssetsRelative.setOnClickListener(null);
    viewAssetsRelative = null;
    viewAssetsAddress.setOnClickListener(null);
    viewAssetsAddress = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewTopbarRight.setOnClickListener(null);
    viewTopbarRight = null;
    viewGoogleMap.setOnClickListener(null);
    viewGoogleMap = null;

    // This is cleared last, so the null check above only trips after a complete unbind.
    this.target = null;
  }
}
