/*
 * Holds one register request: client name and phone, loan amount, currency and purpose, id_sn,
 * full_text with id1 to id4, address group, street and house number, and lists of images and
 * AddBusiness entries. With getters only, it cannot be changed from code and is filled by
 * reflection.
 */
package com.selvovik.co.bean;

import java.util.List;

public class RequestRegisterBean {
    private String uid;
    private String client_name;
    private String phone_country;
    private String phone_number;
    private String loan_amount;
    private String currency;
    private String purpose;
    private String full_text;
    private String id_sn;
    /**
     * Unlike PromotionDetailBean, id1 to id4 have no *_text companions here.
     */
    private String id1;
    private String id2;
    private String id3;
    private String id4;
    private String address_group;
    private String street;
    private String house_number;
    private List<ImageListBean> image_list;
    /**
     * business_list may be null when absent; iterate it only after a null check.
     */
    private List<AddBusiness> business_list;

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

    public String getPurpose() {
        return purpose;
    }

    public String getFull_text() {
        return full_text;
    }

    public String getId_sn() {
        return id_sn;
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

    public String getAddress_group() {
        return address_group;
    }

    public String getStreet() {
        return street;
    }

    public String getHouse_number() {
        return house_number;
    }

    public List<ImageListBean> getImage_list() {
        return image_list;
    }

    public List<AddBusiness> getBusiness_list() {
        return business_list;
    }

}
