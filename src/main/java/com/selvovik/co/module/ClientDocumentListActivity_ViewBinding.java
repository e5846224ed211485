/*
 * Binds the title, the document RecyclerView and the back button's click for
 * ClientDocumentListActivity, and undoes all of it in unbind.
 */
package com.selvovik.co.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ClientDocumentListActivity_ViewBinding<T extends ClientDocumentListActivity> implements Unbinder {
    protected T target;

    private View view2131296549;

    @UiThread
    public ClientDocumentListActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.rvDocument = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rvDocument'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        // Held so that unbind can clear the click listener; the DebouncingOnClickListener below
        // drops rapid repeated clicks.
        view2131296549 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run once; a second call finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.rvDocument = null;

        view2131296549.setOnClickListener(null);
        view2131296549 = null;

        // Clearing target last marks the binding as spent for the null check above.
        this.target = null;
    }
}
