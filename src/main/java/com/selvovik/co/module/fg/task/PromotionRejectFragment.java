/*
 * Returns TYPE_REJECT, so PromotionStateFragment lists rejected promotions, and each one opens in
 * the edit screen.
 */
package com.selvovik.co.module.fg.task;

/**
 * The rejected tab of PromotionListActivity.
 */
public class PromotionRejectFragment extends PromotionStateFragment {

    public static PromotionRejectFragment getInstance() {
        return new PromotionRejectFragment();
    }

    @Override
    protected int getType() {
        return TYPE_REJECT;
    }
}
