/*
 * Supplies the shared request-register list with the new state and answers true to isShowAdd;
 * getInstance builds a fresh instance on each call.
 */
package com.selvovik.co.module.fg.task;

/**
 * The new tab of RequestRegisterActivity.
 */
public class RequestRegisterNewFragment extends RequestRegisterListFragment {

    public static RequestRegisterNewFragment getInstance() {
        return new RequestRegisterNewFragment();
    }

    @Override
    protected int getState() {
        return STATE_NEW;
    }

    @Override
    protected boolean isShowAdd() {
        return true;
    }
}
