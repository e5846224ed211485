/*
 * Connects PasswordActivity to its layout. The constructor fills the activity's three top-bar
 * fields and sends clicks from the back button and the four menu rows to onClick. The five
 * clickable views are kept here only so unbind can detach their listeners. unbind must follow
 * construction exactly once; a repeat call throws.
 */
package com.selvovik.co.module.ac.account.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class PasswordActivity_ViewBinding<T extends PasswordActivity> implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null means the bindings were already released.
     */
    protected T target;

    private View btnTopbarLeftView;
    private View btnLoginView;
    private View btnTradingView;
    private View btnGestureView;
    private View btnFingerprintView;

    @UiThread
    public PasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back button is both a field and a click target, so it is found once, cast to
        // ImageButton for mBtnLeft, and the same view is reused for the listener.
        view = Utils.findRequiredView(source, R.id.btn_topbar_left, "field 'mBtnLeft' and method 'onClick'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_topbar_left, "field 'mBtnLeft'", ImageButton.class);
        btnTopbarLeftView = view;
        btnTopbarLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        
        // mBtnRight and mTvTitle are bound as fields only, with no listener, so tapping the right
        // button does nothing through this binding.
        target.mBtnRight = Utils.findRequiredViewAsType(source, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_topbar_title, "field 'mTvTitle'", TextView.class);
        
        // The menu rows are bound for clicks only and are not stored in the activity, so these
        // View references live only in this object until unbind.
        view = Utils.findRequiredView(source, R.id.tv_password_login, "method 'onClick'");
        btnLoginView = view;
        btnLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tv_password_trading, "method 'onClick'");
        btnTradingView = view;
        btnTradingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.tv_password_gesture, "method 'onClick'");
        btnGestureView = view;
        btnGestureView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        
        // The fingerprint row gets a listener like the others, although its branch in onClick only
        // shows a toast.
        view = Utils.findRequiredView(source, R.id.tv_password_fingerprint, "method 'onClick'");
        btnFingerprintView = view;
        btnFingerprintView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this, the activity's fields hold no views, so code that runs after unbind gets a
        // NullPointerException instead of using detached views.
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mTvTitle = null;

        // Each of the five clickable views loses its listener before its reference is dropped, so
        // none can still call onClick on a finished activity.
        btnTopbarLeftView.setOnClickListener(null);
        btnTopbarLeftView = null;
        btnLoginView.setOnClickListener(null);
        btnLoginView = null;
        btnTradingView.setOnClickListener(null);
        btnTradingView = null;
        btnGestureView.setOnClickListener(null);
        btnGestureView = null;
        btnFingerprintView.setOnClickListener(null);
        btnFingerprintView = null;

        this.target = null;
    }
}
