/*
 * Connects views from a layout root to fields of an AssetsFileDetailsActivity, sends clicks on a
 * subset of those views to the activity's onClick(View), and undoes both on unbind. The
 * constructor looks up each view by resource id and casts it to the field's declared type. For
 * each clickable view it also keeps the untyped view in a private field of this binding, so unbind
 * can detach the listener later. The target reference is the shared state: the constructor sets
 * it, and unbind reads it, clears every field and listener, then nulls it. So unbind belongs once
 * after construction, and a second call throws.
 */
package com.selvovik.co.module.ac.client.verfication;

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
import com.selvovik.co.widget.CustomRecyclerView;

/**
 * T is limited to AssetsFileDetailsActivity or a subclass, so the same lookups fill the fields of
 * any such target, and the protected target lets a subclass binding reach it.
 */
public class AssetsFileDetailsActivity_ViewBinding<T extends AssetsFileDetailsActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind finishes; unbind treats null here as proof that the
   * bindings were already cleared.
   */
  protected T target;

  /**
   * These private view references duplicate the target's fields for clickable views, because
   * unbind nulls the target's fields first and still needs these handles to remove the listeners.
   */
  private View btnTopbarLeftView;

  private View btnTopbarRightView;

  private View ivShowOrHideAssetInfoView;

  private View tvOwnerPriceView;

  private View tvOnlineSalePriceView;

  private View mTvAssetsValuationView;

  private View mTvAssetsForceSalePriceView;

  private View mTvAssetsMarketPriceView;

  private View mTvAssetsRentalsView;

  private View mTvAssetsStateView;

  private View mTvAssetsGradeView;

  private View mLlAssetGradeView;

  private View mTvRelativeView;

  private View mTvResearchView;

  private View mTvGoogleMapDetailView;

  private View mTvAddressView;

  private View mBtnAddImageView;

  /**
   * The back view is bound only for its click and has no field on the target, so this is the only
   * reference unbind can use to detach its listener.
   */
  private View backView;

  @UiThread
  public AssetsFileDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Views with no click handling are found and cast in one call, since nothing else needs the
    // untyped reference.
    target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl_assets_file_detail, "field 'mRelativeLayout'", RelativeLayout.class);
    // One local is reused for every clickable lookup. Each is found untyped first so the same
    // object can be cast for the target and also kept raw for listener removal.
    View view;
    // The description names both the field and the onClick method, so a failed lookup reports
    // which binding needed this id.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // The debouncing listener skips a click that arrives while an earlier debounced click is still
    // pending re-enable, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same target.onClick, which must tell the
        // views apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    btnTopbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The right-hand text and the title of the top bar are bound for display only and get no
    // listener.
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // The info icon is clickable while llAssetInfo, bound next, is a plain field. The activity can
    // change the layout from inside onClick through that field.
    view = Utils.findRequiredView(source, R.id.iv_assets_file_detail_info, "field 'ivShowOrHideAssetInfo' and method 'onClick'");
    target.ivShowOrHideAssetInfo = Utils.castView(view, R.id.iv_assets_file_detail_info, "field 'ivShowOrHideAssetInfo'", ImageView.class);
    ivShowOrHideAssetInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llAssetInfo = Utils.findRequiredViewAsType(source, R.id.ll_assets_file_detail_info, "field 'llAssetInfo'", LinearLayout.class);
    target.mTvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_name, "field 'mTvAssetsName'", TextView.class);
    target.mTvAssetsType = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_type, "field 'mTvAssetsType'", TextView.class);
    target.mTvAssetsSn = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_sn, "field 'mTvAssetsSn'", TextView.class);
    // Both price text views take clicks, and each keeps its own raw reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_owner_price, "field 'tvOwnerPrice' and method 'onClick'");
    target.tvOwnerPrice = Utils.castView(view, R.id.tv_assets_file_detail_owner_price, "field 'tvOwnerPrice'", TextView.class);
    tvOwnerPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_online_sale_price, "field 'tvOnlineSalePrice' and method 'onClick'");
    target.tvOnlineSalePrice = Utils.castView(view, R.id.tv_assets_file_detail_online_sale_price, "field 'tvOnlineSalePrice'", TextView.class);
    tvOnlineSalePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_valuation, "field 'mTvAssetsValuation' and method 'onClick'");
    target.mTvAssetsValuation = Utils.castView(view, R.id.tv_assets_file_detail_valuation, "field 'mTvAssetsValuation'", TextView.class);
    mTvAssetsValuationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The force-sale row binds its layout, a plain View, and the clickable text. The plain View
    // goes through findRequiredView with no cast because its field is typed View.
    target.mLlAssetsForceSalePrice = Utils.findRequiredViewAsType(source, R.id.ll_assets_detail_force_sale_price, "field 'mLlAssetsForceSalePrice'", LinearLayout.class);
    target.mViewAssetsForceSalePrice = Utils.findRequiredView(source, R.id.view_assets_detail_force_sale_price, "field 'mViewAssetsForceSalePrice'");
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_force_sale_price, "field 'mTvAssetsForceSalePrice' and method 'onClick'");
    target.mTvAssetsForceSalePrice = Utils.castView(view, R.id.tv_assets_file_detail_force_sale_price, "field 'mTvAssetsForceSalePrice'", TextView.class);
    mTvAssetsForceSalePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The market-price row follows the same three-part pattern as the force-sale row: layout,
    // untyped view, clickable text.
    target.mLlAssetsMarketPrice = Utils.findRequiredViewAsType(source, R.id.ll_assets_detail_market_price, "field 'mLlAssetsMarketPrice'", LinearLayout.class);
    target.mViewAssetsMarketPrice = Utils.findRequiredView(source, R.id.view_assets_detail_market_price, "field 'mViewAssetsMarketPrice'");
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_market_price, "field 'mTvAssetsMarketPrice' and method 'onClick'");
    target.mTvAssetsMarketPrice = Utils.castView(view, R.id.tv_assets_file_detail_market_price, "field 'mTvAssetsMarketPrice'", TextView.class);
    mTvAssetsMarketPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_rentals, "field 'mTvAssetsRentals' and method 'onClick'");
    target.mTvAssetsRentals = Utils.castView(view, R.id.tv_assets_file_detail_rentals, "field 'mTvAssetsRentals'", TextView.class);
    mTvAssetsRentalsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_assets_state, "field 'mTvAssetsState' and method 'onClick'");
    target.mTvAssetsState = Utils.castView(view, R.id.tv_assets_file_detail_assets_state, "field 'mTvAssetsState'", TextView.class);
    mTvAssetsStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Mortgage state is display-only, unlike the asset state text bound just before it.
    target.mTvAssetsMortgageState = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_mortgage_state, "field 'mTvAssetsMortgageState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_grade, "field 'mTvAssetsGrade' and method 'onClick'");
    target.mTvAssetsGrade = Utils.castView(view, R.id.tv_assets_file_detail_grade, "field 'mTvAssetsGrade'", TextView.class);
    mTvAssetsGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Both the grade text and the grade layout get their own listener, so onClick may receive
    // either of these two ids.
    view = Utils.findRequiredView(source, R.id.ll_asset_grade, "field 'mLlAssetGrade' and method 'onClick'");
    target.mLlAssetGrade = Utils.castView(view, R.id.ll_asset_grade, "field 'mLlAssetGrade'", LinearLayout.class);
    mLlAssetGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_relative, "field 'mTvRelative' and method 'onClick'");
    target.mTvRelative = Utils.castView(view, R.id.tv_assets_file_detail_relative, "field 'mTvRelative'", TextView.class);
    mTvRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_research, "field 'mTvResearch' and method 'onClick'");
    target.mTvResearch = Utils.castView(view, R.id.tv_assets_file_detail_research, "field 'mTvResearch'", TextView.class);
    mTvResearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The valuation and rentals layouts are plain fields. Their text views, bound earlier, are the
    // clickable parts.
    target.mLayoutValuation = Utils.findRequiredViewAsType(source, R.id.ll_assets_detail_valuation, "field 'mLayoutValuation'", LinearLayout.class);
    target.mLayoutRentals = Utils.findRequiredViewAsType(source, R.id.ll_assets_file_detail_rentals, "field 'mLayoutRentals'", LinearLayout.class);
    // The map hint text is clickable, while the map layout bound right after is only stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.tv_assets_google_map_detail_hint, "field 'mTvGoogleMapDetail' and method 'onClick'");
    target.mTvGoogleMapDetail = Utils.castView(view, R.id.tv_assets_google_map_detail_hint, "field 'mTvGoogleMapDetail'", TextView.class);
    mTvGoogleMapDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLayoutGoogleMap = Utils.findRequiredViewAsType(source, R.id.ll_google_map, "field 'mLayoutGoogleMap'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_assets_file_detail_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_assets_file_detail_address, "field 'mTvAddress'", TextView.class);
    mTvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlSurvey = Utils.findRequiredViewAsType(source, R.id.ll_survey, "field 'mLlSurvey'", LinearLayout.class);
    target.mTvCertificationType = Utils.findRequiredViewAsType(source, R.id.tv_assets_file_detail_assets_type, "field 'mTvCertificationType'", TextView.class);
    // The image list is bound as the support RecyclerView, while the extend-field list below is
    // bound as the app's CustomRecyclerView. Each field's declared type must match these classes
    // or the cast fails.
    target.mRvImage = Utils.findRequiredViewAsType(source, R.id.rv_assets_file_detail_image, "field 'mRvImage'", RecyclerView.class);
    // The add-image control is an ImageView, not a Button, yet it takes clicks the same way
    // through the shared onClick.
    view = Utils.findRequiredView(source, R.id.btn_assets_file_detail_add_image, "field 'mBtnAddImage' and method 'onClick'");
    target.mBtnAddImage = Utils.castView(view, R.id.btn_assets_file_detail_add_image, "field 'mBtnAddImage'", ImageView.class);
    mBtnAddImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLlImage = Utils.findRequiredViewAsType(source, R.id.ll_assets_file_detail_image, "field 'mLlImage'", LinearLayout.class);
    target.rvExtendField = Utils.findRequiredViewAsType(source, R.id.rv_assets_file_detail_extend_field, "field 'rvExtendField'", CustomRecyclerView.class);
    // The description mentions only the method because no target field receives this view.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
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
    // The field is copied to a local so it can be checked once and then used while this.target is
    // still set.
    T target = this.target;
    // A second unbind fails loudly with this message rather than dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields drops the activity's references to views of a layout it no
    // longer uses.
    target.mRelativeLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.ivShowOrHideAssetInfo = null;
    target.llAssetInfo = null;
    target.mTvAssetsName = null;
    target.mTvAssetsType = null;
    target.mTvAssetsSn = null;
    target.tvOwnerPrice = null;
    target.tvOnlineSalePrice = null;
    target.mTvAssetsValuation = null;
    target.mLlAssetsForceSalePrice = null;
    target.mViewAssetsForceSalePrice = null;
    target.mTvAssetsForceSalePrice = null;
    target.mLlAssetsMarketPrice = null;
    target.mViewAssetsMarketPrice = null;
    target.mTvAssetsMarketPrice = null;
    target.mTvAssetsRentals = null;
    target.mTvAssetsState = null;
    target.mTvAssetsMortgageState = null;
    target.mTvAssetsGrade = null;
    target.mLlAssetGrade = null;
    target.mTvRelative = null;
    target.mTvResearch = null;
    target.mLayoutValuation = null;
    target.mLayoutRentals = null;
    target.mTvGoogleMapDetail = null;
    target.mLayoutGoogleMap = null;
    target.mTvAddress = null;
    target.mLlSurvey = null;
    target.mTvCertificationType = null;
    target.mRvImage = null;
    target.mBtnAddImage = null;
    target.mLlImage = null;
    target.rvExtendField = null;

    // Each anonymous listener captures target. Clearing it stops the views from keeping the
    // activity reachable, and nulling the field drops this binding's own hold on the view.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnTopbarRightView.setOnClickListener(null);
    btnTopbarRightView = null;
    ivShowOrHideAssetInfoView.setOnClickListener(null);
    ivShowOrHideAssetInfoView = null;
    tvOwnerPriceView.setOnClickListener(null);
    tvOwnerPriceView = null;
    tvOnlineSalePriceView.setOnClickListener(null);
    tvOnlineSalePriceView = null;
    mTvAssetsValuationView.setOnClickListener(null);
    mTvAssetsValuationView = null;
    mTvAssetsForceSalePriceView.setOnClickListener(null);
    mTvAssetsForceSalePriceView = null;
    mTvAssetsMarketPriceView.setOnClickListener(null);
    mTvAssetsMarketPriceView = null;
    mTvAssetsRentalsView.setOnClickListener(null);
    mTvAssetsRentalsView = null;
    mTvAssetsStateView.setOnClickListener(null);
    mTvAssetsStateView = null;
    mTvAssetsGradeView.setOnClickListener(null);
    mTvAssetsGradeView = null;
    mLlAssetGradeView.setOnClickListener(null);
    mLlAssetGradeView = null;
    mTvRelativeView.setOnClickListener(null);
    mTvRelativeView = null;
    mTvResearchView.setOnClickListener(null);
    mTvResearchView = null;
    mTvGoogleMapDetailView.setOnClickListener(null);
    mTvGoogleMapDetailView = null;
    mTvAddressView.setOnClickListener(null);
    mTvAddressView = null;
    mBtnAddImageView.setOnClickListener(null);
    mBtnAddImageView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last, after every field and listener, so the null check at the top of unbind marks a
    // completed unbind.
    this.target = null;
  }
}
