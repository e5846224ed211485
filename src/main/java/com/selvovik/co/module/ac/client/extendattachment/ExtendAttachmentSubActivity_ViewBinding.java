/*
 * Looks up every required view of ExtendAttachmentSubActivity under a given root view, stores each
 * in the activity's fields, and sends clicks on the back button, the submit button and the
 * add-file button to the activity's onClick. The constructor must run on the UI thread once the
 * layout is in place; a missing id or a view of the wrong type makes the lookup throw. unbind must
 * then be called exactly once: it nulls the activity's fields and detaches the three listeners,
 * and a second call throws.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ExtendAttachmentSubActivity_ViewBinding<T extends ExtendAttachmentSubActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener set on this view.
   */
  private View leftButtonView;

  private View subButtonView;

  /**
   * The add-file button has no field on the activity, so this is the only reference held to it,
   * for unbind.
   */
  private View addFileButtonView;

  @UiThread
  public ExtendAttachmentSubActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so an error for a missing view
    // says which binding failed; the same view is then cast for the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
    target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
    leftButtonView = view;
    // The debouncing listener drops a repeat click that arrives while a previous one is still
    // being dispatched, then calls the activity's shared onClick, which tells the buttons apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mDownSelectTitle = Utils.findRequiredViewAsType(source, R.id.down_extend_attachment_title, "field 'mDownSelectTitle'", DownSelectEditor.class);
    target.mDownSelectType = Utils.findRequiredViewAsType(source, R.id.down_extend_attachment_type, "field 'mDownSelectType'", DownSelectEditor.class);
    target.mDownRelative = Utils.findRequiredViewAsType(source, R.id.et_extend_attachment_relative, "field 'mDownRelative'", DownSelectEditor.class);
    target.mLlAmount = Utils.findRequiredViewAsType(source, R.id.ll_extend_attachment_amount, "field 'mLlAmount'", LinearLayout.class);
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_extend_attachment_amount, "field 'mEditAmount'", EditText.class);
    target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info_code, "field 'rvContractInfo'", CustomRecyclerView.class);
    // Taken as a plain View, so no type check is made for this field.
    target.mViewAmount = Utils.findRequiredView(source, R.id.view_extend_attachment_amount, "field 'mViewAmount'");
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_extend_attachment_remark, "field 'mEditRemark'", EditText.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_extend_attachment_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_extend_attachment_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_extend_attachment_sub, "field 'mBtnSub'", SimpleButton.class);
    subButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_overdue_add_log_add_file, "method 'onClick'");
    addFileButtonView = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnLeft = null;
    target.mBtnRight = null;
    target.mTvTitle = null;
    target.mDownSelectTitle = null;
    target.mDownSelectType = null;
    target.mDownRelative = null;
    target.mLlAmount = null;
    target.mEditAmount = null;
    target.rvContractInfo = null;
    target.mViewAmount = null;
    target.mEditRemark = null;
    target.rvUploadFile = null;
    target.mRvPhoto = null;
    target.mBtnSub = null;

    // Detaching the listeners means the views no longer hold a callback into the activity once the
    // fields are cleared.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    subButtonView.setOnClickListener(null);
    subButtonView = null;
    addFileButtonView.setOnClickListener(null);
    addFileButtonView = null;

    this.target = null;
  }
}
