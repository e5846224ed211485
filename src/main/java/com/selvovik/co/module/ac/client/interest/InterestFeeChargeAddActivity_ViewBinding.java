/*
 * Connects InterestFeeChargeAddActivity's annotated fields and click handler to the views under a
 * given layout root. The constructor looks up each required view by id with its expected type. It
 * also routes clicks on the back and submit buttons to target.onViewClicked through debouncing
 * listeners. unbind reverses all of this and may run only once.
 */
package com.selvovik.co.module.ac.client.interest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class InterestFeeChargeAddActivity_ViewBinding<T extends InterestFeeChargeAddActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are kept so unbind can detach their listeners.
     */
    private View view2131296549;
    private View view2131296542;

    @UiThread
    public InterestFeeChargeAddActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.selectFeeType = Utils.findRequiredViewAsType(source, R.id.select_fee_type, "field 'selectFeeType'", DownSelectEditor.class);
        target.selectCurrency = Utils.findRequiredViewAsType(source, R.id.select_currency, "field 'selectCurrency'", DownSelectEditor.class);
        target.editAmount = Utils.findRequiredViewAsType(source, R.id.edit_amount, "field 'editAmount'", EditText.class);
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        target.tvFeeNameTitle = Utils.findRequiredViewAsType(source, R.id.tv_fee_name_title, "field 'tvFeeNameTitle'", TextView.class);
        target.tvCurrencyTitle = Utils.findRequiredViewAsType(source, R.id.tv_currency_title, "field 'tvCurrencyTitle'", TextView.class);
        target.tvAmountTitle = Utils.findRequiredViewAsType(source, R.id.tv_amount_title, "field 'tvAmountTitle'", TextView.class);
        target.ivTopbarRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'ivTopbarRight'", ImageButton.class);
        target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_interest_fee_additional_field, "field 'rvAdditionalField'", RecyclerView.class);

        // Both buttons share one handler, which tells them apart by view id.
        // DebouncingOnClickListener suppresses further clicks until the main thread re-enables
        // them after the current click, so a fast double tap on submit fires once.
        view2131296549 = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131296549.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view2131296542 = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        view2131296542.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Nulls every bound field and both click listeners so the activity no longer holds the views.
     * A second call finds target null and throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.tvError = null;
        target.selectFeeType = null;
        target.selectCurrency = null;
        target.editAmount = null;
        target.editRemark = null;
        target.tvFeeNameTitle = null;
        target.tvCurrencyTitle = null;
        target.tvAmountTitle = null;
        target.ivTopbarRight = null;
        target.rvAdditionalField = null;

        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131296542.setOnClickListener(null);
        view2131296542 = null;

        this.target = null;
    }
}
