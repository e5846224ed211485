/*
 * Connects ExtendAttachmentEditActivity's layout to the activity: thirteen of its fields are
 * filled from views looked up by id, and four views send their clicks to its onClick. Three of
 * those clickable views are the top-bar back button, the add-file button and the delete button.
 * They are kept only in private fields of this class, not in the activity, and are reached only
 * for unbinding. unbind reverses both steps once: it nulls the activity fields and detaches every
 * listener.
 */
package com.selvovik.co.module.ac.client.extendattachment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;
import com.selvovik.co.widget.SimpleButton;
import com.selvovik.co.widget.editor.DownSelectEditor;

public class ExtendAttachmentEditActivity_ViewBinding<T extends ExtendAttachmentEditActivity> implements Unbinder {
  /**
   * Non-null until unbind, which checks it to refuse a second call.
   */
  protected T target;

  /**
   * Click sources are held so unbind can detach them; of these, only mBtnSub is also stored in an
   * activity field.
   */
  private View viewAttachmentSub;

  private View viewTopbarLeft;

  private View viewAddFile;

  private View viewAttachmentDelete;

  @UiThread
  public ExtendAttachmentEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mDownSelectTitle = Utils.findRequiredViewAsType(source, R.id.down_extend_attachment_title, "field 'mDownSelectTitle'", DownSelectEditor.class);
    target.mDownSelectType = Utils.findRequiredViewAsType(source, R.id.down_extend_attachment_type, "field 'mDownSelectType'", DownSelectEditor.class);
    // The view at this id must be a DownSelectEditor; castView throws IllegalStateException if it
    // is another class.
    target.mDownRelative = Utils.findRequiredViewAsType(source, R.id.et_edit_extend_attachment_relative, "field 'mDownRelative'", DownSelectEditor.class);
    target.mLlAmount = Utils.findRequiredViewAsType(source, R.id.ll_extend_attachment_amount, "field 'mLlAmount'", LinearLayout.class);
    target.mEditAmount = Utils.findRequiredViewAsType(source, R.id.edit_extend_attachment_amount, "field 'mEditAmount'", EditText.class);
    target.rvContractInfo = Utils.findRequiredViewAsType(source, R.id.rv_contract_info_code, "field 'rvContractInfo'", CustomRecyclerView.class);
    // Kept as a plain View without a cast, so any widget type at this id is accepted.
    target.mViewAmount = Utils.findRequiredView(source, R.id.view_extend_attachment_amount, "field 'mViewAmount'");
    target.mEditRemark = Utils.findRequiredViewAsType(source, R.id.edit_extend_attachment_remark, "field 'mEditRemark'", EditText.class);
    target.rvUploadFile = Utils.findRequiredViewAsType(source, R.id.rv_attachment_file, "field 'rvUploadFile'", RecyclerView.class);
    target.mRvPhotoShow = Utils.findRequiredViewAsType(source, R.id.rv_extend_attachment_photo_show, "field 'mRvPhotoShow'", CustomRecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_extend_attachment_photo, "field 'mRvPhoto'", CustomRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_extend_attachment_sub, "field 'mBtnSub' and method 'onClick'");
    target.mBtnSub = Utils.castView(view, R.id.btn_extend_attachment_sub, "field 'mBtnSub'", SimpleButton.class);
    viewAttachmentSub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The description names only the method because no activity field receives this view; after
    // this, only viewTopbarLeft refers to it.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern as the back button: the view gets a click listener only, and this class keeps
    // the reference for unbind.
    view = Utils.findRequiredView(source, R.id.btn_overdue_add_log_add_file, "method 'onClick'");
    viewAddFile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_extend_attachment_delete, "method 'onClick'");
    viewAttachmentDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mRvPhotoShow = null;
    target.mRvPhoto = null;
    target.mBtnSub = null;

    // Each listener captured target, so detaching them means these views no longer keep the
    // activity reachable.
    viewAttachmentSub.setOnClickListener(null);
    viewAttachmentSub = null;
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewAddFile.setOnClickListener(null);
    viewAddFile = null;
    viewAttachmentDelete.setOnClickListener(null);
    viewAttachmentDelete = null;
  }
}
