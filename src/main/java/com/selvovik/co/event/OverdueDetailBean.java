/*
 * Holds one overdue contract as shown on the overdue detail screen: identifiers, borrower name and
 * phone, amounts due and paid, lateness and support data, and a nested TaskDetail. Every amount
 * and date is a String as delivered, so sums or comparisons need parsing by the caller. Fields are
 * private with getters only and nothing here assigns them, so they stay null or 0 until set
 * reflectively.
 */
package com.selvovik.co.event;

/**
 * An overdue contract as the overdue detail screen shows it.
 */
public class OverdueDetailBean {
    private String credit_request_id;
    /**
     * A URL kept as plain text; it is not checked or parsed here.
     */
    private String contract_detail_url;
    private String reason_late;
    private String contract_sn;
    private String category_name;
    private String scheme_name;
    private String display_name;
    private String phone_id;
    private String currency;
    /**
     * The amounts are separate strings; none is derived from the others in this class.
     */
    private String receivable_principal;
    private String receivable_interest;
    private String receivable_operation_fee;
    private String ref_amount;
    private String actual_payment_amount;
    private String payable_amount;
    private String penalty;
    private String amount;
    private String receivable_date;
    private String classification;
    private String day_late;
    /**
     * Also a String, so compare it as a number only after parsing.
     */
    private String loan_balance;
    private String support_by;
    private String support_expired;
    private String fully_paid_date;
    /**
     * An int, so a missing value reads as 0; it is returned unconverted, not as a boolean.
     */
    private int is_show_done_btn;
    private String additional_air;
    private TaskDetail task_detail;

    public String getCredit_request_id() {
        return credit_request_id;
    }

    public String getContract_detail_url() {
        return contract_detail_url;
    }

    public String getReason_late() {
        return reason_late;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getScheme_name() {
        return scheme_name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getPhone_id() {
        return phone_id;
    }

    public String getCurrency() {
        return currency;
    }

    public String getReceivable_principal() {
        return receivable_principal;
    }

    public String getReceivable_interest() {
        return receivable_interest;
    }

    public String getReceivable_operation_fee() {
        return receivable_operation_fee;
    }

    public String getRef_amount() {
        return ref_amount;
    }

    public String getActual_payment_amount() {
        return actual_payment_amount;
    }

    public String getPayable_amount() {
        return payable_amount;
    }

    public String getPenalty() {
        return penalty;
    }

    public String getAmount() {
        return amount;
    }

    public String getReceivable_date() {
        return receivable_date;
    }

    public String getClassification() {
        return classification;
    }

    public String getDay_late() {
        return day_late;
    }

    public String getLoan_balance() {
        return loan_balance;
    }

    public String getSupport_by() {
        return support_by;
    }

    public String getSupport_expired() {
        return support_expired;
    }

    /**
     * The getter name differs from the field; a mapper that works on fields uses fully_paid_date.
     */
    public String getFullyPaidDate() {
        return fully_paid_date;
    }

    public int getIsShowDoneBtn() {
        return is_show_done_btn;
    }

    public String getAdditional_air() {
        return additional_air;
    }

    /**
     * Null when no task came with the contract, so check before reading member_id or remark.
     */
    public TaskDetail getTask_detail() {
        return task_detail;
    }

    /**
     * The overdue task behind the contract.
     */
    public static class TaskDetail {
        /**
         * The member id is a String here, not an int.
         */
        private String member_id;
        private String remark;

        public String getMember_id() {
            return member_id;
        }

        public String getRemark() {
            return remark;
        }
    }
}
