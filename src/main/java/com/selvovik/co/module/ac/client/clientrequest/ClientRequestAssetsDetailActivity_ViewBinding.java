/*
 * Wires the detail activity's layout to its fields with Butter Knife. The constructor looks up
 * each required view in source and stores it in a field of target. It gives eleven of those views
 * a debounced click listener that calls target.onViewClicked with the clicked view. Each clickable
 * view is also kept in a private field here so that unbind can detach its listener later. unbind
 * may run only once, after the constructor; it clears target's fields and the listeners, then
 * drops target.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * Generic over T so one binding serves the activity and its subclasses; target is held until
 * unbind sets it to null, and that null is also the guard against a second unbind.
 */
public class ClientRequestAssetsDetailActivity_ViewBinding<T extends ClientRequestAssetsDetailActivity> implements Unbinder {
    protected T target;

    /**
     * These private views are kept only so that unbind can remove their listeners; each is
     * assigned once in the constructor and nulled once in unbind.
     */
    private View viewSurvey;

    private View viewAssetsRentals;

    private View viewForceSalePrice;

    private View viewTopbarRight;

    private View viewAddRequestImage;

    private View viewTopbarLeft;

    private View viewAddImage;

    private View viewOwnerPrice;

    private View viewValuation;

    private View viewMarketPrice;

    @UiThread
    public ClientRequestAssetsDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        // A view that is both a field and a click target is found once as a plain View, cast for
        // the field, then kept and wired; its description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        viewTopbarRight = view;
        // The debouncing listener ignores further clicks on any debounced view until the main
        // thread re-enables clicking, so a double tap does not run onViewClicked twice; the
        // anonymous class captures target, which is why unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The price, rental and image-list views are looked up by type only and get no listener.
        target.tvOwnerPrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_owner_price, "field 'tvOwnerPrice'", TextView.class);
        target.tvOnlineSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_online_sale_price, "field 'tvOnlineSalePrice'", TextView.class);
        target.tvValuation = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_valuation, "field 'tvValuation'", TextView.class);
        target.tvForceSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_force_sale_price, "field 'tvForceSalePrice'", TextView.class);
        target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_assets_survey_market_price, "field 'tvMarketPrice'", TextView.class);
        target.tvRentals = Utils.findRequiredViewAsType(source, R.id.tv_rentals, "field 'tvRentals'", TextView.class);
        target.rvAssetsFileDetailImage = Utils.findRequiredViewAsType(source, R.id.rv_assets_survey_research_image, "field 'rvAssetsFileDetailImage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_assets_file_detail_survey, "field 'llSurvey' and method 'onViewClicked'");
        target.llSurvey = Utils.castView(view, R.id.ll_assets_file_detail_survey, "field 'llSurvey'", LinearLayout.class);
        viewSurvey = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_request_assets_file_detail_rentals, "field 'llAssetsRentals' and method 'onViewClicked'");
        target.llAssetsRentals = Utils.castView(view, R.id.ll_request_assets_file_detail_rentals, "field 'llAssetsRentals'", LinearLayout.class);
        viewAssetsRentals = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llAssetSurvey = Utils.findRequiredViewAsType(source, R.id.ll_assets_survey, "field 'llAssetSurvey'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_assets_survey_force_sale_price, "field 'mLlAssetsForceSalePrice' and method 'onViewClicked'");
        target.mLlAssetsForceSalePrice = Utils.castView(view, R.id.ll_assets_survey_force_sale_price, "field 'mLlAssetsForceSalePrice'", LinearLayout.class);
        viewForceSalePrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This field is typed as a plain View, so findRequiredView is used without a cast.
        target.mViewAssetsForceSalePrice = Utils.findRequiredView(source, R.id.view_assets_survey_force_sale_price, "field 'mViewAssetsForceSalePrice'");
        view = Utils.findRequiredView(source, R.id.ll_assets_survey_market_price, "field 'mLlAssetsMarketPrice' and method 'onViewClicked'");
        target.mLlAssetsMarketPrice = Utils.castView(view, R.id.ll_assets_survey_market_price, "field 'mLlAssetsMarketPrice'", LinearLayout.class);
        viewMarketPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mViewAssetsMarketPrice = Utils.findRequiredView(source, R.id.view_assets_survey_market_price, "field 'mViewAssetsMarketPrice'");
        target.mLlRequestImage = Utils.findRequiredViewAsType(source, R.id.ll_asset_survey_request_image, "field 'mLlRequestImage'", LinearLayout.class);
        target.mRvRequestImage = Utils.findRequiredViewAsType(source, R.id.rv_assets_survey_request_image, "field 'mRvRequestImage'", RecyclerView.class);
        target.mLlResearchImage = Utils.findRequiredViewAsType(source, R.id.ll_assets_survey_research_image, "field 'mLlResearchImage'", LinearLayout.class);
        // From here on, the views are click targets only: they are wired to onViewClicked but
        // stored in no field of target, so the activity sees them only as the v argument.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_asset_survey_add_image, "method 'onViewClicked'");
        viewAddImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_assets_survey_valuation, "method 'onViewClicked'");
        viewValuation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_assets_survey_add_request_image, "method 'onViewClicked'");
        viewAddRequestImage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_assets_survey_owner_price, "method 'onViewClicked'");
        viewOwnerPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // viewOnlineSalePrice is declared after the constructor; Java does not care about field
        // order, and the field is still assigned here before unbind reads it.
        view = Utils.findRequiredView(source, R.id.ll_assets_survey_online_sale_price, "method 'onViewClicked'");
        viewOnlineSalePrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    private View viewOnlineSalePrice;

    @Override
    @CallSuper
    public void unbind() {
        // Reads target into a local so the check and the clearing use one reference; a second call
        // finds null and throws IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling target's view fields drops the activity's references to these views; the
        // activity must not use these fields after unbind.
        target.tvTopbarTitle = null;
        target.tvTopbarRight = null;
        target.tvOwnerPrice = null;
        target.tvOnlineSalePrice = null;
        target.tvValuation = null;
        target.tvForceSalePrice = null;
        target.tvMarketPrice = null;
        target.tvRentals = null;
        target.rvAssetsFileDetailImage = null;
        target.llSurvey = null;
        target.llAssetsRentals = null;
        target.llAssetSurvey = null;
        target.mLlAssetsForceSalePrice = null;
        target.mViewAssetsForceSalePrice = null;
        target.mLlAssetsMarketPrice = null;
        target.mViewAssetsMarketPrice = null;
        target.mLlRequestImage = null;
        target.mRvRequestImage = null;
        target.mLlResearchImage = null;

        // Each listener is removed before its field is dropped, because the listener holds target
        // and would otherwise keep the activity reachable from the view.
        viewTopbarRight.setOnClickListener(null);
        viewTopbarRight = null;
        viewSurvey.setOnClickListener(null);
        viewSurvey = null;
        viewAssetsRentals.setOnClickListener(null);
        viewAssetsRentals = null;
        viewForceSalePrice.setOnClickListener(null);
        viewForceSalePrice = null;
        viewMarketPrice.setOnClickListener(null);
        viewMarketPrice = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;
        viewAddImage.setOnClickListener(null);
        viewAddImage = null;
        viewValuation.setOnClickListener(null);
        viewValuation = null;
        viewAddRequestImage.setOnClickListener(null);
        viewAddRequestImage = null;
        viewOwnerPrice.setOnClickListener(null);
        viewOwnerPrice = null;
        viewOnlineSalePrice.setOnClickListener(null);
        viewOnlineSalePrice = null;

        // Cleared last; from now on any further unbind call throws.
        this.target = null;
    }
}
