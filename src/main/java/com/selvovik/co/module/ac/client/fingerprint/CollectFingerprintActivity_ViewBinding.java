/*
 * Connects the fingerprint collection activity to its views. The constructor stores a title, a
 * recycler view and three buttons in the activity's fields. It gives connect, collect, submit and
 * the top-bar back button a debounced listener that calls the activity's onClick. unbind reverses
 * all of this and may be called once.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class CollectFingerprintActivity_ViewBinding<T extends CollectFingerprintActivity>
        implements Unbinder {
    /**
     * The bound activity. unbind sets it to null and checks it there to reject a repeat call.
     */
    protected T target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners.
     */
    private View viewConnectMachine;

    private View viewCollect;

    private View viewSubmit;

    private View viewTopbarLeft;

    @UiThread
    public CollectFingerprintActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        // Utils throws if the id is missing or the view has another type, so a layout mismatch
        // fails during binding.
        target.mRvCollect = Utils.findRequiredViewAsType(source, R.id.rv_fingerprint_collect, "field 'mRvCollect'", CustomRecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_collect_fingerprint_connect_machine, "field 'btnConnectMachine' and method 'onClick'");
        target.btnConnectMachine = Utils.castView(view, R.id.btn_collect_fingerprint_connect_machine, "field 'btnConnectMachine'", SimpleButton.class);
        viewConnectMachine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Unlike the three-attempt screen's binding, collect gets a click listener here. The
        // activity's onClick still ignores its id.
        view = Utils.findRequiredView(source, R.id.btn_collect_fingerprint_collect, "field 'btnCollect' and method 'onClick'");
        target.btnCollect = Utils.castView(view, R.id.btn_collect_fingerprint_collect, "field 'btnCollect'", SimpleButton.class);
        viewCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collect_fingerprint_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_collect_fingerprint_submit, "field 'btnSubmit'", SimpleButton.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button has no activity field, so only this private reference keeps it for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        viewTopbarLeft = view;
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
        // A second unbind throws here rather than failing on the view references the first call
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvTitle = null;
        target.mRvCollect = null;
        target.btnConnectMachine = null;
        target.btnCollect = null;
        target.btnSubmit = null;

        // Clearing each listener removes the views' references to the activity.
        viewConnectMachine.setOnClickListener(null);
        viewConnectMachine = null;
        viewCollect.setOnClickListener(null);
        viewCollect = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;

        this.target = null;
    }
}
