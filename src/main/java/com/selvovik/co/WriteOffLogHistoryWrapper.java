package com.selvovik.co;

import com.selvovik.co.bean.WriteOffLogHistoryBean;
import java.util.List;

/**
 * One page of a write-off contract's log history.
 */
public class WriteOffLogHistoryWrapper {
    private List<WriteOffLogHistoryBean> list;

    public List<WriteOffLogHistoryBean> getLogHistorys() {
        return list;
    }
}
