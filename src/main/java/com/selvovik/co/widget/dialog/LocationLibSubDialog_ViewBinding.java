/*
 * Connects a LocationLibSubDialog's six annotated view fields to its layout. Clicks on the next
 * button and the cancel icon both go to the dialog's single onClick, which tells them apart by
 * view id. Each lookup fails if the view is absent or has the wrong type, and clicks pass through
 * debouncing listeners. unbind reverses both steps and throws if it is called twice.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class LocationLibSubDialog_ViewBinding<T extends LocationLibSubDialog> implements Unbinder {
    protected T target;

    /**
     * The cancel icon has no field in the dialog, so it is held here only so that unbind can
     * remove its listener.
     */
    private View view2131297186;
    /**
     * The next button, held so that unbind can remove its listener.
     */
    private View view2131296466;
    @UiThread
    public LocationLibSubDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_lib_sub_title, "field 'mTvTitle'", TextView.class);
        target.mEditLongitude = Utils.findRequiredViewAsType(source, R.id.edit_location_lib_sub_longitude, "field 'mEditLongitude'", EditText.class);
        target.mEditLatitude = Utils.findRequiredViewAsType(source, R.id.edit_location_lib_sub_latitude, "field 'mEditLatitude'", EditText.class);
        target.mEditAddress = Utils.findRequiredViewAsType(source, R.id.edit_location_lib_sub_address, "field 'mEditAddress'", EditText.class);
        target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_location_lib_sub_remark, "field 'mEditRemark'", EditText.class);
        // The next button is both a field and a click source, so it is looked up once and then
        // cast to SimpleButton.
        view = Utils.findRequiredView(source, R.id.btn_location_lib_sub_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_location_lib_sub_next, "field 'btnNext'", SimpleButton.class);
        view2131296466 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cancel icon is only a click source, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.iv_location_lib_sub_cancel, "method 'onClick'");
        view2131297186 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means the bindings were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mEditLongitude = null;
        target.mEditLatitude = null;
        target.mEditAddress = null;
        target.mEditRemark = null;
        target.btnNext = null;

        // Detaching the listeners drops the anonymous listeners' references to the dialog.
        view2131296466.setOnClickListener(null);
        view2131296466 = null;
        view2131297186.setOnClickListener(null);
        view2131297186 = null;

        this.target = null;
    }
}
