/*
 * Returns TAB_AGREE, so FollowUpListFragment lists agreed follow-up logs and opens each one
 * read-only.
 */
package com.selvovik.co.module.fg;

/**
 * The agreed tab of LoanFollowUpListActivity.
 */
public class AgreeFollowUpListFragment extends FollowUpListFragment {

    public static AgreeFollowUpListFragment getInstance() {
        return new AgreeFollowUpListFragment();
    }

    @Override
    protected int getTab() {
        return TAB_AGREE;
    }
}
