/*
 * Holds one read-only cash-flow entry; amount and balance are doubles, so missing keys read as
 * 0.0.
 */
package com.selvovik.co.bean;

/** One entry of the cash-on-hand flow list. */
public class CashOnHandBalanceFlow {
    private String remark;
    private double amount;
    private double balance;
    private String create_time;

    public String getRemark() {
        return remark;
    }

    public double getAmount() {
        return amount;
    }

    public double getBalance() {
        return balance;
    }

    public String getCreate_time() {
        return create_time;
    }
}
