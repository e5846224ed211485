/*
 * Connects AddressDetailActivity to its layout. The constructor finds the page container, the
 * title, the four region labels and the three input fields by ID, checking each against its
 * declared type. It then sends clicks on the back and submit buttons to the activity's onClick
 * through debouncing listeners. unbind clears the nine fields and both listeners, and it throws if
 * run a second time.
 */
package com.selvovik.co.module.ac.common.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AddressDetailActivity_ViewBinding<T extends AddressDetailActivity> implements Unbinder {
  protected T target;

  /**
   * The button views are held only so that unbind can remove their click listeners.
   */
  private View view2131296549;

  private View view2131297976;

  @UiThread
  public AddressDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the ID is missing from the
    // layout or the view has another type, so the layout and the field declarations must stay in
    // step.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_address_detail_page, "field 'mLinearLayout'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_province, "field 'mTvProvince'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_city, "field 'mTvCity'", TextView.class);
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_district, "field 'mTvDistrict'", TextView.class);
    target.mTvVillage = Utils.findRequiredViewAsType(source, R.id.tv_address_detail_village, "field 'mTvVillage'", TextView.class);
    target.mEtStreet = Utils.findRequiredViewAsType(source, R.id.et_address_detail_street, "field 'mEtStreet'", EditText.class);
    target.mEtGroup = Utils.findRequiredViewAsType(source, R.id.et_address_detail_group, "field 'mEtGroup'", EditText.class);
    target.mEtNo = Utils.findRequiredViewAsType(source, R.id.et_address_detail_no, "field 'mEtNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap on submit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_address_detail_submit, "method 'onClick'");
    view2131297976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mTvProvince = null;
    target.mTvCity = null;
    target.mTvDistrict = null;
    target.mTvVillage = null;
    target.mEtStreet = null;
    target.mEtGroup = null;
    target.mEtNo = null;

    // Clearing the listeners removes their references to the activity, so the buttons no longer
    // hold the finished screen.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131297976.setOnClickListener(null);
    view2131297976 = null;

    this.target = null;
  }
}
