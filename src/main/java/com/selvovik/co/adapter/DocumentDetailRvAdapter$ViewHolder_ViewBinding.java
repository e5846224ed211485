/*
 * Binds the document name text view into the holder and sends debounced taps on the detail button
 * to the holder's onViewClicked. unbind nulls the field, detaches the button's listener and clears
 * the target; calling it a second time throws.
 */
package com.selvovik.co.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class DocumentDetailRvAdapter$ViewHolder_ViewBinding<T extends DocumentDetailRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the button's listener; the holder has no field for it.
   */
  private View viewDetail;

  @UiThread
  public DocumentDetailRvAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvDocumentName = Utils.findRequiredViewAsType(source, R.id.tv_document_name, "field 'tvDocumentName'", TextView.class);
    // The button is looked up for click wiring only, and a missing id throws with the quoted
    // description in the message.
    view = Utils.findRequiredView(source, R.id.btn_detail, "method 'onViewClicked'");
    viewDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDocumentName = null;

    viewDetail.setOnClickListener(null);
    viewDetail = null;

    this.target = null;
  }
}
