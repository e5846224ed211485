/*
 * Connects the annotated fields of LocationMapLookOverActivity to the views in its layout and
 * sends clicks on four views to its onClick. The constructor looks up each view by ID, casts it to
 * the field's type and keeps the four clickable views in fields. unbind then detaches their
 * listeners, nulls the activity's fields and the target, and a second call throws.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class LocationMapLookOverActivity_ViewBinding<T extends LocationMapLookOverActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View view2131298873;
    private View view2131296549;
    private View view2131298710;
    private View view2131298712;

    @UiThread
    public LocationMapLookOverActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the ID is absent from source; the quoted text names
        // the field in that error.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView
                .class);
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'",
                ImageButton.class);
        // tv_topbar_right feeds both a field and onClick, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
        target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
        view2131298873 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, then
        // forwards to the activity's single onClick, which switches on the view ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRlLocatiion = Utils.findRequiredViewAsType(source, R.id.rl_location, "field 'mRlLocatiion'",
                RelativeLayout.class);
        target.mTvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_map_location_address,
                "field 'mTvLocationAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_photo_upload_location_last,
                "field 'mTvLocationLast' and method 'onClick'");
        target.mTvLocationLast = Utils.castView(view, R.id.tv_photo_upload_location_last,
                "field 'mTvLocationLast'", TextView.class);
        view2131298712 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_map_location_hint, "field 'mTvHint'",
                TextView.class);
        // btn_topbar_left and tv_photo_upload_location_cur have no field; they are looked up only
        // to attach the click handler.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        view2131296549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_photo_upload_location_cur, "method 'onClick'");
        view2131298710 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mBtnRight = null;
        target.mTvRight = null;
        target.mRlLocatiion = null;
        target.mTvLocationAddress = null;
        target.mTvLocationLast = null;
        target.mTvHint = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity.
        view2131298873.setOnClickListener(null);
        view2131298873 = null;
        view2131298712.setOnClickListener(null);
        view2131298712 = null;
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131298710.setOnClickListener(null);
        view2131298710 = null;


        this.target = null;
    }
}
