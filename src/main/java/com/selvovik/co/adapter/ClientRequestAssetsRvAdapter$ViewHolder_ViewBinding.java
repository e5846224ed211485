/*
 * Binds the count, name and serial text views of an asset row into the holder and sends debounced
 * taps on the row layout to the holder's no-argument onViewClicked. unbind nulls the three fields,
 * detaches the row's click listener and clears the target, and throws if it is called again.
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

public class ClientRequestAssetsRvAdapter$ViewHolder_ViewBinding<T extends ClientRequestAssetsRvAdapter.ViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener; the row layout itself is not stored in the holder.
   */
  private View viewClientRequestAsset;

  @UiThread
  public ClientRequestAssetsRvAdapter$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvAssetsName = Utils.findRequiredViewAsType(source, R.id.tv_assets_name, "field 'tvAssetsName'", TextView.class);
    target.tvAssetsSn = Utils.findRequiredViewAsType(source, R.id.tv_assets_sn, "field 'tvAssetsSn'", TextView.class);
    // Looked up only for click wiring; a missing id throws with the quoted method description in
    // the message.
    view = Utils.findRequiredView(source, R.id.ll_client_request_asset, "method 'onViewClicked'");
    viewClientRequestAsset = view;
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

    target.tvCount = null;
    target.tvAssetsName = null;
    target.tvAssetsSn = null;

    // Detaching the listener releases the anonymous class that captures target.
    viewClientRequestAsset.setOnClickListener(null);
    viewClientRequestAsset = null;

    this.target = null;
  }
}
