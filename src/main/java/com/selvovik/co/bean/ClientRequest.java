/*
 * Holds one loan request record as a serializable bean: identifiers, amounts kept as strings with
 * separate USD and KHR columns, state and operator fields, int flags, a nested
 * ProcessStepStateBean and two lists of related beans. Every field is private and is reached only
 * through plain getters and setters. Nothing is validated, parsed or copied along the way, so
 * callers share the exact objects stored. The list field slave_category_list is exposed through
 * two accessor pairs that read and write the same reference. Serializing a whole instance succeeds
 * only when the nested bean and every list element are serializable too.
 */
package com.selvovik.co.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or renaming a field changes it, and previously serialized instances then fail to deserialize.
 */
public class ClientRequest implements Serializable {
    /**
     * Times are kept as raw strings; this class neither parses nor formats them.
     */
    private String create_time;
    private String uid;
    private String member_id;
    private String sn_no;
    /**
     * credit, credit_usd and credit_khr are three independent strings; nothing here keeps them
     * consistent or converts between currencies.
     */
    private String credit;
    private String credit_usd;
    private String credit_khr;
    private String terms;
    private String purpose;
    /**
     * Primitive ints default to 0, so a request whose state was never set reads as 0, the same as
     * an explicit 0.
     */
    private int state;
    private String operator_id;
    private String operator_name;
    private String update_operator_id;
    private String update_operator_name;
    private String member_category_id;
    private int is_repay_old_loan;
    private String update_time;
    private String category_name;
    /**
     * Null until a setter runs, so callers must check it before reading its step values.
     */
    private ProcessStepStateBean process_step_state;
    private int is_slave;
    /**
     * Aliased by both getSlave_category_list and getSlave_list; a set through either pair replaces
     * the list seen by the other.
     */
    private List<LoanSlaveProductBean> slave_category_list;
    private String loan_cycle_type;
    private List<GuaranteeRelation> relative_list;
    private String purpose_type;
    /**
     * Defaults to 0.0 when never set; unlike the amount fields it is numeric.
     */
    private double interest_rate;
    private String last_submit_re_time;
    public String getLast_submit_re_time() {
        return last_submit_re_time;
    }

    public void setLast_submit_re_time(String last_submit_re_time) {
        this.last_submit_re_time = last_submit_re_time;
    }
    public List<LoanSlaveProductBean> getSlave_category_list() {
        return slave_category_list;
    }

    public void setSlave_category_list(List<LoanSlaveProductBean> slave_category_list) {
        this.slave_category_list = slave_category_list;
    }
    /**
     * Flag fields; like every int here they stay 0 until a setter runs.
     */
    private int is_can_edit;
    private int is_show_submit_op;
    private int is_show_cancel_submit;
    private int is_show_submit_real_estate;

    public int getIs_show_submit_real_estate() {
        return is_show_submit_real_estate;
    }

    public void setIs_show_submit_real_estate(int is_show_submit_real_estate) {
        this.is_show_submit_real_estate = is_show_submit_real_estate;
    }

    public int getIs_can_edit_relative() {
        return is_can_edit_relative;
    }

    public void setIs_can_edit_relative(int is_can_edit_relative) {
        this.is_can_edit_relative = is_can_edit_relative;
    }

    /**
     * Declared after its accessors, which Java allows; the field still starts at 0 before any
     * setter call.
     */
    private int is_can_edit_relative;

    public int getIs_show_submit_op() {
        return is_show_submit_op;
    }

    public void setIs_show_submit_op(int is_show_submit_op) {
        this.is_show_submit_op = is_show_submit_op;
    }

    public int getIs_show_cancel_submit() {
        return is_show_cancel_submit;
    }

    public void setIs_show_cancel_submit(int is_show_cancel_submit) {
        this.is_show_cancel_submit = is_show_cancel_submit;
    }

    public int getIs_can_edit() {
        return is_can_edit;
    }

    public void setIs_can_edit(int is_can_edit) {
        this.is_can_edit = is_can_edit;
    }

    public int getIs_slave() {
        return is_slave;
    }

    public void setIs_slave(int is_slave) {
        this.is_slave = is_slave;
    }

