/*
 * Binds an AddBusinessAdapter.ViewHolder to its row layout. It fills the holder's name and amount
 * labels, delete icon, business container and add icon from the source view. Clicks on the delete
 * and add icons go to the holder's single onClick method, which tells them apart by view id. Both
 * clickable views are remembered so that unbind can remove their listeners before clearing the
 * holder's fields and the target. Calling unbind twice throws IllegalStateException.
 */
package com.selvovik.co.adapter;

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

public class AddBusinessAdapter$ViewHolder_ViewBinding<T extends AddBusinessAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View deleteView;

  private View addView;

  @UiThread
  public AddBusinessAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_add_income_name, "field 'mTvName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_add_business_income, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_add_income_delete, "field 'mIvDetele' and method 'onClick'");
    target.mIvDetele = Utils.castView(view, R.id.iv_add_income_delete, "field 'mIvDetele'", ImageView.class);
    deleteView = view;
    // DebouncingOnClickListener ignores a further tap that arrives before it resets, so a burst of
    // taps does not each reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llAddBusiness = Utils.findRequiredViewAsType(source, R.id.ll_add_business, "field 'llAddBusiness'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_business, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add_business, "field 'ivAdd'", ImageView.class);
    addView = view;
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

    target.mTvName = null;
    target.mTvAmount = null;
    target.mIvDetele = null;
    target.llAddBusiness = null;
    target.ivAdd = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the released holder.
    deleteView.setOnClickListener(null);
    deleteView = null;
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
