/*
 * Connects the views of a family-transport add/edit screen to its activity and later undoes those
 * links. The constructor finds each required view in the source hierarchy, casts it, and stores it
 * in a field on the activity. Four views also get a debounced click listener, and every one of
 * them forwards to the activity's single onClick. Those four views are also kept in private fields
 * so that unbind can detach their listeners. Binding must happen before the activity reads its
 * view fields, and unbind may run only once.
 */
package com.selvovik.co.module.ac.client.familysurvey;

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
import com.selvovik.co.widget.editor.DownSelectEditor;

public class FamilyTransportAddEditActivity_ViewBinding<T extends FamilyTransportAddEditActivity>
        implements Unbinder {
    /**
     * The activity whose fields are filled in. It is null after unbind, which is how a second
     * unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can clear its listener, because the back button has no matching field on
     * the activity.
     */
    private View viewTopbarLeft;

    private View viewSubmit;

    private View viewDelete;

    private View viewBuyDate;

    @UiThread
    public FamilyTransportAddEditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // ButterKnife's Utils throws if the id is missing from the layout or the view is not of
        // the given type, so a layout change fails here instead of leaving a null field.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.mDownSelectEditorType = Utils.findRequiredViewAsType(source, R.id.tv_add_family_transport_type, "field 'mDownSelectEditorType'", DownSelectEditor.class);
        target.mEtBrand = Utils.findRequiredViewAsType(source, R.id.et_add_family_transport_brand, "field 'mEtBrand'", EditText.class);
        target.mEtModel = Utils.findRequiredViewAsType(source, R.id.et_add_family_transport_model, "field 'mEtModel'", EditText.class);
        target.mEtPlateNumber = Utils.findRequiredViewAsType(source, R.id.et_add_family_transport_plate_number, "field 'mEtPlateNumber'", EditText.class);
        target.mEtPrice = Utils.findRequiredViewAsType(source, R.id.et_add_family_transport_price, "field 'mEtPrice'", EditText.class);
        // The buy-date view is both stored on the activity and clickable. It is found once as a
        // plain View and then cast, rather than being looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_add_family_transport_buy_date, "field 'mTvBuyDate' and method 'onClick'");
        target.mTvBuyDate = Utils.castView(view, R.id.tv_add_family_transport_buy_date, "field 'mTvBuyDate'", TextView.class);
        viewBuyDate = view;
        // A debounced listener drops a click that arrives right after a previous one, so a double
        // tap reaches onClick once. Every listener calls the same method, which tells the views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_family_transport_delete, "field 'mBtnDelete' and method 'onClick'");
        target.mBtnDelete = Utils.castView(view, R.id.btn_add_family_transport_delete, "field 'mBtnDelete'", SimpleButton.class);
        viewDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewTopbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_family_transport_submit, "method 'onClick'");
        viewSubmit = view;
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
        // target is cleared at the end of this method, so a repeated call throws here rather than
        // failing on the already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mDownSelectEditorType = null;
        target.mEtBrand = null;
        target.mEtModel = null;
        target.mEtPlateNumber = null;
        target.mEtPrice = null;
        target.mTvBuyDate = null;
        target.mBtnDelete = null;

        // Removing each listener drops its reference to the activity, so the views no longer keep
        // it reachable after unbind.
        viewBuyDate.setOnClickListener(null);
        viewBuyDate = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

        this.target = null;
    }
}
