/*
 * Returns STATE_APPROVED with no add row, so RequestRegisterListFragment lists approved registers
 * and opens each one in the read-only detail screen.
 */
package com.selvovik.co.module.fg.task;

/**
 * The approved tab of RequestRegisterActivity.
 */
public class RequestRegisterApprovedFragment extends RequestRegisterListFragment {

    public static RequestRegisterApprovedFragment getInstance() {
        return new RequestRegisterApprovedFragment();
    }

    @Override
    protected int getState() {
        return STATE_APPROVED;
    }

    @Override
    protected boolean isShowAdd() {
        return false;
    }
}
