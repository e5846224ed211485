/*
 * Holds one tracked vehicle asset and its contract, used as a list row and as the detail. It
 * carries the ids, the loan's amounts and periods, the due scheme, the support and last-log info,
 * and three log counters.
 */
package com.selvovik.co.bean.task;

/**
 * A tracked vehicle asset under a contract: list row and detail.
 */
public class VehicleTrackingBean {
    /**
     * asset_id, contract_id, task_id and scheme_id match the names of
     * SupportingTaskDetailParamsBean's fields and, like them, are strings.
     */
    private String asset_id;
    private String contract_id;
    private String member_id;
    private String credit_request_id;
    private String contract_detail_url;
    private String contract_sn;
    private String loan_category_name;
    private String last_disbursed_time;
    private String end_date;
    /**
     * Amounts such as disbursed_principal, principal_balance, total_overdue and scheme_due_amount
     * are strings with the currency kept apart, so arithmetic needs parsing and the currency must
     * be read alongside.
     */
    private String disbursed_principal;
    private String display_name;
    private String principal_balance;
    private String currency;
    /**
     * The period counts are strings, so any division of one by the other must handle a null or
     * zero total.
     */
    private String complete_period_num;
    private String total_period_num;
    private String loan_age;
    private String total_overdue;
    private String scheme_due_date;
    private String scheme_due_amount;
    private String phone_number;
    /**
     * support_by and support_expired are strings, and nothing here tests expiry.
     */
    private String support_by;
    private String support_expired;
    private String last_add_log_by;
    /**
     * last_add_log_by and last_add_log_date are plain text and are not parsed here.
     */
    private String last_add_log_date;
    private String task_id;
    private String scheme_id;
    /**
     * vehicle_log, overdue_log and falling_log are the only int fields, so unlike the strings they
     * read 0, not null, when unset; nothing here says what a given number means.
     */
    private int vehicle_log;
    private int overdue_log;
    private int falling_log;

    public String getAsset_id() {
        return asset_id;
    }

    public String getContract_id() {
        return contract_id;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getCredit_request_id() {
        return credit_request_id;
    }

    public String getContract_detail_url() {
        return contract_detail_url;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getLoan_category_name() {
        return loan_category_name;
    }

    public String getLast_disbursed_time() {
        return last_disbursed_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getDisbursed_principal() {
        return disbursed_principal;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getPrincipal_balance() {
        return principal_balance;
    }

    public String getCurrency() {
        return currency;
    }

    public String getComplete_period_num() {
        return complete_period_num;
    }

    public String getTotal_period_num() {
        return total_period_num;
    }

    public String getLoan_age() {
        return loan_age;
    }

    public String getTotal_overdue() {
        return total_overdue;
    }

    public String getScheme_due_date() {
        return scheme_due_date;
    }

    public String getScheme_due_amount() {
        return scheme_due_amount;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getSupport_by() {
        return support_by;
    }

    public String getSupport_expired() {
        return support_expired;
    }

    public String getLast_add_log_by() {
        return last_add_log_by;
    }

    public String getLast_add_log_date() {
        return last_add_log_date;
    }

    public String getTask_id() {
        return task_id;
    }

    public String getScheme_id() {
        return scheme_id;
    }

    public int getVehicle_log() {
        return vehicle_log;
    }

    public int getOverdue_log() {
        return overdue_log;
    }

    public int getFalling_log() {
        return falling_log;
    }
}
