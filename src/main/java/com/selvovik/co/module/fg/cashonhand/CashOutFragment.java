package com.selvovik.co.module.fg.cashonhand;

/**
 * The cash-out flows of the currency.
 */
public class CashOutFragment extends FlowListFragment {

    public static CashOutFragment getInstance() {
        return new CashOutFragment();
    }

    @Override
    protected int getFlowType() {
        return TYPE_CASH_OUT;
    }
}
