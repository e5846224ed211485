/*
 * Holds a read-only client list entry: display name, login code, phone and icon.
 */
package com.selvovik.co.bean;

/** A client of the officer's client list. */
public class ClientItem {
    private String uid;
    private String display_name;
    private String login_code;
    private String obj_guid;
    /**
     * The phone is kept as a separate country part and number.
     */
    private String phone_country;
    private String phone_number;
    private String member_icon;

    public String getUid() {
        return uid;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getLogin_code() {
        return login_code;
    }

    public String getObj_guid() {
        return obj_guid;
    }

    public String getPhone_country() {
        return phone_country;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getMember_icon() {
        return member_icon;
    }
}
