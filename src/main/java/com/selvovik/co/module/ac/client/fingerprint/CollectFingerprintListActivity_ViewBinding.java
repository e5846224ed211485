/*
 * Links the views of CollectFingerprintListActivity to its fields and sends clicks on three
 * buttons to its onClick. The constructor looks up each view by id in source and fails if a view
 * is absent or of the wrong type. It keeps the clickable views so that unbind can detach their
 * listeners, null the target's fields and drop the target.
 */
package com.selvovik.co.module.ac.client.fingerprint;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class CollectFingerprintListActivity_ViewBinding<T extends CollectFingerprintListActivity> implements Unbinder {
  protected T target;

  /**
   * These three views are kept only so unbind can remove the click listeners set on them.
   */
  private View collectButtonView;

  private View draftButtonView;

  private View topbarLeftView;

  @UiThread
  public CollectFingerprintListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvFingerprint = Utils.findRequiredViewAsType(source, R.id.rv_collect_fingerprint_list, "field 'mRvFingerprint'", CustomRecyclerView.class);
    target.mTvCollector = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_collector, "field 'mTvCollector'", TextView.class);
    target.mTvCollectTime = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_time, "field 'mTvCollectTime'", TextView.class);
    target.rlCollector = Utils.findRequiredViewAsType(source, R.id.rl_collect_fingerprint_collector, "field 'rlCollector'", RelativeLayout.class);
    target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_collect_fingerprint_no_data, "field 'mTvNoData'", TextView.class);
    View view;
    // Looked up as a plain View so it can both be stored for unbinding and cast to SimpleButton
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn_collect_fingerprint_list, "field 'mBtnCollect' and method 'onClick'");
    target.mBtnCollect = Utils.castView(view, R.id.btn_collect_fingerprint_list, "field 'mBtnCollect'", SimpleButton.class);
    collectButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that follow another too quickly, so a
    // double tap launches at most one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_start_from_draft, "field 'btnDraft' and method 'onClick'");
    target.btnDraft = Utils.castView(view, R.id.btn_start_from_draft, "field 'btnDraft'", SimpleButton.class);
    draftButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The back button gets only a click listener and no field, matching its appearance only in the
    // @OnClick list.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    topbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works once per binding; a second call throws because target has already been set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mRvFingerprint = null;
    target.mTvCollector = null;
    target.mTvCollectTime = null;
    target.rlCollector = null;
    target.mTvNoData = null;
    target.mBtnCollect = null;
    target.btnDraft = null;

    // Listeners are removed before the views are released so the views no longer hold the target
    // through the anonymous listeners.
    collectButtonView.setOnClickListener(null);
    collectButtonView = null;
    draftButtonView.setOnClickListener(null);
    draftButtonView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;

    this.target = null;
  }
}
