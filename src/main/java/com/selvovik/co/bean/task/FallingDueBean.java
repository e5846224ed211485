/*
 * Holds one falling-due installment of a contract, used both as a list row and as its detail;
 * every field is a String read through a getter, and nothing in the class assigns them.
 */
package com.selvovik.co.bean.task;

/**
 * A falling-due installment: list row and detail.
 */
public class FallingDueBean {
    /**
     * uid, member_id and credit_request_id are separate string ids, and nothing here checks that
     * any of them is present.
     */
    private String uid;
    private String member_id;
    private String credit_request_id;
    private String contract_detail_url;
    private String contract_sn;
    private String product_name;
    private String due_date;
    private String display_name;
    /**
     * principal, interest, operation_fee, penalty and total_installment_amount are kept as
     * strings, so any sum or comparison needs parsing first, and an unset one reads null.
     */
    private String principal;
    private String interest;
    private String operation_fee;
    private String penalty;
    private String total_installment_amount;
    private String scheme_idx;
    private String principal_balance;
    private String phone_number;
    private String last_log_add_user_name;
    private String last_log_add_time;
    private String fully_paid_date;
    /**
     * support_by and support_expired are plain strings, and nothing here checks whether the
     * support has expired.
     */
    private String support_by;
    private String support_expired;

    public String getUid() {
        return uid;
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

    public String getProduct_name() {
        return product_name;
    }

    public String getDue_date() {
        return due_date;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getPrincipal() {
        return principal;
    }

    public String getInterest() {
        return interest;
    }

    public String getOperation_fee() {
        return operation_fee;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getTotal_installment_amount() {
        return total_installment_amount;
    }

    public String getScheme_idx() {
        return scheme_idx;
    }

    public String getPrincipal_balance() {
        return principal_balance;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getLast_log_add_user_name() {
        return last_log_add_user_name;
    }

    public String getLast_log_add_time() {
        return last_log_add_time;
    }

    /**
     * Only this getter is camelCase; the rest keep the field's snake_case name, so a search for
     * getFully_paid_date finds nothing.
     */
    public String getFullyPaidDate() {
        return fully_paid_date;
    }

    public String getSupport_by() {
        return support_by;
    }

    public String getSupport_expired() {
        return support_expired;
    }
}
