/*
 * Holds one page of log history for a falling-due contract: the page number and the list of logs,
 * each summed up by its relation, reason, status, result and creation time.
 */
package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of a falling-due contract's log history.
 */
public class FallingDueLogHistoryWrapper {
    /**
     * current_page is an int, so a missing page number reads 0.
     */
    private int current_page;
    private List<FallingDueLogDetailBean> list;

    public int getCurrentPage() {
        return current_page;
    }

    public List<FallingDueLogDetailBean> getLogBeans() {
        return list;
    }

    /**
     * One log of the history; state "100" means submitted (read only).
     */
    public static class FallingDueLogDetailBean {
        private String uid;
        /**
         * state is a String, not an int, so code that checks it must compare text, not numbers.
         */
        private String state;
        private String relation_type;
        private String relation_name;
        private String reason_late;
        private String status_title;
        private String result_title;
        /**
         * create_time is kept as the text received, and nothing here parses it or orders by it.
         */
        private String create_time;

        public String getUid() {
            return uid;
        }

        public String getState() {
            return state;
        }

        public String getRelation_type() {
            return relation_type;
        }

        public String getRelation_name() {
            return relation_name;
        }

        public String getReason_late() {
            return reason_late;
        }

        public String getStatus_title() {
            return status_title;
        }

        public String getResult_title() {
            return result_title;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
