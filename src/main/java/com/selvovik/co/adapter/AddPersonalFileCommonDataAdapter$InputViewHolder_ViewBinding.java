/*
 * Attaches an AddPersonalFileCommonDataAdapter.InputViewHolder to its row by filling the label and
 * the edit field. It then adds a TextWatcher on the edit field whose onTextChanged forwards to the
 * holder's onTextChanged, while the before and after callbacks do nothing. unbind removes that
 * same watcher instance and clears both holder fields and the target. It throws
 * IllegalStateException if it is called again.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AddPersonalFileCommonDataAdapter$InputViewHolder_ViewBinding<T extends AddPersonalFileCommonDataAdapter.InputViewHolder> implements Unbinder {
  protected T target;

  private View nameEditView;

  private TextWatcher nameEditTextWatcher;

  /**
   * Must run on the main thread; findRequiredView fails with the quoted field description when an
   * id is absent from the row.
   */
  @UiThread
  public AddPersonalFileCommonDataAdapter$InputViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_name, "field 'mTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_add_asset_name, "field 'mEtName' and method 'onTextChanged'");
    target.mEtName = Utils.castView(view, R.id.et_add_asset_name, "field 'mEtName'", EditText.class);
    nameEditView = view;
    // The watcher is stored in a field because removeTextChangedListener needs the exact instance
    // that was added.
    nameEditTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(nameEditTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mEtName = null;

    ((TextView) nameEditView).removeTextChangedListener(nameEditTextWatcher);
    nameEditTextWatcher = null;
    nameEditView = null;

    this.target = null;
  }
}
