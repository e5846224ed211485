/*
 * Binds the views of ClientDocumentDetailActivity by id when constructed and clears them again in
 * unbind, which may run only once.
 */
package com.selvovik.co.module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;
import com.selvovik.co.widget.webview.HtmlView;

public class ClientDocumentDetailActivity_ViewBinding<T extends ClientDocumentDetailActivity> implements Unbinder {
    protected T target;

    private View view2131296549;

    @UiThread
    public ClientDocumentDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCreatorName = Utils.findRequiredViewAsType(source, R.id.tv_creator_name, "field 'tvCreatorName'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
        target.hvShowDetail = Utils.findRequiredViewAsType(source, R.id.hv_show_detail, "field 'hvShowDetail'", HtmlView.class);
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        // The button is kept in view2131296549 so that unbind can remove its click listener.
        view2131296549 = view;
        // DebouncingOnClickListener drops rapid repeated clicks before it calls onViewClicked.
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
        // A second unbind finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvTopbarTitle = null;
        target.tvTitle = null;
        target.tvCreatorName = null;
        target.tvCreateTime = null;
        target.hvShowDetail = null;

        // Removing the listener stops the button from holding a reference back to the activity
        // after unbind.
        view2131296549.setOnClickListener(null);
        view2131296549 = null;

        this.target = null;
    }
}
