package com.selvovik.co.module.fg.cashonhand;

/**
 * The cash-in flows of the currency.
 */
public class CashInFragment extends FlowListFragment {

    public static CashInFragment getInstance() {
        return new CashInFragment();
    }

    @Override
    protected int getFlowType() {
        return TYPE_CASH_IN;
    }
}
