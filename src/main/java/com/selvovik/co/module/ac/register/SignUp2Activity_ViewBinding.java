/*
 * Binds SignUp2Activity's fields to views found by id in an already-inflated source view, and
 * sends clicks from six of those views to the activity's single onClick method. The constructor
 * finds each required view, casts it to its field's type, and keeps each clickable view in its own
 * field. unbind later reverses this: it nulls the activity's fields, detaches those six listeners,
 * and may succeed only once per binding.
 */
package com.selvovik.co.module.ac.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

/**
 * T is bounded by SignUp2Activity so the constructor can assign the activity's non-private view
 * fields directly and call its onClick.
 */
public class SignUp2Activity_ViewBinding<T extends SignUp2Activity> implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind call is detected.
   */
  protected T target;

  /**
   * Each view that received a click listener is kept in a field like this one so unbind can detach
   * exactly those listeners. Views bound without a listener need no cleanup beyond nulling the
   * activity's field.
   */
  private View view2131296549;

  private View view2131296538;

  private View view2131296537;

  private View view2131296536;

  private View view2131298835;

  private View view2131297312;

  /**
   * Runs on the UI thread. Each lookup throws if the id is absent from source or the view is not
   * of the expected class. The quoted description names the field and method in that error, so a
   * layout missing any of these ids fails here rather than with a later NullPointerException.
   */
  @UiThread
  public SignUp2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each view that is both stored in a field and given a click
    // listener.
    View view;
    target.mLlSignUp2 = Utils.findRequiredViewAsType(source, R.id.ll_sign_up2, "field 'mLlSignUp2'", RelativeLayout.class);
    target.mLlSignUp2Content = Utils.findRequiredViewAsType(source, R.id.ll_sign_up2_content, "field 'mLlSignUp2Content'", LinearLayout.class);
    // The view is found once and then cast, because the same instance is stored in mBtnLeft and
    // also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    // A debouncing listener drops a click that arrives before the previous click has been handled
    // and re-enabled on the main thread, so a double tap calls onClick once. All six listeners
    // forward to the same target.onClick, so that method must tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mBtnRight is bound with no listener, so taps on it are not sent to the activity from here.
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mEditLoginAccount = Utils.findRequiredViewAsType(source, R.id.edit_sign_up2_login_account, "field 'mEditLoginAccount'", EditText.class);
    target.mEditPassword = Utils.findRequiredViewAsType(source, R.id.edit_sign_up2_password, "field 'mEditPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up2_on_off_password, "field 'mBtnOnOffPassword' and method 'onClick'");
    target.mBtnOnOffPassword = Utils.castView(view, R.id.btn_sign_up2_on_off_password, "field 'mBtnOnOffPassword'", ImageButton.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEditAgainPassword = Utils.findRequiredViewAsType(source, R.id.edit_sign_up2_again_password, "field 'mEditAgainPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up2_on_off_again_password, "field 'mBtnOnOffAgainPassword' and method 'onClick'");
    target.mBtnOnOffAgainPassword = Utils.castView(view, R.id.btn_sign_up2_on_off_again_password, "field 'mBtnOnOffAgainPassword'", ImageButton.class);
    view2131296537 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The four DownSelectEditor fields are bound by type only and get no click listeners here.
    target.mDownSelectIndustry = Utils.findRequiredViewAsType(source, R.id.select_sign_up2_industry, "field 'mDownSelectIndustry'", DownSelectEditor.class);
    target.mDownSelectWorkType = Utils.findRequiredViewAsType(source, R.id.select_sign_up2_work_type, "field 'mDownSelectWorkType'", DownSelectEditor.class);
    target.mDownSelectSexType = Utils.findRequiredViewAsType(source, R.id.select_sign_up2_sex_status, "field 'mDownSelectSexType'", DownSelectEditor.class);
    target.mDownSelectMaritalSataus = Utils.findRequiredViewAsType(source, R.id.select_sign_up2_marital_status, "field 'mDownSelectMaritalSataus'", DownSelectEditor.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_up2_confirm, "field 'mBtnConfirm' and method 'onClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_sign_up2_confirm, "field 'mBtnConfirm'", SimpleButton.class);
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A TextView and, below, a LinearLayout also get listeners, so taps on the birthday and
    // address rows reach onClick just like button taps.
    view = Utils.findRequiredView(source, R.id.tv_sign_up2_birthday, "field 'mTvBirthday' and method 'onClick'");
    target.mTvBirthday = Utils.castView(view, R.id.tv_sign_up2_birthday, "field 'mTvBirthday'", TextView.class);
    view2131298835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'mLayoutAddress' and method 'onClick'");
    target.mLayoutAddress = Utils.castView(view, R.id.ll_address, "field 'mLayoutAddress'", LinearLayout.class);
    view2131297312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These last views are bound without listeners. Each lookup is independent, so their order has
    // no effect.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address_select, "field 'mTvAddress'", TextView.class);
    target.mTvAccountExistHint = Utils.findRequiredViewAsType(source, R.id.tv_sign_up2_login_account_exist_hint, "field 'mTvAccountExistHint'", TextView.class);
    target.editEnglishName = Utils.findRequiredViewAsType(source, R.id.edit_english_name, "field 'editEnglishName'", EditText.class);
    target.editIdNumber = Utils.findRequiredViewAsType(source, R.id.edit_id_number, "field 'editIdNumber'", EditText.class);
  }

  /**
   * Throws IllegalStateException if called again after a successful unbind, because target is then
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any use of these fields in the activity throws NullPointerException instead of
    // touching views that are no longer bound.
    target.mLlSignUp2 = null;
    target.mLlSignUp2Content = null;
    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mEditLoginAccount = null;
    target.mEditPassword = null;
    target.mBtnOnOffPassword = null;
    target.mEditAgainPassword = null;
    target.mBtnOnOffAgainPassword = null;
    target.mDownSelectIndustry = null;
    target.mDownSelectWorkType = null;
    target.mDownSelectSexType = null;
    target.mDownSelectMaritalSataus = null;
    target.mBtnConfirm = null;
    target.mTvBirthday = null;
    target.mLayoutAddress = null;
    target.mTvAddress = null;
    target.mTvAccountExistHint = null;
    target.editEnglishName = null;
    target.editIdNumber = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable. Each field is then cleared so the binding holds no views either.
    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
    view2131296537.setOnClickListener(null);
    view2131296537 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131298835.setOnClickListener(null);
    view2131298835 = null;
    view2131297312.setOnClickListener(null);
    view2131297312 = null;

    // Cleared last, after every field that needs target has been reset, so the check at the top
    // rejects any later call.
    this.target = null;
  }
}
