/*
 * Connects AccountFragment's annotated fields to views in its inflated layout and routes clicks on
 * seven views to the fragment's single onClick. The constructor looks up each view by id, fails
 * when one is missing or of another type, and keeps every clickable view so unbind can detach its
 * listener later. unbind nulls every field it set and must be called once per binding; a second
 * call throws.
 */
package com.selvovik.co.module.fg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CircleImageViewBroder2;

public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind clears it.
   */
  protected T target;

  /**
   * Clickable views are held here so unbind can remove their listeners. Login, tool, report,
   * setting and album have no field in the fragment, so this class holds the only references.
   */
  private View viewAccountReceive;

  private View viewAccountTransfer;

  private View viewAccountLogin;

  private View viewAccountTool;

  private View viewAccountReport;

  private View viewAccountSetting;

  private View viewAlbum;

  @UiThread
  public AccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_fg_account, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_fg_account_user_name, "field 'mTvUserName'", TextView.class);
    target.mTvUserCode = Utils.findRequiredViewAsType(source, R.id.tv_fg_account_user_code, "field 'mTvUserCode'", TextView.class);
    target.mTvBranch = Utils.findRequiredViewAsType(source, R.id.tv_fg_account_branch, "field 'mTvBranch'", TextView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_account_head, "field 'mIvHead'", CircleImageViewBroder2.class);
    target.mRvCashOnHand = Utils.findRequiredViewAsType(source, R.id.rv_account_cash_on_hand, "field 'mRvCashOnHand'", RecyclerView.class);
    // One lookup serves both the field and the click method; the description string names both so
    // a missing view reports each use.
    view = Utils.findRequiredView(source, R.id.tv_account_receive, "field 'mTvReceive' and method 'onClick'");
    target.mTvReceive = Utils.castView(view, R.id.tv_account_receive, "field 'mTvReceive'", TextView.class);
    viewAccountReceive = view;
    // The debouncing listener drops a rapid repeat click, so a quick double tap reaches onClick
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Bound as a plain View, so no cast is needed.
    target.mViewReceive = Utils.findRequiredView(source, R.id.view_account_receive, "field 'mViewReceive'");
    view = Utils.findRequiredView(source, R.id.tv_account_transfer, "field 'mTvTransfer' and method 'onClick'");
    target.mTvTransfer = Utils.castView(view, R.id.tv_account_transfer, "field 'mTvTransfer'", TextView.class);
    viewAccountTransfer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mViewTransfer = Utils.findRequiredView(source, R.id.view_account_transfer, "field 'mViewTransfer'");
    target.tvNbcRate = Utils.findRequiredViewAsType(source, R.id.tv_nbc_rate, "field 'tvNbcRate'", TextView.class);
    target.tvBuyPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_price, "field 'tvBuyPrice'", TextView.class);
    target.tvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'tvSellPrice'", TextView.class);
    // Bound only for its click; the fragment keeps no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_fg_account_login, "method 'onClick'");
    viewAccountLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_tool, "method 'onClick'");
    viewAccountTool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_report, "method 'onClick'");
    viewAccountReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_setting, "method 'onClick'");
    viewAccountSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
    viewAlbum = view;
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
    // A second unbind, or one on a cleared binding, throws here instead of failing on the null
    // views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvUserName = null;
    target.mTvUserCode = null;
    target.mTvBranch = null;
    target.mIvHead = null;
    target.mRvCashOnHand = null;
    target.mTvReceive = null;
    target.mViewReceive = null;
    target.mTvTransfer = null;
    target.mViewTransfer = null;
    target.tvNbcRate = null;
    target.tvBuyPrice = null;
    target.tvSellPrice = null;

    // Detaching each listener stops the views from keeping an anonymous listener that refers back
    // to the fragment.
    viewAccountReceive.setOnClickListener(null);
    viewAccountReceive = null;
    viewAccountTransfer.setOnClickListener(null);
    viewAccountTransfer = null;
    viewAccountLogin.setOnClickListener(null);
    viewAccountLogin = null;
    viewAccountTool.setOnClickListener(null);
    viewAccountTool = null;
    viewAccountReport.setOnClickListener(null);
    viewAccountReport = null;
    viewAccountSetting.setOnClickListener(null);
    viewAccountSetting = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;

    // Cleared last, so a later unbind hits the check above.
    this.target = null;
  }
}
