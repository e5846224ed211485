/*
 * Connects a three-attempt fingerprint capture screen to its activity. The constructor stores a
 * title, three groups of progress image, sequence label and success icon, a device label and four
 * buttons in the activity's fields. Four views get a debounced listener that forwards to the
 * activity's onClick. unbind nulls every field and detaches those listeners, and it may run only
 * once.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.ProgressImageView;
import com.selvovik.co.widget.SimpleButton;

public class CollectFingerprint1Activity_ViewBinding<T extends CollectFingerprint1Activity>
        implements Unbinder {
    /**
     * The bound activity. It is set to null by unbind and checked there to reject a second call.
     */
    protected T target;

    /**
     * The four clickable views are held here only so unbind can remove their listeners.
     */
    private View viewConnectMachine;

    private View viewSubmit;

    private View viewSaveDraft;

    private View viewTopbarLeft;

    @UiThread
    public CollectFingerprint1Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        // Each attempt, numbered 1 to 3, binds three views in the same order: progress image,
        // sequence label, success icon. The mIvSequence fields hold TextViews despite their
        // prefix.
        target.mIvFingerprint1 = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint1, "field 'mIvFingerprint1'", ProgressImageView.class);
        target.mIvSequence1 = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_Sequence1, "field 'mIvSequence1'", TextView.class);
        target.mIvCollectSuccess1 = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint_success1, "field 'mIvCollectSuccess1'", ImageView.class);
        target.mIvFingerprint2 = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint2, "field 'mIvFingerprint2'", ProgressImageView.class);
        target.mIvSequence2 = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_Sequence2, "field 'mIvSequence2'", TextView.class);
        target.mIvCollectSuccess2 = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint_success2, "field 'mIvCollectSuccess2'", ImageView.class);
        target.mIvFingerprint3 = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint3, "field 'mIvFingerprint3'", ProgressImageView.class);
        target.mIvSequence3 = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_Sequence3, "field 'mIvSequence3'", TextView.class);
        target.mIvCollectSuccess3 = Utils.findRequiredViewAsType(source, R.id.iv_collect_fingerprint_success3, "field 'mIvCollectSuccess3'", ImageView.class);
        // A view that is both a field and clickable is found once, cast to SimpleButton for the
        // field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.btn_collect_fingerprint_connect_machine, "field 'btnConnectMachine' and method 'onClick'");
        target.btnConnectMachine = Utils.castView(view, R.id.btn_collect_fingerprint_connect_machine, "field 'btnConnectMachine'", SimpleButton.class);
        viewConnectMachine = view;
        // Debouncing ignores a click that follows another too closely, so a quick double tap on
        // connect triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // mTvDevice and btnCollect are bound as fields only. btnCollect gets no listener here, so
        // its taps never reach onClick through this binding.
        target.mTvDevice = Utils.findRequiredViewAsType(source, R.id.tv_show_device, "field 'mTvDevice'", TextView.class);
        target.btnCollect = Utils.findRequiredViewAsType(source, R.id.btn_collect_fingerprint_collect, "field 'btnCollect'", SimpleButton.class);
        view = Utils.findRequiredView(source, R.id.btn_collect_fingerprint_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_collect_fingerprint_submit, "field 'btnSubmit'", SimpleButton.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save_draft, "field 'btnSaveDraft' and method 'onClick'");
        target.btnSaveDraft = Utils.castView(view, R.id.btn_save_draft, "field 'btnSaveDraft'", SimpleButton.class);
        viewSaveDraft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button is wired for clicks but stored in no activity field, so only the private
        // reference is kept for unbind.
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
        // A second unbind throws here instead of failing on the view references that the first
        // call cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields releases the views from the activity. Any code that reads them after
        // unbind sees null.
        target.mTvTitle = null;
        target.mIvFingerprint1 = null;
        target.mIvSequence1 = null;
        target.mIvCollectSuccess1 = null;
        target.mIvFingerprint2 = null;
        target.mIvSequence2 = null;
        target.mIvCollectSuccess2 = null;
        target.mIvFingerprint3 = null;
        target.mIvSequence3 = null;
        target.mIvCollectSuccess3 = null;
        target.btnConnectMachine = null;
        target.mTvDevice = null;
        target.btnCollect = null;
        target.btnSubmit = null;
        target.btnSaveDraft = null;

        // Detaching the listeners breaks the link from each view back to the activity.
        viewConnectMachine.setOnClickListener(null);
        viewConnectMachine = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewSaveDraft.setOnClickListener(null);
        viewSaveDraft = null;
        viewTopbarLeft.setOnClickListener(null);
        viewTopbarLeft = null;

        this.target = null;
    }
}
