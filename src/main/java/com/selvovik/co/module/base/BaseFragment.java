/*
 * Base for the app's fragments. onCreateView keeps the activity as both mActivity and mContext and
 * inflates the subclass layout without attaching it. It then binds views and runs initView,
 * initViews and initData in that order before returning the view. onDestroyView undoes the
 * binding, so bound fields should not be read after the view is gone.
 */
package com.selvovik.co.module.base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the fragments: inflates getLayoutId(), binds the committed *_ViewBinding, then runs
 * initView(), initViews() and initData().
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected Context mContext;
    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mActivity = getActivity();
        mContext = mActivity;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        initView();
        initViews();
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        // The null check and reset make a repeated onDestroyView harmless.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
