/*
 * Connects DocumentLibActivity to its inflated layout through ButterKnife. The constructor looks
 * up each required view under source, stores three of them in the activity's fields, and wires
 * five clickable views to the activity's single onClick. The click views are also kept in private
 * fields so that unbind can detach their listeners and drop every reference. After that the
 * binding holds nothing and cannot be used again.
 */
package com.selvovik.co.module.ac.client.documentlib;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class DocumentLibActivity_ViewBinding<T extends DocumentLibActivity> implements Unbinder{
    protected T target;

    private View btnTopbarLeftView;
    private View tvLibPicView;
    private View tvLibVideoView;
    private View tvLibLocationView;
    private View tvLibPicOfflineView;

    @UiThread
    public DocumentLibActivity_ViewBinding(final T target, View source){
        this.target = target;

        // The left button is both a bound field and a click target, so it is found once and then
        // cast rather than looked up twice. findRequiredView throws when the id is missing, and
        // the description string names the field and method in that error.
        View view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        // DebouncingOnClickListener ignores taps that arrive before the previous one has been
        // handled, so a fast double tap does not open a screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        // The right button and the title only become fields and get no listener, so unbind needs
        // no saved view for them.
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_lib_pic, "method 'onClick'");
        tvLibPicView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_lib_video, "method 'onClick'");
        tvLibVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_lib_location, "method 'onClick'");
        tvLibLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_lib_pic_offline, "method 'onClick'");
        tvLibPicOfflineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding must be unbound
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;

        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;

        tvLibPicView.setOnClickListener(null);
        tvLibPicView = null;

        tvLibVideoView.setOnClickListener(null);
        tvLibVideoView = null;

        tvLibLocationView.setOnClickListener(null);
        tvLibLocationView = null;

        tvLibPicOfflineView.setOnClickListener(null);
        tvLibPicOfflineView = null;

        this.target = null;
    }
}
