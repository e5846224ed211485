/*
 * Connects LaguageActivity to its layout. Each annotated view is looked up under the given root
 * and stored in the activity's field. Clicks on back, the three language buttons and confirm all
 * go to the activity's single onClick, which tells them apart by view id. unbind reverses this
 * exactly once: it nulls the six fields and removes the five listeners, and calling it again
 * throws IllegalStateException.
 */
package com.selvovik.co.module.ac.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class LaguageActivity_ViewBinding<T extends LaguageActivity> implements Unbinder {
  protected T target;

  /**
   * The five clickable views are held here so unbind can remove their listeners; confirmView has
   * no matching field on the activity.
   */
  private View topbarLeftView;
  private View englishView;
  private View khmerView;
  private View chineseView;
  private View confirmView;

  @UiThread
  public LaguageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, with the quoted text naming
    // the field and method that needed it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    topbarLeftView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a fast double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    // Each language button needs both a field and a listener, so one lookup serves both. castView
    // throws if the view found is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.btn_language_en, "field 'mBtnEnglish' and method 'onClick'");
    target.mBtnEnglish = Utils.castView(view, R.id.btn_language_en, "field 'mBtnEnglish'", RadioButton.class);
    englishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_language_kh, "field 'mBtnKhmer' and method 'onClick'");
    target.mBtnKhmer = Utils.castView(view, R.id.btn_language_kh, "field 'mBtnKhmer'", RadioButton.class);
    khmerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_language_ch, "field 'mBtnChinese' and method 'onClick'");
    target.mBtnChinese = Utils.castView(view, R.id.btn_language_ch, "field 'mBtnChinese'", RadioButton.class);
    chineseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The confirm button gets a listener only and no field, since the activity reaches it only
    // through onClick.
    view = Utils.findRequiredView(source, R.id.btn_language_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Reading target once and checking it for null stops a second unbind before it touches views
    // already set to null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mBtnEnglish = null;
    target.mBtnKhmer = null;
    target.mBtnChinese = null;

    // Setting each listener to null drops that view's reference to the activity through the
    // anonymous listener.
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;
    englishView.setOnClickListener(null);
    englishView = null;
    khmerView.setOnClickListener(null);
    khmerView = null;
    chineseView.setOnClickListener(null);
    chineseView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.target = null;
  }
}
