/*
 * One row of a promotion list: uid, client name, phone country and number, loan amount, currency
 * and state, all strings read through getters and none parsed here.
 */
package com.selvovik.co.bean;

public class PromotionListBean {
    private String uid;
    private String client_name;
    private String phone_country;
    private String phone_number;
    private String loan_amount;
    private String currency;
    private String state;

    public String getUid() {
        return uid;
    }

    public String getClient_name() {
        return client_name;
    }

    public String getPhone_country() {
        return phone_country;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getLoan_amount() {
        return loan_amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getState() {
        return state;
    }

}
