/*
 * Holds a paged overdue result: current_page, notify and promise_number strings, and the
 * OverdueListBean rows, all exposed only through getters.
 */
package com.selvovik.co.bean;

import java.util.List;

public class OverdueListWrapper {
    private int current_page;
    private String notify;
    private String promise_number;
    private List<OverdueListBean> list;

    public int getCurrentPage() {
        return current_page;
    }

    public String getNotify() {
        return notify;
    }

    public String getPromise_number() {
        return promise_number;
    }

    public List<OverdueListBean> getOverdueList() {
        return list;
    }

}
