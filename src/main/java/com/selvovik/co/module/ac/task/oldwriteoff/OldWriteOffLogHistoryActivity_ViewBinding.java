/*
 * Connects OldWriteOffLogHistoryActivity's title and list fields to its layout and attaches a
 * debouncing click listener to the back button that calls the activity's onViewClicked. unbind
 * nulls both fields, detaches that listener and drops the target, so the view references are
 * released; calling it twice throws IllegalStateException. source must contain every id looked up
 * here.
 */
package com.selvovik.co.module.ac.task.oldwriteoff;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class OldWriteOffLogHistoryActivity_ViewBinding<T extends OldWriteOffLogHistoryActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View view2131296549;

    @UiThread
    public OldWriteOffLogHistoryActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.rvWriteOffLog = Utils.findRequiredViewAsType(source, R.id.rv_write_off_log, "field 'rvWriteOffLog'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        view2131296549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is not forwarded because the target's handler takes no
                // arguments.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means bindings were already cleared by an earlier call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.rvWriteOffLog = null;

        view2131296549.setOnClickListener(null);
        view2131296549 = null;

        this.target = null;
    }
}
