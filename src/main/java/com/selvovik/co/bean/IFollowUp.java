package com.selvovik.co.bean;

/** A loan follow-up log of the follow-up list. */
public interface IFollowUp {
    String getUid();

    String getContract_sn();

    String getCreate_time();
}
