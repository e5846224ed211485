/*
 * Binds the overdue detail screen's views to fields of an OverdueDetailActivity and sends taps on
 * seven of them to its single onViewClicked(View) method. The constructor looks up every view in
 * the given source and assigns it to the target's fields. For the clickable views it also keeps a
 * private reference and attaches a debounced listener. unbind() must be called once, later, to
 * null the target's fields and detach those listeners. After that the binding holds no views and a
 * second unbind() throws.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

/**
 * The type bound lets the same binding serve OverdueDetailActivity or any subclass, since every
 * field and method it touches is reached through T.
 */
public class OverdueDetailActivity_ViewBinding<T extends OverdueDetailActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared last in unbind(); null means the bindings have already
     * been released.
     */
    protected T target;

    /**
     * These seven fields hold the clickable views so unbind() can remove their listeners. Three of
     * them (topbar-left, follow-up and the two row layouts) have no field on the target, so these
     * are the only references kept to them.
     */
    private View viewBtnAddLog;
    private View viewBtnDone;
    private View viewTvTopbarRight;
    private View viewBtnTopbarLeft;
    private View viewBtnFollowUp;
    private View viewLlContractSn;
    private View viewLlClientName;

    /**
     * Must run on the main thread. Every lookup is "required": ButterKnife's findRequiredView
     * throws IllegalStateException, quoting the description string, if the id is absent from
     * source, so the inflated layout must contain all of these ids.
     */
    @UiThread
    public OverdueDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The view is looked up once and then reused for both the cast field assignment and the
        // click listener, so the field and the listener always refer to the same view.
        view = Utils.findRequiredView(source, R.id.btn_add_log, "field 'btnAddLog' and method 'onViewClicked'");
        // castView throws if the view found for btn_add_log is not a Button, so a layout change to
        // another widget type fails here at bind time.
        target.btnAddLog = Utils.castView(view, R.id.btn_add_log, "field 'btnAddLog'", Button.class);
        viewBtnAddLog = view;
        // DebouncingOnClickListener drops further debounced clicks until a reset it posts to the
        // main thread has run, so a quick double tap fires doClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // All seven listeners call the same method, so onViewClicked has to tell the views
                // apart by view.getId().
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_done, "field 'btnDone' and method 'onViewClicked'");
        target.btnDone = Utils.castView(view, R.id.btn_done, "field 'btnDone'", Button.class);
        viewBtnDone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views bound only as fields get no listener and no private reference; unbind() just nulls
        // the target field.
        target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
        target.viewRemark = Utils.findRequiredView(source, R.id.view_remark, "field 'viewRemark'");
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        // Contract number and member name are bound as TextView while most neighbouring fields are
        // EditText, so the target's field types must accept exactly these classes.
        target.editContractSn = Utils.findRequiredViewAsType(source, R.id.edit_contract_sn, "field 'editContractSn'", TextView.class);
        target.editProduct = Utils.findRequiredViewAsType(source, R.id.edit_product, "field 'editProduct'", EditText.class);
        target.editPeriod = Utils.findRequiredViewAsType(source, R.id.edit_period, "field 'editPeriod'", EditText.class);
        target.editMemberName = Utils.findRequiredViewAsType(source, R.id.edit_member_name, "field 'editMemberName'", TextView.class);
        target.editPhoneCode = Utils.findRequiredViewAsType(source, R.id.edit_phone_code, "field 'editPhoneCode'", EditText.class);
        target.editPrincipalValue = Utils.findRequiredViewAsType(source, R.id.edit_principal_value, "field 'editPrincipalValue'", EditText.class);
        target.editInterestValue = Utils.findRequiredViewAsType(source, R.id.edit_interest_value, "field 'editInterestValue'", EditText.class);
        target.editOperationFee = Utils.findRequiredViewAsType(source, R.id.edit_operation_fee, "field 'editOperationFee'", EditText.class);
        target.editReceivableAmount = Utils.findRequiredViewAsType(source, R.id.edit_receivable_amount, "field 'editReceivableAmount'", EditText.class);
        target.editPaidAmount = Utils.findRequiredViewAsType(source, R.id.edit_paid_amount, "field 'editPaidAmount'", EditText.class);
        target.editPayableAmount = Utils.findRequiredViewAsType(source, R.id.edit_payable_amount, "field 'editPayableAmount'", EditText.class);
        target.editPenaltyValue = Utils.findRequiredViewAsType(source, R.id.edit_penalty_value, "field 'editPenaltyValue'", EditText.class);
        target.editTotalValue = Utils.findRequiredViewAsType(source, R.id.edit_total_value, "field 'editTotalValue'", EditText.class);
        target.editReceivableDate = Utils.findRequiredViewAsType(source, R.id.edit_receivable_date, "field 'editReceivableDate'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'tvTopbarRight' and method 'onViewClicked'");
        target.tvTopbarRight = Utils.castView(view, R.id.tv_topbar_right, "field 'tvTopbarRight'", TextView.class);
        viewTvTopbarRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.editLoanBalance = Utils.findRequiredViewAsType(source, R.id.edit_loan_balance, "field 'editLoanBalance'", EditText.class);
        target.editDayLate = Utils.findRequiredViewAsType(source, R.id.edit_day_late, "field 'editDayLate'", EditText.class);
        target.editClassification = Utils.findRequiredViewAsType(source, R.id.edit_classification, "field 'editClassification'", EditText.class);
        target.tvAdditionalAir = Utils.findRequiredViewAsType(source, R.id.tv_overdue_detail_additional_air, "field 'tvAdditionalAir'", TextView.class);
        target.viewSupportBy = Utils.findRequiredView(source, R.id.view_support_by, "field 'viewSupportBy'");
        target.llSupportBy = Utils.findRequiredViewAsType(source, R.id.ll_support_by, "field 'llSupportBy'", LinearLayout.class);
        target.editSupportBy = Utils.findRequiredViewAsType(source, R.id.edit_support_by, "field 'editSupportBy'", EditText.class);
        target.viewSupportExpired = Utils.findRequiredView(source, R.id.view_support_expired, "field 'viewSupportExpired'");
        target.llSupportExpired = Utils.findRequiredViewAsType(source, R.id.ll_support_expired, "field 'llSupportExpired'", LinearLayout.class);
        target.editSupportExpired = Utils.findRequiredViewAsType(source, R.id.edit_support_expired, "field 'editSupportExpired'", EditText.class);
        target.tvLocationDetail = Utils.findRequiredViewAsType(source, R.id.tv_location_detail, "field 'tvLocationDetail'", TextView.class);
        target.llFullPaidDate = Utils.findRequiredViewAsType(source, R.id.ll_overdue_detail_full_paid_date, "field 'llFullPaidDate'", LinearLayout.class);
        target.tvFullPaidDate = Utils.findRequiredViewAsType(source, R.id.tv_overdue_detail_full_paid_date, "field 'tvFullPaidDate'", TextView.class);
        // Bound for the click only: the description names just the method, and no target field is
        // assigned.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        viewBtnTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_follow_up, "method 'onViewClicked'");
        viewBtnFollowUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_contract_sn, "method 'onViewClicked'");
        viewLlContractSn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_overdue_detail_client_name, "method 'onViewClicked'");
        viewLlClientName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Subclass overrides must call super.unbind(); call this exactly once, typically when the
     * target is being destroyed.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second call: once this.target is nulled at the end, any further
        // unbind() fails here instead of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields lets the activity drop its view references even if the
        // activity object itself stays reachable.
        target.btnAddLog = null;
        target.btnDone = null;
        target.editRemark = null;
        target.viewRemark = null;
        target.llRemark = null;
        target.tvTopbarTitle = null;
        target.editContractSn = null;
        target.editProduct = null;
        target.editPeriod = null;
        target.editMemberName = null;
        target.editPhoneCode = null;
        target.editPrincipalValue = null;
        target.editInterestValue = null;
        target.editOperationFee = null;
        target.editReceivableAmount = null;
        target.editPaidAmount = null;
        target.editPayableAmount = null;
        target.editPenaltyValue = null;
        target.editTotalValue = null;
        target.editReceivableDate = null;
        target.tvTopbarRight = null;
        target.editLoanBalance = null;
        target.editDayLate = null;
        target.editClassification = null;
        target.tvAdditionalAir = null;
        target.viewSupportBy = null;
        target.llSupportBy = null;
        target.editSupportBy = null;
        target.viewSupportExpired = null;
        target.llSupportExpired = null;
        target.editSupportExpired = null;
        target.tvLocationDetail = null;
        target.llFullPaidDate = null;
        target.tvFullPaidDate = null;

        // Each anonymous listener captures target, so clearing the listener breaks the link from
        // the view back to the activity before the local reference is dropped.
        viewBtnAddLog.setOnClickListener(null);
        viewBtnAddLog = null;
        viewBtnDone.setOnClickListener(null);
        viewBtnDone = null;
        viewTvTopbarRight.setOnClickListener(null);
        viewTvTopbarRight = null;
        viewBtnTopbarLeft.setOnClickListener(null);
        viewBtnTopbarLeft = null;
        viewBtnFollowUp.setOnClickListener(null);
        viewBtnFollowUp = null;
        viewLlContractSn.setOnClickListener(null);
        viewLlContractSn = null;
        viewLlClientName.setOnClickListener(null);
        viewLlClientName = null;

        // Done last so the null check above only trips after every field and listener has been
        // cleared.
        this.target = null;
    }
}
