/*
 * Binds GuaranteeSelectDialogActivity to its layout: the list view is stored in the activity's
 * field, and both the submit text and the back button forward taps to onViewClicked, which
 * dispatches on view id. The two clickable views are kept only so that unbind can remove their
 * listeners. unbind clears everything and throws if it is called again.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class GuaranteeSelectDialogActivity_ViewBinding<T extends GuaranteeSelectDialogActivity> implements Unbinder {
  protected T target;

  private View mTvClientSelectSubmitView;

  private View mBtnBackView;

  @UiThread
  public GuaranteeSelectDialogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws an error naming the field if the id is missing or the view is not a
    // CustomRecyclerView.
    target.mRvGuarantee = Utils.findRequiredViewAsType(source, R.id.rv_client_guarantee_select_recyclerView, "field 'mRvGuarantee'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_client_select_submit, "method 'onViewClicked'");
    mTvClientSelectSubmitView = view;
    // Debounced, so a quick double tap sends only one submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    mBtnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRvGuarantee = null;

    mTvClientSelectSubmitView.setOnClickListener(null);
    mTvClientSelectSubmitView = null;

    mBtnBackView.setOnClickListener(null);
    mBtnBackView = null;

    this.target = null;
  }
}
