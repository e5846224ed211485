package com.selvovik.co.bean;

public class WriteOffLogHistoryBean {
    private String log_id;

    public String getLogID() {
        return log_id;
    }

}
