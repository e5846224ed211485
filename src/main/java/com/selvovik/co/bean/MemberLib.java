/*
 * Read-only member record: uid and member_guid as text, member_id as an int, plus client name and
 * phone.
 */
package com.selvovik.co.bean;

public class MemberLib {
    private String uid;
    private int member_id;
    private String member_guid;
    private String client_name;
    private String phone_country;
    private String phone_number;

    public String getUid() {
        return uid;
    }

    public int getMember_id() {
        return member_id;
    }

    public String getMember_guid() {
        return member_guid;
    }

    public String getClient_name() {
        return client_name;
    }

    /**
     * The phone is split into country and number, and nothing here joins the two.
     */
    public String getPhone_country() {
        return phone_country;
    }

    public String getPhone_number() {
        return phone_number;
    }

}
