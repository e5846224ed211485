package com.selvovik.co.bean;

/** A client of the officer's client list. */
public class ClientItem {
    private String uid;

    public String getUid() {
        return uid;
    }
}
