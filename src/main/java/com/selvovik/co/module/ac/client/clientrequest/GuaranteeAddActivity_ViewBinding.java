/*
 * Wires the guarantor add form to its activity: input fields, selectors, lists and layouts are
 * fetched from a view tree and stored on the target, and eight clickable views forward their
 * clicks to the target's one onClick method. Each click-enabled view is also kept in a private
 * field so unbind can detach its listener. Building the binding fills the target's fields in a
 * fixed order and stops with an exception at the first missing or mistyped view. unbind clears the
 * fields, detaches the listeners, and then marks the binding as cleared.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class GuaranteeAddActivity_ViewBinding<T extends GuaranteeAddActivity> implements Unbinder {
    /**
     * The target is set first and cleared last; a null here means unbind has already run.
     */
    protected T target;
    /**
     * These eight views share one handler, so the activity must tell them apart by the id of the
     * view passed to onClick.
     */
    private View phoneCodeView;
    private View headButtonView;
    private View addressSelectView;
    private View submitButtonView;
    private View topbarLeftButtonView;
    private View guaranteeHeadView;
    private View maleButtonView;
    private View femaleButtonView;

    @UiThread
    public GuaranteeAddActivity_ViewBinding( final T target, View source ) {

        this.target = target;

        // Throws as soon as R.id.ll_land is missing from source or is not a LinearLayout, so the
        // assignments below are not reached and the target is left partly bound.
        target.mLinearLayout = Utils.findRequiredViewAsType( source, R.id.ll_land, "field 'mLinearLayout'",
                LinearLayout.class );
        target.mTvTitle = Utils.findRequiredViewAsType( source, R.id.tv_topbar_title, "field 'mTvTitle'",
                TextView.class );
        target.mDownRelationType = Utils.findRequiredViewAsType( source, R.id.down_guarantee_relation_type, "field " +
                "'mDownRelationType'", DownSelectEditor.class );
        target.mDownType = Utils.findRequiredViewAsType( source, R.id.down_guarantee_type, "field 'mDownType'",
                DownSelectEditor.class );
        target.mDownCivilType = Utils.findRequiredViewAsType( source, R.id.down_guarantee_civil_type, "field " +
                "'mDownCivilType'", DownSelectEditor.class );
        target.mEditSort = Utils.findRequiredViewAsType( source, R.id.edit_guarantee_sort, "field 'mEditSort'",
                EditText.class );
        target.mEditName = Utils.findRequiredViewAsType( source, R.id.edit_guarantee_name, "field 'mEditName'",
                EditText.class );
        // When a view is both a field and a click source, it is found once, cast onto the target,
        // kept locally and then given its listener, so the field and the listener always refer to
        // the same instance.
        View view = Utils.findRequiredView( source, R.id.tv_guarantee_phone_code, "field 'mTvPhoneCode' and method 'onClick'" );
        target.mTvPhoneCode = Utils.castView( view, R.id.tv_guarantee_phone_code, "field 'mTvPhoneCode'", TextView
                .class );
        phoneCodeView = view;
        // Clicks are debounced: a second tap that comes before the listener re-enables on the main
        // thread is dropped, so a rapid double tap on submit triggers onClick only once.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        target.mEditPhoneNumber = Utils.findRequiredViewAsType( source, R.id.edit_guarantee_phone_number, "field " +
                "'mEditPhoneNumber'", EditText.class );
        // The head button is cast to ProgressImageView; iv_guarantee_head further down is a
        // separate view that has a listener but no field.
        view = Utils.findRequiredView( source, R.id.btn_guarantee_head, "field 'mBtnHead' and method 'onClick'" );
        target.mBtnHead = Utils.castView( view, R.id.btn_guarantee_head, "field 'mBtnHead'", ProgressImageView.class );
        headButtonView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        target.mLayoutAddress = Utils.findRequiredViewAsType( source, R.id.ll_address, "field 'mLayoutAddress'",
                LinearLayout.class );
        view = Utils.findRequiredView( source, R.id.tv_address_select, "field 'mTvAddress' and method 'onClick'" );
        target.mTvAddress = Utils.castView( view, R.id.tv_address_select, "field 'mTvAddress'", TextView.class );
        addressSelectView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        target.mRvCommonData = Utils.findRequiredViewAsType( source, R.id.rv_commonData, "field 'mRvCommonData'",
                CustomRecyclerView.class );
        target.mRvImageData = Utils.findRequiredViewAsType( source, R.id.rv_imageDate, "field 'mRvImageData'",
                CustomRecyclerView.class );
        target.mLlVerType = Utils.findRequiredViewAsType( source, R.id.ll_guarantee_ver_type, "field 'mLlVerType'",
                LinearLayout.class );
        target.mLlUploadFile = Utils.findRequiredViewAsType( source, R.id.ll_guarantee_upload_file, "field " +
                "'mLlUploadFile'", LinearLayout.class );
        target.mDownVerType = Utils.findRequiredViewAsType( source, R.id.down_guarantee_ver_type, "field " +
                "'mDownVerType'", DownSelectEditor.class );
        // Submit is bound after every input field, so by the time any click can arrive each field
        // it might read has been assigned.
        view = Utils.findRequiredView( source, R.id.btn_guarantee_submit, "field 'mBtnSub' and method 'onClick'" );
        target.mBtnSub = Utils.castView( view, R.id.btn_guarantee_submit, "field 'mBtnSub'", SimpleButton.class );
        submitButtonView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        // This view has a listener but no field on the target, so after this line it can be
        // reached only through topbarLeftButtonView.
        view = Utils.findRequiredView( source, R.id.btn_topbar_left, "method 'onClick'" );
        topbarLeftButtonView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        view = Utils.findRequiredView( source, R.id.iv_guarantee_head, "method 'onClick'" );
        guaranteeHeadView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        // Both gender buttons reach the same onClick with no field on the target; which one was
        // chosen comes only from the clicked view's id.
        view = Utils.findRequiredView( source, R.id.btn_guarantee_gender_male, "method 'onClick'" );
        maleButtonView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        view = Utils.findRequiredView( source, R.id.btn_guarantee_gender_female, "method 'onClick'" );
        femaleButtonView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
    }

    @Override
    @CallSuper public void unbind() {

        // The field is read once into a local so that the null check and every write below use the
        // same reference.
        T target = this.target;
        // Calling unbind twice throws an IllegalStateException, so the owner must make sure it is
        // called exactly once.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );

        // Nulling all eighteen fields stops the activity from holding on to views from a layout
        // that is being torn down.
        target.mLinearLayout = null;
        target.mTvTitle = null;
        target.mDownRelationType = null;
        target.mDownType = null;
        target.mDownCivilType = null;
        target.mEditSort = null;
        target.mEditName = null;
        target.mTvPhoneCode = null;
        target.mEditPhoneNumber = null;
        target.mBtnHead = null;
        target.mLayoutAddress = null;
        target.mTvAddress = null;
        target.mRvCommonData = null;
        target.mRvImageData = null;
        target.mLlVerType = null;
        target.mLlUploadFile = null;
        target.mDownVerType = null;
        target.mBtnSub = null;

        // Each listener captures the constructor's target, so each one is removed and its view
        // reference dropped.
        phoneCodeView.setOnClickListener( null );
        phoneCodeView = null;
        headButtonView.setOnClickListener( null );
        headButtonView = null;
        addressSelectView.setOnClickListener( null );
        addressSelectView = null;
        submitButtonView.setOnClickListener( null );
        submitButtonView = null;
        topbarLeftButtonView.setOnClickListener( null );
        topbarLeftButtonView = null;
        guaranteeHeadView.setOnClickListener( null );
        guaranteeHeadView = null;
        maleButtonView.setOnClickListener( null );
        maleButtonView = null;
        femaleButtonView.setOnClickListener( null );
        femaleButtonView = null;

        // Cleared last, so the guard above rejects any later call.
        this.target = null;
    }
}
