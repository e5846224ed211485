/*
 * Returns TYPE_APPROVE, so PromotionStateFragment lists approved promotions; a tap still opens the
 * edit screen.
 */
package com.selvovik.co.module.fg.task;

/**
 * The approved tab of PromotionListActivity.
 */
public class PromotionApproveFragment extends PromotionStateFragment {

    public static PromotionApproveFragment getInstance() {
        return new PromotionApproveFragment();
    }

    @Override
    protected int getType() {
        return TYPE_APPROVE;
    }
}
