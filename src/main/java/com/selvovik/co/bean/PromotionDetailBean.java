/*
 * Holds the detail of one promotion record: client name and phone, loan amount and currency, a
 * state string, four numbered id/text pairs with full_text, address group, street and house
 * number, and a list of PromotionLogBean entries. No setters exist, so every field is null unless
 * filled by reflection and each getter may return null.
 */
package com.selvovik.co.bean;

import java.util.List;

public class PromotionDetailBean {
    private String client_name;
    private String phone_country;
    private String phone_number;
    private String full_text;
    /**
     * loan_amount stays text; parsing a null or empty value with Double.parseDouble throws, so
     * check before converting.
     */
    private String loan_amount;
    private String currency;
    private String state;
    /**
     * Pairs go by number, e.g. id2 belongs with id2_text; full_text is a separate stored string
     * and is not built from these fields here.
     */
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String id1_text;
    private String id2_text;
    private String id3_text;
    private String id4_text;
    private String address_group;
    private String street;
    private String house_number;
    private List<PromotionLogBean> detail_list;

    public String getClient_name() {
        return client_name;
    }

    public String getPhone_country() {
        return phone_country;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getFull_text() {
        return full_text;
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

    public String getId1() {
        return id1;
    }

    public String getId2() {
        return id2;
    }

    public String getId3() {
        return id3;
    }

    public String getId4() {
        return id4;
    }

    public String getId1_text() {
        return id1_text;
    }

    public String getId2_text() {
        return id2_text;
    }

    public String getId3_text() {
        return id3_text;
    }

    public String getId4_text() {
        return id4_text;
    }

    public String getAddress_group() {
        return address_group;
    }

    public String getStreet() {
        return street;
    }

    public String getHouse_number() {
        return house_number;
    }

    public List<PromotionLogBean> getDetail_list() {
        return detail_list;
    }

}
