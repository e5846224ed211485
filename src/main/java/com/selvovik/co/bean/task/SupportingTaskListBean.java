/*
 * Holds one page of supporting tasks: the officer's member and loan totals and the Data rows. Each
 * row is a contract together with the task types open on it, whose type picks the detail screen.
 */
package com.selvovik.co.bean.task;

import java.util.List;

/**
 * One page of supporting tasks with the officer's totals.
 */
public class SupportingTaskListBean {
    /**
     * The totals are strings, so they are shown as received and need parsing before any
     * arithmetic.
     */
    private String total_member;
    private String total_loan;
    private List<Data> data;

    public String getTotal_member() {
        return total_member;
    }

    public String getTotal_loan() {
        return total_loan;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * A supported contract and the task types open on it.
     */
    public static class Data {
        private String display_name;
        /**
         * A row's ids, amounts and dates are all strings, and settlement_balance and currency come
         * as separate values.
         */
        private String phone_id;
        private String list_branch_code;
        private String contract_sn;
        private String currency;
        private String settlement_balance;
        private String primary_user_code_name;
        private String to_user_code_name;
        private String date_end;
        private String client_detail_url;
        /**
         * task_type_list reads null, not empty, when unset, so loops over it need a null check.
         */
        private List<TaskTypeList> task_type_list;

        public String getDisplay_name() {
            return display_name;
        }

        public String getPhone_id() {
            return phone_id;
        }

        public String getList_branch_code() {
            return list_branch_code;
        }

        public String getContract_sn() {
            return contract_sn;
        }

        public String getCurrency() {
            return currency;
        }

        public String getSettlement_balance() {
            return settlement_balance;
        }

        public String getPrimary_user_code_name() {
            return primary_user_code_name;
        }

        public String getTo_user_code_name() {
            return to_user_code_name;
        }

        public String getDate_end() {
            return date_end;
        }

        public String getClient_detail_url() {
            return client_detail_url;
        }

        public List<TaskTypeList> getTask_type_list() {
            return task_type_list;
        }

        /**
         * One task type of a supported contract; type picks the detail screen.
         */
        public static class TaskTypeList {
            /**
             * This TaskTypeList is a different class from
             * SupportingTaskSearchItemBean.TaskTypeList: it has type and support_id, lacks
             * is_default and is not an ISelectItem, so the two cannot be swapped.
             */
            private String type;
            private String support_id;
            private String title;

            public String getType() {
                return type;
            }

            public String getSupport_id() {
                return support_id;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
