/*
 * Connects the activity's layout views to its fields and sends taps on six views to its onClick.
 * Each lookup uses a required-view helper, so a missing view fails at bind time instead of leaving
 * a null field. Click listeners are debounced wrappers that forward the tapped view unchanged. The
 * six clickable views are kept in fields so that unbind can detach their listeners and then clear
 * every reference, and a second unbind throws.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;

public class ClientRequestEditImageAndAssetsActivity_ViewBinding<T extends ClientRequestEditImageAndAssetsActivity> implements Unbinder {
  /**
   * The activity being bound. It is set to null at the end of unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * Holds one clickable view so unbind can remove its listener. Each of the six such fields is
   * assigned once in the constructor and cleared once in unbind.
   */
  private View view2131296549;

  private View view2131297423;

  private View view2131297424;

  private View view2131297425;

  private View view2131296296;

  private View view2131296370;

  @UiThread
  public ClientRequestEditImageAndAssetsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field cast and a listener, and then stored in its
    // matching holder field.
    View view;
    target.rlAddAssets = Utils.findRequiredViewAsType(source, R.id.rl_add_request_assets, "field 'rlAddAssets'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvShowPhoto = Utils.findRequiredViewAsType(source, R.id.rv_assets_other_image_add, "field 'mRvShowPhoto'", CustomRecyclerView.class);
    // The add-asset image is both a field and a click target, so it is looked up once, cast to
    // ImageView, and given a listener.
    view = Utils.findRequiredView(source, R.id.add_request_assets, "field 'mIvAddAssets' and method 'onClick'");
    target.mIvAddAssets = Utils.castView(view, R.id.add_request_assets, "field 'mIvAddAssets'", ImageView.class);
    view2131296296 = view;
    // The debounced listener drops quick repeat taps and passes the tapped view to onClick, which
    // branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvAddAssets = Utils.findRequiredViewAsType(source, R.id.rv_add_request_assets, "field 'mRvAddAssets'", CustomRecyclerView.class);
    target.mTvNotify = Utils.findRequiredViewAsType(source, R.id.tv_assets_null_notify, "field 'mTvNotify'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_assets_and_image_add_sub, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_assets_and_image_add_sub, "field 'mBtnSubmit'", SimpleButton.class);
    view2131296370 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and the three section links are bound only for clicks, so they get no
    // activity field.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_image_and_assets_information, "method 'onClick'");
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_image_and_assets_assets, "method 'onClick'");
    view2131297423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_edit_image_and_assets_relative, "method 'onClick'");
    view2131297425 = view;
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
    // Guards against a second unbind. After the first one, target is null and this throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlAddAssets = null;
    target.mTvTitle = null;
    target.mRvShowPhoto = null;
    target.mIvAddAssets = null;
    target.mRvAddAssets = null;
    target.mTvNotify = null;
    target.mBtnSubmit = null;

    // Listeners are removed before the holders are cleared, so the views no longer reach the
    // activity through onClick.
    view2131296296.setOnClickListener(null);
    view2131296296 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131297423.setOnClickListener(null);
    view2131297423 = null;
    view2131297425.setOnClickListener(null);
    view2131297425 = null;

    // Clearing target last releases the activity and makes any later unbind fail at the guard
    // above.
    this.target = null;
  }
}
