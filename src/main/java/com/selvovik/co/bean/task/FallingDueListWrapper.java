package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of the falling-due list with the tab's badge counts.
 */
public class FallingDueListWrapper {
    private int current_page;
    private List<FallingDueBean> list;
    private String notify;
    private String promise_number;

    public int getCurrentPage() {
        return current_page;
    }

    public List<FallingDueBean> getFallingDueBeans() {
        return list;
    }

    public String getNotify() {
        return notify;
    }

    public String getPromise_number() {
        return promise_number;
    }
}
