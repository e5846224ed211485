/*
 * Wires an AddAssetsOtherDateAdapter.ViewHolder to its item layout. The constructor finds the
 * image, the text field and the delete label in the source view and stores them in the holder's
 * fields. It also attaches a TextWatcher that passes each text change on to the holder's
 * onTextChanged. The edit view and the watcher are kept in fields so that unbind can detach
 * exactly that watcher. unbind then clears the holder's view fields and the target, and a second
 * unbind throws.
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
import com.selvovik.co.widget.ProgressImageView;

public class AddAssetsOtherDateAdapter$ViewHolder_ViewBinding<T extends AddAssetsOtherDateAdapter.ViewHolder> implements Unbinder {
  protected T target;

  private View editTextItemView;

  private TextWatcher editTextItemTextWatcher;

  @UiThread
  public AddAssetsOtherDateAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_add_assets_other_image_item, "field 'mIvImage'", ProgressImageView.class);
    // The edit field is fetched once as a plain View because it serves both the mEditText field
    // and the watcher; the description string names both in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.edit_add_assets_other_text_item, "field 'mEditText' and method 'onTextChanged'");
    target.mEditText = Utils.castView(view, R.id.edit_add_assets_other_text_item, "field 'mEditText'", EditText.class);
    editTextItemView = view;
    editTextItemTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(editTextItemTextWatcher);
    target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_add_assets_other_delete, "field 'mTvDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvImage = null;
    target.mEditText = null;
    target.mTvDelete = null;

    ((TextView) editTextItemView).removeTextChangedListener(editTextItemTextWatcher);
    editTextItemTextWatcher = null;
    editTextItemView = null;

    this.target = null;
  }
}
