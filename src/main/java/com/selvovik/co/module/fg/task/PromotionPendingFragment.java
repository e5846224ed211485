/*
 * Returns TYPE_PENDING, so PromotionStateFragment lists pending promotions, and each one opens in
 * the edit screen.
 */
package com.selvovik.co.module.fg.task;

/**
 * The pending tab of PromotionListActivity.
 */
public class PromotionPendingFragment extends PromotionStateFragment {

    public static PromotionPendingFragment getInstance() {
        return new PromotionPendingFragment();
    }

    @Override
    protected int getType() {
        return TYPE_PENDING;
    }
}
