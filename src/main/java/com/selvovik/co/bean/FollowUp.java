package com.selvovik.co.bean;

public class FollowUp implements IFollowUp {
    private String uid;

    public String getUid() {
        return uid;
    }
}
