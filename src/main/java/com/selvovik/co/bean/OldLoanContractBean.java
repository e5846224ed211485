/*
 * Holds one existing loan contract entry with its amounts and an is_choose flag. Fields are plain
 * values with no validation, and unlike ClientRequest this class is not Serializable.
 */
package com.selvovik.co.bean;

public class OldLoanContractBean {

    private String contract_sn;
    private String loan_category_name;
    /**
     * apply_amount and principal_balance are text paired with the currency string; no conversion
     * or formatting is done here.
     */
    private String apply_amount;
    private String currency;
    private String principal_balance;
    /**
     * uid and contract_sn are both stored exactly as given, with no check that either is set.
     */
    private String uid;
    /**
     * Starts at 0 until setIs_choose runs; any int is accepted.
     */
    private int is_choose;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContract_sn() {
        return contract_sn;
    }

    public void setContract_sn(String contract_sn) {
        this.contract_sn = contract_sn;
    }

    public String getLoan_category_name() {
        return loan_category_name;
    }

    public void setLoan_category_name(String loan_category_name) {
        this.loan_category_name = loan_category_name;
    }

    public String getApply_amount() {
        return apply_amount;
    }

    public void setApply_amount(String apply_amount) {
        this.apply_amount = apply_amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getPrincipal_balance() {
        return principal_balance;
    }

    public void setPrincipal_balance(String principal_balance) {
        this.principal_balance = principal_balance;
    }

    public int getIs_choose() {
        return is_choose;
    }

    public void setIs_choose(int is_choose) {
        this.is_choose = is_choose;
    }
}