    /**
     * Returns the same list as getSlave_category_list, not a copy, so changes made through one are
     * visible through the other.
     */
    public List<LoanSlaveProductBean> getSlave_list() {
        return slave_category_list;
    }

    public void setSlave_list(List<LoanSlaveProductBean> slave_category_list) {
        this.slave_category_list = slave_category_list;
    }

    public String getPurpose_type() {
        return purpose_type;
    }

    public void setPurpose_type(String purpose_type) {
        this.purpose_type = purpose_type;
    }

    public String getLoan_cycle_type() {
        return loan_cycle_type;
    }

    public void setLoan_cycle_type(String loan_cycle_type) {
        this.loan_cycle_type = loan_cycle_type;
    }

    /**
     * Returns the stored list reference itself; adding to or clearing it changes this request's
     * contents directly.
     */
    public List<GuaranteeRelation> getRelative_list() {
        return relative_list;
    }

    public void setRelative_list(List<GuaranteeRelation> relative_list) {
        this.relative_list = relative_list;
    }

    public double getInterest_rate() {
        return interest_rate;
    }

    public void setInterest_rate(double interest_rate) {
        this.interest_rate = interest_rate;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getSn_no() {
        return sn_no;
    }

    public void setSn_no(String sn_no) {
        this.sn_no = sn_no;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCredit_usd() {
        return credit_usd;
    }

    public void setCredit_usd(String credit_usd) {
        this.credit_usd = credit_usd;
    }

    public String getCredit_khr() {
        return credit_khr;
    }

    public void setCredit_khr(String credit_khr) {
        this.credit_khr = credit_khr;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public String getPurpose() {
        return purpose;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public int getState() {
        return state;
    }

    /**
     * Accepts any int; no range check is made.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getOperator_id() {
        return operator_id;
    }

    public void setOperator_id(String operator_id) {
        this.operator_id = operator_id;
    }

    public String getOperator_name() {
        return operator_name;
    }

    public void setOperator_name(String operator_name) {
        this.operator_name = operator_name;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getUpdate_operator_id() {
        return update_operator_id;
    }

    public void setUpdate_operator_id(String update_operator_id) {
        this.update_operator_id = update_operator_id;
    }

    public String getUpdate_operator_name() {
        return update_operator_name;
    }

    public void setUpdate_operator_name(String update_operator_name) {
        this.update_operator_name = update_operator_name;
    }

    public String getMember_category_id() {
        return member_category_id;
    }

    public void setMember_category_id(String member_category_id) {
        this.member_category_id = member_category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getIs_repay_old_loan() {
        return is_repay_old_loan;
    }

    public void setIs_repay_old_loan(int is_repay_old_loan) {
        this.is_repay_old_loan = is_repay_old_loan;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public ProcessStepStateBean getProcess_step_state() {
        return process_step_state;
    }

    public void setProcess_step_state(ProcessStepStateBean process_step_state) {
        this.process_step_state = process_step_state;
    }


    /**
     * Static nested, so it keeps no reference to an enclosing ClientRequest and can be built on
     * its own. It must stay Serializable because ClientRequest holds it as a field, and default
     * serialization of a non-null instance would otherwise throw NotSerializableException.
     */
    public static class ProcessStepStateBean implements Serializable {

        /**
         * Four int steps, each 0 until set; no ordering between the steps is enforced here.
         */
        private int approve_request;
        private int co_research;
        private int committee_grant;
        private int sign_credit_contract;

        public int getApprove_request() {
            return approve_request;
        }

        public void setApprove_request(int approve_request) {
            this.approve_request = approve_request;
        }

        public int getCo_research() {
            return co_research;
        }

        public void setCo_research(int co_research) {
            this.co_research = co_research;
        }

        public int getCommittee_grant() {
            return committee_grant;
        }

        public void setCommittee_grant(int committee_grant) {
            this.committee_grant = committee_grant;
        }

        public int getSign_credit_contract() {
            return sign_credit_contract;
        }

        public void setSign_credit_contract(int sign_credit_contract) {
            this.sign_credit_contract = sign_credit_contract;
        }
    }
}
