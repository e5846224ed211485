/*
 * Connects MainActivity's bound fields and its click method to views found under a root view. The
 * constructor looks up each required view by id and casts it to its field's type. Each clickable
 * view gets a DebouncingOnClickListener that forwards to target.onClick, which dispatches on the
 * view id. Each clickable view is also kept in a field of this class, so unbind can clear its
 * listener, null the target's view fields and release the target; unbind may be called only once.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each of the ten View fields holds one clickable view, assigned right after its
   * findRequiredView call and cleared in unbind.
   */
  private View view2131296550;

  private View view2131296473;

  private View view2131296475;

  private View view2131296474;

  private View view2131296472;

  private View view2131296471;

  private View view2131297502;

  private View view2131297498;

  private View view2131297572;

  private View view2131297298;

  /**
   * The findRequired lookups fail when an id is missing under source, and their description string
   * names the field or method in the failure message.
   */
  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mBtnLeft = Utils.findRequiredViewAsType(source, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    // btn_topbar_right is both a field and a click source, so it is found once, cast to its field
    // type and given a listener; the same three steps repeat for each clickable button below.
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view2131296550 = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs, so a quick
    // double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main_client, "field 'mBtnClient' and method 'onClick'");
    target.mBtnClient = Utils.castView(view, R.id.btn_main_client, "field 'mBtnClient'", RadioButton.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main_lib, "field 'mBtnLib' and method 'onClick'");
    target.mBtnLib = Utils.castView(view, R.id.btn_main_lib, "field 'mBtnLib'", RadioButton.class);
    view2131296474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main_task, "field 'mBtnTask' and method 'onClick'");
    target.mBtnTask = Utils.castView(view, R.id.btn_main_task, "field 'mBtnTask'", RadioButton.class);
    view2131296475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_client, "field 'mBtnClientSub' and method 'onClick'");
    target.mBtnClientSub = Utils.castView(view, R.id.ll_main_client, "field 'mBtnClientSub'", Button.class);
    view2131297502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lib_client, "field 'mBtnLibSub' and method 'onClick'");
    target.mBtnLibSub = Utils.castView(view, R.id.ll_lib_client, "field 'mBtnLibSub'", Button.class);
    view2131297498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_task_client, "field 'mBtnTaskSub' and method 'onClick'");
    target.mBtnTaskSub = Utils.castView(view, R.id.ll_task_client, "field 'mBtnTaskSub'", Button.class);
    view2131297572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_client, "field 'mBtnAccountSub' and method 'onClick'");
    target.mBtnAccountSub = Utils.castView(view, R.id.ll_account_client, "field 'mBtnAccountSub'", Button.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_main_account, "field 'mBtnAccount' and method 'onClick'");
    target.mBtnAccount = Utils.castView(view, R.id.btn_main_account, "field 'mBtnAccount'", RadioButton.class);
    view2131296471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The WebView gets no click listener, so only its field is set.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web, "field 'mWebView'", WebView.class);
    // btn_main_home has no field; it is looked up only to carry a click listener.
    view = Utils.findRequiredView(source, R.id.btn_main_home, "method 'onClick'");
    view2131296473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws if bindings were already cleared. It nulls the target's view fields, removes each kept
   * view's listener so the views no longer hold the target, and then drops the target itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mBtnClient = null;
    target.mBtnLib = null;
    target.mBtnTask = null;
    target.mBtnClientSub = null;
    target.mBtnLibSub = null;
    target.mBtnTaskSub = null;
    target.mBtnAccountSub = null;
    target.mBtnAccount = null;
    target.mWebView = null;

    // Each anonymous listener holds the target, so clearing it stops a view that outlives the
    // activity from keeping the activity reachable.
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296474.setOnClickListener(null);
    view2131296474 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
    view2131297502.setOnClickListener(null);
    view2131297502 = null;
    view2131297498.setOnClickListener(null);
    view2131297498 = null;
    view2131297572.setOnClickListener(null);
    view2131297572 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131296471.setOnClickListener(null);
    view2131296471 = null;
    view2131296473.setOnClickListener(null);
    view2131296473 = null;

    this.target = null;
  }
}
