package com.selvovik.co.bean;

public class OverdueListBean {
    private String task_id;

    public String getTask_id() {
        return task_id;
    }

}
