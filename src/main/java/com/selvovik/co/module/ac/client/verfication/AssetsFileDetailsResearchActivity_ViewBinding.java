/*
 * Connects the activity's fields and click handling to its inflated layout and releases them
 * again. The constructor looks up three required views into the target's fields. It then attaches
 * click listeners to the back and submit buttons, both forwarding to target.onClick. unbind clears
 * those fields, both listeners and the target, and refuses a second call.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class AssetsFileDetailsResearchActivity_ViewBinding<T extends AssetsFileDetailsResearchActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296549;

  private View view2131296377;

  @UiThread
  public AssetsFileDetailsResearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error raised when a view with that id or type is
    // absent from the layout.
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_assets_detail_research, "field 'mLinearLayout'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mRvResearchContent = Utils.findRequiredViewAsType(source, R.id.rv_assets_file_detail_research_content, "field 'mRvResearchContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    view2131296549 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still inside
    // its debounce window, so rapid double taps are not both forwarded.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_assets_file_detail_research_content_sub, "method 'onClick'");
    view2131296377 = view;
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
    // Clearing sets target to null, so a second unbind fails here instead of touching
    // already-released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLinearLayout = null;
    target.mTvTitle = null;
    target.mRvResearchContent = null;

    view2131296549.setOnClickListener(null);
    view2131296549 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;

    this.target = null;
  }
}
