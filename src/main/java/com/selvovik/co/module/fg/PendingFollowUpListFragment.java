/*
 * Returns TAB_PENDING, so FollowUpListFragment lists pending follow-up logs and opens each one
 * read-only.
 */
package com.selvovik.co.module.fg;

/**
 * The pending tab of LoanFollowUpListActivity.
 */
public class PendingFollowUpListFragment extends FollowUpListFragment {

    public static PendingFollowUpListFragment getInstance() {
        return new PendingFollowUpListFragment();
    }

    @Override
    protected int getTab() {
        return TAB_PENDING;
    }
}
