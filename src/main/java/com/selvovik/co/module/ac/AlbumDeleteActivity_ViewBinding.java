/*
 * Wires an AlbumDeleteActivity to its layout: the constructor looks up the title, right top-bar
 * button, photo list and select-all box into the activity's fields, and sends clicks on both
 * top-bar buttons to onViewClicked. The two clicked views are also kept here so unbind can detach
 * their listeners and clear every field. unbind may run only once per binding, because it nulls
 * target and a second call throws.
 */
package com.selvovik.co.module.ac;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class AlbumDeleteActivity_ViewBinding<T extends AlbumDeleteActivity> implements Unbinder {
  protected T target;

  /**
   * Right top-bar button, kept only so unbind can remove its click listener.
   */
  private View view2131296550;

  private View view2131296549;

  @UiThread
  public AlbumDeleteActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method 'onViewClicked'");
    target.btnTopbarRight = Utils.castView(view, R.id.btn_topbar_right, "field 'btnTopbarRight'", ImageButton.class);
    view2131296550 = view;
    // Butter Knife's debouncing listener drops a click that arrives while another click is still
    // being handled, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rvPhoto'", RecyclerView.class);
    target.selectAllBox = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'selectAllBox'", CheckBox.class);
    // The left button has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTopbarTitle = null;
    target.btnTopbarRight = null;
    target.rvPhoto = null;
    target.selectAllBox = null;

    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;

    this.target = null;
  }
}
