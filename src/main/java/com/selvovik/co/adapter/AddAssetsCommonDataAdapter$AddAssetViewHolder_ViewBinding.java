/*
 * Connects an AddAssetViewHolder to the views of its item layout and releases them again. The
 * constructor looks up each required view by id and assigns it to the holder's fields. It also
 * attaches a TextWatcher to the value EditText that forwards every onTextChanged call to the
 * holder's onTextChanged; the other two watcher callbacks do nothing. unbind clears the holder's
 * fields, removes that same watcher through the view saved here, and drops its own references, so
 * it works only once per binding.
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
import com.selvovik.co.widget.editor.DownMultiSelectEditor;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class AddAssetsCommonDataAdapter$AddAssetViewHolder_ViewBinding<T extends AddAssetsCommonDataAdapter.AddAssetViewHolder> implements Unbinder {
  protected T target;

  /**
   * Saved so unbind can still reach the EditText after the holder's mEtValue field has been
   * nulled.
   */
  private View etValueView;

  /**
   * Kept because removeTextChangedListener needs the exact watcher instance that was added.
   */
  private TextWatcher etValueTextWatcher;

  @UiThread
  public AddAssetsCommonDataAdapter$AddAssetViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_select_type, "field 'mTvName'", TextView.class);
    target.downSelectType = Utils.findRequiredViewAsType(source, R.id.down_select_type, "field 'downSelectType'", DownSelectEditor.class);
    target.downMultiSelectType = Utils.findRequiredViewAsType(source, R.id.down_multiselect_type, "field 'downMultiSelectType'", DownMultiSelectEditor.class);
    // One lookup serves both the mEtValue field and the text listener, so the view is found once
    // and then cast.
    view = Utils.findRequiredView(source, R.id.et_add_asset_value, "field 'mEtValue' and method 'onTextChanged'");
    target.mEtValue = Utils.castView(view, R.id.et_add_asset_value, "field 'mEtValue'", EditText.class);
    etValueView = view;
    etValueTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(etValueTextWatcher);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_add_asset_value, "field 'mTvValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.downSelectType = null;
    target.downMultiSelectType = null;
    target.mEtValue = null;
    target.mTvValue = null;

    ((TextView) etValueView).removeTextChangedListener(etValueTextWatcher);
    etValueTextWatcher = null;
    etValueView = null;


    // Clearing target last is what makes the check above reject any later unbind call.
    this.target = null;
  }
}
