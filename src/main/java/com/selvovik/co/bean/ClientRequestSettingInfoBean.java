/*
 * Holds whether a new client request shows and requires its income-source and loan-purpose fields,
 * plus a purpose string. Nothing in the class sets these values, and the getters return them
 * unchanged.
 */
package com.selvovik.co.bean;

/** Which optional fields a new client request shows and requires. */
public class ClientRequestSettingInfoBean {
    /**
     * These flags are ints, not booleans, so any flag missing from the data reads as 0. The same
     * four flag names appear on ClientRequestV2.
     */
    private int income_source_is_show;
    private int income_source_is_require;
    private int loan_purpose_is_show;
    private int loan_purpose_is_require;
    private String purpose;

    public int getIncome_source_is_show() {
        return income_source_is_show;
    }

    public int getIncome_source_is_require() {
        return income_source_is_require;
    }

    public int getLoan_purpose_is_show() {
        return loan_purpose_is_show;
    }

    public int getLoan_purpose_is_require() {
        return loan_purpose_is_require;
    }

    public String getPurpose() {
        return purpose;
    }
}
