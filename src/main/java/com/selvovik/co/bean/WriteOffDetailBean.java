/*
 * Read-only detail record: member and request ids, contract number, product, client name and
 * phone, currency, disbursement, loss parts, wo totals, collected parts, last collection, last
 * update, remark, reason, state, and lists of states, images and attachments. Every getter returns
 * its field unchanged, with no defaults added, so unfilled strings and lists come back null and
 * state_id comes back 0.
 */
package com.selvovik.co.bean;

import com.selvovik.co.bean.task.StatusBean;

import java.util.List;

public class WriteOffDetailBean {
    private String member_id;
    private String credit_request_id;
    private String contract_sn;
    private String product_name;
    private String display_name;
    private String phone;
    private String currency;
    /**
     * Amounts and dates are strings, so any arithmetic, such as comparing wo_collect_total with
     * wo_total, needs the caller to parse them first; nothing is computed here.
     */
    private String disbursed_principal;
    private String disbursed_date;
    private String loss_principal;
    private String loss_air;
    private String loss_afr;
    private String loss_penalty;
    private String wo_total;
    private String wo_balance;
    private String wo_date;
    private String wo_collect_principal;
    private String wo_collect_interest;
    private String wo_collect_fee;
    private String wo_collect_penalty;
    private String wo_collect_total;
    private String deduction_penalty;
    private String last_collect_time;
    private String last_collect_amount;
    private String update_time;
    private String update_user_name;
    private String remark;
    private String reason;
    /**
     * state_id holds the numeric state and state_title its text; both are returned as given, with
     * no check that they match an entry of state_list.
     */
    private int state_id;
    private String state_title;
    /**
     * The three lists are returned as held, possibly null, so iterating them needs a null check
     * first.
     */
    private List<StatusBean> state_list;
    private List<String> image_list;
    private List<String> attachment_files;

    /**
     * Getter names differ in case from the fields, as getMemberID for member_id and getContractSN
     * for contract_sn, which matters when searching by name.
     */
    public String getMemberID() {
        return member_id;
    }

    public String getCreditRequestId() {
        return credit_request_id;
    }

    public String getContractSN() {
        return contract_sn;
    }

    public String getProductName() {
        return product_name;
    }

    public String getDisplayName() {
        return display_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDisbursedPrincipal() {
        return disbursed_principal;
    }

    public String getDisbursedDate() {
        return disbursed_date;
    }

    public String getLossPrincipal() {
        return loss_principal;
    }

    public String getLossAir() {
        return loss_air;
    }

    public String getLossAfr() {
        return loss_afr;
    }

    public String getLossPenalty() {
        return loss_penalty;
    }

    public String getWoTotal() {
        return wo_total;
    }

    public String getWoBalance() {
        return wo_balance;
    }

    public String getWoDate() {
        return wo_date;
    }

    public String getWoCollectPrincipal() {
        return wo_collect_principal;
    }

    public String getWoCollectInterest() {
        return wo_collect_interest;
    }

    public String getWoCollectFee() {
        return wo_collect_fee;
    }

    public String getWoCollectPenalty() {
        return wo_collect_penalty;
    }

    public String getWoCollectTotal() {
        return wo_collect_total;
    }

    public String getDeductionPenalty() {
        return deduction_penalty;
    }

    public String getLastCollectTime() {
        return last_collect_time;
    }

    public String getLastCollectAmount() {
        return last_collect_amount;
    }

    public String getUpdateTime() {
        return update_time;
    }

    public String getUpdateUserName() {
        return update_user_name;
    }

    public String getRemark() {
        return remark;
    }

    public String getReason() {
        return reason;
    }

    /**
     * Returns 0 when no state was ever set.
     */
    public int getStateID() {
        return state_id;
    }

    public String getStateTitle() {
        return state_title;
    }

    public List<StatusBean> getStateList() {
        return state_list;
    }

    public List<String> getImageList() {
        return image_list;
    }

    public List<String> getAttachmentFiles() {
        return attachment_files;
    }

}
