/*
 * Puts ClientFragment's layout views into its package-visible fields and routes taps on six views
 * to its onClick. The constructor finds each required view in the inflated source, casts it to the
 * field's type, and keeps the six clickable views in private fields. unbind later uses those
 * fields to remove the listeners, then nulls every fragment field and finally the target. The
 * constructor must run on the UI thread before the fragment uses its views, and unbind may be
 * called only once.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClientFragment_ViewBinding<T extends ClientFragment> implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View viewIvSearchAccount;

  private View viewIvSearchBranchCode;

  private View viewIvSearchCid;

  private View viewIvSearchPhone;

  private View viewTvSearchBranchCode;

  private View viewTvSearchPhoneCode;

  /**
   * Each lookup throws IllegalStateException, naming the field or method in its message, when the
   * id is missing from the layout or the view has the wrong type.
   */
  @UiThread
  public ClientFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLlClient = Utils.findRequiredViewAsType(source, R.id.ll_client, "field 'mLlClient'", LinearLayout.class);
    target.mRlSearchAmount = Utils.findRequiredViewAsType(source, R.id.ll_search_account, "field 'mRlSearchAmount'", LinearLayout.class);
    target.mRlSearchPhone = Utils.findRequiredViewAsType(source, R.id.ll_search_phone, "field 'mRlSearchPhone'", LinearLayout.class);
    target.mRlSearchCid = Utils.findRequiredViewAsType(source, R.id.ll_search_cid, "field 'mRlSearchCid'", LinearLayout.class);
    target.mRlSearchBranchCode = Utils.findRequiredViewAsType(source, R.id.ll_search_branch_code, "field 'mRlSearchBranchCode'", LinearLayout.class);
    target.mEditAccount = Utils.findRequiredViewAsType(source, R.id.edit_search_account, "field 'mEditAccount'", EditText.class);
    // This view is both a field and a click target, so it is found once, then cast and stored.
    view = Utils.findRequiredView(source, R.id.tv_search_phone_code, "field 'mTvCode' and method 'onClick'");
    target.mTvCode = Utils.castView(view, R.id.tv_search_phone_code, "field 'mTvCode'", TextView.class);
    viewTvSearchPhoneCode = view;
    // The debouncing listener drops further taps until the main thread has handled the current
    // one, so a double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mEditPhone = Utils.findRequiredViewAsType(source, R.id.edit_search_phone, "field 'mEditPhone'", EditText.class);
    target.mEditCid = Utils.findRequiredViewAsType(source, R.id.edit_search_cid, "field 'mEditCid'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_branch_code, "field 'mTvBranchCode' and method 'onClick'");
    target.mTvBranchCode = Utils.castView(view, R.id.tv_search_branch_code, "field 'mTvBranchCode'", TextView.class);
    viewTvSearchBranchCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvNoContext = Utils.findRequiredViewAsType(source, R.id.tv_fg_client_no_context, "field 'mTvNoContext'", TextView.class);
    target.rvClient = Utils.findRequiredViewAsType(source, R.id.rv_fg_client, "field 'rvClient'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout_fg_client, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The four icons are click targets only and have no field in the fragment.
    view = Utils.findRequiredView(source, R.id.iv_search_account, "method 'onClick'");
    viewIvSearchAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_phone, "method 'onClick'");
    viewIvSearchPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_cid, "method 'onClick'");
    viewIvSearchCid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search_branch_code, "method 'onClick'");
    viewIvSearchBranchCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views after its view hierarchy is
    // released.
    target.mLlClient = null;
    target.mRlSearchAmount = null;
    target.mRlSearchPhone = null;
    target.mRlSearchCid = null;
    target.mRlSearchBranchCode = null;
    target.mEditAccount = null;
    target.mTvCode = null;
    target.mEditPhone = null;
    target.mEditCid = null;
    target.mTvBranchCode = null;
    target.mTvNoContext = null;
    target.rvClient = null;
    target.refreshLayout = null;

    // Each listener is removed before its view reference is dropped, so no stale listener still
    // points at the fragment.
    viewTvSearchPhoneCode.setOnClickListener(null);
    viewTvSearchPhoneCode = null;
    viewTvSearchBranchCode.setOnClickListener(null);
    viewTvSearchBranchCode = null;
    viewIvSearchAccount.setOnClickListener(null);
    viewIvSearchAccount = null;
    viewIvSearchPhone.setOnClickListener(null);
    viewIvSearchPhone = null;
    viewIvSearchCid.setOnClickListener(null);
    viewIvSearchCid = null;
    viewIvSearchBranchCode.setOnClickListener(null);
    viewIvSearchBranchCode = null;

    // Marks the bindings cleared, so a repeat unbind fails at the check above.
    this.target = null;
  }
}
