/*
 * Holds one page of log history: its page number and the VehicleTrackingLogDetailBean rows, both
 * read through getters.
 */
package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of a vehicle's log history.
 */
public class VehicleTrackingLogHistoryWrapper {
    private int page_number;
    private List<VehicleTrackingLogDetailBean> list;

    public int getPageNumber() {
        return page_number;
    }

    public List<VehicleTrackingLogDetailBean> getList() {
        return list;
    }
}
