/*
 * Supplies the shared request-register list with the rejected state and answers false to
 * isShowAdd, where the new tab answers true.
 */
package com.selvovik.co.module.fg.task;

/**
 * The rejected tab of RequestRegisterActivity.
 */
public class RequestRegisterRejectedFragment extends RequestRegisterListFragment {

    public static RequestRegisterRejectedFragment getInstance() {
        return new RequestRegisterRejectedFragment();
    }

    @Override
    protected int getState() {
        return STATE_REJECTED;
    }

    @Override
    protected boolean isShowAdd() {
        return false;
    }
}
