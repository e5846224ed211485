/*
 * Binds the views of an OverdueAddLogActivity with Butter Knife. The constructor looks up each
 * view in the given source by its resource ID and stores it in a field of the target. For five of
 * those views it attaches a DebouncingOnClickListener, which forwards every click to the same
 * target.onViewClicked method. The views that carry listeners are also kept in this object so that
 * unbind can detach them. unbind then clears the target's fields and can succeed only once per
 * instance.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class OverdueAddLogActivity_ViewBinding<T extends OverdueAddLogActivity> implements Unbinder {
    protected T target;
    /**
     * These fields hold only the views that received click listeners, so unbind can remove those
     * listeners. Views that are merely assigned to the target are not copied here.
     */
    private View tvPaidDateView;
    private View tvLocationView;
    private View btnTopbarLeftView;
    private View btnSubmitView;
    private View btnOverdueAddLogAddFileView;

    @UiThread
    public OverdueAddLogActivity_ViewBinding(final T target, View source) {
        this.target = target;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.editReason = Utils.findRequiredViewAsType(source, R.id.edit_reason, "field 'editReason'", EditText.class);
        target.editPromise = Utils.findRequiredViewAsType(source, R.id.edit_promise, "field 'editPromise'", EditText.class);
        target.editPaidAmount = Utils.findRequiredViewAsType(source, R.id.edit_paid_amount, "field 'editPaidAmount'", EditText.class);
        // This view is both a target field and a click source. It is looked up once without a
        // type, then cast for the field and kept for unbind.
        View view = Utils.findRequiredView(source, R.id.tv_paid_date, "field 'tvPaidDate' and method 'onViewClicked'");
        target.tvPaidDate = Utils.castView(view, R.id.tv_paid_date, "field 'tvPaidDate'", TextView.class);
        this.tvPaidDateView = view;
        // The debouncing listener suppresses rapid repeat clicks. Every listener calls the same
        // onViewClicked, so the target must tell the sources apart from the clicked view it
        // receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.editPossibility = Utils.findRequiredViewAsType(source, R.id.edit_possibility, "field 'editPossibility'", EditText.class);
        target.selectStatus = Utils.findRequiredViewAsType(source, R.id.select_overdue_add_log_status, "field 'selectStatus'", DownSelectEditor.class);
        target.selectResult = Utils.findRequiredViewAsType(source, R.id.select_overdue_add_log_result, "field 'selectResult'", DownSelectEditor.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'etRemark'", EditText.class);
        // The location view follows the same find, cast, keep and listen steps as the paid date
        // view above.
        View view2 = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view2, R.id.tv_location, "field 'tvLocation'", TextView.class);
        this.tvLocationView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_overdue_add_log_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
        target.rvImageShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_image_show_photo, "field 'rvImageShowPhoto'", RecyclerView.class);
        target.selectOfficer = Utils.findRequiredViewAsType(source, R.id.select_overdue_add_log_staffs, "field 'selectOfficer'", DownMultiSelectEditor.class);
        target.rvAdditionalField = Utils.findRequiredViewAsType(source, R.id.rv_overdue_add_log_additional_field, "field 'rvAdditionalField'", RecyclerView.class);
        // The top bar left button, the submit button and the add-file button are only click
        // sources. They are never stored on the target, only in this binding.
        View view3 = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        this.btnTopbarLeftView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        this.btnSubmitView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.btn_overdue_add_log_add_file, "method 'onViewClicked'");
        this.btnOverdueAddLogAddFileView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        T t = this.target;
        if (t != null) {
            t.tvTopbarTitle = null;
            t.editReason = null;
            t.editPromise = null;
            t.editPaidAmount = null;
            t.tvPaidDate = null;
            t.editPossibility = null;
            t.selectStatus = null;
            t.selectResult = null;
            t.etRemark = null;
            t.tvLocation = null;
            t.rvUploadFile = null;
            t.rvImageShowPhoto = null;
            t.selectOfficer = null;
            t.rvAdditionalField = null;
            // Listeners are detached before the references are dropped, because each anonymous
            // listener captures target and would otherwise keep it reachable from the view.
            this.tvPaidDateView.setOnClickListener(null);
            this.tvPaidDateView = null;
            this.tvLocationView.setOnClickListener(null);
            this.tvLocationView = null;
            this.btnTopbarLeftView.setOnClickListener(null);
            this.btnTopbarLeftView = null;
            this.btnSubmitView.setOnClickListener(null);
            this.btnSubmitView = null;
            this.btnOverdueAddLogAddFileView.setOnClickListener(null);
            this.btnOverdueAddLogAddFileView = null;
            // Setting target to null last is what makes the null check above reject any later
            // unbind call.
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
