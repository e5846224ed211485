/*
 * Links SignInMapActivity's annotated fields to the views in its layout, routes clicks on four
 * buttons to its onClick, and undoes both in unbind. The constructor finds each view by id,
 * casting where a field needs a particular type. It keeps the clickable views so that unbind can
 * remove their listeners. Fields are assigned on the target directly.
 */
package com.selvovik.co.module.ac.task.signin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvovik.co.R;

public class SignInMapActivity_ViewBinding<T extends SignInMapActivity> implements Unbinder {
	/**
	 * Becomes null after unbind, which is how a second unbind is detected.
	 */
	protected T target;

	/**
	 * Clickable views, kept only so that unbind can remove their listeners.
	 */
	private View btnRightView;

	private View btnShowTypeView;

	private View btnLeftView;

	private View btnSubmitView;

	@UiThread
	public SignInMapActivity_ViewBinding(final T target, View source) {
		this.target = target;
		// Each lookup throws an exception naming the field or method when the id is missing from
		// the layout.
		target.mTvTitle = Utils
				.findRequiredViewAsType(source,
						R.id.tv_topbar_title,
						"field 'mTvTitle'",
						TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.btn_topbar_right, "field 'mBtnRight' and method 'onClick'");
		target.mBtnRight = Utils
				.castView(view, R.id.btn_topbar_right, "field 'mBtnRight'", ImageButton.class);
		btnRightView = view;
		// The debouncing listener drops repeat clicks that come before the previous one is
		// handled, then calls onClick, which chooses its action by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_maps_show_type, "field 'btnShowType' and method 'onClick'");
		target.btnShowType = Utils
				.castView(view, R.id.btn_maps_show_type, "field 'btnShowType'", ImageButton.class);
		btnShowTypeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.mTvCurrentLocation = Utils.findRequiredViewAsType(source, R.id.tv_maps_current_location, "field 'mTvCurrentLocation'", TextView.class);
		target.mTvLongitude = Utils.findRequiredViewAsType(source, R.id.tv_maps_longitude, "field 'mTvLongitude'", TextView.class);
		target.mTvLatitude = Utils.findRequiredViewAsType(source, R.id.tv_maps_latitude, "field 'mTvLatitude'", TextView.class);
		target.mEditLocation = Utils.findRequiredViewAsType(source, R.id.edit_maps_location, "field 'mEditLocation'", EditText.class);
		target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_maps_search, "field 'mBtnSearch'", Button.class);
		// The left and submit buttons have no field; only their click listener is set.
		view = Utils.findRequiredView(source, R.id.btn_topbar_left, "method 'onClick'");
		btnLeftView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.btn_maps_submit, "method 'onClick'");
		btnSubmitView = view;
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
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clearing the fields lets the views be released once the activity no longer uses them.
		target.mTvTitle = null;
		target.mBtnRight = null;
		target.btnShowType = null;
		target.mTvCurrentLocation = null;
		target.mTvLongitude = null;
		target.mTvLatitude = null;
		target.mEditLocation = null;
		target.mBtnSearch = null;

		btnRightView.setOnClickListener(null);
		btnRightView = null;
		btnShowTypeView.setOnClickListener(null);
		btnShowTypeView = null;
		btnLeftView.setOnClickListener(null);
		btnLeftView = null;
		btnSubmitView.setOnClickListener(null);
		btnSubmitView = null;

		this.target = null;
	}
}
