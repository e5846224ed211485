/*
 * Connects FamilyMemberDetailActivity to its layout: the constructor looks up each required view
 * inside source by id, stores eleven of them in the activity's fields, and attaches a debouncing
 * click listener to ten others that all forward to the activity's single onClick method. Each
 * clickable view is also kept in a private field of this object so unbind can later detach its
 * listener. The constructor must run on the UI thread with source already containing every listed
 * id, and unbind may run only once; afterwards the activity's view fields are null.
 */
package com.selvovik.co.module.ac.client.familysurvey;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.CustomRecyclerView;

public class FamilyMemberDetailActivity_ViewBinding<T extends FamilyMemberDetailActivity>
    implements Unbinder {
  /**
   * The bound activity, set by the constructor and reset to null by unbind, which uses that null
   * to detect a second call.
   */
  protected T target;

  /**
   * Views that carry click listeners are held here only so unbind can remove those listeners; the
   * activity itself gets no field for them.
   */
  private View viewTopbarLeft;

  private View viewIvInfoEdit;

  private View viewTvInfoEdit;

  private View viewIvEducationAdd;

  private View viewTvEducationAdd;

  private View viewIvPhotoAdd;

  private View viewTvPhotoAdd;

  private View viewIvWorkExperienceAdd;

  private View viewTvWorkExperienceAdd;

  private View viewDelete;

  @UiThread
  public FamilyMemberDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent from
    // source or the view is not of the requested class, so a layout missing any of these views
    // fails at bind time rather than later through a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_detail_family_member_name, "field 'mTvName'", TextView.class);
    target.mTvGender = Utils.findRequiredViewAsType(source, R.id.tv_detail_family_member_gender, "field 'mTvGender'", TextView.class);
    target.mTvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_detail_family_member_birthday, "field 'mTvBirthday'", TextView.class);
    target.mTvRelationship = Utils.findRequiredViewAsType(source, R.id.tv_detail_family_member_relationship, "field 'mTvRelationship'", TextView.class);
    // The three lists are cast to CustomRecyclerView, so the layout must declare that widget (or a
    // subclass of it) for these ids.
    target.rvEducation = Utils.findRequiredViewAsType(source, R.id.rv_detail_family_member_education, "field 'rvEducation'", CustomRecyclerView.class);
    target.rvWorkExperience = Utils.findRequiredViewAsType(source, R.id.rv_detail_family_member_work_experience, "field 'rvWorkExperience'", CustomRecyclerView.class);
    target.rvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_detail_family_member_photo, "field 'rvPhoto'", CustomRecyclerView.class);
    target.llEducationNoData = Utils.findRequiredViewAsType(source, R.id.include_detail_family_member_education_no_date, "field 'llEducationNoData'", LinearLayout.class);
    target.llWorkExperienceListNoData = Utils.findRequiredViewAsType(source, R.id.include_detail_family_member_work_experience_no_date, "field 'llWorkExperienceListNoData'", LinearLayout.class);
    target.llPhotoListNoData = Utils.findRequiredViewAsType(source, R.id.include_detail_family_member_photo_no_date, "field 'llPhotoListNoData'", LinearLayout.class);
    // From here on, each clickable view is looked up with the description "method 'onClick'",
    // which appears in the exception if it is missing, then remembered in its field and given its
    // own listener.
    view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
    viewTopbarLeft = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled the
    // previous one, so a double tap reaches onClick once; doClick passes the tapped view so the
    // shared handler can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The info-edit, education, work-experience and photo actions each bind an icon and a text
    // view separately; both members of each pair call the same onClick and differ there only by
    // view id.
    view = Utils.findRequiredView(source, R.id.iv_detail_family_member_info_edit, "method 'onClick'");
    viewIvInfoEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_family_member_info_edit, "method 'onClick'");
    viewTvInfoEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_family_member_education_add, "method 'onClick'");
    viewIvEducationAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_family_member_education_add, "method 'onClick'");
    viewTvEducationAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_family_member_work_experience_add, "method 'onClick'");
    viewIvWorkExperienceAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_family_member_work_experience_add, "method 'onClick'");
    viewTvWorkExperienceAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_detail_family_member_photo_add, "method 'onClick'");
    viewIvPhotoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_detail_family_member_photo_add, "method 'onClick'");
    viewTvPhotoAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_detail_family_member_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvGender = null;
    target.mTvBirthday = null;
    target.mTvRelationship = null;
    target.rvEducation = null;
    target.rvWorkExperience = null;
    target.rvPhoto = null;
    target.llEducationNoData = null;
    target.llWorkExperienceListNoData = null;
    target.llPhotoListNoData = null;

    // Listeners are removed before the fields are dropped, because each anonymous listener
    // captures the activity and would keep it reachable through the view.
    viewTopbarLeft.setOnClickListener(null);
    viewTopbarLeft = null;
    viewIvInfoEdit.setOnClickListener(null);
    viewIvInfoEdit = null;
    viewTvInfoEdit.setOnClickListener(null);
    viewTvInfoEdit = null;
    viewIvEducationAdd.setOnClickListener(null);
    viewIvEducationAdd = null;
    viewTvEducationAdd.setOnClickListener(null);
    viewTvEducationAdd = null;
    viewIvWorkExperienceAdd.setOnClickListener(null);
    viewIvWorkExperienceAdd = null;
    viewTvWorkExperienceAdd.setOnClickListener(null);
    viewTvWorkExperienceAdd = null;
    viewIvPhotoAdd.setOnClickListener(null);
    viewIvPhotoAdd = null;
    viewTvPhotoAdd.setOnClickListener(null);
    viewTvPhotoAdd = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;

    // Cleared last so that the null check above rejects any later call.
    this.target = null;
  }
}
