/*
 * One history row: contract_sn, a double amount, and currency and create_time strings; as a
 * double, amount can carry binary rounding when summed.
 */
package com.selvovik.co.bean;

public class ReceiveContractHistory {
    private String contract_sn;
    private double amount;
    private String currency;
    private String create_time;

    public String getContract_sn() {
        return contract_sn;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCreate_time() {
        return create_time;
    }

}
