/*
 * Returns TYPE_ALL, so FlowListFragment pages through every flow of the currency, both in and out.
 */
package com.selvovik.co.module.fg.cashonhand;

/**
 * All flows of the currency.
 */
public class FlowsFragment extends FlowListFragment {

    public static FlowsFragment getInstance() {
        return new FlowsFragment();
    }

    @Override
    protected int getFlowType() {
        return TYPE_ALL;
    }
}
