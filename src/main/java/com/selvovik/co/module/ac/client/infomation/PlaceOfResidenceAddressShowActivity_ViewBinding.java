/*
 * Connects the activity's @BindView fields and its onClick handler to the views of its layout. The
 * constructor looks up each required view and casts it into the matching field. For the five
 * clickable views it installs a DebouncingOnClickListener that forwards to target.onClick and
 * keeps the view in a private field. unbind reverses this by nulling every field and detaching
 * each listener, and may succeed only once.
 */
package com.selvovik.co.module.ac.client.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

/**
 * T allows the activity or a subclass as target, which is held until unbind.
 */
public class PlaceOfResidenceAddressShowActivity_ViewBinding<T extends PlaceOfResidenceAddressShowActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View view2131296549;

  private View view2131296550;

  private View view2131298817;

  private View view2131297548;

  private View view2131297546;

  @UiThread
  public PlaceOfResidenceAddressShowActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs a listener, whether or not it also gets a field.
    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_place_of_residence_address_show, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
    target.mBtnRight = Utils.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    view2131296550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_detail, "field 'mTvAddressDetails'", TextView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_province, "field 'mTvProvince'", TextView.class);
    target.mTvDistrict = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_district, "field 'mTvDistrict'", TextView.class);
    target.mTvCommune = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_commune, "field 'mTvCommune'", TextView.class);
    target.mTvVillgis = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_villgis, "field 'mTvVillgis'", TextView.class);
    target.mTvXY = Utils.findRequiredViewAsType(source, R.id.tv_set_residence_district_x_y, "field 'mTvXY'", TextView.class);
    target.mTvSereet = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_street, "field 'mTvSereet'", TextView.class);
    target.mTvGroup = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_group, "field 'mTvGroup'", TextView.class);
    target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_residence_address_show_no, "field 'mTvNo'", TextView.class);
    target.mLlHouseImage = Utils.findRequiredViewAsType(source, R.id.ll_set_residence_district_house_image, "field 'mLlHouseImage'", LinearLayout.class);
    target.mRvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_set_residence_district_photo_show, "field 'mRvPhotoShow'", CustomRecyclerView.class);
    // These three views get no field; they are looked up only to carry the click listener.
    view = Utils.findRequiredView(source, R.id.ll_set_residence_district_select, "method 'onClick'");
    view2131297548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_set_residence_district_google_map, "method 'onClick'");
    view2131297546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_residence_district_house_image, "method 'onClick'");
    view2131298817 = view;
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
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the views.
    target.mLinearLayout = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTvAddressDetails = null;
    target.mTvProvince = null;
    target.mTvDistrict = null;
    target.mTvCommune = null;
    target.mTvVillgis = null;
    target.mTvXY = null;
    target.mTvSereet = null;
    target.mTvGroup = null;
    target.mTvNo = null;
    target.mLlHouseImage = null;
    target.mRvPhotoShow = null;

    // Each listener is removed before its view reference is dropped, so the views stop forwarding
    // clicks to the activity.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296550.setOnClickListener(null);
    view2131296550 = null;
    view2131297548.setOnClickListener(null);
    view2131297548 = null;
    view2131297546.setOnClickListener(null);
    view2131297546 = null;
    view2131298817.setOnClickListener(null);
    view2131298817 = null;

    // Cleared last; a null target marks the binding as unbound.
    this.target = null;
  }
}
