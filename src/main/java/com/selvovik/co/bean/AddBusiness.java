/*
 * One occupation row with a name and an income, both kept as text; uid can be read but not set.
 */
package com.selvovik.co.bean;

/** An occupation row of a request register; Gson writes it as {"business_name":..,"business_income":..}. */
public class AddBusiness {
    /**
     * With no setter, rows built in the app keep a null uid, and Gson leaves out null fields by
     * default.
     */
    private String uid;
    private String business_name;
    /**
     * Kept as entered text; nothing here checks that it is a number.
     */
    private String business_income;

    public String getUid() {
        return uid;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getBusiness_income() {
        return business_income;
    }

    public void setBusiness_income(String business_income) {
        this.business_income = business_income;
    }
}
