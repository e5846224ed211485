/*
 * Returns STATE_CHECKING with no add row, so RequestRegisterListFragment lists registers under
 * check and opens each one in the read-only detail screen.
 */
package com.selvovik.co.module.fg.task;

/**
 * The checking tab of RequestRegisterActivity.
 */
public class RequestRegisterCheckingFragment extends RequestRegisterListFragment {

    public static RequestRegisterCheckingFragment getInstance() {
        return new RequestRegisterCheckingFragment();
    }

    @Override
    protected int getState() {
        return STATE_CHECKING;
    }

    @Override
    protected boolean isShowAdd() {
        return false;
    }
}
