/*
 * Binds the activity's annotated view fields to the inflated layout and sends clicks on the back
 * and submit buttons to its onClick. The constructor fills every field and sets both listeners.
 * unbind then clears them, and it may run only once per binding.
 */
package com.selvovik.co.module.ac.client.rental;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class AssetsRentalSubActivity_ViewBinding<T extends AssetsRentalSubActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  protected T target;

  private View btnTopbarLeftView;

  private View btnRentalSubPhotoView;

  @UiThread
  public AssetsRentalSubActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id; the description names the field and the
    // method, so the error shows what was not bound.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    btnTopbarLeftView = view;
    // A debouncing listener ignores a repeat click that comes before the previous click has been
    // handled, which guards the submit button against fast double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditRentals = Utils.findRequiredViewAsType(source, R.id.edit_rental_sub_rentals, "field 'mEditRentals'", EditText.class);
    target.mEditMonthRentals = Utils.findRequiredViewAsType(source, R.id.edit_rental_sub_month_rentals, "field 'mEditMonthRentals'", EditText.class);
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_rental_sub_remark, "field 'mEditRemark'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rental_sub_photo, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_rental_sub_photo, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_rental_sub_photo, "field 'mBtnSub'", SimpleButton.class);
    btnRentalSubPhotoView = view;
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
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditRentals = null;
    target.mEditMonthRentals = null;
    target.mEditRemark = null;
    target.mRecyclerView = null;
    target.mBtnSub = null;

    // Removing the listeners keeps the views from holding the activity through the click handlers
    // once the bindings are cleared.
    btnTopbarLeftView.setOnClickListener(null);
    btnTopbarLeftView = null;
    btnRentalSubPhotoView.setOnClickListener(null);
    btnRentalSubPhotoView = null;

    this.target = null;
  }
}
