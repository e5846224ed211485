/*
 * Home-screen fragment. It gives BaseFragment its layout resource, leaves view creation to the
 * base class, and handles taps on four layout rows in onClick. HomeFragment_ViewBinding wires
 * those rows to onClick.
 */
package com.selvovik.co.module.fg;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.selvovik.co.R;
import com.selvovik.co.module.base.BaseFragment;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {

    /**
     * Each call builds a new fragment with no arguments Bundle set.
     */
    public static HomeFragment getInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Returns whatever view BaseFragment builds, unchanged.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_layout_main_home;
    }

    @Override
    protected void initViews() {

    }

    /**
     * HomeFragment_ViewBinding gives each of these four ids a debouncing listener that calls this
     * method with the tapped view. The switch tells the rows apart by getId().
     */
    @OnClick({R.id.ll_fg_home_registry, R.id.ll_fg_home_verify, R.id.ll_fg_home_receive, R.id.ll_fg_home_check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_fg_home_registry:
                break;

            case R.id.ll_fg_home_verify:
                break;

            case R.id.ll_fg_home_receive:
                break;

            case R.id.ll_fg_home_check:
                break;
        }
    }
}
