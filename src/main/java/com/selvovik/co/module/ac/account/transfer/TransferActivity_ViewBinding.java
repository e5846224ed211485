/*
 * Connects TransferActivity's layout to its fields and listeners. The back button, the history
 * text and the submit button all route clicks to onClick, and the amount field forwards each
 * finished edit to afterTextChanged. Each required view is looked up by id, and the lookup throws
 * if the view is missing or has the wrong type. The private fields keep the views that received
 * listeners, so unbind can remove exactly those listeners before clearing the activity's fields;
 * calling unbind a second time throws.
 */
package com.selvovik.co.module.ac.account.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class TransferActivity_ViewBinding<T extends TransferActivity> implements Unbinder {
  protected T target;

  /**
   * Back button, kept so unbind can remove its click listener.
   */
  private View view2131296549;

  /**
   * History text in the top bar, kept for the same reason.
   */
  private View view2131298873;

  /**
   * Submit button, kept so its click listener can be removed.
   */
  private View view2131296553;

  /**
   * Amount field. Its watcher is stored in the next field because removing a watcher needs the
   * same instance that was added.
   */
  private View view2131296917;

  /**
   * The watcher added to the amount field; unbind passes this instance back to
   * removeTextChangedListener.
   */
  private TextWatcher view2131296917TextWatcher;

  /**
   * The shared local variable view is reassigned for each lookup, so each view that gets a
   * listener is saved to its field before the next lookup replaces it.
   */
  @UiThread
  public TransferActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    view2131296549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    view2131298873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvLoad = Utils.findRequiredViewAsType(source, R.id.tv_main_load, "field 'mTvLoad'", TextView.class);
    target.mPvLoad = Utils.findRequiredViewAsType(source, R.id.pb_main_load, "field 'mPvLoad'", ProgressBar.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mSelectTeller = Utils.findRequiredViewAsType(source, R.id.select_teller, "field 'mSelectTeller'", DownSelectEditor.class);
    target.mSelectCurrency = Utils.findRequiredViewAsType(source, R.id.select_currency, "field 'mSelectCurrency'", DownSelectEditor.class);
    target.mTvBanlance = Utils.findRequiredViewAsType(source, R.id.tv_transfer_teller_banlance, "field 'mTvBanlance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edit_transfer_teller_amount, "field 'mEditAmount' and method 'afterTextChanged'");
    target.mEditAmount = Utils.castView(view, R.id.edit_transfer_teller_amount, "field 'mEditAmount'", EditText.class);
    view2131296917 = view;
    // Only afterTextChanged is forwarded, matching the AFTER_TEXT_CHANGED callback declared on the
    // activity method; the other two hooks do nothing.
    view2131296917TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        target.afterTextChanged(s);
      }
    };
    ((TextView) view).addTextChangedListener(view2131296917TextWatcher);
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_transfer_teller_remark, "field 'mEditRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_transfer_teller_submit, "field 'mBtnSubmit' and method 'onClick'");
    target.mBtnSubmit = Utils.castView(view, R.id.btn_transfer_teller_submit, "field 'mBtnSubmit'", SimpleButton.class);
    view2131296553 = view;
    // Debounced like the other buttons: extra clicks that arrive before the pending one is handled
    // are dropped, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Clears the bound fields first, then detaches the three click listeners and the text watcher,
   * and finally drops target; a second call throws, since target is then null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mTvRight = null;
    target.mTvTitle = null;
    target.mTvLoad = null;
    target.mPvLoad = null;
    target.mLlContent = null;
    target.mSelectTeller = null;
    target.mSelectCurrency = null;
    target.mTvBanlance = null;
    target.mEditAmount = null;
    target.mEditRemark = null;
    target.mBtnSubmit = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131298873.setOnClickListener(null);
    view2131298873 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    ((TextView) view2131296917).removeTextChangedListener(view2131296917TextWatcher);
    // Both references are cleared after removal so this binding no longer holds the field or its
    // watcher.
    view2131296917TextWatcher = null;
    view2131296917 = null;

    this.target = null;
  }
}
