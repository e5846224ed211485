/*
 * Read-only record of state, QR code content, amount and currency; with no setters or constructor,
 * state and amount default to 0 and the strings to null.
 */
package com.selvovik.co.bean;

public class TellerHistory {
    private int state;
    private String qrcode_content;
    private double amount;
    private String currency;

    public int getState() {
        return state;
    }

    public String getQrcode_content() {
        return qrcode_content;
    }

    public double getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

}
