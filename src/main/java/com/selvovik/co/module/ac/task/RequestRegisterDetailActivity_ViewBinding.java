/*
 * Binds the activity's annotated view fields to views found under the given root and routes clicks
 * to its onClick, then releases all of this in unbind. The constructor looks up each required id,
 * casts it to the field's type and stores it in the target; the two clickable views get debouncing
 * listeners that forward to target.onClick. Those two views are also kept in private fields so
 * unbind can detach their listeners. unbind nulls every bound field, clears both listeners and
 * drops the target, so a second call throws.
 */
package com.selvovik.co.module.ac.task;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class RequestRegisterDetailActivity_ViewBinding<T extends RequestRegisterDetailActivity>
        implements Unbinder {

    /**
     * Kept until unbind; a null value means the bindings have already been cleared.
     */
    protected T target;


    /**
     * Held only so unbind can remove the click listeners set in the constructor.
     */
    private View topbarLeftView; // btn_topbar_left
    private View addImageView; // btn_request_register_detail_add_image



    @UiThread
    public RequestRegisterDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        // A required lookup fails with an error naming the field and method in the description
        // string when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        topbarLeftView = view;
        // DebouncingOnClickListener ignores clicks that arrive too soon after a previous one, then
        // calls doClick, which forwards to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);


        target.mTvName = Utils.findRequiredViewAsType(source, R.id.edit_request_register_detail_name, "field 'mTvName'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.edit_request_register_detail_phone, "field 'mTvPhone'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.edit_request_register_detail_amount, "field 'mTvAmount'", TextView.class);
        target.mTvCurrent = Utils.findRequiredViewAsType(source, R.id.tv_request_register_detail_currency, "field 'mTvCurrent'", TextView.class);
        target.mTvPurpose = Utils.findRequiredViewAsType(source, R.id.edit_request_register_detail_purpose, "field 'mTvPurpose'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_request_register_detail_address, "field 'mTvAddress'", TextView.class);

        target.mTvIdSn = Utils.findRequiredViewAsType(source, R.id.tv_request_register_detail_id_sn, "field 'mTvIdSn'", TextView.class);
        target.mRvAddBusiness = Utils.findRequiredViewAsType(source,R.id.rv_request_register_detail_business, "field 'mRvAddBusiness'",RecyclerView.class);
        target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_request_register_detail_photo, "field 'mRvPhoto'", CustomRecyclerView.class);


        // This view has no field in the activity, only a click handler, so addImageView is the
        // only reference kept to it.
        view = Utils.findRequiredView(source, R.id.btn_request_register_detail_add_image, "method 'onClick'");
        addImageView = view;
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
        T target = this.target;
        // Guards against unbinding twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;

        target.mTvName = null;
        target.mTvPhone = null;
        target.mTvAmount = null;
        target.mTvCurrent = null;
        target.mTvPurpose = null;
        target.mTvAddress = null;
        target.mTvIdSn = null;
        target.mRvAddBusiness = null;
        target.mRvPhoto = null;


        // The listeners capture the target, so they are removed before the references are dropped;
        // otherwise the views would still hold the activity.
        topbarLeftView.setOnClickListener(null);
        topbarLeftView = null;
        addImageView.setOnClickListener(null);
        addImageView = null;
        this.target = null;
    }
}
