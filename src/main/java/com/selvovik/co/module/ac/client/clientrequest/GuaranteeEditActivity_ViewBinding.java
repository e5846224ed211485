/*
 * Binds the guarantor edit form to its activity. Its title, input fields, selectors, layouts and
 * the two gender RadioButtons are looked up in a view tree and assigned to the target, and ten
 * views, including delete and top-bar buttons, have their clicks routed to the target's single
 * onClick method. A private View field keeps each clickable view so unbind can detach its
 * listener. Binding stops with an exception at the first view that is missing or of the wrong
 * type. unbind must run once, after which the target's fields are null and no view calls back into
 * the activity.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class GuaranteeEditActivity_ViewBinding<T extends GuaranteeEditActivity> implements Unbinder {
    /**
     * Set before any lookup and cleared last in unbind; null means the binding has been released.
     */
    protected T target;
    /**
     * The ten clickable views are stored separately from the target's fields because two of them,
     * the left top-bar button and iv_guarantee_head, have no field on the target.
     */
    private View topbarRightButtonView;
    private View maleButtonView;
    private View femaleButtonView;
    private View phoneCodeView;
    private View addressEditView;
    private View headButtonView;
    private View submitButtonView;
    private View deleteButtonView;
    private View topbarLeftButtonView;
    private View guaranteeHeadView;

    @UiThread
    public GuaranteeEditActivity_ViewBinding( final T target, View source ) {

        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType( source, R.id.tv_topbar_title, "field 'mTvTitle'",
                TextView.class );
        // Finding the view once and then casting it keeps the mBtnRight field and the listener on
        // the same instance. The quoted names appear in the exception thrown if
        // R.id.btn_topbar_right is missing or is not an ImageButton.
        View view = Utils.findRequiredView( source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'" );
        target.mBtnRight = Utils.castView( view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class );
        topbarRightButtonView = view;
        // Debounced: a repeat tap that arrives before the listener re-enables on the main thread
        // is ignored, so one quick double tap results in one onClick.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        target.mLinearLayout = Utils.findRequiredViewAsType( source, R.id.ll_guarantee_relation, "field " +
                "'mLinearLayout'", LinearLayout.class );
        target.mLinearVerType = Utils.findRequiredViewAsType( source, R.id.ll_guarantee_ver_type, "field " +
                "'mLinearVerType'", LinearLayout.class );
        target.mDownRelationType = Utils.findRequiredViewAsType( source, R.id.down_guarantee_relation_type, "field " +
                "'mDownRelationType'", DownSelectEditor.class );
        target.mDownType = Utils.findRequiredViewAsType( source, R.id.down_guarantee_type, "field 'mDownType'",
                DownSelectEditor.class );
        target.mDownCivilType = Utils.findRequiredViewAsType( source, R.id.down_guarantee_civil_type, "field " +
                "'mDownCivilType'", DownSelectEditor.class );
        // The gender buttons are cast to RadioButton but report through onClick rather than a
        // checked-change listener, so the activity sees taps, not changes in checked state.
        view = Utils.findRequiredView( source, R.id.btn_guarantee_gender_male, "field 'mBtnMale' and method 'onClick'" );
        target.mBtnMale = Utils.castView( view, R.id.btn_guarantee_gender_male, "field 'mBtnMale'", RadioButton.class );
        maleButtonView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        view = Utils.findRequiredView( source, R.id.btn_guarantee_gender_female, "field 'mBtnFemale' and method 'onClick'" );
        target.mBtnFemale = Utils.castView( view, R.id.btn_guarantee_gender_female, "field 'mBtnFemale'", RadioButton
                .class );
        femaleButtonView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        target.mEditSort = Utils.findRequiredViewAsType( source, R.id.edit_guarantee_sort, "field 'mEditSort'",
                EditText.class );
        target.mEditName = Utils.findRequiredViewAsType( source, R.id.edit_guarantee_name, "field 'mEditName'",
                EditText.class );
        view = Utils.findRequiredView( source, R.id.tv_guarantee_phone_code, "field 'mTvPhoneCode' and method 'onClick'" );
        target.mTvPhoneCode = Utils.castView( view, R.id.tv_guarantee_phone_code, "field 'mTvPhoneCode'", TextView
                .class );
        phoneCodeView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        target.mEditPhoneNumber = Utils.findRequiredViewAsType( source, R.id.edit_guarantee_phone_number, "field " +
                "'mEditPhoneNumber'", EditText.class );
        target.mLayoutAddress = Utils.findRequiredViewAsType( source, R.id.ll_address, "field 'mLayoutAddress'",
                LinearLayout.class );
        // This screen binds the address text under R.id.tv_guarantee_address, whereas the add
        // screen uses tv_address_select, so the two layouts are not interchangeable.
        view = Utils.findRequiredView( source, R.id.tv_guarantee_address, "field 'mTvAddressEdit' and method 'onClick'" );
        target.mTvAddressEdit = Utils.castView( view, R.id.tv_guarantee_address, "field 'mTvAddressEdit'", TextView
                .class );
        addressEditView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        view = Utils.findRequiredView( source, R.id.btn_guarantee_head, "field 'mBtnHead' and method 'onClick'" );
        target.mBtnHead = Utils.castView( view, R.id.btn_guarantee_head, "field 'mBtnHead'", ProgressImageView.class );
        headButtonView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        view = Utils.findRequiredView( source, R.id.btn_guarantee_submit, "field 'mBtnSubmit' and method 'onClick'" );
        target.mBtnSubmit = Utils.castView( view, R.id.btn_guarantee_submit, "field 'mBtnSubmit'", SimpleButton.class );
        submitButtonView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        // Delete is the one action here that the add screen does not bind. Like every other click
        // source, it reaches the shared onClick, which has to branch on its id.
        view = Utils.findRequiredView( source, R.id.btn_guarantee_delete, "field 'mBtnDelete' and method 'onClick'" );
        target.mBtnDelete = Utils.castView( view, R.id.btn_guarantee_delete, "field 'mBtnDelete'", SimpleButton.class );
        deleteButtonView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        // Listener only: no target field is written, so this private field is the one reference
        // unbind can use to detach it.
        view = Utils.findRequiredView( source, R.id.btn_topbar_left, "method 'onClick'" );
        topbarLeftButtonView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        // iv_guarantee_head is a different view from btn_guarantee_head above, and both forward to
        // onClick.
        view = Utils.findRequiredView( source, R.id.iv_guarantee_head, "method 'onClick'" );
        guaranteeHeadView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
    }

    @Override
    @CallSuper public void unbind() {

        // A single read into a local means the guard and every field write below act on the same
        // target.
        T target = this.target;
        // A second call throws instead of running again, so the owner must call unbind exactly
        // once.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );

        // All eighteen fields set in the constructor are nulled so the activity does not keep
        // views from a dismissed layout.
        target.mTvTitle = null;
        target.mBtnRight = null;
        target.mLinearLayout = null;
        target.mLinearVerType = null;
        target.mDownRelationType = null;
        target.mDownType = null;
        target.mDownCivilType = null;
        target.mBtnMale = null;
        target.mBtnFemale = null;
        target.mEditSort = null;
        target.mEditName = null;
        target.mTvPhoneCode = null;
        target.mEditPhoneNumber = null;
        target.mLayoutAddress = null;
        target.mTvAddressEdit = null;
        target.mBtnHead = null;
        target.mBtnSubmit = null;
        target.mBtnDelete = null;

        // Each listener holds the constructor's target parameter, so the listeners are detached as
        // well as the field references being dropped.
        topbarRightButtonView.setOnClickListener( null );
        topbarRightButtonView = null;
        maleButtonView.setOnClickListener( null );
        maleButtonView = null;
        femaleButtonView.setOnClickListener( null );
        femaleButtonView = null;
        phoneCodeView.setOnClickListener( null );
        phoneCodeView = null;
        addressEditView.setOnClickListener( null );
        addressEditView = null;
        headButtonView.setOnClickListener( null );
        headButtonView = null;
        submitButtonView.setOnClickListener( null );
        submitButtonView = null;
        deleteButtonView.setOnClickListener( null );
        deleteButtonView = null;
        topbarLeftButtonView.setOnClickListener( null );
        topbarLeftButtonView = null;
        guaranteeHeadView.setOnClickListener( null );
        guaranteeHeadView = null;

        // Done last so that the guard rejects any later unbind.
        this.target = null;
    }
}
