/*
 * Holds one loan contract of a client for the client detail list. The getters return every field
 * as a string, including amount, overdue_days and start_date.
 */
package com.selvovik.co.bean;

/** A loan contract of a client, as the client detail lists it. */
public class ContactBean {
    private String contract_id;
    private String category_name;
    private String currency;
    /**
     * amount is text and is paired with currency, so it must be parsed before any sum or
     * comparison.
     */
    private String amount;
    private String phone;
    /**
     * overdue_days is a string, so a missing value is null, not 0.
     */
    private String overdue_days;
    private String start_date;
    private String state_des;

    public String getContract_id() {
        return contract_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }

    public String getPhone() {
        return phone;
    }

    public String getOverdue_days() {
        return overdue_days;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getState_des() {
        return state_des;
    }
}
