/*
 * Binds the survey list screen's title, list, swipe-refresh container and two top-bar buttons from
 * a view tree onto fields of the target activity, and routes both buttons' clicks to the
 * activity's single onClick. The constructor runs on the UI thread before the activity reads these
 * fields. unbind reverses every step and may be called only once.
 */
package com.selvovik.co.module.ac.client.clientrequest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class ClientRequestSocialSurveyListActivity_ViewBinding<T extends ClientRequestSocialSurveyListActivity>
        implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to tell a live binding from a cleared
     * one.
     */
    protected T target;
    /**
     * Held so unbind can still detach the listeners after the target's fields are nulled; the left
     * button has no target field, so this is its only reference.
     */
    private View topbarRightButtonView;
    private View topbarLeftButtonView;

    @UiThread
    public ClientRequestSocialSurveyListActivity_ViewBinding( final T target, View source ) {

        this.target = target;

        target.tvTopbarTitle = Utils.findRequiredViewAsType( source, R.id.tv_topbar_title, "field 'tvTopbarTitle'",
                TextView.class );
        target.rvSurveyItem = Utils.findRequiredViewAsType( source, R.id.rv_survey_item, "field 'rvSurveyItem'",
                RecyclerView.class );
        // The view is looked up once and then cast, so one instance backs both the btnTopbarRight
        // field and the listener; the quoted text goes into the exception thrown when the id is
        // absent from source or the cast fails.
        View view = Utils.findRequiredView( source, R.id.btn_topbar_right, "field 'btnTopbarRight' and method " +
                "'onClick'" );
        target.btnTopbarRight = Utils.castView( view, R.id.btn_topbar_right, "field 'btnTopbarRight'",
                ImageButton.class );
        topbarRightButtonView = view;
        // The debouncing listener drops a repeat click that lands before its re-enable step runs
        // on the main thread, so a quick double tap calls onClick once.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
        target.swipeListRefresh = Utils.findRequiredViewAsType( source, R.id.swipe_survey_list, "field " +
                "'swipeListRefresh'", SwipeRefreshLayout.class );
        view = Utils.findRequiredView( source, R.id.btn_topbar_left, "method 'onClick'" );
        topbarLeftButtonView = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {

                target.onClick( v );
            }
        } );
    }

    @Override
    @CallSuper public void unbind() {

        T target = this.target;
        // A second unbind finds target already null and throws rather than doing nothing.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );

        target.tvTopbarTitle = null;
        target.rvSurveyItem = null;
        target.btnTopbarRight = null;
        target.swipeListRefresh = null;

        // Detaching matters because each listener holds the constructor's target parameter, which
        // would keep the activity reachable from the view.
        topbarRightButtonView.setOnClickListener( null );
        topbarRightButtonView = null;
        topbarLeftButtonView.setOnClickListener( null );
        topbarLeftButtonView = null;

        this.target = null;
    }
}
