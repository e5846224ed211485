/*
 * Looks up the rental-edit screen's top-bar buttons, title, three text inputs and two photo grids
 * by id and assigns them to the activity's fields. Taps on the left top-bar button, the save
 * button and the delete button all go to the activity's single onClick, which tells them apart by
 * view id. unbind clears every field and listener and fails if called a second time.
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

public class AssetsRentalEditActivity_ViewBinding<T extends AssetsRentalEditActivity> implements Unbinder {
  protected T target;

  private View view2131296549;

  private View view2131296501;

  private View view2131296502;

  @UiThread
  public AssetsRentalEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The left button is both a bound field and a click source, so it is fetched once as a plain
    // View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    // Each debouncing listener captures target and forwards the tap to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The right top-bar button is bound as a field only; no click listener is attached to it.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditRentals = Utils.findRequiredViewAsType(source, R.id.edit_rental_edit_rentals, "field 'mEditRentals'", EditText.class);
    target.mEditMonthRentals = Utils.findRequiredViewAsType(source, R.id.edit_rental_edit_month_rentals, "field 'mEditMonthRentals'", EditText.class);
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_rental_edit_remark, "field 'mEditRemark'", EditText.class);
    target.mRecyclerViewShow = Utils.findRequiredViewAsType(source, R.id.rv_rental_edit_photo_show, "field 'mRecyclerViewShow'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_rental_edit_photo, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_rental_edit_photo, "method 'onClick'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_rental_edit_photo_delete, "method 'onClick'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The first call sets target to null, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditRentals = null;
    target.mEditMonthRentals = null;
    target.mEditRemark = null;
    target.mRecyclerViewShow = null;
    target.mRecyclerView = null;

    // Each listener is detached before its reference is dropped, so the views stop holding the
    // activity through the captured target.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;

    this.target = null;
  }
}
