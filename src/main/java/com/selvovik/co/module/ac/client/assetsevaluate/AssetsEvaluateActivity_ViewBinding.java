/*
 * Connects AssetsEvaluateActivity's annotated fields and click handler to the views under a given
 * root view, and undoes that on unbind. The constructor looks up each view id, checks its type and
 * stores it in the activity. The two clickable views get a debouncing listener that forwards to
 * the activity's onClick. unbind clears each reference and listener; it needs the constructor to
 * have run, and it may be called only once.
 */
package com.selvovik.co.module.ac.client.assetsevaluate;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class AssetsEvaluateActivity_ViewBinding<T extends AssetsEvaluateActivity> implements Unbinder {
    /**
     * The bound activity. unbind sets it to null, and that is how a second unbind is detected.
     */
    protected T target;

    /**
     * Views that received click listeners, kept so unbind can remove those listeners later.
     */
    private View viewTopbarLeft;
    private View viewSubmit;

    @UiThread
    public AssetsEvaluateActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_assets_evaluate, "field 'mLinearLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        viewTopbarLeft = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // first one, so a rapid double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_assets_evaluate_type, "field 'mTvType'", TextView.class);
        target.mTvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_evaluate_assets_name, "field 'mTvAssetsName'", TextView.class);
        target.mEtOwnerPrice = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_owner_price, "field 'mEtOwnerPrice'", EditText.class);
        target.mEtOnlineSalePrice = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_online_sale_price, "field 'mEtOnlineSalePrice'", EditText.class);
        target.mEditValuation = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_valuation, "field 'mEditValuation'", EditText.class);
        target.mTvEvaluationPriceMsg = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_evaluation_price_msg, "field 'mTvEvaluationPriceMsg'", TextView.class);
        target.mLlForceSalePrice = Utils.findRequiredViewAsType(source, R.id.ll_assets_evaluate_force_sale_price, "field 'mLlForceSalePrice'", LinearLayout.class);
        target.mViewForceSalePrice = Utils.findRequiredView(source, R.id.view_assets_evaluate_force_sale_price, "field 'mViewForceSalePrice'");
        target.mEtForceSalePrice = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_force_sale_price, "field 'mEtForceSalePrice'", EditText.class);
        target.mLlMarketPrice = Utils.findRequiredViewAsType(source, R.id.ll_assets_evaluate_market_price, "field 'mLlMarketPrice'", LinearLayout.class);
        target.mViewMarketPrice = Utils.findRequiredView(source, R.id.view_assets_evaluate_market_price, "field 'mViewMarketPrice'");
        target.mEtMarketPrice = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_market_price, "field 'mEtMarketPrice'", EditText.class);
        target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_assets_evaluate_remark, "field 'mEditRemark'", EditText.class);
        target.mRvHistory = Utils.findRequiredViewAsType(source, R.id.lv_assets_evaluate, "field 'mRvHistory'", CustomRecyclerView.class);
        target.mTvNotContent = Utils.findRequiredViewAsType(source, R.id.tv_assets_evaluate_no_context, "field 'mTvNotContent'", TextView.class);
        // The submit view is looked up once, then both cast into mBtnSubEvaluate and given the
        // listener. The description string names both uses, so an error message points at both.
        view = Utils.findRequiredView(source, R.id.btn_assets_evaluate_submit, "field 'mBtnSubEvaluate' and method 'onClick'");
        target.mBtnSubEvaluate = Utils.castView(view, R.id.btn_assets_evaluate_submit, "field 'mBtnSubEvaluate'", SimpleButton.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mTvType = null;
        target.mTvAssetsName = null;
        target.mEtOwnerPrice = null;
        target.mEtOnlineSalePrice = null;
        target.mEditValuation = null;
        target.mTvEvaluationPriceMsg = null;
        target.mLlForceSalePrice = null;
        target.mViewForceSalePrice = null;
        target.mEtForceSalePrice = null;
        target.mLlMarketPrice = null;
        target.mViewMarketPrice = null;
        target.mEtMarketPrice = null;
        target.mEditRemark = null;
        target.mRvHistory = null;
        target.mTvNotContent = null;
        target.mBtnSubEvaluate = null;

        // Listeners are removed through the saved views, not the activity fields, because those
        // fields were nulled just above.
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        this.target = null;
    }
}
