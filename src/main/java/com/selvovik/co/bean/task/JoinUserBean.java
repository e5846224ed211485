package com.selvovik.co.bean.task;

/**
 * An officer who joined a follow-up visit.
 */
public class JoinUserBean {
    private String user_id;
    private String user_name;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }
}
