/*
 * Wires a VideoListAdapter.ViewHolder to the views of its item layout, and later undoes that
 * wiring. The constructor looks up each required view by id inside source and stores it, cast, in
 * the holder's field. For the row container, the cancel icon and the play icon it also keeps the
 * view and installs a debouncing click listener that forwards to the holder's onClick. unbind
 * clears the holder's fields, detaches those three listeners and drops target, so it can run only
 * once per binding.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

/**
 * 视频列表ViewHolder的视图绑定
 */

public class VideoListAdapter$ViewHolder_ViewBinding<T extends VideoListAdapter.ViewHolder> implements Unbinder {
    /**
     * The holder being filled; set to null by unbind, which is how a second unbind is detected.
     */
    protected T target;

    /**
     * The row container, kept so unbind can detach its click listener; the next two fields do the
     * same for the cancel and play icons.
     */
    private View view2131297819;

    private View view2131297217;

    private View view2131297219;

    @UiThread
    public VideoListAdapter$ViewHolder_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws if the id is absent from source; the description string names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.rl_rv_video_item, "field 'mRlVideoList' and method 'onClick'");
        target.mRlVideoList = Utils.castView(view, R.id.rl_rv_video_item, "field 'mRlVideoList'", RelativeLayout.class);
        view2131297819 = view;
        // The debouncing listener filters rapid repeated taps before they reach the holder's
        // onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The cover image has no click handling, so it is only found and cast; the source badge
        // below is handled the same way.
        target.mIvVideoListCover = Utils.findRequiredViewAsType(source, R.id.iv_rv_video_item, "field 'mIvVideoListCover'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_rv_video_cancal_item, "field 'mIvVideoListCancel' and method 'onClick'");
        target.mIvVideoListCancel = Utils.castView(view, R.id.iv_rv_video_cancal_item, "field 'mIvVideoListCancel'", ImageView.class);
        view2131297217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_rv_video_play_item, "field 'mIvVideoListPlay' and method 'onClick'");
        target.mIvVideoListPlay = Utils.castView(view, R.id.iv_rv_video_play_item, "field 'mIvVideoListPlay'", ImageView.class);
        view2131297219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mIvSource = Utils.findRequiredViewAsType(source, R.id.iv_video_source_item, "field 'mIvSource'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on views
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mRlVideoList = null;
        target.mIvVideoListCover = null;
        target.mIvVideoListCancel = null;
        target.mIvVideoListPlay = null;
        target.mIvSource = null;

        // Removing the listeners stops the views from referencing target after unbind.
        view2131297819.setOnClickListener(null);
        view2131297819 = null;
        view2131297217.setOnClickListener(null);
        view2131297217 = null;
        view2131297219.setOnClickListener(null);
        view2131297219 = null;

        this.target = null;
    }
}
