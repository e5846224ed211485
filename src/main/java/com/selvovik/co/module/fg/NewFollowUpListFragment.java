/*
 * Returns TAB_NEW, the only tab whose logs FollowUpListFragment opens for editing.
 */
package com.selvovik.co.module.fg;

/**
 * The new tab of LoanFollowUpListActivity.
 */
public class NewFollowUpListFragment extends FollowUpListFragment {

    public static NewFollowUpListFragment getInstance() {
        return new NewFollowUpListFragment();
    }

    @Override
    protected int getTab() {
        return TAB_NEW;
    }
}
