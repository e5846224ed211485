package com.selvovik.co;

import com.selvovik.co.bean.WriteOffBean;
import java.util.List;

/**
 * One page of the write-off (or old write-off) contract list.
 */
public class WriteOffListWrapper {
    private int current_page;
    private String notify;
    private List<WriteOffBean> list;

    public int getCurrentPage() {
        return current_page;
    }

    /**
     * Badge count of the current tab.
     */
    public String getNotify() {
        return notify;
    }

    public List<WriteOffBean> getWriteOffBeans() {
        return list;
    }
}
