/*
 * Binds the views of a PersonalFileDetailActivity into its fields and sends clicks on three views
 * to its onClick. The constructor looks up each view by id under the given root and casts it to
 * the field's type. It keeps the clickable views in private fields so that unbind can later detach
 * their listeners. unbind may run only once after construction, and it clears the target's fields
 * and all three listeners.
 */
package com.selvovik.co.module.ac.client.verfication;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.SimpleButton;

public class PersonalFileDetailActivity_ViewBinding<T extends PersonalFileDetailActivity> implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that is how a second call is detected.
   */
  protected T target;

  private View topbarRightView;

  private View uploadOrEditView;

  private View topbarLeftView;

  @UiThread
  public PersonalFileDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    View view;
    // This view is both the mTvRight field and a click source. It is looked up once, cast to
    // TextView, and also kept in topbarRightView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_topbar_right, "field 'mTvRight' and method 'onClick'");
    target.mTvRight = Utils.castView(view, R.id.tv_topbar_right, "field 'mTvRight'", TextView.class);
    topbarRightView = view;
    // The debouncing listener ignores rapid repeat taps. It passes the clicked view on, so the
    // activity's onClick must tell the three sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mIvSeal = Utils.findRequiredViewAsType(source, R.id.iv_file_info_upload_seal, "field 'mIvSeal'", ImageView.class);
    target.mTvUploadHint = Utils.findRequiredViewAsType(source, R.id.tv_file_info_upload_hint, "field 'mTvUploadHint'", TextView.class);
    target.mTvRemaek = Utils.findRequiredViewAsType(source, R.id.tv_file_info_remark, "field 'mTvRemaek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_file_info_again_upload, "field 'mBtnUploadOrEdit' and method 'onClick'");
    target.mBtnUploadOrEdit = Utils.castView(view, R.id.btn_file_info_again_upload, "field 'mBtnUploadOrEdit'", SimpleButton.class);
    uploadOrEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mTvExpire = Utils.findRequiredViewAsType(source, R.id.tv_file_cert_expire_time, "field 'mTvExpire'", TextView.class);
    // The left top-bar button has no field on the target. It is kept only here so that its
    // listener can be removed.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    topbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so a second call fails here before it touches
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvRight = null;
    target.mIvSeal = null;
    target.mTvUploadHint = null;
    target.mTvRemaek = null;
    target.mBtnUploadOrEdit = null;
    target.mTvExpire = null;

    // Each listener is an anonymous class that captures target. Removing the listeners stops views
    // that outlive the activity from holding on to it.
    topbarRightView.setOnClickListener(null);
    topbarRightView = null;
    uploadOrEditView.setOnClickListener(null);
    uploadOrEditView = null;
    topbarLeftView.setOnClickListener(null);
    topbarLeftView = null;

    this.target = null;
  }
}
