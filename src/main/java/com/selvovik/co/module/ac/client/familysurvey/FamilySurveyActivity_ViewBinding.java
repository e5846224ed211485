/*
 * Connects FamilySurveyActivity's annotated fields and click handler to the views under a given
 * root. The constructor looks up each required view, stores it on the target, and routes clicks
 * from seven views to the target's onClick, keeping those seven views in fields. unbind reverses
 * this: it clears the target's view fields and detaches the listeners. It may be called only once.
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

public class FamilySurveyActivity_ViewBinding<T extends FamilySurveyActivity> implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind is detected.
     */
    protected T target;
    /**
     * Views that carry click listeners, kept so unbind can detach each one.
     */
    private View view2131296549;
    private View view2131298463;
    private View view2131297157;
    private View view2131297159;
    private View view2131298465;
    private View view2131297158;
    private View view2131298464;

    /**
     * Runs on the UI thread. If a required view is missing from source, the lookup throws, and the
     * message uses the quoted field or method name.
     */
    @UiThread
    public FamilySurveyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup also checks the view against the given class, so a layout that swaps in a
        // different widget type fails here rather than later.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        target.rvFamilyMembers = Utils.findRequiredViewAsType(source, R.id.rv_family_survey_family_members, "field 'rvFamilyMembers'", CustomRecyclerView.class);
        target.rvTransport = Utils.findRequiredViewAsType(source, R.id.rv_family_survey_transport, "field 'rvTransport'", CustomRecyclerView.class);
        target.rvPhotoIndoor = Utils.findRequiredViewAsType(source, R.id.rv_family_survey_photo_indoor, "field 'rvPhotoIndoor'", CustomRecyclerView.class);
        target.llFamilyMembersNoData = Utils.findRequiredViewAsType(source, R.id.include_family_members_no_date, "field 'llFamilyMembersNoData'", LinearLayout.class);
        target.llTransPortNoData = Utils.findRequiredViewAsType(source, R.id.include_family_transport_no_date, "field 'llTransPortNoData'", LinearLayout.class);
        target.llPhotoNoData = Utils.findRequiredViewAsType(source, R.id.include_family_photo_indoor_no_date, "field 'llPhotoNoData'", LinearLayout.class);
        view2131296549 = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
        // The debouncing listener ignores a click that arrives right after another one, so a rapid
        // double tap calls onClick once.
        view2131296549.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The icon and text for each add action are bound separately but reach the same onClick,
        // which groups them by id.
        view2131297157 = Utils.findRequiredView(source, R.id.iv_family_survey_member_add, "method 'onClick'");
        view2131297157.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131298463 = Utils.findRequiredView(source, R.id.tv_family_survey_member_add, "method 'onClick'");
        view2131298463.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131297159 = Utils.findRequiredView(source, R.id.iv_family_survey_transport_add, "method 'onClick'");
        view2131297159.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131298465 = Utils.findRequiredView(source, R.id.tv_family_survey_transport_add, "method 'onClick'");
        view2131298465.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131297158 = Utils.findRequiredView(source, R.id.iv_family_survey_photo_indoor_add, "method 'onClick'");
        view2131297158.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view2131298464 = Utils.findRequiredView(source, R.id.tv_family_survey_photo_indoor_add, "method 'onClick'");
        view2131298464.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing these fields releases the target's references to the view tree.
        target.mTvTitle = null;
        target.rvFamilyMembers = null;
        target.rvTransport = null;
        target.rvPhotoIndoor = null;
        target.llFamilyMembersNoData = null;
        target.llTransPortNoData = null;
        target.llPhotoNoData = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // call back into the target.
        view2131296549.setOnClickListener(null);
        view2131296549 = null;
        view2131297157.setOnClickListener(null);
        view2131297157 = null;
        view2131298463.setOnClickListener(null);
        view2131298463 = null;
        view2131297159.setOnClickListener(null);
        view2131297159 = null;
        view2131298465.setOnClickListener(null);
        view2131298465 = null;
        view2131297158.setOnClickListener(null);
        view2131297158 = null;
        view2131298464.setOnClickListener(null);
        view2131298464 = null;

        this.target = null;
    }
}
