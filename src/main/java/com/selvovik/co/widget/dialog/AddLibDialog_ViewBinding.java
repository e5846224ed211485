/*
 * Binds AddLibDialog's views and clicks. Five fields are filled from the source view by id, and
 * three views get debounced listeners that forward to the target's onClick. A view that is both a
 * field and a click source is looked up once with findRequiredView, then cast to the field's type,
 * so a single lookup serves both uses. The three listener views are kept here so unbind can detach
 * them. unbind nulls the fields and the listeners, and may run once only.
 */
package com.selvovik.co.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class AddLibDialog_ViewBinding<T extends AddLibDialog> implements Unbinder {
  protected T target;

  private View view2131298160;

  private View view2131296357;

  private View view2131297114;

  @UiThread
  public AddLibDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_add_lib_title, "field 'mTvTitle'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_add_lib_name, "field 'mEditName'", EditText.class);
    // The description names both the field and the method, so an error for a missing view points
    // at both uses together.
    view = Utils.findRequiredView(source, R.id.tv_add_lib_phone_code, "field 'mTvPhoneCode' and method 'onClick'");
    // castView throws if this view is not a TextView, for example when the layout switches it to
    // another widget type.
    target.mTvPhoneCode = Utils.castView(view, R.id.tv_add_lib_phone_code, "field 'mTvPhoneCode'", TextView.class);
    view2131298160 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEditPhoneNum = Utils.findRequiredViewAsType(source, R.id.edit_add_lib_phone_num, "field 'mEditPhoneNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_add_lib_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_add_lib_confirm, "field 'mBtnConfirm'", SimpleButton.class);
    view2131296357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The cancel icon has no field on the target and is held only here, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_add_lib_cancel, "method 'onClick'");
    view2131297114 = view;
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
    // unbind is one-shot: target is nulled at the end, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mEditName = null;
    target.mTvPhoneCode = null;
    target.mEditPhoneNum = null;
    target.mBtnConfirm = null;

    // Removing each stored view's listener drops that listener's reference to the target.
    view2131298160.setOnClickListener(null);
    view2131298160 = null;
    view2131296357.setOnClickListener(null);
    view2131296357 = null;
    view2131297114.setOnClickListener(null);
    view2131297114 = null;

    this.target = null;
  }
}
