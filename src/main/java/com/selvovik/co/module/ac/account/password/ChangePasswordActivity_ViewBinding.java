/*
 * Connects ChangePasswordActivity to its layout. The constructor looks up five views by id and
 * writes them into the activity's fields, then routes clicks on the top-bar back, confirm and
 * cancel buttons to onViewClicked. The three button views are kept here so unbind can detach their
 * listeners, and unbind may be called only once.
 */
package com.selvovik.co.module.ac.account.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;
import com.selvovik.co.widget.AutoMarqueeTextView;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards marks the bindings as already
     * cleared.
     */
    protected T target;

    private View btnTopbarLeftView;
    private View btnConfirmView;
    private View btnCancelView;

    @UiThread
    public ChangePasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name if the id is missing or the view has
        // another type, so a layout mismatch fails when the views are bound instead of later in
        // use.
        target.tvTopbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'tvTopbarTitle'", AutoMarqueeTextView.class);
        target.editLoginCode = Utils.findRequiredViewAsType(source, R.id.edit_login_code, "field 'editLoginCode'", EditText.class);
        target.editOldPassword = Utils.findRequiredViewAsType(source, R.id.edit_old_password, "field 'editOldPassword'", EditText.class);
        target.editNewPassword = Utils.findRequiredViewAsType(source, R.id.edit_new_password, "field 'editNewPassword'", EditText.class);
        target.editConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edit_confirm_password, "field 'editConfirmPassword'", EditText.class);
        
        btnTopbarLeftView = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onViewClicked'");
        // The debouncing listener drops a click that arrives before the previous one has been
        // fully handled, so a quick double tap on confirm does not send two requests.
        btnTopbarLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        btnConfirmView = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        btnConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        btnCancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
        btnCancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind stops here instead of calling setOnClickListener on the already nulled
        // button fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tvTopbarTitle = null;
        target.editLoginCode = null;
        target.editOldPassword = null;
        target.editNewPassword = null;
        target.editConfirmPassword = null;

        // Removing the listeners drops the anonymous classes' reference to target, so a view that
        // outlives the activity does not keep it reachable.
        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;

        this.target = null;
    }
}
