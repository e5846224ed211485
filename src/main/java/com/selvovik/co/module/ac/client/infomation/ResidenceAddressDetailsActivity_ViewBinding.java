/*
 * Binds the residence details screen's views and click handlers onto the activity's fields. The
 * constructor looks up every view by id and fails if one is missing or of the wrong type. It
 * routes taps on the top-left button and on the submit button through debouncing listeners to the
 * activity's onClick. unbind reverses all of this and may run only once.
 */
package com.selvovik.co.module.ac.client.infomation;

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

public class ResidenceAddressDetailsActivity_ViewBinding<T extends ResidenceAddressDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Clicked views are kept so that unbind can detach their listeners.
     */
    private View btnTopbarLeftView;
    private View btnSubmitView;

    @UiThread
    public ResidenceAddressDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_details, "field 'mLinearLayout'", LinearLayout.class);
        View view;
        // The top-left button is both a field and a click source, so it is found once and then
        // cast for the field.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        // DebouncingOnClickListener ignores a second tap that arrives before the first one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_province, "field 'mTvProvince'", TextView.class);
        target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_district, "field 'mTvDistrict'", TextView.class);
        target.mTvCommune = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_commune, "field 'mTvCommune'", TextView.class);
        target.mTvVillgis = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_details_villgis, "field 'mTvVillgis'", TextView.class);
        target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_residence_address_details_show_photo, "field 'mRvShowPhoto'", CustomRecyclerView.class);
        target.mEditStreet = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_street, "field 'mEditStreet'", EditText.class);
        target.mEditGroup = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_group, "field 'mEditGroup'", EditText.class);
        target.mEditNo = Utils.findRequiredViewAsType(source, R.id.edit_address_detail_no, "field 'mEditNo'", EditText.class);
        // The submit button has no field on the activity; only its listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_residence_address_details_submit, "method 'onClick'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLinearLayout = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;
        target.mTvProvince = null;
        target.mTvDistrict = null;
        target.mTvCommune = null;
        target.mTvVillgis = null;
        target.mRvShowPhoto = null;
        target.mEditStreet = null;
        target.mEditGroup = null;
        target.mEditNo = null;

        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;

        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;

        this.target = null;
    }
}
