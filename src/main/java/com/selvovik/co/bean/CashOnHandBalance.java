/*
 * Holds one currency and its amount; it never changes after construction and is built by
 * AccountInfo.getAllCurrency.
 */
package com.selvovik.co.bean;

import java.io.Serializable;

/** One currency of the officer's cash on hand. */
public class CashOnHandBalance implements Serializable {
    private String currency;
    private double amount;

    public CashOnHandBalance(String currency, double amount) {
        this.currency = currency;
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public double getAmount() {
        return amount;
    }
}
