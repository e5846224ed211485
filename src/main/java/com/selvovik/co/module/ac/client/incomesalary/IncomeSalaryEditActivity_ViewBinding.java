/*
 * Connects an IncomeSalaryEditActivity to the views in its layout. The constructor looks up each
 * required view by id and stores it in the activity's fields. It attaches click listeners that all
 * forward to the activity's single onClick(View), which must tell the clicked view apart by its
 * id. The five clickable views are also kept in private fields so unbind can detach their
 * listeners later. Binding runs on the UI thread, and unbind may be called only once, after which
 * the activity's view fields are null.
 */
package com.selvovik.co.module.ac.client.incomesalary;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class IncomeSalaryEditActivity_ViewBinding<T extends IncomeSalaryEditActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on the null to detect a second call.
   */
  protected T target;

  /**
   * Views that carry listeners are remembered here because some, such as btn_topbar_left, have no
   * activity field; without these references unbind could not remove their listeners.
   */
  private View viewLocation;

  private View viewTopbarLeft;

  private View viewSub;

  private View viewAddress;

  private View viewDelete;

  @UiThread
  public IncomeSalaryEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field when the layout lacks the
    // id or the view has another type, so a layout mismatch shows up at bind time rather than as a
    // later null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.mEditCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_name, "field 'mEditCompanyName'", EditText.class);
    target.mEditCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_phone, "field 'mEditCompanyPhone'", EditText.class);
    target.mEditCompanyPosition = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_position, "field 'mEditCompanyPosition'", EditText.class);
    target.mEditCompanySalary = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_salary, "field 'mEditCompanySalary'", EditText.class);
    target.mEditServiceMonth = Utils.findRequiredViewAsType(source, R.id.edit_income_salary_company_service_month, "field 'mEditServiceMonth'", EditText.class);
    target.mLlImcomeSalaryRelative = Utils.findRequiredViewAsType(source, R.id.ll_income_salary_relative, "field 'mLlImcomeSalaryRelative'", LinearLayout.class);
    target.mDownRelative = Utils.findRequiredViewAsType(source, R.id.tv_income_salary_relative, "field 'mDownRelative'", DownSelectEditor.class);
    // This view is both a field and a click target, so it is fetched once untyped, cast for the
    // field, and the same reference is kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_income_salary_locations, "field 'mTvLocation' and method 'onClick'");
    target.mTvLocation = Utils.castView(view, R.id.tv_income_salary_locations, "field 'mTvLocation'", TextView.class);
    viewLocation = view;
    // The debouncing listener ignores a click that arrives right after another bound click, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_salary_address, "field 'mTvAddress' and method 'onClick'");
    target.mTvAddress = Utils.castView(view, R.id.tv_income_salary_address, "field 'mTvAddress'", TextView.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_income_salary_photo_show, "field 'mRvPhotoShow'", CustomRecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_income_salary_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    // Buttons bound only for clicks get no activity field, so their views are held only by this
    // binding.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_salary_sub, "method 'onClick'");
    viewSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_income_salary_delete, "method 'onClick'");
    viewDelete = view;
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
    // A second unbind throws instead of passing silently, because target is cleared at the end of
    // the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields drops its references to the view tree; activity code that
    // reads them after unbind sees null.
    target.mTvTitle = null;
    target.mScrollView = null;
    target.mEditCompanyName = null;
    target.mEditCompanyPhone = null;
    target.mEditCompanyPosition = null;
    target.mEditCompanySalary = null;
    target.mEditServiceMonth = null;
    target.mLlImcomeSalaryRelative = null;
    target.mDownRelative = null;
    target.mTvLocation = null;
    target.mTvAddress = null;
    target.mRvPhotoShow = null;
    target.mRvPhoto = null;

    // Removing each listener breaks the reference from the view back to the activity through the
    // anonymous listener.
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewSub.setOnClickListener(null);
    viewSub = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    this.target = null;
  }
}
