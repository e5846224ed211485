/*
 * Holds one page of vehicle tracking results with its paging and count totals, plus five lists of
 * CommonExtendFiledBean choices for the search options. Every field is private with a getter only
 * and nothing in the class assigns it, so values stay at Java defaults (0 or null) until set
 * reflectively. The nested VehicleLog carries four log counters as strings.
 */
package com.selvovik.co.bean.task;

import com.selvovik.co.bean.common.CommonExtendFiledBean;
import java.util.List;

/**
 * One page of the vehicle tracking list, its totals and the search options.
 */
public class VehicleTrackingListWrapper {
    /**
     * The int fields default to 0, so a missing value reads as 0, never as null.
     */
    private int current_page;
    private int total_pages;
    private int total_count;
    private int total_client_num;
    private int total_garage_num;
    /**
     * May be null when not filled, so check it before iterating.
     */
    private List<VehicleTrackingBean> list;
    /**
     * Each search_ list holds the choices for one search filter, kept in the order received.
     */
    private List<CommonExtendFiledBean> search_is_plan;
    private List<CommonExtendFiledBean> search_asset_type;
    private List<CommonExtendFiledBean> search_visit_result;
    private List<CommonExtendFiledBean> search_vehicle_result;
    private List<CommonExtendFiledBean> search_text_type;

    public int getCurrentPage() {
        return current_page;
    }

    /**
     * Returns total_pages; the getter name is singular while the field is plural.
     */
    public int getTotalPage() {
        return total_pages;
    }

    public int getTotalCount() {
        return total_count;
    }

    public int getTotalClientNum() {
        return total_client_num;
    }

    public int getTotalGarageNum() {
        return total_garage_num;
    }

    /**
     * Returns the field named list, which holds the rows of this page.
     */
    public List<VehicleTrackingBean> getVehicleTrackingList() {
        return list;
    }

    public List<CommonExtendFiledBean> getSearch_is_plan() {
        return search_is_plan;
    }

    public List<CommonExtendFiledBean> getSearch_asset_type() {
        return search_asset_type;
    }

    public List<CommonExtendFiledBean> getSearch_visit_result() {
        return search_visit_result;
    }

    public List<CommonExtendFiledBean> getSearch_vehicle_result() {
        return search_vehicle_result;
    }

    public List<CommonExtendFiledBean> getSearch_text_type() {
        return search_text_type;
    }

    /**
     * Log counters of the officer's vehicle plan.
     */
    public static class VehicleLog {
        /**
         * The counters are strings, so they must be parsed before any arithmetic.
         */
        private String plan_log;
        private String remain_log;
        private String actual_log;
        private String miss_log;

        public String getPlan_log() {
            return plan_log;
        }

        public String getRemain_log() {
            return remain_log;
        }

        public String getActual_log() {
            return actual_log;
        }

        public String getMiss_log() {
            return miss_log;
        }
    }

    /**
     * A business location offered by the search dialog.
     */
    public static class searchBusinessBean {
    }
}
