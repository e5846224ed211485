/*
 * Implements IFollowUp by returning uid, contract_sn and create_time unchanged, as one entry of
 * the follow-up list.
 */
package com.selvovik.co.bean;

public class FollowUp implements IFollowUp {
    private String uid;
    private String contract_sn;
    private String create_time;

    public String getUid() {
        return uid;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getCreate_time() {
        return create_time;
    }
}
